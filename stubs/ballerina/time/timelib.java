/*
 * Stand-in for the library module ballerina/time's currentTime: a Time map whose "time" is now, in
 * milliseconds since the epoch.
 */
package ballerina.time;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class timelib {

    public static MapValue<String, Object> currentTime(Strand strand) {
        MapValue<String, Object> time = new MapValueImpl<>(new BMapType(BTypes.typeAnydata));
        time.put("time", System.currentTimeMillis());
        return time;
    }
}
