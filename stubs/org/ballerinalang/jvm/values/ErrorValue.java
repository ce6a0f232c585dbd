// Stand-in for the Ballerina JVM runtime (the host that runs compiled modules), written for this module.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;

/**
 * A Ballerina error: a reason and a detail map holding its message. Thrown, it is a panic.
 */
public class ErrorValue extends RuntimeException {

    public final String reason;
    public final MapValueImpl<String, Object> details = new MapValueImpl<>(new BMapType(BTypes.typeAnydata));

    public ErrorValue(String reason, String message) {
        super(reason + " " + message);
        this.reason = reason;
        details.put("message", message);
    }
}
