/*
 * Stand-in for the host runtime's MapValue: a map or record value with its type; a frozen one
 * refuses changes.
 */
package org.ballerinalang.jvm.values;

import java.util.Map;

public interface MapValue<K, V> extends Map<K, V>, RefValue {

    void freeze();

    boolean isFrozen();
}
