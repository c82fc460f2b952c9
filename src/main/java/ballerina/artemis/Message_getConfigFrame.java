/*
 * Bare holder of two MapValue fields, an ObjectValue, a String and an int state, with no behaviour
 * of its own.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Message_getConfigFrame {
    public MapValue _1;
    public MapValue _2;
    public ObjectValue _3;
    public String _4;
    public int state;
}
