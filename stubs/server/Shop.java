// Stand-in for the app's backend, which can't be had here: the shop, membership and payment endpoints (shop/..., shopGoods/..., shopCar/..., CourseOrder/..., pay/...).
package server;

import java.util.Map;

final class Shop {
    private final Store store;

    private Shop(Store store) {
        this.store = store;
    }

    static void register(Store store, Map<String, StandInServer.Endpoint> endpoints) {
        Shop api = new Shop(store);
    }
}
