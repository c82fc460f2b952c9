/*
 * Saved locals of AddressConfiguration__init_. _1 holds resumeValue, $_self holds the record, _2
 * to _10 mirror its nine locals in order, and state selects the switch case to resume at.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;

public class AddressConfiguration__init_Frame {
    public Object _1;
    public MapValue $_self;
    public Object _2;
    public Object _3;
    public String _4;
    public MapValue _5;
    public String _6;
    public boolean _7;
    public MapValue _8;
    public String _9;
    public Object _10;
    public int state;
}
