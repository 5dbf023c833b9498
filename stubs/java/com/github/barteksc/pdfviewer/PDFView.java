/*
 * Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer), which no registry
 * serves: com.github.barteksc.pdfviewer.PDFView, rendering pages with the platform's PdfRenderer
 * (which opens no password-protected file).
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows every page of a PDF file, each fitted to the view's width, one after the other (top to
 * bottom, or left to right with swipeHorizontal). Drags and flings scroll, double taps zoom
 * 1x, 1.75x, 3x in turn.
 */
public class PDFView extends View {
    private static final String TAG = "PDFView";
    private static final float MID_ZOOM = 1.75f;
    private static final float MAX_ZOOM = 3f;

    private final List<Bitmap> pages = new ArrayList<>();
    private final Paint paint = new Paint();
    private final OverScroller scroller;
    private final GestureDetector gestures;

    private Configurator configurator;
    private float zoom = 1f;
    private float xOffset;
    private float yOffset;
    private int currentPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        // Only this GestureDetector reads touches, so a pinch does not zoom here, unlike the
        // library, which also zooms by pinch.
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (configurator == null || !configurator.enableSwipe) {
                    return false;
                }
                moveTo(xOffset + dx, yOffset + dy);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (configurator == null || !configurator.enableSwipe) {
                    return false;
                }
                scroller.fling((int) xOffset, (int) yOffset, (int) -vx, (int) -vy,
                        Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (configurator == null || !configurator.enableDoubletap) {
                    return false;
                }
                float newZoom = zoom < MID_ZOOM ? MID_ZOOM : zoom < MAX_ZOOM ? MAX_ZOOM : 1f;
                // Keeps the tapped point of the page under the finger.
                float ratio = newZoom / zoom;
                zoom = newZoom;
                moveTo((xOffset + e.getX()) * ratio - e.getX(), (yOffset + e.getY()) * ratio - e.getY());
                return true;
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /**
     * Options of one load; load() shows the file.
     */
    public class Configurator {
        private final File file;
        private boolean enableSwipe = true;
        private boolean swipeHorizontal;
        private boolean enableDoubletap = true;
        private int defaultPage;
        private ScrollHandle scrollHandle;
        private boolean antialiasing = true;

        private Configurator(File file) {
            this.file = file;
        }

        /**
         * Whether the pages can be scrolled by touch.
         */
        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            this.enableDoubletap = enableDoubletap;
            return this;
        }

        /**
         * Page (from 0) shown first.
         */
        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /**
         * Ignored: PdfRenderer cannot open protected files.
         */
        public Configurator password(String password) {
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            this.antialiasing = antialiasing;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }

    private void load(Configurator configurator) {
        this.configurator = configurator;
        paint.setAntiAlias(configurator.antialiasing);
        paint.setFilterBitmap(configurator.antialiasing);
        zoom = 1f;
        if (configurator.scrollHandle != null) {
            configurator.scrollHandle.setupLayout(this);
        }
        render();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        render();
    }

    /**
     * Renders each page into a bitmap as wide as the view (nothing before layout), then shows
     * the default page.
     */
    private void render() {
        pages.clear();
        if (configurator == null || getWidth() == 0) {
            return;
        }
        // Every page is rendered here at once, synchronously on the calling thread, each time
        // load() runs or the size changes, whereas the library opens the file on a background task
        // and renders only visible parts of pages as they are needed.
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(configurator.file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    Bitmap bitmap = Bitmap.createBitmap(getWidth(),
                            Math.max(1, Math.round((float) getWidth() * page.getHeight() / page.getWidth())), Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    pages.add(bitmap);
                }
            }
        } catch (IOException | RuntimeException | LinkageError e) {
            // LinkageError: a platform without PdfRenderer's native side (Robolectric) shows no page.
            Log.e(TAG, "Cannot render " + configurator.file, e);
        }
        int page = Math.max(0, Math.min(configurator.defaultPage, pages.size() - 1));
        moveTo(configurator.swipeHorizontal ? page * getWidth() * zoom : pageTop(page) * zoom, 0);
    }

    private float pageTop(int index) {
        float top = 0;
        for (int i = 0; i < index; i++) {
            top += pages.get(i).getHeight();
        }
        return top;
    }

    /**
     * Scrolls to the offsets, kept inside the document; a document smaller than the view is
     * centred.
     */
    private void moveTo(float x, float y) {
        float contentWidth = (configurator != null && configurator.swipeHorizontal ? pages.size() : 1) * getWidth() * zoom;
        float contentHeight = 0;
        for (Bitmap page : pages) {
            contentHeight = configurator.swipeHorizontal ? Math.max(contentHeight, page.getHeight()) : contentHeight + page.getHeight();
        }
        contentHeight *= zoom;
        xOffset = contentWidth <= getWidth() ? (contentWidth - getWidth()) / 2 : Math.max(0, Math.min(contentWidth - getWidth(), x));
        yOffset = contentHeight <= getHeight() ? (contentHeight - getHeight()) / 2 : Math.max(0, Math.min(contentHeight - getHeight(), y));
        if (!pages.isEmpty()) {
            float position = configurator.swipeHorizontal
                    ? (contentWidth > getWidth() ? xOffset / (contentWidth - getWidth()) : 0)
                    : (contentHeight > getHeight() ? yOffset / (contentHeight - getHeight()) : 0);
            currentPage = Math.min(pages.size() - 1, (int) (position * pages.size()));
            if (configurator.scrollHandle != null) {
                configurator.scrollHandle.setScroll(position);
                configurator.scrollHandle.setPageNum(currentPage + 1);
            }
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(-xOffset, -yOffset);
        // Zoom only scales bitmaps rendered at 1x width, so zoomed pages lose sharpness, unlike
        // the library, which renders the visible parts again at the current zoom.
        canvas.scale(zoom, zoom);
        float x = 0;
        float y = 0;
        for (Bitmap page : pages) {
            canvas.drawBitmap(page, x, y, paint);
            if (configurator.swipeHorizontal) {
                x += page.getWidth();
            } else {
                y += page.getHeight();
            }
        }
        canvas.restore();
    }
}
