/*
 * Stand-in for the host runtime's AnnotationUtils: a module keeps its annotations in one map keyed
 * by type name, and this attaches the entry held under a type's name to that type, where an extern
 * reads it.
 */
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;

public class AnnotationUtils {

    public static void processAnnotations(MapValue globalAnnotMap, BType type) {
        Object annotations = globalAnnotMap.get(type.getName());
        if (annotations instanceof MapValue) {
            type.setAnnotations((MapValue) annotations);
        }
    }
}
