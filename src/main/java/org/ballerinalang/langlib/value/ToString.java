/*
 * Renders a value as plain text by recursion, flattening lists and maps into space-joined parts
 * without brackets.
 */
package org.ballerinalang.langlib.value;

import java.util.Map;
import java.util.StringJoiner;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;

/**
 * Native implementation of lang.value:toString(value v).
 */
public class ToString {

    /**
     * Nil gives "", a list its members and a map its key=value entries, each joined by one space.
     */
    public static String toString(Strand strand, Object v) {
        if (v == null) {
            return "";
        }
        StringJoiner joiner = new StringJoiner(" ");
        if (v instanceof ArrayValue) {
            for (Object member : (ArrayValue) v) {
                // A null member adds an empty part, so [true,null,"x"] renders as "true  x" with
                // two spaces.
                joiner.add(toString(strand, member));
            }
        } else if (v instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) v).entrySet()) {
                joiner.add(entry.getKey() + "=" + toString(strand, entry.getValue()));
            }
        } else if (v instanceof ErrorValue) {
            ErrorValue error = (ErrorValue) v;
            // An error renders as "error", its reason, then its detail map, e.g. "error R
            // message=m".
            joiner.add("error " + error.reason);
            if (!error.details.isEmpty()) {
                joiner.add(toString(strand, error.details));
            }
        } else {
            // Other values use Java's text, so Long 1 gives "1" and Double 1.0 gives "1.0".
            return String.valueOf(v);
        }
        return joiner.toString();
    }
}
