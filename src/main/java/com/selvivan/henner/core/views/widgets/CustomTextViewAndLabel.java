/*
 * Pairs a label and a value, both CustomFontTextView, inflated from a layout resource into this
 * LinearLayout. The XML constructors inflate and then copy label text, value text, colors and
 * style ids from styleable attributes into the two children. The code-only constructor just
 * inflates and leaves their defaults. The public setters forward to the matching child, which is
 * safe because every constructor inflates first.
 */
package com.selvivan.henner.core.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.selvivan.henner.core.R;

public class CustomTextViewAndLabel extends LinearLayout {

    CustomFontTextView labelView;
    CustomFontTextView textView;

    TypedArray attributes;

    public CustomTextViewAndLabel( Context context ) {
        super( context );
        initViews();
    }

    public CustomTextViewAndLabel( Context context, AttributeSet attrs ) {
        super( context, attrs );
        applyAttributes( attrs );
    }

    public CustomTextViewAndLabel( Context context, AttributeSet attrs, int defStyleAttr ) {
        super( context, attrs, defStyleAttr );
        applyAttributes( attrs );
    }

    /**
     * Initializes all views
     */
    private void initViews() {
        // Passing this as the root attaches the inflated children directly to this view, so the
        // findViewById calls below find both ids.
        inflate( getContext(), R.layout.custom_textview_labels, this );

        labelView = ( CustomFontTextView )findViewById( R.id.cftv_label );
        textView = ( CustomFontTextView )findViewById( R.id.cftv_text );
    }

    /**
     * Applies values from xml
     * @param set the attribute set we obtained
     */
    private void applyAttributes( AttributeSet set ) {
        initViews();

        attributes = getContext().obtainStyledAttributes( set, R.styleable.CustomTextViewAndLabel );

        // getString gives null when an attribute is absent, and that null goes straight to setText
        // on the child.
        String labelText = attributes.getString( R.styleable.CustomTextViewAndLabel_ctvalLabelText );
        String textValue = attributes.getString( R.styleable.CustomTextViewAndLabel_ctvalText );
        // Colors fall back to title_primary when not set in XML. The styles fall back to -1, which
        // is passed unchanged to each child's setTextStyle.
        int labelColor = attributes.getColor( R.styleable.CustomTextViewAndLabel_ctvalLabelColor, ContextCompat.getColor( getContext(), R.color.title_primary) );
        int textColor = attributes.getColor( R.styleable.CustomTextViewAndLabel_ctvalTextColor, ContextCompat.getColor( getContext(), R.color.title_primary ) );
        int labelStyle = attributes.getInt( R.styleable.CustomTextViewAndLabel_ctvalLabelStyle, -1 );
        int textStyle = attributes.getInt( R.styleable.CustomTextViewAndLabel_ctvalTextStyle, -1 );

        setLabels( labelText );
        setText( textValue );
        setLabelColor( labelColor );
        setTextColor( textColor );
        setLabelsStyle( labelStyle );
        setTextStyle( textStyle );
    }

    // region Public methods
    public void setShown( boolean shown ) {
        // GONE rather than INVISIBLE, so the hidden pair takes no space in the parent layout.
        setVisibility( shown ? View.VISIBLE : View.GONE );
    }

    public void setLabels( String labels ) {
        labelView.setText( labels );
    }

    public void setText( String text ) {
        textView.setText( text );
    }

    public void setLabelColor( int labelColor ) {
        labelView.setTextColor( labelColor );
    }

    public void setTextColor( int textColor ) {
        textView.setTextColor( textColor );
    }

    public void setLabelsStyle( int labelStyle ) {
        labelView.setTextStyle( labelStyle );
    }

    public void setTextStyle( int textStyle ) {
        textView.setTextStyle( textStyle );
    }
    // endregion

}
