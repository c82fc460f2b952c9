/*
 * Stand-in for the host runtime's BFunctionType: parameter types and a return type.
 */
package org.ballerinalang.jvm.types;

public class BFunctionType extends BType {

    public final BType[] paramTypes;
    public final BType retType;

    public BFunctionType(BType[] paramTypes, BType retType) {
        super("function", null);
        this.paramTypes = paramTypes;
        this.retType = retType;
    }

    @Override
    public int getTag() {
        return FUNCTION;
    }
}
