/*
 * Works out the message type from the content's runtime class, opens a client message of that type
 * on the session's client session, sets the optional headers from the config, writes the body by
 * type, and then stores the client message on the Message. The body is written only after every
 * header is set. The client message is stored only at the end, so a step that throws leaves the
 * Message without one.
 */
package org.ballerinalang.messaging.artemis.externimpl.message;

import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.util.Map;

import ballerina.io.ByteChannel;

import org.apache.activemq.artemis.api.core.Message;
import org.apache.activemq.artemis.api.core.RoutingType;
import org.apache.activemq.artemis.api.core.SimpleString;
import org.apache.activemq.artemis.api.core.client.ClientMessage;
import org.apache.activemq.artemis.api.core.client.ClientSession;
import org.apache.activemq.artemis.reader.MapMessageUtil;
import org.apache.activemq.artemis.reader.TextMessageUtil;
import org.apache.activemq.artemis.utils.collections.TypedProperties;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.ArtemisUtils;

/**
 * Makes the client message for a new Message from the session, by the content that initCreation
 * hands on: a string as a text message, a byte[] as a bytes message, a map as a map message, and a
 * ReadableByteChannel as a stream whose body is read from the channel. The MessageConfiguration's
 * headers are applied, and the client message is kept on the Message.
 */
public class CreateMessage {

    public static void createMessage(Strand strand, ObjectValue message, ObjectValue session, Object content,
                                     MapValue config) {
        // Content that is not a String, ArrayValue or MapValue falls through to STREAM_TYPE, and
        // the body step below casts it to ByteChannel, so the content must be one of these four
        // kinds.
        byte type = content instanceof String ? Message.TEXT_TYPE : content instanceof ArrayValue ? Message.BYTES_TYPE
                : content instanceof MapValue ? Message.MAP_TYPE : Message.STREAM_TYPE;
        // The config record must hold durable as a Boolean and expiration and timeStamp as Long
        // values to unbox. Priority is converted with TypeChecker.anyToByte and then narrowed to a
        // byte.
        ClientMessage clientMessage = ((ClientSession) session.getNativeData(ArtemisUtils.ARTEMIS_SESSION)).createMessage(
                type, (Boolean) config.get("durable"), (Long) config.get("expiration"), (Long) config.get("timeStamp"),
                (byte) TypeChecker.anyToByte(config.get("priority")));
        // The string must name a RoutingType constant such as ANYCAST or MULTICAST, or valueOf
        // throws IllegalArgumentException.
        Object routingType = config.get("routingType");
        if (routingType != null) {
            clientMessage.setRoutingType(RoutingType.valueOf((String) routingType));
        }
        Object groupId = config.get("groupId");
        if (groupId != null) {
            clientMessage.setGroupID((String) groupId);
        }
        // Unlike the fields around it, groupSequence is set every time. Math.toIntExact throws
        // ArithmeticException for a value outside int range, for example 3000000000.
        clientMessage.setGroupSequence(Math.toIntExact((Long) config.get("groupSequence")));
        Object correlationId = config.get("correlationId");
        if (correlationId != null) {
            clientMessage.setCorrelationID(correlationId);
        }
        Object replyTo = config.get("replyTo");
        if (replyTo != null) {
            clientMessage.setReplyTo(new SimpleString((String) replyTo));
        }
        if (type == Message.TEXT_TYPE) {
            TextMessageUtil.writeBodyText(clientMessage.getBodyBuffer(), new SimpleString((String) content));
        } else if (type == Message.BYTES_TYPE) {
            clientMessage.getBodyBuffer().writeBytes(((ArrayValue) content).getBytes());
        } else if (type == Message.MAP_TYPE) {
            TypedProperties body = new TypedProperties();
            // Each key is cast to String. Each value goes through ArtemisUtils.toClientValue, and
            // a resulting String is wrapped in a SimpleString before it is put into the
            // TypedProperties body.
            for (Map.Entry<?, ?> entry : ((MapValue<?, ?>) content).entrySet()) {
                Object value = ArtemisUtils.toClientValue(entry.getValue());
                body.putProperty(new SimpleString((String) entry.getKey()),
                        value instanceof String ? new SimpleString((String) value) : value);
            }
            MapMessageUtil.writeBodyMap(clientMessage.getBodyBuffer(), body);
        } else {
            // The channel is not read here: the client message only holds an input stream over it.
            clientMessage.setBodyInputStream(Channels.newInputStream(
                    (ReadableByteChannel) ((ByteChannel) content).getChannel()));
        }
        // GetBodySize, GetProperty, GetType, PutProperty, SaveToWritableByteChannel and ExternSend
        // look the client message up under this key.
        message.addNativeData(ArtemisUtils.ARTEMIS_MESSAGE, clientMessage);
    }
}
