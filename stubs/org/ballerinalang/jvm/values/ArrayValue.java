// Stand-in for the Ballerina JVM runtime (the host that runs compiled modules), written for this module.
package org.ballerinalang.jvm.values;

import java.util.ArrayList;

import org.ballerinalang.jvm.BallerinaErrors;

/**
 * A list value; a read-only one refuses changes.
 */
public class ArrayValue extends ArrayList<Object> {

    public boolean readOnly;

    @Override
    public boolean add(Object value) {
        if (readOnly) {
            throw BallerinaErrors.createError("{ballerina}ReadOnlyError", "cannot add to a read-only list");
        }
        return super.add(value);
    }
}
