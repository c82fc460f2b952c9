/*
 * Builds a map value whose constructor fills in defaults: nil under "username" and "password", and
 * true under "autoCommitSends" and "autoCommitAcks". The constructor gives $init a new Strand on
 * its own Scheduler, and $init hands off to the static initializer. That initializer checks for
 * cancellation, reloads its locals from a saved frame when the strand has one, and then switches
 * on state. Session.__init uses an instance with these defaults when no SessionConfiguration is
 * passed to it.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class SessionConfiguration extends MapValueImpl implements MapValue {

    /**
     * Writes the defaults into self. state is never changed here, so with state 0 the call stores
     * all four keys and returns without saving a frame.
     */
    public static void SessionConfiguration__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Cancellation is checked before any store, so a cancelled strand leaves the map without
        // these keys.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object username = null;
        Object usernameValue = null;
        MapValue usernameTarget = null;
        String usernameKey = null;
        Object password = null;
        Object passwordValue = null;
        MapValue passwordTarget = null;
        String passwordKey = null;
        boolean autoCommitSends = false;
        MapValue autoCommitSendsTarget = null;
        String autoCommitSendsKey = null;
        boolean autoCommitAcks = false;
        MapValue autoCommitAcksTarget = null;
        String autoCommitAcksKey = null;
        Object result = null;
        int state = 0;
        // Restore locals when resuming a suspended strand.
        if (strand.resumeIndex > 0) {
            // The frame popped here is the one the default branch pushes: resumeIndex goes down on
            // restore and up on save.
            SessionConfiguration__init_Frame frame = (SessionConfiguration__init_Frame) strand.frames[--strand.resumeIndex];
            self = frame.$_self;
            username = frame._2;
            usernameValue = frame._3;
            usernameTarget = frame._4;
            usernameKey = frame._5;
            password = frame._6;
            passwordValue = frame._7;
            passwordTarget = frame._8;
            passwordKey = frame._9;
            autoCommitSends = frame._10;
            autoCommitSendsTarget = frame._11;
            autoCommitSendsKey = frame._12;
            autoCommitAcks = frame._13;
            autoCommitAcksTarget = frame._14;
            autoCommitAcksKey = frame._15;
            result = frame._16;
            state = frame.state;
        }
        Object returnValue = null;

        switch (state) {
            // Both credentials default to nil and both auto-commit flags to true; the case then
            // falls through to the break.
            case 0:
                MapUtils.handleMapStore(self, "username", null);
                MapUtils.handleMapStore(self, "password", null);
                MapUtils.handleMapStore(self, "autoCommitSends", true);
                MapUtils.handleMapStore(self, "autoCommitAcks", true);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            // Reached only when a restored state lies outside 0 to 5; the locals are copied into a
            // new frame so the strand can resume here.
            default:
                {
                    // Save locals so the strand can resume here.
                    SessionConfiguration__init_Frame frame = new SessionConfiguration__init_Frame();
                    frame._1 = returnValue;
                    frame.$_self = self;
                    frame._2 = username;
                    frame._3 = usernameValue;
                    frame._4 = usernameTarget;
                    frame._5 = usernameKey;
                    frame._6 = password;
                    frame._7 = passwordValue;
                    frame._8 = passwordTarget;
                    frame._9 = passwordKey;
                    frame._10 = autoCommitSends;
                    frame._11 = autoCommitSendsTarget;
                    frame._12 = autoCommitSendsKey;
                    frame._13 = autoCommitAcks;
                    frame._14 = autoCommitAcksTarget;
                    frame._15 = autoCommitAcksKey;
                    frame._16 = result;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }
    }


    public SessionConfiguration(BType type) {
        super(type);
        // Running the initializer in the constructor means every SessionConfiguration, including
        // the default one built in Session.__init, holds all four keys from the start.
        $init(new Strand(new Scheduler(4, false)), this);
    }

    public static void $init(Strand strand, MapValue self) {
        SessionConfiguration.SessionConfiguration__init_(strand, self);
    }
}
