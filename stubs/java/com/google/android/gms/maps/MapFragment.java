/*
 * Stand-in for com.google.android.gms.maps.MapFragment of the Google Maps Android SDK
 * (play-services-maps), which no registry serves. Its view draws the markers on a plain
 * background instead of map tiles.
 */
package com.google.android.gms.maps;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * A framework fragment holding one GoogleMap. Callbacks given to getMapAsync run on the main
 * thread once the fragment's view exists.
 */
public class MapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        map.view = new MapView(inflater.getContext(), map);
        deliverCallbacks();
        return map.view;
    }

    @Override
    public void onDestroyView() {
        map.view = null;
        super.onDestroyView();
    }

    /**
     * Unlike the SDK, which throws IllegalStateException when called off the main thread, this
     * adds the callback without any thread check.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        pendingCallbacks.add(callback);
        if (map.view != null) {
            deliverCallbacks();
        }
    }

    private void deliverCallbacks() {
        mainHandler.post(() -> {
            while (map.view != null && !pendingCallbacks.isEmpty()) {
                pendingCallbacks.remove(0).onMapReady(map);
            }
        });
    }

    /**
     * Draws the markers as pins around the camera target; drags pan the camera, taps reach the
     * markers.
     */
    private static final class MapView extends View {
        private final GoogleMap map;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path pin = new Path();
        private final float dp;
        private final int touchSlop;
        private float downX, downY, lastX, lastY;
        private boolean dragging;

        MapView(Context context, GoogleMap map) {
            super(context);
            this.map = map;
            dp = context.getResources().getDisplayMetrics().density;
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            map.loaded();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xFFE8E4DA);
            for (Marker marker : map.markers()) {
                float[] p = map.toScreen(marker.getPosition(), getWidth(), getHeight());
                pin.reset();
                pin.moveTo(p[0], p[1]);
                pin.lineTo(p[0] - 6 * dp, p[1] - 12 * dp);
                pin.lineTo(p[0] + 6 * dp, p[1] - 12 * dp);
                pin.close();
                paint.setColor(0xFFEA4335);
                canvas.drawPath(pin, paint);
                canvas.drawCircle(p[0], p[1] - 16 * dp, 8 * dp, paint);
                paint.setColor(Color.WHITE);
                canvas.drawCircle(p[0], p[1] - 16 * dp, 3 * dp, paint);
            }
        }

        /**
         * Only one-finger drags and taps are handled, unlike the SDK's pinch, double-tap and
         * rotate gestures, so zoom changes only through camera updates.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = x;
                    downY = lastY = y;
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    dragging |= Math.hypot(x - downX, y - downY) > touchSlop;
                    if (dragging) {
                        map.panBy(lastX - x, lastY - y);
                    }
                    lastX = x;
                    lastY = y;
                    break;
                case MotionEvent.ACTION_UP:
                    if (!dragging) {
                        map.tap(x, y, 16 * dp);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    }
}
