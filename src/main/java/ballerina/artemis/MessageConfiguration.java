package ballerina.artemis;

import ballerina.time.timelib;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Record value holding message settings. Building one fills every field with its default by
 * running the init routine on a new strand.
 */
public class MessageConfiguration extends MapValueImpl implements MapValue {
    /**
     * Stores the defaults into self: expiration 0, timeStamp from the current time, priority 0,
     * durable true, groupSequence 0, and nil for routingType, groupId, correlationId and replyTo.
     * It can stop partway and resume, with the switch state marking where to continue.
     */
    public static void MessageConfiguration__init_(Strand strand,
                                                   MapValue self) {
        // Registers an empty channel list for this call before any field is touched.
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand fails here, before any field is written.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // All locals are declared ahead of the switch so the restore block and the frame-saving
        // code can both reach them.
        long expiration0 = 0L;
        MapValue<String, Object> $payloadMap$clone0 = null;
        String expirationKey0 = null;
        long timeStamp0 = 0L;
        MapValue<String, Object> for$call$result0 = null;
        String for$call$resultKey0 = null;
        MapValue<String, Object> time0 = null;
        String timeKey0 = null;
        int priority0 = 0;
        MapValue<String, Object> $payloadMap$clone1 = null;
        String priorityKey0 = null;
        boolean durable0 = false;
        MapValue<String, Object> $payloadMap$clone2 = null;
        String durableKey0 = null;
        Object $payloadMap$clone3 = null;
        Object enum0 = null;
        MapValue<String, Object> $payloadMap$clone4 = null;
        String routingTypeKey0 = null;
        Object groupId0 = null;
        Object enum1 = null;
        MapValue<String, Object> $payloadMap$clone5 = null;
        String groupIdKey0 = null;
        long groupSequence0 = 0L;
        MapValue<String, Object> $payloadMap$clone6 = null;
        String groupSequenceKey0 = null;
        Object correlationId0 = null;
        Object enum2 = null;
        MapValue<String, Object> $payloadMap$clone7 = null;
        String correlationIdKey0 = null;
        Object replyTo0 = null;
        Object enum3 = null;
        MapValue<String, Object> $payloadMap$clone8 = null;
        String replyToKey0 = null;
        Object $ignore$ = null;
        int state = 0;

        // A positive resumeIndex means an earlier run suspended. Its frame is popped here, which
        // pairs with the push at the end, and every local plus the state is restored so the switch
        // re-enters the same case.
        if (strand.resumeIndex > 0) {
            MessageConfiguration__init_Frame payload = (MessageConfiguration__init_Frame) strand
                    .frames[--strand.resumeIndex];
            self = payload.$_self;
            expiration0 = payload._2;
            $payloadMap$clone0 = payload._3;
            expirationKey0 = payload._4;
            timeStamp0 = payload._5;
            for$call$result0 = payload._6;
            for$call$resultKey0 = payload._7;
            time0 = payload._8;
            timeKey0 = payload._9;
            priority0 = payload._10;
            $payloadMap$clone1 = payload._11;
            priorityKey0 = payload._12;
            durable0 = payload._13;
            $payloadMap$clone2 = payload._14;
            durableKey0 = payload._15;
            $payloadMap$clone3 = payload._16;
            enum0 = payload._17;
            $payloadMap$clone4 = payload._18;
            routingTypeKey0 = payload._19;
            groupId0 = payload._20;
            enum1 = payload._21;
            $payloadMap$clone5 = payload._22;
            groupIdKey0 = payload._23;
            groupSequence0 = payload._24;
            $payloadMap$clone6 = payload._25;
            groupSequenceKey0 = payload._26;
            correlationId0 = payload._27;
            enum2 = payload._28;
            $payloadMap$clone7 = payload._29;
            correlationIdKey0 = payload._30;
            replyTo0 = payload._31;
            enum3 = payload._32;
            $payloadMap$clone8 = payload._33;
            replyToKey0 = payload._34;
            $ignore$ = payload._35;
            state = payload.state;
        }
        switch (state) {
            // Case 0 has no break and runs straight on into case 1.
            case 0:
                String message9 = "expiration";
                expiration0 = 0L;
                $payloadMap$clone0 = self;
                expirationKey0 = message9;
                MapUtils.handleMapStore($payloadMap$clone0, expirationKey0,
                                        expiration0);
            case 1:
                // State 1 is recorded before the time call. A resume re-enters here and retries
                // the call without storing expiration again.
                state = 1;
                // When resuming after a blocking external call, the result already sits in
                // strand.returnValue and currentTime is not called a second time.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    for$call$result0 = (MapValue<String, Object>) strand.returnValue;
                } else {
                    for$call$result0 = timelib.currentTime(strand);
                }
                // If currentTime yielded, the switch is left and a frame is saved. No field after
                // expiration is stored until the strand resumes.
                if (strand.isYielded()) {
                    break;
                }
                String message8 = "time";
                String message7 = "timeStamp";
                MapValue<String, Object> for$obj$4 = for$call$result0;
                String for$field$key$20 = message8;
                MapValue<String, Object> $payloadMap$clone37 = self;
                String for$map$key$14 = message7;
                // timeStamp is the "time" entry of the returned map, converted to an int value
                // before it is stored.
                Object $ignore$69 = TypeChecker
                        .anyToInt(for$obj$4.get(for$field$key$20));
                MapUtils.handleMapStore($payloadMap$clone37, for$map$key$14,
                                        $ignore$69);
                String message6 = "priority";
                String for$map$key$13 = message6;
                priority0 = 0;
                $payloadMap$clone1 = self;
                priorityKey0 = for$map$key$13;
                MapUtils.handleMapStore($payloadMap$clone1, priorityKey0,
                                        priority0);
                String message5 = "durable";
                MapValue<String, Object> $payloadMap$clone25 = self;
                String for$map$key$8 = message5;
                // durable defaults to true. This is the only flag here that starts true.
                boolean $ignore$63 = true;
                MapUtils.handleMapStore($payloadMap$clone25, for$map$key$8, $ignore$63);
                String message4 = "routingType";
                MapValue<String, Object> $payloadMap$clone18 = self;
                String for$map$key$6 = message4;
                Object $ignore$61 = null;
                MapUtils.handleMapStore($payloadMap$clone18, for$map$key$6, $ignore$61);
                String message3 = "groupId";
                MapValue<String, Object> $payloadMap$clone16 = self;
                String for$map$key$5 = message3;
                Object $ignore$60 = null;
                MapUtils.handleMapStore($payloadMap$clone16, for$map$key$5, $ignore$60);
                String message2 = "groupSequence";
                MapValue<String, Object> $payloadMap$clone14 = self;
                String for$map$key$4 = message2;
                long $ignore$58 = 0L;
                MapUtils.handleMapStore($payloadMap$clone14, for$map$key$4, $ignore$58);
                String message1 = "correlationId";
                MapValue<String, Object> $payloadMap$clone12 = self;
                String for$map$key$3 = message1;
                Object $ignore$56 = null;
                MapUtils.handleMapStore($payloadMap$clone12, for$map$key$3, $ignore$56);
                String message0 = "replyTo";
                MapValue<String, Object> $payloadMap$clone10 = self;
                String for$map$key$2 = message0;
                Object $ignore$54 = null;
                MapUtils.handleMapStore($payloadMap$clone10, for$map$key$2, $ignore$54);
                // Normal completion returns before the frame-saving code, so no frame is left on
                // the strand.
                return;
            // States 2 to 7 have no work in this routine and return without writing to self.
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return;
            // Any other state breaks out and reaches the frame-saving code below.
            default:
                break;
        }
        // suspended: keep the locals so the strand can resume here
        MessageConfiguration__init_Frame payload = new MessageConfiguration__init_Frame();
        payload.$_self = self;
        payload._2 = expiration0;
        payload._3 = $payloadMap$clone0;
        payload._4 = expirationKey0;
        payload._5 = timeStamp0;
        payload._6 = for$call$result0;
        payload._7 = for$call$resultKey0;
        payload._8 = time0;
        payload._9 = timeKey0;
        payload._10 = priority0;
        payload._11 = $payloadMap$clone1;
        payload._12 = priorityKey0;
        payload._13 = durable0;
        payload._14 = $payloadMap$clone2;
        payload._15 = durableKey0;
        payload._16 = $payloadMap$clone3;
        payload._17 = enum0;
        payload._18 = $payloadMap$clone4;
        payload._19 = routingTypeKey0;
        payload._20 = groupId0;
        payload._21 = enum1;
        payload._22 = $payloadMap$clone5;
        payload._23 = groupIdKey0;
        payload._24 = groupSequence0;
        payload._25 = $payloadMap$clone6;
        payload._26 = groupSequenceKey0;
        payload._27 = correlationId0;
        payload._28 = enum2;
        payload._29 = $payloadMap$clone7;
        payload._30 = correlationIdKey0;
        payload._31 = replyTo0;
        payload._32 = enum3;
        payload._33 = $payloadMap$clone8;
        payload._34 = replyToKey0;
        payload._35 = $ignore$;
        // The saved state picks the case a resumed run re-enters. After a yield in currentTime it
        // is 1.
        payload.state = state;
        // Pushes the frame onto the strand's stack. The restore block at the top pops it with the
        // matching decrement.
        strand.frames[strand.resumeIndex++] = payload;
    }

    /**
     * Init runs on a strand owned by a new scheduler, not the caller's. Nothing here resumes that
     * strand, so fields after expiration are set only if currentTime returns without yielding.
     */
    public MessageConfiguration(BType type) {
        super(type);

        Scheduler scheduler = new Scheduler(4, false);
        Strand strand = new Strand(scheduler);
        $init(strand, this);
    }

    /**
     * Static entry point that delegates to the init routine with the given strand and map.
     */
    public static void $init(Strand $strand$, MapValue $map$object) {
        MessageConfiguration.MessageConfiguration__init_($strand$, $map$object);
    }
}
