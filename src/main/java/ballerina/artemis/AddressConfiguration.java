/*
 * A map-backed record whose defaults are filled in when it is built. The constructor calls $init
 * on a new strand, and $init calls AddressConfiguration__init_. That routine stores routingType
 * "ANYCAST", after checking it against a one-value finite type, and stores autoCreated as true.
 * When the strand's resumeIndex is above zero, the routine restores its locals from an
 * AddressConfiguration__init_Frame. For any state its switch does not list, it saves the locals
 * into a new frame and pushes that frame.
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
 * Configuration for an address.
 */
public class AddressConfiguration extends MapValueImpl implements MapValue {

    /**
     * Only state picks a branch. State 0 runs the stores, states 1 to 5 do nothing, and any other
     * value saves the frame and returns.
     */
    public static void AddressConfiguration__init_(Strand $strand, MapValue $self) {
        $strand.updateChannelDetails(new ChannelDetails[0]);
        // A strand flagged as cancelled throws a cancelled-future error before any field is
        // written.
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // These locals are only copied between the frame and the method, never read or changed in
        // between, so a save followed by a restore gives back the same values.
        Object objectA = null;
        Object objectB = null;
        String stringA = null;
        MapValue mapA = null;
        String stringB = null;
        boolean flag = false;
        MapValue mapB = null;
        String stringC = null;
        Object objectC = null;
        int state = 0;
        // Resume from a suspended frame if one is pending
        if ($strand.resumeIndex > 0) {
            AddressConfiguration__init_Frame frame =
                    (AddressConfiguration__init_Frame) $strand.frames[--$strand.resumeIndex];
            $self = frame.$_self;
            objectA = frame._2;
            objectB = frame._3;
            stringA = frame._4;
            mapA = frame._5;
            stringB = frame._6;
            flag = frame._7;
            mapB = frame._8;
            stringC = frame._9;
            objectC = frame._10;
            state = frame.state;
        }
        // resumeValue is never assigned after this line, so the _1 of a pushed frame is always
        // null.
        Object resumeValue = null;
        switch (state) {
            case 0: {
                // The checkCast tests "ANYCAST" against a finite type whose LinkedHashSet holds
                // only that same string.
                Set<Object> routingTypes = new LinkedHashSet<>();
                routingTypes.add("ANYCAST");
                MapUtils.handleMapStore($self, "routingType",
                        TypeChecker.checkCast("ANYCAST", new BFiniteType("$anonType$1", routingTypes)));
                MapUtils.handleMapStore($self, "autoCreated", true);
            }
            // Case 0 has no break, so after its two stores it falls through to this empty case and
            // leaves the switch.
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
                AddressConfiguration__init_Frame frame = new AddressConfiguration__init_Frame();
                frame._1 = resumeValue;
                frame.$_self = $self;
                frame._2 = objectA;
                frame._3 = objectB;
                frame._4 = stringA;
                frame._5 = mapA;
                frame._6 = stringB;
                frame._7 = flag;
                frame._8 = mapB;
                frame._9 = stringC;
                frame._10 = objectC;
                frame.state = state;
                // The post-increment stores the frame at the slot the next resume will pop. A full
                // frames array throws ArrayIndexOutOfBoundsException.
                $strand.frames[$strand.resumeIndex++] = frame;
                return;
            }
        }
    }

    /**
     * Every instance runs the initializer on its own new Strand with Scheduler(4, false), so the
     * default stores happen inside the constructor.
     */
    public AddressConfiguration(BType type) {
        super(type);
        $init(new Strand(new Scheduler(4, false)), this);
    }

    /**
     * Static entry that runs the initializer on a strand the caller supplies. It only delegates.
     */
    public static void $init(Strand $strand, MapValue $self) {
        AddressConfiguration__init_($strand, $self);
    }
}
