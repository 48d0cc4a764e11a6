// Stand-in for the app's backend, which can't be had here: the forum, task and points endpoints (invitation/..., collection/...InvitationCollection, task/...).
package server;

import java.util.Map;

final class Forum {
    private final Store store;

    private Forum(Store store) {
        this.store = store;
    }

    static void register(Store store, Map<String, StandInServer.Endpoint> endpoints) {
        Forum api = new Forum(store);
    }
}
