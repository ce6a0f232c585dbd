/*
 * Holds ballerina_lang_value__start_'s result and resume state while its strand is suspended.
 */
package ballerina.lang_value;

public class ballerina_lang_value__start_Frame {
    public Object _0;
    public int state = 0;
}
