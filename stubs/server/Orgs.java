// Stand-in for the app's backend, which can't be had here: the institution endpoints (institution/..., course/getInsCourseList, comment/...Ins..., album/..., user/getInsTeacherList, user/getTeacherInfo).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.StandInServer.array;
import static server.StandInServer.deleteSearches;
import static server.StandInServer.dict;
import static server.StandInServer.list;
import static server.StandInServer.loginFirst;
import static server.StandInServer.ok;
import static server.StandInServer.refuse;
import static server.StandInServer.searches;
import static server.Store.empty;
import static server.Store.holds;
import static server.Store.row;

/**
 * Collections:
 * "institutions" (institution_id, institution_name, institution_img, score, institution_address,
 * institution_province / _city / _area, institution_latitude / _longitude, institution_type (a key of
 * the InsParentType dict), main_projects, suit_age, age, institution_mark ("a,b"),
 * institution_preferential_desc, institution_phone, institution_info, institution_teacher_info,
 * institution_video, institution_build_size, class_room_count, teacher_nums);
 * "dicts" {dict_type, dict_key, dict_value, file_path, keywords} for the dict types InsParentType
 * (categories), InsSearchOrder (the sort fields: the dict_key names an institution field) and
 * InsTypeKeywords (the keyword tabs; keywords as "a,b");
 * "ins_keywords" {member_id, keywords} (search history, latest last);
 * "ins_compares" {member_id, institution_id} (latest last);
 * "collections" {member_id, collection_type "institution", id};
 * "footprints" (a member shown an institution's info leaves one, see MineServices.footprint);
 * "ins_courses" {institution_id, week 1-7, course_id, course_name, course_head, course_info,
 * course_week, course_start, course_end, course_mark};
 * "ins_comments": top comments {comment_id, institution_id, member_id, member_nick, member_head,
 * create_time, comment_content, comment_files [{file_path, file_size}]} and, in the same id space,
 * replies {comment_id, parent_comment_id, comment_member_id, comment_member_nick, parent_id,
 * parent_member_id, parent_member_nick, comment_content, create_time};
 * "ins_albums" {institution_id, file_path};
 * "ins_teachers" {institution_id, member_id, member_nick, member_head, teacher_name, teacher_info};
 * "posts" (the circle's dynamics) with institution_id and circle_files [{file_type "video", ...}];
 * "members" for the commenter's nick and head.
 */
final class Orgs {
    private static final String INSTITUTION = "institution";

    private final Store store;

    private Orgs(Store store) {
        this.store = store;
    }

    static void register(Store store, Map<String, StandInServer.Endpoint> endpoints) {
        Orgs api = new Orgs(store);
        endpoints.put("institution/getInsParentType", r -> dict(store, r.str("dict_type")));
        endpoints.put("institution/getInsSearchOrder", r -> dict(store, r.str("dict_type")));
        endpoints.put("institution/getInsTypeKeywordsList", r -> dict(store, "InsTypeKeywords"));
        endpoints.put("institution/getInsListByType", api::listByType);
        endpoints.put("institution/getInsListByKeywords", api::listByKeywords);
        endpoints.put("institution/getMemberInsKeywordsList", r -> searches(store, "ins_keywords", r));
        endpoints.put("institution/deleteMemberInsKeywordsList", r -> deleteSearches(store, "ins_keywords", r));
        endpoints.put("institution/saveInsCompare", api::saveCompare);
        endpoints.put("institution/getInsCompareList", api::compareList);
        endpoints.put("institution/getInsInfo", api::info);
        endpoints.put("course/getInsCourseList", api::courseList);
        endpoints.put("collection/saveInsCollection", r -> api.collect(r, true));
        endpoints.put("collection/deleteInsCollection", r -> api.collect(r, false));
        endpoints.put("comment/getInsCommentList", api::commentList);
        endpoints.put("comment/saveInsComment", api::saveComment);
        endpoints.put("comment/saveInsReply", api::saveReply);
        endpoints.put("album/getInsAlbumList", api::albumList);
        endpoints.put("user/getInsTeacherList", api::teacherList);
        endpoints.put("user/getTeacherInfo", api::teacherInfo);
        endpoints.put("circle/getInsVideoDynamicList", api::videoDynamicList);
    }

    // ---- lists ----

    /** Institutions of the request's province, city and area (an empty one matches all), filtered by type. */
    JsonObject listByType(StandInServer.Request r) {
        String type = r.str("institution_type");
        List<JsonObject> found = store.findAll("institutions",
                i -> inPlace(i, r) && (empty(type) || ofType(i, type)));
        return list(r.page(sorted(listed(found, r), r)));
    }

    /** Institutions whose name, projects or marks hold the keywords; they go into the member's history. */
    JsonObject listByKeywords(StandInServer.Request r) {
        String keywords = r.str("keywords") == null ? "" : r.str("keywords").trim();
        store.remember("ins_keywords", r.str("member_id"), keywords);
        List<JsonObject> found = store.findAll("institutions", i -> inPlace(i, r)
                && (holds(i, "institution_name", keywords) || holds(i, "main_projects", keywords) || holds(i, "institution_mark", keywords)));
        return list(r.page(sorted(listed(found, r), r)));
    }

