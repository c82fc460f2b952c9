/*
 * Holds a long run of public fields typed with the runtime's value classes, plus an int state and
 * no methods. Besides the Object, ObjectValue, MapValue, String and boolean fields used in the
 * other holders here, it also declares an XMLValue, an ArrayValue and an int field. Every field
 * starts at its Java default (null, false or 0) until something assigns it.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.XMLValue;

public class Message_initCreationFrame {
    public Object _1;
    public Object _2;
    public boolean _syn0;
    public boolean _3;
    public Object _4;
    public Object _5;
    public Object _6;
    public String _7;
    public ObjectValue _8;
    public String _9;
    public boolean _10;
    public Object _11;
    public Object _12;
    public Object _13;
    public String _14;
    public ObjectValue _15;
    public String _16;
    public ObjectValue _17;
    public ObjectValue _18;
    public ObjectValue _19;
    public String _20;
    public ObjectValue _21;
    public Object _22;
    public MapValue _23;
    public ObjectValue _24;
    public String _25;
    public Object _26;
    public boolean _27;
    public Object _28;
    public Object _29;
    public ObjectValue _30;
    public ObjectValue _31;
    public ObjectValue _32;
    public String _33;
    public Object _34;
    public String _35;
    public Object _36;
    public int _37;
    public Object _38;
    public String _39;
    public MapValue _40;
    public ObjectValue _41;
    public String _42;
    public Object _43;
    public boolean _44;
    public Object _45;
    public Object _46;
    public Object _47;
    public Object _48;
    public String _49;
    public ObjectValue _50;
    public String _51;
    public ObjectValue _52;
    public ObjectValue _53;
    public ObjectValue _54;
    public String _55;
    public MapValue _56;
    public Object _57;
    public MapValue _58;
    public ObjectValue _59;
    public String _60;
    public Object _61;
    public boolean _62;
    public Object _63;
    public Object _64;
    public ObjectValue _65;
    public ObjectValue _66;
    public ObjectValue _67;
    public String _68;
    public Object _69;
    public String _70;
    /**
     * Only field of type XMLValue among these holders, so code that reads it can use it as XML
     * without a cast.
     */
    public XMLValue _71;
    public Object _72;
    public String _73;
    public MapValue _74;
    public ObjectValue _75;
    public String _76;
    public Object _77;
    public boolean _78;
    public Object _79;
    public Object _80;
    public ObjectValue _81;
    public ObjectValue _82;
    public ObjectValue _83;
    public String _84;
    public Object _85;
    public String _86;
    public Object _87;
    public Object _88;
    public String _89;
    public MapValue _90;
    public ObjectValue _91;
    public String _92;
    public Object _93;
    public Object _94;
    public Object _95;
    public String _96;
    public ObjectValue _97;
    public String _98;
    public ObjectValue _99;
    public ObjectValue _100;
    public ObjectValue _101;
    public String _102;
    /**
     * Only ArrayValue field among these holders.
     */
    public ArrayValue _103;
    public Object _104;
    public MapValue _105;
    public ObjectValue _106;
    public String _107;
    public Object _108;
    public Object _109;
    /**
     * Plain int; 0 until assigned, as in the other holders.
     */
    public int state;
}
