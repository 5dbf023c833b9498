package com.selvivan.henner.core.ui.dashboard;

import a.e.b.j;
import a.j_2;

/**
 * Adapts a stored handler to the RxJava consumer interface, forwarding each emitted item
 * unchanged.
 */
@j_2
final class DashboardEventConsumer implements io.reactivex.c.d {
    private final a.e.a.b_2 handler;

    DashboardEventConsumer(a.e.a.b_2 handler) {
        this.handler = handler;
    }

    @Override
    public final void a(Object it) {
        // The handler's result is required to be non-null; it is otherwise discarded.
        j.a(handler.a(it), "invoke(...)");
    }
}
