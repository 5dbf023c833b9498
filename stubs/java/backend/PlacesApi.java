// Stand-in for Google's Places web API, used by the tests and the start:
// GET /maps/api/place/nearbysearch/json and /maps/api/place/details/json, shaped as the
// GoogleSearchResponse / GooglePlaceDetailsResponse and GoogleSearchResult / GoogleDetailsResult
// mappers read them, answered from a small catalogue of care places.
package backend;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Json.arr;
import static backend.Json.obj;

/**
 * Nearby search returns the places within {@code radius} metres (default 5000, at most 50000) of
 * {@code location=lat,lng} whose name or kind matches a word of {@code keyword}, nearest first;
 * status {@code OK}, {@code ZERO_RESULTS}, {@code INVALID_REQUEST} (no or bad location) or
 * {@code REQUEST_DENIED} (no key). Details take {@code placeid}: {@code OK} or {@code NOT_FOUND}.
 */
final class PlacesApi {

    /** One place; {@code kinds} are the words a keyword may match besides the name. */
    private static final class Place {
        final String id;
        final String name;
        final double lat;
        final double lng;
        final String address;
        final String phone;
        final String[] types;
        final String kinds;
        final boolean allDay;

        Place(String id, String name, double lat, double lng, String address, String phone, String kinds, boolean allDay, String... types) {
            this.id = id;
            this.name = name;
            this.lat = lat;
            this.lng = lng;
            this.address = address;
            this.phone = phone;
            this.kinds = kinds;
            this.allDay = allDay;
            this.types = types;
        }
    }

    private static final String DOCTOR = "doctor physician medecin médecin generaliste gp clinic health";
    private static final String HOSPITAL = "hospital hopital hôpital emergency urgences clinic health";
    private static final String PHARMACY = "pharmacy pharmacie chemist drugstore health";
    private static final String DENTIST = "dentist dentiste dental health";

    private final List<Place> places = List.of(
            new Place("ChIJstub-par-01", "Cabinet Médical Rivoli", 48.8606, 2.3376, "10 Rue de Rivoli, 75001 Paris, France", "+33 1 40 00 00 08", DOCTOR, false, "doctor", "health"),
            new Place("ChIJstub-par-02", "Hôpital Hôtel-Dieu", 48.8540, 2.3480, "1 Parvis Notre-Dame, 75004 Paris, France", "+33 1 42 34 82 34", HOSPITAL, true, "hospital", "health"),
            new Place("ChIJstub-par-03", "Pharmacie Monge", 48.8443, 2.3520, "74 Rue Monge, 75005 Paris, France", "+33 1 43 31 39 44", PHARMACY, false, "pharmacy", "health"),
            new Place("ChIJstub-par-04", "Centre Dentaire Opéra", 48.8710, 2.3316, "3 Rue Auber, 75009 Paris, France", "+33 1 42 00 00 02", DENTIST, false, "dentist", "health"),
            new Place("ChIJstub-lon-01", "Harley Street Medical Centre", 51.5210, -0.1470, "27 Harley St, London W1G 9QP, UK", "+44 20 7000 0001", DOCTOR, false, "doctor", "health"),
            new Place("ChIJstub-lon-02", "St Thomas' Hospital", 51.4980, -0.1180, "Westminster Bridge Rd, London SE1 7EH, UK", "+44 20 7188 7188", HOSPITAL, true, "hospital", "health"),
            new Place("ChIJstub-lon-03", "Boots Piccadilly Circus", 51.5098, -0.1342, "44-46 Regent St, London W1B 5RA, UK", "+44 20 7734 6126", PHARMACY, false, "pharmacy", "health"),
            new Place("ChIJstub-sin-01", "Raffles Medical Raffles Place", 1.2840, 103.8515, "1 Raffles Place, Singapore 048616", "+65 6311 1111", DOCTOR, false, "doctor", "health"),
            new Place("ChIJstub-sin-02", "Singapore General Hospital", 1.2790, 103.8350, "Outram Rd, Singapore 169608", "+65 6222 3322", HOSPITAL, true, "hospital", "health"),
            new Place("ChIJstub-dxb-01", "Mediclinic Dubai Mall", 25.1972, 55.2796, "Financial Centre Rd, Dubai, UAE", "+971 4 449 5111", DOCTOR, false, "doctor", "health"),
            new Place("ChIJstub-dxb-02", "Rashid Hospital", 25.2360, 55.3160, "Oud Metha Rd, Dubai, UAE", "+971 4 219 2000", HOSPITAL, true, "hospital", "health"),
            new Place("ChIJstub-nyc-01", "Midtown Medical Associates", 40.7549, -73.9840, "1 Bryant Park, New York, NY 10036, USA", "+1 212-555-0101", DOCTOR, false, "doctor", "health"),
            new Place("ChIJstub-nyc-02", "NewYork-Presbyterian Hospital", 40.7644, -73.9540, "525 E 68th St, New York, NY 10065, USA", "+1 212-746-5454", HOSPITAL, true, "hospital", "health"));

