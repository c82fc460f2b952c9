/*
 * Stand-in for the host runtime's BType (org.ballerinalang.jvm, which no registry serves): the base
 * of every type, with its name, package, tag for the type checker, and the annotations that
 * AnnotationUtils attaches to it.
 */
package org.ballerinalang.jvm.types;

import org.ballerinalang.jvm.values.MapValue;

public abstract class BType {

    public static final int INT = 1, BYTE = 2, FLOAT = 3, STRING = 4, BOOLEAN = 5, NULL = 6, ANY = 7,
            ANYDATA = 8, JSON = 9, XML = 10, MAP = 11, ARRAY = 12, RECORD = 13, OBJECT = 14, ERROR = 15,
            UNION = 16, FINITE = 17, FUNCTION = 18;

    protected final String name;
    protected final BPackage pkg;
    private MapValue annotations;

    protected BType(String name, BPackage pkg) {
        this.name = name;
        this.pkg = pkg;
    }

    public abstract int getTag();

    public String getName() {
        return name;
    }

    public BPackage getPackage() {
        return pkg;
    }

    public void setAnnotations(MapValue annotations) {
        this.annotations = annotations;
    }

    /**
     * The annotation value held under a key such as "ballerina/artemis:ServiceConfig", or null.
     */
    public Object getAnnotation(String key) {
        return annotations == null ? null : annotations.get(key);
    }


    @Override
    public String toString() {
        return name;
    }
}
