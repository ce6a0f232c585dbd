/*
 * Tests each lang.value function through the module's wrappers on a strand supplied by onStrand,
 * checking the exact values, text forms, identities and read-only flags they produce.
 */
package ballerina.lang_value;

import static ballerina.lang_value.ModuleTest.onStrand;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Map;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.junit.Test;

/**
 * The functions of lang.value, each called as a compiled module calls it, on a strand.
 */
public class ValueTest {

    /**
     * Holds {"a":1,"b":[true,null,"x\"y"],"c":2.5}: an integer, a list with a null and an escaped
     * quote, and a float, in that key order.
     */
    private static final String JSON = "{\"a\":1,\"b\":[true,null,\"x\\\"y\"],\"c\":2.5}";

    @Test
    public void fromJsonStringReadsEachKindOfValue() throws Throwable {
        onStrand(strand -> {
            Map<?, ?> map = (Map<?, ?>) value.fromJsonString(strand, JSON, false);
            // Keys must keep source order, which the insertion-ordered map gives.
            assertEquals(Arrays.asList("a", "b", "c"), Arrays.asList(map.keySet().toArray()));
            // The integer must come back as a Long, since assertEquals compares the boxed types.
            assertEquals(1L, map.get("a"));
            assertEquals(Arrays.asList(true, null, "x\"y"), map.get("b"));
            assertEquals(2.5, map.get("c"));
            ArrayValue numbers = (ArrayValue) value.fromJsonString(strand, "[1.0, 1e2, 12345678901234567890]", false);
            // 1.0 and 1e2 are floats and the 20-digit integer overflows long, so all three come
            // back as Double.
            assertEquals(Arrays.asList(1.0, 100.0, 1.2345678901234567e19), numbers);
            assertNull(value.fromJsonString(strand, "null", false));
            return null;
        });
    }

    @Test
    public void fromJsonStringGivesBackAnErrorForTextThatIsNotOneValue() throws Throwable {
        onStrand(strand -> {
            // Truncated text, empty text and text with a trailing value must each give a
            // FromJsonStringError.
            for (String text : new String[] {"{\"a\":", "", "[1] 2"}) {
                ErrorValue error = (ErrorValue) value.fromJsonString(strand, text, false);
                assertEquals("{ballerina/lang.value}FromJsonStringError", error.reason);
                // ToString renders an error as "error", the reason and its detail map, which holds
                // the message.
                assertTrue(value.toString(strand, error, false)
                        .startsWith("error {ballerina/lang.value}FromJsonStringError message="));
            }
            return null;
        });
    }

    @Test
    public void toJsonStringWritesCompactJsonInOrder() throws Throwable {
        onStrand(strand -> {
            // The round trip must reproduce the text exactly: key order kept, 1 written without a
            // decimal point, and the quote escaped again.
            assertEquals(JSON, value.toJsonString(strand, value.fromJsonString(strand, JSON, false), false));
            return null;
        });
    }

    @Test
    public void toStringJoinsMembersAndEntries() throws Throwable {
        onStrand(strand -> {
            // The null list member renders as an empty part, hence the two spaces after true, and
            // the nested list loses its brackets.
            assertEquals("a=1 b=true  x\"y c=2.5", value.toString(strand, value.fromJsonString(strand, JSON, false), false));
            assertEquals("", value.toString(strand, null, false));
            assertEquals("1.0", value.toString(strand, 1.0, false));
            return null;
        });
    }

    @Test
    public void cloneCopiesMutablePartsAndSharesReadOnlyOnes() throws Throwable {
        onStrand(strand -> {
            Map<String, Object> map = (Map<String, Object>) value.fromJsonString(strand, "{\"ro\":{\"x\":1},\"rw\":[2]}", false);
            // Replacing "ro" with a read-only copy lets the test check that clone shares that part
            // rather than copying it.
            Object readOnly = value.cloneReadOnly(strand, map.get("ro"), false);
            map.put("ro", readOnly);
            Map<?, ?> copy = (Map<?, ?>) value.clone(strand, map, false);
            assertNotSame(map, copy);
            assertEquals(map, copy);
            // Read-only parts come back by identity, while mutable ones such as the "rw" list are
            // new objects.
            assertSame(readOnly, copy.get("ro"));
            assertNotSame(map.get("rw"), copy.get("rw"));
            // The copy's top level stays mutable, since clone never sets the flag.
            assertFalse(value.isReadOnly(strand, copy, false));
            return null;
        });
    }

