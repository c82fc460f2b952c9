/*
 * Sets default queue settings on a map-backed record when it is built: no address name or filter,
 * auto-created and temporary on, routing type ANYCAST, durable, purge-on-no-consumers, exclusive
 * and last-value off, and maxConsumers -1. The constructor builds its own Scheduler and Strand and
 * calls $init, which runs QueueConfiguration__init_. That method has the same resume shape as
 * MessageConfiguration's initializer: it restores locals from a QueueConfiguration__init_Frame
 * when strand.resumeIndex is above zero. State 0, however, does every store in one pass with no
 * call that can yield.
 */
package ballerina.artemis;

import java.util.LinkedHashSet;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Settings live as string-keyed map entries on the instance, written through
 * MapUtils.handleMapStore.
 */
public class QueueConfiguration extends MapValueImpl implements MapValue {
    /**
     * A fresh call runs state 0 and returns without saving a frame. Only a popped frame with a
     * state outside 0 through 5 reaches the save branch.
     */
    public static void QueueConfiguration__init_(Strand strand,
                                                 MapValue self) {
        // Throws before touching strand.frames or self, so a cancelled strand keeps any saved
        // frame in place.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Locals start at neutral defaults so the restore and save blocks can copy them whichever
        // path ran.
        Object addressName0 = null;
        Object enum0 = null;
        MapValue<String, Object> $payloadMap$clone0 = null;
        String addressNameKey0 = null;
        boolean autoCreated0 = false;
        MapValue<String, Object> $payloadMap$clone1 = null;
        String autoCreatedKey0 = null;
        Object routingType0 = null;
        Object enum1 = null;
        String routingTypeMember0 = null;
        MapValue<String, Object> $payloadMap$clone2 = null;
        String routingTypeKey0 = null;
        boolean temporary0 = false;
        MapValue<String, Object> $payloadMap$clone3 = null;
        String temporaryKey0 = null;
        Object filter0 = null;
        Object enum2 = null;
        MapValue<String, Object> $payloadMap$clone4 = null;
        String filterKey0 = null;
        boolean durable0 = false;
        MapValue<String, Object> $payloadMap$clone5 = null;
        String durableKey0 = null;
        long maxConsumers0 = 0L;
        MapValue<String, Object> $payloadMap$clone6 = null;
        String maxConsumersKey0 = null;
        boolean purgeOnNoConsumers0 = false;
        MapValue<String, Object> $payloadMap$clone7 = null;
        String purgeOnNoConsumersKey0 = null;
        boolean exclusive0 = false;
        MapValue<String, Object> $payloadMap$clone8 = null;
        String exclusiveKey0 = null;
        boolean lastValue0 = false;
        MapValue<String, Object> $payloadMap$clone9 = null;
        String lastValueKey0 = null;
        Object $ignore$ = null;
        int state = 0;

        // Pre-decrement pop: resumeIndex 1 reads frames[0] and drops the index to 0, mirroring the
        // post-increment push in the default branch.
        if (strand.resumeIndex > 0) {
            QueueConfiguration__init_Frame frame = (QueueConfiguration__init_Frame) strand
                    .frames[--strand.resumeIndex];
            self = frame.$_self;
            addressName0 = frame._2;
            enum0 = frame._3;
            $payloadMap$clone0 = frame._4;
            addressNameKey0 = frame._5;
            autoCreated0 = frame._6;
            $payloadMap$clone1 = frame._7;
            autoCreatedKey0 = frame._8;
            routingType0 = frame._9;
            enum1 = frame._10;
            routingTypeMember0 = frame._11;
            $payloadMap$clone2 = frame._12;
            routingTypeKey0 = frame._13;
            temporary0 = frame._14;
            $payloadMap$clone3 = frame._15;
            temporaryKey0 = frame._16;
            filter0 = frame._17;
            enum2 = frame._18;
            $payloadMap$clone4 = frame._19;
            filterKey0 = frame._20;
            durable0 = frame._21;
            $payloadMap$clone5 = frame._22;
            durableKey0 = frame._23;
            maxConsumers0 = frame._24;
            $payloadMap$clone6 = frame._25;
            maxConsumersKey0 = frame._26;
            purgeOnNoConsumers0 = frame._27;
            $payloadMap$clone7 = frame._28;
            purgeOnNoConsumersKey0 = frame._29;
            exclusive0 = frame._30;
            $payloadMap$clone8 = frame._31;
            exclusiveKey0 = frame._32;
            lastValue0 = frame._33;
            $payloadMap$clone9 = frame._34;
            lastValueKey0 = frame._35;
            $ignore$ = frame._36;
            state = frame.state;
        }
        // Only state 0 does work; states 1 to 5 do nothing and other values re-save the frame.
        switch (state) {
            case 0:
                MapUtils.handleMapStore(self, "addressName", null);
                MapUtils.handleMapStore(self, "autoCreated", true);
                // The finite type's value set holds just "ANYCAST", so casting that string against
                // it matches. Changing the stored default without adding it to the set would put
                // the value outside the type.
                Set<Object> routingTypes = new LinkedHashSet<>();
                routingTypes.add("ANYCAST");
                // The finite type and its set are rebuilt on every call rather than kept between
                // calls.
                MapUtils.handleMapStore(self, "routingType",
                        TypeChecker.checkCast("ANYCAST", new BFiniteType("$anonType$1", routingTypes)));
                MapUtils.handleMapStore(self, "temporary", true);
                MapUtils.handleMapStore(self, "filter", null);
                MapUtils.handleMapStore(self, "durable", false);
                // Stored as a long literal, like the other integer settings here.
                MapUtils.handleMapStore(self, "maxConsumers", -1L);
                MapUtils.handleMapStore(self, "purgeOnNoConsumers", false);
                MapUtils.handleMapStore(self, "exclusive", false);
                MapUtils.handleMapStore(self, "lastValue", false);
            // Case 0 falls through to this break, which leaves the switch and ends the method with
            // no frame saved.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            // Example: a popped frame with state 9 drops resumeIndex from 1 to 0, then this branch
            // pushes a new frame with state 9 and brings the index back to 1, so the strand ends
            // as it started.
            default:
                // unknown state: keep the locals for a later resume
                QueueConfiguration__init_Frame frame = new QueueConfiguration__init_Frame();
                // Each local goes to the slot the restore block reads it from, for example
                // addressName0 to _2 and lastValueKey0 to _35.
                frame.$_self = self;
                frame._2 = addressName0;
                frame._3 = enum0;
                frame._4 = $payloadMap$clone0;
                frame._5 = addressNameKey0;
                frame._6 = autoCreated0;
                frame._7 = $payloadMap$clone1;
                frame._8 = autoCreatedKey0;
                frame._9 = routingType0;
                frame._10 = enum1;
                frame._11 = routingTypeMember0;
                frame._12 = $payloadMap$clone2;
                frame._13 = routingTypeKey0;
                frame._14 = temporary0;
                frame._15 = $payloadMap$clone3;
                frame._16 = temporaryKey0;
                frame._17 = filter0;
                frame._18 = enum2;
                frame._19 = $payloadMap$clone4;
                frame._20 = filterKey0;
                frame._21 = durable0;
                frame._22 = $payloadMap$clone5;
                frame._23 = durableKey0;
                frame._24 = maxConsumers0;
                frame._25 = $payloadMap$clone6;
                frame._26 = maxConsumersKey0;
                frame._27 = purgeOnNoConsumers0;
                frame._28 = $payloadMap$clone7;
                frame._29 = purgeOnNoConsumersKey0;
                frame._30 = exclusive0;
                frame._31 = $payloadMap$clone8;
                frame._32 = exclusiveKey0;
                frame._33 = lastValue0;
                frame._34 = $payloadMap$clone9;
                frame._35 = lastValueKey0;
                frame._36 = $ignore$;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }

    }

    /**
     * Each instance runs the initializer once on its own new Scheduler and Strand, inside the
     * constructor.
     */
    public QueueConfiguration(BType type) {
        super(type);

        Scheduler scheduler = new Scheduler(4, false);
        Strand strand = new Strand(scheduler);
        $init(strand, this);
    }

    /**
     * Entry point for callers that already hold a strand.
     */
    public static void $init(Strand strand, MapValue self) {
        QueueConfiguration.QueueConfiguration__init_(strand, self);
    }
}
