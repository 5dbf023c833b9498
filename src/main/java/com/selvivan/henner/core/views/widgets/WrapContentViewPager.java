/*
 * Implements a ViewPager whose height matches the measured height of one chosen child.
 * setChildIndex selects that child and requests a new layout so the height follows it.
 */
package com.selvivan.henner.core.views.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class WrapContentViewPager extends ViewPager {

    /**
     * This is an index into the pager's attached child views, which need not match the adapter
     * position.
     */
    private int childIndex = 0;

    public WrapContentViewPager(Context context) {
        super(context);
    }

    public WrapContentViewPager(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            View child = getChildAt(childIndex);
            if (child != null) {
                // The child is measured with unbounded height to find its natural height. That
                // height is then forced as an exact spec on the pager.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int height = child.getMeasuredHeight();
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        } catch (Exception e) {
            Log.e("henner.wrapcontent", "Exception in onMeasure: "+e.getMessage());
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
        // The layout request makes onMeasure run again, so the new child's height takes effect.
        this.requestLayout();
    }
}
