/*
 * Wraps a session object whose work is done by static helpers: createSession, isClosed and close
 * forward to CreateSession, IsClosed and Close, and call dispatches to them by name. __init first
 * sets anonymousSession to false and builds a SessionConfiguration filled with defaults. It
 * replaces that configuration with the config argument when the argument has the
 * SessionConfiguration type, and then invokes createSession through call with the connection and
 * the chosen configuration. Like the map initializers in this package, __init restores its locals
 * from a strand frame when resuming and saves them into a Session___initFrame when the strand
 * yields.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.observability.ObserveUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.externimpl.session.Close;
import org.ballerinalang.messaging.artemis.externimpl.session.CreateSession;
import org.ballerinalang.messaging.artemis.externimpl.session.IsClosed;

public class Session extends AbstractObjectValue implements ObjectValue {

    boolean anonymousSession;
    public final BLock $lockanonymousSession = new BLock();

    public void createSession(Strand strand, ObjectValue connection, boolean connectionProvided, MapValue config, boolean configProvided) {
        CreateSession.createSession(strand, this, connection, config);
    }

    public boolean isClosed(Strand strand) {
        return IsClosed.isClosed(strand, this);
    }

    /**
     * Observation is stopped when Close returns, and when it throws, the throwable is then
     * rethrown unchanged.
     */
    public Object close(Strand strand) {
        try {
            ObserveUtils.startCallableObservation(strand, "", "close");
            Object o = Close.close(strand, this);
            ObserveUtils.stopObservation(strand);
            return o;
        } catch (Throwable throwable) {
            ObserveUtils.stopObservation(strand);
            throw throwable;
        }
    }

    /**
     * Chooses the configuration and opens the session; the result of createSession is not kept,
     * and the method either returns once that call completes or saves a frame if the strand yields
     * during it.
     */
    public void __init(Strand strand, ObjectValue connection, boolean connectionProvided, Object config, boolean configProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object defaultConfig = null;
        Object nilConfig = null;
        boolean anonymous = false;
        ObjectValue self = null;
        String fieldName = null;
        MapValue sessionConfig = null;
        MapValue defaultSessionConfig = null;
        boolean isSessionConfig = false;
        Object configToCheck = null;
        MapValue providedConfig = null;
        Object configToCast = null;
        ObjectValue callee = null;
        ObjectValue connectionArg = null;
        MapValue configArg = null;
        Object callResult = null;
        Object unusedResult = null;
        int state = 0;
        // Restore locals when resuming a suspended strand.
        if (strand.resumeIndex > 0) {
            Session___initFrame frame = (Session___initFrame) strand.frames[--strand.resumeIndex];
            connection = frame._2;
            connectionProvided = frame._syn0;
            config = frame._3;
            configProvided = frame._syn1;
            defaultConfig = frame._4;
            nilConfig = frame._5;
            anonymous = frame._6;
            self = frame._7;
            fieldName = frame._8;
            sessionConfig = frame._9;
            defaultSessionConfig = frame._10;
            isSessionConfig = frame._11;
            configToCheck = frame._12;
            providedConfig = frame._13;
            configToCast = frame._14;
            callee = frame._15;
            connectionArg = frame._16;
            configArg = frame._17;
            callResult = frame._18;
            unusedResult = frame._19;
            state = frame.state;
        }

        // The config argument defaults to nil when it is not given.
        if (!configProvided) {
            nilConfig = null;
            defaultConfig = nilConfig;
            config = defaultConfig;
        }
        // Leaving this block by break runs the frame-saving code below; leaving it by return skips
        // that code.
        suspend: {
            // Breaking out of this block skips the argument setup and goes straight to the
            // createSession call, which is how states 4 and 5 resume.
            invoke: {
                switch (state) {
                    case 0:
                        anonymous = false;
                        self = this;
                        fieldName = "anonymousSession";
                        self.set(fieldName, anonymous);
                        // A fresh SessionConfiguration already holds its defaults, because its
                        // constructor runs its own initializer; it stays selected when config is
                        // nil or of another type.
                        defaultSessionConfig = new SessionConfiguration(___init.$type$SessionConfiguration);
                        sessionConfig = defaultSessionConfig;
                        configToCheck = config;
                        // Example: with config omitted, config is nil, this check is false, and
                        // case 1 breaks with the default configuration still selected.
                        isSessionConfig = TypeChecker.checkIsType(configToCheck, ___init.$type$SessionConfiguration);
                    case 1:
                        // This break leaves only the switch, so createSession is still called,
                        // with the default configuration.
                        if (!isSessionConfig) {
                            break;
                        }
                        configToCast = config;
                        providedConfig = (MapValue) configToCast;
                        sessionConfig = providedConfig;
                    case 2:
                    case 3:
                        break;
                    // On resume at state 4 or 5 the callee and arguments come from the restored
                    // frame, and the call is made again.
                    case 4:
                    case 5:
                        break invoke;
                    // States 6 to 11 return at once without calling createSession again.
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                        return;
                    default:
                        break suspend;
                }
                callee = this;
                connectionArg = connection;
                configArg = sessionConfig;
                callResult = null;
            }
            // State 5 is recorded before the call, so a frame saved on yield resumes at the call
            // site through break invoke.
            state = 5;
            // Both provided flags are passed as true, since a connection and a configuration are
            // always supplied at this point.
            callee.call(strand, "createSession", new Object[]{connectionArg, true, configArg, true});
            // A yield inside createSession sends control to the frame save so the strand can come
            // back here later.
            if (strand.isYielded()) {
                break suspend;
            }
            return;
        }
        // Save locals so the strand can resume here.
        Session___initFrame frame = new Session___initFrame();
        frame._2 = connection;
        frame._syn0 = connectionProvided;
        frame._3 = config;
        frame._syn1 = configProvided;
        frame._4 = defaultConfig;
        frame._5 = nilConfig;
        frame._6 = anonymous;
        frame._7 = self;
        frame._8 = fieldName;
        frame._9 = sessionConfig;
        frame._10 = defaultSessionConfig;
        frame._11 = isSessionConfig;
        frame._12 = configToCheck;
        frame._13 = providedConfig;
        frame._14 = configToCast;
        frame._15 = callee;
        frame._16 = connectionArg;
        frame._17 = configArg;
        frame._18 = callResult;
        frame._19 = unusedResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    public Session(BObjectType type) {
        super(type);
    }

    /**
     * Dispatches by method name, and any name not listed throws BLangRuntimeException. For the
     * three helper-backed methods, a strand still flagged as blocked on an extern is taken to be
     * resuming: the flag is cleared and strand.returnValue is returned, or null for createSession,
     * instead of calling the helper again.
     */
    @Override
    public Object call(Strand strand, String name, Object... args) {
        switch (name) {
            case "__init":
                // __init has no blocked-extern check, since it resumes through its own saved
                // frame.
                this.__init(strand, (ObjectValue) args[0], (boolean) args[1], args[2], (boolean) args[3]);
                return null;
            case "isClosed":
                if(strand.isBlockedOnExtern()){
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return this.isClosed(strand);
            case "createSession":
                if(strand.isBlockedOnExtern()){
                    strand.blockedOnExtern = false;
                    return null;
                }
                this.createSession(strand, (ObjectValue) args[0], (boolean) args[1], (MapValue) args[2], (boolean) args[3]);
                return null;
            case "close":
                if(strand.isBlockedOnExtern()){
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
        switch (fieldName) {
            case "anonymousSession":
                return anonymousSession;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

    @Override
    public void set(String fieldName, Object value) {
        // checkFieldUpdate runs before the name is matched, so its checks apply even to names that
        // then throw below.
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "anonymousSession":
                // A value that is not a Boolean fails this cast with ClassCastException, and a
                // null fails with NullPointerException on unboxing.
                anonymousSession = (Boolean) value;
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }
}
