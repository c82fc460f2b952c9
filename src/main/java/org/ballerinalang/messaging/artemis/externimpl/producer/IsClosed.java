/*
 * Asks the ClientProducer stored under ARTEMIS_PRODUCER directly, so the answer reflects closes by
 * Close or by the client library.
 */
package org.ballerinalang.messaging.artemis.externimpl.producer;

import org.apache.activemq.artemis.api.core.client.ClientProducer;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.ArtemisUtils;

/**
 * Whether the Producer's client producer is closed.
 */
public class IsClosed {

    public static boolean isClosed(Strand strand, ObjectValue producer) {
        return ((ClientProducer) producer.getNativeData(ArtemisUtils.ARTEMIS_PRODUCER)).isClosed();
    }
}
