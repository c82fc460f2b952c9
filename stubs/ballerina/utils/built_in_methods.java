/*
 * Stand-in for the library module ballerina/utils' built-in methods clone and freeze.
 */
package ballerina.utils;

import java.util.Map;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class built_in_methods {

    /**
     * A deep copy of a map, record or array, of the same type; other values are immutable and come
     * back as they are.
     */
    public static Object clone(Strand strand, Object value, boolean valueProvided) {
        if (value instanceof MapValue) {
            MapValue<Object, Object> copy = new MapValueImpl<>(((MapValue<?, ?>) value).getType());
            for (Map.Entry<?, ?> entry : ((MapValue<?, ?>) value).entrySet()) {
                copy.put(entry.getKey(), clone(strand, entry.getValue(), true));
            }
            return copy;
        } else if (value instanceof ArrayValue) {
            ArrayValue array = (ArrayValue) value;
            ArrayValue copy = new ArrayValue((BArrayType) array.getType(), array.size());
            for (long i = 0; i < array.size(); i++) {
                copy.add(i, clone(strand, array.get(i), true));
            }
            return copy;
        }
        return value;
    }

    /**
     * Makes a map or record, and the maps within it, refuse any later change; returns it.
     */
    public static Object freeze(Strand strand, Object value, boolean valueProvided) {
        if (value instanceof MapValue) {
            for (Object member : ((MapValue<?, ?>) value).values()) {
                freeze(strand, member, true);
            }
            ((MapValue<?, ?>) value).freeze();
        }
        return value;
    }
}
