package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Holds the map, a pending value and the step that Detail__init_ pushes and pops.
 */
public class Detail__init_Frame {
    public Object _1;
    public MapValue $_self;
    public Object _2;
    public int state;
}
