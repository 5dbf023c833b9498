/*
 * Implements a button built from ui_button_loader: a colored container around a centered text view
 * with an optional left drawable. Text, size, colors and drawable can come from LoaderButton XML
 * attributes, and the code defaults are white text on blue. While loading, setLoading disables the
 * button and forwards the state to the hosting activity.
 */
package com.selvivan.henner.core.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.utils.CustomFontApplier;

public class LoaderButton extends RelativeLayout {

    private CustomFontTextView textView;
    private RelativeLayout loaderContainer;
    /**
     * Kept so that setLoading can reach the hosting activity.
     */
    private final Context context;
    private boolean mandatory;

    public LoaderButton(Context context) {
        super(context);
        this.context = context;
        init(null);
    }

    public LoaderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        inflate(getContext(), R.layout.ui_button_loader, this);

        loaderContainer = (RelativeLayout) findViewById(R.id.loaderButton);
        textView = (CustomFontTextView) findViewById(R.id.tv_loader_button);

        // These defaults apply when the view is created in code, or when an attribute is absent.
        String text = null;
        float textSize = 0;
        int textColor = Color.WHITE;
        int backgroundColor = Color.BLUE;
        Drawable drawableLeft = null;

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.LoaderButton,
                    0, 0
            );

            try {
                // Each attribute is read only if getString reports it as present; otherwise the
                // matching default is kept.
                text = a.getString(R.styleable.LoaderButton_text) != null ? a.getString(R.styleable.LoaderButton_text) : null;
                // getDimension returns pixels, so the size is later applied in px units rather
                // than sp.
                textSize = a.getString(R.styleable.LoaderButton_textSize) != null ? a.getDimension(R.styleable.LoaderButton_textSize, 0) : 0;
                textColor = a.getString(R.styleable.LoaderButton_textColor) != null ? a.getColor(R.styleable.LoaderButton_textColor, Color.WHITE) : Color.WHITE;
                backgroundColor = a.getString(R.styleable.LoaderButton_backgroundColor) != null ? a.getColor(R.styleable.LoaderButton_backgroundColor, Color.BLUE) : Color.BLUE;
                drawableLeft = a.getString(R.styleable.LoaderButton_drawableLeft) != null ? a.getDrawable(R.styleable.LoaderButton_drawableLeft) : null;
            } finally {
                // Recycling in finally releases the TypedArray even if reading an attribute
                // throws.
                a.recycle();
            }
        }

        textView.setText(text);

        // A zero or absent size leaves the layout's own text size in place.
        if (textSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        textView.setTextColor(textColor);

        // The font is applied after the text and color, using the same attributes, which are null
        // for the code constructor.
        CustomFontApplier.applyCustomFont(textView, getContext(), attrs);

        loaderContainer.setBackgroundColor(backgroundColor);
        // The params are copied from the text view's current ones, then centered in the container.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                textView.getLayoutParams()
        );
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setGravity(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(layoutParams);

        if (drawableLeft != null) {
            // The 31 px gap is applied only when a drawable exists. The call below then sets or
            // clears the start drawable.
            textView.setCompoundDrawablePadding(31);
        }
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableLeft, null, null, null);
    }

    /**
     * The context must be a BaseActivity2, or the cast throws. The button is disabled while
     * loading and re-enabled when loading ends.
     */
    public void setLoading(boolean loading) {
        this.setEnabled(!loading);
        ((BaseActivity2)context).setLoading(loading);
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        loaderContainer.setBackgroundColor(backgroundColor);
    }

    public void setTextColor(int textColor) {
        textView.setTextColor(textColor);
    }

    public void setTextSize(int textSize) {
        // Unlike the XML size, the int given here is applied in sp.
        textView.setTextSize(textSize);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }
}
