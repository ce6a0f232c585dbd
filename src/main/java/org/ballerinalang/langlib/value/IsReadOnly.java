package org.ballerinalang.langlib.value;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Native implementation of lang.value:isReadOnly(value v).
 */
public class IsReadOnly {

    /**
     * Nil, booleans, numbers and strings are read-only by nature; a map or list when its flag is set.
     */
    public static boolean isReadOnly(Strand strand, Object v) {
        if (v instanceof MapValueImpl) {
            return ((MapValueImpl<?, ?>) v).readOnly;
        }
        if (v instanceof ArrayValue) {
            return ((ArrayValue) v).readOnly;
        }
        // Anything that is neither a map nor a list counts as read-only, errors included, and
        // Clone relies on this to return such values uncopied.
        return true;
    }
}
