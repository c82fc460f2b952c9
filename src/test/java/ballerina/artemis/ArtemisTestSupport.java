package ballerina.artemis;

import ballerina.artemis.example.ArtemisExample;

import static org.junit.jupiter.api.Assertions.assertNull;

import org.apache.activemq.artemis.core.server.embedded.EmbeddedActiveMQ;
import org.ballerinalang.jvm.launch.LaunchUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

/**
 * The host's part for the tests: the module's init through ___init.main once, an embedded broker on
 * loopback for each test class, and the module's records and objects made by name through the
 * creator the module registers.
 */
public abstract class ArtemisTestSupport {

    static final Scheduler SCHEDULER = new Scheduler(4, false);
    static ValueCreator artemis;
    static int port;
    static EmbeddedActiveMQ broker;

    static synchronized void initModule() {
        if (artemis == null) {
            ___init.main(new String[0]);
            artemis = ValueCreator.getValueCreator("ballerina/artemis");
        }
    }

    @BeforeAll
    static void startBroker() throws Exception {
        initModule();
        port = ArtemisExample.freePort();
        broker = ArtemisExample.startBroker(port);
    }

    @AfterAll
    static void stopBroker() throws Exception {
        broker.stop();
    }

    static Strand strand() {
        return new Strand(SCHEDULER);
    }

    /**
     * A record of the module by name, with its defaults, then the given fields set.
     */
    static MapValue record(String name, Object... fields) {
        MapValue record = artemis.createRecordValue(name);
        for (int i = 0; i < fields.length; i += 2) {
            record.put(fields[i], fields[i + 1]);
        }
        return record;
    }

    /**
     * An object of the module by name, initialised with the arguments, each followed by whether it
     * is given.
     */
    static ObjectValue object(String name, Object... args) {
        return artemis.createObjectValue(name, SCHEDULER, strand(), null, args);
    }

    static MapValue endpoint() {
        return record("EndpointConfiguration", "host", "127.0.0.1", "port", (long) port);
    }

    static ObjectValue connection() {
        return object("Connection", "tcp://127.0.0.1:" + port, true, null, false);
    }

    /**
     * A session with the default configuration on a new connection.
     */
    static ObjectValue session() {
        return object("Session", connection(), true, null, false);
    }

    static Object call(ObjectValue object, String method, Object... args) {
        return object.call(strand(), method, args);
    }

    /**
     * Calls the method as it runs while the program runs, where an observed call starts an
     * observation on its strand, and checks that the call stopped it again.
     */
    static Object observedCall(ObjectValue object, String method, Object... args) {
        Strand strand = strand();
        LaunchUtils.startListeners(false);
        try {
            Object result = object.call(strand, method, args);
            assertNull(strand.observedAction, method + " left its observation open");
            return result;
        } finally {
            LaunchUtils.stopListeners(false);
        }
    }
}
