/*
 * Before its tests, the class runs keytool to make a broker key pair, exports its certificate, and
 * imports that certificate into a client truststore in a temporary directory. It then starts a
 * second broker with security on, with an SSL acceptor using that keystore and a plain acceptor.
 * The tests open connections and sessions through the module's objects against both brokers and
 * check their closed states and the module error's reason and message. Two tests call
 * getPopulatedUrl directly to check the URL built from a SecureSocket record.
 */
package ballerina.artemis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import ballerina.artemis.example.ArtemisExample;

import org.apache.activemq.artemis.core.config.impl.ConfigurationImpl;
import org.apache.activemq.artemis.core.config.impl.SecurityConfiguration;
import org.apache.activemq.artemis.core.server.embedded.EmbeddedActiveMQ;
import org.apache.activemq.artemis.spi.core.security.ActiveMQJAASSecurityManager;
import org.apache.activemq.artemis.spi.core.security.jaas.InVMLoginModule;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Connections and sessions against embedded brokers on loopback: the plain one of the support
 * class, and one with an SSL acceptor and a plain acceptor that requires credentials. The stores
 * for SSL are made with the JDK's keytool at run time.
 */
class ConnectionSessionTest extends ArtemisTestSupport {

    static final String STORE_PASSWORD = "changeit";

    @TempDir
    static Path stores;
    static int sslPort;
    static int securedPort;
    static EmbeddedActiveMQ securedBroker;

