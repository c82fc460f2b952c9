/*
 * Sets up the ballerina/artemis module at run time. It builds the runtime type descriptors for the
 * module's records, objects and error type, and registers itself as the ValueCreator that makes
 * those records and objects by name. main runs the module's init function and then its start
 * function on one Scheduler, and rethrows a panic from either phase. Init runs each dependency
 * module's init and start, then $createTypes, which creates every type shell before filling any of
 * them because the types refer to each other. It then fills $annotation_data through a resumable
 * state machine that saves its locals in a frame on the Strand whenever an annotation function
 * yields, and applies the map to the types.
 */
package ballerina.artemis;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.function.Function;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.launch.LaunchUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * Extends ValueCreator so the runtime can ask this module for new record and object values by
 * name. An instance is registered under "ballerina/artemis" during the init function, and every
 * other member is static.
 */
public class ___init extends ValueCreator {

    /**
     * Type descriptors for the module's records, objects and error type. They are null until
     * $createTypeInstances runs and only partly built until the matching $populate method has run,
     * so nothing should read them before $createTypes completes.
     */
    public static BType $type$EndpointConfiguration;
    public static BType $type$SecureSocket;
    public static BType $type$Detail;
    public static BType $type$Error;
    public static BType $type$Connection;
    public static BType $type$ConnectionConfiguration;
    public static BType $type$Listener;
    public static BType $type$ArtemisServiceConfig;
    public static BType $type$QueueConfiguration;
    public static BType $type$Consumer;
    public static BType $type$Message;
    public static BType $type$MessageConfiguration;
    public static BType $type$Producer;
    public static BType $type$AddressConfiguration;
    public static BType $type$Session;
    public static BType $type$SessionConfiguration;
    /**
     * Module-level values, each declared as Object and paired with a final BLock named after it;
     * none of them is assigned in this class.
     */
    public static Object MULTICAST;
    public static final BLock $lockMULTICAST = new BLock();
    public static Object ANYCAST;
    public static final BLock $lockANYCAST = new BLock();
    public static Object ARTEMIS_ERROR;
    public static final BLock $lockARTEMIS_ERROR = new BLock();
    public static Object TEXT;
    public static final BLock $lockTEXT = new BLock();
    public static Object BYTES;
    public static final BLock $lockBYTES = new BLock();
    public static Object MAP;
    public static final BLock $lockMAP = new BLock();
    public static Object STREAM;
    public static final BLock $lockSTREAM = new BLock();
    public static Object UNSUPPORTED;
    public static final BLock $lockUNSUPPORTED = new BLock();
    /**
     * Annotation map built by the init function: each key names a type and member, such as
     * "Message.putProperty", and each value is the MapValue that an annotation function returned.
     */
    public static MapValue $annotation_data;
    public static final BLock $lock$annotation_data = new BLock();
    public static boolean serviceEPAvailable = false;

    public ___init() {}

    /**
     * Returns an empty record value built on the descriptor held in the matching static field, so
     * $createTypes must have run first or the value gets a null type. Only the nine record names
     * listed are accepted; for example "Connection" or "Error" reaches the default branch.
     */
    public MapValue createRecordValue(String $recordName) {
        switch ($recordName) {
            case "EndpointConfiguration":
                return new EndpointConfiguration($type$EndpointConfiguration);
            case "SecureSocket":
                return new SecureSocket($type$SecureSocket);
            case "Detail":
                return new Detail($type$Detail);
            case "ConnectionConfiguration":
                return new ConnectionConfiguration($type$ConnectionConfiguration);
            case "ArtemisServiceConfig":
                return new ArtemisServiceConfig($type$ArtemisServiceConfig);
            case "QueueConfiguration":
                return new QueueConfiguration($type$QueueConfiguration);
            case "MessageConfiguration":
                return new MessageConfiguration($type$MessageConfiguration);
            case "AddressConfiguration":
                return new AddressConfiguration($type$AddressConfiguration);
            case "SessionConfiguration":
                return new SessionConfiguration($type$SessionConfiguration);
            default:
                // Names are matched exactly and case-sensitively; a null name makes the String
                // switch throw NullPointerException before this line is reached.
                throw new BLangRuntimeException("No such field or method: " + $recordName);
        }
    }

    /**
     * Creates one of the six object types by name and runs its __init on a new Strand built from
     * the scheduler, the caller's strand and the connection properties, passing $args through
     * unchanged. An ErrorValue returned by __init is thrown rather than returned, so a caller
     * never receives an object whose initializer failed.
     */
    public ObjectValue createObjectValue(String $objName, Scheduler $scheduler, Strand $strand, Map $connectionProperties, Object[] $args) {
        switch ($objName) {
            case "Connection":
                {
                    // Each case follows the same steps: construct on the type descriptor, call
                    // __init, throw on an error result; any other result is discarded and the
                    // object itself is returned.
                    ObjectValue objectValue = new Connection((BObjectType) $type$Connection);
                    Object initResult = objectValue.call(new Strand($scheduler, $strand, $connectionProperties), "__init", $args);
                    if (initResult instanceof ErrorValue) {
                        throw (ErrorValue) initResult;
                    }
                    return objectValue;
                }
            case "Listener":
                {
                    ObjectValue objectValue = new Listener((BObjectType) $type$Listener);
                    Object initResult = objectValue.call(new Strand($scheduler, $strand, $connectionProperties), "__init", $args);
                    if (initResult instanceof ErrorValue) {
                        throw (ErrorValue) initResult;
                    }
                    return objectValue;
                }
            case "Message":
                {
                    ObjectValue objectValue = new Message((BObjectType) $type$Message);
                    Object initResult = objectValue.call(new Strand($scheduler, $strand, $connectionProperties), "__init", $args);
                    if (initResult instanceof ErrorValue) {
                        throw (ErrorValue) initResult;
                    }
                    return objectValue;
                }
            case "Producer":
                {
                    ObjectValue objectValue = new Producer((BObjectType) $type$Producer);
                    Object initResult = objectValue.call(new Strand($scheduler, $strand, $connectionProperties), "__init", $args);
                    if (initResult instanceof ErrorValue) {
                        throw (ErrorValue) initResult;
                    }
                    return objectValue;
                }
            case "Session":
                {
                    ObjectValue objectValue = new Session((BObjectType) $type$Session);
                    Object initResult = objectValue.call(new Strand($scheduler, $strand, $connectionProperties), "__init", $args);
                    if (initResult instanceof ErrorValue) {
                        throw (ErrorValue) initResult;
                    }
                    return objectValue;
                }
            case "Consumer":
                {
                    ObjectValue objectValue = new Consumer((BObjectType) $type$Consumer);
                    Object initResult = objectValue.call(new Strand($scheduler, $strand, $connectionProperties), "__init", $args);
                    if (initResult instanceof ErrorValue) {
                        throw (ErrorValue) initResult;
                    }
                    return objectValue;
                }
            default:
                // Record names such as "Detail" also land here, because only createRecordValue
                // handles them.
                throw new BLangRuntimeException("No such field or method: " + $objName);
        }
    }

