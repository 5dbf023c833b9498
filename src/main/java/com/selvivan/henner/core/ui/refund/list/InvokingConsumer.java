/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so a Kotlin lambda can be passed
 * where RxJava expects one.
 */
package com.selvivan.henner.core.ui.refund.list;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

final class InvokingConsumer<T> implements Consumer<T> {
    private final Function1<? super T, ? extends Object> function;

    InvokingConsumer(Function1<? super T, ? extends Object> function) {
        this.function = function;
    }

    @Override
    public final void accept(T o) {
        // The function's result is discarded; only its side effects count.
        this.function.invoke(o);
    }
}
