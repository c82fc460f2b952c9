/*
 * Holds public fields, mostly ObjectValue and Object, plus a String, booleans and an int state. It
 * has no methods, so every field is written and read directly by outside code.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.ObjectValue;

public class Producer_sendFrame {
    public Object _1;
    public Object _2;
    public boolean _syn0;
    public ObjectValue _3;
    public ObjectValue _4;
    public boolean _5;
    public Object _6;
    public ObjectValue _7;
    public Object _8;
    public ObjectValue _9;
    public ObjectValue _10;
    public ObjectValue _11;
    public ObjectValue _12;
    public ObjectValue _13;
    public String _14;
    public Object _15;
    public Object _16;
    public Object _17;
    public ObjectValue _18;
    public ObjectValue _19;
    public Object _20;
    /**
     * 0 until assigned.
     */
    public int state;
}
