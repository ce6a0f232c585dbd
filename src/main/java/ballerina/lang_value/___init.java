/*
 * Drives the lang.value module's lifecycle on the Ballerina scheduler: main runs $moduleInit and
 * then $moduleStart, each on its own strand, and the SignalListener shutdown hook later calls
 * $moduleStop. Init and start call the imported lang.annotations module's function first and this
 * module's own second, while stop runs this module's first and the annotations module's second.
 * The functions that have a matching frame class resume the same way: they pop their saved frame
 * when strand.resumeIndex is above zero, jump to the saved state, and push a new frame holding
 * their locals and state when a call leaves the strand yielded. Init fills the static
 * $annotation_data with an empty map and passes it to annotation processing.
 */
package ballerina.lang_value;

import java.util.Map;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.launch.LaunchUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.CompatibilityChecker;
import org.ballerinalang.jvm.util.RuntimeUtils;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * {@link ___init} is the module class of lang.value: it creates the module's values and runs its lifecycle.
 */
public class ___init extends ValueCreator {

    /**
     * Null until ballerina_lang_value__init_ assigns a new empty map and hands it to
     * AnnotationUtils.processAnnotations.
     */
    public static MapValue $annotation_data;
    public static final BLock $lock$annotation_data = new BLock();
    public static boolean serviceEPAvailable = false;

    /**
     * Looks a record up by the hash of its name; the switch has no cases, so every name, empty or
     * not, reaches the exception below, and a null name throws NullPointerException from hashCode
     * first.
     */
    public MapValue createRecordValue(String recordName) {
        switch (recordName.hashCode()) {
        }
        throw new BLangRuntimeException("No such field or method: " + recordName);
    }

    /**
     * Same lookup for objects: with no cases every name ends in the exception below.
     */
    public ObjectValue createObjectValue(String objectName, Scheduler scheduler, Strand strand, Map fields,
            Object[] args) {
        switch (objectName.hashCode()) {
        }
        throw new BLangRuntimeException("No such field or method: " + objectName);
    }

    /**
     * Entry point: initializes and then starts the module.
     *
     * @param args the commandline arguments.
     */
    public static void main(String[] args) {
        // The Java compatibility check comes before configuration, listeners or any module code.
        CompatibilityChecker.verifyJavaCompatibility("1.8.0_144");
        // Configuration is loaded from the command-line arguments before any module function is
        // scheduled.
        LaunchUtils.initConfigurations(args);
        LaunchUtils.startListeners(false);
        // Registered before init, so the stop functions run at a later JVM shutdown, including the
        // one started by exit(0) at the end of main.
        SignalListener signalListener = new SignalListener();
        Runtime.getRuntime().addShutdownHook(signalListener);
        Scheduler scheduler = new Scheduler(false);
        FPValue<Object[], Object> moduleInit_ = new FPValue<>(___init::$lambda$$moduleInit$, null);
        // The lambda reads its Strand from slot 0 of this one-slot argument array; typeAny is
        // given as the return type.
        FutureValue futureValue = scheduler.scheduleFunction(new Object[1], moduleInit_, null, BTypes.typeAny);
        // Room for 100 saved frames; a chain of nested yields deeper than that would run past the
        // end of the array.
        futureValue.strand.frames = new Object[100];
        // The future's panic and result are read only after start returns.
        futureValue.strand.scheduler.start();
        // A panic in init is reported and main returns, so start is never scheduled and exit(0) is
        // not reached.
        if (futureValue.panic != null) {
            RuntimeUtils.handleRuntimeErrors(futureValue.panic);
            return;
        }
        // A normal init result is handed to the runtime before start is scheduled on the same
        // scheduler.
        RuntimeUtils.handleRuntimeReturnValues(futureValue.result);
        FPValue<Object[], Object> moduleStart_ = new FPValue<>(___init::$lambda$$moduleStart$, null);
        // Start gets a fresh future and strand from the same scheduler and, below, its own
        // 100-slot frame array.
        futureValue = scheduler.scheduleFunction(new Object[1], moduleStart_, null, BTypes.typeAny);
        futureValue.strand.frames = new Object[100];
        futureValue.strand.scheduler.start();
        if (futureValue.panic != null) {
            RuntimeUtils.handleRuntimeErrors(futureValue.panic);
            return;
        }
        RuntimeUtils.handleRuntimeReturnValues(futureValue.result);
        // Listeners are stopped only after init and start both finished without a panic.
        LaunchUtils.stopListeners(false);
        // exit(0) begins JVM shutdown, which runs the hook registered above and so $moduleStop.
        Runtime.getRuntime().exit(0);
    }

