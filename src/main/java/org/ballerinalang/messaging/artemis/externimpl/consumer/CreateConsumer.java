package org.ballerinalang.messaging.artemis.externimpl.consumer;

import org.apache.activemq.artemis.api.core.ActiveMQException;
import org.apache.activemq.artemis.api.core.QueueConfiguration;
import org.apache.activemq.artemis.api.core.RoutingType;
import org.apache.activemq.artemis.api.core.SimpleString;
import org.apache.activemq.artemis.api.core.client.ClientSession;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.ArtemisUtils;

/**
 * Makes the queue that the QueueConfiguration names when the broker has none and autoCreated is
 * true, then a client consumer on it with the filter, kept with autoAck on the Consumer. The
 * session's delivery is started so that receive gets messages, except a listener's, which its
 * __start starts. Returns the module's error on failure.
 */
public class CreateConsumer {

    public static Object createConsumer(Strand strand, ObjectValue consumer, ObjectValue session, MapValue config,
                                        boolean autoAck, Object filter) {
        ClientSession clientSession = (ClientSession) session.getNativeData(ArtemisUtils.ARTEMIS_SESSION);
        String queueName = (String) config.get("queueName");
        try {
            if (!clientSession.queueQuery(new SimpleString(queueName)).isExists() && (Boolean) config.get("autoCreated")) {
                Object addressName = config.get("addressName");
                clientSession.createQueue(new QueueConfiguration(queueName)
                        .setAddress(addressName == null ? queueName : (String) addressName)
                        .setRoutingType(RoutingType.valueOf((String) config.get("routingType")))
                        .setFilterString((String) config.get("filter"))
                        .setDurable((Boolean) config.get("durable"))
                        .setMaxConsumers(Math.toIntExact((Long) config.get("maxConsumers")))
                        .setPurgeOnNoConsumers((Boolean) config.get("purgeOnNoConsumers"))
                        .setExclusive((Boolean) config.get("exclusive"))
                        .setLastValue((Boolean) config.get("lastValue"))
                        .setTemporary((Boolean) config.get("temporary")));
            }
            consumer.addNativeData(ArtemisUtils.ARTEMIS_CONSUMER, clientSession.createConsumer(queueName, (String) filter));
            consumer.addNativeData(ArtemisUtils.AUTO_ACK, autoAck);
            if (session.getNativeData(ArtemisUtils.LISTENER_SESSION) == null) {
                clientSession.start();
            }
            return null;
        } catch (ActiveMQException e) {
            return ArtemisUtils.getError("Error occurred while creating the consumer: " + e.getMessage());
        }
    }
}
