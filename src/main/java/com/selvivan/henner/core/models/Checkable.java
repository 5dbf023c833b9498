/*
 * Defines a boolean checked flag that implementers can read and set.
 */
package com.selvivan.henner.core.models;

public interface Checkable {
    boolean isChecked();

    void setChecked(boolean isChecked);
}
