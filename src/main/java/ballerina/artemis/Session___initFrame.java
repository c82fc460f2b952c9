/*
 * Holds what Session.__init saves when the strand yields: the connection and config arguments in
 * _2 and _3, their provided flags in _syn0 and _syn1, the locals in _4 to _19, and the switch
 * state to resume at.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Session___initFrame {

    public Object _1;

    public ObjectValue _2;

    public boolean _syn0;

    public Object _3;

    public boolean _syn1;

    public Object _4;

    public Object _5;

    public boolean _6;

    public ObjectValue _7;

    public String _8;

    public MapValue _9;

    public MapValue _10;

    public boolean _11;

    public Object _12;

    public MapValue _13;

    public Object _14;

    public ObjectValue _15;

    public ObjectValue _16;

    public MapValue _17;

    public Object _18;

    public Object _19;

    public int state;
}
