package org.ballerinalang.messaging.artemis.externimpl.consumer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.activemq.artemis.api.core.ActiveMQException;
import org.apache.activemq.artemis.api.core.client.ClientConsumer;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.ArtemisUtils;

/**
 * Attaches a service: reads its ServiceConfig annotation, makes a consumer through the listener's
 * createAndGetConsumer, and hands each message that comes to the service's onMessage on a new
 * strand, acknowledging it afterwards when autoAck is true. Delivery waits for the listener's
 * __start. Returns the module's error when the service has no such annotation or the consumer
 * can't be made.
 */
public class CreateServiceConsumer {

    static final String SERVICE_CONFIG = "ballerina/artemis:ServiceConfig";

    public static Object createConsumer(Strand strand, ObjectValue listener, ObjectValue service) {
        MapValue serviceConfig = (MapValue) service.getType().getAnnotation(SERVICE_CONFIG);
        if (serviceConfig == null) {
            return ArtemisUtils.getError("The service has no " + SERVICE_CONFIG + " annotation");
        }
        ObjectValue session = (ObjectValue) listener.get("session");
        session.addNativeData(ArtemisUtils.LISTENER_SESSION, true);
        boolean autoAck = (Boolean) serviceConfig.get("autoAck");
        Object result = listener.call(strand, "createAndGetConsumer", new Object[]{serviceConfig.get("queueConfig"), true,
                autoAck, true, serviceConfig.get("filter"), true});
        if (result instanceof ErrorValue) {
            return result;
        }
        ClientConsumer clientConsumer = (ClientConsumer) ((ObjectValue) result).getNativeData(ArtemisUtils.ARTEMIS_CONSUMER);
        Scheduler scheduler = strand.scheduler;
        try {
            clientConsumer.setMessageHandler(clientMessage -> {
                ObjectValue message = ArtemisUtils.createMessageObject(clientMessage, session);
                service.call(new Strand(scheduler), "onMessage", new Object[]{message, true});
                if (autoAck) {
                    ArtemisUtils.acknowledge(message);
                }
            });
        } catch (ActiveMQException e) {
            return ArtemisUtils.getError("Error occurred while attaching the service: " + e.getMessage());
        }
        getServiceConsumers(listener).add(clientConsumer);
        return null;
    }

    @SuppressWarnings("unchecked")
    static List<ClientConsumer> getServiceConsumers(ObjectValue listener) {
        synchronized (listener) {
            if (listener.getNativeData(ArtemisUtils.SERVICE_CONSUMERS) == null) {
                listener.addNativeData(ArtemisUtils.SERVICE_CONSUMERS, new CopyOnWriteArrayList<ClientConsumer>());
            }
            return (List<ClientConsumer>) listener.getNativeData(ArtemisUtils.SERVICE_CONSUMERS);
        }
    }
}
