package org.ballerinalang.messaging.artemis.externimpl.producer;

import org.apache.activemq.artemis.api.core.ActiveMQException;
import org.apache.activemq.artemis.api.core.client.ClientMessage;
import org.apache.activemq.artemis.api.core.client.ClientProducer;
import org.apache.activemq.artemis.api.core.client.ClientSession;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.ArtemisUtils;

/**
 * Sends the Message's client message. An anonymous session has auto-commit off, so the send is
 * committed there for the message to really go. Returns the module's error on failure.
 */
public class ExternSend {

    public static Object externSend(Strand strand, ObjectValue producer, ObjectValue message) {
        ClientProducer clientProducer = (ClientProducer) producer.getNativeData(ArtemisUtils.ARTEMIS_PRODUCER);
        ObjectValue session = (ObjectValue) producer.get("session");
        try {
            clientProducer.send((ClientMessage) message.getNativeData(ArtemisUtils.ARTEMIS_MESSAGE));
            if (ArtemisUtils.isAnonymousSession(session)) {
                ((ClientSession) session.getNativeData(ArtemisUtils.ARTEMIS_SESSION)).commit();
            }
            return null;
        } catch (ActiveMQException e) {
            return ArtemisUtils.getError("Error occurred while sending the message: " + e.getMessage());
        }
    }
}
