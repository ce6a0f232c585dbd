/*
 * Wraps seven lang.value library functions so each can run on a Ballerina strand that may be
 * suspended and resumed. Each method throws if the strand is cancelled, and restores its locals
 * and state from the popped frame when strand.resumeIndex is above zero. In state 1 it either
 * takes strand.returnValue, left there by a blocked external call, or calls the library function.
 * If the strand is yielded after that step, the method pushes a frame holding its result,
 * arguments and flags and returns; otherwise it returns the result. The isError flags travel with
 * the arguments into the frames and back.
 */
package ballerina.lang_value;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.langlib.value.Clone;
import org.ballerinalang.langlib.value.CloneReadOnly;
import org.ballerinalang.langlib.value.FromJsonString;
import org.ballerinalang.langlib.value.IsReadOnly;
import org.ballerinalang.langlib.value.MergeJson;
import org.ballerinalang.langlib.value.ToJsonString;
import org.ballerinalang.langlib.value.ToString;

public class value {
    /**
     * Resumable wrapper around Clone.clone; the steps traced here hold for every method below.
     */
    public static Object clone(Strand strand, Object v, boolean isError) {
        // Checked on every entry, resumes included, before any frame is popped.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object ret = null;
        int state = 0;
        // A caller pushes its own frame after its callee's, so on resume this method's frame is
        // the top entry.
        if (strand.resumeIndex > 0) {
        cloneFrame frame = (cloneFrame) strand.frames[--strand.resumeIndex];
        ret = frame._0;
        v = frame._1;
        isError = frame._syn0;
        state = frame.state;
        }
        // Fresh call: state 0 falls into 1, Clone.clone runs, and if the strand is not yielded
        // control falls into case 2 and returns the copy. If it is yielded, break leads to the
        // save below with state 1; the resumed call pops that frame, finds state 1 and re-enters
        // the same step.
        switch (state) {
            case 0:
            case 1: {
                state = 1;
                // After a blocked external call the result is already in strand.returnValue;
                // clearing the flag first keeps a later call from taking that old value instead of
                // making its own library call.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    ret = strand.returnValue;
                } else {
                    ret = Clone.clone(strand, v);
                }
                if (strand.isYielded()) {
                    break;
                }
            }
            case 2: {
                return ret;
            }
            // States other than 0 to 2 skip the call and re-save the frame as it was.
            default:
                break;
        }
        // Stored at resumeIndex, which then increments, so a caller that also yields pushes its
        // frame above this one.
        cloneFrame frame = new cloneFrame();
        frame._0 = ret;
        frame._1 = v;
        frame._syn0 = isError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }

    /**
     * Same steps as clone, with CloneReadOnly.cloneReadOnly as the library call.
     */
    public static Object cloneReadOnly(Strand strand, Object v, boolean isError) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object ret = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
        cloneReadOnlyFrame frame = (cloneReadOnlyFrame) strand.frames[--strand.resumeIndex];
        ret = frame._0;
        v = frame._1;
        isError = frame._syn0;
        state = frame.state;
        }
        switch (state) {
            case 0:
            case 1: {
                state = 1;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    ret = strand.returnValue;
                } else {
                    ret = CloneReadOnly.cloneReadOnly(strand, v);
                }
                if (strand.isYielded()) {
                    break;
                }
            }
            case 2: {
                return ret;
            }
            default:
                break;
        }
        cloneReadOnlyFrame frame = new cloneReadOnlyFrame();
        frame._0 = ret;
        frame._1 = v;
        frame._syn0 = isError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }

    /**
     * Same steps with a boolean result: ret starts false and the frame keeps it in a boolean
     * field.
     */
    public static boolean isReadOnly(Strand strand, Object v, boolean isError) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean ret = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
        isReadOnlyFrame frame = (isReadOnlyFrame) strand.frames[--strand.resumeIndex];
        ret = frame._0;
        v = frame._1;
        isError = frame._syn0;
        state = frame.state;
        }
        switch (state) {
            case 0:
            case 1: {
                state = 1;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    // Unboxing cast: strand.returnValue must hold a Boolean here; null throws
                    // NullPointerException and any other type throws ClassCastException.
                    ret = (boolean) strand.returnValue;
                } else {
                    ret = IsReadOnly.isReadOnly(strand, v);
                }
                if (strand.isYielded()) {
                    break;
                }
            }
            case 2: {
                return ret;
            }
            default:
                break;
        }
        isReadOnlyFrame frame = new isReadOnlyFrame();
        frame._0 = ret;
        frame._1 = v;
        frame._syn0 = isError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }

    /**
     * Same steps with a String result from ToString.toString.
     */
    public static String toString(Strand strand, Object v, boolean isError) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String ret = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
        toStringFrame frame = (toStringFrame) strand.frames[--strand.resumeIndex];
        ret = frame._0;
        v = frame._1;
        isError = frame._syn0;
        state = frame.state;
        }
        switch (state) {
            case 0:
            case 1: {
                state = 1;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    // strand.returnValue must be a String or null here, or the cast throws
                    // ClassCastException.
                    ret = (String) strand.returnValue;
                } else {
                    ret = ToString.toString(strand, v);
                }
                if (strand.isYielded()) {
                    break;
                }
            }
            case 2: {
                return ret;
            }
            default:
                break;
        }
        toStringFrame frame = new toStringFrame();
        frame._0 = ret;
        frame._1 = v;
        frame._syn0 = isError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }

    /**
     * Same steps with a String result from ToJsonString.toJsonString; the same cast rule applies
     * to the blocked-call branch.
     */
    public static String toJsonString(Strand strand, Object v, boolean isError) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String ret = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
        toJsonStringFrame frame = (toJsonStringFrame) strand.frames[--strand.resumeIndex];
        ret = frame._0;
        v = frame._1;
        isError = frame._syn0;
        state = frame.state;
        }
        switch (state) {
            case 0:
            case 1: {
                state = 1;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    ret = (String) strand.returnValue;
                } else {
                    ret = ToJsonString.toJsonString(strand, v);
                }
                if (strand.isYielded()) {
                    break;
                }
            }
            case 2: {
                return ret;
            }
            default:
                break;
        }
        toJsonStringFrame frame = new toJsonStringFrame();
        frame._0 = ret;
        frame._1 = v;
        frame._syn0 = isError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }

    /**
     * Same steps with a String argument, which the frame keeps in its String field _1.
     */
    public static Object fromJsonString(Strand strand, String str, boolean isError) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object ret = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
        fromJsonStringFrame frame = (fromJsonStringFrame) strand.frames[--strand.resumeIndex];
        ret = frame._0;
        str = frame._1;
        isError = frame._syn0;
        state = frame.state;
        }
        switch (state) {
            case 0:
            case 1: {
                state = 1;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    ret = strand.returnValue;
                } else {
                    ret = FromJsonString.fromJsonString(strand, str);
                }
                if (strand.isYielded()) {
                    break;
                }
            }
            case 2: {
                return ret;
            }
            default:
                break;
        }
        fromJsonStringFrame frame = new fromJsonStringFrame();
        frame._0 = ret;
        frame._1 = str;
        frame._syn0 = isError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }

    /**
     * Same steps with two JSON values, each followed by its flag.
     */
    public static Object mergeJson(Strand strand, Object j1, boolean isError, Object j2, boolean isError2) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object ret = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
        // The frame keeps j1 and isError in _1 and _syn0, and j2 and isError2 in _2 and _syn1.
        mergeJsonFrame frame = (mergeJsonFrame) strand.frames[--strand.resumeIndex];
        ret = frame._0;
        j1 = frame._1;
        isError = frame._syn0;
        j2 = frame._2;
        isError2 = frame._syn1;
        state = frame.state;
        }
        switch (state) {
            case 0:
            case 1: {
                state = 1;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    ret = strand.returnValue;
                } else {
                    // j1 and j2 are passed to MergeJson.mergeJson in that order.
                    ret = MergeJson.mergeJson(strand, j1, j2);
                }
                if (strand.isYielded()) {
                    break;
                }
            }
            case 2: {
                return ret;
            }
            default:
                break;
        }
        mergeJsonFrame frame = new mergeJsonFrame();
        frame._0 = ret;
        frame._1 = j1;
        frame._syn0 = isError;
        frame._2 = j2;
        frame._syn1 = isError2;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }
}
