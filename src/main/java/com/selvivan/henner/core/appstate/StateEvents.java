/*
 * The two values AppStateManager emits; a new login sends both, END first.
 */
package com.selvivan.henner.core.appstate;

/**
 * What happens to the member's session.
 */
public enum StateEvents {
    ON_SESSION_START,
    ON_SESSION_END
}
