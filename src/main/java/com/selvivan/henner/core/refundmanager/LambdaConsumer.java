package com.selvivan.henner.core.refundmanager;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to an RxJava {@link Consumer}.
 */
@kotlin.Metadata
final class LambdaConsumer implements Consumer {
    /**
     * Invoked once per accepted item; the return value of the function is discarded.
     */
    private final Function1 function;

    LambdaConsumer(Function1 function) {
        super();
        this.function = function;
    }

    @Override
    public final void accept(Object o) {
        this.function.invoke(o);
    }
}
