package org.ballerinalang.messaging.artemis.externimpl.consumer;

import org.apache.activemq.artemis.api.core.ActiveMQException;
import org.apache.activemq.artemis.api.core.client.ClientSession;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.ArtemisUtils;

/**
 * Starts delivery on the listener's session, so the attached services get their messages from now
 * on. Returns the module's error on failure.
 */
public class Start {

    public static Object start(Strand strand, ObjectValue listener) {
        ObjectValue session = (ObjectValue) listener.get("session");
        try {
            ((ClientSession) session.getNativeData(ArtemisUtils.ARTEMIS_SESSION)).start();
            return null;
        } catch (ActiveMQException e) {
            return ArtemisUtils.getError("Error occurred while starting the listener: " + e.getMessage());
        }
    }
}
