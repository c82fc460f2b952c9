/*
 * Holds the saved locals of MessageConfiguration__init_ between a yield and its resume. The
 * initializer writes each local into a matching public field, for example expiration0 into _2 and
 * for$call$result0 into _6, and reads them back in the same mapping.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;

public class MessageConfiguration__init_Frame {
    public Object _1;

    /**
     * The record being initialized; it is restored into self on resume.
     */
    public MapValue $_self;

    public long _2;

    public MapValue _3;

    public String _4;

    public long _5;

    public MapValue _6;

    public String _7;

    public MapValue _8;

    public String _9;

    public int _10;

    public MapValue _11;

    public String _12;

    public boolean _13;

    public MapValue _14;

    public String _15;

    public Object _16;

    public Object _17;

    public MapValue _18;

    public String _19;

    public Object _20;

    public Object _21;

    public MapValue _22;

    public String _23;

    public long _24;

    public MapValue _25;

    public String _26;

    public Object _27;

    public Object _28;

    public MapValue _29;

    public String _30;

    public Object _31;

    public Object _32;

    public MapValue _33;

    public String _34;

    public Object _35;

    /**
     * The switch state saved at the yield, 1 on the time-call path.
     */
    public int state;
}
