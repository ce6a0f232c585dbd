package ballerina.lang_annotations;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;

/**
 * {@link ___init} is the module class of lang.annotations: its lifecycle functions have nothing to do.
 */
public class ___init {

    /**
     * Lifecycle init function of the module; it does nothing.
     */
    public static Object ballerina_lang_annotations__init_(Strand strand) {
        // Even these empty functions honour cancellation: a cancelled strand panics with the
        // FutureCancelled error instead of getting nil back.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        return null;
    }

    /**
     * Lifecycle start function of the module; it does nothing.
     */
    public static Object ballerina_lang_annotations__start_(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        return null;
    }

    /**
     * Lifecycle stop function of the module; it does nothing.
     */
    public static Object ballerina_lang_annotations__stop_(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        return null;
    }
}
