package org.ballerinalang.messaging.artemis;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.Channels;

import ballerina.artemis.Detail;
import ballerina.artemis.Message;
import ballerina.artemis.MessageConfiguration;
import ballerina.artemis.___init;
import ballerina.io.ByteChannel;

import org.apache.activemq.artemis.api.core.ActiveMQException;
import org.apache.activemq.artemis.api.core.SimpleString;
import org.apache.activemq.artemis.api.core.client.ClientMessage;
import org.apache.activemq.artemis.api.core.client.ClientSession;
import org.apache.activemq.artemis.reader.MapMessageUtil;
import org.apache.activemq.artemis.reader.TextMessageUtil;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * What the externs share: the native data keys under which the broker client's objects are kept
 * on the module's objects, the module's error, and the conversions between the client's messages
 * and the module's Message objects.
 */
public class ArtemisUtils {

    public static final String ARTEMIS_ERROR_REASON = "{ballerina/artemis}Error";
    public static final String SERVER_LOCATOR = "artemis-server-locator";
    public static final String SESSION_FACTORY = "artemis-session-factory";
    public static final String ARTEMIS_SESSION = "artemis-session";
    public static final String CONNECTION_OBJECT = "artemis-connection-object";
    public static final String LISTENER_SESSION = "artemis-listener-session";
    public static final String ARTEMIS_PRODUCER = "artemis-producer";
    public static final String ARTEMIS_CONSUMER = "artemis-consumer";
    public static final String AUTO_ACK = "artemis-auto-ack";
    public static final String ARTEMIS_MESSAGE = "artemis-message";
    public static final String SERVICE_CONSUMERS = "artemis-service-consumers";

    /** The values a MAP message holds: string|int|float|byte|boolean|byte[]. */
    private static final BType MAP_CONTENT_TYPE = new BMapType(new BUnionType(new BType[]{BTypes.typeString,
            BTypes.typeInt, BTypes.typeFloat, BTypes.typeByte, BTypes.typeBoolean, new BArrayType(BTypes.typeByte, -1)}));

    /**
     * The module's error: reason {ballerina/artemis}Error and a Detail whose message says why.
     */
    public static ErrorValue getError(String message) {
        MapValue detail = new Detail(___init.$type$Detail);
        detail.put("message", message);
        return new ErrorValue(___init.$type$Error, ARTEMIS_ERROR_REASON, detail);
    }

    public static ErrorValue getError(Exception cause) {
        return getError(cause.getMessage() != null ? cause.getMessage() : cause.getClass().getSimpleName());
    }

    public static boolean isAnonymousSession(ObjectValue session) {
        return (Boolean) session.get("anonymousSession");
    }

    /**
     * The module's kind of a client message: TEXT, BYTES, MAP, STREAM or UNSUPPORTED.
     */
    public static String getMessageType(ClientMessage message) {
        switch (message.getType()) {
            case org.apache.activemq.artemis.api.core.Message.TEXT_TYPE:
                return "TEXT";
            case org.apache.activemq.artemis.api.core.Message.BYTES_TYPE:
                return "BYTES";
            case org.apache.activemq.artemis.api.core.Message.MAP_TYPE:
                return "MAP";
            case org.apache.activemq.artemis.api.core.Message.STREAM_TYPE:
                return "STREAM";
            default:
                return "UNSUPPORTED";
        }
    }

