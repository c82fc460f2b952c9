/*
 * Holder for one saved call state: public fields of Ballerina runtime value types, strings and
 * booleans, plus an int state, with no methods or logic. Its fields are assigned and read
 * directly. It has the same shape as Consumer___initFrame, which Consumer.__init fills when its
 * strand yields and reads back when the call resumes.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Connection_setQueryCipherParamsFrame {
    public Object _1;
    public MapValue _2;
    public boolean _syn0;
    public MapValue _3;
    public boolean _syn1;
    public String _4;
    public String _5;
    public boolean _6;
    public boolean _7;
    public ArrayValue _8;
    public ArrayValue _9;
    public MapValue _10;
    public String _11;
    public ObjectValue _12;
    public ObjectValue _13;
    public ArrayValue _14;
    public ObjectValue _15;
    public Object _16;
    public Object _17;
    public ObjectValue _18;
    public ObjectValue _19;
    public Object _20;
    public boolean _21;
    public Object _22;
    public String _23;
    public String _24;
    public MapValue _25;
    public Object _26;
    public String _27;
    public Object _28;
    public ObjectValue _29;
    public ObjectValue _30;
    public Object _31;
    public boolean _32;
    public String _33;
    public boolean _34;
    public String _35;
    public String _36;
    public String _37;
    public MapValue _38;
    public String _39;
    public Object _40;
    public int state;
}
