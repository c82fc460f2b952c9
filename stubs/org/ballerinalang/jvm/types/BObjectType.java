/*
 * Stand-in for the host runtime's BObjectType: an object's fields, initializer and methods.
 */
package org.ballerinalang.jvm.types;

public class BObjectType extends BStructureType {

    private AttachedFunction initializer;
    private AttachedFunction[] attachedFunctions = new AttachedFunction[0];

    public BObjectType(String name, BPackage pkg, int flags) {
        super(name, pkg, flags);
    }

    public void setInitializer(AttachedFunction initializer) {
        this.initializer = initializer;
    }

    public void setAttachedFunctions(AttachedFunction[] attachedFunctions) {
        this.attachedFunctions = attachedFunctions;
    }

    public AttachedFunction[] getAttachedFunctions() {
        return attachedFunctions;
    }

    @Override
    public int getTag() {
        return OBJECT;
    }
}
