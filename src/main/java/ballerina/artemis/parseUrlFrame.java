/*
 * A mutable record with only public fields and no methods: ten strings, three maps, a boolean, an
 * Object, a long and an int state.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;

public class parseUrlFrame {
    public String _0;
    public MapValue _1;
    public boolean _syn0;
    public String _2;
    public String _3;
    public MapValue _4;
    public String _5;
    public String _6;
    public String _7;
    public String _8;
    public String _9;
    public Object _10;
    public long _11;
    public MapValue _12;
    public String _13;
    public String _14;
    public int state;
}
