package com.selvivan.henner.core.views.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.utils.CustomFontApplier;

import java.lang.reflect.Field;

/**
 * Single-line edit text with an optional clear button on the right, a mandatory flag, and a
 * lockable text mode.
 */
public class CustomEditText extends EditText implements View.OnTouchListener {

	/**
	 * Callback for clear button
	 */
	private interface ClearCallback {
		void onClear();
	}

	/**
	 * The drawable shown as "Clear" button when the clear button is enabled
	 */
	private final Drawable clearDrawable;
	/**
	 * The Callback to be executed when "Clear button is clicked"
	 */
	private final ClearCallback clearAction = () -> setText( "" );
	/**
	 * Callback invoked when the clear button is touched
	 */
	private final ClearCallback clearListener = clearAction;
	/**
	 * Indicate if the field is mandatory
	 */
	private boolean mandatory;

	// has suggestions
	private boolean suggestionsEnabled = true;

	// has static restriction for actions
	private boolean contextMenuRestricted = false;

	/**
	 * Simple Constructor
	 *
	 * @param context the currently used context
	 */
	public CustomEditText( Context context ) {
		super( context );
		// Must be set before initView, which tints this drawable.
		clearDrawable = ContextCompat.getDrawable( getContext(), R.drawable.ic_content_clear );
		initView();
		CustomFontApplier.applyCustomFont( this, context, null );
	}

	/**
	 * Constructor used when Styling using XML
	 *
	 * @param context the currently used context
	 * @param attrs   the attributes contained in the XML tag
	 */
	public CustomEditText( Context context, AttributeSet attrs ) {
		super( context, attrs );
		clearDrawable = ContextCompat.getDrawable( getContext(), R.drawable.ic_content_clear );
		initView();
		CustomFontApplier.applyCustomFont( this, context, attrs );
	}

	/**
	 * Constructor used when Styling using XML
	 *
	 * @param context  the currently used context
	 * @param attrs    the attributes contained in the XML tag
	 * @param defStyle the default style to apply to this view
	 */
	public CustomEditText( Context context, AttributeSet attrs, int defStyle ) {
		super( context, attrs, defStyle );
		clearDrawable = ContextCompat.getDrawable( getContext(), R.drawable.ic_content_clear );
		initView();
		CustomFontApplier.applyCustomFont( this, context, attrs );
	}

	/**
	 * Set password mode
	 *
	 * @param numeric if true a numeric password input is applied, otherwise a text password input
	 */
	public void setPasswordMode( boolean numeric ) {

		if ( numeric ) {
			// The class flag is ORed with the password variation. Without the variation the input
			// is not masked.
			setInputType( InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER );
		} else {
			setInputType( InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT );
		}

		// Password modes also block selection, copy and cut, and turn off suggestions.
		lockText();
	}

	/**
	 * Will activate input limits for user inserted text.
	 * OBS: this will lock basic suggestion and autocomplete pickers on current field.
	 */
	public void applyInputLimits() {

		// Limit is 10 characters, numeric password input, and locked text. setFilters replaces any
		// filters set before.
		setPasswordMode( true );
		setFilters( new InputFilter[]{
				new InputFilter.LengthFilter( 10 )
		} );

	}

	/**
	 * Set drawables near edit text
	 *
	 * @param left   drawable image at left
	 * @param top    drawable image at top
	 * @param right  drawable image at right
	 * @param bottom drawable image at bottom
	 */
	public void setDrawables( Drawable left, Drawable top, Drawable right, Drawable bottom ) {

		// Drawables are ordered left, top, right, bottom. A null argument keeps the current
		// drawable, so this method cannot remove one.
		Drawable[] drawables = getCompoundDrawables();

		this.setCompoundDrawablesWithIntrinsicBounds(
				( left != null ) ? left : drawables[ 0 ],
				( top != null ) ? top : drawables[ 1 ],
				( right != null ) ? right : drawables[ 2 ],
				( bottom != null ) ? bottom : drawables[ 3 ]
		);

	}

