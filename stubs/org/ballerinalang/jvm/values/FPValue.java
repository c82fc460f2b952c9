/*
 * Stand-in for the host runtime's FPValue: a function pointer, over a function that returns a
 * value or a consumer that returns none. The strand is the first argument.
 */
package org.ballerinalang.jvm.values;

import java.util.function.Consumer;
import java.util.function.Function;

import org.ballerinalang.jvm.types.BType;

public class FPValue {

    private final Function<Object[], Object> function;
    private final BType type;

    public FPValue(Function<Object[], Object> function, BType type) {
        this.function = function;
        this.type = type;
    }

    public FPValue(Consumer<Object[]> consumer, BType type) {
        this(args -> {
            consumer.accept(args);
            return null;
        }, type);
    }

    public Object apply(Object[] args) {
        return function.apply(args);
    }
}
