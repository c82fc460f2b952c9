/*
 * Configures a server locator from the ConnectionConfiguration record, opens a session factory
 * from it, and stores both on the Connection under the native data keys that Close and IsClosed
 * later read. Every setting is applied before createSessionFactory, and both objects are stored
 * only after the factory exists, so a failed connection leaves neither key set.
 */
package org.ballerinalang.messaging.artemis.externimpl.connection;

import org.apache.activemq.artemis.api.core.client.ActiveMQClient;
import org.apache.activemq.artemis.api.core.client.ClientSessionFactory;
import org.apache.activemq.artemis.api.core.client.ServerLocator;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.ArtemisUtils;

/**
 * Connects to the broker at the url with the ConnectionConfiguration's settings, and keeps the
 * server locator and the session factory on the Connection. A connection that can't be made
 * panics with the module's error, since Connection.__init returns nil.
 */
public class CreateConnection {

    public static void createConnection(Strand strand, ObjectValue connection, String url, MapValue config) {
        ServerLocator locator = null;
        try {
            locator = ActiveMQClient.createServerLocator(url);
            locator.setConnectionTTL((Long) config.get("timeToLive"));
            locator.setCallTimeout((Long) config.get("callTimeout"));
            // Ballerina ints arrive as Long, and Math.toIntExact throws for values outside the int
            // range, which the catch turns into the module's error; for example, a
            // consumerWindowSize of 3000000000 fails here.
            locator.setConsumerWindowSize(Math.toIntExact((Long) config.get("consumerWindowSize")));
            locator.setConsumerMaxRate(Math.toIntExact((Long) config.get("consumerMaxRate")));
            locator.setProducerWindowSize(Math.toIntExact((Long) config.get("producerWindowSize")));
            locator.setProducerMaxRate(Math.toIntExact((Long) config.get("producerMaxRate")));
            locator.setRetryInterval((Long) config.get("retryInterval"));
            locator.setRetryIntervalMultiplier((Double) config.get("retryIntervalMultiplier"));
            locator.setMaxRetryInterval((Long) config.get("maxRetryInterval"));
            locator.setReconnectAttempts(Math.toIntExact((Long) config.get("reconnectAttempts")));
            locator.setInitialConnectAttempts(Math.toIntExact((Long) config.get("initialConnectAttempts")));
            ClientSessionFactory factory = locator.createSessionFactory();
            connection.addNativeData(ArtemisUtils.SERVER_LOCATOR, locator);
            connection.addNativeData(ArtemisUtils.SESSION_FACTORY, factory);
        } catch (Exception e) {
            // Closing the locator on failure releases it; it is still null only when
            // createServerLocator itself threw.
            if (locator != null) {
                locator.close();
            }
            throw ArtemisUtils.getError("Error occurred while connecting to " + url + ": " + e.getMessage());
        }
    }
}
