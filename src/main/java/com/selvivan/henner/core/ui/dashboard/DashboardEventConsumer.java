/*
 * Adapts a Kotlin one-argument function into an RxJava Consumer, passing each item to the handler
 * and dropping its result.
 */
package com.selvivan.henner.core.ui.dashboard;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
final class DashboardEventConsumer implements io.reactivex.functions.Consumer {
    private final kotlin.jvm.functions.Function1 handler;

    DashboardEventConsumer(kotlin.jvm.functions.Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object it) {
        // A null return from the handler makes this check throw.
        Intrinsics.checkExpressionValueIsNotNull(handler.invoke(it), "invoke(...)");
    }
}
