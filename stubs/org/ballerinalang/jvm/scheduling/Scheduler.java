// Stand-in for the Ballerina JVM runtime (the host that runs compiled modules), written for this module.
package org.ballerinalang.jvm.scheduling;

import java.util.ArrayDeque;
import java.util.Queue;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;

/**
 * Runs scheduled functions, each on a strand of its own, in the thread that starts it.
 */
public class Scheduler {

    private final Queue<Runnable> runnables = new ArrayDeque<>();

    public Scheduler(boolean immortal) {
    }

    public Scheduler(int numThreads, boolean immortal) {
    }

    /**
     * Schedules fp on a new strand, which is handed to it as params[0].
     */
    public FutureValue scheduleFunction(Object[] params, FPValue<Object[], Object> fp, Strand parent,
            BType returnType) {
        FutureValue future = new FutureValue(new Strand(this));
        params[0] = future.strand;
        runnables.add(() -> {
            try {
                future.result = fp.apply(params);
            } catch (Throwable panic) {
                future.panic = panic;
            }
        });
        return future;
    }

    /**
     * Runs every function scheduled so far.
     */
    public void start() {
        while (!runnables.isEmpty()) {
            runnables.poll().run();
        }
    }
}