	/**
	 * Set the "X" button visibility in the Right Compound Drawable
	 *
	 * @param visible true if is must be visible
	 */
	public void setClearButton( Boolean visible ) {

		Drawable[] drawables = getCompoundDrawables();

		// The right slot is replaced, so any other right drawable is lost when the clear button is
		// shown or hidden.
		this.setCompoundDrawablesWithIntrinsicBounds( drawables[ 0 ], drawables[ 1 ],
				visible ? clearDrawable : null, drawables[ 3 ] );

		// The touch listener is attached only while the button is visible. Hiding it removes any
		// outside OnTouchListener.
		this.setOnTouchListener( visible ? this : null );
	}

	/**
	 * Initializes the edit text view
	 */
	private void initView() {

		final Resources resources = getResources();
		final int paddingLeft = ( int ) resources
				.getDimension( R.dimen.custom_edit_text_drawable_left_padding );

		final int pading = ( int ) resources
				.getDimension( R.dimen.custom_edit_text_drawable_padding );

		setCompoundDrawablePadding( pading );

		setPadding( paddingLeft, pading, pading, pading );

		setSingleLine();

		// setTint needs API 21. On older versions the clear icon keeps its own color.
		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
			clearDrawable.setTint( getCurrentTextColor() );
		}

		setCursorDrawable( R.drawable.cursor_custom );
	}

	private void setCursorDrawable( int drawable ) {
		try {

			// Sets the private TextView field by reflection. On failure it only logs, and the
			// default cursor stays.
			Field field = TextView.class.getDeclaredField( "mCursorDrawableRes" );
			field.setAccessible( true );
			field.set( CustomEditText.this, drawable );

		} catch ( Exception e ) {
			Log.d( getClass().getSimpleName(), "Failed change drawable cursor" );
		}
	}

	/**
	 * Listen to touch events on the View
	 * <p/>
	 * Specifically, if the user touches the clear drawable this EditText will be cleared
	 *
	 * @param view  the View that was touched
	 * @param event the MotionEvent
	 * @return always false, so the event is not consumed
	 */
	@Override
	public boolean onTouch( View view, MotionEvent event ) {

		// Index 2 is the right drawable. Without it the clear area does not exist.
		if ( getCompoundDrawables()[ 2 ] == null ) {
			return false;
		}

		// Clears only on finger lift, not on every move.
		if ( event.getAction() != MotionEvent.ACTION_UP ) {
			return false;
		}

		// The hit zone is the rightmost strip as wide as the icon, inside the right padding.
		// Example: width 400, padding 16, icon 24 gives x > 360.
		if ( event.getX() > getWidth() - getPaddingRight()
				- clearDrawable.getIntrinsicWidth() ) {
			clearListener.onClear();
		}

		// Never consumes the event, so normal cursor handling still runs.
		return false;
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

	/**
	 * Support to behavior given by specific menu buttons.
	 * <p/>
	 * By default we will use {@code onTextContextMenuItem} of the super class.
	 * <p/>
	 * If we have contextMenuRestricted == true, then we will use super just to paste.
	 * The other actions are blocked.
	 *
	 * @param itemId clicked context menu button id
	 * @return if the action has succeed or not
	 */
	@Override
	public boolean onTextContextMenuItem( int itemId ) {

		if ( contextMenuRestricted ) {

			// In locked mode only paste goes to super. Every other item returns false and does
			// nothing.
			return itemId == android.R.id.paste && super.onTextContextMenuItem( itemId );

		} else {

			return super.onTextContextMenuItem( itemId );

		}

	}

	/**
	 * This is used to lock basic text behavior for current text edit.
	 * Will restrict select, copy, cut, but not paste.
	 * Beside will lock suggestions picker for new input text.
	 */
	public void lockText() {

		contextMenuRestricted = true;
		setTextIsSelectable( false );
		suggestionsEnabled = false;

	}

	@Override
	public boolean isSuggestionsEnabled() {
		return suggestionsEnabled;
	}
}
