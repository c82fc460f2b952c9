package org.ballerinalang.messaging.artemis.externimpl.consumer;

import java.util.List;

import org.apache.activemq.artemis.api.core.ActiveMQException;
import org.apache.activemq.artemis.api.core.client.ClientConsumer;
import org.apache.activemq.artemis.api.core.client.ClientSession;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.ArtemisUtils;

/**
 * Ends delivery: the listener's consumers close, and when the listener made its own session from an
 * EndpointConfiguration, that session and its connection close too. Returns the module's error on
 * failure.
 */
public class Stop {

    public static Object stop(Strand strand, ObjectValue listener) {
        ObjectValue session = (ObjectValue) listener.get("session");
        try {
            List<ClientConsumer> consumers = CreateServiceConsumer.getServiceConsumers(listener);
            for (ClientConsumer consumer : consumers) {
                consumer.close();
            }
            consumers.clear();
            if (ArtemisUtils.isAnonymousSession(session)) {
                ((ClientSession) session.getNativeData(ArtemisUtils.ARTEMIS_SESSION)).close();
                ((ObjectValue) session.getNativeData(ArtemisUtils.CONNECTION_OBJECT)).call(strand, "close", new Object[0]);
            }
            return null;
        } catch (ActiveMQException e) {
            return ArtemisUtils.getError("Error occurred while stopping the listener: " + e.getMessage());
        }
    }
}
