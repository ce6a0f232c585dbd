package org.ballerinalang.langlib.value;

import java.util.Map;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Native implementation of lang.value:clone(value v).
 */
public class Clone {

    /**
     * Returns a deep copy of v; read-only values, and so read-only parts, are not copied.
     */
    public static Object clone(Strand strand, Object v) {
        return copy(strand, v, false);
    }

    /**
     * Deep copy of v whose copied maps and lists are read-only when readOnly is set.
     */
    static Object copy(Strand strand, Object v, boolean readOnly) {
        // This also passes nil, numbers, strings, booleans and errors through unchanged, and it
        // shares read-only members instead of copying them.
        if (IsReadOnly.isReadOnly(strand, v)) {
            return v;
        }
        if (v instanceof ArrayValue) {
            ArrayValue list = new ArrayValue();
            for (Object member : (ArrayValue) v) {
                list.add(copy(strand, member, readOnly));
            }
            // The flag is set only after the members are added, since a read-only list refuses
            // add.
            list.readOnly = readOnly;
            return list;
        }
        // This cast cannot fail, because anything that is neither a list nor a map counts as
        // read-only and was returned above.
        MapValueImpl<Object, Object> map = new MapValueImpl<>(((MapValueImpl<?, ?>) v).type);
        for (Map.Entry<?, ?> entry : ((MapValueImpl<?, ?>) v).entrySet()) {
            map.put(entry.getKey(), copy(strand, entry.getValue(), readOnly));
        }
        map.readOnly = readOnly;
        return map;
    }
}
