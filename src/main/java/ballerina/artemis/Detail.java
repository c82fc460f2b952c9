/*
 * Map-based record value whose constructor runs an init routine on a new Strand with its own
 * Scheduler(4, false). Detail__init_ follows the frame protocol used by Consumer.__init. If
 * resumeIndex is above zero, it pops a Detail__init_Frame and takes its map, pending value and
 * step. Steps 0 to 5 then do nothing and return. Any other step pushes a fresh frame holding the
 * same values and returns.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class Detail extends MapValueImpl implements MapValue {
    public static void Detail__init_(Strand strand, MapValue $_self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object pending = null;
        int step = 0;
        // On this path resumeIndex is above zero, so a saved frame is expected on top of
        // strand.frames. The cast fails if that frame is of another class.
        if (strand.resumeIndex > 0) {
            Detail__init_Frame frame = (Detail__init_Frame) strand.frames[--strand.resumeIndex];
            $_self = frame.$_self;
            pending = frame._2;
            step = frame.state;
        }
        Object unusedObject = null;
        switch (step) {
            case 0:
            case 1:
                break;
            case 2:
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            default:
                // Only a step outside 0 to 5 gets here. The frame is pushed back with the same
                // step, so a later run would land in this case again.
                Detail__init_Frame frame = new Detail__init_Frame();
                frame._1 = unusedObject;
                frame.$_self = $_self;
                frame._2 = pending;
                frame.state = step;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }

    public Detail(BType type) {
        super(type);
        // Each construction creates its own strand and scheduler, so the init routine does not run
        // on the caller's strand.
        $init(new Strand(new Scheduler(4, false)), this);
    }

    public static void $init(Strand strand, MapValue map) {
        Detail__init_(strand, map);
    }
}
