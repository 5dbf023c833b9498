package com.selvivan.henner.core.views.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.selvivan.henner.core.R;

/**
 * Same as CustomSwitch but with no custom font. The mandatory flag has no getter.
 */
public class CustomSwitchV2 extends SwitchCompat {

	/**
	 * Indicate if the switch is mandatory
	 */
	private boolean mandatory;

	private final CompoundButton.OnCheckedChangeListener checkListener = ( buttonView, isChecked ) -> updateColors( isChecked );

	/**
	 * Simple constructor
	 */
	public CustomSwitchV2( Context context ) {
		super( context );
		initView();
	}

	/**
	 * Constructor used when Styling using XML
	 *
	 * @param context the currently used context
	 * @param attrs   the attributes contained in the XML tag
	 */
	public CustomSwitchV2( Context context, AttributeSet attrs ) {
		super( context, attrs );
		initView();
	}

	/**
	 * Constructor used when Styling using XML
	 *
	 * @param context  the currently used context
	 * @param attrs    the attributes contained in the XML tag
	 * @param defStyle the default style to apply to this view
	 */
	public CustomSwitchV2( Context context, AttributeSet attrs, int defStyle ) {
		super( context, attrs, defStyle );
		initView();
	}

	/**
	 * Initialize view
	 */
	private void initView() {
		// Initial colors follow the checked state set from XML.
		updateColors( isChecked() );
		// Replacing this listener stops the track color from following the checked state.
		setOnCheckedChangeListener( checkListener );
	}

	/**
	 * Update colors
	 */
	public void updateColors( boolean checked ) {

		getThumbDrawable().setColorFilter( Color.WHITE, PorterDuff.Mode.MULTIPLY );
		// MULTIPLY tints the track's existing colors, so the result depends on the base drawable.
		getTrackDrawable().setColorFilter( ContextCompat.getColor( getContext(),
				checked ? R.color.secondary_ok : R.color.secondary_error
		), PorterDuff.Mode.MULTIPLY );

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
