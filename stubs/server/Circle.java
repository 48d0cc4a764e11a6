// Stand-in for the app's backend, which can't be had here: the class-circle and sharing endpoints (circle/..., fabulous/..., collection/...DynamicCollection, share/...).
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
import static server.StandInServer.list;
import static server.StandInServer.loginFirst;
import static server.StandInServer.ok;
import static server.StandInServer.refuse;
import static server.Store.empty;
import static server.Store.now;
import static server.Store.row;

/**
 * Collections: "posts" (circle dynamics: circle_id, member_id, member_nick, member_head, institution_id,
 * class_id, grade_id, circle_type text|image|video|sound|book|ins|task|goods, circle_content,
 * circle_address, circle_longitude, circle_latitude, circle_files [{file_path, file_type}], params {the
 * shared card}, create_time), "post_comments" (circle_comment_id, circle_id, comment_member_id,
 * comment_member_nick, circle_comment_content, parent_id, parent_member_id, parent_member_nick,
 * create_time), "post_likes" {circle_id, member_id}, "collections" {member_id, collection_type
 * "circle", circle_id}, "circle_operations" {dict_key, dict_value, file_path, sort} (the feed's entry
 * tiles; the app picks a tile's screen by its dict_key), and reads "members", "children" and
 * "class_children" (a member posts only into a class one of the own children is in) and
 * "institutions" (institution_id, institution_name, institution_img, institution_info,
 * institution_address).
 * Counts and the asking member's like/collect/comment states are computed on every answer.
 */
final class Circle {
    /** Nearby posts: videos within this distance of the asking place. */
    private static final double NEARBY_KM = 20;

    private final Store store;

    private Circle(Store store) {
        this.store = store;
    }

    static void register(Store store, Map<String, StandInServer.Endpoint> endpoints) {
        Circle api = new Circle(store);
        endpoints.put("circle/getCircleDynamicList", api::dynamicList);
        endpoints.put("circle/getCircleOperationList", api::operationList);
        endpoints.put("circle/saveDynamic", api::saveDynamic);
        endpoints.put("circle/deleteDynamic", api::deleteDynamic);
        endpoints.put("circle/getDynamicCommentList", api::commentList);
        endpoints.put("circle/saveDynamicComment", api::saveComment);
        endpoints.put("circle/saveDynamicReply", api::saveComment);
        endpoints.put("circle/deleteDynamicComment", api::deleteComment);
        endpoints.put("circle/getVideoDynamicList", api::nearbyVideos);
        endpoints.put("fabulous/saveDynamicFabulous", r -> api.toggle(r, "post_likes", true, "点赞成功", "已经赞过了"));
        endpoints.put("fabulous/deleteDynamicFabulous", r -> api.toggle(r, "post_likes", false, "已取消点赞", "还没有点赞"));
        endpoints.put("collection/saveDynamicCollection", r -> api.toggle(r, "collections", true, "收藏成功", "已经收藏过了"));
        endpoints.put("collection/deleteDynamicCollection", r -> api.toggle(r, "collections", false, "已取消收藏", "还没有收藏"));
        endpoints.put("share/saveShareSound", r -> api.share(r, "sound", "books_voice_chapter_id", "chapter_img",
                "chapter_url", "chapter_title", "chapter_desc", "books_voice_id"));
        endpoints.put("share/saveShareIns", r -> api.share(r, "ins", "institution_info", "institution_img",
                "institution_video", "institution_name"));
        endpoints.put("share/saveShareTask", r -> api.share(r, "task", "study_tasks_id", "study_task_img",
                "study_task_name", "study_task_info"));
        endpoints.put("share/saveShareGoods", r -> api.share(r, "goods", "goods_id", "goods_img", "goods_name", "goods_info"));
        endpoints.put("share/saveShareVoice", r -> api.share(r, "book", "books_voice_id", "books_img", "books_title", "books_desc"));
    }

    // ---- feed ----

