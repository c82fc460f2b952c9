/*
 * A map-backed connection settings record whose default timings, window sizes, rates and retry
 * counts are stored at construction. The constructor calls $init on a new strand, and $init calls
 * ConnectionConfiguration__init_. That routine writes eleven entries into $self. It uses the same
 * save and restore scheme as the other records, through a ConnectionConfiguration__init_Frame on
 * the strand's frame stack. Only state decides what runs: 0 writes the defaults, 1 to 5 do
 * nothing, and anything else pushes the locals.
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
 * Represents an Artemis connection configuration.
 */
public class ConnectionConfiguration extends MapValueImpl implements MapValue {

    /**
     * Nothing is returned, and all output goes into $self through MapUtils.handleMapStore. A
     * resumed call in state 0 writes the same eleven values again, overwriting them.
     */
    public static void ConnectionConfiguration__init_(Strand $strand, MapValue $self) {
        $strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand throws before any default is stored.
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Thirty-eight locals: fourteen longs, eleven maps, eleven strings, one double and one
        // object. Each is only copied to or from the frame, so a new local must be added to the
        // frame, the restore block and the default branch alike.
        long longA = 0L;
        MapValue mapA = null;
        String stringA = null;
        long longB = 0L;
        MapValue mapB = null;
        String stringB = null;
        long longC = 0L;
        long longD = 0L;
        long longE = 0L;
        MapValue mapC = null;
        String stringC = null;
        long longF = 0L;
        MapValue mapD = null;
        String stringD = null;
        long longG = 0L;
        long longH = 0L;
        long longI = 0L;
        MapValue mapE = null;
        String stringE = null;
        long longJ = 0L;
        MapValue mapF = null;
        String stringF = null;
        long longK = 0L;
        MapValue mapG = null;
        String stringG = null;
        double doubleA = 0.0;
        MapValue mapH = null;
        String stringH = null;
        long longL = 0L;
        MapValue mapI = null;
        String stringI = null;
        long longM = 0L;
        MapValue mapJ = null;
        String stringJ = null;
        long longN = 0L;
        MapValue mapK = null;
        String stringK = null;
        Object objectA = null;
        int state = 0;
        // Resume from a suspended frame if one is pending
        if ($strand.resumeIndex > 0) {
            // Pops the top frame. Its fields are copied back in declaration order, so _27 fills
            // the only double and _39 the only object.
            ConnectionConfiguration__init_Frame frame =
                    (ConnectionConfiguration__init_Frame) $strand.frames[--$strand.resumeIndex];
            $self = frame.$_self;
            longA = frame._2;
            mapA = frame._3;
            stringA = frame._4;
            longB = frame._5;
            mapB = frame._6;
            stringB = frame._7;
            longC = frame._8;
            longD = frame._9;
            longE = frame._10;
            mapC = frame._11;
            stringC = frame._12;
            longF = frame._13;
            mapD = frame._14;
            stringD = frame._15;
            longG = frame._16;
            longH = frame._17;
            longI = frame._18;
            mapE = frame._19;
            stringE = frame._20;
            longJ = frame._21;
            mapF = frame._22;
            stringF = frame._23;
            longK = frame._24;
            mapG = frame._25;
            stringG = frame._26;
            doubleA = frame._27;
            mapH = frame._28;
            stringH = frame._29;
            longL = frame._30;
            mapI = frame._31;
            stringI = frame._32;
            longM = frame._33;
            mapJ = frame._34;
            stringJ = frame._35;
            longN = frame._36;
            mapK = frame._37;
            stringK = frame._38;
            objectA = frame._39;
            state = frame.state;
        }
        // resumeValue is never reassigned, so the saved _1 is null.
        Object resumeValue = null;
        switch (state) {
            case 0: {
                // The numeric literals carry the L suffix, so the map receives boxed Long values.
                // Without it, Java would box an Integer.
                MapUtils.handleMapStore($self, "timeToLive", 60000L);
                MapUtils.handleMapStore($self, "callTimeout", 30000L);
                // The product is computed in long arithmetic: 1024L * 1024L = 1048576.
                MapUtils.handleMapStore($self, "consumerWindowSize", 1024L * 1024L);
                MapUtils.handleMapStore($self, "consumerMaxRate", -1L);
                // The window size is 64L * 1024L = 65536, which is one sixteenth of the consumer
                // window.
                MapUtils.handleMapStore($self, "producerWindowSize", 64L * 1024L);
                MapUtils.handleMapStore($self, "producerMaxRate", -1L);
                MapUtils.handleMapStore($self, "retryInterval", 2000L);
                // 1.0 is boxed as a Double, the only floating-point default in this record.
                MapUtils.handleMapStore($self, "retryIntervalMultiplier", 1.0);
                MapUtils.handleMapStore($self, "maxRetryInterval", 2000L);
                MapUtils.handleMapStore($self, "reconnectAttempts", 0L);
                MapUtils.handleMapStore($self, "initialConnectAttempts", 1L);
            }
            // Case 0 has no break, so control falls through here and leaves the switch.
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
                ConnectionConfiguration__init_Frame frame = new ConnectionConfiguration__init_Frame();
                frame._1 = resumeValue;
                frame.$_self = $self;
                frame._2 = longA;
                frame._3 = mapA;
                frame._4 = stringA;
                frame._5 = longB;
                frame._6 = mapB;
                frame._7 = stringB;
                frame._8 = longC;
                frame._9 = longD;
                frame._10 = longE;
                frame._11 = mapC;
                frame._12 = stringC;
                frame._13 = longF;
                frame._14 = mapD;
                frame._15 = stringD;
                frame._16 = longG;
                frame._17 = longH;
                frame._18 = longI;
                frame._19 = mapE;
                frame._20 = stringE;
                frame._21 = longJ;
                frame._22 = mapF;
                frame._23 = stringF;
                frame._24 = longK;
                frame._25 = mapG;
                frame._26 = stringG;
                frame._27 = doubleA;
                frame._28 = mapH;
                frame._29 = stringH;
                frame._30 = longL;
                frame._31 = mapI;
                frame._32 = stringI;
                frame._33 = longM;
                frame._34 = mapJ;
                frame._35 = stringJ;
                frame._36 = longN;
                frame._37 = mapK;
                frame._38 = stringK;
                frame._39 = objectA;
                frame.state = state;
                // Pushes the frame for a later resume. It overflows the frames array if no slot is
                // free.
                $strand.frames[$strand.resumeIndex++] = frame;
                return;
            }
        }
    }

    /**
     * The eleven defaults are in place when the constructor returns, because $init runs on a
     * strand built here.
     */
    public ConnectionConfiguration(BType type) {
        super(type);
        $init(new Strand(new Scheduler(4, false)), this);
    }

    /**
     * Runs the initializer on a strand the caller supplies, without any extra steps.
     */
    public static void $init(Strand $strand, MapValue $self) {
        ConnectionConfiguration__init_($strand, $self);
    }
}
