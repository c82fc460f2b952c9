/*
 * Runs the artemis module end to end inside one JVM: a broker with persistence and security turned
 * off listens on a free loopback port, and the module's records and objects are built through its
 * ValueCreator. A MessageService whose onMessage prints getPayload and counts down a latch is
 * attached to a Listener, which is then started, and a Producer sends three strings to the same
 * queue name. main waits up to ten seconds for all three before stopping the listener. Each
 * Ballerina call result passes through check, so an error value ends the run, and the broker is
 * stopped on every exit path.
 */
package ballerina.artemis.example;

import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import ballerina.artemis.___init;

import org.apache.activemq.artemis.core.config.impl.ConfigurationImpl;
import org.apache.activemq.artemis.core.server.embedded.EmbeddedActiveMQ;
import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * The host's part, and no more: an embedded broker on loopback, the module's init, a service whose
 * onMessage prints each payload, attached to a Listener on the broker, and a Producer that sends it
 * three messages.
 */
public class ArtemisExample {

    /**
     * A service object as a host program makes one: onMessage hands each message on.
     */
    public static class MessageService extends AbstractObjectValue {

        /**
         * Receives the message object that each onMessage call carries as its first argument.
         */
        private final Consumer<ObjectValue> onMessage;

        public MessageService(BObjectType type, Consumer<ObjectValue> onMessage) {
            super(type);
            this.onMessage = onMessage;
        }

        @Override
        public Object call(Strand strand, String funcName, Object... args) {
            // The type built by serviceType declares onMessage alone, so any other name is
            // rejected.
            if (!funcName.equals("onMessage")) {
                throw new BLangRuntimeException("No such field or method: " + funcName);
            }
            // Returning null stands for the nil return that the onMessage function type declares.
            onMessage.accept((ObjectValue) args[0]);
            return null;
        }

        @Override
        public Object get(String fieldName) {
            // The service has no fields, so every read and every write fails.
            throw new BLangRuntimeException("No such field or method: " + fieldName);
        }

        @Override
        public void set(String fieldName, Object value) {
            throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

    /**
     * A service type with onMessage; given a ServiceConfig, its module's init annotates it with that,
     * as the host's own ___init does for its services.
     */
    public static BObjectType serviceType(String name, MapValue serviceConfig) {
        // Each call builds a new type in a package named example.
        BObjectType type = new BObjectType(name, new BPackage("example", "example", ""), 0);
        // The single attached function takes one Message and returns nil, matching what
        // MessageService.call handles.
        type.setAttachedFunctions(new AttachedFunction[]{new AttachedFunction("onMessage", type,
                new BFunctionType(new BType[]{___init.$type$Message}, BTypes.typeNull), 1)});
        // With a null config the type carries no annotations at all.
        if (serviceConfig != null) {
            MapValue<String, Object> annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
            MapValue<String, Object> serviceAnnotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
            // The outer map is keyed by the service type's name and the inner one by the
            // annotation's qualified name; processAnnotations attaches that nesting to the type.
            serviceAnnotations.put("ballerina/artemis:ServiceConfig", serviceConfig);
            annotations.put(name, serviceAnnotations);
            AnnotationUtils.processAnnotations(annotations, type);
        }
        return type;
    }

    public static EmbeddedActiveMQ startBroker(int port) throws Exception {
        return new EmbeddedActiveMQ().setConfiguration(new ConfigurationImpl().setPersistenceEnabled(false)
                .setSecurityEnabled(false).addAcceptorConfiguration("tcp", "tcp://127.0.0.1:" + port)).start();
    }

    /**
     * Port 0 lets the system choose a port; try-with-resources closes the socket, so the number is
     * free to hand to the broker.
     */
    public static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * Ballerina calls report failures as ErrorValue results rather than throwing; rethrowing one
     * here stops main at the failing step.
     */
    private static void check(Object result) {
        if (result instanceof ErrorValue) {
            throw (ErrorValue) result;
        }
    }

    public static void main(String[] args) throws Exception {
        // The same port feeds both the broker's acceptor and the EndpointConfiguration below.
        int port = freePort();
        EmbeddedActiveMQ broker = startBroker(port);
        try {
            // Runs the module's init before any of its types, records or objects are used.
            ___init.main(new String[0]);
            ValueCreator artemis = ValueCreator.getValueCreator("ballerina/artemis");
            Scheduler scheduler = new Scheduler(4, false);
            // This one strand carries every call main makes on the listener and the producer.
            Strand strand = new Strand(scheduler);

            MapValue endpoint = artemis.createRecordValue("EndpointConfiguration");
            endpoint.put("host", "127.0.0.1");
            // The port goes in as a long because a Ballerina int is 64 bits.
            endpoint.put("port", (long) port);
            MapValue queueConfig = artemis.createRecordValue("QueueConfiguration");
            // The queue name matches the address the Producer sends to, both "example".
            queueConfig.put("queueName", "example");
            MapValue serviceConfig = artemis.createRecordValue("ArtemisServiceConfig");
            serviceConfig.put("queueConfig", queueConfig);

            // Counts the three messages sent below; await fails the run if they do not all arrive.
            CountDownLatch received = new CountDownLatch(3);
            ObjectValue service = new MessageService(serviceType("ExampleService", serviceConfig), message -> {
                // Each delivery gets a new Strand on the shared scheduler instead of the one main
                // uses.
                System.out.println("Received: " + message.call(new Strand(scheduler), "getPayload"));
                received.countDown();
            });
            // Constructor arguments come in pairs of value and provided flag: here the endpoint,
            // marked as given.
            ObjectValue listener = artemis.createObjectValue("Listener", scheduler, strand, null, new Object[]{endpoint, true});
            // The service is attached with no name, passed as nil with its provided flag false;
            // __start follows only once the attach returned no error.
            check(listener.call(strand, "__attach", service, true, null, false));
            check(listener.call(strand, "__start"));

            // Arguments: the endpoint, address "example", no address config and no rate;
            // Producer.__init then uses nil and -1 for those two.
            ObjectValue producer = artemis.createObjectValue("Producer", scheduler, strand, null,
                    new Object[]{endpoint, true, "example", true, null, false, -1L, false});
            for (String text : new String[]{"Hello", "from", "Artemis"}) {
                // Plain strings go in, so Producer.send wraps each in a new Message on its
                // session.
                check(producer.call(strand, "send", text, true));
            }
            // await returns false when ten seconds pass before the latch reaches zero.
            if (!received.await(10, TimeUnit.SECONDS)) {
                throw new IllegalStateException("the service did not get all three messages");
            }
            check(listener.call(strand, "__stop"));
        } finally {
            // Runs even when a step above throws, so the broker is stopped after a failure too.
            broker.stop();
        }
    }
}
