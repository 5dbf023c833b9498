/*
 * Finds and taps markers on a map fragment's view. pins draws the view into a bitmap and groups
 * its opaque white pixels into clusters, returning each cluster's centre as a pin position. tap
 * then sends a down and an up touch event at such a point.
 */
package com.selvivan.henner.testing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Reads and taps the pins of a map (the Google Maps stand-in draws each marker as a pin with a white dot). */
public final class Maps {

    private Maps() {
    }

    /** The map view of the MapFragment with this id. */
    public static View view(Activity activity, int mapFragmentId) {
        Ui.idle();
        // Idling first lets pending fragment transactions run so findFragmentById can find the
        // fragment. An unknown id leaves it null, and getView then throws NullPointerException.
        return activity.getFragmentManager().findFragmentById(mapFragmentId).getView();
    }

    /** Where the pins' dots are drawn, as seen on screen (needs native graphics). */
    public static List<Point> pins(View map) {
        Bitmap bitmap = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(bitmap));
        List<Point> found = new ArrayList<>();
        List<int[]> sums = new ArrayList<>();
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Only fully opaque white pixels count; every other pixel is background.
                if (bitmap.getPixel(x, y) != 0xFFFFFFFF) {
                    continue;
                }
                int i = 0;
                // A pixel joins the first cluster whose first-found pixel lies within 12 pixels,
                // otherwise it starts a new cluster. Distance is measured to that seed pixel, not
                // to the running centre.
                while (i < found.size() && Math.hypot(found.get(i).x - x, found.get(i).y - y) > 12) {
                    i++;
                }
                if (i == found.size()) {
                    found.add(new Point(x, y));
                    sums.add(new int[3]);
                }
                sums.get(i)[0] += x;
                sums.get(i)[1] += y;
                sums.get(i)[2]++;
            }
        }
        List<Point> pins = new ArrayList<>();
        for (int[] sum : sums) {
            // Integer division rounds each centre down. For example, x values 10, 11 and 13 give
            // 34 / 3 = 11.
            pins.add(new Point(sum[0] / sum[2], sum[1] / sum[2]));
        }
        return pins;
    }

    /** A finger's tap at this point of the view. */
    public static void tap(View view, Point at) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0);
        // Both events share one down time, which makes them a single gesture, with the up stamped
        // 50 ms after the down.
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        // Recycled after dispatch, since MotionEvent.obtain takes events from a shared pool.
        down.recycle();
        up.recycle();
        Ui.idle();
    }
}
