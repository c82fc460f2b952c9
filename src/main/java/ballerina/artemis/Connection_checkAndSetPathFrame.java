/*
 * Plain mutable holder with thirty-two numbered slots, three _syn flags and an int state. The
 * slots are typed as strings, maps, objects, booleans, one object value and three error values.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Its public fields are read and written directly, and it has no methods.
 */
public class Connection_checkAndSetPathFrame {
    public Object _1;
    public String _2;
    public boolean _syn0;
    public MapValue _3;
    public boolean _syn1;
    public String _4;
    public boolean _syn2;
    public ObjectValue _5;
    public String _6;
    public boolean _7;
    public String _8;
    public String _9;
    public Object _10;
    public String _11;
    public Object _12;
    public boolean _13;
    public Object _14;
    public String _15;
    public String _16;
    public Object _17;
    public String _18;
    public boolean _19;
    public Object _20;
    /**
     * _21, _22 and _24 are the ErrorValue slots, separated by the Object slot _23.
     */
    public ErrorValue _21;
    public ErrorValue _22;
    public Object _23;
    public ErrorValue _24;
    public String _25;
    public String _26;
    public String _27;
    public String _28;
    public String _29;
    public MapValue _30;
    public String _31;
    public Object _32;
    public int state;
}
