// Stand-in for the app's backend, which can't be had here: app version endpoints, answered from
// the "versions" collection (CheckGengxinBean/GengxinHistoryBean fields plus app_type).
package server;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static server.StandInServer.list;
import static server.StandInServer.ok;
import static server.StandInServer.refuse;

final class Versions {
    /** Orders version numbers part by part as numbers, so 1.10 comes after 1.9. */
    static final Comparator<String> VERSION_ORDER = (a, b) -> {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Long.compare(part(x, i), part(y, i));
            if (c != 0) return c;
        }
        return 0;
    };

    private static long part(String[] parts, int i) {
        if (i >= parts.length) return 0;
        String digits = parts[i].replaceAll("\\D.*$", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    private final Store store;

    Versions(Store store) {
        this.store = store;
    }

    /** The app_type's versions, newest first. */
    private List<JsonObject> versions(String appType) {
        List<JsonObject> rows = store.findAll("versions", "app_type", appType);
        rows.sort(Comparator.comparing((JsonObject v) -> String.valueOf(Store.str(v, "version_no")), VERSION_ORDER).reversed());
        return rows;
    }

    /** Status 200 with the newest version only when it is newer than version_no; else "up to date". */
    JsonObject versionJudge(StandInServer.Request r) {
        String current = r.str("version_no");
        List<JsonObject> rows = versions(r.str("app_type"));
        if (current != null && !rows.isEmpty()
                && VERSION_ORDER.compare(String.valueOf(Store.str(rows.get(0), "version_no")), current) > 0) {
            return ok("有新版本", rows.get(0));
        }
        return refuse(201, "已是最新版本");
    }

    JsonObject versionList(StandInServer.Request r) {
        return list(versions(r.str("app_type")));
    }
}
