/*
 * Calls onEditorDone when the keyboard action is Search or Done, or on an Enter key press
 * (key-down only). The event may be null, hence the check. It always returns false, so the action
 * is never consumed and default handling continues.
 */
package com.selvivan.henner.core.views.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public abstract class EditorDoneListener
        implements TextView.OnEditorActionListener {

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event != null && (event.getAction() == KeyEvent.ACTION_DOWN) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
            onEditorDone();
        }
        return false;
    }

    public abstract void onEditorDone();
}
