/*
 * Sends messages to one address through extern code: __init settles a session and an address
 * config, then CreateProducer creates the producer, and send turns its argument into a Message and
 * passes it to ExternSend. The session field links the two: __init writes it, either adopting a
 * Session it was given or building a Connection and a Session from an EndpointConfiguration, and
 * send reads it when it must build a Message. Both methods pause and resume as Connection's do: a
 * yielded callee makes them save their locals and step number in a frame on strand.frames, and
 * re-entry with resumeIndex above zero restores it and repeats the step that yielded.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.observability.ObserveUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.externimpl.producer.Close;
import org.ballerinalang.messaging.artemis.externimpl.producer.CreateProducer;
import org.ballerinalang.messaging.artemis.externimpl.producer.ExternSend;
import org.ballerinalang.messaging.artemis.externimpl.producer.IsClosed;

/**
 * Object value for a producer on an address. Methods are reached by name through call, and session
 * is the only field that get and set accept.
 */
public class Producer extends AbstractObjectValue implements ObjectValue {

    /**
     * Written only by __init through set; send reads it to build a Message, so it must be set
     * before non-Message data is sent.
     */
    ObjectValue session;
    public final BLock $locksession = new BLock();

    /**
     * The provided flags are dropped; the name, the chosen address config and the rate go to the
     * extern.
     */
    public void createProducer(Strand strand, String addressName, boolean addressNameProvided, MapValue addressConfig,
                               boolean addressConfigProvided, long rate, boolean rateProvided) {
        CreateProducer.createProducer(strand, this, addressName, addressConfig, rate);
    }

    /**
     * Its result is what send hands back to the caller.
     */
    public Object externSend(Strand strand, ObjectValue message, boolean messageProvided) {
        return ExternSend.externSend(strand, this, message);
    }

    public boolean isClosed(Strand strand) {
        return IsClosed.isClosed(strand, this);
    }

    /**
     * Unlike Connection.close it returns the extern's result; observation stops on both the normal
     * and the thrown path.
     */
    public Object close(Strand strand) {
        try {
            ObserveUtils.startCallableObservation(strand, "", "close");
            Object o = Close.close(strand, this);
            ObserveUtils.stopObservation(strand);
            return o;
        } catch (Throwable throwable$) {
            ObserveUtils.stopObservation(strand);
            throw throwable$;
        }
    }

