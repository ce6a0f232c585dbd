// Stand-in for the Ballerina JVM runtime (the host that runs compiled modules), written for this module.
package org.ballerinalang.jvm.values;

import java.util.HashMap;
import java.util.Map;

import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;

/**
 * Creates the records and objects of one module; each module registers its own with the host.
 */
public abstract class ValueCreator {

    private static final Map<String, ValueCreator> CREATORS = new HashMap<>();

    public static void addValueCreator(String orgName, String moduleName, String moduleVersion,
            ValueCreator valueCreator) {
        CREATORS.put(key(orgName, moduleName, moduleVersion), valueCreator);
    }

    public static ValueCreator getValueCreator(String orgName, String moduleName, String moduleVersion) {
        return CREATORS.get(key(orgName, moduleName, moduleVersion));
    }

    private static String key(String orgName, String moduleName, String moduleVersion) {
        return orgName + "/" + moduleName + ":" + moduleVersion;
    }

    public abstract MapValue createRecordValue(String recordName);

    public abstract ObjectValue createObjectValue(String objectName, Scheduler scheduler, Strand strand,
            Map fields, Object[] args);
}
