/*
 * Builds annotation metadata as maps on a Ballerina strand. $annot_func$1 returns a one-entry map
 * that sets "ballerina/lang.annotations:tainted" to true. $annot_func$0 wraps $annot_func$1 in an
 * FPValue through $annot_func$1$lambda$, applies it on the same strand and nests the result under
 * "$returns$". Both methods share the strand's frame array as a stack: entry pops a frame when
 * resumeIndex is positive, and suspension pushes one at resumeIndex and increments it.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class listener {

    public static MapValue $annot_func$1(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);

        // A cancelled strand stops here, before any frame is popped or map built.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String key = null;
        Object value = null;
        boolean flag = false;
        int state = 0;

        // Resume from a saved frame; the map itself is not restored
        if (strand.resumeIndex > 0) {
            $annot_func$1Frame frame = ($annot_func$1Frame) strand.frames[--strand.resumeIndex];
            key = frame._2;
            value = frame._3;
            flag = frame._4;
            state = frame.state;
        }

        MapValue map = null;

        // A fresh call (state 0) builds the map and falls through to the break. Resumed states 1
        // to 5 skip construction, and any other state saves a frame and returns early.
        switch (state) {
            case 0:
                map = new MapValueImpl(new BMapType(BTypes.typeAny));

                MapUtils.handleMapStore(map, "ballerina/lang.annotations:tainted", true);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                {
                    $annot_func$1Frame frame = new $annot_func$1Frame();
                    frame._0 = map;
                    frame._2 = key;
                    frame._3 = value;
                    frame._4 = flag;
                    frame.state = state;
                    // The post-increment leaves resumeIndex just past this frame, so the
                    // pre-decrement in the resume branch pops it next.
                    strand.frames[strand.resumeIndex++] = frame;
                    return map;
                }
        }

        return map;
    }

    public static MapValue $annot_func$0(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String key = null;
        FPValue function = null;
        MapValue result = null;
        int state = 0;

        // Resume from a saved frame; the map itself is not restored
        if (strand.resumeIndex > 0) {
            $annot_func$0Frame frame = ($annot_func$0Frame) strand.frames[--strand.resumeIndex];
            key = frame._2;
            function = frame._3;
            result = frame._4;
            state = frame.state;
        }

        MapValue map = null;

        switch (state) {
            case 0:
                map = new MapValueImpl(new BMapType(BTypes.typeAny));

                key = "$returns$";

                function = new FPValue(listener::$annot_func$1$lambda$, new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                // State is set to 1 before the call so that, if the callee yields, the saved frame
                // re-enters at this call instead of repeating the setup.
                state = 1;
                result = (MapValue) function.apply(new Object[]{strand});

                // Breaking out skips the store and reaches the frame-saving code below.
                if (strand.isYielded()) {
                    break;
                }

                // Example: a fresh call that does not yield returns {"$returns$":
                // {"ballerina/lang.annotations:tainted": true}}.
                MapUtils.handleMapStore(map, key, result);
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return map;
            default:
                break;
        }

        // Yielded or unknown state: save the frame so the strand can resume
        $annot_func$0Frame frame = new $annot_func$0Frame();
        frame._0 = map;
        frame._2 = key;
        frame._3 = function;
        frame._4 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return map;
    }

    /**
     * Adapts FPValue's Object[] calling shape: args[0] must be the Strand, or the cast throws
     * ClassCastException.
     */
    public static Object $annot_func$1$lambda$(Object[] args) {
        return $annot_func$1((Strand) args[0]);
    }
}
