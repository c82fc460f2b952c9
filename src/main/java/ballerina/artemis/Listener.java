/*
 * Implements a listener object for an Artemis message broker on the Ballerina runtime, built
 * around a single session field. __init fills that field, either with a session passed in or with
 * a new anonymous session built over a Connection opened from an endpoint config map.
 * createAndGetConsumer builds a Consumer over that session. __attach, __start and __stop go
 * through call to createConsumer, start and stop, which hand the listener to extern classes. Any
 * method that takes a Strand can suspend: it pushes its locals and a state number as a frame on
 * the strand's frame stack, then on the next entry pops that frame and jumps back to the call that
 * suspended. call, get and set dispatch by name onto the methods and the one session field, and
 * the methods themselves reach each other through call and get.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.externimpl.consumer.CreateServiceConsumer;
import org.ballerinalang.messaging.artemis.externimpl.consumer.Start;
import org.ballerinalang.messaging.artemis.externimpl.consumer.Stop;

/**
 * Object value whose methods and single field are reached by name through call, get and set; every
 * strand-aware method shares one protocol of a cancel check, then frame restore, a state switch,
 * and a frame save when it suspends.
 */
public class Listener extends AbstractObjectValue implements ObjectValue {

    /**
     * Session that createAndGetConsumer passes to each new Consumer; __init assigns it, and until
     * then it is null, so a consumer created before __init gets a null session.
     */
    ObjectValue session;
    /**
     * Lock instance paired with the session field; it is final, so one lock object exists for the
     * listener's whole life, and no method in this class acquires it.
     */
    public final BLock $locksession = new BLock();

    /**
     * Runs start through call and returns its result. If start suspends the strand, this returns
     * null and a saved frame records state 1, so the caller must enter __start again on the same
     * strand to get the real result.
     */
    public Object __start(Strand strand) {
        // Clears the strand's channel details with an empty array before any work; every
        // strand-aware method here opens with this step.
        strand.updateChannelDetails(new ChannelDetails[0]);
        // The cancel check comes before any frame is popped, so a cancelled strand throws instead
        // of resuming, and its saved frames stay on the stack.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue self = null;
        Object startResult = null;
        int __fiber_state = 0;
        // Restore the saved state when the strand resumes after yielding
        if (strand.resumeIndex > 0) {
            // Frames form a stack. A suspended callee pushes its frame first and this method
            // pushes after it, so this method's frame is on top and is popped here; the callee
            // pops the next one when the call below is repeated.
            Listener___startFrame __frame__ = (Listener___startFrame) strand.frames[--strand.resumeIndex];
            self = __frame__._2;
            startResult = __frame__._3;
            __fiber_state = __frame__.state;
        }
        Object __returnValue = null;
        // State 0 is a fresh entry and falls into state 1, which is also where a resumed entry
        // lands with self already restored; cases 2 to 7 only return the current value.
        switch (__fiber_state) {
            case 0:
                self = this;
            case 1:
                __fiber_state = 1;
                // Goes through call rather than invoking start directly, so a strand that blocked
                // on the extern gets the stored result back instead of running start twice.
                startResult = self.call(strand, "start", new Object[0]);
                // A suspension leaves the switch with state still 1, and the frame save below
                // records it; the null returned in that case is not a final result.
                if (strand.isYielded()) {
                    break;
                }
                __returnValue = startResult;
            case 2:
            case 3:
                return __returnValue;
            case 4:
            case 5:
                return __returnValue;
            case 6:
                return __returnValue;
            case 7:
                return __returnValue;
            default:
                break;
        }
        // Reached when the switch breaks, as after a suspension. It saves self, the partial result
        // and the state, writes the frame at resumeIndex, then increments the index. Example: if
        // the callee's frame already sits in slot 0, so resumeIndex is 1, this frame goes into
        // slot 1 and resumeIndex becomes 2.
        Listener___startFrame __frame__ = new Listener___startFrame();
        __frame__._2 = self;
        __frame__._3 = startResult;
        __frame__.state = __fiber_state;
        strand.frames[strand.resumeIndex++] = __frame__;
        return __returnValue;
    }

