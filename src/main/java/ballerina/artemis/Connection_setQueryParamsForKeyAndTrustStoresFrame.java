/*
 * Public-field holder with no methods: numbered slots of MapValue, ObjectValue, String, Object and
 * boolean type, two _syn flags and an int state. It has the same layout idea as
 * Consumer___initFrame. In that frame, each _synN flag sits right after the value it belongs to,
 * and Consumer.__init copies every slot out on yield and back in on resume. Nothing here checks
 * values, so whoever fills these fields must put matching types in matching slots.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Connection_setQueryParamsForKeyAndTrustStoresFrame {
    public Object _1;
    public MapValue _2;
    public boolean _syn0;
    public MapValue _3;
    public boolean _syn1;
    public Object _4;
    public Object _5;
    public MapValue _6;
    public String _7;
    public boolean _8;
    public Object _9;
    public String _10;
    public String _11;
    public String _12;
    public MapValue _13;
    public Object _14;
    public String _15;
    public String _16;
    public ObjectValue _17;
    public String _18;
    public MapValue _19;
    public String _20;
    public Object _21;
    public String _22;
    public String _23;
    public MapValue _24;
    public Object _25;
    public String _26;
    public ObjectValue _27;
    public String _28;
    public boolean _29;
    public String _30;
    public MapValue _31;
    public String _32;
    public Object _33;
    public Object _34;
    public MapValue _35;
    public String _36;
    public boolean _37;
    public Object _38;
    public String _39;
    public String _40;
    public String _41;
    public MapValue _42;
    public Object _43;
    public String _44;
    public String _45;
    public ObjectValue _46;
    public String _47;
    public MapValue _48;
    public String _49;
    public Object _50;
    public String _51;
    public String _52;
    public MapValue _53;
    public Object _54;
    public String _55;
    public ObjectValue _56;
    public String _57;
    public boolean _58;
    public String _59;
    public MapValue _60;
    public String _61;
    public Object _62;
    /**
     * Field declaration order has no effect on behaviour, because every access goes by field name.
     */
    public int state;
}
