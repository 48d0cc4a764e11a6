// Stand-in for the app's backend, which can't be had here: the institution endpoints (institution/..., course/getInsCourseList, comment/...Ins..., album/..., user/getInsTeacherList, user/getTeacherInfo).
package server;

import java.util.Map;

final class Orgs {
    private final Store store;

    private Orgs(Store store) {
        this.store = store;
    }

    static void register(Store store, Map<String, StandInServer.Endpoint> endpoints) {
        Orgs api = new Orgs(store);
    }
}