    /**
     * Mirrors __start for stop, with the same state numbers, the same frame layout and the same
     * need to re-enter on the same strand after a suspension.
     */
    public Object __stop(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue self = null;
        Object stopResult = null;
        int __fiber_state = 0;
        // The popped frame must come from an earlier __stop suspension; a frame of any other class
        // on top of the stack makes this cast throw ClassCastException.
        if (strand.resumeIndex > 0) {
            Listener___stopFrame __frame__ = (Listener___stopFrame) strand.frames[--strand.resumeIndex];
            self = __frame__._2;
            stopResult = __frame__._3;
            __fiber_state = __frame__.state;
        }
        Object __returnValue = null;
        switch (__fiber_state) {
            case 0:
                self = this;
            case 1:
                __fiber_state = 1;
                // Dispatch through call lets a strand that blocked on the Stop extern receive the
                // stored result on resume instead of stopping twice.
                stopResult = self.call(strand, "stop", new Object[0]);
                if (strand.isYielded()) {
                    break;
                }
                __returnValue = stopResult;
            case 2:
            case 3:
                return __returnValue;
            case 4:
            case 5:
                return __returnValue;
            case 6:
                return __returnValue;
            case 7:
                return __returnValue;
            default:
                break;
        }
        // Saves state 1 with self and the partial result so that a resumed entry repeats the stop
        // call; the index bump keeps the stack order described in __start.
        Listener___stopFrame __frame__ = new Listener___stopFrame();
        __frame__._2 = self;
        __frame__._3 = stopResult;
        __frame__.state = __fiber_state;
        strand.frames[strand.resumeIndex++] = __frame__;
        return __returnValue;
    }

    /**
     * Attaches a service by forwarding it through call to createConsumer, and returns whatever
     * that yields. All parameters, including the provided flags, go into the frame, so a resumed
     * entry works with the values from its first entry.
     */
    public Object __attach(Strand strand, ObjectValue serviceType, boolean serviceTypeProvided, Object name, boolean nameProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object defaultName = null;
        Object nilName = null;
        ObjectValue self = null;
        ObjectValue service = null;
        Object consumerResult = null;
        int __fiber_state = 0;
        if (strand.resumeIndex > 0) {
            // Restoring overwrites the incoming arguments as well as the locals, so on resume the
            // values passed in this time are replaced by those saved at suspension.
            Listener___attachFrame __frame__ = (Listener___attachFrame) strand.frames[--strand.resumeIndex];
            serviceType = __frame__._2;
            serviceTypeProvided = __frame__._syn0;
            name = __frame__._3;
            nameProvided = __frame__._syn1;
            defaultName = __frame__._4;
            nilName = __frame__._5;
            self = __frame__._6;
            service = __frame__._7;
            consumerResult = __frame__._8;
            __fiber_state = __frame__.state;
        }
        Object __returnValue = null;
        // The name defaults to nil when it is not given
        if (!nameProvided) {
            // Runs on every entry, including after a restore, so with nameProvided false the name
            // is nil both before and after a suspension.
            nilName = null;
            defaultName = nilName;
            name = defaultName;
        }
        switch (__fiber_state) {
            case 0:
                self = this;
                // service is captured only on a fresh entry; on resume it comes from the frame,
                // matching the object already handed to createConsumer.
                service = serviceType;
            case 1:
                __fiber_state = 1;
                // The service is always passed with its provided flag set to true, so
                // createConsumer never sees it as omitted.
                consumerResult = self.call(strand, "createConsumer", new Object[]{service, true});
                // On suspension the switch is left with state 1 so that the next entry re-issues
                // the same createConsumer call.
                if (strand.isYielded()) {
                    break;
                }
                __returnValue = consumerResult;
            case 2:
            case 3:
                return __returnValue;
            case 4:
            case 5:
                return __returnValue;
            case 6:
                return __returnValue;
            case 7:
                return __returnValue;
            default:
                break;
        }
        // Saves the arguments, their flags, the defaults and the partial result together with the
        // state, then pushes the frame at resumeIndex.
        Listener___attachFrame __frame__ = new Listener___attachFrame();
        __frame__._2 = serviceType;
        __frame__._syn0 = serviceTypeProvided;
        __frame__._3 = name;
        __frame__._syn1 = nameProvided;
        __frame__._4 = defaultName;
        __frame__._5 = nilName;
        __frame__._6 = self;
        __frame__._7 = service;
        __frame__._8 = consumerResult;
        __frame__.state = __fiber_state;
        strand.frames[strand.resumeIndex++] = __frame__;
        return __returnValue;
    }

