/*
 * Ballerina object value for a message consumer that keeps one field, session. createConsumer and
 * receive hand their work straight to the extern classes CreateConsumer and Receive. __init stores
 * the session, then calls createConsumer through the name-based call dispatcher. It is written as
 * a resumable state machine: if the strand yields, it pushes a Consumer___initFrame onto
 * strand.frames and returns, and a later run pops that frame and continues from the saved state.
 * call, get and set route by string name and throw BLangRuntimeException for any name they do not
 * know.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.observability.ObserveUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.externimpl.consumer.CreateConsumer;
import org.ballerinalang.messaging.artemis.externimpl.consumer.Receive;

public class Consumer extends AbstractObjectValue implements ObjectValue {

    /**
     * Written only through set("session", ...), which __init calls, and read back through
     * get("session").
     */
    ObjectValue session;

    public final BLock $locksession = new BLock();

    /**
     * The four *Provided flags are not read here. The consumer object itself, the session, the
     * config, autoAck and the filter are passed on, and the extern's result is returned unchanged.
     */
    public Object createConsumer(Strand strand, ObjectValue sessionObj, boolean sessionObjProvided,
                                 MapValue config, boolean configProvided, boolean autoAck, boolean autoAckProvided,
                                 Object filter, boolean filterProvided) {

        return CreateConsumer.createConsumer(strand, this, sessionObj, config, autoAck, filter);
    }

    /**
     * If no timeout was passed, 0L is used instead of the supplied value. For example,
     * receive(strand, 5000, false) hands 0 to Receive.receive.
     */
    public Object receive(Strand strand, long timeoutInMillis, boolean timeoutProvided) {

        try {
            if (!timeoutProvided) {
                timeoutInMillis = 0L;
            }
            // Observation starts before the extern call and stops after it. If the call throws,
            // observation is stopped and the same throwable is rethrown.
            ObserveUtils.startCallableObservation(strand, "", "receive");
            Object o = Receive.receive(strand, this, timeoutInMillis);
            ObserveUtils.stopObservation(strand);
            return o;

        } catch (Throwable e) {
            // Stopping in the catch as well keeps start and stop paired on every path, so an
            // exception from the extern does not leave an observation open on the strand.
            ObserveUtils.stopObservation(strand);
            throw e;
        }
    }

    /**
     * The return is nil on success, or the ErrorValue that createConsumer returned. Each parameter
     * is followed by a flag saying whether the caller supplied it, matching the pairs that call()
     * unpacks.
     */
    public Object __init(Strand strand, ObjectValue sessionObj, boolean sessionObjProvided,
                         MapValue config, boolean configProvided, boolean autoAck, boolean autoAckProvided,
                         Object filter, boolean filterProvided) {
        // No channels are involved, so the strand's channel details are reset to an empty array.
        // The cancel check then stops a cancelled strand before the session field is touched.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue sessionValue = null;
        ObjectValue self = null;
        String fieldName = null;
        Object nilResult = null;
        Object result = null;
        ObjectValue target = null;
        ObjectValue sessionArg = null;
        MapValue configArg = null;
        boolean autoAckArg = false;
        Object filterArg = null;
        Object callResult = null;
        Object unusedObject4 = null;
        Object unusedObject5 = null;
        boolean resultIsNull = false;
        Object unusedObject6 = null;
        Object unusedObject7 = null;
        Object unusedObject8 = null;
        boolean resultIsError = false;
        Object unusedObject9 = null;
        ErrorValue unusedError5 = null;
        ErrorValue unusedError6 = null;
        Object unusedObject10 = null;
        ErrorValue unusedError7 = null;
        Object unusedObject11 = null;
        Object unusedObject12 = null;
        int state = 0;
        // Resume from the frame saved when the strand yielded
        if (strand.resumeIndex > 0) {
            // Pre-decrement pops the frame that the post-increment push below stored. The two
            // index moves must stay paired, or a resume would read the wrong frame.
            Consumer___initFrame frame = (Consumer___initFrame) strand.frames[--strand.resumeIndex];
            sessionObj = frame._2;
            sessionObjProvided = frame._syn0;
            config = frame._3;
            configProvided = frame._syn1;
            autoAck = frame._4;
            autoAckProvided = frame._syn2;
            filter = frame._5;
            filterProvided = frame._syn3;
            sessionValue = frame._6;
            self = frame._7;
            fieldName = frame._8;
            nilResult = frame._9;
            result = frame._10;
            target = frame._11;
            sessionArg = frame._12;
            configArg = frame._13;
            autoAckArg = frame._14;
            filterArg = frame._15;
            callResult = frame._16;
            unusedObject4 = frame._17;
            unusedObject5 = frame._18;
            resultIsNull = frame._19;
            unusedObject6 = frame._20;
            unusedObject7 = frame._21;
            unusedObject8 = frame._22;
            resultIsError = frame._23;
            unusedObject9 = frame._24;
            unusedError5 = frame._25;
            unusedError6 = frame._26;
            unusedObject10 = frame._27;
            unusedError7 = frame._28;
            unusedObject11 = frame._29;
            unusedObject12 = frame._30;
            state = frame.state;
        }
        ErrorValue returnValue = null;
        // Case 0 falls through into case 1 on purpose, so a first run does the setup and then the
        // call. A resumed run has state 1, skips the setup and reissues only the createConsumer
        // call.
        switch (state) {
            case 0:
                sessionValue = sessionObj;
                self = this;
                fieldName = "session";
                // set runs checkFieldUpdate before matching the name, so the session is stored
                // through the same path as any external field write.
                self.set(fieldName, sessionValue);
                target = this;
                sessionArg = sessionObj;
                configArg = config;
                autoAckArg = autoAck;
                filterArg = filter;
            case 1:
                // State is recorded before the call, so that if the strand yields, the saved frame
                // brings the next run back to this call.
                state = 1;
                // Arguments are laid out as value/provided pairs in the order call() casts them:
                // [session, true, config, true, autoAck, true, filter, true]. Every provided flag
                // is true.
                Object[] args = new Object[8];
                args[0] = sessionArg;
                args[1] = true;
                args[2] = configArg;
                args[3] = true;
                args[4] = autoAckArg;
                args[5] = true;
                args[6] = filterArg;
                args[7] = true;
                // On a resumed run, call("createConsumer") sees the strand still marked blocked on
                // the extern, clears that mark and returns strand.returnValue. The extern is not
                // started a second time.
                callResult = target.call(strand, "createConsumer", args);
                if (strand.isYielded()) {
                    // Breaking out of the switch reaches the frame save below, and the method
                    // returns null while the strand waits.
                    break;
                }
                result = callResult;
                // A nil result means the consumer was created, and __init returns nil.
                resultIsNull = TypeChecker.isEqual(result, null);
            case 2:
            case 3:
                if (resultIsNull) {
                    nilResult = result;
                    returnValue = null;
                    return returnValue;
                }
                // When the result is not nil, it is checked against the error type. An error is
                // passed back to the caller as is, and any other value also ends in nil.
                resultIsError = TypeChecker.checkIsType(result, BTypes.typeError);
            case 6:
            case 7:
                if (resultIsError) {
                    returnValue = (ErrorValue) result;
                    return returnValue;
                }
                returnValue = null;
                return returnValue;
            case 4:
            case 5:
                returnValue = null;
                return returnValue;
            case 8:
            case 9:
                return returnValue;
            case 10:
            case 11:
            case 12:
            case 13:
                returnValue = null;
                return returnValue;
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                return returnValue;
            default:
                break;
        }
        // Save the frame so the strand can resume after yielding
        Consumer___initFrame frame = new Consumer___initFrame();
        frame._2 = sessionObj;
        frame._syn0 = sessionObjProvided;
        frame._3 = config;
        frame._syn1 = configProvided;
        frame._4 = autoAck;
        frame._syn2 = autoAckProvided;
        frame._5 = filter;
        frame._syn3 = filterProvided;
        frame._6 = sessionValue;
        frame._7 = self;
        frame._8 = fieldName;
        frame._9 = nilResult;
        frame._10 = result;
        frame._11 = target;
        frame._12 = sessionArg;
        frame._13 = configArg;
        frame._14 = autoAckArg;
        frame._15 = filterArg;
        frame._16 = callResult;
        frame._17 = unusedObject4;
        frame._18 = unusedObject5;
        frame._19 = resultIsNull;
        frame._20 = unusedObject6;
        frame._21 = unusedObject7;
        frame._22 = unusedObject8;
        frame._23 = resultIsError;
        frame._24 = unusedObject9;
        frame._25 = unusedError5;
        frame._26 = unusedError6;
        frame._27 = unusedObject10;
        frame._28 = unusedError7;
        frame._29 = unusedObject11;
        frame._30 = unusedObject12;
        frame.state = state;
        // Post-increment leaves resumeIndex pointing past this frame, which the pre-decrement on
        // resume undoes.
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    public Consumer(BObjectType objectType) {
        super(objectType);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // Arguments come as value/flag pairs. Each (boolean) cast unboxes an Object, so a slot
        // that is not a Boolean throws ClassCastException, and a null slot throws
        // NullPointerException.
        switch (name) {
            case "__init":
                return this.__init(strand,
                                   (ObjectValue) args[0], (boolean) args[1], (MapValue) args[2],
                                   (boolean) args[3], (boolean) args[4],
                                   (boolean) args[5], args[6], (boolean) args[7]);
            case "createConsumer":
                // When the strand was parked on this extern and rescheduled, the extern's result
                // is already in strand.returnValue. Clearing the flag first makes the next
                // dispatch run the method normally.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return this.createConsumer(strand,
                                           (ObjectValue) args[0], (boolean) args[1], (MapValue) args[2],
                                           (boolean) args[3], (boolean) args[4],
                                           (boolean) args[5], args[6], (boolean) args[7]);
            case "receive":
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                // anyToInt turns the Ballerina int argument into the long timeout.
                return this.receive(strand, TypeChecker.anyToInt(args[0]), (boolean) args[1]);
            default:
                break;
        }
        // Reached for any name not matched above, including one that belongs to a field rather
        // than a method.
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String fieldName) {
        // session is the only field, so any other name falls through to the exception.
        switch (fieldName) {
            case "session":
                return session;
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        this.checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "session":
                this.session = (ObjectValue) value;
                return;
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
