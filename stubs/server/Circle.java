// Stand-in for the app's backend, which can't be had here: the class-circle and sharing endpoints (circle/..., fabulous/..., collection/...DynamicCollection, share/...).
package server;

import java.util.Map;

final class Circle {
    private final Store store;

    private Circle(Store store) {
        this.store = store;
    }

    static void register(Store store, Map<String, StandInServer.Endpoint> endpoints) {
        Circle api = new Circle(store);
    }
}