    /**
     * Adapters in the Object[] to Object shape that FPValue takes; each one casts slot 0 to Strand
     * and calls its function.
     */
    public static Object $lambda$$moduleInit$(Object[] o) {
        return $moduleInit((Strand) o[0]);
    }

    public static Object $lambda$$moduleStart$(Object[] o) {
        return $moduleStart((Strand) o[0]);
    }

    public static Object $lambda$ballerina_lang_value__stop_(Object[] o) {
        return ballerina_lang_value__stop_((Strand) o[0]);
    }

    /**
     * Lets $moduleStop schedule the imported annotations module's stop function the same way as
     * the local one.
     */
    public static Object $lambda$ballerina_lang_annotations__stop_(Object[] o) {
        return ballerina.lang_annotations.___init.ballerina_lang_annotations__stop_((Strand) o[0]);
    }

    /**
     * Creates the module's type instances.
     */
    public static void $createTypeInstances() {
    }

    /**
     * Creates the module's types.
     */
    public static void $createTypes() {
        $createTypeInstances();
    }

    /**
     * Registers a {@link ___init} instance as the value creator of this module.
     * @param strand current strand.
     * @return always null.
     */
    public static Object $currentModuleInit(Strand strand) {
        // Types are created first; then a new ___init is registered as the value creator for the
        // ballerina org's lang.value module.
        $createTypes();
        ValueCreator.addValueCreator("ballerina", "lang.value", "", new ___init());
        return null;
    }

    /**
     * Runs the stop function of the current module, then the one of the imported annotations module.
     */
    public static void $moduleStop() {
        // A separate scheduler serves the shutdown path; the two stop functions are scheduled and
        // run on it one after the other.
        Scheduler scheduler = new Scheduler(1, false);
        FPValue<Object[], Object> stop_ = new FPValue<>(___init::$lambda$ballerina_lang_value__stop_, null);
        FutureValue futureValue = scheduler.scheduleFunction(new Object[1], stop_, null, BTypes.typeNull);
        futureValue.strand.frames = new Object[100];
        futureValue.strand.scheduler.start();
        // A panic in this module's stop is only logged, so the annotations module's stop below
        // still runs.
        if (futureValue.panic != null) {
            RuntimeUtils.silentlyLogBadSad(futureValue.panic);
        }
        // The imported module stops after this one, the reverse of the order in $moduleInit.
        FPValue<Object[], Object> ballerina_lang_annotations__stop_ = new FPValue<>(
                ___init::$lambda$ballerina_lang_annotations__stop_, null);
        futureValue = scheduler.scheduleFunction(new Object[1], ballerina_lang_annotations__stop_, null, BTypes.typeNull);
        futureValue.strand.frames = new Object[100];
        futureValue.strand.scheduler.start();
        // Panics here are logged as well, and $moduleStop returns normally either way.
        if (futureValue.panic != null) {
            RuntimeUtils.silentlyLogBadSad(futureValue.panic);
        }
    }

    /**
     * Initializes the module and processes its module level annotations.
     */
    public static Object ballerina_lang_value__init_(Strand strand) {
        // A cancelled strand throws before any frame is popped or state is read.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object ret = null;
        int state = 0;
        // On resume, this function's frame is the top entry of strand.frames; popping it restores
        // ret and the state to jump to.
        if (strand.resumeIndex > 0) {
        ballerina_lang_value__init_Frame frame = (ballerina_lang_value__init_Frame) strand.frames[--strand.resumeIndex];
        ret = frame._0;
        state = frame.state;
        }
        // Cases fall through, so a fresh call (state 0) registers the module, creates the
        // annotation map and processes it, then returns. If registration leaves the strand
        // yielded, break saves state 1, and the resumed call runs $currentModuleInit again.
        switch (state) {
            case 0:
            case 1: {
                state = 1;
                // Called for its side effects; its null result is ignored.
                $currentModuleInit(strand);
                if (strand.isYielded()) {
                    break;
                }
            }
            case 2: {
                // A new empty map constrained to any replaces any earlier $annotation_data; ret is
                // reset to null, the value this function returns.
                $annotation_data = new MapValueImpl(new BMapType(BTypes.typeAny));
                ret = null;
            }
            case 3:
            case 4:
            case 5: {
                // The annotation map is processed against anydata, and the function returns here
                // on every path that gets this far.
                AnnotationUtils.processAnnotations($annotation_data, BTypes.typeAnydata);
                return ret;
            }
            // Any state outside 0 to 5 falls to the save below without running anything.
            default:
                break;
        }
        // Reached on a yield or an unknown state: saves ret and state and advances resumeIndex, so
        // a caller that also yields pushes its frame above this one.
        ballerina_lang_value__init_Frame frame = new ballerina_lang_value__init_Frame();
        frame._0 = ret;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }

