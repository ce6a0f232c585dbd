// Stand-in for the Ballerina JVM runtime (the host that runs compiled modules), written for this module.
package org.ballerinalang.jvm.values;

import java.util.Map;

/**
 * A Ballerina map or record value.
 */
public interface MapValue<K, V> extends Map<K, V> {
}
