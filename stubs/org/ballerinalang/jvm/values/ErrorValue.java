/*
 * Stand-in for the host runtime's ErrorValue: an error value of an error type, with its reason and
 * detail record. It is thrown as a panic and returned as a value.
 */
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BType;

public class ErrorValue extends RuntimeException implements RefValue {

    private final BType type;
    private final String reason;
    private final Object details;

    public ErrorValue(BType type, String reason, Object details) {
        super(reason + (details instanceof MapValue && ((MapValue) details).get("message") != null
                ? " " + ((MapValue) details).get("message") : ""));
        this.type = type;
        this.reason = reason;
        this.details = details;
    }

    @Override
    public BType getType() {
        return type;
    }

    public String getReason() {
        return reason;
    }

    public Object getDetails() {
        return details;
    }
}
