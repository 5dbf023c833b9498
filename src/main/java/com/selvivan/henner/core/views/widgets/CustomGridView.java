package com.selvivan.henner.core.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class CustomGridView extends GridView {

    /**
     * is mandatory field
     */
    private boolean mandatory;

    /**
     * Simple Constructor
     * @param context the currently used context
     */
    public CustomGridView( Context context ) {
        super( context );
    }

    /**
     * Constructor used when Styling using XML
     * @param context the currently used context
     * @param attrs the attributes contained in the XML tag
     */
    public CustomGridView( Context context, AttributeSet attrs ) {
        super( context, attrs );
    }

    /**
     * Constructor used when Styling using XML
     * @param context the currently used context
     * @param attrs the attributes contained in the XML tag
     * @param defStyle the default style to apply to this view
     */
    public CustomGridView( Context context, AttributeSet attrs, int defStyle ) {
        super( context, attrs, defStyle );
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // With wrap_content height, the grid is measured at full content height, not scroll
        // height. The size is shifted right by 2 because MeasureSpec keeps the mode in the top two
        // bits.
        heightMeasureSpec = getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT
                ? MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST)
                : heightMeasureSpec;

        // Fixed or match_parent heights keep the spec from the parent.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    // region Properties
    public boolean isMandatory() {
        return mandatory;
    }

    /**
     * Stored only. It does not change how the grid is measured or drawn.
     */
    public void setMandatory( boolean mandatory ) {
        this.mandatory = mandatory;
    }
    // endregion

}