    /**
     * Creates a Consumer, initialises it with this listener's session and the given config,
     * autoAck and filter, and returns the consumer, or the error value that its __init returned.
     * If __init suspends, this returns null after saving a frame, and the next entry re-issues
     * __init on the same Consumer object instead of making a new one.
     */
    public Object createAndGetConsumer(Strand strand, MapValue config, boolean configProvided, boolean autoAck, boolean autoAckProvided, Object filter, boolean filterProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean defaultAutoAck = false;
        Object defaultFilter = null;
        Object nilFilter = null;
        ObjectValue consumer = null;
        ObjectValue consumerValue = null;
        Object newConsumer = null;
        Object initResult = null;
        ObjectValue consumerTarget = null;
        ObjectValue listenerSession = null;
        ObjectValue self = null;
        String sessionField = null;
        MapValue consumerConfig = null;
        boolean autoAckArg = false;
        Object filterArg = null;
        Object initCallResult = null;
        Object result = null;
        boolean isError = false;
        Object unusedObject22 = null;
        Object unusedObject23 = null;
        Object unusedObject24 = null;
        Object unusedObject25 = null;
        ObjectValue unusedValue26 = null;
        Object unusedObject27 = null;
        int __fiber_state = 0;
        // Restoring brings back the Consumer built on the first entry, together with the captured
        // session and arguments; without this, a resume would build and initialise a second
        // consumer.
        if (strand.resumeIndex > 0) {
            Listener_createAndGetConsumerFrame __frame__ = (Listener_createAndGetConsumerFrame) strand.frames[--strand.resumeIndex];
            config = __frame__._2;
            configProvided = __frame__._syn0;
            autoAck = __frame__._3;
            autoAckProvided = __frame__._syn1;
            filter = __frame__._5;
            filterProvided = __frame__._syn2;
            defaultAutoAck = __frame__._4;
            defaultFilter = __frame__._6;
            nilFilter = __frame__._7;
            consumer = __frame__._8;
            consumerValue = __frame__._9;
            newConsumer = __frame__._10;
            initResult = __frame__._11;
            consumerTarget = __frame__._12;
            listenerSession = __frame__._13;
            self = __frame__._14;
            sessionField = __frame__._15;
            consumerConfig = __frame__._16;
            autoAckArg = __frame__._17;
            filterArg = __frame__._18;
            initCallResult = __frame__._19;
            result = __frame__._20;
            isError = __frame__._21;
            unusedObject22 = __frame__._22;
            unusedObject23 = __frame__._23;
            unusedObject24 = __frame__._24;
            unusedObject25 = __frame__._25;
            unusedValue26 = __frame__._26;
            unusedObject27 = __frame__._27;
            __fiber_state = __frame__.state;
        }
        Object __returnValue = null;
        // autoAck defaults to true and the filter to nil when they are not given
        if (!autoAckProvided) {
            // Defaults apply after the restore on every entry. Example: with autoAckProvided
            // false, even an autoAck argument of false becomes true before it reaches __init.
            defaultAutoAck = true;
            autoAck = defaultAutoAck;
        }
        if (!filterProvided) {
            nilFilter = null;
            defaultFilter = nilFilter;
            filter = defaultFilter;
        }
        switch (__fiber_state) {
            case 0:
                // The Consumer is built from the type descriptor held by ___init, inside state 0
                // only, so it happens once per logical call even when the call later suspends and
                // resumes.
                newConsumer = new Consumer((BObjectType) ___init.$type$Consumer);
                consumerValue = (ObjectValue) newConsumer;
                consumer = consumerValue;
                consumerTarget = consumer;
                self = this;
                sessionField = "session";
                // Reads the session by name through get and captures it here, so a resumed __init
                // call uses the session seen on the first entry even if the field was reassigned
                // in between.
                listenerSession = (ObjectValue) self.get(sessionField);
                consumerConfig = config;
                autoAckArg = autoAck;
                filterArg = filter;
            case 1:
                __fiber_state = 1;
                // Arguments alternate between a value and its provided flag: session, config,
                // autoAck and filter, each flagged true, so Consumer sees all of them as given,
                // including the autoAck and filter defaulted above.
                initCallResult = consumerTarget.call(strand, "__init", new Object[]{listenerSession, true, consumerConfig, true, autoAckArg, true, filterArg, true});
                if (strand.isYielded()) {
                    break;
                }
                initResult = initCallResult;
                // The type check on the __init result decides what is returned. Example: if __init
                // returns nil, isError is false and the consumer is returned; if it returns an
                // error value, that error is returned and the consumer is dropped.
                isError = TypeChecker.checkIsType(initResult, BTypes.typeError);
            case 2:
            case 3:
                // Cases 2 and 3 can also be entered from a restored frame, with isError and
                // initResult already restored, so the same choice is made without calling __init
                // again.
                if (isError) {
                    result = initResult;
                    __returnValue = result;
                    return __returnValue;
                }
                // Falls through into cases 6 and 7, which return result, here the initialised
                // consumer.
                result = consumer;
            case 6:
            case 7:
                __returnValue = result;
                return __returnValue;
            case 4:
                __returnValue = result;
                return __returnValue;
            case 5:
                __returnValue = result;
                return __returnValue;
            case 8:
                return __returnValue;
            case 9:
                return __returnValue;
            case 10:
            case 11:
                return __returnValue;
            case 12:
                return __returnValue;
            case 13:
                return __returnValue;
            default:
                break;
        }
        // Reached after __init suspends, or on an unknown state. It saves every argument, default
        // and intermediate value with the state, so the resumed entry holds exactly what it needs
        // to repeat the call.
        Listener_createAndGetConsumerFrame __frame__ = new Listener_createAndGetConsumerFrame();
        __frame__._2 = config;
        __frame__._syn0 = configProvided;
        __frame__._3 = autoAck;
        __frame__._syn1 = autoAckProvided;
        __frame__._5 = filter;
        __frame__._syn2 = filterProvided;
        __frame__._4 = defaultAutoAck;
        __frame__._6 = defaultFilter;
        __frame__._7 = nilFilter;
        __frame__._8 = consumer;
        __frame__._9 = consumerValue;
        __frame__._10 = newConsumer;
        __frame__._11 = initResult;
        __frame__._12 = consumerTarget;
        __frame__._13 = listenerSession;
        __frame__._14 = self;
        __frame__._15 = sessionField;
        __frame__._16 = consumerConfig;
        __frame__._17 = autoAckArg;
        __frame__._18 = filterArg;
        __frame__._19 = initCallResult;
        __frame__._20 = result;
        __frame__._21 = isError;
        __frame__._22 = unusedObject22;
        __frame__._23 = unusedObject23;
        __frame__._24 = unusedObject24;
        __frame__._25 = unusedObject25;
        __frame__._26 = unusedValue26;
        __frame__._27 = unusedObject27;
        __frame__.state = __fiber_state;
        strand.frames[strand.resumeIndex++] = __frame__;
        return __returnValue;
    }

