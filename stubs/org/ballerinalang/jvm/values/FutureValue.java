// Stand-in for the Ballerina JVM runtime (the host that runs compiled modules), written for this module.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.scheduling.Strand;

/**
 * The future of a scheduled function: what it returned, or what it panicked with.
 */
public class FutureValue {

    public final Strand strand;
    public Object result;
    public Throwable panic;

    public FutureValue(Strand strand) {
        this.strand = strand;
    }
}
