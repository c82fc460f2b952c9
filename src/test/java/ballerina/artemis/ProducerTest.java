/*
 * Sends each kind of payload a Producer accepts and checks the type, payload and configuration the
 * consumer sees. It also covers producers made from an endpoint, locally built messages and closed
 * producers. The static helpers consumer, receive and assertError are shared with ConsumerTest.
 * receive waits up to two seconds and insists on a message object, and assertError checks the
 * module's error reason and, optionally, its detail message.
 */
package ballerina.artemis;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import ballerina.io.ByteChannel;

import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.XMLValue;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProducerTest extends ArtemisTestSupport {

    /**
     * A consumer on a fresh session with autoAck on and no filter, with every argument flagged as
     * given.
     */
    static ObjectValue consumer(String queueName) {
        return object("Consumer", session(), true, record("QueueConfiguration", "queueName", queueName), true,
                true, true, null, true);
    }

    static ObjectValue receive(ObjectValue consumer) {
        // On anything but a message object, such as an error after the 2000 ms wait, the assertion
        // message shows that value as text.
        Object message = observedCall(consumer, "receive", 2000L, true);
        assertInstanceOf(ObjectValue.class, message, () -> String.valueOf(message));
        return (ObjectValue) message;
    }

    static void assertError(String message, Object result) {
        assertInstanceOf(ErrorValue.class, result);
        assertEquals("{ballerina/artemis}Error", ((ErrorValue) result).getReason());
        // A null message skips the detail check, leaving just the reason.
        if (message != null) {
            assertEquals(message, ((MapValue) ((ErrorValue) result).getDetails()).get("message"));
        }
    }

    @Test
    void sendsEachKindOfContent(@TempDir Path dir) throws Exception {
        ObjectValue consumer = consumer("kinds");
        ObjectValue session = session();
        ObjectValue producer = object("Producer", session, true, "kinds", true, null, false, -1L, false);
        // A map of json goes out as TEXT holding its JSON form, while the map of string further
        // down goes out as a MAP.
        MapValue<String, Object> json = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
        json.put("a", 1L);
        MapValue<String, Object> strings = new MapValueImpl<>(new BMapType(BTypes.typeString));
        strings.put("k", "v");
        // The file holds four bytes, so the stream message's body size is expected to be 4.
        Path file = Files.write(dir.resolve("in.bin"), new byte[]{7, 8, 9, 10});
        MapValue config = record("MessageConfiguration", "priority", 7, "correlationId", "c-1");
        ObjectValue prepared = object("Message", session, true, "prepared", true, config, true);
        call(prepared, "putProperty", "origin", true, "test", true);

        // The prepared message goes first: the broker hands on a higher priority first.
        Object[] sent = {prepared, "hello", 42L, json, new XMLValue("<a>hi</a>"), strings,
                new ArrayValue(new byte[]{1, 2, 3}), ByteChannel.openReadableFile(file.toString())};
        for (Object data : sent) {
            assertEquals(null, call(producer, "send", data, true));
        }

        // All payloads except the string map, the byte array and the channel arrive as TEXT: 42L
        // as the string "42", and the XML as its markup.
        String[] types = {"TEXT", "TEXT", "TEXT", "TEXT", "TEXT", "MAP", "BYTES", "STREAM"};
        ObjectValue[] received = new ObjectValue[types.length];
        for (int i = 0; i < types.length; i++) {
            received[i] = receive(consumer);
            assertEquals(types[i], call(received[i], "getType"));
        }
        assertEquals("prepared", call(received[0], "getPayload"));
        MapValue receivedConfig = (MapValue) call(received[0], "getConfig");
        assertEquals(7, receivedConfig.get("priority"));
        assertEquals("c-1", receivedConfig.get("correlationId"));
        assertEquals("hello", call(received[1], "getPayload"));
        assertEquals("42", call(received[2], "getPayload"));
        assertEquals("{\"a\":1}", call(received[3], "getPayload"));
        assertEquals("<a>hi</a>", call(received[4], "getPayload"));
        assertEquals("v", ((MapValue) call(received[5], "getPayload")).get("k"));
        assertArrayEquals(new byte[]{1, 2, 3}, ((ArrayValue) call(received[6], "getPayload")).getBytes());
        assertEquals(4L, call(received[7], "getBodySize"));
        // The property put on the prepared message before sending survives as well.
        assertEquals("test", call(received[0], "getProperty", "origin", true));
    }

    @Test
    void producerFromEndpointCommitsOnItsOwnSession() {
        ObjectValue consumer = consumer("fromEndpoint");
        ObjectValue producer = object("Producer", endpoint(), true, "fromEndpoint", true, null, false, -1L, false);
        // A producer made from an endpoint opens its own session, which is marked anonymous.
        assertEquals(true, ((ObjectValue) producer.get("session")).get("anonymousSession"));
        assertEquals(null, call(producer, "send", "over the endpoint", true));
        assertEquals("over the endpoint", call(receive(consumer), "getPayload"));
    }

    @Test
    void newMessageKeepsItsKindPayloadAndConfig(@TempDir Path dir) throws Exception {
        ObjectValue session = session();
        // A message built locally keeps its payload as given. 5L stays a Long here, though its
        // type is TEXT and a sent long arrives as a string, as in the test above.
        ObjectValue number = object("Message", session, true, 5L, true, null, false);
        assertEquals("TEXT", call(number, "getType"));
        assertEquals(5L, call(number, "getPayload"));
        MapValue config = (MapValue) call(number, "getConfig");
        // With no config given, the message gets a default config that is durable and
        // time-stamped.
        assertEquals(true, config.get("durable"));
        assertTrue((Long) config.get("timeStamp") > 0);

        ObjectValue bytes = object("Message", session, true, new ArrayValue(new byte[]{1}), true, null, false);
        assertEquals("BYTES", call(bytes, "getType"));

        Path file = Files.write(dir.resolve("in.bin"), new byte[]{1});
        ObjectValue stream = object("Message", session, true, ByteChannel.openReadableFile(file.toString()), true,
                null, false);
        assertEquals("STREAM", call(stream, "getType"));
        // A STREAM message has no payload to return, so getPayload gives a module error pointing
        // to saveToFile.
        assertError("Use the saveToFile function for STREAM type message", call(stream, "getPayload"));
    }

    @Test
    void closedProducerRefusesToSend() {
        ObjectValue producer = object("Producer", session(), true, "closed", true, null, false, -1L, false);
        assertEquals(false, call(producer, "isClosed"));
        // close gives null, and from then on send returns the module error.
        assertEquals(null, observedCall(producer, "close"));
        assertEquals(true, call(producer, "isClosed"));
        assertError(null, call(producer, "send", "too late", true));
    }
}
