/*
 * Stand-in for the host runtime's BallerinaErrors: the error a cancelled strand panics with.
 */
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class BallerinaErrors {

    public static ErrorValue createCancelledFutureError() {
        MapValueImpl<String, Object> detail = new MapValueImpl<>(new BMapType(BTypes.typeAnydata));
        detail.put("message", "future is already cancelled");
        return new ErrorValue(BTypes.typeError, "{ballerina}FutureAlreadyCancelled", detail);
    }
}
