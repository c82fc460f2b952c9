/*
 * Asks the ClientSession stored under ARTEMIS_SESSION directly, so the answer reflects closes done
 * here or by the client.
 */
package org.ballerinalang.messaging.artemis.externimpl.session;

import org.apache.activemq.artemis.api.core.client.ClientSession;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.ArtemisUtils;

/**
 * Whether the Session's client session is closed.
 */
public class IsClosed {

    public static boolean isClosed(Strand strand, ObjectValue session) {
        return ((ClientSession) session.getNativeData(ArtemisUtils.ARTEMIS_SESSION)).isClosed();
    }
}
