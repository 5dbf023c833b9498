/*
 * Draws one dot per ViewPager page in a LinearLayout and keeps the dot for the current page
 * selected. The caller sets the page count, then calls refresh, which rebuilds the dots, registers
 * this object as a page-change listener and marks the current page. After that, page selections
 * move the highlight.
 */
package com.selvivan.henner.core.views.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

public class PageIndicator implements ViewPager.OnPageChangeListener {

    private final LinearLayout container;
    private final Context context;
    private int dotResId;
    /**
     * Never updated by page changes, so refresh always reselects this starting value, 0.
     */
    private int currentPage = 0;
    private final ViewPager viewPager;
    private int pageCount;
    private int dotSizeRes;
    private int dotSpacingRes;

    public PageIndicator(Context context, LinearLayout container, ViewPager viewPager, int dotResId) {
        // The check runs only at construction; later adapter changes are not examined.
        if (viewPager.getAdapter() == null)
            throw new IllegalArgumentException("ViewPager does not have an adapter set on it.");

        this.context = context;
        this.container = container;
        this.dotResId = dotResId;
        this.viewPager = viewPager;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void refresh() {
        createDots();
        selectDot(currentPage);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Invoked when the currently selected page is changed.
     */
    @Override
    public void onPageSelected(int position) {
        // The position is folded into the dot range. With 3 pages and position 7, dot 1 is
        // selected. pageCount must be positive here or the division throws.
        selectDot(position % pageCount);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Rebuilds one indicator dot per page.
     */
    private void createDots()
    {
        // With no container or no pages, nothing is built and the listener is not registered, so
        // dots do not follow the pager.
        if (container == null || pageCount <= 0) {
            return;
        }
        viewPager.addOnPageChangeListener(this);

        Resources resources = context.getResources();

        // First remove all existing dots.
        container.removeAllViews();

        // Now add a view for each page, and add it to our view group.
        for (int x = 0; x < pageCount; x++)
        {
            View indicatorView = new View(context);
            int dotSize;
            // When no dimension resource is set, the size is derived from screen density, 12 units
            // per density step.
            if (dotSizeRes == 0) {
                dotSize = (int) resources.getDisplayMetrics().density * 12;
            } else {
                dotSize = resources.getDimensionPixelSize(dotSizeRes);
            }

            int dotSpacing;
            if (dotSpacingRes == 0) {
                dotSpacing = (int) resources.getDisplayMetrics().density * 12;
            } else {
                dotSpacing = resources.getDimensionPixelSize(dotSpacingRes);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            // Only dots after the first get a left margin, so the spacing falls between dots and
            // not before the first.
            params.setMargins(x == 0 ? 0 : dotSpacing, 0, 0, 0);

            indicatorView.setLayoutParams(params);
            indicatorView.setBackgroundResource(dotResId);
            // The dot drawable must react to the selected state for the highlight to show. The
            // first dot starts selected.
            indicatorView.setSelected(x == 0);

            container.addView(indicatorView);
        }
    }

    /**
     * Selects a dot at a specified position.
     *
     * @param position The position index of the dot to select.
     */
    private void selectDot(int position)
    {
        if (container == null) {
            return;
        }

        // Positions outside the child range leave every dot unselected.
        for(int x = 0; x < container.getChildCount(); x++)
        {
            View currentDot = container.getChildAt(x);
            currentDot.setSelected(x == position);

        }
    }
}