    /**
     * Keeps a given Session. From an EndpointConfiguration it opens a connection, secured when the
     * endpoint has a secure socket, and an anonymous session on it with the endpoint's credentials
     * and both auto-commit flags false, as Listener.__init does. Then it creates the producer.
     */
    public void __init(Strand strand, Object data, boolean dataProvided, String addressName, boolean addressNameProvided,
                       Object addressConfig, boolean addressConfigProvided, long rate, boolean rateProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object defaultAddressConfig = null;
        Object nilAddressConfig = null;
        long defaultRate = 0L;
        boolean isSession = false;
        ObjectValue connection = null;
        Object secureSocket = null;
        ObjectValue newSession = null;
        MapValue endpointConfig = null;
        String url = null;
        boolean isSecure = false;
        MapValue connectionConfig = null;
        MapValue sessionConfig = null;
        MapValue producerAddressConfig = null;
        ObjectValue self = null;
        int state = 0;
        // Restores arguments, defaults and locals from this method's own frame when resuming.
        if (strand.resumeIndex > 0) {
            Producer___initFrame frame = (Producer___initFrame) strand.frames[--strand.resumeIndex];
            data = frame._2;
            dataProvided = frame._syn0;
            addressName = frame._3;
            addressNameProvided = frame._syn1;
            addressConfig = frame._4;
            addressConfigProvided = frame._syn2;
            rate = frame._7;
            rateProvided = frame._syn3;
            defaultAddressConfig = frame._5;
            nilAddressConfig = frame._6;
            defaultRate = frame._8;
            isSession = frame._9;
            connection = frame._11;
            secureSocket = frame._12;
            newSession = frame._13;
            url = frame._14;
            self = frame._15;
            endpointConfig = frame._18;
            isSecure = frame._21;
            connectionConfig = frame._26;
            sessionConfig = frame._29;
            producerAddressConfig = frame._31;
            state = frame.state;
        }
        // The address config defaults to nil and the rate to -1 when they are not given.
        if (!addressConfigProvided) {
            nilAddressConfig = null;
            defaultAddressConfig = nilAddressConfig;
            addressConfig = defaultAddressConfig;
        }
        // When no rate is given it becomes -1, passed on as is to createProducer.
        if (!rateProvided) {
            defaultRate = -1L;
            rate = defaultRate;
        }
        // continue re-runs the switch with a new state; this is how a given Session jumps straight
        // to the address-config step.
        stateLoop:
        while (true) {
            switch (state) {
                case 0:
                    self = this;
                    // data is either a Session or an EndpointConfiguration; anything that is not a
                    // Session is cast as the latter.
                    isSession = TypeChecker.checkIsType(data, ___init.$type$Session);
                    if (isSession) {
                        self.set("session", data);
                        // State 8 skips the connection and session setup, so no Connection is
                        // created.
                        state = 8;
                        continue;
                    }
                    endpointConfig = (MapValue) data;
                    secureSocket = endpointConfig.get("secureSocket");
                    isSecure = TypeChecker.checkIsType(secureSocket, ___init.$type$SecureSocket);
                    // Created once on the first pass; a resume gets it back from the frame instead
                    // of making another.
                    connection = new Connection((BObjectType) ___init.$type$Connection);
                    if (isSecure) {
                        // Only a secure endpoint gets a config, holding just its secureSocket;
                        // otherwise connectionConfig stays null.
                        connectionConfig = new ConnectionConfiguration(___init.$type$ConnectionConfiguration);
                        MapUtils.handleMapStore(connectionConfig, "secureSocket", secureSocket);
                    }
                case 1:
                case 2:
                    // States 1 and 2 share this step; the state is set before parseUrl so a yield
                    // there repeats it.
                    state = 2;
                    url = artemis_commons.parseUrl(strand, endpointConfig, true);
                    if (strand.isYielded()) {
                        break stateLoop;
                    }
                case 3:
                case 4:
                    // Stored before Connection.__init, whose own frame, if it yields, lies beneath
                    // this one and is popped when the call repeats.
                    state = 4;
                    // A plain connection gets no configuration, so Connection.__init applies its
                    // own default.
                    connection.call(strand, "__init", new Object[]{url, true, connectionConfig, isSecure});
                    if (strand.isYielded()) {
                        break stateLoop;
                    }
                    // The session is built only once the connection finished; it takes the
                    // endpoint's username and password and has both auto-commit flags off.
                    newSession = new Session((BObjectType) ___init.$type$Session);
                    sessionConfig = new SessionConfiguration(___init.$type$SessionConfiguration);
                    MapUtils.handleMapStore(sessionConfig, "username", endpointConfig.get("username"));
                    MapUtils.handleMapStore(sessionConfig, "password", endpointConfig.get("password"));
                    MapUtils.handleMapStore(sessionConfig, "autoCommitSends", false);
                    MapUtils.handleMapStore(sessionConfig, "autoCommitAcks", false);
                case 5:
                case 6:
                    // A yield in Session.__init resumes here with the same connection and
                    // sessionConfig from the frame.
                    state = 6;
                    newSession.call(strand, "__init", new Object[]{connection, true, sessionConfig, true});
                    if (strand.isYielded()) {
                        break stateLoop;
                    }
                    // Only a session built here is marked anonymousSession; a Session given by the
                    // caller is kept unchanged.
                    self.set("session", newSession);
                    ((ObjectValue) self.get("session")).set("anonymousSession", true);
                case 7:
                case 8:
                    // A nil or any other value that is not an AddressConfiguration is replaced by
                    // a new default AddressConfiguration.
                    producerAddressConfig = TypeChecker.checkIsType(addressConfig, ___init.$type$AddressConfiguration)
                            ? (MapValue) addressConfig : new AddressConfiguration(___init.$type$AddressConfiguration);
                case 9:
                case 10:
                    // After an extern block, call's isBlockedOnExtern branch returns without
                    // calling CreateProducer again.
                    state = 10;
                    self.call(strand, "createProducer", new Object[]{addressName, true, producerAddressConfig, true, rate, true});
                    if (strand.isYielded()) {
                        break stateLoop;
                    }
                    return;
                default:
                    break stateLoop;
            }
        }
        // Reached only on a yield or an unknown state; the frame then sits above any frame the
        // callee pushed.
        Producer___initFrame frame = new Producer___initFrame();
        frame._2 = data;
        frame._syn0 = dataProvided;
        frame._3 = addressName;
        frame._syn1 = addressNameProvided;
        frame._4 = addressConfig;
        frame._syn2 = addressConfigProvided;
        frame._7 = rate;
        frame._syn3 = rateProvided;
        frame._5 = defaultAddressConfig;
        frame._6 = nilAddressConfig;
        frame._8 = defaultRate;
        frame._9 = isSession;
        frame._11 = connection;
        frame._12 = secureSocket;
        frame._13 = newSession;
        frame._14 = url;
        frame._15 = self;
        frame._18 = endpointConfig;
        frame._21 = isSecure;
        frame._26 = connectionConfig;
        frame._29 = sessionConfig;
        frame._31 = producerAddressConfig;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Sends a Message as it is; any other data is first made into a new Message on this producer's
     * session. Returns what externSend returns.
     */
    public Object send(Strand strand, Object data, boolean dataProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue self = null;
        ObjectValue message = null;
        boolean isMessage = false;
        ObjectValue producerSession = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Producer_sendFrame frame = (Producer_sendFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            data = frame._2;
            dataProvided = frame._syn0;
            self = frame._3;
            message = frame._4;
            isMessage = frame._5;
            producerSession = frame._7;
            state = frame.state;
        }
        switch (state) {
            case 0:
                self = this;
                // A Message goes out as it is; other data, such as the example's strings, is
                // wrapped.
                isMessage = TypeChecker.checkIsType(data, ___init.$type$Message);
                if (isMessage) {
                    message = (ObjectValue) data;
                } else {
                    message = new Message((BObjectType) ___init.$type$Message);
                    // The session is read only for wrapping, from the field __init set.
                    producerSession = (ObjectValue) self.get("session");
                }
            case 1:
            case 2:
                // A resume at state 2 repeats Message.__init, and only for wrapped data.
                if (!isMessage) {
                    state = 2;
                    // The Message gets the session and the data; its third argument is nil and
                    // marked not provided.
                    message.call(strand, "__init", new Object[]{producerSession, true, data, true, null, false});
                    if (strand.isYielded()) {
                        break;
                    }
                }
            case 3:
            case 4:
                state = 4;
                // The extern's result is returned unchanged; ArtemisExample's check rethrows it
                // when it is an ErrorValue.
                result = self.call(strand, "externSend", new Object[]{message, true});
                if (strand.isYielded()) {
                    break;
                }
                return result;
            default:
                break;
        }
        Producer_sendFrame frame = new Producer_sendFrame();
        frame._1 = result;
        frame._2 = data;
        frame._syn0 = dataProvided;
        frame._3 = self;
        frame._4 = message;
        frame._5 = isMessage;
        frame._7 = producerSession;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // Null while yielded; the caller checks isYielded first.
        return result;
    }

    public Producer(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object... args) {
        switch (name) {
            case "__init":
                // TypeChecker.anyToInt turns the boxed rate argument into a long, such as the -1L
                // the example passes.
                this.__init(strand, args[0], (boolean) args[1], (String) args[2], (boolean) args[3], args[4],
                        (boolean) args[5], TypeChecker.anyToInt(args[6]), (boolean) args[7]);
                return null;
            case "send":
                return this.send(strand, args[0], (boolean) args[1]);
            case "createProducer":
                // A resumed extern call clears the blocked flag and returns instead of calling
                // CreateProducer again.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                this.createProducer(strand, (String) args[0], (boolean) args[1], (MapValue) args[2], (boolean) args[3],
                        TypeChecker.anyToInt(args[4]), (boolean) args[5]);
                return null;
            case "externSend":
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    // externSend, isClosed and close return the result the strand stored while
                    // blocked.
                    return strand.returnValue;
                }
                return this.externSend(strand, (ObjectValue) args[0], (boolean) args[1]);
            case "isClosed":
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return this.isClosed(strand);
            case "close":
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return this.close(strand);
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public Object get(String fieldName) {
        // session is the only readable field; any other name throws.
        switch (fieldName) {
            case "session":
                return session;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

    @Override
    public void set(String fieldName, Object value) {
        // checkFieldUpdate runs before the assignment, and the value is cast to ObjectValue.
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "session":
                session = (ObjectValue) value;
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }
}
