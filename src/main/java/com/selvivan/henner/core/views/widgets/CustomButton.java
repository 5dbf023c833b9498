package com.selvivan.henner.core.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.selvivan.henner.core.utils.CustomFontApplier;

public class CustomButton extends Button {

	/**
	 * Simple Constructor
	 *
	 * @param context the currently used context
	 */
	public CustomButton( Context context ) {
		super( context );
		CustomFontApplier.applyCustomFont( this, context, null );
	}

	/**
	 * Constructor used when Styling using XML
	 *
	 * @param context the currently used context
	 * @param attrs   the attributes contained in the XML tag
	 */
	public CustomButton( Context context, AttributeSet attrs ) {
		super( context, attrs );
		CustomFontApplier.applyCustomFont( this, context, attrs );
	}

}
