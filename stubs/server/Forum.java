// Stand-in for the app's backend, which can't be had here: the forum, task and points endpoints (invitation/..., collection/...InvitationCollection, task/...).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.StandInServer.array;
import static server.StandInServer.list;
import static server.StandInServer.loginFirst;
import static server.StandInServer.ok;
import static server.StandInServer.refuse;
import static server.Store.empty;
import static server.Store.newest;
import static server.Store.now;
import static server.Store.row;

/**
 * The forum: questions, their answers and replies, following a question, a member's lists.
 * Collections: "invitations" {invitation_id, member_id, invitation_title, invitation_content,
 * invitation_topic_id, invitation_album [{file_path, file_type, ...}], recommend ("1" shows it in
 * the recommended list), create_time, last_comment_time}; "invitation_topics" {invitation_topic_id,
 * invitation_topic_name}; "invitation_comments" {invitation_comment_id, invitation_id, member_id,
 * comment_content, parent_comment_id (empty for an answer, else the answer replied to), parent_id
 * (the reply replied to, or empty), create_time}; "collections" {type "invitation", id, member_id}
 * (a follow); "footprints" (a member shown a question leaves one, see MineServices.footprint);
 * "members" and "classes" for names. Tasks and points are in {@link Tasks}.
 */
final class Forum {
    private static final String INVITATION = "invitation";

    private final Store store;

    private Forum(Store store) {
        this.store = store;
    }

    static void register(Store store, Map<String, StandInServer.Endpoint> endpoints) {
        Forum api = new Forum(store);
        endpoints.put("invitation/getInvitationMemberInfo", api::memberInfo);
        endpoints.put("invitation/getInvitationTopicList", api::topicList);
        endpoints.put("invitation/getInvitationRecommentList", api::recommendList);
        endpoints.put("invitation/getInvitationNewList", api::newList);
        endpoints.put("invitation/getInvitationCommentMax", api::mostAnsweredList);
        endpoints.put("invitation/saveInvitation", api::saveInvitation);
        endpoints.put("invitation/getInvitationInfo", api::invitationInfo);
        endpoints.put("invitation/getInvitationCommentList", api::commentList);
        endpoints.put("invitation/saveInvitationComment", api::saveComment);
        endpoints.put("invitation/saveInvitationReply", api::saveReply);
        endpoints.put("invitation/deleteInvitationComment", api::deleteComment);
        endpoints.put("invitation/getMemberInvitationCommentList", api::memberCommentedList);
        endpoints.put("invitation/getMemberInvitationList", api::memberInvitationList);
        endpoints.put("collection/saveInvitationCollection", r -> api.follow(r, true));
        endpoints.put("collection/deleteInvitationCollection", r -> api.follow(r, false));
        endpoints.put("collection/getMemberInvitationCollectionList", api::memberFollowedList);
    }

    // ---- the member's card and the lists ----

    /** A guest (no such member) gets an empty card: member_nick null, the counts 0. */
    JsonObject memberInfo(StandInServer.Request r) {
        String memberId = r.str("member_id");
        JsonObject member = store.member(memberId);
        JsonObject data = new JsonObject();
        data.add("member_nick", member == null ? JsonNull.INSTANCE : member.get("member_nick"));
        data.add("member_head", member == null ? JsonNull.INSTANCE : member.get("member_head"));
        data.add("flower_value", member == null || member.get("flower_value") == null ? JsonNull.INSTANCE : member.get("flower_value"));
        JsonObject cls = empty(r.str("class_id")) ? null : store.find("classes", "class_id", r.str("class_id"));
        JsonObject ins = cls != null ? cls : empty(r.str("institution_id")) ? null
                : store.find("classes", "institution_id", r.str("institution_id"));
        data.add("institution_name", ins == null ? JsonNull.INSTANCE : ins.get("institution_name"));
        data.add("class_name", cls == null ? JsonNull.INSTANCE : cls.get("class_name"));
        String id = member == null ? null : memberId;
        data.addProperty("invitation_count", String.valueOf(store.findAll("invitations", "member_id", id).size()));
        data.addProperty("invitation_comment_count", String.valueOf(store.findAll("invitation_comments", "member_id", id).size()));
        data.addProperty("collection_count", String.valueOf(followsOf(id).size()));
        return ok("获取成功", data);
    }

