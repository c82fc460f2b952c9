/*
 * Public-field holder with no logic, of the same kind as Consumer___initFrame. It has numbered
 * value slots, three _synN provided flags and an int state. Fields are reached by name, so the
 * order they are declared in, with _5 and _syn2 placed before _4, changes nothing at run time.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Listener_createAndGetConsumerFrame {
    public Object _1;
    public MapValue _2;
    public boolean _syn0;
    public boolean _3;
    public boolean _syn1;
    public Object _5;
    public boolean _syn2;
    public boolean _4;
    public Object _6;
    public Object _7;
    public ObjectValue _8;
    public ObjectValue _9;
    public Object _10;
    public Object _11;
    public ObjectValue _12;
    public ObjectValue _13;
    public ObjectValue _14;
    public String _15;
    public MapValue _16;
    public boolean _17;
    public Object _18;
    public Object _19;
    public Object _20;
    public boolean _21;
    public Object _22;
    public Object _23;
    public Object _24;
    public Object _25;
    public ObjectValue _26;
    public Object _27;
    /**
     * Int holding a state value. Nothing in this class sets or reads it.
     */
    public int state;
}
