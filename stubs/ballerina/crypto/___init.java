/*
 * Stand-in for the init of the library module ballerina/crypto: it makes the record types
 * TrustStore and KeyStore (a store file's path and password), which SecureSocket's fields use.
 */
package ballerina.crypto;

import java.util.LinkedHashMap;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;

public class ___init {

    public static BType $type$TrustStore;
    public static BType $type$KeyStore;

    public static void ballerina_crypto__init_(Strand strand) {
        $type$TrustStore = createStoreType("TrustStore");
        $type$KeyStore = createStoreType("KeyStore");
    }

    public static void ballerina_crypto__start_(Strand strand) {
    }

    private static BType createStoreType(String name) {
        BRecordType type = new BRecordType(name, new BPackage("ballerina", "crypto", ""), 1, true);
        LinkedHashMap<String, BField> fields = new LinkedHashMap<>();
        fields.put("path", new BField(BTypes.typeString, "path", 257));
        fields.put("password", new BField(BTypes.typeString, "password", 257));
        type.setFields(fields);
        return type;
    }
}
