/*
 * Fills a map-backed configuration record with default message settings when it is built:
 * expiration 0, a timestamp taken from the current time, priority 0, durable true, group sequence
 * 0, and null for the routing type, group id, correlation id and reply-to. The constructor creates
 * its own Scheduler and Strand and calls $init, which hands off to MessageConfiguration__init_.
 * That method can be resumed. If the time call yields, it packs its locals into a
 * MessageConfiguration__init_Frame and pushes it on strand.frames. On the next call with
 * resumeIndex above zero, it pops that frame and continues from the saved state.
 */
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
 * Extends MapValueImpl, so each setting is a string-keyed entry on the instance itself, and the
 * initializer writes through self rather than through Java fields.
 */
public class MessageConfiguration extends MapValueImpl implements MapValue {
    /**
     * Works as a state machine over state. State 0 stores the expiration and falls into state 1.
     * State 1 fetches the current time and stores every remaining default. States 2 through 7
     * return at once. Any other value only re-saves the frame. To finish after a yield, the caller
     * must call again with the same strand.
     */
    public static void MessageConfiguration__init_(Strand strand,
                                                   MapValue self) {
        // The cancel check comes before any frame is popped or key is stored, so a cancelled
        // strand leaves self and strand.frames as they were.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Every local is declared up front with a neutral default, so the resume block can
        // overwrite it and the save block can copy it whatever path was taken; on a fresh call
        // they all keep these defaults.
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

        // A positive resumeIndex means an earlier call saved a frame on this strand and is being
        // continued.
        if (strand.resumeIndex > 0) {
            // Pre-decrement pairs with the post-increment at the save: with resumeIndex 1, this
            // reads frames[0] and leaves the index at 0.
            MessageConfiguration__init_Frame frame = (MessageConfiguration__init_Frame) strand
                    .frames[--strand.resumeIndex];
            // self is taken from the frame, so a resumed call keeps writing to the record that
            // started the work.
            self = frame.$_self;
            expiration0 = frame._2;
            $payloadMap$clone0 = frame._3;
            expirationKey0 = frame._4;
            timeStamp0 = frame._5;
            for$call$result0 = frame._6;
            for$call$resultKey0 = frame._7;
            time0 = frame._8;
            timeKey0 = frame._9;
            priority0 = frame._10;
            $payloadMap$clone1 = frame._11;
            priorityKey0 = frame._12;
            durable0 = frame._13;
            $payloadMap$clone2 = frame._14;
            durableKey0 = frame._15;
            $payloadMap$clone3 = frame._16;
            enum0 = frame._17;
            $payloadMap$clone4 = frame._18;
            routingTypeKey0 = frame._19;
            groupId0 = frame._20;
            enum1 = frame._21;
            $payloadMap$clone5 = frame._22;
            groupIdKey0 = frame._23;
            groupSequence0 = frame._24;
            $payloadMap$clone6 = frame._25;
            groupSequenceKey0 = frame._26;
            correlationId0 = frame._27;
            enum2 = frame._28;
            $payloadMap$clone7 = frame._29;
            correlationIdKey0 = frame._30;
            replyTo0 = frame._31;
            enum3 = frame._32;
            $payloadMap$clone8 = frame._33;
            replyToKey0 = frame._34;
            $ignore$ = frame._35;
            state = frame.state;
        }
        switch (state) {
            // No break after case 0, so a fresh call runs straight into the time lookup.
            case 0:
                expiration0 = 0L;
                $payloadMap$clone0 = self;
                expirationKey0 = "expiration";
                MapUtils.handleMapStore($payloadMap$clone0, expirationKey0,
                                        expiration0);
            case 1:
                // state is set to 1 before the call, so a yield saves state 1 and the resumed call
                // skips the expiration store rather than repeating it.
                state = 1;
                // On resume, the time map arrives in strand.returnValue instead of from a new
                // call. Clearing the flag means a later pass calls currentTime again.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    for$call$result0 = (MapValue<String, Object>) strand.returnValue;
                } else {
                    for$call$result0 = timelib.currentTime(strand);
                }
                // On a yield, break leaves the switch and reaches the frame save below with state
                // still 1.
                if (strand.isYielded()) {
                    break;
                }
                // Reads the "time" entry of the returned map and converts it with anyToInt, so a
                // map whose "time" is 1500 gives a timeStamp of 1500.
                MapUtils.handleMapStore(self, "timeStamp",
                                        TypeChecker.anyToInt(for$call$result0.get("time")));
                priority0 = 0;
                $payloadMap$clone1 = self;
                priorityKey0 = "priority";
                MapUtils.handleMapStore($payloadMap$clone1, priorityKey0,
                                        priority0);
                // The remaining defaults are written directly; optional fields get null so the
                // keys exist with no value.
                MapUtils.handleMapStore(self, "durable", true);
                MapUtils.handleMapStore(self, "routingType", null);
                MapUtils.handleMapStore(self, "groupId", null);
                MapUtils.handleMapStore(self, "groupSequence", 0L);
                MapUtils.handleMapStore(self, "correlationId", null);
                MapUtils.handleMapStore(self, "replyTo", null);
                // Returning here skips the frame save, so a completed initializer leaves nothing
                // on strand.frames.
                return;
            // These states end the call without storing anything on self.
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return;
            // Any other state falls out of the switch into the save below and is pushed back
            // unchanged.
            default:
                break;
        }
        // suspended: keep the locals so the strand can resume here
        MessageConfiguration__init_Frame frame = new MessageConfiguration__init_Frame();
        // Each local goes back to the slot the resume block reads it from, for example expiration0
        // to _2 and replyToKey0 to _34, so restore and save must change together.
        frame.$_self = self;
        frame._2 = expiration0;
        frame._3 = $payloadMap$clone0;
        frame._4 = expirationKey0;
        frame._5 = timeStamp0;
        frame._6 = for$call$result0;
        frame._7 = for$call$resultKey0;
        frame._8 = time0;
        frame._9 = timeKey0;
        frame._10 = priority0;
        frame._11 = $payloadMap$clone1;
        frame._12 = priorityKey0;
        frame._13 = durable0;
        frame._14 = $payloadMap$clone2;
        frame._15 = durableKey0;
        frame._16 = $payloadMap$clone3;
        frame._17 = enum0;
        frame._18 = $payloadMap$clone4;
        frame._19 = routingTypeKey0;
        frame._20 = groupId0;
        frame._21 = enum1;
        frame._22 = $payloadMap$clone5;
        frame._23 = groupIdKey0;
        frame._24 = groupSequence0;
        frame._25 = $payloadMap$clone6;
        frame._26 = groupSequenceKey0;
        frame._27 = correlationId0;
        frame._28 = enum2;
        frame._29 = $payloadMap$clone7;
        frame._30 = correlationIdKey0;
        frame._31 = replyTo0;
        frame._32 = enum3;
        frame._33 = $payloadMap$clone8;
        frame._34 = replyToKey0;
        frame._35 = $ignore$;
        frame.state = state;
        // Post-increment push: with resumeIndex 0, the frame lands in frames[0] and the index
        // becomes 1, ready for the pop above.
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Each instance gets a fresh Scheduler and Strand and runs the initializer once,
     * synchronously, inside the constructor.
     */
    public MessageConfiguration(BType type) {
        super(type);

        Scheduler scheduler = new Scheduler(4, false);
        Strand strand = new Strand(scheduler);
        $init(strand, this);
    }

    /**
     * Entry point that takes a caller's strand, so the initializer can run, and be called again to
     * resume, on a strand the caller already holds.
     */
    public static void $init(Strand strand, MapValue self) {
        MessageConfiguration.MessageConfiguration__init_(strand, self);
    }
}
