/*
 * Tests the module's lifecycle functions and the strand handling its functions do. onStrand runs a
 * lambda the way main runs a program: it schedules the lambda on a new strand, gives the strand a
 * frame array, runs the scheduler synchronously and rethrows any panic. An ErrorValue thrown on
 * the strand therefore reaches the test as an exception.
 */
package ballerina.lang_value;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.function.Function;

import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.junit.Test;

/**
 * The module's lifecycle and its functions' strand handling, run on the scheduler as main runs them.
 */
public class ModuleTest {

    /**
     * Runs function on a new strand of a scheduler, as main does; a panic is thrown back.
     */
    static Object onStrand(Function<Strand, Object> function) throws Throwable {
        FutureValue future = new Scheduler(false).scheduleFunction(new Object[1],
                new FPValue<Object[], Object>(o -> function.apply((Strand) o[0]), null), null, BTypes.typeAny);
        // Frames must exist before start, and the resume test writes into this array.
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            throw future.panic;
        }
        return future.result;
    }

    @Test
    public void initRegistersACreatorThatRefusesNamesAndStartReturnsNil() throws Throwable {
        // Init must return nil, set the annotation data and register a value creator keyed by org,
        // module name and an empty version.
        assertNull(onStrand(___init::$moduleInit));
        assertNotNull(___init.$annotation_data);
        ValueCreator creator = ValueCreator.getValueCreator("ballerina", "lang.value", "");
        try {
            // lang.value defines no records or objects, so the registered creator is expected to
            // throw for any name.
            creator.createRecordValue("Person");
            fail();
        } catch (BLangRuntimeException e) {
            assertEquals("No such field or method: Person", e.getMessage());
        }
        try {
            creator.createObjectValue("Listener", null, null, null, null);
            fail();
        } catch (BLangRuntimeException e) {
            assertEquals("No such field or method: Listener", e.getMessage());
        }
        assertNull(onStrand(___init::$moduleStart));
    }

    @Test
    public void cancelledStrandPanics() throws Throwable {
        try {
            onStrand(strand -> {
                // Cancelling before the call makes the function panic with the cancelled-future
                // error instead of returning.
                strand.cancel = true;
                return value.toString(strand, 1L, false);
            });
            fail();
        } catch (ErrorValue e) {
            assertEquals("{ballerina}FutureCancelled", e.reason);
        }
    }

    @Test
    public void resumedStrandReturnsWhatTheHostHandsBack() throws Throwable {
        onStrand(strand -> {
            // Simulates a resume with a saved mergeJson frame in state 1 and a host return value,
            // so the call is expected to return "merged" rather than merging nil with 1. It is
            // also expected to clear blockedOnExtern and pop the frame back to index 0.
            mergeJsonFrame frame = new mergeJsonFrame();
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
            strand.blockedOnExtern = true;
            strand.returnValue = "merged";
            assertEquals("merged", value.mergeJson(strand, null, false, 1L, false));
            assertFalse(strand.blockedOnExtern);
            assertEquals(0, strand.resumeIndex);
            return null;
        });
    }
}
