/*
 * Stand-in for the host runtime's ArrayValue: an array of the type it was made with. A byte[] is
 * an ArrayValue whose element type is byte; its elements are bytes (Integer 0 to 255).
 */
package org.ballerinalang.jvm.values;

import java.util.ArrayList;
import java.util.List;

import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;

public class ArrayValue implements RefValue {

    private final BArrayType type;
    private final List<Object> values = new ArrayList<>();

    /**
     * An empty array; size is the initial capacity, -1 for an open array.
     */
    public ArrayValue(BArrayType type, long size) {
        this.type = type;
    }

    public ArrayValue(byte[] bytes) {
        this.type = new BArrayType(BTypes.typeByte, -1);
        for (byte b : bytes) {
            values.add(Byte.toUnsignedInt(b));
        }
    }

    @Override
    public BType getType() {
        return type;
    }

    public long size() {
        return values.size();
    }

    public Object get(long index) {
        return values.get((int) index);
    }

    /**
     * Sets the element at index, growing the array with nil up to it.
     */
    public void add(long index, Object value) {
        while (values.size() <= index) {
            values.add(null);
        }
        values.set((int) index, value);
    }

    public byte[] getBytes() {
        byte[] bytes = new byte[values.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (int) (Integer) values.get(i);
        }
        return bytes;
    }

    public String[] getStringArray() {
        return values.toArray(new String[0]);
    }
}
