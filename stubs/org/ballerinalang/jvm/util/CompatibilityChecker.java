// Stand-in for the Ballerina JVM runtime (the host that runs compiled modules), written for this module.
package org.ballerinalang.jvm.util;

/**
 * Checks the Java version a module was compiled for; the stand-in runs on any.
 */
public class CompatibilityChecker {

    public static void verifyJavaCompatibility(String compiledJavaVersion) {
    }
}
