/*
 * Four placement values a form element can take relative to something.
 */
package com.selvivan.henner.core.models.forms;

public enum ElementPosition {
    TOP,
    BOTTOM,
    START,
    END
}
