/*
 * Stand-in for AndroidSwipeLayout (com.daimajia.swipe), which no registry serves:
 * com.daimajia.swipe.SwipeLayout, with its drag edge on the right only.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A FrameLayout whose last child (the surface) slides left, by drag or by open(), to reveal the
 * child before it (the bottom view, laid out by its own gravity).
 */
public class SwipeLayout extends FrameLayout {

    public enum Status {
        Middle, Open, Close
    }

    /**
     * Told of the surface's moves: start and end of opening and closing, each position, and the
     * release of a drag.
     */
    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final ViewDragHelper dragHelper;
    private final int minFlingVelocity;
    /** Horizontal offset of the surface from where the FrameLayout lays it out: 0 closed. */
    private int offset;
    private Status status = Status.Close;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == surface();
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return dragDistance();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                int base = child.getLeft() - offset;
                return Math.max(base - dragDistance(), Math.min(base, left));
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                offset += dx;
                dispatchSwipeEvents();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                for (SwipeListener listener : new ArrayList<>(listeners)) {
                    listener.onHandRelease(SwipeLayout.this, xvel, yvel);
                }
                boolean open = xvel < -minFlingVelocity || (xvel <= minFlingVelocity && offset < -dragDistance() / 2);
                int base = releasedChild.getLeft() - offset;
                dragHelper.settleCapturedViewAt(open ? base - dragDistance() : base, releasedChild.getTop());
                ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
            }
        });
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void removeAllSwipeListener() {
        listeners.clear();
    }

    public void open(boolean smooth) {
        moveSurface(-dragDistance(), smooth);
    }

    public void close(boolean smooth) {
        moveSurface(0, smooth);
    }

    public void close() {
        close(true);
    }

    private View surface() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    /**
     * How far the surface moves to open: the bottom view's width with its margins.
     */
    private int dragDistance() {
        if (getChildCount() < 2) {
            return 0;
        }
        View bottom = getChildAt(getChildCount() - 2);
        LayoutParams params = (LayoutParams) bottom.getLayoutParams();
        return bottom.getMeasuredWidth() + params.leftMargin + params.rightMargin;
    }

    private void moveSurface(int targetOffset, boolean smooth) {
        View surface = surface();
        if (surface == null) {
            return;
        }
        int base = surface.getLeft() - offset;
        if (smooth && isLaidOut() && dragHelper.smoothSlideViewTo(surface, base + targetOffset, surface.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dragHelper.abort();
            surface.offsetLeftAndRight(targetOffset - offset);
            offset = targetOffset;
            dispatchSwipeEvents();
        }
    }

    private void dispatchSwipeEvents() {
        Status now = offset == 0 ? Status.Close : offset <= -dragDistance() ? Status.Open : Status.Middle;
        for (SwipeListener listener : new ArrayList<>(listeners)) {
            listener.onUpdate(this, offset, 0);
            if (now != status) {
                if (status == Status.Close) {
                    listener.onStartOpen(this);
                } else if (status == Status.Open) {
                    listener.onStartClose(this);
                }
                if (now == Status.Open) {
                    listener.onOpen(this);
                } else if (now == Status.Close) {
                    listener.onClose(this);
                }
            }
        }
        status = now;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The FrameLayout puts the surface back in place; keep it where it was moved to.
        View surface = surface();
        if (surface != null) {
            // The bottom view never moves here: only the surface slides over it, as in the
            // library's LayDown show mode, while the library's default PullOut mode slides the
            // bottom view in alongside the surface.
            surface.offsetLeftAndRight(offset);
        }
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }
}
