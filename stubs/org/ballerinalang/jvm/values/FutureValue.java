/*
 * Stand-in for the host runtime's FutureValue: the strand a scheduled function runs on, and its
 * result or the panic that ended it.
 */
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.scheduling.Strand;

public class FutureValue {

    public final Strand strand;
    public volatile Throwable panic;

    public FutureValue(Strand strand) {
        this.strand = strand;
    }
}
