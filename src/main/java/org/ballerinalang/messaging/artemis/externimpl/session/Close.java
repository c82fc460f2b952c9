/*
 * Closes the ClientSession stored under ARTEMIS_SESSION and returns nil. An ActiveMQException
 * becomes the module's error, with its message appended.
 */
package org.ballerinalang.messaging.artemis.externimpl.session;

import org.apache.activemq.artemis.api.core.ActiveMQException;
import org.apache.activemq.artemis.api.core.client.ClientSession;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.ArtemisUtils;

/**
 * Closes the Session's client session; the module's error when that fails.
 */
public class Close {

    /**
     * Only the client session is closed here; the Connection kept on the Session stays open.
     */
    public static Object close(Strand strand, ObjectValue session) {
        try {
            ((ClientSession) session.getNativeData(ArtemisUtils.ARTEMIS_SESSION)).close();
            return null;
        } catch (ActiveMQException e) {
            return ArtemisUtils.getError("Error occurred while closing the session: " + e.getMessage());
        }
    }
}
