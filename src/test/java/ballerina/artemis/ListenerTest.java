/*
 * Drives Listener objects against the test broker. A MessageService from the example puts each
 * payload its onMessage gets into a blocking queue, and the test thread reads that queue with
 * timeouts while producers send on a fresh endpoint. startedListener runs the __attach then
 * __start order that delivery needs. take collects payloads under a two-second deadline, and
 * messageCount reads the broker's own queue to see whether delivered messages were acknowledged.
 * The tests cover listeners on an endpoint and on a given session, delivery only between start and
 * stop, attach errors, redelivery without auto-ack, and which sessions stop closes.
 */
package ballerina.artemis;

import static ballerina.artemis.example.ArtemisExample.serviceType;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import ballerina.artemis.example.ArtemisExample.MessageService;

import org.apache.activemq.artemis.api.core.SimpleString;
import org.apache.activemq.artemis.core.server.Queue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.jupiter.api.Test;

class ListenerTest extends ArtemisTestSupport {

    /** The payloads the service's onMessage got, in the order it got them. */
    private final BlockingQueue<Object> payloads = new LinkedBlockingQueue<>();

    /**
     * The callback hands each payload to the test thread through payloads. A null serviceConfig
     * gives a service type without the config that attach requires, as a test below shows.
     */
    private ObjectValue service(MapValue serviceConfig) {
        return new MessageService(serviceType("ListenerTestService", serviceConfig),
                message -> payloads.add(message.call(strand(), "getPayload")));
    }

    private ObjectValue service(MapValue queueConfig, boolean autoAck) {
        // Wraps the queue config and the autoAck flag in an ArtemisServiceConfig record.
        return service(record("ArtemisServiceConfig", "queueConfig", queueConfig, "autoAck", autoAck));
    }

    /** A listener on the endpoint or session with the service attached, and its session started. */
    private static ObjectValue startedListener(Object endpointOrSession, ObjectValue service) {
        // A listener made from an endpoint opens a session of its own. One made from a session
        // uses that session, which stop leaves open, as the last test shows.
        ObjectValue listener = object("Listener", endpointOrSession, true);
        // The service is attached with no name: the null is flagged as not given.
        assertNull(call(listener, "__attach", service, true, null, false));
        assertNull(call(listener, "__start"));
        return listener;
    }

    private static void send(String address, String... texts) {
        // Sends through a producer on the endpoint, with no address config and the last argument
        // not given, and closes it once all texts are sent.
        ObjectValue producer = object("Producer", endpoint(), true, address, true, null, false, -1L, false);
        for (String text : texts) {
            assertNull(call(producer, "send", text, true));
        }
        call(producer, "close");
    }

    /** The payloads that come within two seconds, up to count of them. */
    private List<Object> take(int count) throws InterruptedException {
        List<Object> got = new ArrayList<>();
        // One deadline covers the whole call, not each payload. With count 3 and only two
        // arriving, take returns those two after about two seconds, so the assertion shows the
        // shortfall instead of hanging.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(2);
        while (got.size() < count) {
            // Once the deadline has passed, the remaining time is zero or negative, and poll then
            // returns null at once if nothing is queued.
            Object payload = payloads.poll(deadline - System.nanoTime(), TimeUnit.NANOSECONDS);
            if (payload == null) {
                break;
            }
            got.add(payload);
        }
        return got;
    }

