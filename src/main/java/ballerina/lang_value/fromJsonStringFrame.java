/*
 * Holds fromJsonString's result, string argument, flag and resume state while suspended.
 */
package ballerina.lang_value;

public class fromJsonStringFrame {
    public Object _0;
    public String _1;
    public boolean _syn0 = false;
    public int state = 0;
}
