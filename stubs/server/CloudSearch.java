// Stand-in for the app's backend, which can't be had here: the map library's cloud services, which
// the first commit's com.baidu.platform.comjni.map.cloud.a asks (nearby search, detail search and
// reverse geocoding), answered from the "places" collection.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.StandInServer.list;
import static server.StandInServer.ok;
import static server.StandInServer.refuse;

/**
 * Collection "places": {uid, name, address, latitude, longitude}. geosearch/v3/nearby takes location
 * ("longitude,latitude"), radius (metres, default 1000) and q (a keyword in the name or address) and
 * answers the places within the radius, nearest first, each with its "distance";
 * geosearch/v3/detail/{uid} answers that place; cloudrgc/v1 takes location ("latitude,longitude")
 * and answers the nearest place.
 */
final class CloudSearch {
    private final Store store;

    private CloudSearch(Store store) {
        this.store = store;
    }

    static void register(Store store, Map<String, StandInServer.Endpoint> endpoints) {
        CloudSearch api = new CloudSearch(store);
        endpoints.put("v3/nearby", api::nearby);
        endpoints.put("detail/*", api::detail);
        endpoints.put("cloudrgc/v1", api::reverseGeocoding);
    }

    /**
     * Only location, radius and q are read in this stub, so a request with any geotable_id and ak,
     * or with neither, is answered from the one "places" collection. Baidu's geosearch v3 instead
     * requires both parameters and searches the table that geotable_id names.
     */
    JsonObject nearby(StandInServer.Request r) {
        double[] at = location(r.str("location"), true);
        if (at == null) return refuse(400, "缺少位置");
        String radiusText = r.str("radius");
        double radius = radiusText == null || radiusText.isEmpty() ? 1000 : Double.parseDouble(radiusText);
        String q = r.str("q") == null ? "" : r.str("q");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject place : Places.byDistance(store, at[0], at[1])) {
            boolean named = Store.holds(place, "name", q) || Store.holds(place, "address", q);
            if (named && place.get("distance").getAsLong() <= radius) found.add(place);
        }
        return list(found);
    }

    JsonObject detail(StandInServer.Request r) {
        JsonObject place = store.find("places", "uid", r.path.substring(r.path.lastIndexOf('/') + 1));
        return place == null ? refuse(404, "没有这个地点") : ok("获取成功", place);
    }

    JsonObject reverseGeocoding(StandInServer.Request r) {
        double[] at = location(r.str("location"), false);
        if (at == null) return refuse(400, "缺少位置");
        List<JsonObject> places = Places.byDistance(store, at[0], at[1]);
        if (places.isEmpty()) return refuse(404, "附近没有地点");
        return ok("获取成功", places.get(0));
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
}
