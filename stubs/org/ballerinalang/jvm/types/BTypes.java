/*
 * Stand-in for the host runtime's BTypes: the built-in types that the module's code names.
 */
package org.ballerinalang.jvm.types;

public class BTypes {

    public static final BType typeInt = new BSimpleType("int", BType.INT);
    public static final BType typeByte = new BSimpleType("byte", BType.BYTE);
    public static final BType typeFloat = new BSimpleType("float", BType.FLOAT);
    public static final BType typeString = new BSimpleType("string", BType.STRING);
    public static final BType typeBoolean = new BSimpleType("boolean", BType.BOOLEAN);
    public static final BType typeNull = new BSimpleType("()", BType.NULL);
    public static final BType typeAny = new BSimpleType("any", BType.ANY);
    public static final BType typeAnydata = new BSimpleType("anydata", BType.ANYDATA);
    public static final BType typeJSON = new BSimpleType("json", BType.JSON);
    public static final BType typeXML = new BSimpleType("xml", BType.XML);
    public static final BType typeError = new BErrorType("error", null, typeString);
    /** Any service: an object type with no required methods. */
    public static final BType typeAnyService = new BObjectType("service", null, 0);
}
