/*
 * Holds what SessionConfiguration__init_ saves when it suspends: self, returnValue in _1, its
 * locals in _2 to _16 in declaration order, and the switch state to resume at.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;

public class SessionConfiguration__init_Frame {

    public Object _1;

    public MapValue $_self;

    public Object _2;

    public Object _3;

    public MapValue _4;

    public String _5;

    public Object _6;

    public Object _7;

    public MapValue _8;

    public String _9;

    public boolean _10;

    public MapValue _11;

    public String _12;

    public boolean _13;

    public MapValue _14;

    public String _15;

    public Object _16;

    public int state;
}
