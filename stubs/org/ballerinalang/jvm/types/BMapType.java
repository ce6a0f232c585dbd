// Stand-in for the Ballerina JVM runtime (the host that runs compiled modules), written for this module.
package org.ballerinalang.jvm.types;

/**
 * The type map<T>.
 */
public class BMapType extends BType {

    public BMapType(BType constraint) {
    }
}
