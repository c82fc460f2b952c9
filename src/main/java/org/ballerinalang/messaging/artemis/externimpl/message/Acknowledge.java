package org.ballerinalang.messaging.artemis.externimpl.message;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.ArtemisUtils;

/**
 * Acknowledges a received message; on an anonymous session it commits too.
 */
public class Acknowledge {

    public static Object acknowledge(Strand strand, ObjectValue message) {
        return ArtemisUtils.acknowledge(message);
    }
}
