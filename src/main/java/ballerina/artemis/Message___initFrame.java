/*
 * Plain holder of public, mutable fields of runtime value types (Object, ObjectValue, MapValue,
 * String, boolean), plus an int state. It has no constructor logic or methods, so whatever code
 * fills an instance must also read it back. Unassigned fields keep the Java defaults: null, false
 * or 0.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Message___initFrame {
    public Object _1;
    public ObjectValue _2;
    public boolean _syn0;
    public Object _3;
    public boolean _syn1;
    public Object _4;
    public boolean _syn2;
    public Object _5;
    public Object _6;
    public Object _7;
    public Object _8;
    public String _9;
    public ObjectValue _10;
    public String _11;
    public boolean _12;
    public ObjectValue _13;
    public String _14;
    public ObjectValue _15;
    public ObjectValue _16;
    public String _17;
    public Object _18;
    public Object _19;
    public ObjectValue _20;
    public String _21;
    public boolean _22;
    public Object _23;
    public MapValue _24;
    public Object _25;
    public ObjectValue _26;
    public String _27;
    public MapValue _28;
    public ObjectValue _29;
    public String _30;
    public boolean _31;
    public ObjectValue _32;
    public String _33;
    public boolean _34;
    public ObjectValue _35;
    public Object _36;
    public Object _37;
    public Object _38;
    /**
     * Starts at 0 like any int field until assigned.
     */
    public int state;
}
