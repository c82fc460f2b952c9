/*
 * Stand-in for the host runtime's BLangRuntimeException: a failure of the runtime itself, such as
 * an unknown field or method name.
 */
package org.ballerinalang.jvm.util.exceptions;

public class BLangRuntimeException extends RuntimeException {

    public BLangRuntimeException(String message) {
        super(message);
    }
}