    /**
     * Lifecycle start function of the current module; it does nothing.
     */
    public static Object ballerina_lang_value__start_(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object ret = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
        ballerina_lang_value__start_Frame frame = (ballerina_lang_value__start_Frame) strand.frames[--strand.resumeIndex];
        ret = frame._0;
        state = frame.state;
        }
        // State 0 sets ret to null and falls into the break shared with states 1 to 3, so a normal
        // call returns null; any other state takes the default branch, which pushes a frame with
        // the restored ret and state.
        switch (state) {
            case 0:
                ret = null;
            case 1:
            case 2:
            case 3:
                break;
            default: {
                ballerina_lang_value__start_Frame frame = new ballerina_lang_value__start_Frame();
                frame._0 = ret;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return ret;
            }
        }
        return ret;
    }

    /**
     * Lifecycle stop function of the current module; it does nothing.
     */
    public static Object ballerina_lang_value__stop_(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object ret = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
        ballerina_lang_value__stop_Frame frame = (ballerina_lang_value__stop_Frame) strand.frames[--strand.resumeIndex];
        ret = frame._0;
        state = frame.state;
        }
        // Same shape as the start function: states 0 to 3 return null, and any other state
        // re-saves a frame and returns.
        switch (state) {
            case 0:
                ret = null;
            case 1:
            case 2:
            case 3:
                break;
            default: {
                ballerina_lang_value__stop_Frame frame = new ballerina_lang_value__stop_Frame();
                frame._0 = ret;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return ret;
            }
        }
        return ret;
    }

    /**
     * Runs the annotations module's init and then this module's init on one strand and returns the
     * latter's result; main schedules it first.
     */
    public static Object $moduleInit(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object ret = null;
        int state = 0;
        // Whether this module's init returned an error value; kept in the frame's _0 across a
        // yield.
        boolean isError = false;
        if (strand.resumeIndex > 0) {
        $moduleInitFrame frame = ($moduleInitFrame) strand.frames[--strand.resumeIndex];
        ret = frame._ret;
        state = frame.state;
        isError = frame._0;
        }
        switch (state) {
            case 0:
            case 1: {
                state = 1;
                // If the imported init yields, state 1 is saved; the resumed call re-enters this
                // call, and the imported function then pops its own frame, which lies below this
                // one.
                ballerina.lang_annotations.___init.ballerina_lang_annotations__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
            }
            case 2: {
                state = 2;
                // State 2 is set before the call, so a yield inside this module's init resumes
                // here and does not run the annotations init again.
                ret = ballerina_lang_value__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                // Checked only after a call that did not yield; a call resumed in state 3 uses the
                // saved flag.
                isError = TypeChecker.checkIsType(ret, BTypes.typeError);
            }
            case 3: {
                // An error result returns at once; any other result falls into the shared return
                // below with the same ret.
                if (isError) {
                    return ret;
                }
            }
            case 4:
            case 5:
            case 6: {
                return ret;
            }
            default:
                break;
        }
        // Saves ret, state and isError so the next call picks up at the same case.
        $moduleInitFrame frame = new $moduleInitFrame();
        frame._ret = ret;
        frame.state = state;
        frame._0 = isError;
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }

    /**
     * Mirrors $moduleInit for the start functions: annotations start first, then this module's
     * start, whose result is returned.
     */
    public static Object $moduleStart(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object ret = null;
        int state = 0;
        boolean isError = false;
        if (strand.resumeIndex > 0) {
        $moduleStartFrame frame = ($moduleStartFrame) strand.frames[--strand.resumeIndex];
        ret = frame._ret;
        state = frame.state;
        isError = frame._0;
        }
        switch (state) {
            case 0:
            case 1: {
                state = 1;
                ballerina.lang_annotations.___init.ballerina_lang_annotations__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
            }
            case 2: {
                state = 2;
                ret = ballerina_lang_value__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                // On a fresh call this module's start returns null, which is not an error, so
                // control reaches the final return.
                isError = TypeChecker.checkIsType(ret, BTypes.typeError);
            }
            case 3: {
                if (isError) {
                    return ret;
                }
            }
            case 4:
            case 5:
            case 6: {
                return ret;
            }
            default:
                break;
        }
        $moduleStartFrame frame = new $moduleStartFrame();
        frame._ret = ret;
        frame.state = state;
        frame._0 = isError;
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }
}
