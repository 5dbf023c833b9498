/*
 * A MaterialBetterSpinner variant that, when built, sets 14sp text, a down-arrow drawable on the
 * end side and a solid drop-down background, without applying a custom font. Its mandatory flag
 * can only be written, and the nested Companion has nothing beyond a private constructor.
 */
package com.selvivan.henner.core.views.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.selvivan.henner.core.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public final class CustomBetterSpinnerV2 extends MaterialBetterSpinner {

	private final Context context;
	private boolean mandatory;

	private static final float defaultTextSize = 14;

	public CustomBetterSpinnerV2( Context context ) {
		super( context );
		this.context = context;

		initView();
	}

	public CustomBetterSpinnerV2( Context context, AttributeSet attrs ) {
		super( context, attrs );
		this.context = context;

		initView();
	}

	private void initView() {
		setTextSize( TypedValue.COMPLEX_UNIT_SP, defaultTextSize );

		// The relative form places the arrow at the end edge: the right side in left-to-right
		// layouts and the left side in right-to-left ones. The other three slots are cleared.
		setCompoundDrawablesRelativeWithIntrinsicBounds(
				null, null,
				ContextCompat.getDrawable( getContext(), R.drawable.arrow_down_turquoise_blue_two ),
				null );

		setDropDownBackgroundDrawable( new ColorDrawable( ContextCompat.getColor( context, R.color.white_two ) ) );
	}

	//region properties
	public void setMandatory( boolean mandatory ) {
		this.mandatory = mandatory;
	}
	//endregion

	public static final Companion Companion = new Companion();

	public static final class Companion {

		private Companion() {
		}
	}
}
