/*
 * Holds mergeJson's result, both arguments, both flags and resume state while suspended.
 */
package ballerina.lang_value;

public class mergeJsonFrame {
    public Object _0;
    public Object _1;
    public boolean _syn0 = false;
    public Object _2;
    public boolean _syn1 = false;
    public int state = 0;
}
