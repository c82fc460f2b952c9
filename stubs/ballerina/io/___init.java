/*
 * Stand-in for the init of the library module ballerina/io: it makes the object types
 * ReadableByteChannel and WritableByteChannel, whose values are ByteChannel objects over a
 * java.nio channel.
 */
package ballerina.io;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BType;

public class ___init {

    public static BType $type$ReadableByteChannel;
    public static BType $type$WritableByteChannel;

    public static void ballerina_io__init_(Strand strand) {
        $type$ReadableByteChannel = createChannelType("ReadableByteChannel", "read");
        $type$WritableByteChannel = createChannelType("WritableByteChannel", "write");
    }

    public static void ballerina_io__start_(Strand strand) {
    }

    private static BType createChannelType(String name, String transfer) {
        BObjectType type = new BObjectType(name, new BPackage("ballerina", "io", ""), 1);
        type.setAttachedFunctions(new AttachedFunction[]{
                new AttachedFunction(transfer, type, new BFunctionType(new BType[0], null), 1),
                new AttachedFunction("close", type, new BFunctionType(new BType[0], null), 1)});
        return type;
    }
}
