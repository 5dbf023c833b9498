/*
 * Passes a screen tag to the Accengage SDK: each tagView call fetches the A4S instance for the
 * stored Application and records the tag as the current view.
 */
package com.selvivan.henner.core.push.accengage;

import android.app.Application;

import com.ad4screen.sdk.A4S;
import com.selvivan.henner.core.push.InAppTagController;

/**
 * Reports the displayed view to Accengage through a tag.
 */
public final class AccengageInAppTagController implements InAppTagController {

    private final Application application;

    public AccengageInAppTagController(Application application) {
        this.application = application;
    }

    @Override
    public void tagView(String tag) {
        A4S.get(application).setView(tag);
    }
}
