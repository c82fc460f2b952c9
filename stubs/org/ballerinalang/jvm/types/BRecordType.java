/*
 * Stand-in for the host runtime's BRecordType: a record's fields, whether it is sealed, and the
 * type of the fields it admits beyond those (restFieldType, null when it admits none).
 */
package org.ballerinalang.jvm.types;

public class BRecordType extends BStructureType {

    public final boolean sealed;
    public BType restFieldType;

    public BRecordType(String name, BPackage pkg, int flags, boolean sealed) {
        super(name, pkg, flags);
        this.sealed = sealed;
    }

    @Override
    public int getTag() {
        return RECORD;
    }
}
