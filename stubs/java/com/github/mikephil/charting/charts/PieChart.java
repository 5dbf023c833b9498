/*
 * Stand-in for MPAndroidChart (its 2.x API), which no registry serves:
 * com.github.mikephil.charting.charts.PieChart, drawing its slices, hole, centre text and
 * values on a Canvas. No legend, no touch handling, no animation.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A pie of one data set. Slices run clockwise from the rotation angle (0 = three o'clock), each
 * taking its share of the values' sum; sizes given in dp follow the library.
 */
public class PieChart extends View {
    private final Legend legend = new Legend();
    private final Set<Integer> highlightedXIndexes = new HashSet<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint centerTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final DecimalFormat valueFormat = new DecimalFormat("###,###,##0.0");
    private final float dp;

    private PieData data;
    private boolean usePercentValues;
    private String description = "Description";
    private float extraLeft, extraTop, extraRight, extraBottom;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private int transparentCircleColor = Color.WHITE;
    private float transparentCircleRadius = 55f;
    private CharSequence centerText;
    private boolean drawCenterText = true;
    private float rotationAngle = 270f;
    private boolean touchEnabled = true;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dp = context.getResources().getDisplayMetrics().density;
        centerTextPaint.setColor(Color.BLACK);
        centerTextPaint.setTextSize(12f * dp);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(PieData data) {
        this.data = data;
        highlightedXIndexes.clear();
        invalidate();
    }

    /**
     * Moves the slices of the given x-indexes out by the data set's selection shift; null clears.
     */
    public void highlightValues(Highlight[] highlights) {
        highlightedXIndexes.clear();
        if (highlights != null) {
            for (Highlight highlight : highlights) {
                highlightedXIndexes.add(highlight.getXIndex());
            }
        }
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * Values are written as percentages of the sum rather than as given.
     */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /**
     * Text drawn at the bottom right; empty draws none.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Margins in dp around the pie.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /**
     * Hole radius in percent of the pie radius.
     */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    /**
     * Radius in percent of the pie radius of the half-transparent ring around the hole.
     */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextPaint.setTypeface(typeface);
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    /**
     * Angle in degrees, clockwise from three o'clock, where the first slice starts.
     */
    public void setRotationAngle(float angle) {
        rotationAngle = angle % 360f;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSet() == null || data.getDataSet().getYVals().isEmpty()) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(12f * dp);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        PieDataSet dataSet = data.getDataSet();
        List<Entry> entries = dataSet.getYVals();
        float shift = dataSet.getSelectionShift() * dp;
        float left = extraLeft * dp;
        float top = extraTop * dp;
        float right = getWidth() - extraRight * dp;
        float bottom = getHeight() - extraBottom * dp;
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        float radius = Math.min(right - left, bottom - top) / 2f - shift;
        if (radius <= 0) {
            return;
        }
        float sum = dataSet.getYValueSum();

        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = sum > 0 ? entries.get(i).getVal() / sum * 360f : 0f;
            float space = Math.min(dataSet.getSliceSpace(), sweep);
            if (sweep > space) {
                float r = highlightedXIndexes.contains(entries.get(i).getXIndex()) ? radius + shift : radius;
                oval.set(cx - r, cy - r, cx + r, cy + r);
                paint.setColor(dataSet.getColor(i));
                canvas.drawArc(oval, angle + space / 2f, sweep - space, true, paint);
            }
            angle += sweep;
        }

        float holeR = radius * holeRadius / 100f;
        if (drawHole) {
            float ringR = radius * transparentCircleRadius / 100f;
            if (ringR > holeR) {
                paint.setColor(transparentCircleColor);
                paint.setAlpha(100);
                canvas.drawCircle(cx, cy, ringR, paint);
            }
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, holeR, paint);
        }

        if (dataSet.isDrawValuesEnabled() && sum > 0) {
            // Values sit midway across the coloured ring, or at 64% of the radius without a hole.
            float labelR = drawHole ? (radius + holeR) / 2f : radius * 0.64f;
            textPaint.setColor(data.getValueTextColor());
            textPaint.setTextSize(data.getValueTextSize() * dp);
            float baseline = -(textPaint.ascent() + textPaint.descent()) / 2f;
            angle = rotationAngle;
            for (Entry entry : entries) {
                float sweep = entry.getVal() / sum * 360f;
                double middle = Math.toRadians(angle + sweep / 2f);
                // Values get this stub's fixed one-decimal pattern, plus " %" in percent mode,
                // whereas the library passes each value through the data's ValueFormatter.
                String text = usePercentValues
                        ? valueFormat.format(entry.getVal() / sum * 100f) + " %" : valueFormat.format(entry.getVal());
                // Only the value is written, unlike the library, whose pie also writes each
                // slice's x-value label by default.
                canvas.drawText(text, cx + labelR * (float) Math.cos(middle), cy + labelR * (float) Math.sin(middle) + baseline, textPaint);
                angle += sweep;
            }
        }

        if (drawCenterText && centerText != null && centerText.length() > 0) {
            int width = (int) (2 * (drawHole ? holeR : radius));
            if (width > 0) {
                StaticLayout layout = StaticLayout.Builder.obtain(centerText, 0, centerText.length(), centerTextPaint, width)
                        .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
                canvas.save();
                canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
                layout.draw(canvas);
                canvas.restore();
            }
        }

        if (description != null && !description.isEmpty()) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(9f * dp);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, right - 10f * dp, bottom - 10f * dp, textPaint);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
    }
}
