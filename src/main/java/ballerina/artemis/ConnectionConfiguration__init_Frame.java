/*
 * Saved locals of ConnectionConfiguration__init_. _1 holds the resume value, $_self the record, _2
 * to _39 the thirty-eight locals in declaration order, and state the case to resume at.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;

public class ConnectionConfiguration__init_Frame {
    public Object _1;
    public MapValue $_self;
    public long _2;
    public MapValue _3;
    public String _4;
    public long _5;
    public MapValue _6;
    public String _7;
    public long _8;
    public long _9;
    public long _10;
    public MapValue _11;
    public String _12;
    public long _13;
    public MapValue _14;
    public String _15;
    public long _16;
    public long _17;
    public long _18;
    public MapValue _19;
    public String _20;
    public long _21;
    public MapValue _22;
    public String _23;
    public long _24;
    public MapValue _25;
    public String _26;
    /**
     * The only double field. Its type has to match doubleA, which is restored from it.
     */
    public double _27;
    public MapValue _28;
    public String _29;
    public long _30;
    public MapValue _31;
    public String _32;
    public long _33;
    public MapValue _34;
    public String _35;
    public long _36;
    public MapValue _37;
    public String _38;
    /**
     * The last numbered slot, matching objectA.
     */
    public Object _39;
    public int state;
}
