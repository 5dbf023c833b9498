/*
 * Implements InAppTagController with a tagView that does nothing, whatever tag it gets.
 */
package com.selvivan.henner.uhcglobal.push;

import com.selvivan.henner.core.push.InAppTagController;

/**
 * This app has no in-app messages: views are not tagged.
 */
public final class StubbedInAppTagController implements InAppTagController {

    @Override
    public void tagView(String tag) {
    }
}
