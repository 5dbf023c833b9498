/*
 * Stand-in for com.google.android.gms.maps.GoogleMap of the Google Maps Android SDK
 * (play-services-maps), which no registry serves. It keeps markers and camera in memory and
 * loads no tiles.
 */
package com.google.android.gms.maps;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a MapFragment: its markers, its camera (target and zoom, Web Mercator as in the SDK)
 * and its listeners. MapFragment's view draws it.
 */
public final class GoogleMap {
    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    /**
     * Told of taps on a marker; returning false lets the map centre on the marker.
     */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /**
     * Told once, when the map has been laid out.
     */
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private LatLng target = new LatLng(0, 0);
    private float zoom = MIN_ZOOM;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapLoadedCallback onMapLoadedCallback;
    /** The view showing this map while MapFragment has one. */
    View view;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        redraw();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds == null) {
            target = update.target;
            zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
        } else {
            // Unlike the SDK, which throws IllegalStateException for a bounds update before the
            // map has a size, this only centres the camera until layout.
            fitBounds(update.bounds, update.padding);
        }
        redraw();
    }

    /**
     * Same end position as moveCamera; the stand-in does not animate.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /**
     * Like the SDK, throws SecurityException when enabling without a location permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
        // Checks the permission only while a view exists and then draws no location layer, unlike
        // the SDK, which always checks when enabling and shows the device's position.
        if (enabled && view != null
                && view.getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && view.getContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Removes every marker.
     */
    public void clear() {
        markers.clear();
        redraw();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /**
     * Like the SDK, calls back at once when the map is already laid out, else after its layout.
     */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        onMapLoadedCallback = callback;
        if (view != null && view.isLaidOut()) {
            loaded();
        }
    }

    /**
     * Runs on layout, unlike the SDK, which waits until the map has rendered; the callback is
     * cleared before it is called, so each callback runs at most once.
     */
    void loaded() {
        OnMapLoadedCallback callback = onMapLoadedCallback;
        onMapLoadedCallback = null;
        if (callback != null) {
            callback.onMapLoaded();
        }
    }

    List<Marker> markers() {
        return markers;
    }

    /**
     * Screen position of a point in a view of the given size, camera target at the centre.
     */
    float[] toScreen(LatLng point, int width, int height) {
        double scale = worldSize();
        return new float[]{
                (float) (width / 2.0 + (worldX(point.longitude) - worldX(target.longitude)) * scale),
                (float) (height / 2.0 + (worldY(point.latitude) - worldY(target.latitude)) * scale)};
    }

    /**
     * Moves the camera target by a drag of dx, dy pixels.
     */
    void panBy(float dx, float dy) {
        double scale = worldSize();
        target = fromWorld(worldX(target.longitude) + dx / scale, worldY(target.latitude) + dy / scale);
        redraw();
    }

    /**
     * A tap: the marker under it (if any) goes to the listener, and unless the listener consumes
     * it the camera centres on the marker.
     */
    void tap(float x, float y, float hitRadius) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            float[] p = toScreen(marker.getPosition(), view.getWidth(), view.getHeight());
            if (Math.hypot(p[0] - x, p[1] - hitRadius - y) <= hitRadius) {
                if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
                    // The SDK also opens the marker's info window here; this stub only moves the
                    // target and keeps the zoom.
                    target = marker.getPosition();
                    redraw();
                }
                return;
            }
        }
    }

    private void fitBounds(LatLngBounds bounds, int padding) {
        double west = worldX(bounds.southwest.longitude);
        double east = worldX(bounds.northeast.longitude);
        double north = worldY(bounds.northeast.latitude);
        double south = worldY(bounds.southwest.latitude);
        target = fromWorld((west + east) / 2, (north + south) / 2);
        // Before layout the size is unknown: the camera only centres on the bounds.
        if (view != null && view.getWidth() > 2 * padding && view.getHeight() > 2 * padding) {
            double tile = 256 * view.getResources().getDisplayMetrics().density;
            double fit = Math.min((view.getWidth() - 2 * padding) / ((east - west) * tile),
                    (view.getHeight() - 2 * padding) / ((south - north) * tile));
            zoom = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Math.log(fit) / Math.log(2)));
        }
    }

    private double worldSize() {
        float density = view != null ? view.getResources().getDisplayMetrics().density : 1f;
        return 256 * density * Math.pow(2, zoom);
    }

    private static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double worldY(double latitude) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static LatLng fromWorld(double x, double y) {
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }

    private void redraw() {
        if (view != null) {
            view.invalidate();
        }
    }
}