    JsonObject topicList(StandInServer.Request r) {
        return list(store.findAll("invitation_topics", row -> true));
    }

    /** The questions of the topic (all when no topic is given), newest first. */
    private List<JsonObject> questions(StandInServer.Request r) {
        String topic = r.str("invitation_topic_id");
        List<JsonObject> rows = store.findAll("invitations",
                row -> empty(topic) || topic.equals(Store.str(row, "invitation_topic_id")));
        rows.sort(newest("create_time", "invitation_id"));
        return rows;
    }

    JsonObject recommendList(StandInServer.Request r) {
        List<JsonObject> rows = questions(r);
        rows.removeIf(row -> !"1".equals(Store.str(row, "recommend")) && !"true".equals(Store.str(row, "recommend")));
        return listAnswer(rows, r);
    }

    JsonObject newList(StandInServer.Request r) {
        return listAnswer(questions(r), r);
    }

    /** Most answered first (answers and replies counted), newest first among equals. */
    JsonObject mostAnsweredList(StandInServer.Request r) {
        List<JsonObject> rows = questions(r);
        rows.sort(Comparator.comparingInt((JsonObject q) -> commentCount(Store.str(q, "invitation_id"))).reversed());
        return listAnswer(rows, r);
    }

    private JsonObject listAnswer(List<JsonObject> rows, StandInServer.Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : r.page(rows)) {
            out.add(listRow(q, r.str("member_id")));
        }
        return list(out);
    }

    /** A question as ForumListBean.DataBean reads it (the member's footprints show them too). */
    static JsonObject listRow(Store store, JsonObject invitation, String memberId) {
        return new Forum(store).listRow(invitation, memberId);
    }

    private JsonObject listRow(JsonObject invitation, String memberId) {
        String id = Store.str(invitation, "invitation_id");
        JsonObject row = invitation.deepCopy();
        row.remove("invitation_album");
        addAuthor(row, Store.str(invitation, "member_id"));
        JsonObject topic = store.find("invitation_topics", "invitation_topic_id", Store.str(invitation, "invitation_topic_id"));
        row.add("invitation_topic_name", topic == null ? JsonNull.INSTANCE : topic.get("invitation_topic_name"));
        row.addProperty("collection_count", String.valueOf(store.findAll("collections", row("type", INVITATION, "id", id)).size()));
        row.addProperty("collection_status", isFollowing(memberId, id) ? 1 : 0);
        row.addProperty("invitation_comment_count", String.valueOf(commentCount(id)));
        return row;
    }

    private void addAuthor(JsonObject row, String memberId) {
        JsonObject member = store.member(memberId);
        row.add("member_nick", member == null ? JsonNull.INSTANCE : member.get("member_nick"));
        row.add("member_head", member == null ? JsonNull.INSTANCE : member.get("member_head"));
    }

    private int commentCount(String invitationId) {
        return store.findAll("invitation_comments", "invitation_id", invitationId).size();
    }

    // ---- asking, a question, its answers and replies ----

    JsonObject saveInvitation(StandInServer.Request r) {
        String memberId = r.str("member_id");
        if (store.member(memberId) == null) return loginFirst();
        String title = r.str("invitation_title");
        String content = r.str("invitation_content");
        if (empty(title)) return refuse(400, "请输入内容");
        if (empty(content)) return refuse(400, "请填写补充说明");
        if (title.length() > 300) return refuse(400, "最多输入300字内容");
        if (content.length() > 300) return refuse(400, "最多输入300字补充说明");
        String topic = r.str("invitation_topic_id");
        if (!empty(topic) && store.find("invitation_topics", "invitation_topic_id", topic) == null) {
            return refuse(400, "话题不存在");
        }
        JsonObject row = new JsonObject();
        row.addProperty("member_id", memberId);
        row.addProperty("invitation_title", title);
        row.addProperty("invitation_content", content);
        row.addProperty("invitation_topic_id", empty(topic) ? "" : topic);
        JsonElement album = r.params.get("invitation_album");
        row.add("invitation_album", album != null && album.isJsonArray() ? album : new JsonArray());
        row.addProperty("is_anonymous", "false");
        row.addProperty("recommend", "0");
        String time = now();
        row.addProperty("create_time", time);
        row.addProperty("last_comment_time", time);
        store.insert("invitations", "invitation_id", row);
        return ok("发布成功");
    }

    /** The question as ForumDetailsBean reads it: counts and follow state as strings. */
    JsonObject invitationInfo(StandInServer.Request r) {
        String id = r.str("invitation_id");
        JsonObject invitation = store.find("invitations", "invitation_id", id);
        if (invitation == null) return refuse(400, "帖子不存在");
        MineServices.footprint(store, r.str("member_id"), "5", id);
        JsonObject data = listRow(invitation, r.str("member_id"));
        data.addProperty("collection_status", isFollowing(r.str("member_id"), id) ? "1" : "0");
        JsonElement album = invitation.get("invitation_album");
        data.add("invitation_album", album != null && album.isJsonArray() ? album : new JsonArray());
        return ok("获取成功", data);
    }

    /** The answers, oldest first, 10 a page, each with all its replies. */
    JsonObject commentList(StandInServer.Request r) {
        String id = r.str("id");
        List<JsonObject> answers = store.findAll("invitation_comments",
                row -> id != null && id.equals(Store.str(row, "invitation_id")) && empty(Store.str(row, "parent_comment_id")));
        answers.sort(Store.by("invitation_comment_id"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject answer : r.page(answers)) {
            JsonObject row = answer.deepCopy();
            addAuthor(row, Store.str(answer, "member_id"));
            row.add("reply_list", array(replies(Store.str(answer, "invitation_comment_id"))));
            out.add(row);
        }
        return list(out);
    }

    /** The replies of an answer as InsCommentBean.DataBean.ReplyListBean reads them. */
    private List<JsonObject> replies(String answerId) {
        List<JsonObject> rows = store.findAll("invitation_comments", "parent_comment_id", answerId);
        rows.sort(Store.by("invitation_comment_id"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject reply : rows) {
            JsonObject row = new JsonObject();
            row.add("invitation_comment_id", reply.get("invitation_comment_id"));
            row.add("comment_member_id", reply.get("member_id"));
            JsonObject member = store.member(Store.str(reply, "member_id"));
            row.add("comment_member_nick", member == null ? JsonNull.INSTANCE : member.get("member_nick"));
            String parentId = Store.str(reply, "parent_id");
            if (!empty(parentId)) {
                row.addProperty("parent_id", parentId);
                JsonObject parent = store.find("invitation_comments", "invitation_comment_id", parentId);
                JsonObject parentMember = parent == null ? null : store.member(Store.str(parent, "member_id"));
                row.add("parent_member_nick", parentMember == null ? JsonNull.INSTANCE : parentMember.get("member_nick"));
            }
            row.add("comment_content", reply.get("comment_content"));
            out.add(row);
        }
        return out;
    }

    /** An answer to a question; its author may not answer it. */
    JsonObject saveComment(StandInServer.Request r) {
        String memberId = r.str("member_id");
        if (store.member(memberId) == null) return loginFirst();
        JsonObject invitation = store.find("invitations", "invitation_id", r.str("id"));
        if (invitation == null) return refuse(400, "帖子不存在");
        if (memberId.equals(Store.str(invitation, "member_id"))) return refuse(400, "不能回答本人的问题");
        String content = r.str("comment_content");
        if (empty(content)) return refuse(400, "请输入内容");
        if (content.length() > 300) return refuse(400, "最多输入300字内容");
        return comment(invitation, memberId, "", "", content, "回答成功");
    }

    /** A reply to an answer (parent_id empty) or to one of its replies (parent_id that reply). */
    JsonObject saveReply(StandInServer.Request r) {
        String memberId = r.str("member_id");
        if (store.member(memberId) == null) return loginFirst();
        JsonObject invitation = store.find("invitations", "invitation_id", r.str("invitation_id"));
        if (invitation == null) return refuse(400, "帖子不存在");
        String answerId = r.str("parent_comment_id");
        JsonObject answer = store.find("invitation_comments", "invitation_comment_id", answerId);
        if (answer == null || !empty(Store.str(answer, "parent_comment_id"))
                || !Store.str(invitation, "invitation_id").equals(Store.str(answer, "invitation_id"))) {
            return refuse(400, "回答不存在");
        }
        String parentId = r.str("parent_id");
        if (!empty(parentId)) {
            JsonObject parent = store.find("invitation_comments", "invitation_comment_id", parentId);
            if (parent == null || !answerId.equals(Store.str(parent, "parent_comment_id"))) return refuse(400, "回复不存在");
        }
        String content = r.str("comment_content");
        if (empty(content)) return refuse(400, "请输入内容");
        if (content.length() > 300) return refuse(400, "最多输入300字内容");
        return comment(invitation, memberId, answerId, empty(parentId) ? "" : parentId, content, "回复成功");
    }

    private JsonObject comment(JsonObject invitation, String memberId, String answerId, String parentId,
                               String content, String message) {
        String invitationId = Store.str(invitation, "invitation_id");
        JsonObject row = new JsonObject();
        row.addProperty("invitation_id", invitationId);
        row.addProperty("member_id", memberId);
        row.addProperty("comment_content", content);
        row.addProperty("parent_comment_id", answerId);
        row.addProperty("parent_id", parentId);
        String time = now();
        row.addProperty("create_time", time);
        store.insert("invitation_comments", "invitation_comment_id", row);
        store.update("invitations", "invitation_id", invitationId, q -> q.addProperty("last_comment_time", time));
        return ok(message);
    }

    /** One's own answer or reply; an answer goes with its replies. */
    JsonObject deleteComment(StandInServer.Request r) {
        String id = r.str("invitation_comment_id");
        JsonObject comment = store.find("invitation_comments", "invitation_comment_id", id);
        if (comment == null) return refuse(400, "评论不存在");
        if (!Store.str(comment, "member_id").equals(r.str("member_id"))) return refuse(400, "只能删除自己的评论");
        store.removeIf("invitation_comments", row -> id.equals(Store.str(row, "invitation_comment_id"))
                || id.equals(Store.str(row, "parent_comment_id")));
        return ok("删除成功");
    }

    // ---- the member's replies, questions and follows ----

    /** The questions the member answered or replied in, most recent comment first. */
    JsonObject memberCommentedList(StandInServer.Request r) {
        String memberId = r.str("member_id");
        List<JsonObject> comments = store.findAll("invitation_comments", "member_id", memberId);
        comments.sort(newest("create_time", "invitation_comment_id"));
        Set<String> ids = new LinkedHashSet<>();
        comments.forEach(c -> ids.add(Store.str(c, "invitation_id")));
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject invitation = store.find("invitations", "invitation_id", id);
            if (invitation != null) out.add(listRow(invitation, memberId));
        }
        return list(out);
    }

    JsonObject memberInvitationList(StandInServer.Request r) {
        String memberId = r.str("member_id");
        List<JsonObject> rows = store.findAll("invitations", "member_id", memberId);
        rows.sort(newest("create_time", "invitation_id"));
        List<JsonObject> out = new ArrayList<>();
        rows.forEach(q -> out.add(listRow(q, memberId)));
        return list(out);
    }

    /** The followed questions, most recently followed first, 10 a page. */
    JsonObject memberFollowedList(StandInServer.Request r) {
        String memberId = r.str("member_id");
        List<JsonObject> follows = followsOf(memberId);
        List<JsonObject> out = new ArrayList<>();
        for (int i = follows.size() - 1; i >= 0; i--) {
            JsonObject invitation = store.find("invitations", "invitation_id", Store.str(follows.get(i), "id"));
            if (invitation != null) out.add(listRow(invitation, memberId));
        }
        return list(r.page(out));
    }

    /** Follows (on) or stops following a question. */
    JsonObject follow(StandInServer.Request r, boolean on) {
        String memberId = r.str("member_id");
        String id = r.str("id");
        if (store.member(memberId) == null) return loginFirst();
        if (on && store.find("invitations", "invitation_id", id) == null) return refuse(400, "帖子不存在");
        if (!store.mark("collections", follow(memberId, id), on)) return refuse(400, on ? "已经关注过了" : "还没有关注");
        return ok(on ? "关注成功" : "已取消关注");
    }

    /** The member's follow of the question, as "collections" keeps it. */
    private static JsonObject follow(String memberId, String invitationId) {
        return row("type", INVITATION, "id", invitationId, "member_id", memberId);
    }

    private List<JsonObject> followsOf(String memberId) {
        return store.findAll("collections", row("type", INVITATION, "member_id", memberId));
    }

    private boolean isFollowing(String memberId, String invitationId) {
        return !store.findAll("collections", follow(memberId, invitationId)).isEmpty();
    }
}