    @BeforeAll
    static void startSecuredBroker() throws Exception {
        keytool("-genkeypair", "-alias", "broker", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                "-dname", "CN=localhost", "-ext", "SAN=ip:127.0.0.1", "-storetype", "JKS",
                "-keystore", store("broker.jks"), "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD);
        keytool("-exportcert", "-alias", "broker", "-keystore", store("broker.jks"), "-storepass", STORE_PASSWORD,
                "-file", store("broker.crt"));
        // The client truststore gets only the exported certificate, not the broker's private key.
        keytool("-importcert", "-noprompt", "-alias", "broker", "-file", store("broker.crt"), "-storetype", "JKS",
                "-keystore", store("client.jks"), "-storepass", STORE_PASSWORD);
        // The in-VM login module checks against this single user. With security enabled, both
        // acceptors refuse sessions with other credentials or none.
        SecurityConfiguration users = new SecurityConfiguration();
        users.addUser("app", "app-secret");
        users.addRole("app", "client");
        // The two ports are taken one after another because the broker needs one for each
        // acceptor.
        sslPort = ArtemisExample.freePort();
        securedPort = ArtemisExample.freePort();
        // With persistence off, the broker keeps no journal on disk.
        securedBroker = new EmbeddedActiveMQ().setConfiguration(new ConfigurationImpl().setPersistenceEnabled(false)
                .setSecurityEnabled(true)
                .addAcceptorConfiguration("ssl", "tcp://127.0.0.1:" + sslPort + "?sslEnabled=true;keyStorePath="
                        + store("broker.jks") + ";keyStorePassword=" + STORE_PASSWORD)
                .addAcceptorConfiguration("plain", "tcp://127.0.0.1:" + securedPort))
                .setSecurityManager(new ActiveMQJAASSecurityManager(InVMLoginModule.class.getName(), users))
                .start();
    }

    @AfterAll
    static void stopSecuredBroker() throws Exception {
        securedBroker.stop();
    }

    static String store(String name) {
        return stores.resolve(name).toString();
    }

    static void keytool(String... args) throws Exception {
        String[] command = new String[args.length + 1];
        // keytool is taken from the running JDK's bin directory, so it does not depend on PATH.
        command[0] = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        System.arraycopy(args, 0, command, 1, args.length);
        // Output is merged and discarded so the child process cannot block on a full pipe.
        Process process = new ProcessBuilder(command).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // The step fails if keytool runs past 30 seconds or exits non-zero, and the message names
        // the subcommand, for example keytool -exportcert.
        assertTrue(process.waitFor(30, TimeUnit.SECONDS) && process.exitValue() == 0, "keytool " + args[0]);
    }

    static MapValue cryptoStore(boolean trust, String path, String password) {
        // These records belong to the crypto module, so they are built from its types directly,
        // since record() only makes artemis records.
        MapValue<String, Object> store = new MapValueImpl<>(trust ? ballerina.crypto.___init.$type$TrustStore
                : ballerina.crypto.___init.$type$KeyStore);
        store.put("path", path);
        store.put("password", password);
        return store;
    }

    static String populatedUrl(Object secureSocket) {
        // Building the object from its type alone runs no __init, so no broker is contacted. The
        // arguments after the URL follow object()'s pattern of a value followed by whether it is
        // given.
        ObjectValue connection = new Connection((BObjectType) ___init.$type$Connection);
        return (String) call(connection, "getPopulatedUrl", "tcp://127.0.0.1:61616", true, secureSocket, true);
    }

    static void assertModuleError(ErrorValue error, String messagePart) {
        // The module's errors share this reason and differ only in the detail message.
        assertEquals("{ballerina/artemis}Error", error.getReason());
        String message = (String) ((MapValue) error.getDetails()).get("message");
        assertTrue(message.contains(messagePart), message);
    }

    @Test
    void connectionConnectsAndCloses() {
        ObjectValue connection = connection();
        assertEquals(false, call(connection, "isClosed"));
        // observedCall also checks that close ended the observation it started.
        assertNull(observedCall(connection, "close"));
        assertEquals(true, call(connection, "isClosed"));
    }

    @Test
    void connectionWithTrustStoreConnectsOverSsl() {
        MapValue config = record("ConnectionConfiguration", "secureSocket",
                record("SecureSocket", "trustStore", cryptoStore(true, store("client.jks"), STORE_PASSWORD)));
        ObjectValue connection = object("Connection", "tcp://127.0.0.1:" + sslPort, true, config, true);
        // A session needs the broker's answer, which only comes back over TLS.
        ObjectValue session = object("Session", connection, true,
                record("SessionConfiguration", "username", "app", "password", "app-secret"), true);
        assertEquals(false, call(session, "isClosed"));
        call(connection, "close");
        assertEquals(true, call(connection, "isClosed"));
    }

    @Test
    void sessionOpensWithCredentialsAndCloses() {
        // This uses the secured broker's plain acceptor, so credentials are checked without TLS.
        ObjectValue connection = object("Connection", "tcp://127.0.0.1:" + securedPort, true, null, false);
        ObjectValue session = object("Session", connection, true,
                record("SessionConfiguration", "username", "app", "password", "app-secret"), true);
        assertEquals(false, call(session, "isClosed"));
        assertNull(call(session, "close"));
        assertEquals(true, call(session, "isClosed"));
        call(connection, "close");
    }

    @Test
    void sessionWithWrongCredentialsFailsWithModuleError() {
        ObjectValue connection = object("Connection", "tcp://127.0.0.1:" + securedPort, true, null, false);
        try {
            // assertThrows is used because Session's __init panics with the module's error instead
            // of returning it.
            ErrorValue error = assertThrows(ErrorValue.class, () -> object("Session", connection, true,
                    record("SessionConfiguration", "username", "app", "password", "wrong"), true));
            assertModuleError(error, "creating the session");
            // No config at all means no credentials, which this broker refuses too.
            assertModuleError(assertThrows(ErrorValue.class,
                    () -> object("Session", connection, true, null, false)), "creating the session");
        } finally {
            call(connection, "close");
        }
    }

    @Test
    void connectionWhereNothingListensFailsPromptlyWithModuleError() throws Exception {
        // The free port is not bound afterwards, so nothing listens there.
        String url = "tcp://127.0.0.1:" + ArtemisExample.freePort();
        long start = System.nanoTime();
        ErrorValue error = assertThrows(ErrorValue.class, () -> object("Connection", url, true, null, false));
        // The five-second bound checks that the failure comes promptly and not after a long retry.
        assertTrue(System.nanoTime() - start < TimeUnit.SECONDS.toNanos(5), "took too long");
        assertModuleError(error, url);
    }

    @Test
    void populatedUrlCarriesStoresCiphersAndVerifyHost() {
        ArrayValue ciphers = new ArrayValue(new BArrayType(BTypes.typeString, -1), -1L);
        ciphers.add(0, "TLS_AES_128_GCM_SHA256");
        ciphers.add(1, "TLS_AES_256_GCM_SHA384");
        MapValue secureSocket = record("SecureSocket", "trustStore", cryptoStore(true, "/s/trust.jks", "tp"),
                "keyStore", cryptoStore(false, "/s/key.jks", "kp"), "ciphers", ciphers, "verifyHost", true);
        // This fixes the parameter order: sslEnabled, then the trust store path and password, then
        // the key store path and password, then the ciphers joined by commas, then verifyHost. A
        // nil SecureSocket leaves the URL as it was given.
        assertEquals("tcp://127.0.0.1:61616?sslEnabled=true&trustStorePath=/s/trust.jks&trustStorePassword=tp"
                + "&keyStorePath=/s/key.jks&keyStorePassword=kp"
                + "&enabledCipherSuites=TLS_AES_128_GCM_SHA256,TLS_AES_256_GCM_SHA384&verifyHost=true",
                populatedUrl(secureSocket));
        assertEquals("tcp://127.0.0.1:61616", populatedUrl(null));
    }

    @Test
    void blankStorePathAddsNoPath() {
        MapValue secureSocket = record("SecureSocket", "trustStore", cryptoStore(true, "  ", "tp"));
        // A path of only spaces adds no trustStorePath but still adds the password. verifyHost,
        // left at its record default, appears as false.
        assertEquals("tcp://127.0.0.1:61616?sslEnabled=true&trustStorePassword=tp&verifyHost=false",
                populatedUrl(secureSocket));
    }
}
