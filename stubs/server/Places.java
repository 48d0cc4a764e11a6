// Stand-in for the app's backend, which can't be had here: the place search that the Baidu POI
// search replacement asks (poi/searchNearby), over the "places" collection.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static server.StandInServer.array;
import static server.StandInServer.ok;
import static server.StandInServer.refuse;

/**
 * Collection "places": {name, address, latitude, longitude, ...}. poi/searchNearby takes keyword,
 * latitude, longitude, radius (metres) and pageNo (from 1, 10 a page) and answers the places whose
 * name or address holds the keyword within the radius, nearest first, each with its "distance" in
 * metres.
 */
final class Places {
    static final int PAGE_SIZE = 10;
    private static final double EARTH_RADIUS_METRES = 6_371_000;

    private final Store store;

    Places(Store store) {
        this.store = store;
    }

    JsonObject searchNearby(StandInServer.Request r) {
        String lat = r.str("latitude");
        String lng = r.str("longitude");
        if (lat == null || lng == null) return refuse(400, "缺少位置");
        double latitude = Double.parseDouble(lat);
        double longitude = Double.parseDouble(lng);
        String radiusText = r.str("radius");
        double radius = radiusText == null ? Double.MAX_VALUE : Double.parseDouble(radiusText);
        String keyword = r.str("keyword") == null ? "" : r.str("keyword");
        String pageText = r.str("pageNo");
        int page = pageText == null ? 1 : Math.max(1, Integer.parseInt(pageText));

        List<JsonObject> found = new ArrayList<>();
        for (JsonObject place : store.findAll("places", p -> holds(p, "name", keyword) || holds(p, "address", keyword))) {
            String pLat = Store.str(place, "latitude");
            String pLng = Store.str(place, "longitude");
            if (pLat == null || pLng == null) continue;
            double distance = distance(latitude, longitude, Double.parseDouble(pLat), Double.parseDouble(pLng));
            if (distance > radius) continue;
            place.addProperty("distance", Math.round(distance));
            found.add(place);
        }
        found.sort(Comparator.comparingLong(p -> p.get("distance").getAsLong()));
        int from = Math.min(found.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(found.size(), from + PAGE_SIZE);
        return ok("获取成功", array(found.subList(from, to)));
    }

    private static boolean holds(JsonObject place, String field, String keyword) {
        String value = Store.str(place, field);
        return value != null && value.contains(keyword);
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
