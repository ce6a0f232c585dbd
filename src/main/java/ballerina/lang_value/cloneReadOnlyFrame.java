/*
 * Holds cloneReadOnly's result, argument, flag and resume state while its strand is suspended.
 */
package ballerina.lang_value;

public class cloneReadOnlyFrame {
    public Object _0;
    public Object _1;
    public boolean _syn0 = false;
    public int state = 0;
}
