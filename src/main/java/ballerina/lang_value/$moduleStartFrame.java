/*
 * Holds $moduleStart's result, error flag and resume state while its strand is suspended.
 */
package ballerina.lang_value;

public class $moduleStartFrame {
    public Object _ret;
    public boolean _0 = false;
    public int state = 0;
}
