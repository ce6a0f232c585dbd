// Stand-in for the Ballerina JVM runtime (the host that runs compiled modules), written for this module.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.ErrorValue;

/**
 * Creates Ballerina error values.
 */
public class BallerinaErrors {

    public static ErrorValue createError(String reason, String message) {
        return new ErrorValue(reason, message);
    }

    public static ErrorValue createCancelledFutureError() {
        return createError("{ballerina}FutureCancelled", "the strand was cancelled");
    }
}
