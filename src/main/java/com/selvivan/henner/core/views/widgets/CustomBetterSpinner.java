/*
 * A MaterialBetterSpinner subclass that gives itself a fixed look when built: padding from
 * dimension resources, 16sp text and a solid drop-down background, then the custom font through
 * CustomFontApplier. It also holds a mandatory flag that it only stores and returns.
 */
package com.selvivan.henner.core.views.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.utils.CustomFontApplier;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

/**
 * Custom better spinner
 */
public class CustomBetterSpinner extends MaterialBetterSpinner {

	// spinner context
	private final Context context;

	// is mandatory field
	private boolean mandatory;

	public CustomBetterSpinner( Context context ) {

		super( context );
		// The context field must be set before initView, which reads resources and colors through
		// it.
		this.context = context;

		initView();
		CustomFontApplier.applyCustomFont( this, context, null );
	}

	public CustomBetterSpinner( Context context, AttributeSet attrs ) {

		super( context, attrs );
		this.context = context;

		initView();
		CustomFontApplier.applyCustomFont( this, context, attrs );
	}

	private void initView() {

		final Resources resources = context.getResources();
		// getDimension returns float pixels and the cast truncates, so 12.75px becomes 12.
		final int paddingLeft = ( int ) resources
				.getDimension( R.dimen.custom_edit_text_drawable_left_padding );

		final int pading = ( int ) resources
				.getDimension( R.dimen.custom_edit_text_drawable_padding );

		// Only the left edge uses its own dimension. Top, right and bottom share the second value.
		setPadding( paddingLeft, pading, pading, pading );

		setTextSize( TypedValue.COMPLEX_UNIT_SP, 16 );

		setDropDownBackgroundDrawable( new ColorDrawable( ContextCompat
				.getColor( context, R.color.white_two ) ) );
	}

	public boolean isMandatory() {
		return mandatory;
	}

	public void setMandatory( boolean mandatory ) {
		this.mandatory = mandatory;
	}

}
