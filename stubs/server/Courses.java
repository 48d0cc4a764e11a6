// Stand-in for the app's backend, which can't be had here: the online-course endpoints (Newcourse/..., course/..., collection/...CourseCollection, common/getKeyValueByKeyType).
package server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static server.StandInServer.array;
import static server.StandInServer.deleteSearches;
import static server.StandInServer.dict;
import static server.StandInServer.hotSearches;
import static server.StandInServer.list;
import static server.StandInServer.loginFirst;
import static server.StandInServer.ok;
import static server.StandInServer.refuse;
import static server.StandInServer.searches;
import static server.Store.empty;
import static server.Store.number;
import static server.Store.row;

/**
 * Collections:
 * "courses" (online_course_muster_id, online_course_muster_name, _title, _subhead, _mark, _info,
 * _info_image, online_course_muster_type (a key of the CourseType dict), file_path, charge_type,
 * high (1: recommended), suit (1: suitable), institution_id, see_count, create_time);
 * "course_chapters" (online_course_id, online_course_muster_id, online_course_title,
 * online_course_name, online_course_info, online_course_video, online_course_views, teacher_id,
 * online_course_free_time (ms of free preview, 0: a quarter), online_course_charge_type (1: paid
 * apart, 2: members, 3: free), order);
 * "dicts" {dict_type, dict_key, dict_value} for CourseType, and for CourseSearchOrder also
 * {sort_field (a course field), sort_rule (ASC or DESC; without it the request's rule)};
 * "course_keywords" {member_id, keywords} (search history, latest last; hot words are the most
 * searched ones);
 * "course_sees" {member_id, online_course_muster_id, course_id, time (s)} (the chapter watched last);
 * "collections" {member_id, collection_type "course", id};
 * memberships, set only by payment: "members" vip_end (all courses) and the paid "course_orders"
 * {member_id, type (1 course, 2 institution), online_course_muster_id ("" for all courses),
 * institution_id, paid, vip_end} (the shop's);
 * "institutions" (institution_id, institution_name, institution_img, institution_info,
 * institution_mark, institution_vip 1 when it sells a membership);
 * "children" (member_id, institution_id): the institutions a member belongs to.
 */
final class Courses {
    private static final String COURSE = "course";

    private final Store store;

    private Courses(Store store) {
        this.store = store;
    }

    static void register(Store store, Map<String, StandInServer.Endpoint> endpoints) {
        Courses api = new Courses(store);
        endpoints.put("common/getKeyValueByKeyType", r -> dict(store, r.str("dict_type")));
        endpoints.put("Newcourse/getCourseSearchOrder", r -> dict(store, r.str("dict_type")));
        endpoints.put("Newcourse/getCourseList", api::courseList);
        endpoints.put("course/getOnlineCourseListByKeywords", api::categroyList);
        endpoints.put("course/getOnlineCourseListByCourseType", api::categroyList);
        endpoints.put("Newcourse/getMemberCourseKeywordsList", r -> searches(store, "course_keywords", r));
        endpoints.put("Newcourse/getCourseKeywordsList", r -> hotSearches(store, "course_keywords"));
        endpoints.put("Newcourse/deleteCourseKeywords", r -> deleteSearches(store, "course_keywords", r));
        endpoints.put("Newcourse/getCourseChapter", api::courseChapter);
        endpoints.put("Newcourse/saveCourseSee", api::saveCourseSee);
        endpoints.put("collection/saveCourseCollection", r -> api.collect(r, true));
        endpoints.put("collection/deleteCourseCollection", r -> api.collect(r, false));
        endpoints.put("Newcourse/saveCourseCollection", api::collectedCourses);
        endpoints.put("Newcourse/getMyCourse", api::myCourses);
        endpoints.put("Newcourse/getMyInsCourse", api::myInstitutions);
    }

    // ---- course lists ----

