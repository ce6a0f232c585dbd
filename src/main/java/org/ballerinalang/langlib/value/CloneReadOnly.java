package org.ballerinalang.langlib.value;

import org.ballerinalang.jvm.scheduling.Strand;

/**
 * Native implementation of lang.value:cloneReadOnly(value v).
 */
public class CloneReadOnly {

    /**
     * Returns a read-only deep copy of v; a read-only value is returned itself.
     */
    public static Object cloneReadOnly(Strand strand, Object v) {
        // Members that are already read-only are shared with v, not copied.
        return Clone.copy(strand, v, true);
    }
}