    public Object start(Strand strand) {
        // Hands this listener to the Start extern and returns its result unchanged; when that
        // extern blocks, the resume is handled by call and not here.
        return Start.start(strand, this);
    }

    /**
     * serviceTypeProvided is not forwarded. The extern always receives the service object as it is.
     */
    public Object createConsumer(Strand strand, ObjectValue serviceType, boolean serviceTypeProvided) {
        // Delegates to the CreateServiceConsumer extern with this listener and the service object,
        // and returns its result unchanged.
        return CreateServiceConsumer.createConsumer(strand, this, serviceType);
    }

    public Object stop(Strand strand) {
        // Hands this listener to the Stop extern; call returns the stored result when the strand
        // resumes after that extern blocked.
        return Stop.stop(strand, this);
    }

    /**
     * Sets the session field. A Session argument is stored directly. Any other argument is read as
     * an endpoint config map: a Connection is opened to the URL parsed from it, secured when its
     * secureSocket entry is a SecureSocket record. A new Session over that connection then gets
     * the config's username and password, with autoCommitSends and autoCommitAcks both false, and
     * is marked anonymous.
     */
    public void __init(Strand strand, Object sessionOrEndpointConfig, boolean sessionOrEndpointConfigProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean isSession = false;
        Object sessionCandidate = null;
        ObjectValue unusedValue5 = null;
        Object unusedObject6 = null;
        ObjectValue unusedValue7 = null;
        String unusedString8 = null;
        ObjectValue connection = null;
        Object secureSocket = null;
        Object secureSocketValue = null;
        MapValue endpointConfig = null;
        Object endpointConfigObj = null;
        String secureSocketKey = null;
        boolean isSecure = false;
        Object secureSocketCandidate = null;
        ObjectValue secureConnection = null;
        ObjectValue newSecureConnection = null;
        ObjectValue secureConnectionTarget = null;
        MapValue secureEndpointConfig = null;
        Object secureEndpointConfigObj = null;
        String secureUrl = null;
        MapValue connectionConfig = null;
        String connectionSecureSocketKey = null;
        MapValue secureSocketConfig = null;
        Object secureSocketObj = null;
        Object secureInitResult = null;
        ObjectValue secureConnectionResult = null;
        ObjectValue plainConnection = null;
        ObjectValue newPlainConnection = null;
        ObjectValue plainConnectionTarget = null;
        MapValue plainEndpointConfig = null;
        Object plainEndpointConfigObj = null;
        String plainUrl = null;
        Object plainInitResult = null;
        ObjectValue plainConnectionResult = null;
        ObjectValue newSession = null;
        ObjectValue newSessionValue = null;
        ObjectValue sessionTarget = null;
        ObjectValue sessionConnection = null;
        MapValue sessionConfig = null;
        String usernameKey = null;
        Object username = null;
        MapValue usernameConfig = null;
        Object usernameConfigObj = null;
        String usernameField = null;
        String passwordKey = null;
        Object password = null;
        MapValue passwordConfig = null;
        Object passwordConfigObj = null;
        String passwordField = null;
        String autoCommitSendsKey = null;
        boolean autoCommitSends = false;
        String autoCommitAcksKey = null;
        boolean autoCommitAcks = false;
        Object sessionInitResult = null;
        ObjectValue unusedValue57 = null;
        ObjectValue unusedValue58 = null;
        String unusedString59 = null;
        boolean unusedFlag60 = false;
        ObjectValue unusedValue61 = null;
        ObjectValue unusedValue62 = null;
        String unusedString63 = null;
        String unusedString64 = null;
        Object unusedObject65 = null;
        int __fiber_state = 0;
        // Restores all locals, including any Connection and Session objects built before the
        // suspension, so the resumed run finishes initialising those same objects instead of
        // building new ones.
        if (strand.resumeIndex > 0) {
            Listener___initFrame __frame__ = (Listener___initFrame) strand.frames[--strand.resumeIndex];
            sessionOrEndpointConfig = __frame__._2;
            sessionOrEndpointConfigProvided = __frame__._syn0;
            isSession = __frame__._3;
            sessionCandidate = __frame__._4;
            unusedValue5 = __frame__._5;
            unusedObject6 = __frame__._6;
            unusedValue7 = __frame__._7;
            unusedString8 = __frame__._8;
            connection = __frame__._9;
            secureSocket = __frame__._10;
            secureSocketValue = __frame__._11;
            endpointConfig = __frame__._12;
            endpointConfigObj = __frame__._13;
            secureSocketKey = __frame__._14;
            isSecure = __frame__._15;
            secureSocketCandidate = __frame__._16;
            secureConnection = __frame__._17;
            newSecureConnection = __frame__._18;
            secureConnectionTarget = __frame__._19;
            secureEndpointConfig = __frame__._20;
            secureEndpointConfigObj = __frame__._21;
            secureUrl = __frame__._22;
            connectionConfig = __frame__._23;
            connectionSecureSocketKey = __frame__._24;
            secureSocketConfig = __frame__._25;
            secureSocketObj = __frame__._26;
            secureInitResult = __frame__._27;
            secureConnectionResult = __frame__._28;
            plainConnection = __frame__._29;
            newPlainConnection = __frame__._30;
            plainConnectionTarget = __frame__._31;
            plainEndpointConfig = __frame__._32;
            plainEndpointConfigObj = __frame__._33;
            plainUrl = __frame__._34;
            plainInitResult = __frame__._35;
            plainConnectionResult = __frame__._36;
            newSession = __frame__._37;
            newSessionValue = __frame__._38;
            sessionTarget = __frame__._39;
            sessionConnection = __frame__._40;
            sessionConfig = __frame__._41;
            usernameKey = __frame__._42;
            username = __frame__._43;
            usernameConfig = __frame__._44;
            usernameConfigObj = __frame__._45;
            usernameField = __frame__._46;
            passwordKey = __frame__._47;
            password = __frame__._48;
            passwordConfig = __frame__._49;
            passwordConfigObj = __frame__._50;
            passwordField = __frame__._51;
            autoCommitSendsKey = __frame__._52;
            autoCommitSends = __frame__._53;
            autoCommitAcksKey = __frame__._54;
            autoCommitAcks = __frame__._55;
            sessionInitResult = __frame__._56;
            unusedValue57 = __frame__._57;
            unusedValue58 = __frame__._58;
            unusedString59 = __frame__._59;
            unusedFlag60 = __frame__._60;
            unusedValue61 = __frame__._61;
            unusedValue62 = __frame__._62;
            unusedString63 = __frame__._63;
            unusedString64 = __frame__._64;
            unusedObject65 = __frame__._65;
            __fiber_state = __frame__.state;
        }
        // Each labelled block ends just before the step its label leads to, so a break on a label
        // jumps forward past that block. Leaving suspend reaches the frame save, while leaving
        // sessionAssigned or initialized ends the method without saving anything.
        resume22: {
            initialized: {
                resume3: {
                    sessionAssigned: {
                        suspend: {
                            resume21: {
                                resume20: {
                                    resume19: {
                                        resume18: {
                                            connectionReady: {
                                                resume9: {
                                                    resume8: {
                                                        resume11: {
                                                            resume10: {
                                                                // States mark the calls that can suspend: 7 is the
                                                                // secure URL parse, 11 the secure Connection init,
                                                                // 13 the plain URL parse, 17 the plain Connection
                                                                // init and 19 the Session init. On resume the switch
                                                                // jumps straight back to the call that suspended.
                                                                switch (__fiber_state) {
                                                                    case 0:
                                                                        sessionCandidate = sessionOrEndpointConfig;
                                                                        // The branch choices are made once, on a fresh
                                                                        // entry; a resume restores isSession and isSecure
                                                                        // from the frame instead of recomputing them.
                                                                        isSession = TypeChecker.checkIsType(sessionCandidate,
                                                                                ___init.$type$Session);
                                                                    case 1:
                                                                        // An existing session is used as it is
                                                                        if (isSession) {
                                                                            set("session", sessionOrEndpointConfig);
                                                                            // Leaving sessionAssigned ends the method with no
                                                                            // frame saved and without setting the
                                                                            // anonymousSession flag, which is set only on a
                                                                            // session built here.
                                                                            break sessionAssigned;
                                                                        }
                                                                        endpointConfigObj = sessionOrEndpointConfig;
                                                                        // A value that is not a Session is cast to a map, so
                                                                        // a value that is neither throws ClassCastException
                                                                        // here.
                                                                        endpointConfig = (MapValue) endpointConfigObj;
                                                                        secureSocketKey = "secureSocket";
                                                                        // A config with no secureSocket entry, or with one
                                                                        // whose value is not a SecureSocket record, makes
                                                                        // isSecure false and takes the plain path below.
                                                                        secureSocketValue = endpointConfig.get(secureSocketKey);
                                                                        secureSocket = secureSocketValue;
                                                                        secureSocketCandidate = secureSocket;
                                                                        isSecure = TypeChecker.checkIsType(secureSocketCandidate,
                                                                                ___init.$type$SecureSocket);
                                                                    case 4:
                                                                    case 5:
                                                                        if (isSecure) {
                                                                            newSecureConnection = new Connection((BObjectType) ___init.$type$Connection);
                                                                            secureConnection = newSecureConnection;
                                                                            secureConnectionTarget = secureConnection;
                                                                            secureEndpointConfigObj = sessionOrEndpointConfig;
                                                                            secureEndpointConfig = (MapValue) secureEndpointConfigObj;
                                                                            // This plain break leaves the switch and goes to the
                                                                            // secure URL parse after it, which skips the plain
                                                                            // setup that follows.
                                                                            break;
                                                                        }
                                                                        newPlainConnection = new Connection((BObjectType) ___init.$type$Connection);
                                                                        plainConnection = newPlainConnection;
                                                                        plainConnectionTarget = plainConnection;
                                                                        plainEndpointConfigObj = sessionOrEndpointConfig;
                                                                        plainEndpointConfig = (MapValue) plainEndpointConfigObj;
                                                                    // The plain path parses the URL from the whole
                                                                    // endpoint config; state 13 is recorded first, so a
                                                                    // suspension in parseUrl resumes here.
                                                                    case 12:
                                                                    case 13:
                                                                        __fiber_state = 13;
                                                                        plainUrl = artemis_commons.parseUrl(strand, plainEndpointConfig,
                                                                                true);
                                                                        if (strand.isYielded()) {
                                                                            break suspend;
                                                                        }
                                                                        plainInitResult = null;
                                                                    case 16:
                                                                    case 17:
                                                                        __fiber_state = 17;
                                                                        // The plain Connection receives the URL and a null
                                                                        // config flagged as not provided, so it sees the
                                                                        // config as omitted.
                                                                        plainConnectionTarget.call(strand, "__init", new Object[]{plainUrl, true, null, false});
                                                                        if (strand.isYielded()) {
                                                                            break suspend;
                                                                        }
                                                                        plainConnectionResult = plainConnection;
                                                                        connection = plainConnectionResult;
                                                                    case 14:
                                                                    case 15:
                                                                        // The plain path ends here with connection set and
                                                                        // moves on to building the session.
                                                                        break connectionReady;
                                                                    // The cases below only route control: each break on
                                                                    // a label jumps forward past that block, and each
                                                                    // return ends the method without saving a frame.
                                                                    case 2:
                                                                        break sessionAssigned;
                                                                    case 3:
                                                                        break resume3;
                                                                    case 6:
                                                                        break;
                                                                    case 7:
                                                                        break;
                                                                    case 8:
                                                                        break resume8;
                                                                    case 9:
                                                                        break resume9;
                                                                    case 10:
                                                                        break resume10;
                                                                    case 11:
                                                                        break resume11;
                                                                    case 18:
                                                                        break resume18;
                                                                    case 19:
                                                                        break resume19;
                                                                    case 20:
                                                                        break resume20;
                                                                    case 21:
                                                                        break resume21;
                                                                    case 22:
                                                                        break resume22;
                                                                    case 23:
                                                                        return;
                                                                    case 24:
                                                                    case 25:
                                                                        return;
                                                                    case 26:
                                                                        return;
                                                                    case 27:
                                                                        return;
                                                                    default:
                                                                        // An unknown state leaves through suspend, so it is
                                                                        // saved back into a frame unchanged and the method
                                                                        // returns.
                                                                        break suspend;
                                                                }
                                                                // The secure path parses the URL from the same
                                                                // endpoint config map that was cast before the
                                                                // switch.
                                                                __fiber_state = 7;
                                                                secureUrl = artemis_commons.parseUrl(strand, secureEndpointConfig, true);
                                                                if (strand.isYielded()) {
                                                                    break suspend;
                                                                }
                                                                // The connection config holds only the secureSocket
                                                                // record, cast to a map from the value read before
                                                                // the branch.
                                                                connectionConfig = new ConnectionConfiguration(___init.$type$ConnectionConfiguration);
                                                                connectionSecureSocketKey = "secureSocket";
                                                                secureSocketObj = secureSocket;
                                                                secureSocketConfig = (MapValue) secureSocketObj;
                                                                MapUtils.handleMapStore(connectionConfig, connectionSecureSocketKey, secureSocketConfig);
                                                                secureInitResult = null;
                                                            }
                                                        }
                                                        // State 11 is recorded before the call, so a
                                                        // suspension inside the secure Connection init
                                                        // resumes at this same call, with secureUrl and
                                                        // connectionConfig restored.
                                                        __fiber_state = 11;
                                                        // Unlike the plain path, the config here is passed
                                                        // flagged as provided.
                                                        secureConnectionTarget.call(strand, "__init", new Object[]{secureUrl, true, connectionConfig, true});
                                                        if (strand.isYielded()) {
                                                            break suspend;
                                                        }
                                                        secureConnectionResult = secureConnection;
                                                        // From here the secure path leaves the blocks that
                                                        // hold the state-11 code and reaches session
                                                        // creation, the same point the plain path jumps to.
                                                        connection = secureConnectionResult;
                                                    }
                                                }
                                            }
                                            // Create an anonymous session over the new connection
                                            newSessionValue = new Session((BObjectType) ___init.$type$Session);
                                            newSession = newSessionValue;
                                            sessionTarget = newSession;
                                            sessionConnection = connection;
                                            // The username and password are copied into the
                                            // session config as read from the endpoint config map,
                                            // with no checks on them.
                                            sessionConfig = new SessionConfiguration(___init.$type$SessionConfiguration);
                                            usernameKey = "username";
                                            usernameConfigObj = sessionOrEndpointConfig;
                                            usernameConfig = (MapValue) usernameConfigObj;
                                            usernameField = "username";
                                            username = usernameConfig.get(usernameField);
                                            MapUtils.handleMapStore(sessionConfig, usernameKey, username);
                                            passwordKey = "password";
                                            passwordConfigObj = sessionOrEndpointConfig;
                                            passwordConfig = (MapValue) passwordConfigObj;
                                            passwordField = "password";
                                            password = passwordConfig.get(passwordField);
                                            MapUtils.handleMapStore(sessionConfig, passwordKey, password);
                                            autoCommitSendsKey = "autoCommitSends";
                                            // Both commit flags are fixed at false, whatever the
                                            // endpoint config holds.
                                            autoCommitSends = false;
                                            MapUtils.handleMapStore(sessionConfig, autoCommitSendsKey, autoCommitSends);
                                            autoCommitAcksKey = "autoCommitAcks";
                                            autoCommitAcks = false;
                                            MapUtils.handleMapStore(sessionConfig, autoCommitAcksKey, autoCommitAcks);
                                            sessionInitResult = null;
                                        }
                                    }
                                    // State 19 is recorded before the Session init, so a
                                    // suspension resumes at this call with sessionConnection and
                                    // sessionConfig restored; the session field is written only
                                    // once that call has finished.
                                    __fiber_state = 19;
                                    sessionTarget.call(strand, "__init", new Object[]{sessionConnection, true, sessionConfig, true});
                                    if (strand.isYielded()) {
                                        break suspend;
                                    }
                                    set("session", newSession);
                                    ((ObjectValue) get("session")).set("anonymousSession", true);
                                }
                            }
                            // A completed run skips the frame save, so nothing is left on the
                            // strand's frame stack.
                            break initialized;
                        }
                        // Reached only by leaving suspend. It saves every local and the state so
                        // that the next entry can rebuild the exact point of suspension, then
                        // pushes the frame at resumeIndex.
                        Listener___initFrame __frame__ = new Listener___initFrame();
                        __frame__._2 = sessionOrEndpointConfig;
                        __frame__._syn0 = sessionOrEndpointConfigProvided;
                        __frame__._3 = isSession;
                        __frame__._4 = sessionCandidate;
                        __frame__._5 = unusedValue5;
                        __frame__._6 = unusedObject6;
                        __frame__._7 = unusedValue7;
                        __frame__._8 = unusedString8;
                        __frame__._9 = connection;
                        __frame__._10 = secureSocket;
                        __frame__._11 = secureSocketValue;
                        __frame__._12 = endpointConfig;
                        __frame__._13 = endpointConfigObj;
                        __frame__._14 = secureSocketKey;
                        __frame__._15 = isSecure;
                        __frame__._16 = secureSocketCandidate;
                        __frame__._17 = secureConnection;
                        __frame__._18 = newSecureConnection;
                        __frame__._19 = secureConnectionTarget;
                        __frame__._20 = secureEndpointConfig;
                        __frame__._21 = secureEndpointConfigObj;
                        __frame__._22 = secureUrl;
                        __frame__._23 = connectionConfig;
                        __frame__._24 = connectionSecureSocketKey;
                        __frame__._25 = secureSocketConfig;
                        __frame__._26 = secureSocketObj;
                        __frame__._27 = secureInitResult;
                        __frame__._28 = secureConnectionResult;
                        __frame__._29 = plainConnection;
                        __frame__._30 = newPlainConnection;
                        __frame__._31 = plainConnectionTarget;
                        __frame__._32 = plainEndpointConfig;
                        __frame__._33 = plainEndpointConfigObj;
                        __frame__._34 = plainUrl;
                        __frame__._35 = plainInitResult;
                        __frame__._36 = plainConnectionResult;
                        __frame__._37 = newSession;
                        __frame__._38 = newSessionValue;
                        __frame__._39 = sessionTarget;
                        __frame__._40 = sessionConnection;
                        __frame__._41 = sessionConfig;
                        __frame__._42 = usernameKey;
                        __frame__._43 = username;
                        __frame__._44 = usernameConfig;
                        __frame__._45 = usernameConfigObj;
                        __frame__._46 = usernameField;
                        __frame__._47 = passwordKey;
                        __frame__._48 = password;
                        __frame__._49 = passwordConfig;
                        __frame__._50 = passwordConfigObj;
                        __frame__._51 = passwordField;
                        __frame__._52 = autoCommitSendsKey;
                        __frame__._53 = autoCommitSends;
                        __frame__._54 = autoCommitAcksKey;
                        __frame__._55 = autoCommitAcks;
                        __frame__._56 = sessionInitResult;
                        __frame__._57 = unusedValue57;
                        __frame__._58 = unusedValue58;
                        __frame__._59 = unusedString59;
                        __frame__._60 = unusedFlag60;
                        __frame__._61 = unusedValue61;
                        __frame__._62 = unusedValue62;
                        __frame__._63 = unusedString63;
                        __frame__._64 = unusedString64;
                        __frame__._65 = unusedObject65;
                        __frame__.state = __fiber_state;
                        strand.frames[strand.resumeIndex++] = __frame__;
                        return;
                    }
                }
            }
        }
    }

