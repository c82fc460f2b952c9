/*
 * Declares only public fields and no methods: an Object _0, six runs of five fields typed Object,
 * FPValue, MapValue, MapValue and String from _2 through _31, and an int state, which is the same
 * shape of state holder as the other frame classes in this package.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;

public class ballerina_artemis__init_Frame {

    public Object _0;

    public Object _2;

    public FPValue _3;

    public MapValue _4;

    public MapValue _5;

    public String _6;

    public Object _7;

    public FPValue _8;

    public MapValue _9;

    public MapValue _10;

    public String _11;

    public Object _12;

    public FPValue _13;

    public MapValue _14;

    public MapValue _15;

    public String _16;

    public Object _17;

    public FPValue _18;

    public MapValue _19;

    public MapValue _20;

    public String _21;

    public Object _22;

    public FPValue _23;

    public MapValue _24;

    public MapValue _25;

    public String _26;

    public Object _27;

    public FPValue _28;

    public MapValue _29;

    public MapValue _30;

    public String _31;

    public int state;
}