    /** A guest (institution -1) sees every post; a member sees the posts of the own institution and the own ones. */
    JsonObject dynamicList(StandInServer.Request r) {
        String member = r.str("member_id");
        String institution = r.str("institution_id");
        boolean guest = institution == null || institution.isEmpty() || "-1".equals(institution);
        List<JsonObject> posts = store.findAll("posts", p -> guest
                || institution.equals(Store.str(p, "institution_id"))
                || (member != null && member.equals(Store.str(p, "member_id"))));
        posts.sort(Store.newest("circle_id"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject post : r.page(posts)) {
            rows.add(withState(post, member));
        }
        return list(rows);
    }

    /** The feed's entry tiles, a dictionary of their own, in their sort order. */
    JsonObject operationList(StandInServer.Request r) {
        List<JsonObject> tiles = store.findAll("circle_operations", t -> true);
        tiles.sort(Store.by("sort"));
        return list(tiles);
    }

    /** The post with its counts, the member's states and its latest three comments. */
    private JsonObject withState(JsonObject post, String member) {
        String id = Store.str(post, "circle_id");
        List<JsonObject> comments = comments(id);
        post.addProperty("fabulous_count", store.findAll("post_likes", "circle_id", id).size());
        post.addProperty("collection_count", store.findAll("collections", row("collection_type", "circle", "circle_id", id)).size());
        post.addProperty("comment_count", comments.size());
        post.addProperty("fabulous_status", store.findAll("post_likes", mark("post_likes", id, member)).isEmpty() ? 0 : 1);
        post.addProperty("collection_status", store.findAll("collections", mark("collections", id, member)).isEmpty() ? 0 : 1);
        post.addProperty("comment_status", comments.stream().anyMatch(c -> member != null && member.equals(Store.str(c, "comment_member_id"))) ? 1 : 0);
        post.add("comment_list", array(latest(comments)));
        return post;
    }

    // ---- posting ----

    JsonObject saveDynamic(StandInServer.Request r) {
        String type = r.str("circle_type");
        String content = r.str("circle_content");
        JsonArray files = new JsonArray();
        JsonElement sent = r.params.get("circle_files");
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement f : sent.getAsJsonArray()) {
                JsonObject file = new JsonObject();
                file.addProperty("file_path", Store.str(f.getAsJsonObject(), "file_path"));
                file.addProperty("file_type", "video".equals(type) ? "video" : "image");
                files.add(file);
            }
        }
        if (!"text".equals(type) && !"image".equals(type) && !"video".equals(type)) return refuse(400, "动态类型错误");
        if ("text".equals(type) && (content == null || content.trim().isEmpty())) return refuse(400, "请填写内容");
        if (!"text".equals(type) && files.size() == 0) return refuse(400, "请选择照片或视频");
        return insertPost(r, type, files, null);
    }

    /** A shared card: the post's params are the card's fields as the app sends them. */
    JsonObject share(StandInServer.Request r, String type, String... fields) {
        JsonObject params = new JsonObject();
        for (String f : fields) {
            params.addProperty(f, r.str(f));
        }
        if ("ins".equals(type)) {
            // the institution's own id goes out as share_institution_id; the feed shows its info as chapter_desc
            params.addProperty("institution_id", r.str("share_institution_id"));
            params.addProperty("chapter_desc", r.str("institution_info"));
        }
        return insertPost(r, type, new JsonArray(), params);
    }

    private JsonObject insertPost(StandInServer.Request r, String type, JsonArray files, JsonObject params) {
        JsonObject member = store.member(r.str("member_id"));
        if (member == null) return loginFirst();
        String institution = r.str("institution_id");
        if (institution == null || institution.isEmpty() || "-1".equals(institution)) return refuse(400, "请先绑定孩子和机构");
        if (!inClass(Store.str(member, "member_id"), r.str("class_id"))) return refuse(400, "您的孩子不在这个班级，不能发布童圈");
        String content = r.str("circle_content");
        if (content != null && content.length() > 300) return refuse(400, "最多输入300字内容");

        JsonObject post = Store.pick(member, "member_id", "member_nick", "member_head");
        post.addProperty("institution_id", institution);
        post.addProperty("class_id", r.str("class_id"));
        post.addProperty("grade_id", r.str("grade_id"));
        post.addProperty("circle_type", type);
        post.addProperty("circle_content", content == null ? "" : content);
        post.addProperty("circle_address", r.str("circle_address"));
        post.addProperty("circle_longitude", r.str("circle_longitude"));
        post.addProperty("circle_latitude", r.str("circle_latitude"));
        post.add("circle_files", files);
        if (params != null) post.add("params", params);
        post.addProperty("create_time", now());
        JsonObject stored = store.insert("posts", "circle_id", post);
        return ok("发布成功", stored.get("circle_id"));
    }

    /** Whether one of the member's children is in the class ("children", "class_children"). */
    private boolean inClass(String member, String classId) {
        for (JsonObject child : store.findAll("children", "member_id", member)) {
            if (store.find("class_children", row("child_id", Store.str(child, "child_id"), "class_id", classId)) != null) return true;
        }
        return false;
    }

    JsonObject deleteDynamic(StandInServer.Request r) {
        String id = r.str("circle_id");
        JsonObject post = store.find("posts", "circle_id", id);
        if (post == null) return refuse(400, "动态不存在");
        if (!Store.str(post, "member_id").equals(r.str("member_id"))) return refuse(400, "只能删除自己的动态");
        store.removeAll("posts", row("circle_id", id));
        store.removeAll("post_comments", row("circle_id", id));
        store.removeAll("post_likes", row("circle_id", id));
        store.removeAll("collections", row("collection_type", "circle", "circle_id", id));
        return ok("删除成功");
    }

    // ---- likes and collections ----

    /** Adds (on) or removes the member's like or collection of post "id". */
    JsonObject toggle(StandInServer.Request r, String collection, boolean on, String done, String already) {
        String id = r.str("id");
        if (store.member(r.str("member_id")) == null) return loginFirst();
        if (store.find("posts", "circle_id", id) == null) return refuse(400, "动态不存在");
        if (!store.mark(collection, mark(collection, id, r.str("member_id")), on)) return refuse(400, already);
        return ok(done);
    }

    /** The member's like ("post_likes") or collection ("collections") of the post, as kept there. */
    private static JsonObject mark(String collection, String id, String member) {
        JsonObject mark = row("member_id", member, "circle_id", id);
        if ("collections".equals(collection)) mark.addProperty("collection_type", "circle");
        return mark;
    }

    // ---- comments ----

    /** Newest first. */
    private List<JsonObject> comments(String circleId) {
        List<JsonObject> comments = store.findAll("post_comments", "circle_id", circleId);
        comments.sort(Store.newest("circle_comment_id"));
        return comments;
    }

    /** The newest three, oldest of them first. */
    private static List<JsonObject> latest(List<JsonObject> comments) {
        List<JsonObject> latest = new ArrayList<>(comments.subList(0, Math.min(3, comments.size())));
        Collections.reverse(latest);
        return latest;
    }

    /**
     * Page 1 holds the newest ten, page 2 the ten before them, and so on; each page oldest first, so
     * the comment just written is the last row of page 1 (the app reads its id from there).
     */
    JsonObject commentList(StandInServer.Request r) {
        List<JsonObject> rows = r.page(comments(r.str("id")));
        Collections.reverse(rows);
        return list(rows);
    }

    /** A comment on the post, or (with circle_comment_id) a reply to that comment. */
    JsonObject saveComment(StandInServer.Request r) {
        JsonObject member = store.member(r.str("member_id"));
        if (member == null) return loginFirst();
        String circleId = r.str("circle_id");
        if (store.find("posts", "circle_id", circleId) == null) return refuse(400, "动态不存在");
        String content = r.str("circle_comment_content");
        if (empty(content)) return refuse(400, "请输入评论");

        JsonObject comment = new JsonObject();
        comment.addProperty("circle_id", circleId);
        comment.addProperty("comment_member_id", Store.str(member, "member_id"));
        comment.addProperty("comment_member_nick", Store.str(member, "member_nick"));
        comment.addProperty("circle_comment_content", content);
        String replyTo = r.str("circle_comment_id");
        JsonObject parent = empty(replyTo) ? null : store.find("post_comments", "circle_comment_id", replyTo);
        if (!empty(replyTo) && parent == null) return refuse(400, "评论不存在");
        comment.addProperty("parent_id", parent == null ? "" : replyTo);
        comment.addProperty("parent_member_id", parent == null ? "" : Store.str(parent, "comment_member_id"));
        comment.addProperty("parent_member_nick", parent == null ? "" : Store.str(parent, "comment_member_nick"));
        comment.addProperty("create_time", now());
        store.insert("post_comments", "circle_comment_id", comment);
        return ok("评论成功");
    }

    JsonObject deleteComment(StandInServer.Request r) {
        String id = r.str("circle_comment_id");
        if (store.removeAll("post_comments", row("circle_comment_id", id)) == 0) {
            return refuse(400, "评论不存在");
        }
        return ok("删除成功");
    }

    // ---- nearby videos ----

    /** Video posts within NEARBY_KM of the given place, nearest first, with their institution. */
    JsonObject nearbyVideos(StandInServer.Request r) {
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(r.str("latitude"));
            lng = Double.parseDouble(r.str("longitude"));
        } catch (RuntimeException e) {
            return refuse(400, "未获取到定位，请开启定位");
        }
        String member = r.str("member_id");
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject post : store.findAll("posts", "circle_type", "video")) {
            try {
                double d = Places.distance(lat, lng, Double.parseDouble(Store.str(post, "circle_latitude")),
                        Double.parseDouble(Store.str(post, "circle_longitude"))) / 1000;
                if (d > NEARBY_KM) continue;
                post.addProperty("distance", d);
            } catch (RuntimeException e) {
                continue; // a post without a place is never nearby
            }
            JsonObject row = withState(post, member);
            row.remove("comment_list");
            JsonObject ins = store.find("institutions", "institution_id", Store.str(post, "institution_id"));
            if (ins != null) {
                for (String f : new String[]{"institution_name", "institution_img", "institution_info"}) {
                    row.addProperty(f, Store.str(ins, f));
                }
                row.addProperty("address", Store.str(ins, "institution_address"));
            }
            near.add(row);
        }
        near.sort(Comparator.comparingDouble(p -> p.get("distance").getAsDouble()));
        return list(r.page(near));
    }
}
