/*
 * Holds the saved locals of QueueConfiguration__init_. The initializer copies each local into the
 * matching public field, for example addressName0 into _2 and maxConsumers0 into the long _24, and
 * reads them back in the same order.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;

public class QueueConfiguration__init_Frame {
    public Object _1;

    /**
     * The record being initialized; it replaces self on resume.
     */
    public MapValue $_self;

    public Object _2;

    public Object _3;

    public MapValue _4;

    public String _5;

    public boolean _6;

    public MapValue _7;

    public String _8;

    public Object _9;

    public Object _10;

    public String _11;

    public MapValue _12;

    public String _13;

    public boolean _14;

    public MapValue _15;

    public String _16;

    public Object _17;

    public Object _18;

    public MapValue _19;

    public String _20;

    public boolean _21;

    public MapValue _22;

    public String _23;

    public long _24;

    public MapValue _25;

    public String _26;

    public boolean _27;

    public MapValue _28;

    public String _29;

    public boolean _30;

    public MapValue _31;

    public String _32;

    public boolean _33;

    public MapValue _34;

    public String _35;

    public Object _36;

    /**
     * The switch state saved with the frame; on resume it decides which case runs.
     */
    public int state;
}
