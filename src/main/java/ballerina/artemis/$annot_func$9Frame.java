/*
 * Mutable holder of two maps, a string, a function pointer and an int state.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$9Frame {
    public MapValue _0;
    public String _2;
    public FPValue _3;
    public MapValue _4;
    public int state;
}
