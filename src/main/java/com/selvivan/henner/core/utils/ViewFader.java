/*
 * Fades a view between visible and gone with 200 ms alpha animations on its ViewPropertyAnimator.
 */
package com.selvivan.henner.core.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows and hides views with a fade.
 */
public final class ViewFader {

    private static final long FADE_DURATION_MS = 200L;

    private ViewFader() {
    }

    /**
     * Fades the view in (VISIBLE) or out (GONE); a null view is ignored.
     */
    public static void animateVisibility(final View view, final boolean visible) {
        if (view == null) {
            return;
        }
        // Stops a fade that is still running, so two calls in quick succession don't overlap.
        view.animate().cancel();
        if (visible) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setAlpha(0f);
                view.setVisibility(View.VISIBLE);
            }
            // The animator keeps its listener between animations; clearing it stops an earlier
            // fade-out from hiding the view at the end of this fade-in.
            view.animate().alpha(1f).setDuration(FADE_DURATION_MS).setListener(null);
        } else if (view.getVisibility() == View.VISIBLE) {
            view.animate().alpha(0f).setDuration(FADE_DURATION_MS).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.GONE);
                    // Alpha goes back to 1 so a later plain setVisibility shows the view fully.
                    view.setAlpha(1f);
                }
            });
        }
    }
}
