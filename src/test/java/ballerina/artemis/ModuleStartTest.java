/*
 * Checks the value creator that module initialisation registers, run once through
 * ArtemisTestSupport.initModule before the tests. The creator builds a QueueConfiguration filled
 * with its default field values. It rejects names it has no type for, for records and objects
 * alike, with a BLangRuntimeException.
 */
package ballerina.artemis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.MapValue;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ModuleStartTest {

    @BeforeAll
    static void init() {
        ArtemisTestSupport.initModule();
    }

    @Test
    void moduleInitRegistersCreatorThatBuildsRecordsWithDefaults() {
        MapValue queueConfig = ArtemisTestSupport.artemis.createRecordValue("QueueConfiguration");
        assertEquals(true, queueConfig.get("autoCreated"));
        assertEquals(true, queueConfig.get("temporary"));
        assertEquals("ANYCAST", queueConfig.get("routingType"));
        assertEquals(-1L, queueConfig.get("maxConsumers"));
    }

    @Test
    void unknownNameFails() {
        BLangRuntimeException record = assertThrows(BLangRuntimeException.class,
                () -> ArtemisTestSupport.artemis.createRecordValue("Queue"));
        assertEquals("No such field or method: Queue", record.getMessage());
        // createObjectValue gives for Error the same failure message that createRecordValue gives
        // for Queue.
        BLangRuntimeException object = assertThrows(BLangRuntimeException.class,
                () -> ArtemisTestSupport.artemis.createObjectValue("Error", null, null, null, new Object[0]));
        assertEquals("No such field or method: Error", object.getMessage());
    }
}
