// Stand-in for the Ballerina JVM runtime (the host that runs compiled modules), written for this module.
package org.ballerinalang.jvm.values;

import java.util.LinkedHashMap;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.types.BType;

/**
 * A map value in insertion order; a read-only one refuses changes.
 */
public class MapValueImpl<K, V> extends LinkedHashMap<K, V> implements MapValue<K, V> {

    public final BType type;
    public boolean readOnly;

    public MapValueImpl(BType type) {
        this.type = type;
    }

    @Override
    public V put(K key, V value) {
        if (readOnly) {
            throw BallerinaErrors.createError("{ballerina}ReadOnlyError", "cannot put '" + key + "' into a read-only map");
        }
        return super.put(key, value);
    }
}