    /** The broker's count of the queue's messages, waited for (up to two seconds) to reach expected. */
    private static long messageCount(String queueName, long expected) throws InterruptedException {
        // Reads the count from the broker's own queue object, apart from the module's client code.
        Queue queue = broker.getActiveMQServer().locateQueue(new SimpleString(queueName));
        long deadline = System.currentTimeMillis() + 2000;
        // The count is polled every 20 ms because it can lag behind the payloads the test has
        // already seen. The final read is returned even if it never matched, so assertEquals
        // reports the real count.
        while (queue.getMessageCount() != expected && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        return queue.getMessageCount();
    }

    /**
     * Only the error reason is checked, not its detail message.
     */
    private static void assertModuleError(Object result) {
        ErrorValue error = assertInstanceOf(ErrorValue.class, result);
        assertEquals("{ballerina/artemis}Error", error.getReason());
    }

    @Test
    void endpointListenerDeliversMessagesInOrderAndAcksThem() throws Exception {
        ObjectValue listener = startedListener(endpoint(),
                service(record("QueueConfiguration", "queueName", "endpointJob"), true));
        send("endpointJob", "one", "two", "three");
        assertEquals(List.of("one", "two", "three"), take(3));
        // No messages left after all three arrived shows that autoAck acknowledged each of them.
        assertEquals(0, messageCount("endpointJob", 0));
        assertNull(call(listener, "__stop"));
    }

    @Test
    void sessionListenerDeliversMessagesInOrderAndAcksThem() throws Exception {
        ObjectValue session = session();
        ObjectValue listener = startedListener(session,
                service(record("QueueConfiguration", "queueName", "sessionJob"), true));
        send("sessionJob", "one", "two", "three");
        assertEquals(List.of("one", "two", "three"), take(3));
        assertEquals(0, messageCount("sessionJob", 0));
        assertNull(call(listener, "__stop"));
        // The listener does not close a session it was given, so the test closes it.
        call(session, "close");
    }

    @Test
    void nothingIsDeliveredBeforeStartNorAfterStop() throws Exception {
        // temporary is false, so the queue stays on the broker after stop and its count can still
        // be read.
        MapValue queueConfig = record("QueueConfiguration", "queueName", "startStopJob", "temporary", false);
        ObjectValue listener = object("Listener", endpoint(), true);
        assertNull(call(listener, "__attach", service(queueConfig, true), true, null, false));
        send("startStopJob", "early");
        // While attached but not started, the listener delivers nothing within 400 ms.
        assertNull(payloads.poll(400, TimeUnit.MILLISECONDS));
        assertNull(call(listener, "__start"));
        assertEquals(List.of("early"), take(1));
        assertNull(call(listener, "__stop"));
        send("startStopJob", "late");
        assertNull(payloads.poll(400, TimeUnit.MILLISECONDS));
        // Only late is left: early was delivered and acknowledged, and late was sent after stop.
        assertEquals(1, messageCount("startStopJob", 1));
    }

    @Test
    void attachOfServiceWithoutServiceConfigReturnsModuleError() {
        ObjectValue listener = object("Listener", endpoint(), true);
        assertModuleError(call(listener, "__attach", service(null), true, null, false));
        // __stop still gives null on a listener whose attach failed.
        assertNull(call(listener, "__stop"));
    }

    @Test
    void attachToMissingQueueThatIsNotAutoCreatedReturnsModuleError() {
        ObjectValue listener = object("Listener", endpoint(), true);
        // With autoCreated false, a queue name that was never made makes attach fail instead of
        // creating the queue.
        MapValue queueConfig = record("QueueConfiguration", "queueName", "missing", "autoCreated", false);
        assertModuleError(call(listener, "__attach", service(queueConfig, true), true, null, false));
        assertNull(call(listener, "__stop"));
    }

    @Test
    void withoutAutoAckDeliveredMessagesGoBackToTheQueueOnStop() throws Exception {
        MapValue queueConfig = record("QueueConfiguration", "queueName", "noAck", "temporary", false);
        ObjectValue listener = startedListener(endpoint(), service(queueConfig, false));
        send("noAck", "kept");
        assertEquals(List.of("kept"), take(1));
        assertNull(call(listener, "__stop"));
        // Without autoAck the delivered message was never acknowledged, so after stop it counts on
        // the queue again.
        assertEquals(1, messageCount("noAck", 1));
    }

    @Test
    void stopEndsDeliveryAndClosesTheListenersOwnSessionButNotAGivenOne() throws Exception {
        // A listener made from an endpoint can be stopped without being attached or started, and
        // stop closes the session it opened for itself.
        ObjectValue own = object("Listener", endpoint(), true);
        assertNull(call(own, "__stop"));
        assertEquals(true, call((ObjectValue) own.get("session"), "isClosed"));

        ObjectValue session = session();
        ObjectValue given = startedListener(session,
                service(record("QueueConfiguration", "queueName", "givenStop"), true));
        // Stopping a listener on a given session ends delivery, as the unseen late message shows,
        // but that session stays open.
        assertNull(call(given, "__stop"));
        send("givenStop", "late");
        assertNull(payloads.poll(400, TimeUnit.MILLISECONDS));
        assertEquals(false, call(session, "isClosed"));
        call(session, "close");
    }
}
