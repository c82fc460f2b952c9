/*
 * Builds annotation maps on a Ballerina strand in pairs of an inner builder and a wrapper. Each
 * inner builder ($annot_func$2, 5, 7, 8 and 10) returns a one-entry map that sets
 * "ballerina/lang.annotations:tainted" (5 and 7) or "ballerina/lang.annotations:untainted" (2, 8
 * and 10) to true. Each wrapper turns one inner builder into an FPValue through its $lambda$
 * adapter, applies it on the same strand and stores the returned map under one key. $annot_func$3
 * uses "$param$.value" with 2, $annot_func$4 and $annot_func$6 use "$returns$" with 5 and 7,
 * $annot_func$9 uses "$param$.ch" with 8, and $annot_func$11 uses "$param$.data" with 10. Every
 * method treats the strand's frame array as a stack indexed by resumeIndex, for both suspension
 * and resume.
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

public class message {

    /**
     * Called by $annot_func$3 through its FPValue. On a fresh call it returns
     * {"ballerina/lang.annotations:untainted": true}.
     */
    public static MapValue $annot_func$2(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);

        // Cancellation is checked first, so a cancelled strand neither pops a frame nor builds a
        // map.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String key = null;
        Object value = null;
        boolean flag = false;
        int state = 0;

        // Resume from a saved frame; the map itself is not restored
        if (strand.resumeIndex > 0) {
            // The pre-decrement pops the top frame. The cast requires that frame to be of this
            // method's frame type, so frames must come off in the reverse of the order they were
            // pushed.
            $annot_func$2Frame frame = ($annot_func$2Frame) strand.frames[--strand.resumeIndex];
            key = frame._2;
            value = frame._3;
            flag = frame._4;
            state = frame.state;
        }

        MapValue map = null;

        switch (state) {
            case 0:
                map = new MapValueImpl(new BMapType(BTypes.typeAny));

                // Stores the boxed Boolean true, which the map<any> type built above admits.
                MapUtils.handleMapStore(map, "ballerina/lang.annotations:untainted", true);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                {
                    // Reached only for a state outside 0 to 5. The frame records the current
                    // locals and state for a later call to pop.
                    $annot_func$2Frame frame = new $annot_func$2Frame();
                    frame._0 = map;
                    frame._2 = key;
                    frame._3 = value;
                    frame._4 = flag;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return map;
                }
        }

        return map;
    }

    /**
     * Returns a map that binds "$param$.value" to the map that $annot_func$2 builds.
     */
    public static MapValue $annot_func$3(Strand strand) {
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
            $annot_func$3Frame frame = ($annot_func$3Frame) strand.frames[--strand.resumeIndex];
            key = frame._2;
            function = frame._3;
            result = frame._4;
            state = frame.state;
        }

        MapValue map = null;

        switch (state) {
            case 0:
                // Each fresh call builds a new map, and nothing is cached between calls.
                map = new MapValueImpl(new BMapType(BTypes.typeAny));

                key = "$param$.value";

                // The function type has zero parameters and a map<any> result. The strand still
                // travels inside the args array, which the lambda adapter unpacks.
                function = new FPValue(message::$annot_func$2$lambda$, new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                state = 1;
                // apply runs $annot_func$2 on this same strand, so a yield inside it shows up here
                // through strand.isYielded().
                result = (MapValue) function.apply(new Object[]{strand});

                if (strand.isYielded()) {
                    break;
                }

                // Example: this stores {"$param$.value": {"ballerina/lang.annotations:untainted":
                // true}}, one entry in the new map.
                MapUtils.handleMapStore(map, key, result);
            // States 2 to 7 have nothing left to do and return the map as it stands. A successful
            // store also falls through to this return.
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
        $annot_func$3Frame frame = new $annot_func$3Frame();
        frame._0 = map;
        frame._2 = key;
        frame._3 = function;
        frame._4 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return map;
    }

    /**
     * Called by $annot_func$4. On a fresh call it builds {"ballerina/lang.annotations:tainted":
     * true}.
     */
    public static MapValue $annot_func$5(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String key = null;
        Object value = null;
        boolean flag = false;
        int state = 0;

        // Resume from a saved frame; the map itself is not restored
        if (strand.resumeIndex > 0) {
            $annot_func$5Frame frame = ($annot_func$5Frame) strand.frames[--strand.resumeIndex];
            key = frame._2;
            value = frame._3;
            flag = frame._4;
            state = frame.state;
        }

        MapValue map = null;

        // Without a saved frame, state stays 0, so every first call takes the building path.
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
                    $annot_func$5Frame frame = new $annot_func$5Frame();
                    frame._0 = map;
                    frame._2 = key;
                    frame._3 = value;
                    frame._4 = flag;
                    frame.state = state;
                    // resumeIndex grows by one for each saved frame, so the strand's frames array
                    // must have room at that index.
                    strand.frames[strand.resumeIndex++] = frame;
                    return map;
                }
        }

        return map;
    }

    /**
     * On a fresh call that does not yield, returns {"$returns$":
     * {"ballerina/lang.annotations:tainted": true}}, built from $annot_func$5.
     */
    public static MapValue $annot_func$4(Strand strand) {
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
            // Restores key, function and result saved at suspension, so case 1 can re-apply the
            // same FPValue.
            $annot_func$4Frame frame = ($annot_func$4Frame) strand.frames[--strand.resumeIndex];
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

                function = new FPValue(message::$annot_func$5$lambda$, new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                // Recording state 1 before apply means a frame saved after a yield resumes at this
                // call, skipping the key and function setup.
                state = 1;
                result = (MapValue) function.apply(new Object[]{strand});

                // On a yield the store is skipped, so the map returned from this call has no
                // "$returns$" entry.
                if (strand.isYielded()) {
                    break;
                }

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
        $annot_func$4Frame frame = new $annot_func$4Frame();
        frame._0 = map;
        frame._2 = key;
        frame._3 = function;
        frame._4 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return map;
    }

    /**
     * Called by $annot_func$6. Same shape as $annot_func$5, producing
     * {"ballerina/lang.annotations:tainted": true}.
     */
    public static MapValue $annot_func$7(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String key = null;
        Object value = null;
        boolean flag = false;
        int state = 0;

        // Resume from a saved frame; the map itself is not restored
        if (strand.resumeIndex > 0) {
            $annot_func$7Frame frame = ($annot_func$7Frame) strand.frames[--strand.resumeIndex];
            key = frame._2;
            value = frame._3;
            flag = frame._4;
            state = frame.state;
        }

        MapValue map = null;

        // Cases 1 to 5 only break, so a resumed call in those states returns without building
        // anything.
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
                    // Pushing the frame and returning leaves it on the stack for the resume branch
                    // of a later call to pop.
                    $annot_func$7Frame frame = new $annot_func$7Frame();
                    frame._0 = map;
                    frame._2 = key;
                    frame._3 = value;
                    frame._4 = flag;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return map;
                }
        }

        return map;
    }

    /**
     * A second "$returns$" wrapper, matching $annot_func$4 except that it calls $annot_func$7.
     */
    public static MapValue $annot_func$6(Strand strand) {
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
            $annot_func$6Frame frame = ($annot_func$6Frame) strand.frames[--strand.resumeIndex];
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

                // The method reference goes through $annot_func$7$lambda$, which adapts the
                // Object[] argument array to the Strand parameter.
                function = new FPValue(message::$annot_func$7$lambda$, new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                state = 1;
                result = (MapValue) function.apply(new Object[]{strand});

                if (strand.isYielded()) {
                    break;
                }

                // The map was created empty in case 0, so after this store it holds exactly one
                // entry.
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
        $annot_func$6Frame frame = new $annot_func$6Frame();
        frame._0 = map;
        frame._2 = key;
        frame._3 = function;
        frame._4 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return map;
    }

    /**
     * Called by $annot_func$9. Builds {"ballerina/lang.annotations:untainted": true}.
     */
    public static MapValue $annot_func$8(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);

        // This throws rather than returning, so a wrapper's apply call sees an exception instead
        // of a map.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String key = null;
        Object value = null;
        boolean flag = false;
        int state = 0;

        // Resume from a saved frame; the map itself is not restored
        if (strand.resumeIndex > 0) {
            $annot_func$8Frame frame = ($annot_func$8Frame) strand.frames[--strand.resumeIndex];
            key = frame._2;
            value = frame._3;
            flag = frame._4;
            state = frame.state;
        }

        MapValue map = null;

        switch (state) {
            case 0:
                map = new MapValueImpl(new BMapType(BTypes.typeAny));

                // The key is the fully qualified annotation name, and the value true is all the
                // entry carries.
                MapUtils.handleMapStore(map, "ballerina/lang.annotations:untainted", true);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                {
                    $annot_func$8Frame frame = new $annot_func$8Frame();
                    frame._0 = map;
                    frame._2 = key;
                    frame._3 = value;
                    frame._4 = flag;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return map;
                }
        }

        return map;
    }

    /**
     * Builds the "$param$.ch" entry from the map that $annot_func$8 returns.
     */
    public static MapValue $annot_func$9(Strand strand) {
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
            $annot_func$9Frame frame = ($annot_func$9Frame) strand.frames[--strand.resumeIndex];
            key = frame._2;
            function = frame._3;
            result = frame._4;
            state = frame.state;
        }

        MapValue map = null;

        switch (state) {
            case 0:
                map = new MapValueImpl(new BMapType(BTypes.typeAny));

                // Example: a fresh call that does not yield returns {"$param$.ch":
                // {"ballerina/lang.annotations:untainted": true}}.
                key = "$param$.ch";

                function = new FPValue(message::$annot_func$8$lambda$, new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                state = 1;
                result = (MapValue) function.apply(new Object[]{strand});

                // isYielded is checked right after apply and before result is used as an entry
                // value.
                if (strand.isYielded()) {
                    break;
                }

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
        $annot_func$9Frame frame = new $annot_func$9Frame();
        frame._0 = map;
        frame._2 = key;
        frame._3 = function;
        frame._4 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return map;
    }

    /**
     * Called by $annot_func$11. Returns {"ballerina/lang.annotations:untainted": true} on a fresh
     * call.
     */
    public static MapValue $annot_func$10(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String key = null;
        Object value = null;
        boolean flag = false;
        int state = 0;

        // Resume from a saved frame; the map itself is not restored
        if (strand.resumeIndex > 0) {
            // A positive resumeIndex means frames are pending, and this call takes exactly one of
            // them.
            $annot_func$10Frame frame = ($annot_func$10Frame) strand.frames[--strand.resumeIndex];
            key = frame._2;
            value = frame._3;
            flag = frame._4;
            state = frame.state;
        }

        MapValue map = null;

        switch (state) {
            case 0:
                map = new MapValueImpl(new BMapType(BTypes.typeAny));

                MapUtils.handleMapStore(map, "ballerina/lang.annotations:untainted", true);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                {
                    $annot_func$10Frame frame = new $annot_func$10Frame();
                    frame._0 = map;
                    frame._2 = key;
                    frame._3 = value;
                    frame._4 = flag;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return map;
                }
        }

        return map;
    }

    /**
     * Builds the "$param$.data" entry from $annot_func$10's map. A fresh call gives
     * {"$param$.data": {"ballerina/lang.annotations:untainted": true}}.
     */
    public static MapValue $annot_func$11(Strand strand) {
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
            $annot_func$11Frame frame = ($annot_func$11Frame) strand.frames[--strand.resumeIndex];
            key = frame._2;
            function = frame._3;
            result = frame._4;
            state = frame.state;
        }

        MapValue map = null;

        switch (state) {
            case 0:
                map = new MapValueImpl(new BMapType(BTypes.typeAny));

                // Key and function are set only in case 0, so a resume into case 1 depends on the
                // values restored from the frame.
                key = "$param$.data";

                function = new FPValue(message::$annot_func$10$lambda$, new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                state = 1;
                result = (MapValue) function.apply(new Object[]{strand});

                if (strand.isYielded()) {
                    break;
                }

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
        $annot_func$11Frame frame = new $annot_func$11Frame();
        frame._0 = map;
        frame._2 = key;
        frame._3 = function;
        frame._4 = result;
        frame.state = state;
        // The next call's resume branch pops this frame from the same index.
        strand.frames[strand.resumeIndex++] = frame;
        return map;
    }

    /**
     * Adapter for the FPValue in $annot_func$3: it takes args[0] as the Strand and returns
     * $annot_func$2's map as an Object.
     */
    public static Object $annot_func$2$lambda$(Object[] args) {
        return $annot_func$2((Strand) args[0]);
    }

    /**
     * Adapter for $annot_func$4. If args[0] is not a Strand, the cast fails with
     * ClassCastException.
     */
    public static Object $annot_func$5$lambda$(Object[] args) {
        return $annot_func$5((Strand) args[0]);
    }

    /**
     * Adapter for $annot_func$6, which calls $annot_func$7 on the given strand.
     */
    public static Object $annot_func$7$lambda$(Object[] args) {
        return $annot_func$7((Strand) args[0]);
    }

    /**
     * Adapter for $annot_func$9, which calls $annot_func$8 on the given strand.
     */
    public static Object $annot_func$8$lambda$(Object[] args) {
        return $annot_func$8((Strand) args[0]);
    }

    /**
     * Adapter for $annot_func$11, which calls $annot_func$10. Only args[0] is read, and any
     * further entries are ignored.
     */
    public static Object $annot_func$10$lambda$(Object[] args) {
        return $annot_func$10((Strand) args[0]);
    }
}