    /**
     * Courses by type, keywords, institution, "high" or "suit", sorted and paged. With an
     * institution the answer is {vip, course_muster}; a member's keywords go into the history.
     */
    JsonObject courseList(StandInServer.Request r) {
        String member = r.str("member_id");
        String institution = r.str("institution_id");
        List<JsonObject> found = store.findAll("courses", c -> listed(c, r));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : r.page(sorted(found, r))) {
            rows.add(listRow(c, member));
        }
        store.remember("course_keywords", member, r.str("keywords"));
        if (empty(institution)) {
            return list(rows);
        }
        JsonObject ins = store.find("institutions", "institution_id", institution);
        JsonObject vip = new JsonObject();
        vip.addProperty("institution_vip", ins != null && "1".equals(Store.str(ins, "institution_vip")) ? 1 : 0);
        vip.addProperty("member_vip", hasVip(member, "institution", institution) ? 1 : 0);
        JsonObject data = new JsonObject();
        data.add("vip", vip);
        data.add("course_muster", array(rows));
        return ok("获取成功", data);
    }

    /** The same courses as the category and keyword pages read them (course_id, course_head, ...). */
    JsonObject categroyList(StandInServer.Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : r.page(sorted(store.findAll("courses", c -> listed(c, r)), r))) {
            JsonObject row = new JsonObject();
            row.addProperty("course_id", Store.str(c, "online_course_muster_id"));
            row.addProperty("course_head", Store.str(c, "file_path"));
            row.addProperty("course_name", Store.str(c, "online_course_muster_name"));
            row.addProperty("course_info", Store.str(c, "online_course_muster_subhead"));
            row.addProperty("course_mark", Store.str(c, "online_course_muster_mark"));
            rows.add(row);
        }
        return list(rows);
    }

    private static boolean listed(JsonObject c, StandInServer.Request r) {
        String type = r.str("course_type");
        String keywords = r.str("keywords");
        String institution = r.str("institution_id");
        return (empty(type) || type.equals(Store.str(c, "online_course_muster_type")))
                && (empty(institution) || institution.equals(Store.str(c, "institution_id")))
                && (!"1".equals(r.str("high")) || "1".equals(Store.str(c, "high")))
                && (!"1".equals(r.str("suit")) || "1".equals(Store.str(c, "suit")))
                && (empty(keywords) || Store.holds(c, "online_course_muster_name", keywords)
                || Store.holds(c, "online_course_muster_title", keywords) || Store.holds(c, "online_course_muster_subhead", keywords)
                || Store.holds(c, "online_course_muster_mark", keywords));
    }

    /** By the CourseSearchOrder entry named by search_order, else by id; in its rule, else the request's. */
    private List<JsonObject> sorted(List<JsonObject> rows, StandInServer.Request r) {
        String field = "online_course_muster_id";
        String rule = r.str("search_order_rule");
        JsonObject d = store.dictEntry("CourseSearchOrder", r.str("search_order"));
        if (d != null) {
            if (!empty(Store.str(d, "sort_field"))) field = Store.str(d, "sort_field");
            if (!empty(Store.str(d, "sort_rule"))) rule = Store.str(d, "sort_rule");
        }
        rows.sort("DESC".equalsIgnoreCase(rule) ? Store.newest(field) : Store.by(field));
        return rows;
    }

    private JsonObject listRow(JsonObject c, String member) {
        String id = Store.str(c, "online_course_muster_id");
        c.addProperty("collection_status", isCollected(member, id) ? 1 : 0);
        c.addProperty("course_sum", store.findAll("course_chapters", "online_course_muster_id", id).size());
        return c;
    }

    // ---- course detail and watching ----

    /**
     * The course with its chapters, institution, the member's memberships (muster_vip: this course or
     * all courses; institution_vip: the course's institution), collection and the chapter watched last.
     */
    JsonObject courseChapter(StandInServer.Request r) {
        String member = r.str("member_id");
        String id = r.str("online_course_muster_id");
        JsonObject course = store.find("courses", "online_course_muster_id", id);
        if (course == null) return refuse(404, "课程不存在");
        String institution = Store.str(course, "institution_id");
        JsonObject ins = store.find("institutions", "institution_id", institution);
        if (ins != null) {
            Store.pick(ins, "institution_name", "institution_img", "institution_info").entrySet()
                    .forEach(e -> course.add(e.getKey(), e.getValue()));
        }
        course.addProperty("muster_vip", hasVip(member, COURSE, id) ? 1 : 0);
        course.addProperty("institution_vip", hasVip(member, "institution", institution) ? 1 : 0);
        course.addProperty("collection_status", isCollected(member, id) ? 1 : 0);
        JsonObject see = lastSee(member, id);
        course.addProperty("course_see", see == null ? 0 : number(see, "course_id"));
        course.addProperty("course_see_time", see == null ? 0 : number(see, "time"));
        List<JsonObject> chapters = chapters(id);
        course.addProperty("course_sum", chapters.size());
        course.add("chapter", array(chapters));
        return ok("获取成功", course);
    }

    /**
     * Counts a view: of the chapter when course_id is one of the course's chapters, which also
     * becomes the one watched last at the given time (s); else of the course itself.
     */
    JsonObject saveCourseSee(StandInServer.Request r) {
        String member = r.str("member_id");
        String muster = r.str("online_course_muster_id");
        String chapter = r.str("course_id");
        if (store.member(member) == null) return loginFirst();
        if (store.find("courses", "online_course_muster_id", muster) == null) return refuse(404, "课程不存在");
        if (store.findAll("course_chapters", row("online_course_muster_id", muster, "online_course_id", chapter)).isEmpty()) {
            store.update("courses", "online_course_muster_id", muster, c -> c.addProperty("see_count", number(c, "see_count") + 1));
            return ok("保存成功");
        }
        store.update("course_chapters", "online_course_id", chapter, c -> c.addProperty("online_course_views", number(c, "online_course_views") + 1));
        store.replace("course_sees", row("member_id", member, "online_course_muster_id", muster), row("member_id", member,
                "online_course_muster_id", muster, "course_id", chapter, "time", empty(r.str("time")) ? "0" : r.str("time")));
        return ok("保存成功");
    }

    private List<JsonObject> chapters(String muster) {
        List<JsonObject> rows = store.findAll("course_chapters", "online_course_muster_id", muster);
        rows.sort(Store.by("order", "online_course_id"));
        return rows;
    }

    private JsonObject lastSee(String member, String muster) {
        List<JsonObject> sees = store.findAll("course_sees", row("member_id", member, "online_course_muster_id", muster));
        return sees.isEmpty() ? null : sees.get(sees.size() - 1);
    }

    // ---- collections ----

    /** Collects (on) or lets go of a course. */
    JsonObject collect(StandInServer.Request r, boolean on) {
        String id = r.str("id");
        if (store.member(r.str("member_id")) == null) return loginFirst();
        if (on && store.find("courses", "online_course_muster_id", id) == null) return refuse(404, "课程不存在");
        if (!store.mark("collections", collection(r.str("member_id"), id), on)) {
            return refuse(400, on ? "已经收藏过了" : "还没有收藏这个课程");
        }
        return ok(on ? "收藏成功" : "取消收藏");
    }

    /** The courses the member collected, latest first. */
    JsonObject collectedCourses(StandInServer.Request r) {
        String member = r.str("member_id");
        if (store.member(member) == null) return loginFirst();
        List<JsonObject> marks = store.findAll("collections", row("member_id", member, "collection_type", COURSE));
        Collections.reverse(marks);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : marks) {
            JsonObject c = store.find("courses", "online_course_muster_id", Store.str(m, "id"));
            if (c != null) rows.add(listRow(c, member));
        }
        return list(rows);
    }

    private boolean isCollected(String member, String id) {
        return !store.findAll("collections", collection(member, id)).isEmpty();
    }

    private static JsonObject collection(String member, String id) {
        return row("member_id", member, "collection_type", COURSE, "id", id);
    }

    // ---- my courses ----

    /** The courses the member watched (latest first), then those bought and not yet watched. */
    JsonObject myCourses(StandInServer.Request r) {
        String member = r.str("member_id");
        if (store.member(member) == null) return loginFirst();
        List<String> ids = new ArrayList<>();
        List<JsonObject> sees = store.findAll("course_sees", "member_id", member);
        Collections.reverse(sees);
        sees.forEach(s -> addOnce(ids, Store.str(s, "online_course_muster_id")));
        paidOrders(member, "1").forEach(o -> addOnce(ids, Store.str(o, "online_course_muster_id")));
        List<JsonObject> rows = new ArrayList<>();
        for (String id : ids) {
            JsonObject c = store.find("courses", "online_course_muster_id", id);
            if (c != null) rows.add(listRow(c, member));
        }
        return list(r.page(rows));
    }

    /** The institutions holding courses that the member's children belong to or whose membership it has. */
    JsonObject myInstitutions(StandInServer.Request r) {
        String member = r.str("member_id");
        if (store.member(member) == null) return loginFirst();
        List<String> ids = new ArrayList<>();
        store.findAll("children", "member_id", member).forEach(c -> addOnce(ids, Store.str(c, "institution_id")));
        paidOrders(member, "2").forEach(o -> addOnce(ids, Store.str(o, "institution_id")));
        List<JsonObject> rows = new ArrayList<>();
        for (String id : ids) {
            JsonObject ins = store.find("institutions", "institution_id", id);
            if (ins == null || store.find("courses", "institution_id", id) == null) continue;
            rows.add(Store.pick(ins, "institution_id", "institution_img", "institution_name", "institution_info", "institution_mark"));
        }
        return list(r.page(rows));
    }

    // ---- memberships ----

    /**
     * A membership of all courses (members.vip_end or a paid order for no course in particular), or
     * of this course or institution (a paid order for it).
     */
    private boolean hasVip(String member, String type, String id) {
        JsonObject m = store.member(member);
        if (m == null || empty(id)) return false;
        if (COURSE.equals(type)) {
            if (active(Store.str(m, "vip_end"))) return true;
            return paidOrders(member, "1").stream().anyMatch(o -> empty(Store.str(o, "online_course_muster_id"))
                    || id.equals(Store.str(o, "online_course_muster_id")));
        }
        return paidOrders(member, "2").stream().anyMatch(o -> id.equals(Store.str(o, "institution_id")));
    }

    /** The member's paid membership orders of this type (1 course, 2 institution) still running. */
    private List<JsonObject> paidOrders(String member, String type) {
        return store.findAll("course_orders", o -> member.equals(Store.str(o, "member_id")) && type.equals(Store.str(o, "type"))
                && "true".equals(Store.str(o, "paid")) && active(Store.str(o, "vip_end")));
    }

    /** vip_end ("yyyy-MM-dd", maybe with a time) is today or later. */
    private static boolean active(String end) {
        return end != null && end.length() >= 10 && end.substring(0, 10).compareTo(LocalDate.now().toString()) >= 0;
    }

    // ---- helpers ----

    private static void addOnce(List<String> ids, String id) {
        if (id != null && !ids.contains(id)) ids.add(id);
    }
}
