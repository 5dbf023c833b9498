/*
 * Notifies all registered observers in one call, passing them a null argument.
 */
package com.selvivan.henner.core.models;

import java.util.Observable;

/** ReloadObservable. */
public class ReloadObservable extends Observable {
    /** Notify a change. */
    public void notifyChanged() {
        setChanged();
        notifyObservers();
    }
}