    /** Great-circle distance in km. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The answer for {@code path} (nearbysearch/json or details/json), or null for another path. */
    ObjectNode get(String path, Map<String, String> query) {
        if (path.equals("/maps/api/place/nearbysearch/json")) return nearby(query);
        if (path.equals("/maps/api/place/details/json")) return details(query);
        return null;
    }

    private ObjectNode nearby(Map<String, String> q) {
        if (blank(q.get("key"))) return obj("status", "REQUEST_DENIED", "error_message", "The provided API key is invalid.", "results", arr());
        double lat;
        double lng;
        try {
            String[] location = q.get("location").split(",");
            lat = Double.parseDouble(location[0].trim());
            lng = Double.parseDouble(location[1].trim());
        } catch (RuntimeException e) {
            return obj("status", "INVALID_REQUEST", "results", arr());
        }
        double radius = 5000;
        try {
            radius = Math.min(50_000, Double.parseDouble(q.getOrDefault("radius", "5000")));
        } catch (NumberFormatException ignored) {
            // default radius
        }
        String[] words = blank(q.get("keyword")) ? new String[0] : q.get("keyword").toLowerCase(Locale.ROOT).split("[\\s,]+");
        List<Place> found = new ArrayList<>();
        for (Place p : places) {
            if (distanceKm(lat, lng, p.lat, p.lng) * 1000 <= radius && matches(p, words)) found.add(p);
        }
        // Results always come nearest first, and all matches are returned in one page. The real
        // nearby search ranks by prominence unless `rankby=distance` is given, which this stub
        // ignores. It also pages its results with a `next_page_token`.
        found.sort(Comparator.comparingDouble(p -> distanceKm(lat, lng, p.lat, p.lng)));
        ArrayNode results = arr();
        for (Place p : found) {
            results.add(summary(p));
        }
        return obj("status", found.isEmpty() ? "ZERO_RESULTS" : "OK", "results", results);
    }

    private static boolean matches(Place p, String[] words) {
        // A keyword word counts as a match only if it is a substring of the place's name or of its
        // fixed `kinds` list, and words shorter than two letters are ignored. The real Places API
        // matches a keyword against far more of the content it holds for a place.
        String text = (p.name + " " + p.kinds).toLowerCase(Locale.ROOT);
        boolean any = words.length == 0;
        for (String word : words) {
            any |= word.length() >= 2 && text.contains(word);
        }
        return any;
    }

    private ObjectNode details(Map<String, String> q) {
        if (blank(q.get("key"))) return obj("status", "REQUEST_DENIED", "error_message", "The provided API key is invalid.");
        for (Place p : places) {
            if (p.id.equals(q.get("placeid"))) {
                LocalDateTime now = LocalDateTime.now();
                // `open_now` comes from a fixed rule rather than the place's listed hours. Places
                // marked `allDay` are always open, and others are open Monday to Saturday from
                // 08:00 to 19:00. The check reads the server's default-zone clock, not the place's
                // own time zone.
                boolean open = p.allDay || (now.getDayOfWeek() != DayOfWeek.SUNDAY && now.getHour() >= 8 && now.getHour() < 19);
                ObjectNode result = summary(p);
                result.setAll(obj("formatted_address", p.address, "formatted_phone_number", p.phone,
                        "website", "https://" + p.id.substring(9) + ".example.com", "types", arr((Object[]) p.types),
                        "opening_hours", obj("open_now", open)));
                return obj("status", "OK", "result", result);
            }
        }
        return obj("status", "NOT_FOUND");
    }

    private static ObjectNode summary(Place p) {
        return obj("id", Integer.toHexString(p.id.hashCode()), "place_id", p.id, "name", p.name,
                "geometry", obj("location", obj("lat", p.lat, "lng", p.lng)));
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
