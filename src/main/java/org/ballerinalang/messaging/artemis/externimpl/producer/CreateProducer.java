package org.ballerinalang.messaging.artemis.externimpl.producer;

import org.apache.activemq.artemis.api.core.ActiveMQException;
import org.apache.activemq.artemis.api.core.RoutingType;
import org.apache.activemq.artemis.api.core.SimpleString;
import org.apache.activemq.artemis.api.core.client.ClientSession;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.ArtemisUtils;

/**
 * Makes the address, with the AddressConfiguration's routing type and autoCreated flag, when the
 * broker has no such address, then a client producer on it with the rate, kept on the Producer.
 * A producer that can't be made panics with the module's error, since Producer.__init returns nil.
 */
public class CreateProducer {

    public static void createProducer(Strand strand, ObjectValue producer, String addressName, MapValue config,
                                      long rate) {
        ObjectValue session = (ObjectValue) producer.get("session");
        ClientSession clientSession = (ClientSession) session.getNativeData(ArtemisUtils.ARTEMIS_SESSION);
        try {
            SimpleString address = new SimpleString(addressName);
            if (!clientSession.addressQuery(address).isExists()) {
                clientSession.createAddress(address, RoutingType.valueOf((String) config.get("routingType")),
                        (Boolean) config.get("autoCreated"));
            }
            producer.addNativeData(ArtemisUtils.ARTEMIS_PRODUCER,
                    clientSession.createProducer(address, Math.toIntExact(rate)));
        } catch (ActiveMQException e) {
            throw ArtemisUtils.getError("Error occurred while creating the producer: " + e.getMessage());
        }
    }
}
