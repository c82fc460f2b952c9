/*
 * Checks the stored client message's type first, then writes its body into an output stream
 * wrapped around the io ByteChannel's underlying WritableByteChannel.
 */
package org.ballerinalang.messaging.artemis.externimpl.message;

import java.nio.channels.Channels;
import java.nio.channels.WritableByteChannel;

import ballerina.io.ByteChannel;

import org.apache.activemq.artemis.api.core.ActiveMQException;
import org.apache.activemq.artemis.api.core.Message;
import org.apache.activemq.artemis.api.core.client.ClientMessage;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.ArtemisUtils;

/**
 * Writes a stream message's body into the io channel; the module's error for any other kind of
 * message or when writing fails.
 */
public class SaveToWritableByteChannel {

    public static Object saveToWritableByteChannel(Strand strand, ObjectValue message, ObjectValue channel) {
        ClientMessage clientMessage = (ClientMessage) message.getNativeData(ArtemisUtils.ARTEMIS_MESSAGE);
        // The type is checked before the channel is touched, so a message of another kind writes
        // nothing to the channel.
        if (clientMessage.getType() != Message.STREAM_TYPE) {
            return ArtemisUtils.getError("Unsupported type: only a STREAM type message can be saved to a channel");
        }
        try {
            // The ByteChannel's channel is cast to WritableByteChannel, so it must be writable.
            clientMessage.saveToOutputStream(Channels.newOutputStream(
                    (WritableByteChannel) ((ByteChannel) channel).getChannel()));
            // Nil signals success to the caller.
            return null;
        } catch (ActiveMQException e) {
            return ArtemisUtils.getError("Error occurred while saving the message: " + e.getMessage());
        }
    }
}
