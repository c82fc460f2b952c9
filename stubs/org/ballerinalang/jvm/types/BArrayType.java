/*
 * Stand-in for the host runtime's BArrayType: an array of an element type; size -1 is open.
 */
package org.ballerinalang.jvm.types;

public class BArrayType extends BType {

    private final BType elementType;
    private final int size;

    public BArrayType(BType elementType, int size) {
        super(elementType.getName() + "[]", null);
        this.elementType = elementType;
        this.size = size;
    }

    public BType getElementType() {
        return elementType;
    }

    @Override
    public int getTag() {
        return ARRAY;
    }
}
