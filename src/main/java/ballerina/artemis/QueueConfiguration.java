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
 * Record value holding queue settings. Building one fills every field with its default.
 */
public class QueueConfiguration extends MapValueImpl implements MapValue {
    /**
     * Stores the defaults: addressName and filter nil, autoCreated and temporary true, routingType
     * "ANYCAST", maxConsumers -1, and durable, purgeOnNoConsumers, exclusive and lastValue false.
     * Nothing here yields, so every field is written in one pass.
     */
    public static void QueueConfiguration__init_(Strand strand,
                                                 MapValue self) {
        // Registers an empty channel list for this call before any field is touched.
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand fails here, before any field is written.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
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

        // A positive resumeIndex means an earlier run suspended. Its frame is popped and every
        // local plus the state is restored. The locals restored here are never read by the cases
        // below.
        if (strand.resumeIndex > 0) {
            QueueConfiguration__init_Frame payload = (QueueConfiguration__init_Frame) strand
                    .frames[--strand.resumeIndex];
            self = payload.$_self;
            addressName0 = payload._2;
            enum0 = payload._3;
            $payloadMap$clone0 = payload._4;
            addressNameKey0 = payload._5;
            autoCreated0 = payload._6;
            $payloadMap$clone1 = payload._7;
            autoCreatedKey0 = payload._8;
            routingType0 = payload._9;
            enum1 = payload._10;
            routingTypeMember0 = payload._11;
            $payloadMap$clone2 = payload._12;
            routingTypeKey0 = payload._13;
            temporary0 = payload._14;
            $payloadMap$clone3 = payload._15;
            temporaryKey0 = payload._16;
            filter0 = payload._17;
            enum2 = payload._18;
            $payloadMap$clone4 = payload._19;
            filterKey0 = payload._20;
            durable0 = payload._21;
            $payloadMap$clone5 = payload._22;
            durableKey0 = payload._23;
            maxConsumers0 = payload._24;
            $payloadMap$clone6 = payload._25;
            maxConsumersKey0 = payload._26;
            purgeOnNoConsumers0 = payload._27;
            $payloadMap$clone7 = payload._28;
            purgeOnNoConsumersKey0 = payload._29;
            exclusive0 = payload._30;
            $payloadMap$clone8 = payload._31;
            exclusiveKey0 = payload._32;
            lastValue0 = payload._33;
            $payloadMap$clone9 = payload._34;
            lastValueKey0 = payload._35;
            $ignore$ = payload._36;
            state = payload.state;
        }
        switch (state) {
            case 0:
                MapUtils.handleMapStore(self, "addressName", null);
                MapUtils.handleMapStore(self, "autoCreated", true);
                // routingType is stored only after a cast to a finite type whose single member is
                // this same string. The literal here and the one added to the set must stay
                // identical, or the cast fails during construction.
                String for$anon$routingType$1 = "ANYCAST";
                Set anon$routingType$1 = new LinkedHashSet();
                anon$routingType$1.add("ANYCAST");
                MapUtils.handleMapStore(self, "routingType",
                        TypeChecker.checkCast(for$anon$routingType$1,
                                new BFiniteType("$anonType$1", anon$routingType$1)));
                MapUtils.handleMapStore(self, "temporary", true);
                MapUtils.handleMapStore(self, "filter", null);
                MapUtils.handleMapStore(self, "durable", false);
                // The literal is written -1L so the map holds a Long, matching the long
                // maxConsumers slot. A plain -1 would box to Integer.
                MapUtils.handleMapStore(self, "maxConsumers", -1L);
                MapUtils.handleMapStore(self, "purgeOnNoConsumers", false);
                MapUtils.handleMapStore(self, "exclusive", false);
                MapUtils.handleMapStore(self, "lastValue", false);
            // Case 0 falls through to here. States 1 to 5 end normally without saving a frame.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                // unknown state: keep the locals for a later resume
                QueueConfiguration__init_Frame payload = new QueueConfiguration__init_Frame();
                payload.$_self = self;
                payload._2 = addressName0;
                payload._3 = enum0;
                payload._4 = $payloadMap$clone0;
                payload._5 = addressNameKey0;
                payload._6 = autoCreated0;
                payload._7 = $payloadMap$clone1;
                payload._8 = autoCreatedKey0;
                payload._9 = routingType0;
                payload._10 = enum1;
                payload._11 = routingTypeMember0;
                payload._12 = $payloadMap$clone2;
                payload._13 = routingTypeKey0;
                payload._14 = temporary0;
                payload._15 = $payloadMap$clone3;
                payload._16 = temporaryKey0;
                payload._17 = filter0;
                payload._18 = enum2;
                payload._19 = $payloadMap$clone4;
                payload._20 = filterKey0;
                payload._21 = durable0;
                payload._22 = $payloadMap$clone5;
                payload._23 = durableKey0;
                payload._24 = maxConsumers0;
                payload._25 = $payloadMap$clone6;
                payload._26 = maxConsumersKey0;
                payload._27 = purgeOnNoConsumers0;
                payload._28 = $payloadMap$clone7;
                payload._29 = purgeOnNoConsumersKey0;
                payload._30 = exclusive0;
                payload._31 = $payloadMap$clone8;
                payload._32 = exclusiveKey0;
                payload._33 = lastValue0;
                payload._34 = $payloadMap$clone9;
                payload._35 = lastValueKey0;
                payload._36 = $ignore$;
                // The saved state is the one that reached the default case.
                payload.state = state;
                // Pushes the frame. The restore block at the top pops it with the matching
                // decrement.
                strand.frames[strand.resumeIndex++] = payload;
                return;
        }

    }

    /**
     * Init runs on a strand owned by a new scheduler. Since the routine never yields from state 0,
     * all defaults are set when the constructor returns.
     */
    public QueueConfiguration(BType type) {
        super(type);

        Scheduler scheduler = new Scheduler(4, false);
        Strand strand = new Strand(scheduler);
        $init(strand, this);
    }

    /**
     * Static entry point that delegates to the init routine with the given strand and map.
     */
    public static void $init(Strand $strand$, MapValue $map$object) {
        QueueConfiguration.QueueConfiguration__init_($strand$, $map$object);
    }
}
