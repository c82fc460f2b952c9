package org.ballerinalang.messaging.artemis.externimpl.message;

import org.apache.activemq.artemis.api.core.client.ClientMessage;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.ArtemisUtils;

/**
 * A property of the message, as a string, int, float, boolean, byte or byte[]; nil when the
 * message has no such property.
 */
public class GetProperty {

    public static Object getProperty(Strand strand, ObjectValue message, String key) {
        return ArtemisUtils.toBallerinaValue(
                ((ClientMessage) message.getNativeData(ArtemisUtils.ARTEMIS_MESSAGE)).getObjectProperty(key));
    }
}
