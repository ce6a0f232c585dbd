// Stand-in for the Ballerina JVM runtime (the host that runs compiled modules), written for this module.
package org.ballerinalang.jvm.types;

/**
 * A Ballerina type; the stand-in tells types apart by identity.
 */
public class BType {
}
