// Stand-in for the Ballerina JVM runtime (the host that runs compiled modules), written for this module.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;

/**
 * Answers whether a value belongs to one of the types in {@link BTypes}.
 */
public class TypeChecker {

    public static boolean checkIsType(Object sourceVal, BType targetType) {
        if (targetType == BTypes.typeError) {
            return sourceVal instanceof ErrorValue;
        }
        if (targetType == BTypes.typeNull) {
            return sourceVal == null;
        }
        return (targetType == BTypes.typeAny || targetType == BTypes.typeAnydata) && !(sourceVal instanceof ErrorValue);
    }
}
