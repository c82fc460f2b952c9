package org.ballerinalang.messaging.artemis.externimpl.consumer;

import org.apache.activemq.artemis.api.core.ActiveMQException;
import org.apache.activemq.artemis.api.core.client.ClientConsumer;
import org.apache.activemq.artemis.api.core.client.ClientMessage;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.ArtemisUtils;

/**
 * Waits up to the timeout (0 waits until a message comes) and returns a new Message object for the
 * message, acknowledged when the consumer has autoAck. No message within the timeout, or a closed
 * consumer, returns the module's error.
 */
public class Receive {

    public static Object receive(Strand strand, ObjectValue consumer, long timeoutInMillis) {
        ClientConsumer clientConsumer = (ClientConsumer) consumer.getNativeData(ArtemisUtils.ARTEMIS_CONSUMER);
        try {
            ClientMessage clientMessage = clientConsumer.receive(timeoutInMillis);
            if (clientMessage == null) {
                return ArtemisUtils.getError("No message received within " + timeoutInMillis + " ms");
            }
            ObjectValue message = ArtemisUtils.createMessageObject(clientMessage, (ObjectValue) consumer.get("session"));
            if ((Boolean) consumer.getNativeData(ArtemisUtils.AUTO_ACK)) {
                Object ackResult = ArtemisUtils.acknowledge(message);
                if (ackResult != null) {
                    return ackResult;
                }
            }
            return message;
        } catch (ActiveMQException e) {
            return ArtemisUtils.getError("Error occurred while receiving: " + e.getMessage());
        }
    }
}
