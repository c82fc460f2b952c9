/*
 * Plain mutable holder with fifty-nine numbered slots, two _syn flags and an int state. The slots
 * mix strings, maps, object values, objects, booleans, arrays and two longs.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The class has public fields and no methods, like the other holders in this package.
 */
public class Connection_buildUrlFromQueryParamsFrame {
    public String _1;
    public String _2;
    public boolean _syn0;
    public MapValue _3;
    public boolean _syn1;
    public boolean _4;
    public boolean _5;
    public String _6;
    public String _7;
    public MapValue _8;
    public MapValue _9;
    public MapValue _10;
    public MapValue _11;
    public ObjectValue _12;
    public ObjectValue _13;
    public MapValue _14;
    public ObjectValue _15;
    public Object _16;
    public Object _17;
    public ObjectValue _18;
    public ObjectValue _19;
    public Object _20;
    public boolean _21;
    public Object _22;
    /**
     * _23, _24, _30 and _35 are the ArrayValue slots.
     */
    public ArrayValue _23;
    public ArrayValue _24;
    public MapValue _25;
    public Object _26;
    public String _27;
    public String _28;
    public String _29;
    public ArrayValue _30;
    /**
     * _31 and _36 are the only long slots.
     */
    public long _31;
    public Object _32;
    public String _33;
    public String _34;
    public ArrayValue _35;
    public long _36;
    public Object _37;
    public Object _38;
    public ObjectValue _39;
    public ObjectValue _40;
    public Object _41;
    public boolean _42;
    /**
     * Strings take up most slots from _43 onward, broken by booleans at _52 and object values at
     * _47 and _54.
     */
    public String _43;
    public String _44;
    public String _45;
    public String _46;
    public ObjectValue _47;
    public String _48;
    public String _49;
    public String _50;
    public String _51;
    public boolean _52;
    public String _53;
    public ObjectValue _54;
    public String _55;
    public String _56;
    public String _57;
    public String _58;
    public String _59;
    public int state;
}
