// Stand-in for the Ballerina JVM runtime (the host that runs compiled modules), written for this module.
package org.ballerinalang.jvm.launch;

/**
 * Configuration and listeners of a launched program; lang.value has neither.
 */
public class LaunchUtils {

    public static void initConfigurations(String[] args) {
    }

    public static void startListeners(boolean isService) {
    }

    public static void stopListeners(boolean isService) {
    }
}
