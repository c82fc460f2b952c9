/*
 * A map-backed service settings record that stores its defaults during construction. The
 * constructor calls $init on a new strand, and $init calls ArtemisServiceConfig__init_. That
 * routine writes autoAck as true and filter as null. Like the address record, it pops a saved
 * ArtemisServiceConfig__init_Frame when the strand's resumeIndex is positive. For an unlisted
 * state it pushes a new frame holding its locals. State 0 writes the defaults and falls through to
 * an empty case.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Configuration for a service.
 */
public class ArtemisServiceConfig extends MapValueImpl implements MapValue {

    /**
     * The result is written into $self through MapUtils.handleMapStore, and nothing is returned.
     * State 0 is the only state that changes the map.
     */
    public static void ArtemisServiceConfig__init_(Strand $strand, MapValue $self) {
        $strand.updateChannelDetails(new ChannelDetails[0]);
        // Cancellation is checked before the stores, so a cancelled strand leaves the map without
        // these defaults.
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The eight locals only move between the frame and the method, and the flag comes first
        // here. This order matches fields _2 to _9 of the frame.
        boolean flag = false;
        MapValue mapA = null;
        String stringA = null;
        Object objectA = null;
        Object objectB = null;
        MapValue mapB = null;
        String stringB = null;
        Object objectC = null;
        int state = 0;
        // Resume from a suspended frame if one is pending
        if ($strand.resumeIndex > 0) {
            ArtemisServiceConfig__init_Frame frame =
                    (ArtemisServiceConfig__init_Frame) $strand.frames[--$strand.resumeIndex];
            $self = frame.$_self;
            flag = frame._2;
            mapA = frame._3;
            stringA = frame._4;
            objectA = frame._5;
            objectB = frame._6;
            mapB = frame._7;
            stringB = frame._8;
            objectC = frame._9;
            state = frame.state;
        }
        // resumeValue stays null, so a pushed frame's _1 is always null.
        Object resumeValue = null;
        switch (state) {
            case 0: {
                // filter is stored with an explicit null value, not left out of the store
                // sequence.
                MapUtils.handleMapStore($self, "autoAck", true);
                MapUtils.handleMapStore($self, "filter", null);
            }
            // Reached by falling through from case 0, which has no break. The switch then ends.
            case 1:
                break;
            case 2:
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            default: {
                // Unknown state: push the frame back and yield
                ArtemisServiceConfig__init_Frame frame = new ArtemisServiceConfig__init_Frame();
                frame._1 = resumeValue;
                frame.$_self = $self;
                frame._2 = flag;
                frame._3 = mapA;
                frame._4 = stringA;
                frame._5 = objectA;
                frame._6 = objectB;
                frame._7 = mapB;
                frame._8 = stringB;
                frame._9 = objectC;
                frame.state = state;
                // The frame is pushed where the next call's pre-decrement will pop it.
                $strand.frames[$strand.resumeIndex++] = frame;
                return;
            }
        }
    }

    /**
     * The defaults are written inside the constructor, on a Strand and Scheduler(4, false) built
     * just for this call.
     */
    public ArtemisServiceConfig(BType type) {
        super(type);
        $init(new Strand(new Scheduler(4, false)), this);
    }

    /**
     * Lets a caller run the initializer on its own strand.
     */
    public static void $init(Strand $strand, MapValue $self) {
        ArtemisServiceConfig__init_($strand, $self);
    }
}