    /**
     * Builds the listener for the given object type; session stays null until __init sets it.
     */
    public Listener(BObjectType type) {
        super(type);
    }

    /**
     * Dispatches by method name, taking arguments from args by position and unboxing the provided
     * flags; a null or non-Boolean value in a flag slot throws, and an unknown name raises
     * BLangRuntimeException.
     */
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "createAndGetConsumer":
                // Argument order is config, its flag, autoAck, its flag, filter, then its flag.
                return createAndGetConsumer(strand, (MapValue) args[0], (Boolean) args[1],
                        (Boolean) args[2], (Boolean) args[3], args[4], (Boolean) args[5]);
            case "__init":
                // __init returns nothing, so call reports null for it.
                __init(strand, args[0], (Boolean) args[1]);
                return null;
            case "__stop":
                return __stop(strand);
            case "__attach":
                return __attach(strand, (ObjectValue) args[0], (Boolean) args[1], args[2],
                        (Boolean) args[3]);
            case "stop":
                // An extern call that blocked returns its stored result on resume
                if (strand.isBlockedOnExtern()) {
                    // The flag is cleared before returning, so the next call of stop runs the
                    // extern again instead of replaying the old result.
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return stop(strand);
            case "start":
                // The same replay rule as stop: a strand blocked on the Start extern gets its
                // stored result back once.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return start(strand);
            case "createConsumer":
                // The same replay rule applies to createConsumer, which __attach relies on when it
                // resumes.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return createConsumer(strand, (ObjectValue) args[0], (Boolean) args[1]);
            case "__start":
                return __start(strand);
            default:
                break;
        }
        // Reached for any name not listed above, including the names of fields.
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String fieldName) {
        // Only session can be read by name; any other name throws, method names included.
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
        // The inherited field-update check runs before the name is matched, so it sees every name,
        // even one that this switch then rejects.
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "session":
                // The cast accepts any object value and also null; a value that is not an
                // ObjectValue throws ClassCastException before the field changes.
                session = (ObjectValue) value;
                return;
            default:
                break;
        }
        // Reached for any field name other than session, after the update check has already run.
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
