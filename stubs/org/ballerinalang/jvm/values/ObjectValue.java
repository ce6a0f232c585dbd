// Stand-in for the Ballerina JVM runtime (the host that runs compiled modules), written for this module.
package org.ballerinalang.jvm.values;

/**
 * A Ballerina object value.
 */
public interface ObjectValue {
}