    /**
     * A received Message object for a client message: its kind, its content from the body, its
     * configuration from the headers, and the session it came on.
     */
    public static ObjectValue createMessageObject(ClientMessage clientMessage, ObjectValue session) {
        ObjectValue message = new Message((BObjectType) ___init.$type$Message);
        String messageType = getMessageType(clientMessage);
        Object content = null;
        switch (messageType) {
            case "TEXT":
                SimpleString text = TextMessageUtil.readBodyText(clientMessage.getBodyBuffer());
                content = text == null ? null : text.toString();
                break;
            case "BYTES":
                byte[] bytes = new byte[clientMessage.getBodySize()];
                clientMessage.getBodyBuffer().readBytes(bytes);
                content = new ArrayValue(bytes);
                break;
            case "MAP":
                MapValue<String, Object> map = new MapValueImpl<>(MAP_CONTENT_TYPE);
                MapMessageUtil.readBodyMap(clientMessage.getBodyBuffer()).forEach(
                        (key, value) -> map.put(key.toString(), toBallerinaValue(value)));
                content = map;
                break;
            case "STREAM":
                // The body as a ReadableByteChannel, which getPayload refuses for saveToFile.
                content = new ByteChannel((BObjectType) ballerina.io.___init.$type$ReadableByteChannel,
                        Channels.newChannel(bodyStream(clientMessage)));
                break;
            default:
                break;
        }
        message.set("messageType", messageType);
        message.set("content", content);
        message.set("configuration", getMessageConfiguration(clientMessage));
        message.set("created", true);
        message.set("session", session);
        message.addNativeData(ARTEMIS_MESSAGE, clientMessage);
        return message;
    }

    /**
     * The body of a received stream message, which may come in parts, read from the broker client
     * on first use.
     */
    private static InputStream bodyStream(ClientMessage message) {
        return new InputStream() {
            private InputStream body;

            @Override
            public int read() throws IOException {
                return body().read();
            }

            @Override
            public int read(byte[] bytes, int offset, int length) throws IOException {
                return body().read(bytes, offset, length);
            }

            private InputStream body() throws IOException {
                if (body == null) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    try {
                        message.saveToOutputStream(out);
                    } catch (ActiveMQException e) {
                        throw new IOException(e);
                    }
                    body = new ByteArrayInputStream(out.toByteArray());
                }
                return body;
            }
        };
    }

    private static MapValue getMessageConfiguration(ClientMessage message) {
        MapValue config = new MessageConfiguration(___init.$type$MessageConfiguration);
        config.put("expiration", message.getExpiration());
        config.put("timeStamp", message.getTimestamp());
        config.put("priority", Byte.toUnsignedInt(message.getPriority()));
        config.put("durable", message.isDurable());
        config.put("routingType", message.getRoutingType() == null ? null : message.getRoutingType().toString());
        config.put("groupId", message.getGroupID() == null ? null : message.getGroupID().toString());
        config.put("groupSequence", (long) message.getGroupSequence());
        config.put("correlationId", message.getCorrelationID() == null ? null : message.getCorrelationID().toString());
        config.put("replyTo", message.getReplyTo() == null ? null : message.getReplyTo().toString());
        return config;
    }

    /**
     * A value as the broker client holds it, made into a value of the module: string, int, float,
     * byte, boolean or byte[].
     */
    public static Object toBallerinaValue(Object value) {
        if (value instanceof SimpleString || value instanceof Character) {
            return value.toString();
        } else if (value instanceof Byte) {
            return Byte.toUnsignedInt((Byte) value);
        } else if (value instanceof Short || value instanceof Integer) {
            return ((Number) value).longValue();
        } else if (value instanceof Float) {
            return ((Float) value).doubleValue();
        } else if (value instanceof byte[]) {
            return new ArrayValue((byte[]) value);
        }
        return value;
    }

    /**
     * A value of the module made into the one the broker client holds.
     */
    public static Object toClientValue(Object value) {
        if (value instanceof Integer) {
            return (byte) (int) (Integer) value;
        } else if (value instanceof ArrayValue) {
            return ((ArrayValue) value).getBytes();
        }
        return value;
    }

    /**
     * Acknowledges a received message, and commits the acknowledgement on an anonymous session,
     * whose auto-commit is off. Returns the module's error on failure.
     */
    public static Object acknowledge(ObjectValue message) {
        ClientMessage clientMessage = (ClientMessage) message.getNativeData(ARTEMIS_MESSAGE);
        ObjectValue session = (ObjectValue) message.get("session");
        try {
            clientMessage.acknowledge();
            if (isAnonymousSession(session)) {
                ((ClientSession) session.getNativeData(ARTEMIS_SESSION)).commit();
            }
            return null;
        } catch (ActiveMQException e) {
            return getError(e);
        }
    }
}
