// Stand-in for the app's backend, which can't be had here: the book and audio endpoints (books/..., banner/getBannerByOwnerShip, comment/...Book..., personal/getBookCollection).
package server;

import java.util.Map;

final class Books {
    private final Store store;

    private Books(Store store) {
        this.store = store;
    }

    static void register(Store store, Map<String, StandInServer.Endpoint> endpoints) {
        Books api = new Books(store);
    }
}
