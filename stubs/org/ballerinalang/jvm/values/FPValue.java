// Stand-in for the Ballerina JVM runtime (the host that runs compiled modules), written for this module.
package org.ballerinalang.jvm.values;

import java.util.function.Function;

import org.ballerinalang.jvm.types.BType;

/**
 * A function pointer.
 */
public class FPValue<T, R> {

    private final Function<T, R> function;

    public FPValue(Function<T, R> function, BType type) {
        this.function = function;
    }

    public R apply(T t) {
        return function.apply(t);
    }
}
