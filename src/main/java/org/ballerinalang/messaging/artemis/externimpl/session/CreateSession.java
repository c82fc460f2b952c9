package org.ballerinalang.messaging.artemis.externimpl.session;

import org.apache.activemq.artemis.api.core.ActiveMQException;
import org.apache.activemq.artemis.api.core.client.ClientSession;
import org.apache.activemq.artemis.api.core.client.ClientSessionFactory;
import org.apache.activemq.artemis.api.core.client.ServerLocator;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.ArtemisUtils;

/**
 * Opens a client session from the connection's factory with the SessionConfiguration's
 * credentials and auto-commit flags, and keeps it, and the Connection it came from, on the
 * Session. A session that can't be opened panics with the module's error, since Session.__init
 * returns nil.
 */
public class CreateSession {

    public static void createSession(Strand strand, ObjectValue session, ObjectValue connection, MapValue config) {
        ClientSessionFactory factory = (ClientSessionFactory) connection.getNativeData(ArtemisUtils.SESSION_FACTORY);
        ServerLocator locator = (ServerLocator) connection.getNativeData(ArtemisUtils.SERVER_LOCATOR);
        try {
            ClientSession clientSession = factory.createSession((String) config.get("username"),
                    (String) config.get("password"), false, (Boolean) config.get("autoCommitSends"),
                    (Boolean) config.get("autoCommitAcks"), locator.isPreAcknowledge(), locator.getAckBatchSize());
            session.addNativeData(ArtemisUtils.ARTEMIS_SESSION, clientSession);
            session.addNativeData(ArtemisUtils.CONNECTION_OBJECT, connection);
        } catch (ActiveMQException e) {
            throw ArtemisUtils.getError("Error occurred while creating the session: " + e.getMessage());
        }
    }
}
