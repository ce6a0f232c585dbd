// Stand-in for the Ballerina JVM runtime (the host that runs compiled modules), written for this module.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Processes module annotations; lang.value declares none, so there is nothing to do.
 */
public class AnnotationUtils {

    public static void processAnnotations(MapValue globalAnnotMap, BType bType) {
    }
}
