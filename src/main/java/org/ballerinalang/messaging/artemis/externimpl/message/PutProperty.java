package org.ballerinalang.messaging.artemis.externimpl.message;

import org.apache.activemq.artemis.api.core.client.ClientMessage;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.ArtemisUtils;

/**
 * Puts a string, int, float, boolean, byte or byte[] property on the message.
 */
public class PutProperty {

    public static void putProperty(Strand strand, ObjectValue message, String key, Object value) {
        ((ClientMessage) message.getNativeData(ArtemisUtils.ARTEMIS_MESSAGE)).putObjectProperty(key,
                ArtemisUtils.toClientValue(value));
    }
}
