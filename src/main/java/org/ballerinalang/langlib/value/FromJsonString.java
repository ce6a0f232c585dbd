/*
 * Turns JSON text into runtime values: Jackson parses the text to a tree, and toValue walks it
 * recursively, turning objects into insertion-ordered maps and arrays into lists. Integers that
 * fit a long become Long, other numbers Double, and strings, booleans and null map to their Java
 * forms; any parse failure comes back as an error value instead of a thrown exception.
 */
package org.ballerinalang.langlib.value;

import java.util.Map;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Native implementation of lang.value:fromJsonString(string str).
 */
public class FromJsonString {

    /**
     * Trailing tokens make the parse fail, so "[1] 2" is an error rather than the list [1].
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .enable(DeserializationFeature.FAIL_ON_TRAILING_TOKENS);

    /**
     * Parses str as one JSON value, or gives back a FromJsonStringError when it is not one.
     */
    public static Object fromJsonString(Strand strand, String str) {
        try {
            return toValue(MAPPER.readValue(str, JsonNode.class));
        } catch (JsonProcessingException e) {
            // getOriginalMessage keeps Jackson's message without its location suffix; empty text
            // also fails and lands here.
            return BallerinaErrors.createError("{ballerina/lang.value}FromJsonStringError", e.getOriginalMessage());
        }
    }

    private static Object toValue(JsonNode node) {
        if (node.isObject()) {
            MapValueImpl<String, Object> map = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
            for (Map.Entry<String, JsonNode> field : node.properties()) {
                map.put(field.getKey(), toValue(field.getValue()));
            }
            return map;
        }
        if (node.isArray()) {
            ArrayValue list = new ArrayValue();
            for (JsonNode member : node) {
                list.add(toValue(member));
            }
            return list;
        }
        // An integer too big for a long, such as 12345678901234567890, fails canConvertToLong and
        // falls to the double branch, giving 1.2345678901234567e19.
        if (node.isIntegralNumber() && node.canConvertToLong()) {
            return node.longValue();
        }
        if (node.isNumber()) {
            return node.doubleValue();
        }
        if (node.isTextual()) {
            return node.textValue();
        }
        if (node.isBoolean()) {
            return node.booleanValue();
        }
        // A JSON null node ends here and becomes Java null.
        return null;
    }
}
