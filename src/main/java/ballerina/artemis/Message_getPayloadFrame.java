/*
 * Holds public fields of runtime value types, including ErrorValue fields alongside Object,
 * ObjectValue, MapValue, String and boolean, plus an int state. It has no methods, so each field
 * is set and read directly by outside code.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Message_getPayloadFrame {
    public Object _1;
    public Object _2;
    public Object _3;
    public ObjectValue _4;
    public String _5;
    public boolean _6;
    public Object _7;
    public ErrorValue _8;
    public ErrorValue _9;
    public String _10;
    public Object _11;
    public MapValue _12;
    public Object _13;
    public MapValue _14;
    public String _15;
    public Object _16;
    public String _17;
    public Object _18;
    public Object _19;
    public ErrorValue _20;
    public Object _21;
    public Object _22;
    public Object _23;
    public int state;
}
