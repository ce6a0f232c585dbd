// Stand-in for the Ballerina JVM runtime (the host that runs compiled modules), written for this module.
package org.ballerinalang.jvm.types;

/**
 * The built-in types.
 */
public class BTypes {

    public static final BType typeAny = new BType();
    public static final BType typeAnydata = new BType();
    public static final BType typeJSON = new BType();
    public static final BType typeNull = new BType();
    public static final BType typeError = new BType();
}
