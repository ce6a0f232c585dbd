// Stand-in for the Ballerina JVM runtime (the host that runs compiled modules), written for this module.
package org.ballerinalang.jvm.scheduling;

/**
 * A strand of execution; a function that yields saves its frames here and is resumed from them.
 */
public class Strand {

    public boolean cancel;
    public int resumeIndex;
    public Object[] frames;
    public boolean blockedOnExtern;
    public Object returnValue;
    public Scheduler scheduler;

    public Strand(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public boolean isBlockedOnExtern() {
        return blockedOnExtern;
    }

    /**
     * The stand-in's scheduler runs each function to its end, so a strand never yields.
     */
    public boolean isYielded() {
        return false;
    }
}
