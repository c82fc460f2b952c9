/*
 * Round-trips messages through an Artemis broker from the test support. Each test makes a Consumer
 * on a queue, then a Producer on the same address, sends, and checks what receive hands back. The
 * static consumer and producer builders here, with receive and assertError borrowed from
 * ProducerTest, wrap the support's object and call helpers. Between them the tests cover payload
 * kinds and configuration, properties, streamed bodies written to a file channel, redelivery after
 * a session closes without acknowledging, filters, multicast fan-out and the receive timeout.
 */
package ballerina.artemis;

import static ballerina.artemis.ProducerTest.assertError;
import static ballerina.artemis.ProducerTest.receive;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import ballerina.io.ByteChannel;

import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConsumerTest extends ArtemisTestSupport {

    /**
     * Each argument is followed by a flag marking it as given. The filter is flagged even when
     * null, so a null filter is passed on as given rather than left to its default.
     */
    static ObjectValue consumer(ObjectValue session, MapValue queueConfig, boolean autoAck, String filter) {
        return object("Consumer", session, true, queueConfig, true, autoAck, true, filter, true);
    }

    static ObjectValue producer(String addressName, MapValue addressConfig) {
        // The producer gets a session of its own. The address config is flagged as given only when
        // non-null, so null leaves the module's default; the last argument, -1L, is flagged as not
        // given.
        return object("Producer", session(), true, addressName, true, addressConfig, addressConfig != null, -1L, false);
    }

    @Test
    void receivesInOrderWhatWasSent() {
        // The consumer is made before anything is sent, so its auto-created queue exists when the
        // three messages arrive. With one priority for all of them, they are expected back in
        // sending order.
        ObjectValue consumer = consumer(session(), record("QueueConfiguration", "queueName", "ordered"), true, null);
        ObjectValue producer = producer("ordered", null);
        // Messages are built on the producer's session.
        ObjectValue session = (ObjectValue) producer.get("session");
        // The map's value type allows string, int, float, byte, boolean and byte[]. One entry of
        // each kind except byte is put below, to check that it survives as a MAP message.
        MapValue<String, Object> map = new MapValueImpl<>(new BMapType(new BUnionType(new BType[]{BTypes.typeString,
                BTypes.typeInt, BTypes.typeFloat, BTypes.typeByte, BTypes.typeBoolean, new BArrayType(BTypes.typeByte, -1)})));
        map.put("name", "x");
        map.put("count", 2L);
        map.put("ratio", 0.5);
        map.put("flag", true);
        map.put("raw", new ArrayValue(new byte[]{4, 5}));
        Object[] sent = {"text", new ArrayValue(new byte[]{1, 2}), map};
        for (Object data : sent) {
            MapValue config = record("MessageConfiguration", "priority", 5, "correlationId", "id");
            // send gives null on success.
            assertNull(call(producer, "send", object("Message", session, true, data, true, config, true), true));
        }

        String[] types = {"TEXT", "BYTES", "MAP"};
        for (int i = 0; i < sent.length; i++) {
            ObjectValue message = receive(consumer);
            assertEquals(types[i], call(message, "getType"));
            MapValue config = (MapValue) call(message, "getConfig");
            // The priority, given as the int 5, comes back as an Integer equal to 5, and the
            // correlation id comes back unchanged.
            assertEquals(5, config.get("priority"));
            assertEquals("id", config.get("correlationId"));
            Object payload = call(message, "getPayload");
            // Byte payloads are compared by content through getBytes, since the received
            // ArrayValue is a new object. Index 2 is the map and index 0 the text.
            if (i == 1) {
                assertArrayEquals(new byte[]{1, 2}, ((ArrayValue) payload).getBytes());
            } else if (i == 2) {
                MapValue received = (MapValue) payload;
                assertEquals("x", received.get("name"));
                assertEquals(2L, received.get("count"));
                assertEquals(0.5, received.get("ratio"));
                assertEquals(true, received.get("flag"));
                // The byte[] entry likewise comes back as an ArrayValue and is compared by
                // content.
                assertArrayEquals(new byte[]{4, 5}, ((ArrayValue) received.get("raw")).getBytes());
            } else {
                assertEquals(sent[i], payload);
            }
        }
    }

    @Test
    void propertiesSurviveTheTrip() {
        ObjectValue consumer = consumer(session(), record("QueueConfiguration", "queueName", "properties"), true, null);
        ObjectValue producer = producer("properties", null);
        // A null config flagged as not given leaves the message on its default configuration.
        ObjectValue message = object("Message", producer.get("session"), true, "body", true, null, false);
        call(message, "putProperty", "count", true, 3L, true);
        call(message, "putProperty", "name", true, "three", true);
        call(message, "putProperty", "odd", true, true, true);
        // level is an Integer while count is a Long, and each is checked to come back as the same
        // Java type.
        call(message, "putProperty", "level", true, 200, true);
        call(producer, "send", message, true);

        ObjectValue received = receive(consumer);
        assertEquals(3L, call(received, "getProperty", "count", true));
        assertEquals("three", call(received, "getProperty", "name", true));
        assertEquals(true, call(received, "getProperty", "odd", true));
        assertEquals(200, call(received, "getProperty", "level", true));
        // A property never put reads as null rather than as an error.
        assertNull(call(received, "getProperty", "missing", true));
        assertTrue((Long) call(received, "getBodySize") > 0);
    }

    @Test
    void streamIsSavedToAChannelByteForByte(@TempDir Path dir) throws Exception {
        // A fixed seed makes the 300,000 random bytes the same on every run.
        byte[] content = new byte[300_000];
        new java.util.Random(7).nextBytes(content);
        Path in = Files.write(dir.resolve("in.bin"), content);
        ObjectValue consumer = consumer(session(), record("QueueConfiguration", "queueName", "streams"), true, null);
        ObjectValue producer = producer("streams", null);
        // The readable channel goes out as a stream body. A plain string follows, so the second
        // receive yields a message with no stream.
        call(producer, "send", ByteChannel.openReadableFile(in.toString()), true);
        call(producer, "send", "not a stream", true);

        ByteChannel out = ByteChannel.openWritableFile(dir.resolve("out.bin").toString(), false);
        assertNull(call(receive(consumer), "saveToWritableByteChannel", out, true));
        out.call(strand(), "close");
        assertArrayEquals(content, Files.readAllBytes(dir.resolve("out.bin")));
        // Saving the second, text message is expected to give a module error; its detail message
        // is not checked.
        assertError(null, call(receive(consumer), "saveToWritableByteChannel", out, true));
    }

    @Test
    void unacknowledgedMessageComesAgain() {
        // temporary is false, so the queue and its unacknowledged message outlive the first
        // session's close.
        MapValue queue = record("QueueConfiguration", "queueName", "redelivered", "temporary", false);
        ObjectValue first = session();
        // autoAck is false, so receiving does not acknowledge, and closing the session lets the
        // message be handed out again.
        ObjectValue unacknowledging = consumer(first, queue, false, null);
        call(producer("redelivered", null), "send", "again", true);
        assertEquals("again", call(receive(unacknowledging), "getPayload"));
        assertNull(call(first, "close"));

        ObjectValue second = session();
        ObjectValue message = receive(consumer(second, queue, false, null));
        assertEquals("again", call(message, "getPayload"));
        // Acknowledging on the second session removes the message, so a third consumer's 500 ms
        // receive finds nothing and gets an error.
        assertNull(observedCall(message, "acknowledge"));
        assertNull(call(second, "close"));
        assertError(null, call(consumer(session(), queue, false, null), "receive", 500L, true));
    }

    @Test
    void filterAndMulticastDecideWhoGetsWhat() {
        // The filter matches on the colour property set below. Of the blue and red messages only
        // red reaches this consumer, so the following 300 ms receive fails.
        ObjectValue filtered = consumer(session(), record("QueueConfiguration", "queueName", "colours"), true,
                "colour = 'red'");
        ObjectValue producer = producer("colours", null);
        for (String colour : new String[]{"blue", "red"}) {
            ObjectValue message = object("Message", producer.get("session"), true, colour, true, null, false);
            call(message, "putProperty", "colour", true, colour, true);
            call(producer, "send", message, true);
        }
        assertEquals("red", call(receive(filtered), "getPayload"));
        assertError(null, call(filtered, "receive", 300L, true));

        ObjectValue[] subscribers = new ObjectValue[2];
        for (int i = 0; i < 2; i++) {
            // Two queues, news0 and news1, are bound to the one MULTICAST address news, so each
            // gets its own copy of what is sent there.
            subscribers[i] = consumer(session(), record("QueueConfiguration", "queueName", "news" + i,
                    "addressName", "news", "routingType", "MULTICAST"), true, null);
        }
        // The producer names the address with MULTICAST routing as well, matching the queues'
        // binding.
        call(producer("news", record("AddressConfiguration", "routingType", "MULTICAST")), "send", "extra", true);
        for (ObjectValue subscriber : subscribers) {
            assertEquals("extra", call(receive(subscriber), "getPayload"));
        }
    }

    @Test
    void receiveOnAnEmptyQueueTimesOut() {
        ObjectValue consumer = consumer(session(), record("QueueConfiguration", "queueName", "empty"), true, null);
        // The error's detail message carries the timeout given, here 500 ms.
        assertError("No message received within 500 ms", call(consumer, "receive", 500L, true));
    }
}
