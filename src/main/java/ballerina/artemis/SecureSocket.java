/*
 * Builds a map value that is filled with two default entries as soon as it is constructed: an
 * empty string array under "ciphers" and false under "verifyHost". The constructor makes a new
 * Strand on its own Scheduler and passes it, with the new map, through $init to the static
 * initializer. The initializer checks the strand for cancellation, then reloads its locals and
 * state from the strand's top frame when one is waiting. A state of 0 stores the defaults, states
 * 1 to 5 do nothing more, and any other state pushes a frame back onto the strand.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class SecureSocket extends MapValueImpl implements MapValue {

    /**
     * Stores the field defaults into self. Nothing here changes state, so it stays 0 or the
     * restored value, and only the default branch saves a frame.
     */
    public static void SecureSocket__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand throws here before self is touched, so neither default is written.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue ciphers = null;
        long ciphersLength = 0L;
        MapValue ciphersTarget = null;
        String ciphersKey = null;
        boolean verifyHost = false;
        MapValue verifyHostTarget = null;
        String verifyHostKey = null;
        Object result = null;
        int state = 0;
        // Restore locals when resuming a suspended strand.
        if (strand.resumeIndex > 0) {
            // Pre-decrementing resumeIndex pops the top frame, and the default branch below pushes
            // with a post-increment, so a save and a later restore use the same slot.
            SecureSocket__init_Frame frame = (SecureSocket__init_Frame) strand.frames[--strand.resumeIndex];
            self = frame.$_self;
            ciphers = frame._2;
            ciphersLength = frame._3;
            ciphersTarget = frame._4;
            ciphersKey = frame._5;
            verifyHost = frame._6;
            verifyHostTarget = frame._7;
            verifyHostKey = frame._8;
            result = frame._9;
            state = frame.state;
        }
        Object returnValue = null;

        switch (state) {
            // Case 0 has no break, so it falls through into the empty cases and breaks there; a
            // fresh call therefore returns with both keys stored and no frame saved.
            case 0:
                // The default is an empty string array.
                MapUtils.handleMapStore(self, "ciphers",
                        new ArrayValue(new BArrayType(BTypes.typeString, -1), -1L));
                MapUtils.handleMapStore(self, "verifyHost", false);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                {
                    // Save locals so the strand can resume here.
                    SecureSocket__init_Frame frame = new SecureSocket__init_Frame();
                    frame._1 = returnValue;
                    frame.$_self = self;
                    frame._2 = ciphers;
                    frame._3 = ciphersLength;
                    frame._4 = ciphersTarget;
                    frame._5 = ciphersKey;
                    frame._6 = verifyHost;
                    frame._7 = verifyHostTarget;
                    frame._8 = verifyHostKey;
                    frame._9 = result;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }
    }


    public SecureSocket(BType type) {
        super(type);
        // Each instance runs the initializer on a strand of its own, so a new SecureSocket already
        // holds both defaults when the constructor returns.
        $init(new Strand(new Scheduler(4, false)), this);
    }

    public static void $init(Strand strand, MapValue self) {
        SecureSocket.SecureSocket__init_(strand, self);
    }
}
