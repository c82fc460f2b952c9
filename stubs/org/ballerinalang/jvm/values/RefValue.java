/*
 * Part of the host runtime's stand-in: a value that carries the type it was made with (maps,
 * records, arrays, objects and errors), so the type checker decides by that type.
 */
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BType;

public interface RefValue {

    BType getType();
}
