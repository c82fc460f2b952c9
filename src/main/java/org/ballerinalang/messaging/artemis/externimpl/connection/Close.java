package org.ballerinalang.messaging.artemis.externimpl.connection;

import org.apache.activemq.artemis.api.core.client.ClientSessionFactory;
import org.apache.activemq.artemis.api.core.client.ServerLocator;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.ArtemisUtils;

/**
 * Closes the Connection's session factory, with the sessions made from it, and its server locator.
 */
public class Close {

    public static void close(Strand strand, ObjectValue connection) {
        ((ClientSessionFactory) connection.getNativeData(ArtemisUtils.SESSION_FACTORY)).close();
        ((ServerLocator) connection.getNativeData(ArtemisUtils.SERVER_LOCATOR)).close();
    }
}
