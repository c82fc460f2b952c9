/*
 * Declares just an Object _0 and an int state, with no methods.
 */
package ballerina.artemis;

public class ballerina_artemis__start_Frame {

    public Object _0;

    public int state;
}
