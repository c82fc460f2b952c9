/*
 * Public-field holder with no logic: _1 to _65 of Ballerina value types, strings and booleans, one
 * _syn0 flag after _2, and an int state. Its shape matches Consumer___initFrame, where a _synN
 * flag follows the parameter slot it marks as supplied and every later slot is a local copied out
 * on yield and back on resume. Since nothing here validates types or counts, any code that saves
 * into it and restores from it has to agree on slot numbering.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Listener___initFrame {
    public Object _1;
    public Object _2;
    public boolean _syn0;
    public boolean _3;
    public Object _4;
    public ObjectValue _5;
    public Object _6;
    public ObjectValue _7;
    public String _8;
    public ObjectValue _9;
    public Object _10;
    public Object _11;
    public MapValue _12;
    public Object _13;
    public String _14;
    public boolean _15;
    public Object _16;
    public ObjectValue _17;
    public ObjectValue _18;
    public ObjectValue _19;
    public MapValue _20;
    public Object _21;
    public String _22;
    public MapValue _23;
    public String _24;
    public MapValue _25;
    public Object _26;
    public Object _27;
    public ObjectValue _28;
    public ObjectValue _29;
    public ObjectValue _30;
    public ObjectValue _31;
    public MapValue _32;
    public Object _33;
    public String _34;
    public Object _35;
    public ObjectValue _36;
    public ObjectValue _37;
    public ObjectValue _38;
    public ObjectValue _39;
    public ObjectValue _40;
    public MapValue _41;
    public String _42;
    public Object _43;
    public MapValue _44;
    public Object _45;
    public String _46;
    public String _47;
    public Object _48;
    public MapValue _49;
    public Object _50;
    public String _51;
    public String _52;
    public boolean _53;
    public String _54;
    public boolean _55;
    public Object _56;
    public ObjectValue _57;
    public ObjectValue _58;
    public String _59;
    public boolean _60;
    public ObjectValue _61;
    public ObjectValue _62;
    public String _63;
    public String _64;
    public Object _65;
    /**
     * Plain int. Here nothing limits it to any range.
     */
    public int state;
}
