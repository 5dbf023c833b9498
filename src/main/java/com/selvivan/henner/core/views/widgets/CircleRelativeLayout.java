package com.selvivan.henner.core.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.selvivan.henner.core.R;

/**
 * Layout whose background is always an oval drawn in circleColor. Each color change builds a new
 * ShapeDrawable and replaces the current background.
 */
public class CircleRelativeLayout extends RelativeLayout {

	/**
	 * The color of the circle
	 */
	private int circleColor = Color.WHITE;

	/**
	 * This constructor never calls updateBackground, so a view built in code keeps its default
	 * background until setColor or setResColor is called.
	 */
	public CircleRelativeLayout( Context context ) {
		super( context );
	}

	public CircleRelativeLayout( Context context, AttributeSet attrs ) {
		super( context, attrs );
		readAttributes( attrs );
	}

	public CircleRelativeLayout( Context context, AttributeSet attrs, int defStyleAttr ) {
		super( context, attrs, defStyleAttr );
		readAttributes( attrs );
	}

	/**
	 * This is where you get your custom attributes namespaced attributes from
	 * they appear as an array.
	 *
	 * @param attrs (custom) attributes & values
	 */
	private void readAttributes( AttributeSet attrs ) {

		if ( null != attrs ) {

			// Default style attribute and default style resource are both 0, so the circle color
			// comes only from attributes set on the tag.
			TypedArray a = getContext().obtainStyledAttributes( attrs
					, R.styleable.CircleRelativeLayout, 0, 0 );

			try {

				// Circle color
				if ( a.getString( R.styleable.CircleRelativeLayout_backgroundCircleColor ) != null ) {
					circleColor = a.getColor( R.styleable.CircleRelativeLayout_backgroundCircleColor
							, circleColor );
				}

			} finally {
				// The TypedArray is recycled in finally so it is returned even if reading the
				// color throws.
				a.recycle();
			}

		}

		// Runs even when attrs is null, so the white circle is always applied.
		updateBackground();
	}

	/**
	 * update colors in design with given color id
	 *
	 * @param colorResId color resource id
	 */
	public void setResColor( int colorResId ) {
		this.circleColor = ContextCompat.getColor( getContext(), colorResId );
		updateBackground();
	}

	/**
	 * update colors in design with given color
	 *
	 * @param color integer color value
	 */
	public void setColor( int color ) {
		this.circleColor = color;
		updateBackground();
	}

	/**
	 * update background drawable style
	 */
	private void updateBackground() {
		ShapeDrawable sd = new ShapeDrawable( new OvalShape() );
		sd.getPaint().setColor( this.circleColor );
		setBackground( sd );
	}

}
