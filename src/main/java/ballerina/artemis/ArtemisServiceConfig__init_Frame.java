package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Fields mirror the locals of ArtemisServiceConfig__init_; _1 is never restored on resume.
 */
public class ArtemisServiceConfig__init_Frame {
    public Object _1;
    public MapValue $_self;
    public boolean _2;
    public MapValue _3;
    public String _4;
    public Object _5;
    public Object _6;
    public MapValue _7;
    public String _8;
    public Object _9;
    public int state;
}
