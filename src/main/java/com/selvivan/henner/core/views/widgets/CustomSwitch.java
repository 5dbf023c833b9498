package com.selvivan.henner.core.views.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.utils.CustomFontApplier;

/**
 * Switch whose track shows the secondary_ok color when checked and secondary_error when unchecked.
 * The thumb is tinted with white.
 */
public class CustomSwitch extends SwitchCompat {

	/**
	 * Indicate if the switch is mandatory
	 */
	private boolean mandatory;

	private final CompoundButton.OnCheckedChangeListener changeListener = ( buttonView, isChecked ) -> updateColors( isChecked );

	/**
	 * Simple constructor
	 */
	public CustomSwitch( Context context ) {
		super( context );
		// Font is applied before the colors, so initView sees the final view.
		CustomFontApplier.applyCustomFont( this, context, null );
		initView();
	}

	/**
	 * Constructor used when Styling using XML
	 *
	 * @param context the currently used context
	 * @param attrs   the attributes contained in the XML tag
	 */
	public CustomSwitch( Context context, AttributeSet attrs ) {
		super( context, attrs );
		CustomFontApplier.applyCustomFont( this, context, attrs );
		initView();
	}

	/**
	 * Constructor used when Styling using XML
	 *
	 * @param context  the currently used context
	 * @param attrs    the attributes contained in the XML tag
	 * @param defStyle the default style to apply to this view
	 */
	public CustomSwitch( Context context, AttributeSet attrs, int defStyle ) {
		super( context, attrs, defStyle );
		CustomFontApplier.applyCustomFont( this, context, attrs );
		initView();
	}

	/**
	 * Initialize view
	 */
	private void initView() {
		// Starts with the colors matching the current checked state, including XML checked=true.
		updateColors( isChecked() );
		// This listener is what keeps colors in step. A caller's setOnCheckedChangeListener
		// replaces it, and colors stop updating.
		setOnCheckedChangeListener( changeListener );
	}

	/**
	 * Update colors
	 */
	public void updateColors( boolean checked ) {

		// MULTIPLY with white keeps the thumb drawable's own colors.
		getThumbDrawable().setColorFilter( Color.WHITE, PorterDuff.Mode.MULTIPLY );
		getTrackDrawable().setColorFilter( ContextCompat.getColor( getContext(),
				checked ? R.color.secondary_ok : R.color.secondary_error
		), PorterDuff.Mode.MULTIPLY );

	}


	/**
	 * Get the mandatory flag
	 *
	 * @return mandatory flag
	 */
	public boolean isMandatory() {
		return mandatory;
	}

	/**
	 * Set the mandatory flag
	 *
	 * @param mandatory mandatory flag
	 */
	public void setMandatory( boolean mandatory ) {
		this.mandatory = mandatory;
	}

}
