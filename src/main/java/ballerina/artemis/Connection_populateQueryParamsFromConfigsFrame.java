/*
 * Plain mutable holder with twenty-one numbered slots, mostly maps with some object values,
 * objects and strings, plus one _syn flag and an int state.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Connection_populateQueryParamsFromConfigsFrame {
    public MapValue _1;
    public MapValue _2;
    public boolean _syn0;
    public MapValue _3;
    public MapValue _4;
    public ObjectValue _5;
    public MapValue _6;
    public MapValue _7;
    public Object _8;
    public ObjectValue _9;
    public MapValue _10;
    public MapValue _11;
    public Object _12;
    public String _13;
    public Object _14;
    /**
     * _15 is the only boolean among the numbered slots.
     */
    public boolean _15;
    public MapValue _16;
    public String _17;
    public String _18;
    public MapValue _19;
    public String _20;
    public MapValue _21;
    public int state;
}
