/*
 * Holds what SecureSocket__init_ saves when it suspends: self, returnValue in _1, its locals in _2
 * to _9 in declaration order, and the switch state to resume at.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class SecureSocket__init_Frame {

    public Object _1;

    public MapValue $_self;

    public ArrayValue _2;

    public long _3;

    public MapValue _4;

    public String _5;

    public boolean _6;

    public MapValue _7;

    public String _8;

    public Object _9;

    public int state;
}