    // ---- compare ----

    JsonObject saveCompare(StandInServer.Request r) {
        String member = r.str("member_id");
        String id = r.str("institution_id");
        if (store.member(member) == null) return loginFirst();
        if (store.find("institutions", "institution_id", id) == null) return refuse(400, "机构不存在");
        JsonObject compare = row("member_id", member, "institution_id", id);
        store.replace("ins_compares", compare, compare);
        return ok("已加入对比");
    }

    /** The member's compared institutions in the order they were added (the latest last). */
    JsonObject compareList(StandInServer.Request r) {
        String member = r.str("member_id");
        if (store.member(member) == null) return loginFirst();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.findAll("ins_compares", "member_id", member)) {
            JsonObject i = store.find("institutions", "institution_id", Store.str(c, "institution_id"));
            if (i != null) out.add(i);
        }
        return list(listed(out, r));
    }

    // ---- one institution ----

    JsonObject info(StandInServer.Request r) {
        String id = r.str("institution_id");
        JsonObject i = store.find("institutions", "institution_id", id);
        if (i == null) return refuse(404, "机构不存在");
        MineServices.footprint(store, r.str("member_id"), "2", id);
        i.addProperty("attention_status", store.findAll("collections", collection(r.str("member_id"), id)).isEmpty() ? 0 : 1);
        i.addProperty("attention", String.valueOf(attention(id)));
        return ok("获取成功", i);
    }

    JsonObject courseList(StandInServer.Request r) {
        String id = r.str("institution_id");
        String week = r.str("week");
        return list(store.findAll("ins_courses", row("institution_id", id, "week", week)));
    }

    /** Collects (on) or lets go of an institution. */
    JsonObject collect(StandInServer.Request r, boolean on) {
        String id = r.str("id");
        if (store.member(r.str("member_id")) == null) return loginFirst();
        if (on && store.find("institutions", "institution_id", id) == null) return refuse(400, "机构不存在");
        if (!store.mark("collections", collection(r.str("member_id"), id), on)) {
            return refuse(400, on ? "已经收藏过了" : "还没有收藏");
        }
        return ok(on ? "收藏成功" : "已取消收藏");
    }

    JsonObject albumList(StandInServer.Request r) {
        return list(store.findAll("ins_albums", "institution_id", r.str("institution_id")));
    }

    JsonObject teacherList(StandInServer.Request r) {
        return list(store.findAll("ins_teachers", "institution_id", r.str("institution_id")));
    }

    /** The teacher by member_id, the one of the given institution when it has several. */
    JsonObject teacherInfo(StandInServer.Request r) {
        List<JsonObject> rows = store.findAll("ins_teachers", "member_id", r.str("member_id"));
        if (rows.isEmpty()) return refuse(404, "教师不存在");
        String ins = r.str("institution_id");
        for (JsonObject t : rows) {
            if (ins != null && ins.equals(Store.str(t, "institution_id"))) return ok("获取成功", t);
        }
        return ok("获取成功", rows.get(0));
    }

    /** The institution's circle dynamics that hold a video, newest first. */
    JsonObject videoDynamicList(StandInServer.Request r) {
        String id = r.str("institution_id");
        List<JsonObject> rows = store.findAll("posts", p -> id != null && id.equals(Store.str(p, "institution_id")) && hasVideo(p));
        Collections.reverse(rows);
        return list(r.page(rows));
    }

    // ---- comments ----

    /** Top comments of the institution, newest first, each with its replies (oldest first, never null). */
    JsonObject commentList(StandInServer.Request r) {
        String id = r.str("id");
        List<JsonObject> top = store.findAll("ins_comments",
                c -> id != null && id.equals(Store.str(c, "institution_id")) && !c.has("parent_comment_id"));
        Collections.reverse(top);
        List<JsonObject> rows = r.page(top);
        for (JsonObject c : rows) {
            if (!c.has("comment_files") || c.get("comment_files").isJsonNull()) c.add("comment_files", new JsonArray());
            c.add("reply_list", array(store.findAll("ins_comments", "parent_comment_id", Store.str(c, "comment_id"))));
        }
        return list(rows);
    }

    JsonObject saveComment(StandInServer.Request r) {
        JsonObject member = store.member(r.str("member_id"));
        if (member == null) return loginFirst();
        String id = r.str("id");
        if (store.find("institutions", "institution_id", id) == null) return refuse(400, "机构不存在");
        String content = r.str("comment_content");
        if (empty(content)) return refuse(400, "评论内容不能为空");
        JsonObject row = Store.pick(member, "member_id", "member_nick", "member_head");
        row.addProperty("institution_id", id);
        row.addProperty("create_time", now());
        row.addProperty("comment_content", content);
        JsonElement files = r.params.get("comment_files");
        row.add("comment_files", files != null && files.isJsonArray() ? files : new JsonArray());
        store.insert("ins_comments", "comment_id", row);
        return ok("评论成功");
    }

    /**
     * A reply under parent_comment_id (a reply named there stands for its thread's top comment);
     * parent_id, when given, is the comment or reply answered.
     */
    JsonObject saveReply(StandInServer.Request r) {
        JsonObject member = store.member(r.str("member_id"));
        if (member == null) return loginFirst();
        JsonObject parent = store.find("ins_comments", "comment_id", r.str("parent_comment_id"));
        if (parent == null) return refuse(400, "评论不存在");
        String content = r.str("comment_content");
        if (empty(content)) return refuse(400, "回复内容不能为空");
        String root = parent.has("parent_comment_id") ? Store.str(parent, "parent_comment_id") : Store.str(parent, "comment_id");
        JsonObject row = new JsonObject();
        row.addProperty("parent_comment_id", root);
        row.addProperty("comment_member_id", Store.str(member, "member_id"));
        row.addProperty("comment_member_nick", Store.str(member, "member_nick"));
        row.addProperty("comment_content", content);
        row.addProperty("create_time", now());
        String parentId = r.str("parent_id");
        JsonObject answered = empty(parentId) ? null : store.find("ins_comments", "comment_id", parentId);
        if (answered != null) {
            boolean reply = answered.has("parent_comment_id");
            row.addProperty("parent_id", parentId);
            row.addProperty("parent_member_id", Store.str(answered, reply ? "comment_member_id" : "member_id"));
            row.addProperty("parent_member_nick", Store.str(answered, reply ? "comment_member_nick" : "member_nick"));
        }
        store.insert("ins_comments", "comment_id", row);
        return ok("回复成功");
    }

    // ---- helpers ----

    /** Province, city and area as the request gives them; an empty or absent one matches all. */
    private static boolean inPlace(JsonObject i, StandInServer.Request r) {
        for (String f : new String[]{"institution_province", "institution_city", "institution_area"}) {
            String want = r.str(f);
            if (!empty(want) && !want.equals(Store.str(i, f))) return false;
        }
        return true;
    }

    /** type is a category key or a keyword tab's keywords ("a,b"): any of them names the type or is among the projects or marks. */
    private static boolean ofType(JsonObject i, String type) {
        for (String part : type.split(",")) {
            String t = part.trim();
            if (t.isEmpty()) continue;
            if (t.equals(Store.str(i, "institution_type")) || holds(i, "main_projects", t) || holds(i, "institution_mark", t)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds "attention" (how many members collected it) and "distance" in metres from the request's
     * institution_latitude / _longitude, when given.
     */
    private List<JsonObject> listed(List<JsonObject> rows, StandInServer.Request r) {
        Double lat = number(r.str("institution_latitude"));
        Double lng = number(r.str("institution_longitude"));
        for (JsonObject i : rows) {
            i.addProperty("attention", String.valueOf(attention(Store.str(i, "institution_id"))));
            Double iLat = number(Store.str(i, "institution_latitude"));
            Double iLng = number(Store.str(i, "institution_longitude"));
            if (lat != null && lng != null && iLat != null && iLng != null) {
                i.addProperty("distance", String.valueOf(Math.round(Places.distance(lat, lng, iLat, iLng))));
            }
        }
        return rows;
    }

    /** search_order names the field (a dict_key of InsSearchOrder), search_order_rule ASC or DESC; by default nearest first. */
    private static List<JsonObject> sorted(List<JsonObject> rows, StandInServer.Request r) {
        String field = empty(r.str("search_order")) ? "distance" : r.str("search_order");
        Comparator<JsonObject> order = Comparator.comparing(i -> {
            Double v = number(Store.str(i, field));
            return v == null ? Double.MAX_VALUE : v;
        });
        rows.sort("DESC".equalsIgnoreCase(r.str("search_order_rule")) ? order.reversed() : order);
        return rows;
    }

    private static Double number(String s) {
        if (s == null) return null;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("-?\\d+(\\.\\d+)?").matcher(s);
        return m.find() ? Double.valueOf(m.group()) : null;
    }

    private static JsonObject collection(String member, String id) {
        return row("member_id", member, "collection_type", INSTITUTION, "id", id);
    }

    /** How many members collected the institution. */
    private int attention(String id) {
        return store.findAll("collections", row("collection_type", INSTITUTION, "id", id)).size();
    }

    private static boolean hasVideo(JsonObject post) {
        JsonElement files = post.get("circle_files");
        if (files == null || !files.isJsonArray()) return false;
        for (JsonElement f : files.getAsJsonArray()) {
            if (f.isJsonObject() && "video".equals(Store.str(f.getAsJsonObject(), "file_type"))) return true;
        }
        return false;
    }

    /** The comments' time as the institution page shows it: "yyyy-MM-dd HH:mm". */
    private static String now() {
        return Store.now().substring(0, 16);
    }
}