    /**
     * Process entry point. It starts the listeners, runs the init function to completion on the
     * scheduler, then runs the start function, and stops the listeners last. A panic from either
     * phase skips every later step, including stopListeners.
     */
    public static void main(String[] args) {
        try {
            LaunchUtils.startListeners(false);
            // One scheduler serves both phases, so start runs in the same runtime that init
            // prepared.
            Scheduler $scheduler = new Scheduler(4, false);
            // Wraps the init adapter as a function value with no declared type, so the scheduler
            // can run it as a consumer on a fresh strand.
            FPValue $scheduleFuncInit = new FPValue(
                (java.util.function.Consumer<Object[]>) ___init::$lambda$ballerina_artemis__init_$, null);
            // The one-slot argument array is passed empty. The adapter reads args[0] as the
            // Strand, so that slot must hold the new strand before the function runs.
            FutureValue $futureValueInit = $scheduler.scheduleConsumer(
                new Object[1], $scheduleFuncInit, null);
            // The panic field is read only after start returns; a non-null panic is thrown at
            // once, so the start phase never runs on a module whose init failed.
            $futureValueInit.strand.scheduler.start();
            if ($futureValueInit.panic != null) {
                throw $futureValueInit.panic;
            }
            // Scheduled only after the init phase passed its panic check.
            FPValue $scheduleFuncStart = new FPValue(
                (java.util.function.Consumer<Object[]>) ___init::$lambda$ballerina_artemis__start_$, null);
            FutureValue $futureValueStart = $scheduler.scheduleConsumer(
                new Object[1], $scheduleFuncStart, null);
            // Gives the start strand a 100-slot array for saved frames. ballerina_artemis__start_
            // pushes and pops its frame there through resumeIndex.
            $futureValueStart.strand.frames = new Object[100];
            $futureValueStart.strand.scheduler.start();
            if ($futureValueStart.panic != null) {
                throw $futureValueStart.panic;
            }
            // Reached only when both phases finish without a panic.
            LaunchUtils.stopListeners(false);
        } catch (Throwable throwable) {
            // Every Throwable leaves main unchanged through rethrow, including checked exceptions
            // and ErrorValue panics. The leading throw marks the path as ending, since rethrow
            // never returns normally.
            throw rethrow(throwable);
        }
    }

    /**
     * Adapts the scheduler's Object[] call form to the init function. args[0] must be a Strand;
     * any other object there fails with ClassCastException.
     */
    public static void $lambda$ballerina_artemis__init_$(Object[] args) {
        ballerina_artemis__init_((Strand) args[0]);
    }

    /**
     * Same adapter for the start function, with the same requirement on args[0].
     */
    public static void $lambda$ballerina_artemis__start_$(Object[] args) {
        ballerina_artemis__start_((Strand) args[0]);
    }

    /**
     * Throws x typed as T. The cast is unchecked and erased at run time, so a checked exception
     * passes through a caller that declares none. The method never returns normally.
     */
    private static <T extends Throwable> T rethrow(Throwable x) throws T {
        throw (T) x;
    }

    /**
     * First phase of type setup: allocates every descriptor with only its name and package. The
     * populate methods can then refer to any other type, even one populated later, without meeting
     * null. Calling this again replaces each field with a new, empty descriptor.
     */
    public static void $createTypeInstances() {
        // The last BRecordType argument is true for every record whose rest field type is later
        // set to null, and false only for Detail, whose rest field type becomes anydata.
        $type$EndpointConfiguration = new BRecordType("EndpointConfiguration", new BPackage("ballerina", "artemis", ""), 1, true);
        $type$SecureSocket = new BRecordType("SecureSocket", new BPackage("ballerina", "artemis", ""), 1, true);
        $type$Detail = new BRecordType("Detail", new BPackage("ballerina", "artemis", ""), 0, false);
        // The error type's reason is a finite type that holds the single string
        // "{ballerina/artemis}Error"; the detail record is attached later, in
        // $populate$type$Error.
        $type$Error = new BErrorType("Error", new BPackage("ballerina", "artemis", ""), new BFiniteType("$anonType$2",
            new LinkedHashSet<>() {{
                this.add("{ballerina/artemis}Error");
            }}
        ));
        // Object descriptors get only a name and package here; their fields, initializer and
        // attached functions come from their populate methods.
        $type$Connection = new BObjectType("Connection", new BPackage("ballerina", "artemis", ""), 131073);
        $type$ConnectionConfiguration = new BRecordType("ConnectionConfiguration", new BPackage("ballerina", "artemis", ""), 1, true);
        $type$Listener = new BObjectType("Listener", new BPackage("ballerina", "artemis", ""), 1);
        $type$ArtemisServiceConfig = new BRecordType("ArtemisServiceConfig", new BPackage("ballerina", "artemis", ""), 1, true);
        $type$QueueConfiguration = new BRecordType("QueueConfiguration", new BPackage("ballerina", "artemis", ""), 1, true);
        $type$Consumer = new BObjectType("Consumer", new BPackage("ballerina", "artemis", ""), 131073);
        $type$Message = new BObjectType("Message", new BPackage("ballerina", "artemis", ""), 131073);
        $type$MessageConfiguration = new BRecordType("MessageConfiguration", new BPackage("ballerina", "artemis", ""), 1, true);
        $type$Producer = new BObjectType("Producer", new BPackage("ballerina", "artemis", ""), 131073);
        $type$AddressConfiguration = new BRecordType("AddressConfiguration", new BPackage("ballerina", "artemis", ""), 1, true);
        $type$Session = new BObjectType("Session", new BPackage("ballerina", "artemis", ""), 131073);
        $type$SessionConfiguration = new BRecordType("SessionConfiguration", new BPackage("ballerina", "artemis", ""), 1, true);
    }

    /**
     * Fills EndpointConfiguration's fields in declaration order, which the LinkedHashMap keeps.
     * host and port share one flag value, and username, password and secureSocket share another.
     * secureSocket points at the SecureSocket descriptor, which only needs to exist at this point,
     * not be populated.
     */
    public static void $populate$type$EndpointConfiguration() {
        BRecordType $type = ((BRecordType) $type$EndpointConfiguration);
        $type.setFields(new LinkedHashMap<String, BField>() {
            {
                this.put("host", new BField(BTypes.typeString, "host", 257));
                this.put("port", new BField(BTypes.typeInt, "port", 257));
                this.put("username", new BField(BTypes.typeString, "username", 8193));
                this.put("password", new BField(BTypes.typeString, "password", 8193));
                this.put("secureSocket", new BField($type$SecureSocket, "secureSocket", 8193));
            }
        });
        // A null rest field type admits no fields beyond the five declared above.
        $type.restFieldType = null;
    }

    /**
     * The first two fields use descriptors from the ballerina.crypto module, so crypto's init has
     * to run first; the init function calls it before $createTypes.
     */
    public static void $populate$type$SecureSocket() {
        BRecordType $type = ((BRecordType) $type$SecureSocket);
        $type.setFields(new LinkedHashMap<String, BField>() {
            {
                this.put("trustStore", new BField(ballerina.crypto.___init.$type$TrustStore, "trustStore", 8193));
                this.put("keyStore", new BField(ballerina.crypto.___init.$type$KeyStore, "keyStore", 8193));
                this.put("ciphers", new BField(new BArrayType(BTypes.typeString, -1), "ciphers", 1));
                this.put("verifyHost", new BField(BTypes.typeBoolean, "verifyHost", 1));
            }
        });
        $type.restFieldType = null;
    }

    /**
     * Detail holds the error's message and cause fields. Unlike every other record here it stays
     * open: its rest field type is anydata, so extra fields with anydata values fit.
     */
    public static void $populate$type$Detail() {
        BRecordType $type = ((BRecordType) $type$Detail);
        $type.setFields(new LinkedHashMap<String, BField>() {
            {
                this.put("message", new BField(BTypes.typeString, "message", 257));
                this.put("cause", new BField(BTypes.typeError, "cause", 8193));
            }
        });
        $type.restFieldType = BTypes.typeAnydata;
    }

    /**
     * Links Error to Detail. It runs right after Detail is populated in $createTypes, although
     * only the Detail instance itself is needed here.
     */
    public static void $populate$type$Error() {
        BErrorType $type = ((BErrorType) $type$Error);
        $type.setDetailType($type$Detail);
    }

