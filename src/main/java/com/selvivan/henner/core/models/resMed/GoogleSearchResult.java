/*
 * Models one place search result with the fields the JSON mappers handle: string id, name and
 * place id, plus a nested geometry holding a location with latitude and longitude. The annotations
 * name the JSON keys, and only placeId gets a name that differs from its field. toLocation builds
 * an Android Location from the name and coordinates.
 */
package com.selvivan.henner.core.models.resMed;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class GoogleSearchResult {

    @JsonField
    private String id;

    @JsonField
    private String name;

    /**
     * Stored under the JSON key place_id, not placeId.
     */
    @JsonField(name = "place_id")
    private String placeId;

    @JsonField
    private Geometry geometry;

    @JsonObject
    public static class Geometry {

        @JsonField
        private Location location;

        public Location getLocation() {
            return location;
        }

        public void setLocation(Location location) {
            this.location = location;
        }

        @JsonObject
        public static class Location {

            /**
             * Kept as float, so coordinates read from JSON lose the extra precision of a double.
             */
            @JsonField
            private float lat;

            @JsonField
            private float lng;

            public float getLat() {
                return lat;
            }

            public void setLat(float lat) {
                this.lat = lat;
            }

            public float getLng() {
                return lng;
            }

            public void setLng(float lng) {
                this.lng = lng;
            }
        }
    }

    // Android location whose provider is the place name
    public android.location.Location toLocation() {
        // Needs geometry and its location set; if either is null, the chained getters throw
        // NullPointerException. The name is passed as it is, null included.
        android.location.Location location = new android.location.Location(getName());
        // The float coordinates widen to double, so a parsed 48.8566 becomes the nearest float
        // value, not the exact decimal.
        location.setLatitude(getGeometry().getLocation().getLat());
        location.setLongitude(getGeometry().getLocation().getLng());
        return location;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }
}
