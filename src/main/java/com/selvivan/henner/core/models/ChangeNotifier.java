/*
 * Tells every registered observer of a change in one call; setChanged must precede
 * notifyObservers.
 */
package com.selvivan.henner.core.models;

import java.util.Observable;

/** ChangeNotifier. */
public class ChangeNotifier extends Observable {
    /** Notify a change. */
    public void notifyChanged() {
        setChanged();
        notifyObservers();
    }
}
