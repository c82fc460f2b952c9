/*
 * Reports whether a Connection is closed by asking the session factory that CreateConnection
 * stored on it.
 */
package org.ballerinalang.messaging.artemis.externimpl.connection;

import org.apache.activemq.artemis.api.core.client.ClientSessionFactory;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.ArtemisUtils;

/**
 * Whether the Connection's session factory is closed.
 */
public class IsClosed {

    public static boolean isClosed(Strand strand, ObjectValue connection) {
        // The factory is read under SESSION_FACTORY, and calling Close on the Connection makes
        // this return true.
        return ((ClientSessionFactory) connection.getNativeData(ArtemisUtils.SESSION_FACTORY)).isClosed();
    }
}
