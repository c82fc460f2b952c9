/*
 * Saved state of one suspended Consumer.__init call. Consumer.__init writes slots _2 to _30 and
 * state when its strand yields, then copies them back in the same numbering on resume. The layout
 * is _2 to _5 for the parameters, each followed by its _synN provided flag, and then the method's
 * locals.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Consumer___initFrame {
    public Object _1;
    public ObjectValue _2;
    public boolean _syn0;
    public MapValue _3;
    public boolean _syn1;
    public boolean _4;
    public boolean _syn2;
    public Object _5;
    public boolean _syn3;
    public ObjectValue _6;
    public ObjectValue _7;
    public String _8;
    public Object _9;
    public Object _10;
    public ObjectValue _11;
    public ObjectValue _12;
    public MapValue _13;
    public boolean _14;
    public Object _15;
    public Object _16;
    public Object _17;
    public Object _18;
    public boolean _19;
    public Object _20;
    public Object _21;
    public Object _22;
    public boolean _23;
    public Object _24;
    public ErrorValue _25;
    public ErrorValue _26;
    public Object _27;
    public ErrorValue _28;
    public Object _29;
    public Object _30;
    /**
     * Switch case that the resumed __init jumps to. It holds whatever state was when __init left
     * its switch.
     */
    public int state;
}
