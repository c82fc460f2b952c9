/*
 * Holds public fields of runtime value types (Object, ObjectValue, MapValue, String, boolean and
 * long) plus an int state, with no methods. Fields are reached by name, so their declaration order
 * has no effect: _7 and _8, for instance, sit among the _syn fields rather than in numeric order.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Producer___initFrame {
    public Object _1;
    public Object _2;
    public boolean _syn0;
    public String _3;
    public boolean _syn1;
    public Object _4;
    public boolean _syn2;
    /**
     * Declared ahead of _5 and _6 but a separate field; access is by name, so moving it changes
     * nothing.
     */
    public long _7;
    public boolean _syn3;
    public Object _5;
    public Object _6;
    public long _8;
    public boolean _9;
    public Object _10;
    public ObjectValue _11;
    public Object _12;
    public ObjectValue _13;
    public String _14;
    public ObjectValue _15;
    public Object _16;
    public Object _17;
    public MapValue _18;
    public Object _19;
    public String _20;
    public boolean _21;
    public Object _22;
    public ObjectValue _23;
    public ObjectValue _24;
    public ObjectValue _25;
    public MapValue _26;
    public Object _27;
    public String _28;
    public MapValue _29;
    public String _30;
    public MapValue _31;
    public Object _32;
    public Object _33;
    public ObjectValue _34;
    public ObjectValue _35;
    public ObjectValue _36;
    public ObjectValue _37;
    public MapValue _38;
    public Object _39;
    public String _40;
    public Object _41;
    public ObjectValue _42;
    public ObjectValue _43;
    public ObjectValue _44;
    public ObjectValue _45;
    public ObjectValue _46;
    public MapValue _47;
    public String _48;
    public Object _49;
    public MapValue _50;
    public Object _51;
    public String _52;
    public String _53;
    public Object _54;
    public MapValue _55;
    public Object _56;
    public String _57;
    public String _58;
    public boolean _59;
    public String _60;
    public boolean _61;
    public Object _62;
    public ObjectValue _63;
    public ObjectValue _64;
    public String _65;
    public boolean _66;
    public ObjectValue _67;
    public ObjectValue _68;
    public String _69;
    public String _70;
    public MapValue _71;
    public MapValue _72;
    public boolean _73;
    public Object _74;
    public MapValue _75;
    public Object _76;
    public ObjectValue _77;
    public String _78;
    public MapValue _79;
    public long _80;
    public Object _81;
    public Object _82;
    /**
     * Plain int state; 0 until assigned.
     */
    public int state;
}
