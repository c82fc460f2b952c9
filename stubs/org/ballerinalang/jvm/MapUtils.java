/*
 * Stand-in for the host runtime's MapUtils: a store into a map or record, which a frozen value
 * refuses.
 */
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.MapValue;

public class MapUtils {

    public static void handleMapStore(MapValue mapValue, String fieldName, Object value) {
        mapValue.put(fieldName, value);
    }
}
