/*
 * Stand-in for the host runtime's BFiniteType: a type whose values are listed, such as "TEXT".
 */
package org.ballerinalang.jvm.types;

import java.util.Set;

public class BFiniteType extends BType {

    public final Set<Object> valueSpace;

    public BFiniteType(String name, Set<Object> values) {
        super(name, null);
        this.valueSpace = values;
    }

    @Override
    public int getTag() {
        return FINITE;
    }
}
