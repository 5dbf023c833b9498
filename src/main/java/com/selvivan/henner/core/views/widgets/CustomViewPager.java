package com.selvivan.henner.core.views.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Custom view pager
 */
public class CustomViewPager extends ViewPager {

    /**
     * Simple constructor
     *
     * @param context context
     */
    public CustomViewPager( Context context ) {
        super( context );
    }

    /**
     * Simple constructor
     *
     * @param context context
     * @param attrs   attributes set
     */
    public CustomViewPager( Context context, AttributeSet attrs ) {
        super( context, attrs );
    }

    /**
     * Pager that can size to wrap_content.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // With wrap_content, the height is AT_MOST a large size shifted right by 2 to stay inside
        // MeasureSpec's size bits. ViewPager itself then decides how tall to be.
        heightMeasureSpec = getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT
                ? MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST)
                : heightMeasureSpec;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}
