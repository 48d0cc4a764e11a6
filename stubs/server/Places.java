// Stand-in for the app's backend, which can't be had here: the place search that the Baidu POI
// search replacement asks (poi/searchNearby), over the "places" collection.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static server.StandInServer.list;
import static server.StandInServer.refuse;

/**
 * Collection "places": {name, address, latitude, longitude, ...}. poi/searchNearby takes keyword,
 * latitude, longitude, radius (metres) and pageNo (from 1, 10 a page) and answers the places whose
 * name or address holds the keyword within the radius, nearest first, each with its "distance" in
 * metres.
 */
final class Places {
    private static final double EARTH_RADIUS_METRES = 6_371_000;

    private final Store store;

    Places(Store store) {
        this.store = store;
    }

    JsonObject searchNearby(StandInServer.Request r) {
        String lat = r.str("latitude");
        String lng = r.str("longitude");
        if (lat == null || lng == null) return refuse(400, "缺少位置");
        String radiusText = r.str("radius");
        double radius = radiusText == null ? Double.MAX_VALUE : Double.parseDouble(radiusText);
        String keyword = r.str("keyword") == null ? "" : r.str("keyword");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject place : byDistance(store, Double.parseDouble(lat), Double.parseDouble(lng))) {
            boolean named = Store.holds(place, "name", keyword) || Store.holds(place, "address", keyword);
            if (named && place.get("distance").getAsLong() <= radius) found.add(place);
        }
        return list(r.page(found));
    }

    /** Every place with its "distance" in metres from (latitude, longitude), nearest first. */
    static List<JsonObject> byDistance(Store store, double latitude, double longitude) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject place : store.findAll("places", p -> p.has("latitude") && p.has("longitude"))) {
            double d = distance(latitude, longitude, place.get("latitude").getAsDouble(), place.get("longitude").getAsDouble());
            place.addProperty("distance", Math.round(d));
            out.add(place);
        }
        out.sort(Comparator.comparingLong(p -> p.get("distance").getAsLong()));
        return out;
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
