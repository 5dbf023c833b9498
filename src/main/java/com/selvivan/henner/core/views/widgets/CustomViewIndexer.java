/*
 * Draws a white strip of section labels at the right edge and scrolls a ListView to the touched
 * section. setListView takes the sections from the list's adapter, appends an empty entry and
 * redraws. dispatchDraw then sets the strip's x and the per-row height, which touch handling
 * reuses to turn a y position into a section index, so touches map correctly only after a draw.
 */
package com.selvivan.henner.core.views.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SectionIndexer;

import com.selvivan.henner.core.R;

import java.util.Locale;

/**
 * Sections indexer view
 */
public class CustomViewIndexer extends View {

    private final Context context;

    // list view to control
    private ListView listView;

    // sections array
    private String[] sections;

    // index x position and section height
    private float indexX;
    private int sectionHeight;

    public CustomViewIndexer( Context context, AttributeSet attrs, int defStyleAttr ) {
        super( context, attrs, defStyleAttr );
        this.context = context;
    }

    public CustomViewIndexer( Context context, AttributeSet attrs ) {
        super( context, attrs );
        this.context = context;
    }

    @Override
    protected void dispatchDraw( Canvas canvas ) {
        super.dispatchDraw( canvas );

        if( this.sections != null ) {

            // 20dp in pixels: at density 2.0 the strip is 40px wide and the text below is 20px.
            float indexWidth = ( 20 * getDensity( context ) );
            this.indexX = getWidth() - getPaddingRight() - indexWidth;

            //Draw background
            Paint indexRectPaint = new Paint();
            indexRectPaint.setColor( Color.WHITE );
            canvas.drawRect(
                    indexX,
                    getPaddingTop(),
                    indexX + indexWidth,
                    getHeight() - getPaddingBottom(),
                    indexRectPaint
            );

            //Draw Top to the bottom
            sectionHeight = ( this.getHeight() - getPaddingTop() - getPaddingBottom() ) / sections.length;

            Paint paint = new Paint();
            paint.setColor( ContextCompat.getColor( context, R.color.primary_three ) );
            paint.setTextSize( indexWidth / 2 );

            for( int index = 0; index < sections.length; index++ ) {

                String string = sections[index].toUpperCase( Locale.getDefault() );
                // Text is drawn on its baseline, so each entry sits at the bottom of its row. With
                // 10 entries over 500px, rows are 50px and entry 0 has baseline 50. Integer
                // division drops any remainder.
                float height = ( float ) sectionHeight * ( index + 1 );

                float x = indexX + ( paint.getTextSize() / 2 );
                canvas.drawText( string, x, height, paint );

            }

        }
    }

    public void setListView( ListView listView ) {

        //Get Sections from the adapter & add an empty last section
        this.listView = listView;

        String[] listSections = ( String[] )( ( SectionIndexer )this.listView.getAdapter() ).getSections();
        // One slot longer than the adapter's sections. The trailing empty string takes a row in
        // the drawing, but onTouchAt never selects it.
        sections = new String[listSections.length + 1];

        for( int index = 0; index < listSections.length + 1; index++ ) {

            if( index == listSections.length ) {
                sections[listSections.length] = "";
            } else {
                sections[index] = listSections[index];
            }

        }

        invalidate();
    }

    @Override
    public boolean onTouchEvent( MotionEvent event ) {

        float xLocalEvent = event.getX();
        float yLocalEvent = event.getY();

        // OBS: getY return the local coord, using getRawY we need extra operations.
        if( event.getAction() == MotionEvent.ACTION_DOWN ) {
            // Only on ACTION_DOWN is y reduced by both paddings before being mapped to a row.
            // Moves and ups use the plain local y.
            yLocalEvent = event.getY() - getPaddingTop() - getPaddingBottom();
        }

        return onTouchAt( xLocalEvent, yLocalEvent );
    }

    private boolean onTouchAt( float x, float y ) {

        if( x >= indexX ) {

            // With 50px rows, y=120 gives row 2. The upper bound excludes the appended empty
            // entry, and a negative y is ignored.
            int idx = ( int )Math.floor( y / sectionHeight );

            if( idx >= 0 && idx < sections.length - 1 ) {

                int index = ( ( SectionIndexer )listView.getAdapter() ).getPositionForSection( idx );
                listView.setSelection( index );

            }
        }

        // Returns true for every event, including touches left of the strip, so this view keeps
        // the whole gesture.
        return true;
    }

    /**
     * @return a density of current resources.
     */
    private static float getDensity( Context context ) {
        return context.getResources().getDisplayMetrics().density;
    }
}
