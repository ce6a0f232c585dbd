package org.ballerinalang.langlib.value;

import java.io.UncheckedIOException;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.ballerinalang.jvm.scheduling.Strand;

/**
 * Native implementation of lang.value:toJsonString(json v).
 */
public class ToJsonString {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * Returns v as compact JSON text, maps in their order.
     */
    public static String toJsonString(Strand strand, Object v) {
        try {
            // Longs and doubles stay apart in the text: 1 gives "1" and 1.0 gives "1.0", while nil
            // gives "null".
            return MAPPER.writeValueAsString(v);
        } catch (JsonProcessingException e) {
            // The checked exception is wrapped because it cannot leave this signature, so it
            // reaches callers as a Java exception rather than an error value.
            throw new UncheckedIOException(e);
        }
    }
}
