/*
 * Closes the ClientProducer stored on the Producer under ARTEMIS_PRODUCER. It returns nil when
 * that works, or the module's error carrying the ActiveMQException's message.
 */
package org.ballerinalang.messaging.artemis.externimpl.producer;

import org.apache.activemq.artemis.api.core.ActiveMQException;
import org.apache.activemq.artemis.api.core.client.ClientProducer;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.ArtemisUtils;

/**
 * Closes the Producer's client producer; the module's error when that fails.
 */
public class Close {

    /**
     * Afterwards, IsClosed reads the closed state from this same ClientProducer.
     */
    public static Object close(Strand strand, ObjectValue producer) {
        try {
            ((ClientProducer) producer.getNativeData(ArtemisUtils.ARTEMIS_PRODUCER)).close();
            return null;
        } catch (ActiveMQException e) {
            return ArtemisUtils.getError("Error occurred while closing the producer: " + e.getMessage());
        }
    }
}
