/*
 * Plain mutable holder with twenty-one numbered slots, two _syn flags and an int state. The slots
 * are typed as strings, objects, maps, object values and booleans.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Fields are public and have no methods, so callers read and write them directly.
 */
public class Connection___initFrame {
    public Object _1;
    public String _2;
    public boolean _syn0;
    public Object _3;
    public boolean _syn1;
    public Object _4;
    public Object _5;
    public MapValue _6;
    public MapValue _7;
    public boolean _8;
    public Object _9;
    public MapValue _10;
    public Object _11;
    /**
     * _12 and _13 are the only ObjectValue slots here.
     */
    public ObjectValue _12;
    public ObjectValue _13;
    public String _14;
    public Object _15;
    public MapValue _16;
    public String _17;
    public String _18;
    public MapValue _19;
    public Object _20;
    public Object _21;
    public int state;
}