    /**
     * Connection has no fields. Its initializer takes a string and a
     * ConnectionConfiguration-or-nil and returns nil.
     */
    public static void $populate$type$Connection() {
        BObjectType $type = ((BObjectType) $type$Connection);
        $type.setFields(new LinkedHashMap<>());
        $type.setInitializer(new AttachedFunction(
            "__init", ((BObjectType) $type$Connection),
                new BFunctionType(new BType[]{BTypes.typeString, new BUnionType(new BType[]{$type$ConnectionConfiguration, BTypes.typeNull})}, BTypes.typeNull)
                , 9)
                );
        // Eleven functions fill indices 0 to 10, so the array size must match the entries written.
        // The seven entries from getPopulatedUrl onward share flag value 1032.
        AttachedFunction[] attachedFunctions = new AttachedFunction[11];
        attachedFunctions[0] = new AttachedFunction(
           "createConnection", ((BObjectType) $type$Connection),
               new BFunctionType(new BType[]{BTypes.typeString, $type$ConnectionConfiguration}, BTypes.typeNull)
               , 10);
        attachedFunctions[1] = new AttachedFunction(
           "isClosed", ((BObjectType) $type$Connection),
               new BFunctionType(new BType[]{}, BTypes.typeBoolean)
               , 11);
        attachedFunctions[2] = new AttachedFunction(
           "close", ((BObjectType) $type$Connection),
               new BFunctionType(new BType[]{}, BTypes.typeNull)
               , 65547);
        // getPopulatedUrl takes a string and a SecureSocket-or-nil and returns a string. The
        // helpers that follow pass a map of strings between them, and buildUrlFromQueryParams and
        // getQueryParamPart return strings.
        attachedFunctions[3] = new AttachedFunction(
           "getPopulatedUrl", ((BObjectType) $type$Connection),
               new BFunctionType(new BType[]{BTypes.typeString, new BUnionType(new BType[]{$type$SecureSocket, BTypes.typeNull})}, BTypes.typeString)
               , 1032);
        attachedFunctions[4] = new AttachedFunction(
           "populateQueryParamsFromConfigs", ((BObjectType) $type$Connection),
               new BFunctionType(new BType[]{$type$SecureSocket}, new BMapType(BTypes.typeString))
               , 1032);
        attachedFunctions[5] = new AttachedFunction(
           "setQueryParamsForKeyAndTrustStores", ((BObjectType) $type$Connection),
               new BFunctionType(new BType[]{$type$SecureSocket, new BMapType(BTypes.typeString)}, BTypes.typeNull)
               , 1032);
        attachedFunctions[6] = new AttachedFunction(
           "checkAndSetPath", ((BObjectType) $type$Connection),
               new BFunctionType(new BType[]{BTypes.typeString, new BMapType(BTypes.typeString), BTypes.typeString}, BTypes.typeNull)
               , 1032);
        attachedFunctions[7] = new AttachedFunction(
           "setQueryCipherParams", ((BObjectType) $type$Connection),
               new BFunctionType(new BType[]{$type$SecureSocket, new BMapType(BTypes.typeString)}, BTypes.typeNull)
               , 1032);
        attachedFunctions[8] = new AttachedFunction(
           "isNotBlankString", ((BObjectType) $type$Connection),
               new BFunctionType(new BType[]{BTypes.typeString}, BTypes.typeBoolean)
               , 1032);
        attachedFunctions[9] = new AttachedFunction(
           "buildUrlFromQueryParams", ((BObjectType) $type$Connection),
               new BFunctionType(new BType[]{BTypes.typeString, new BMapType(BTypes.typeString)}, BTypes.typeString)
               , 1032);
        attachedFunctions[10] = new AttachedFunction(
           "getQueryParamPart", ((BObjectType) $type$Connection),
               new BFunctionType(new BType[]{BTypes.typeString, BTypes.typeString}, BTypes.typeString)
               , 1032);
        // Installs this array as the descriptor's complete set of attached functions.
        $type.setAttachedFunctions(attachedFunctions);
        }

    /**
     * Every field after secureSocket is an int, except retryIntervalMultiplier, which is a float.
     * The record is closed, because its rest field type is set to null below.
     */
    public static void $populate$type$ConnectionConfiguration() {
        BRecordType $type = ((BRecordType) $type$ConnectionConfiguration);
        $type.setFields(new LinkedHashMap<String, BField>() {
            {
                this.put("secureSocket", new BField($type$SecureSocket, "secureSocket", 8193));
                this.put("timeToLive", new BField(BTypes.typeInt, "timeToLive", 1));
                this.put("callTimeout", new BField(BTypes.typeInt, "callTimeout", 1));
                this.put("consumerWindowSize", new BField(BTypes.typeInt, "consumerWindowSize", 1));
                this.put("consumerMaxRate", new BField(BTypes.typeInt, "consumerMaxRate", 1));
                this.put("producerWindowSize", new BField(BTypes.typeInt, "producerWindowSize", 1));
                this.put("producerMaxRate", new BField(BTypes.typeInt, "producerMaxRate", 1));
                this.put("retryInterval", new BField(BTypes.typeInt, "retryInterval", 1));
                this.put("retryIntervalMultiplier", new BField(BTypes.typeFloat, "retryIntervalMultiplier", 1));
                this.put("maxRetryInterval", new BField(BTypes.typeInt, "maxRetryInterval", 1));
                this.put("reconnectAttempts", new BField(BTypes.typeInt, "reconnectAttempts", 1));
                this.put("initialConnectAttempts", new BField(BTypes.typeInt, "initialConnectAttempts", 1));
            }
        });
        $type.restFieldType = null;
    }

