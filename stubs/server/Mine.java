// Stand-in for the app's backend, which can't be had here: the mine area's endpoints (child/..., personal/..., notice/..., attendance/..., camera/..., common/getHelpList ...).
package server;

import java.util.Map;

final class Mine {
    private final Store store;

    private Mine(Store store) {
        this.store = store;
    }

    static void register(Store store, Map<String, StandInServer.Endpoint> endpoints) {
        Mine api = new Mine(store);
    }
}
