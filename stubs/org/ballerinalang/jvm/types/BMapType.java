/*
 * Stand-in for the host runtime's BMapType: a map whose values are of one constraint type.
 */
package org.ballerinalang.jvm.types;

public class BMapType extends BType {

    private final BType constraint;

    public BMapType(BType constraint) {
        super("map<" + constraint.getName() + ">", null);
        this.constraint = constraint;
    }

    public BType getConstrainedType() {
        return constraint;
    }

    @Override
    public int getTag() {
        return MAP;
    }
}
