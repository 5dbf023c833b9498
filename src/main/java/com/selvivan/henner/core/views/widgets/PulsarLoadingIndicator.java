/*
 * Shows an image that pulses by scaling between 100% and 120% around its center. Each constructor
 * starts the animation immediately.
 */
package com.selvivan.henner.core.views.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.ScaleAnimation;

public class PulsarLoadingIndicator extends AppCompatImageView {

    public PulsarLoadingIndicator(Context context) {
        super(context);
        startPulse();
    }

    public PulsarLoadingIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        startPulse();
    }

    public PulsarLoadingIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        startPulse();
    }

    private void startPulse() {
        // The two 0.5 pivots place the scaling origin at the view's center, so the view grows
        // evenly on all sides.
        ScaleAnimation scale = new ScaleAnimation(
                1f, 1.2f,
                1f, 1.2f,
                ScaleAnimation.RELATIVE_TO_SELF, .5f,
                ScaleAnimation.RELATIVE_TO_SELF, .5f);
        // Each half-cycle lasts 500 ms. REVERSE plus INFINITE makes it grow and shrink with no
        // end, until the animation is cleared.
        scale.setDuration(500);
        scale.setRepeatMode(ScaleAnimation.REVERSE);
        scale.setRepeatCount(ScaleAnimation.INFINITE);
        startAnimation(scale);
    }
}
