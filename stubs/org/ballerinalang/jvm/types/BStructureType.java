/*
 * Part of the host runtime's stand-in: what record and object types share, their fields.
 */
package org.ballerinalang.jvm.types;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BStructureType extends BType {

    protected Map<String, BField> fields = new LinkedHashMap<>();
    public final int flags;

    protected BStructureType(String name, BPackage pkg, int flags) {
        super(name, pkg);
        this.flags = flags;
    }

    public void setFields(Map<String, BField> fields) {
        this.fields = fields;
    }

    public Map<String, BField> getFields() {
        return fields;
    }
}
