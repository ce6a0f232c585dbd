/*
 * Merges two JSON values recursively and changes the first map in place. Nil on either side yields
 * the other argument, two maps merge key by key, and any other pair gives an error value.
 */
package org.ballerinalang.langlib.value;

import java.util.Map;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Native implementation of lang.value:mergeJson(json j1, json j2).
 */
public class MergeJson {

    /**
     * Merges j2 into j1: nil gives the other; two maps merge entry by entry into j1 itself.
     */
    @SuppressWarnings("unchecked")
    public static Object mergeJson(Strand strand, Object j1, Object j2) {
        if (j1 == null) {
            return j2;
        }
        if (j2 == null) {
            return j1;
        }
        if (!(j1 instanceof MapValueImpl) || !(j2 instanceof MapValueImpl)) {
            return BallerinaErrors.createError("{ballerina/lang.value}MergeJsonError", "cannot merge "
                    + ToJsonString.toJsonString(strand, j1) + " with " + ToJsonString.toJsonString(strand, j2));
        }
        MapValueImpl<String, Object> map = (MapValueImpl<String, Object>) j1;
        for (Map.Entry<String, Object> entry : ((MapValueImpl<String, Object>) j2).entrySet()) {
            // A key missing from j1 reads as null, so j2's value is taken, while a null in j2
            // keeps j1's value; for example {"b":{}} merged with {"b":{"d":null}} stores d as
            // null.
            Object merged = mergeJson(strand, map.get(entry.getKey()), entry.getValue());
            if (merged instanceof ErrorValue) {
                // Entries merged before the failing one stay in j1.
                return merged;
            }
            map.put(entry.getKey(), merged);
        }
        return j1;
    }
}
