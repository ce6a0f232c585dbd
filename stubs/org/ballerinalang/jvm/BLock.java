// Stand-in for the Ballerina JVM runtime (the host that runs compiled modules), written for this module.
package org.ballerinalang.jvm;

/**
 * Lock of a module level variable.
 */
public class BLock {
}
