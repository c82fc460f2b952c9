/*
 * Plain mutable holder with thirteen numbered slots, two _syn flags and an int state. The slots
 * hold strings, objects, booleans, maps and object values.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Connection_getPopulatedUrlFrame {
    public String _1;
    public String _2;
    public boolean _syn0;
    public Object _3;
    public boolean _syn1;
    /**
     * _4 is the only boolean among the numbered slots.
     */
    public boolean _4;
    public Object _5;
    public ObjectValue _6;
    public String _7;
    public ObjectValue _8;
    public MapValue _9;
    public Object _10;
    public MapValue _11;
    public String _12;
    public String _13;
    public int state;
}
