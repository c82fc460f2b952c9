/*
 * Stand-in for the library module ballerina/io's byte channel objects: a ReadableByteChannel or
 * WritableByteChannel over a java.nio channel, opened on a file as the module's openReadableFile
 * and openWritableFile do. The module's externs reach the java.nio channel through getChannel.
 */
package ballerina.io;

import java.io.IOException;
import java.nio.channels.Channel;
import java.nio.channels.FileChannel;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;

public class ByteChannel extends AbstractObjectValue {

    private final Channel channel;

    public ByteChannel(BObjectType type, Channel channel) {
        super(type);
        this.channel = channel;
    }

    public static ByteChannel openReadableFile(String path) throws IOException {
        return new ByteChannel((BObjectType) ___init.$type$ReadableByteChannel, FileChannel.open(Paths.get(path)));
    }

    public static ByteChannel openWritableFile(String path, boolean append) throws IOException {
        return new ByteChannel((BObjectType) ___init.$type$WritableByteChannel, FileChannel.open(Paths.get(path),
                StandardOpenOption.CREATE, StandardOpenOption.WRITE,
                append ? StandardOpenOption.APPEND : StandardOpenOption.TRUNCATE_EXISTING));
    }

    public Channel getChannel() {
        return channel;
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        // Only close is served in this stub. The read and write functions, which the real
        // ballerina/io channel objects offer, throw a BLangRuntimeException here, as does any
        // field access.
        if (funcName.equals("close")) {
            try {
                channel.close();
                return null;
            } catch (IOException e) {
                throw new BLangRuntimeException("failed to close the channel: " + e.getMessage());
            }
        }
        throw new BLangRuntimeException("No such field or method: " + funcName);
    }

    @Override
    public Object get(String fieldName) {
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
