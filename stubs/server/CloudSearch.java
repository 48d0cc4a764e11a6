// Stand-in for the app's backend, which can't be had here: the map library's cloud services, which
// the first commit's com.baidu.platform.comjni.map.cloud.a asks (nearby search and reverse
// geocoding), answered from the "places" collection.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static server.StandInServer.array;
import static server.StandInServer.ok;
import static server.StandInServer.refuse;

/**
 * Collection "places": {name, address, latitude, longitude}. geosearch/v3/nearby takes location
 * ("longitude,latitude"), radius (metres, default 1000) and q (a keyword in the name or address) and
 * answers the places within the radius, nearest first, each with its "distance"; cloudrgc/v1 takes
 * location ("latitude,longitude") and answers the nearest place.
 */
final class CloudSearch {
    private final Store store;

    CloudSearch(Store store) {
        this.store = store;
    }

    static void register(Store store, java.util.Map<String, StandInServer.Endpoint> endpoints) {
        CloudSearch api = new CloudSearch(store);
        endpoints.put("v3/nearby", api::nearby);
        endpoints.put("cloudrgc/v1", api::reverseGeocoding);
    }

    JsonObject nearby(StandInServer.Request r) {
        double[] at = location(r.str("location"), true);
        if (at == null) return refuse(400, "缺少位置");
        String radiusText = r.str("radius");
        double radius = radiusText == null || radiusText.isEmpty() ? 1000 : Double.parseDouble(radiusText);
        String q = r.str("q") == null ? "" : r.str("q");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject place : placesFrom(at)) {
            boolean named = holds(place, "name", q) || holds(place, "address", q);
            if (named && place.get("distance").getAsLong() <= radius) found.add(place);
        }
        return ok("获取成功", array(found));
    }

    JsonObject reverseGeocoding(StandInServer.Request r) {
        double[] at = location(r.str("location"), false);
        if (at == null) return refuse(400, "缺少位置");
        List<JsonObject> places = placesFrom(at);
        if (places.isEmpty()) return refuse(404, "附近没有地点");
        return ok("获取成功", places.get(0));
    }

    /** Every place with its distance from at (latitude, longitude), nearest first. */
    private List<JsonObject> placesFrom(double[] at) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject place : store.findAll("places", p -> p.has("latitude") && p.has("longitude"))) {
            double d = Places.distance(at[0], at[1], place.get("latitude").getAsDouble(), place.get("longitude").getAsDouble());
            place.addProperty("distance", Math.round(d));
            out.add(place);
        }
        out.sort(Comparator.comparingLong(p -> p.get("distance").getAsLong()));
        return out;
    }

    /** "a,b" as {latitude, longitude}; longitudeFirst when a is the longitude. */
    private static double[] location(String text, boolean longitudeFirst) {
        if (text == null) return null;
        String[] parts = text.split(",");
        if (parts.length != 2) return null;
        double a = Double.parseDouble(parts[0].trim());
        double b = Double.parseDouble(parts[1].trim());
        return longitudeFirst ? new double[]{b, a} : new double[]{a, b};
    }

    private static boolean holds(JsonObject place, String field, String text) {
        String value = Store.str(place, field);
        return value != null && value.contains(text);
    }
}
