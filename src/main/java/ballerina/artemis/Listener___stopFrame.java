/*
 * Holder with two numbered slots, one ObjectValue slot and an int state.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.ObjectValue;

public class Listener___stopFrame {
    public Object _1;
    public ObjectValue _2;
    public Object _3;
    public int state;
}
