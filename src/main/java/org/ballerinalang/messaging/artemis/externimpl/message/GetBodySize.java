/*
 * Reads the body size straight from the client message stored on the Message under
 * ARTEMIS_MESSAGE, so it fails if nothing is stored there.
 */
package org.ballerinalang.messaging.artemis.externimpl.message;

import org.apache.activemq.artemis.api.core.client.ClientMessage;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.ArtemisUtils;

/**
 * The size of the message's body in bytes.
 */
public class GetBodySize {

    public static long getBodySize(Strand strand, ObjectValue message) {
        return ((ClientMessage) message.getNativeData(ArtemisUtils.ARTEMIS_MESSAGE)).getBodySize();
    }
}