    @Test
    public void cloneReadOnlyMakesEveryCopiedPartReadOnly() throws Throwable {
        onStrand(strand -> {
            Object v = value.fromJsonString(strand, "{\"a\":[{\"b\":1}]}", false);
            Map<String, Object> copy = (Map<String, Object>) value.cloneReadOnly(strand, v, false);
            assertEquals(v, copy);
            ArrayValue list = (ArrayValue) copy.get("a");
            // Every level of the copy, down to the map inside the list, carries the read-only
            // flag.
            assertTrue(value.isReadOnly(strand, copy, false) && value.isReadOnly(strand, list, false)
                    && value.isReadOnly(strand, list.get(0), false));
            // Cloning an already read-only value returns it unchanged.
            assertSame(copy, value.cloneReadOnly(strand, copy, false));
            try {
                // The put on a read-only map throws before storing, so the key must stay absent.
                copy.put("c", 2L);
                fail();
            } catch (ErrorValue e) {
                assertFalse(copy.containsKey("c"));
            }
            return null;
        });
    }

    @Test
    public void isReadOnlyHoldsForSimpleValuesAndFrozenOnes() throws Throwable {
        onStrand(strand -> {
            assertTrue(value.isReadOnly(strand, null, false) && value.isReadOnly(strand, "s", false)
                    && value.isReadOnly(strand, 1L, false));
            // A freshly parsed list is mutable, unlike nil, strings and integers.
            assertFalse(value.isReadOnly(strand, value.fromJsonString(strand, "[]", false), false));
            return null;
        });
    }

    @Test
    public void mergeJsonMergesMapsIntoTheFirstInPlace() throws Throwable {
        onStrand(strand -> {
            Object j1 = value.fromJsonString(strand, "{\"a\":1,\"b\":{\"c\":[1,2.5]}}", false);
            Object j2 = value.fromJsonString(strand, "{\"b\":{\"d\":null},\"e\":\"x\"}", false);
            // The result is j1 itself, changed in place, not a new map.
            assertSame(j1, value.mergeJson(strand, j1, false, j2, false));
            // b merges recursively: c is kept from j1, d:null is added because j1 has no d, and e
            // is appended at the end.
            assertEquals("{\"a\":1,\"b\":{\"c\":[1,2.5],\"d\":null},\"e\":\"x\"}", value.toJsonString(strand, j1, false));
            // With nil on one side, the other argument comes back by identity.
            assertSame(j2, value.mergeJson(strand, null, false, j2, false));
            assertSame(j1, value.mergeJson(strand, j1, false, null, false));
            return null;
        });
    }

    @Test
    public void mergeJsonGivesBackAnErrorForValuesThatCannotBeMerged() throws Throwable {
        onStrand(strand -> {
            ErrorValue error = (ErrorValue) value.mergeJson(strand, 1L, false, "x", false);
            assertEquals("{ballerina/lang.value}MergeJsonError", error.reason);
            // The message quotes both values as JSON text, so the string keeps its quotes.
            assertEquals("cannot merge 1 with \"x\"", error.details.get("message"));
            Object j1 = value.fromJsonString(strand, "{\"a\":{\"b\":1}}", false);
            Object j2 = value.fromJsonString(strand, "{\"a\":{\"b\":[2]}}", false);
            error = (ErrorValue) value.mergeJson(strand, j1, false, j2, false);
            // A conflict deep in the maps reports only the inner pair, 1 and [2], not the whole
            // maps.
            assertEquals("cannot merge 1 with [2]", error.details.get("message"));
            return null;
        });
    }
}
