/*
 * Part of the host runtime's stand-in: a built-in type known by its tag alone (int, string, json,
 * any, error, ...), as BTypes holds them.
 */
package org.ballerinalang.jvm.types;

class BSimpleType extends BType {

    private final int tag;

    BSimpleType(String name, int tag) {
        super(name, null);
        this.tag = tag;
    }

    @Override
    public int getTag() {
        return tag;
    }
}
