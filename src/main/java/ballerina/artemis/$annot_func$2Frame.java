/*
 * Mutable holder of one map, a string, an object, a flag and an int state.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$2Frame {
    public MapValue _0;
    public String _2;
    public Object _3;
    public boolean _4;
    public int state;
}