    /**
     * Listener keeps one field, session, of the Session type. Its initializer accepts either a
     * Session or an EndpointConfiguration.
     */
    public static void $populate$type$Listener() {
        BObjectType $type = ((BObjectType) $type$Listener);
        $type.setFields(new LinkedHashMap<String, BField>() {
            {
                this.put("session", new BField($type$Session, "session", 1024));
            }
        });
        $type.setInitializer(new AttachedFunction(
            "__init", ((BObjectType) $type$Listener),
                new BFunctionType(new BType[]{new BUnionType(new BType[]{$type$Session, $type$EndpointConfiguration})}, BTypes.typeNull)
                , 9)
                );
        // Seven functions. __start, __stop and __attach return error or nil, and
        // createAndGetConsumer returns a Consumer or an error. start, createConsumer and stop
        // share flag value 1034.
        AttachedFunction[] attachedFunctions = new AttachedFunction[7];
        attachedFunctions[0] = new AttachedFunction(
           "__start", ((BObjectType) $type$Listener),
               new BFunctionType(new BType[]{}, new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}))
               , 9);
        attachedFunctions[1] = new AttachedFunction(
           "__stop", ((BObjectType) $type$Listener),
               new BFunctionType(new BType[]{}, new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}))
               , 9);
        attachedFunctions[2] = new AttachedFunction(
           "__attach", ((BObjectType) $type$Listener),
               new BFunctionType(new BType[]{BTypes.typeAnyService, new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull})}, new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}))
               , 9);
        // Its parameters (QueueConfiguration, boolean, string-or-nil) match Consumer's initializer
        // without the leading Session.
        attachedFunctions[3] = new AttachedFunction(
           "createAndGetConsumer", ((BObjectType) $type$Listener),
               new BFunctionType(new BType[]{$type$QueueConfiguration, BTypes.typeBoolean, new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull})}, new BUnionType(new BType[]{$type$Consumer, BTypes.typeError}))
               , 9);
        attachedFunctions[4] = new AttachedFunction(
           "start", ((BObjectType) $type$Listener),
               new BFunctionType(new BType[]{}, new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}))
               , 1034);
        attachedFunctions[5] = new AttachedFunction(
           "createConsumer", ((BObjectType) $type$Listener),
               new BFunctionType(new BType[]{BTypes.typeAnyService}, new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}))
               , 1034);
        attachedFunctions[6] = new AttachedFunction(
           "stop", ((BObjectType) $type$Listener),
               new BFunctionType(new BType[]{}, new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}))
               , 1034);
        $type.setAttachedFunctions(attachedFunctions);
        }

    /**
     * ArtemisServiceConfig nests a QueueConfiguration under queueConfig; filter is string or nil.
     */
    public static void $populate$type$ArtemisServiceConfig() {
        BRecordType $type = ((BRecordType) $type$ArtemisServiceConfig);
        $type.setFields(new LinkedHashMap<String, BField>() {
            {
                this.put("autoAck", new BField(BTypes.typeBoolean, "autoAck", 1));
                this.put("queueConfig", new BField($type$QueueConfiguration, "queueConfig", 257));
                this.put("filter", new BField(new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull}), "filter", 1));
            }
        });
        $type.restFieldType = null;
    }

    /**
     * Within QueueConfiguration, only queueName has flag value 257, the same value that host and
     * port use in EndpointConfiguration and message uses in Detail.
     */
    public static void $populate$type$QueueConfiguration() {
        BRecordType $type = ((BRecordType) $type$QueueConfiguration);
        $type.setFields(new LinkedHashMap<String, BField>() {
            {
                this.put("queueName", new BField(BTypes.typeString, "queueName", 257));
                this.put("addressName", new BField(new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull}), "addressName", 1));
                this.put("autoCreated", new BField(BTypes.typeBoolean, "autoCreated", 1));
                // routingType is a union of two single-value finite types, so only "MULTICAST" or
                // "ANYCAST" fits. Unlike MessageConfiguration's routingType, nil does not fit
                // here.
                this.put("routingType", new BField(new BUnionType(new BType[]{new BFiniteType("$anonType$0",
                    new LinkedHashSet<>() {{
                        this.add("MULTICAST");
                    }}
                ), new BFiniteType("$anonType$1",
                    new LinkedHashSet<>() {{
                        this.add("ANYCAST");
                    }}
                )}), "routingType", 1));
                this.put("temporary", new BField(BTypes.typeBoolean, "temporary", 1));
                this.put("filter", new BField(new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull}), "filter", 1));
                this.put("durable", new BField(BTypes.typeBoolean, "durable", 1));
                this.put("maxConsumers", new BField(BTypes.typeInt, "maxConsumers", 1));
                this.put("purgeOnNoConsumers", new BField(BTypes.typeBoolean, "purgeOnNoConsumers", 1));
                this.put("exclusive", new BField(BTypes.typeBoolean, "exclusive", 1));
                this.put("lastValue", new BField(BTypes.typeBoolean, "lastValue", 1));
            }
        });
        $type.restFieldType = null;
    }

    /**
     * Consumer holds a session. Its initializer takes a Session, a QueueConfiguration, a boolean
     * and a string-or-nil, and may return an error.
     */
    public static void $populate$type$Consumer() {
        BObjectType $type = ((BObjectType) $type$Consumer);
        $type.setFields(new LinkedHashMap<String, BField>() {
            {
                this.put("session", new BField($type$Session, "session", 1024));
            }
        });
        $type.setInitializer(new AttachedFunction(
            "__init", ((BObjectType) $type$Consumer),
                new BFunctionType(new BType[]{$type$Session, $type$QueueConfiguration, BTypes.typeBoolean, new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull})}, new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}))
                , 8)
                );
        // createConsumer repeats the initializer's signature. receive takes an int and returns a
        // Message or an error.
        AttachedFunction[] attachedFunctions = new AttachedFunction[2];
        attachedFunctions[0] = new AttachedFunction(
           "createConsumer", ((BObjectType) $type$Consumer),
               new BFunctionType(new BType[]{$type$Session, $type$QueueConfiguration, BTypes.typeBoolean, new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull})}, new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}))
               , 1034);
        attachedFunctions[1] = new AttachedFunction(
           "receive", ((BObjectType) $type$Consumer),
               new BFunctionType(new BType[]{BTypes.typeInt}, new BUnionType(new BType[]{$type$Message, BTypes.typeError}))
               , 65547);
        $type.setAttachedFunctions(attachedFunctions);
        }

    /**
     * Message has five fields, all with flag value 1024, the same value the session fields of
     * Listener, Consumer and Producer use.
     */
    public static void $populate$type$Message() {
        BObjectType $type = ((BObjectType) $type$Message);
        $type.setFields(new LinkedHashMap<String, BField>() {
            {
                // messageType accepts exactly one of five strings: "TEXT", "BYTES", "MAP",
                // "STREAM" or "UNSUPPORTED". The same five-member union is built again for
                // getType's return type and in the init function.
                this.put("messageType", new BField(new BUnionType(new BType[]{new BFiniteType("$anonType$3",
                    new LinkedHashSet<>() {{
                        this.add("TEXT");
                    }}
                ), new BFiniteType("$anonType$4",
                    new LinkedHashSet<>() {{
                        this.add("BYTES");
                    }}
                ), new BFiniteType("$anonType$5",
                    new LinkedHashSet<>() {{
                        this.add("MAP");
                    }}
                ), new BFiniteType("$anonType$6",
                    new LinkedHashSet<>() {{
                        this.add("STREAM");
                    }}
                ), new BFiniteType("$anonType$7",
                    new LinkedHashSet<>() {{
                        this.add("UNSUPPORTED");
                    }}
                )}), "messageType", 1024));
                this.put("configuration", new BField($type$MessageConfiguration, "configuration", 1024));
                // content's union lists ballerina.io's ReadableByteChannel, int, float, byte,
                // boolean, string, a map whose values are scalars, strings or byte arrays, xml,
                // json, a byte array and this module's Error. The initializer and initCreation
                // accept the same union without Error.
                this.put("content", new BField(new BUnionType(new BType[]{ballerina.io.___init.$type$ReadableByteChannel, BTypes.typeInt, BTypes.typeFloat, BTypes.typeByte, BTypes.typeBoolean, BTypes.typeString, new BMapType(new BUnionType(new BType[]{BTypes.typeString, BTypes.typeInt, BTypes.typeFloat, BTypes.typeByte, BTypes.typeBoolean, new BArrayType(BTypes.typeByte, -1)})), BTypes.typeXML, BTypes.typeJSON, new BArrayType(BTypes.typeByte, -1), $type$Error}), "content", 1024));
                this.put("created", new BField(BTypes.typeBoolean, "created", 1024));
                this.put("session", new BField($type$Session, "session", 1024));
            }
        });
        // The initializer takes a Session, the content union and a MessageConfiguration-or-nil,
        // and returns nil.
        $type.setInitializer(new AttachedFunction(
            "__init", ((BObjectType) $type$Message),
                new BFunctionType(new BType[]{$type$Session, new BUnionType(new BType[]{ballerina.io.___init.$type$ReadableByteChannel, BTypes.typeInt, BTypes.typeFloat, BTypes.typeByte, BTypes.typeBoolean, BTypes.typeString, new BMapType(new BUnionType(new BType[]{BTypes.typeString, BTypes.typeInt, BTypes.typeFloat, BTypes.typeByte, BTypes.typeBoolean, new BArrayType(BTypes.typeByte, -1)})), BTypes.typeXML, BTypes.typeJSON, new BArrayType(BTypes.typeByte, -1)}), new BUnionType(new BType[]{$type$MessageConfiguration, BTypes.typeNull})}, BTypes.typeNull)
                , 9)
                );
        // Ten functions fill indices 0 to 9. createMessage accepts a narrower content union than
        // the initializer: only a string, a byte array, the scalar map or a ReadableByteChannel.
        AttachedFunction[] attachedFunctions = new AttachedFunction[10];
        attachedFunctions[0] = new AttachedFunction(
           "initCreation", ((BObjectType) $type$Message),
               new BFunctionType(new BType[]{new BUnionType(new BType[]{ballerina.io.___init.$type$ReadableByteChannel, BTypes.typeInt, BTypes.typeFloat, BTypes.typeByte, BTypes.typeBoolean, BTypes.typeString, new BMapType(new BUnionType(new BType[]{BTypes.typeString, BTypes.typeInt, BTypes.typeFloat, BTypes.typeByte, BTypes.typeBoolean, new BArrayType(BTypes.typeByte, -1)})), BTypes.typeXML, BTypes.typeJSON, new BArrayType(BTypes.typeByte, -1)})}, BTypes.typeNull)
               , 8);
        attachedFunctions[1] = new AttachedFunction(
           "createMessage", ((BObjectType) $type$Message),
               new BFunctionType(new BType[]{$type$Session, new BUnionType(new BType[]{BTypes.typeString, new BArrayType(BTypes.typeByte, -1), new BMapType(new BUnionType(new BType[]{BTypes.typeString, BTypes.typeInt, BTypes.typeFloat, BTypes.typeByte, BTypes.typeBoolean, new BArrayType(BTypes.typeByte, -1)})), ballerina.io.___init.$type$ReadableByteChannel}), $type$MessageConfiguration}, BTypes.typeNull)
               , 10);
        attachedFunctions[2] = new AttachedFunction(
           "acknowledge", ((BObjectType) $type$Message),
               new BFunctionType(new BType[]{}, new BUnionType(new BType[]{$type$Error, BTypes.typeNull}))
               , 65547);
        attachedFunctions[3] = new AttachedFunction(
           "getBodySize", ((BObjectType) $type$Message),
               new BFunctionType(new BType[]{}, BTypes.typeInt)
               , 11);
        // putProperty accepts a string, int, float, boolean, byte or byte array. getProperty
        // returns the same kinds, plus nil or Error.
        attachedFunctions[4] = new AttachedFunction(
           "putProperty", ((BObjectType) $type$Message),
               new BFunctionType(new BType[]{BTypes.typeString, new BUnionType(new BType[]{BTypes.typeString, BTypes.typeInt, BTypes.typeFloat, BTypes.typeBoolean, BTypes.typeByte, new BArrayType(BTypes.typeByte, -1)})}, BTypes.typeNull)
               , 11);
        attachedFunctions[5] = new AttachedFunction(
           "getProperty", ((BObjectType) $type$Message),
               new BFunctionType(new BType[]{BTypes.typeString}, new BUnionType(new BType[]{BTypes.typeString, BTypes.typeInt, BTypes.typeFloat, BTypes.typeBoolean, BTypes.typeByte, new BArrayType(BTypes.typeByte, -1), BTypes.typeNull, $type$Error}))
               , 11);
        attachedFunctions[6] = new AttachedFunction(
           "getType", ((BObjectType) $type$Message),
               new BFunctionType(new BType[]{}, new BUnionType(new BType[]{new BFiniteType("$anonType$3",
                   new LinkedHashSet<>() {{
                       this.add("TEXT");
                   }}
               ), new BFiniteType("$anonType$4",
                   new LinkedHashSet<>() {{
                       this.add("BYTES");
                   }}
               ), new BFiniteType("$anonType$5",
                   new LinkedHashSet<>() {{
                       this.add("MAP");
                   }}
               ), new BFiniteType("$anonType$6",
                   new LinkedHashSet<>() {{
                       this.add("STREAM");
                   }}
               ), new BFiniteType("$anonType$7",
                   new LinkedHashSet<>() {{
                       this.add("UNSUPPORTED");
                   }}
               )}))
               , 11);
        // getPayload returns the content union without ReadableByteChannel but with Error.
        attachedFunctions[7] = new AttachedFunction(
           "getPayload", ((BObjectType) $type$Message),
               new BFunctionType(new BType[]{}, new BUnionType(new BType[]{BTypes.typeInt, BTypes.typeFloat, BTypes.typeByte, BTypes.typeBoolean, BTypes.typeString, new BMapType(new BUnionType(new BType[]{BTypes.typeString, BTypes.typeInt, BTypes.typeFloat, BTypes.typeByte, BTypes.typeBoolean, new BArrayType(BTypes.typeByte, -1)})), BTypes.typeXML, BTypes.typeJSON, new BArrayType(BTypes.typeByte, -1), $type$Error}))
               , 9);
        // Takes ballerina.io's WritableByteChannel, another descriptor that requires io's init to
        // have run first.
        attachedFunctions[8] = new AttachedFunction(
           "saveToWritableByteChannel", ((BObjectType) $type$Message),
               new BFunctionType(new BType[]{ballerina.io.___init.$type$WritableByteChannel}, new BUnionType(new BType[]{$type$Error, BTypes.typeNull}))
               , 11);
        attachedFunctions[9] = new AttachedFunction(
           "getConfig", ((BObjectType) $type$Message),
               new BFunctionType(new BType[]{}, $type$MessageConfiguration)
               , 9);
        $type.setAttachedFunctions(attachedFunctions);
        }

    /**
     * In MessageConfiguration, priority is a byte, and groupId, correlationId and replyTo are each
     * string or nil.
     */
    public static void $populate$type$MessageConfiguration() {
        BRecordType $type = ((BRecordType) $type$MessageConfiguration);
        $type.setFields(new LinkedHashMap<String, BField>() {
            {
                this.put("expiration", new BField(BTypes.typeInt, "expiration", 1));
                this.put("timeStamp", new BField(BTypes.typeInt, "timeStamp", 1));
                this.put("priority", new BField(BTypes.typeByte, "priority", 1));
                this.put("durable", new BField(BTypes.typeBoolean, "durable", 1));
                // Here routingType also allows nil, unlike in QueueConfiguration and
                // AddressConfiguration.
                this.put("routingType", new BField(new BUnionType(new BType[]{new BFiniteType("$anonType$0",
                    new LinkedHashSet<>() {{
                        this.add("MULTICAST");
                    }}
                ), new BFiniteType("$anonType$1",
                    new LinkedHashSet<>() {{
                        this.add("ANYCAST");
                    }}
                ), BTypes.typeNull}), "routingType", 1));
                this.put("groupId", new BField(new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull}), "groupId", 1));
                this.put("groupSequence", new BField(BTypes.typeInt, "groupSequence", 1));
                this.put("correlationId", new BField(new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull}), "correlationId", 1));
                this.put("replyTo", new BField(new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull}), "replyTo", 1));
            }
        });
        $type.restFieldType = null;
    }

    /**
     * Producer holds a session. Its initializer takes a Session or EndpointConfiguration, a
     * string, an AddressConfiguration-or-nil and an int. createProducer drops the first argument
     * and requires the AddressConfiguration.
     */
    public static void $populate$type$Producer() {
        BObjectType $type = ((BObjectType) $type$Producer);
        $type.setFields(new LinkedHashMap<String, BField>() {
            {
                this.put("session", new BField($type$Session, "session", 1024));
            }
        });
        $type.setInitializer(new AttachedFunction(
            "__init", ((BObjectType) $type$Producer),
                new BFunctionType(new BType[]{new BUnionType(new BType[]{$type$Session, $type$EndpointConfiguration}), BTypes.typeString, new BUnionType(new BType[]{$type$AddressConfiguration, BTypes.typeNull}), BTypes.typeInt}, BTypes.typeNull)
                , 9)
                );
        AttachedFunction[] attachedFunctions = new AttachedFunction[5];
        attachedFunctions[0] = new AttachedFunction(
           "createProducer", ((BObjectType) $type$Producer),
               new BFunctionType(new BType[]{BTypes.typeString, $type$AddressConfiguration, BTypes.typeInt}, BTypes.typeNull)
               , 10);
        // send accepts the whole content union plus a Message, while externSend accepts only a
        // Message; both return Error or nil.
        attachedFunctions[1] = new AttachedFunction(
           "send", ((BObjectType) $type$Producer),
               new BFunctionType(new BType[]{new BUnionType(new BType[]{ballerina.io.___init.$type$ReadableByteChannel, BTypes.typeInt, BTypes.typeFloat, BTypes.typeByte, BTypes.typeBoolean, BTypes.typeString, new BMapType(new BUnionType(new BType[]{BTypes.typeString, BTypes.typeInt, BTypes.typeFloat, BTypes.typeByte, BTypes.typeBoolean, new BArrayType(BTypes.typeByte, -1)})), BTypes.typeXML, BTypes.typeJSON, new BArrayType(BTypes.typeByte, -1), $type$Message})}, new BUnionType(new BType[]{$type$Error, BTypes.typeNull}))
               , 65545);
        attachedFunctions[2] = new AttachedFunction(
           "isClosed", ((BObjectType) $type$Producer),
               new BFunctionType(new BType[]{}, BTypes.typeBoolean)
               , 11);
        attachedFunctions[3] = new AttachedFunction(
           "close", ((BObjectType) $type$Producer),
               new BFunctionType(new BType[]{}, new BUnionType(new BType[]{$type$Error, BTypes.typeNull}))
               , 65547);
        attachedFunctions[4] = new AttachedFunction(
           "externSend", ((BObjectType) $type$Producer),
               new BFunctionType(new BType[]{$type$Message}, new BUnionType(new BType[]{$type$Error, BTypes.typeNull}))
               , 10);
        $type.setAttachedFunctions(attachedFunctions);
        }

    /**
     * AddressConfiguration holds a routingType that excludes nil, and a boolean autoCreated.
     */
    public static void $populate$type$AddressConfiguration() {
        BRecordType $type = ((BRecordType) $type$AddressConfiguration);
        $type.setFields(new LinkedHashMap<String, BField>() {
            {
                this.put("routingType", new BField(new BUnionType(new BType[]{new BFiniteType("$anonType$0",
                    new LinkedHashSet<>() {{
                        this.add("MULTICAST");
                    }}
                ), new BFiniteType("$anonType$1",
                    new LinkedHashSet<>() {{
                        this.add("ANYCAST");
                    }}
                )}), "routingType", 1));
                this.put("autoCreated", new BField(BTypes.typeBoolean, "autoCreated", 1));
            }
        });
        $type.restFieldType = null;
    }

    /**
     * Session has one boolean field, anonymousSession, the only field in the module with flag
     * value 0. Its initializer takes a Connection and a SessionConfiguration-or-nil.
     */
    public static void $populate$type$Session() {
        BObjectType $type = ((BObjectType) $type$Session);
        $type.setFields(new LinkedHashMap<String, BField>() {
            {
                this.put("anonymousSession", new BField(BTypes.typeBoolean, "anonymousSession", 0));
            }
        });
        $type.setInitializer(new AttachedFunction(
            "__init", ((BObjectType) $type$Session),
                new BFunctionType(new BType[]{$type$Connection, new BUnionType(new BType[]{$type$SessionConfiguration, BTypes.typeNull})}, BTypes.typeNull)
                , 9)
                );
        AttachedFunction[] attachedFunctions = new AttachedFunction[3];
        attachedFunctions[0] = new AttachedFunction(
           "createSession", ((BObjectType) $type$Session),
               new BFunctionType(new BType[]{$type$Connection, $type$SessionConfiguration}, BTypes.typeNull)
               , 10);
        attachedFunctions[1] = new AttachedFunction(
           "isClosed", ((BObjectType) $type$Session),
               new BFunctionType(new BType[]{}, BTypes.typeBoolean)
               , 11);
        attachedFunctions[2] = new AttachedFunction(
           "close", ((BObjectType) $type$Session),
               new BFunctionType(new BType[]{}, new BUnionType(new BType[]{$type$Error, BTypes.typeNull}))
               , 65547);
        $type.setAttachedFunctions(attachedFunctions);
        }

    /**
     * Here username and password are string or nil, whereas EndpointConfiguration declares them as
     * plain strings.
     */
    public static void $populate$type$SessionConfiguration() {
        BRecordType $type = ((BRecordType) $type$SessionConfiguration);
        $type.setFields(new LinkedHashMap<String, BField>() {
            {
                this.put("username", new BField(new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull}), "username", 1));
                this.put("password", new BField(new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull}), "password", 1));
                this.put("autoCommitSends", new BField(BTypes.typeBoolean, "autoCommitSends", 1));
                this.put("autoCommitAcks", new BField(BTypes.typeBoolean, "autoCommitAcks", 1));
            }
        });
        $type.restFieldType = null;
    }

    /**
     * Builds all descriptors in two phases: instances first, then their contents. The populate
     * order below is free only because every descriptor already exists. For example,
     * $populate$type$Connection reads $type$ConnectionConfiguration before that record's fields
     * are filled, which works because only the instance is referenced.
     */
    public static void $createTypes() {
        $createTypeInstances();
        $populate$type$EndpointConfiguration();
        $populate$type$SecureSocket();
        $populate$type$Detail();
        $populate$type$Error();
        $populate$type$Connection();
        $populate$type$ConnectionConfiguration();
        $populate$type$Listener();
        $populate$type$ArtemisServiceConfig();
        $populate$type$QueueConfiguration();
        $populate$type$Consumer();
        $populate$type$Message();
        $populate$type$MessageConfiguration();
        $populate$type$Producer();
        $populate$type$AddressConfiguration();
        $populate$type$Session();
        $populate$type$SessionConfiguration();
        }

    /**
     * Module init: runs each dependency's init and start in a fixed order, then builds and
     * registers this module's types. It then fills $annotation_data through a state machine that
     * can suspend when the strand yields and resume later from a saved frame.
     */
    public static void ballerina_artemis__init_(Strand $strand) {
        // Each dependency's init is followed immediately by its start. crypto and io come before
        // $createTypes because SecureSocket and Message use their descriptors.
        ballerina.crypto.___init.ballerina_crypto__init_($strand);
        ballerina.crypto.___init.ballerina_crypto__start_($strand);
        ballerina.filepath.___init.ballerina_filepath__init_($strand);
        ballerina.filepath.___init.ballerina_filepath__start_($strand);
        ballerina.io.___init.ballerina_io__init_($strand);
        ballerina.io.___init.ballerina_io__start_($strand);
        ballerina.time.___init.ballerina_time__init_($strand);
        ballerina.time.___init.ballerina_time__start_($strand);
        ballerina.internal.___init.ballerina_internal__init_($strand);
        ballerina.internal.___init.ballerina_internal__start_($strand);
        ballerina.lang_object.___init.ballerina_lang_object__init_($strand);
        ballerina.lang_object.___init.ballerina_lang_object__start_($strand);
        ballerina.lang_int.___init.ballerina_lang_int__init_($strand);
        ballerina.lang_int.___init.ballerina_lang_int__start_($strand);
        ballerina.lang_annotations.___init.ballerina_lang_annotations__init_($strand);
        ballerina.lang_annotations.___init.ballerina_lang_annotations__start_($strand);
        ballerina.lang___internal.___init.ballerina_lang___internal__init_($strand);
        ballerina.lang___internal.___init.ballerina_lang___internal__start_($strand);
        ballerina.utils.___init.ballerina_utils__init_($strand);
        ballerina.utils.___init.ballerina_utils__start_($strand);
        ballerina.lang_array.___init.ballerina_lang_array__init_($strand);
        ballerina.lang_array.___init.ballerina_lang_array__start_($strand);
        ballerina.lang_decimal.___init.ballerina_lang_decimal__init_($strand);
        ballerina.lang_decimal.___init.ballerina_lang_decimal__start_($strand);
        ballerina.lang_error.___init.ballerina_lang_error__init_($strand);
        ballerina.lang_error.___init.ballerina_lang_error__start_($strand);
        ballerina.lang_float.___init.ballerina_lang_float__init_($strand);
        ballerina.lang_float.___init.ballerina_lang_float__start_($strand);
        ballerina.lang_future.___init.ballerina_lang_future__init_($strand);
        ballerina.lang_future.___init.ballerina_lang_future__start_($strand);
        ballerina.lang_map.___init.ballerina_lang_map__init_($strand);
        ballerina.lang_map.___init.ballerina_lang_map__start_($strand);
        ballerina.lang_stream.___init.ballerina_lang_stream__init_($strand);
        ballerina.lang_stream.___init.ballerina_lang_stream__start_($strand);
        ballerina.lang_string.___init.ballerina_lang_string__init_($strand);
        ballerina.lang_string.___init.ballerina_lang_string__start_($strand);
        ballerina.lang_table.___init.ballerina_lang_table__init_($strand);
        ballerina.lang_table.___init.ballerina_lang_table__start_($strand);
        ballerina.lang_value.___init.ballerina_lang_value__init_($strand);
        ballerina.lang_value.___init.ballerina_lang_value__start_($strand);
        ballerina.lang_xml.___init.ballerina_lang_xml__init_($strand);
        ballerina.lang_xml.___init.ballerina_lang_xml__start_($strand);
        ballerina.lang_typedesc.___init.ballerina_lang_typedesc__init_($strand);
        ballerina.lang_typedesc.___init.ballerina_lang_typedesc__start_($strand);
        // Types are built before registration, so createRecordValue and createObjectValue always
        // find populated descriptors.
        $createTypes();
        // Registers this class as the value creator for "ballerina/artemis", which sends by-name
        // record and object creation for this module to createRecordValue and createObjectValue.
        ValueCreator.addValueCreator("ballerina/artemis", new ___init());
        // This strand takes part in no channels, so an empty array is passed.
        $strand.updateChannelDetails(new ChannelDetails[]{});
        // A cancelled strand stops here with a cancelled-future error, before any annotation work.
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Each annotation step has five locals: value, function, result, map and key. They are
        // declared here, outside the switch, so they can be saved to and restored from a frame
        // across a yield.
        Object annotValue0 = null;
        FPValue annotFunc0 = null;
        MapValue annotResult0 = null;
        MapValue annotMap0 = null;
        String annotKey0 = null;
        Object annotValue1 = null;
        FPValue annotFunc1 = null;
        MapValue annotResult1 = null;
        MapValue annotMap1 = null;
        String annotKey1 = null;
        Object annotValue2 = null;
        FPValue annotFunc2 = null;
        MapValue annotResult2 = null;
        MapValue annotMap2 = null;
        String annotKey2 = null;
        Object annotValue3 = null;
        FPValue annotFunc3 = null;
        MapValue annotResult3 = null;
        MapValue annotMap3 = null;
        String annotKey3 = null;
        Object annotValue4 = null;
        FPValue annotFunc4 = null;
        MapValue annotResult4 = null;
        MapValue annotMap4 = null;
        String annotKey4 = null;
        Object annotValue5 = null;
        FPValue annotFunc5 = null;
        MapValue annotResult5 = null;
        MapValue annotMap5 = null;
        String annotKey5 = null;
        // state is the point to resume at. 0 means a fresh start, and the odd values 1 to 11 mark
        // the annotation call that was in progress when the strand yielded.
        int state = 0;
        // Resume from the saved frame if this strand yielded earlier.
        if ($strand.resumeIndex > 0) {
            // Frames form a stack: resumeIndex is decremented before the read, which undoes the
            // increment made when this frame was pushed. The cast requires the top frame to belong
            // to this function.
            ballerina_artemis__init_Frame frame = (ballerina_artemis__init_Frame) $strand.frames[--$strand.resumeIndex];
            annotValue0 = frame._2;
            annotFunc0 = frame._3;
            annotResult0 = frame._4;
            annotMap0 = frame._5;
            annotKey0 = frame._6;
            annotValue1 = frame._7;
            annotFunc1 = frame._8;
            annotResult1 = frame._9;
            annotMap1 = frame._10;
            annotKey1 = frame._11;
            annotValue2 = frame._12;
            annotFunc2 = frame._13;
            annotResult2 = frame._14;
            annotMap2 = frame._15;
            annotKey2 = frame._16;
            annotValue3 = frame._17;
            annotFunc3 = frame._18;
            annotResult3 = frame._19;
            annotMap3 = frame._20;
            annotKey3 = frame._21;
            annotValue4 = frame._22;
            annotFunc4 = frame._23;
            annotResult4 = frame._24;
            annotMap4 = frame._25;
            annotKey4 = frame._26;
            annotValue5 = frame._27;
            annotFunc5 = frame._28;
            annotResult5 = frame._29;
            annotMap5 = frame._30;
            annotKey5 = frame._31;
            // With state restored, the switch below jumps straight back into the interrupted step.
            state = frame.state;
        }
        Object frameSlot0 = null;
        // Breaking out of this labelled block skips annotation processing and goes to frame
        // saving; finishing normally returns from inside it.
        suspend: {
            switch (state) {
                case 0:
                    // Only a fresh start creates the map. A resumed call enters at a later case,
                    // so the entries stored before the yield are kept.
                    $annotation_data = new MapValueImpl(new BMapType(BTypes.typeAny));
                    annotFunc0 = new FPValue((Function<Object[], Object>) ___init::$annot_func$0$lambda$,
                            new BFunctionType(new BType[]{}, new BMapType(BTypes.typeAny)));
                // state is set before the call, so a yield inside it resumes at this case and
                // calls annotFunc0 again; the function value itself comes back from the frame.
                case 1:
                    state = 1;
                    annotResult0 = (MapValue) annotFunc0.apply(new Object[]{$strand});
                    // After a yield the result is not used: control leaves the block with state 1,
                    // and the locals are saved.
                    if ($strand.isYielded()) {
                        break suspend;
                    }
                    annotValue0 = annotResult0;
                    annotMap0 = $annotation_data;
                    // The first function's result is stored under "Consumer.receive". Each later
                    // step repeats the pattern with the next function and key.
                    annotKey0 = "Consumer.receive";
                    MapUtils.handleMapStore(annotMap0, annotKey0, annotValue0);
                    annotFunc1 = new FPValue((Function<Object[], Object>) ___init::$annot_func$3$lambda$,
                            new BFunctionType(new BType[]{}, new BMapType(BTypes.typeAny)));
                // Even cases fall into the next odd one, and only odd values are saved. For
                // example, a frame saved while the Message.getProperty function yielded holds
                // state 5. It resumes at case 5 and runs annotFunc2 again, with the
                // Consumer.receive and Message.putProperty entries already stored.
                case 2:
                case 3:
                    state = 3;
                    annotResult1 = (MapValue) annotFunc1.apply(new Object[]{$strand});
                    if ($strand.isYielded()) {
                        break suspend;
                    }
                    annotValue1 = annotResult1;
                    annotMap1 = $annotation_data;
                    annotKey1 = "Message.putProperty";
                    MapUtils.handleMapStore(annotMap1, annotKey1, annotValue1);
                    annotFunc2 = new FPValue((Function<Object[], Object>) ___init::$annot_func$4$lambda$,
                            new BFunctionType(new BType[]{}, new BMapType(BTypes.typeAny)));
                case 4:
                case 5:
                    state = 5;
                    annotResult2 = (MapValue) annotFunc2.apply(new Object[]{$strand});
                    if ($strand.isYielded()) {
                        break suspend;
                    }
                    annotValue2 = annotResult2;
                    annotMap2 = $annotation_data;
                    annotKey2 = "Message.getProperty";
                    MapUtils.handleMapStore(annotMap2, annotKey2, annotValue2);
                    annotFunc3 = new FPValue((Function<Object[], Object>) ___init::$annot_func$6$lambda$,
                            new BFunctionType(new BType[]{}, new BMapType(BTypes.typeAny)));
                case 6:
                case 7:
                    state = 7;
                    annotResult3 = (MapValue) annotFunc3.apply(new Object[]{$strand});
                    if ($strand.isYielded()) {
                        break suspend;
                    }
                    annotValue3 = annotResult3;
                    annotMap3 = $annotation_data;
                    annotKey3 = "Message.getPayload";
                    MapUtils.handleMapStore(annotMap3, annotKey3, annotValue3);
                    annotFunc4 = new FPValue((Function<Object[], Object>) ___init::$annot_func$9$lambda$,
                            new BFunctionType(new BType[]{}, new BMapType(BTypes.typeAny)));
                case 8:
                case 9:
                    state = 9;
                    annotResult4 = (MapValue) annotFunc4.apply(new Object[]{$strand});
                    if ($strand.isYielded()) {
                        break suspend;
                    }
                    annotValue4 = annotResult4;
                    annotMap4 = $annotation_data;
                    annotKey4 = "Message.saveToWritableByteChannel";
                    MapUtils.handleMapStore(annotMap4, annotKey4, annotValue4);
                    annotFunc5 = new FPValue((Function<Object[], Object>) ___init::$annot_func$11$lambda$,
                            new BFunctionType(new BType[]{}, new BMapType(BTypes.typeAny)));
                case 10:
                case 11:
                    state = 11;
                    annotResult5 = (MapValue) annotFunc5.apply(new Object[]{$strand});
                    if ($strand.isYielded()) {
                        break suspend;
                    }
                    // The last result goes straight into the map under "Message.__init".
                    MapUtils.handleMapStore($annotation_data, "Message.__init", annotResult5);
                // States 12 to 17 do no work and only lead on to annotation processing.
                case 12:
                case 13:
                    break;
                case 14:
                case 15:
                    break;
                case 16:
                    break;
                case 17:
                    break;
                // Any state outside 0 to 17 skips all work and goes straight to saving the frame.
                default:
                    break suspend;
            }
            // Once all six entries are stored, the map is passed with each of the module's types
            // to AnnotationUtils.processAnnotations. The anonymous unions passed here are new
            // instances, not ones taken from a field.
            AnnotationUtils.processAnnotations($annotation_data, $type$EndpointConfiguration);
            AnnotationUtils.processAnnotations($annotation_data, $type$SecureSocket);
            AnnotationUtils.processAnnotations($annotation_data, new BUnionType(new BType[]{new BFiniteType("$anonType$0",
                new LinkedHashSet<>() {{
                    this.add("MULTICAST");
                }}
            ), new BFiniteType("$anonType$1",
                new LinkedHashSet<>() {{
                    this.add("ANYCAST");
                }}
            )}));
            // The same content union that Message's initializer accepts, built again.
            AnnotationUtils.processAnnotations($annotation_data, new BUnionType(new BType[]{ballerina.io.___init.$type$ReadableByteChannel, BTypes.typeInt, BTypes.typeFloat, BTypes.typeByte, BTypes.typeBoolean, BTypes.typeString, new BMapType(new BUnionType(new BType[]{BTypes.typeString, BTypes.typeInt, BTypes.typeFloat, BTypes.typeByte, BTypes.typeBoolean, new BArrayType(BTypes.typeByte, -1)})), BTypes.typeXML, BTypes.typeJSON, new BArrayType(BTypes.typeByte, -1)}));
            AnnotationUtils.processAnnotations($annotation_data, $type$Detail);
            AnnotationUtils.processAnnotations($annotation_data, $type$Error);
            AnnotationUtils.processAnnotations($annotation_data, $type$Connection);
            AnnotationUtils.processAnnotations($annotation_data, $type$ConnectionConfiguration);
            AnnotationUtils.processAnnotations($annotation_data, $type$Listener);
            AnnotationUtils.processAnnotations($annotation_data, $type$ArtemisServiceConfig);
            AnnotationUtils.processAnnotations($annotation_data, $type$QueueConfiguration);
            AnnotationUtils.processAnnotations($annotation_data, $type$Consumer);
            AnnotationUtils.processAnnotations($annotation_data, $type$Message);
            AnnotationUtils.processAnnotations($annotation_data, $type$MessageConfiguration);
            AnnotationUtils.processAnnotations($annotation_data, new BUnionType(new BType[]{new BFiniteType("$anonType$3",
                new LinkedHashSet<>() {{
                    this.add("TEXT");
                }}
            ), new BFiniteType("$anonType$4",
                new LinkedHashSet<>() {{
                    this.add("BYTES");
                }}
            ), new BFiniteType("$anonType$5",
                new LinkedHashSet<>() {{
                    this.add("MAP");
                }}
            ), new BFiniteType("$anonType$6",
                new LinkedHashSet<>() {{
                    this.add("STREAM");
                }}
            ), new BFiniteType("$anonType$7",
                new LinkedHashSet<>() {{
                    this.add("UNSUPPORTED");
                }}
            )}));
            AnnotationUtils.processAnnotations($annotation_data, $type$Producer);
            AnnotationUtils.processAnnotations($annotation_data, $type$AddressConfiguration);
            AnnotationUtils.processAnnotations($annotation_data, $type$Session);
            AnnotationUtils.processAnnotations($annotation_data, $type$SessionConfiguration);
            // Normal completion returns here, so the frame saving below runs only after a yield.
            return;
        }
        // The strand yielded: save the locals so execution can resume at this state.
        ballerina_artemis__init_Frame frame = new ballerina_artemis__init_Frame();
        frame._0 = frameSlot0;
        frame._2 = annotValue0;
        frame._3 = annotFunc0;
        frame._4 = annotResult0;
        frame._5 = annotMap0;
        frame._6 = annotKey0;
        frame._7 = annotValue1;
        frame._8 = annotFunc1;
        frame._9 = annotResult1;
        frame._10 = annotMap1;
        frame._11 = annotKey1;
        frame._12 = annotValue2;
        frame._13 = annotFunc2;
        frame._14 = annotResult2;
        frame._15 = annotMap2;
        frame._16 = annotKey2;
        frame._17 = annotValue3;
        frame._18 = annotFunc3;
        frame._19 = annotResult3;
        frame._20 = annotMap3;
        frame._21 = annotKey3;
        frame._22 = annotValue4;
        frame._23 = annotFunc4;
        frame._24 = annotResult4;
        frame._25 = annotMap4;
        frame._26 = annotKey4;
        frame._27 = annotValue5;
        frame._28 = annotFunc5;
        frame._29 = annotResult5;
        frame._30 = annotMap5;
        frame._31 = annotKey5;
        // The saved state lets the next call re-enter at the same case.
        frame.state = state;
        // Pushes the frame at resumeIndex and advances it, the inverse of the pop above;
        // $strand.frames needs a free slot at that index.
        $strand.frames[$strand.resumeIndex++] = frame;
        }

    /**
     * Module start: after the cancel check it has no work to run. States 0 to 5 simply return, and
     * any other restored state is pushed back as a frame.
     */
    public static void ballerina_artemis__start_(Strand $strand) {
        $strand.updateChannelDetails(new ChannelDetails[]{});
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // If a frame was saved for this function, it is popped and only its state is used.
        if ($strand.resumeIndex > 0) {
            ballerina_artemis__start_Frame frame = (ballerina_artemis__start_Frame) $strand.frames[--$strand.resumeIndex];
            state = frame.state;
        }
        Object frameSlot0 = null;
        switch (state) {
            case 0:
            case 1:
                break;
            case 2:
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            // For a state outside 0 to 5 the frame is saved again with the same state, which
            // raises resumeIndex, and the function returns.
            default:
                {
                    ballerina_artemis__start_Frame frame = new ballerina_artemis__start_Frame();
                    frame._0 = frameSlot0;
                    frame.state = state;
                    $strand.frames[$strand.resumeIndex++] = frame;
                    return;
                }
        }
    }

    /**
     * Adapter used by the init function's first annotation step. It forwards the Strand from
     * args[0] to listener.$annot_func$0, and the init function stores the result under
     * "Consumer.receive".
     */
    public static Object $annot_func$0$lambda$(Object[] args) {
        return listener.$annot_func$0((Strand) args[0]);
    }

    /**
     * Forwards the Strand to message.$annot_func$3; the init function stores the result under
     * "Message.putProperty".
     */
    public static Object $annot_func$3$lambda$(Object[] args) {
        return message.$annot_func$3((Strand) args[0]);
    }

    /**
     * Forwards the Strand to message.$annot_func$4; the init function stores the result under
     * "Message.getProperty".
     */
    public static Object $annot_func$4$lambda$(Object[] args) {
        return message.$annot_func$4((Strand) args[0]);
    }

    /**
     * Forwards the Strand to message.$annot_func$6; the init function stores the result under
     * "Message.getPayload".
     */
    public static Object $annot_func$6$lambda$(Object[] args) {
        return message.$annot_func$6((Strand) args[0]);
    }

    /**
     * Forwards the Strand to message.$annot_func$9; the init function stores the result under
     * "Message.saveToWritableByteChannel".
     */
    public static Object $annot_func$9$lambda$(Object[] args) {
        return message.$annot_func$9((Strand) args[0]);
    }

    /**
     * Forwards the Strand to message.$annot_func$11; the init function stores the result under
     * "Message.__init".
     */
    public static Object $annot_func$11$lambda$(Object[] args) {
        return message.$annot_func$11((Strand) args[0]);
    }
}
