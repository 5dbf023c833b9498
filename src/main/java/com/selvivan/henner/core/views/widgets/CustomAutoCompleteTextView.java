package com.selvivan.henner.core.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import com.selvivan.henner.core.utils.CustomFontApplier;

/**
 * Auto-complete field that gets the custom font from CustomFontApplier in every constructor.
 */
public class CustomAutoCompleteTextView extends AutoCompleteTextView {

	/**
	 * Simple Constructor
	 *
	 * @param context the currently used context
	 */
	public CustomAutoCompleteTextView( Context context ) {
		super( context );
		// Null attrs here, so the font is applied without reading any XML attributes.
		CustomFontApplier.applyCustomFont( this, context, null );
	}

	/**
	 * Constructor used when Styling using XML
	 *
	 * @param context the currently used context
	 * @param attrs   the attributes contained in the XML tag
	 */
	public CustomAutoCompleteTextView( Context context, AttributeSet attrs ) {
		super( context, attrs );
		CustomFontApplier.applyCustomFont( this, context, attrs );
	}

	/**
	 * Constructor used when Styling using XML
	 *
	 * @param context  the currently used context
	 * @param attrs    the attributes contained in the XML tag
	 * @param defStyle the default style to apply to this view
	 */
	public CustomAutoCompleteTextView( Context context, AttributeSet attrs, int defStyle ) {
		super( context, attrs, defStyle );
		CustomFontApplier.applyCustomFont( this, context, attrs );
	}

}
