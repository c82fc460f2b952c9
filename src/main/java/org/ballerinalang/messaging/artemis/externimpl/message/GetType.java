package org.ballerinalang.messaging.artemis.externimpl.message;

import org.apache.activemq.artemis.api.core.client.ClientMessage;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.ArtemisUtils;

/**
 * The kind of the message: TEXT, BYTES, MAP, STREAM or UNSUPPORTED.
 */
public class GetType {

    public static Object getType(Strand strand, ObjectValue message) {
        return ArtemisUtils.getMessageType((ClientMessage) message.getNativeData(ArtemisUtils.ARTEMIS_MESSAGE));
    }
}
