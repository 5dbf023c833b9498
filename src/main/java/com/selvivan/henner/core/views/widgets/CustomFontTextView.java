package com.selvivan.henner.core.views.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.selvivan.henner.core.utils.CustomFontApplier;

/**
 * Text view with the custom font from CustomFontApplier and a mandatory flag.
 */
public class CustomFontTextView extends AppCompatTextView {

    // is mandatory field
    private boolean mandatory;

    /**
     * Simple Constructor
     * @param context the currently used context
     */
    public CustomFontTextView( Context context ) {
        super( context );
        // Null attrs means no XML attributes are read for the font.
        CustomFontApplier.applyCustomFont( this, context, null );
    }

    /**
     * Constructor used when Styling using XML
     * @param context the currently used context
     * @param attrs the attributes contained in the XML tag
     */
    public CustomFontTextView( Context context, AttributeSet attrs ) {
        super( context, attrs );
        CustomFontApplier.applyCustomFont( this, context, attrs );
    }

    /**
     * Constructor used when Styling using XML
     * @param context the currently used context
     * @param attrs the attributes contained in the XML tag
     * @param defStyle the default style to apply to this view
     */
    public CustomFontTextView( Context context, AttributeSet attrs, int defStyle ) {
        super( context, attrs, defStyle );
        CustomFontApplier.applyCustomFont( this, context, attrs );
    }

    /**
     * To apply a new style to this text view from Java code
     * @param styleId the style to apply
     */
    public void setTextStyle( int styleId ) {
        // Applies a style from code through applyFont instead of applyCustomFont.
        CustomFontApplier.applyFont( this, getContext(), styleId );
    }

    // region Properties
    public void setMandatory( boolean mandatory ) {
        this.mandatory = mandatory;
    }
    // endregion
}
