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

        // With wrap_content, the pages are measured without a height limit and the pager takes
        // the height of the tallest one, as ViewPager alone would fill the whole space offered.
        if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, getChildAt(i).getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}
