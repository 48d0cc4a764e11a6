// Stand-in for the app's backend, which can't be had here: the online-course endpoints (Newcourse/..., course/..., collection/...CourseCollection, common/getKeyValueByKeyType).
package server;

import java.util.Map;

final class Courses {
    private final Store store;

    private Courses(Store store) {
        this.store = store;
    }

    static void register(Store store, Map<String, StandInServer.Endpoint> endpoints) {
        Courses api = new Courses(store);
    }
}
