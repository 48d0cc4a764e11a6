// Stand-in for the app's backend, which can't be had here: the mine area's services — messages,
// daily meals, help and feedback, collected circle posts, footprints, class cameras and the camera
// membership order.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.Mine.empty;
import static server.Mine.page;
import static server.StandInServer.array;
import static server.StandInServer.ok;
import static server.StandInServer.refuse;

/**
 * Collections: "messages" {message_record_id, child_id, message_type, message_title,
 * message_content, message_head, create_time, read "0"/"1"}, "diets" {class_id, week_type,
 * diet_name, diet_content}, "helps" {id, content, answer (HTML), create_time}, "feedbacks",
 * "collections" (as Circle writes them: {member_id, collection_type "circle", circle_id}; forum
 * follows as Forum writes them: {type "invitation", id, member_id}), "posts",
 * "footprints" {member_id, type ("2" institution, "5" forum question), id, create_time} (see footprint()),
 * "institutions", "invitations", "cameras" {camera_id, class_id, camera_name, camera_img,
 * camera_http}, "camera_products" {camera_product_id, institution_id, product_name, month_count,
 * money}, "camera_orders" {order_no, member_id, child_id, camera_product_id, money, month, paid (false
 * until a test marks it paid; Shop's pay endpoints find it by order_no), pay_time}, "camera_vips"
 * {member_id, child_id, camera_vip_end}, "camera_logs", "dicts" (MessageType, WeekType, FeedbackType).
 */
final class MineServices {
    private static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;

    private MineServices(Store store) {
        this.store = store;
    }

    static void register(Store store, Map<String, StandInServer.Endpoint> endpoints) {
        MineServices api = new MineServices(store);
        endpoints.put("notice/getMessageTypeList", r -> api.dict("MessageType"));
        endpoints.put("notice/getMessageList", api::messageList);
        endpoints.put("notice/getMessageTypeInfo", api::messageInfo);
        endpoints.put("common/getWeekType", r -> api.dict("WeekType"));
        endpoints.put("personal/getChildDiet", api::childDiet);
        endpoints.put("common/getHelpList", api::helpList);
        endpoints.put("common/getHelpInfo", api::helpInfo);
        endpoints.put("common/getFeedbackType", r -> api.dict("FeedbackType"));
        endpoints.put("common/saveFeedback", api::saveFeedback);
        endpoints.put("collection/getMemberCircleCollectionList", api::circleCollectionList);
        endpoints.put("personal/getMyFootPrint", api::myFootPrint);
        endpoints.put("camera/getCameraList", api::cameraList);
        endpoints.put("personal/getCameraVip", api::cameraVip);
        endpoints.put("camera/getCameraOpen", api::cameraOpen);
        endpoints.put("personal/saveCameraVipOrder", api::saveCameraVipOrder);
        endpoints.put("camera/saveCamera", api::saveCamera);
    }

    private JsonObject dict(String type) {
        List<JsonObject> rows = store.findAll("dicts", "dict_type", type);
        rows.forEach(d -> d.remove("dict_type"));
        return ok("获取成功", array(rows));
    }

    private static Comparator<JsonObject> newestFirst(String field) {
        return Comparator.comparing((JsonObject o) -> String.valueOf(Store.str(o, field))).reversed();
    }

    private static String now() {
        return LocalDateTime.now().format(SECOND);
    }

    // ---- messages ----

    /** The child's messages of one type ("all": every type), newest first, 10 a page. */
    JsonObject messageList(StandInServer.Request r) {
        String childId = r.str("child_id");
        String type = r.str("message_type");
        List<JsonObject> rows = store.findAll("messages", m -> childId != null && childId.equals(Store.str(m, "child_id"))
                && (type == null || "all".equals(type) || type.equals(Store.str(m, "message_type"))));
        rows.sort(newestFirst("create_time"));
        return ok("获取成功", array(page(rows, r.str("pageNo"))));
    }

    /** One message; reading it marks it read. */
    JsonObject messageInfo(StandInServer.Request r) {
        String id = r.str("message_record_id");
        JsonObject message = store.find("messages", "message_record_id", id);
        if (message == null) return refuse(400, "消息不存在");
        store.update("messages", "message_record_id", id, m -> m.addProperty("read", "1"));
        message.addProperty("read", "1");
        return ok("获取成功", message);
    }

    // ---- meals ----

    /** The class's meals for one weekday, with the institution and class names. */
    JsonObject childDiet(StandInServer.Request r) {
        JsonObject cls = store.find("classes", "class_id", r.str("class_id"));
        if (cls == null) return refuse(400, "孩子还没有绑定班级");
        String week = r.str("week_type");
        List<JsonObject> diets = new ArrayList<>();
        for (JsonObject d : store.findAll("diets", "class_id", r.str("class_id"))) {
            if (week == null || !week.equals(Store.str(d, "week_type"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("diet_name", Store.str(d, "diet_name"));
            row.addProperty("diet_content", Store.str(d, "diet_content"));
            diets.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("institution_name", Store.str(cls, "institution_name"));
        data.addProperty("class_name", Store.str(cls, "class_name"));
        data.add("diets", array(diets));
        return ok("获取成功", data);
    }

    // ---- help and feedback ----

    /** Questions 10 a page; the list's answer is the HTML answer as plain text. */
    JsonObject helpList(StandInServer.Request r) {
        List<JsonObject> rows = store.findAll("helps", h -> true);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : page(rows, r.str("pageNo"))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.str(h, "id"));
            row.addProperty("content", Store.str(h, "content"));
            row.addProperty("answer", String.valueOf(Store.str(h, "answer")).replaceAll("<[^>]*>", "").trim());
            out.add(row);
        }
        return ok("获取成功", array(out));
    }

    JsonObject helpInfo(StandInServer.Request r) {
        JsonObject help = store.find("helps", "id", r.str("help_id"));
        return help == null ? refuse(400, "问题不存在") : ok("获取成功", help);
    }

    JsonObject saveFeedback(StandInServer.Request r) {
        if (store.find("members", "member_id", r.str("member_id")) == null) return refuse(401, "请先登录");
        if (empty(r.str("feedback_content"))) return refuse(400, "请描述您要反馈的问题");
        if (Mine.dictValue(store, "FeedbackType", r.str("feedback_type")) == null) return refuse(400, "请选择问题类型");
        JsonElement files = r.params.get("feedback_file");
        if (files == null || !files.isJsonArray() || files.getAsJsonArray().size() == 0) return refuse(400, "请添加反馈照片");
        JsonObject row = new JsonObject();
        row.addProperty("member_id", r.str("member_id"));
        row.addProperty("feedback_content", r.str("feedback_content"));
        row.addProperty("feedback_type", r.str("feedback_type"));
        row.add("feedback_file", files);
        row.addProperty("create_time", now());
        store.insert("feedbacks", "feedback_id", row);
        return ok("提交成功", JsonNull.INSTANCE);
    }

    // ---- collections and footprints ----

    /** The circle posts the member collected (rows as Circle writes them), latest first, 10 a page. */
    JsonObject circleCollectionList(StandInServer.Request r) {
        String memberId = r.str("member_id");
        List<JsonObject> marks = store.findAll("collections", c -> memberId != null && memberId.equals(Store.str(c, "member_id"))
                && "circle".equals(Store.str(c, "collection_type")));
        Collections.reverse(marks);
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject mark : marks) {
            JsonObject post = store.find("posts", "circle_id", Store.str(mark, "circle_id"));
            if (post != null) posts.add(post);
        }
        return ok("获取成功", array(page(posts, r.str("pageNo"))));
    }

    /**
     * Records that a member was shown a thing (type "2" institution, "5" forum question), as the
     * institution and question pages ask for it: seen again, it moves to the top instead of being
     * added twice. Guests ("" or "-1") leave no footprint.
     */
    static void footprint(Store store, String memberId, String type, String id) {
        if (memberId == null || id == null || store.find("members", "member_id", memberId) == null) return;
        store.removeIf("footprints", f -> memberId.equals(Store.str(f, "member_id")) && type.equals(Store.str(f, "type"))
                && id.equals(Store.str(f, "id")));
        JsonObject row = new JsonObject();
        row.addProperty("member_id", memberId);
        row.addProperty("type", type);
        row.addProperty("id", id);
        row.addProperty("create_time", now());
        store.insert("footprints", null, row);
    }

    /**
     * What the member looked at, newest first, 10 a page: type "2" institutions (OrgBean, with the
     * distance from the given point in km), "5" forum questions (ForumListBean, with the member's
     * follow state).
     */
    JsonObject myFootPrint(StandInServer.Request r) {
        String memberId = r.str("member_id");
        String type = r.str("type");
        List<JsonObject> marks = store.findAll("footprints", f -> memberId != null && memberId.equals(Store.str(f, "member_id"))
                && type != null && type.equals(Store.str(f, "type")));
        Collections.reverse(marks); // of two seen in the same second, the later first
        marks.sort(newestFirst("create_time"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject mark : marks) {
            String id = Store.str(mark, "id");
            if ("2".equals(type)) {
                JsonObject ins = store.find("institutions", "institution_id", id);
                if (ins == null) continue;
                ins.addProperty("distance", distance(ins, r.str("institution_latitude"), r.str("institution_longitude")));
                out.add(ins);
            } else if ("5".equals(type)) {
                JsonObject inv = store.find("invitations", "invitation_id", id);
                if (inv == null) continue;
                // follows as Forum keeps them: {type "invitation", id, member_id}
                List<JsonObject> follows = store.findAll("collections", c -> "invitation".equals(Store.str(c, "type"))
                        && id.equals(Store.str(c, "id")));
                inv.remove("invitation_album");
                inv.addProperty("collection_count", String.valueOf(follows.size()));
                inv.addProperty("collection_status", follows.stream().anyMatch(c -> memberId.equals(Store.str(c, "member_id"))) ? 1 : 0);
                JsonObject author = store.find("members", "member_id", Store.str(inv, "member_id"));
                inv.addProperty("member_nick", author == null ? "" : Store.str(author, "member_nick"));
                inv.addProperty("member_head", author == null ? "" : Store.str(author, "member_head"));
                out.add(inv);
            }
        }
        return ok("获取成功", array(page(out, r.str("pageNo"))));
    }

    /** Great-circle distance in km between the institution and the point, "" when either is unknown. */
    private static String distance(JsonObject ins, String lat, String lng) {
        try {
            double la1 = Math.toRadians(Double.parseDouble(lat));
            double lo1 = Math.toRadians(Double.parseDouble(lng));
            double la2 = Math.toRadians(Double.parseDouble(Store.str(ins, "institution_latitude")));
            double lo2 = Math.toRadians(Double.parseDouble(Store.str(ins, "institution_longitude")));
            double h = Math.pow(Math.sin((la2 - la1) / 2), 2)
                    + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin((lo2 - lo1) / 2), 2);
            return String.format("%.2f", 2 * 6371 * Math.asin(Math.sqrt(h)));
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

    // ---- class cameras ----

    /** The cameras of the child's class; only for the child's family. */
    JsonObject cameraList(StandInServer.Request r) {
        if (store.findAll("children", c -> String.valueOf(r.str("member_id")).equals(Store.str(c, "member_id"))
                && String.valueOf(r.str("child_id")).equals(Store.str(c, "child_id"))).isEmpty()) {
            return refuse(403, "没有找到这个孩子");
        }
        List<JsonObject> cameras = store.findAll("cameras", "class_id", r.str("class_id"));
        cameras.forEach(c -> c.remove("class_id"));
        return ok("获取成功", array(cameras));
    }

    /**
     * The camera membership's end: a "camera_vips" row, extended by every paid camera order (its
     * months counted from the later of the pay time and the end so far). "" when never paid.
     */
    JsonObject cameraVip(StandInServer.Request r) {
        String memberId = r.str("member_id");
        String childId = r.str("child_id");
        LocalDateTime end = null;
        for (JsonObject v : store.findAll("camera_vips", v -> String.valueOf(memberId).equals(Store.str(v, "member_id"))
                && String.valueOf(childId).equals(Store.str(v, "child_id")))) {
            end = later(end, parse(Store.str(v, "camera_vip_end")));
        }
        List<JsonObject> paid = store.findAll("camera_orders", o -> ("true".equals(Store.str(o, "paid")) || "1".equals(Store.str(o, "paid")))
                && String.valueOf(memberId).equals(Store.str(o, "member_id"))
                && String.valueOf(childId).equals(Store.str(o, "child_id")));
        paid.sort(Comparator.comparing((JsonObject o) -> String.valueOf(Store.str(o, "pay_time"))));
        for (JsonObject o : paid) {
            LocalDateTime payTime = parse(Store.str(o, "pay_time"));
            LocalDateTime from = later(end, payTime == null ? LocalDateTime.now() : payTime);
            try {
                end = from.plusMonths(Long.parseLong(Store.str(o, "month")));
            } catch (NumberFormatException ignored) {
                // an order without months adds nothing
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("camera_vip_end", end == null ? "" : end.format(SECOND));
        return ok("获取成功", data);
    }

    private static LocalDateTime parse(String time) {
        if (time == null) return null;
        try {
            return LocalDateTime.parse(time, SECOND);
        } catch (DateTimeParseException e) {
            try {
                return LocalDate.parse(time).atStartOfDay();
            } catch (DateTimeParseException e2) {
                return null;
            }
        }
    }

    private static LocalDateTime later(LocalDateTime a, LocalDateTime b) {
        if (a == null) return b;
        if (b == null) return a;
        return a.isAfter(b) ? a : b;
    }

    /** The camera membership products of the institution. */
    JsonObject cameraOpen(StandInServer.Request r) {
        List<JsonObject> products = store.findAll("camera_products", "institution_id", r.str("institution_id"));
        products.forEach(p -> p.remove("institution_id"));
        return ok("获取成功", array(products));
    }

    /** An unpaid order for a camera membership product; the membership follows only its payment. */
    JsonObject saveCameraVipOrder(StandInServer.Request r) {
        if (store.find("members", "member_id", r.str("member_id")) == null) return refuse(401, "请先登录");
        JsonObject product = store.find("camera_products", "camera_product_id", r.str("camera_product_id"));
        if (product == null) return refuse(400, "没有这个套餐");
        JsonObject order = new JsonObject();
        String orderNo = "CAM" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        order.addProperty("order_no", orderNo);
        order.addProperty("member_id", r.str("member_id"));
        order.addProperty("child_id", r.str("child_id"));
        order.addProperty("camera_product_id", Store.str(product, "camera_product_id"));
        order.addProperty("money", Store.str(product, "money"));
        order.addProperty("month", Store.str(product, "month_count"));
        order.addProperty("paid", false);
        order.addProperty("create_time", now());
        store.insert("camera_orders", null, order);
        JsonObject data = new JsonObject();
        data.addProperty("order_no", orderNo);
        return ok("下单成功", data);
    }

    /** A watch-time record: start or end of watching a camera. */
    JsonObject saveCamera(StandInServer.Request r) {
        if (store.find("cameras", "camera_id", r.str("camera_id")) == null) return refuse(400, "监控不存在");
        JsonObject row = new JsonObject();
        for (String f : new String[]{"member_id", "camera_id", "start", "end"}) {
            row.addProperty(f, r.str(f) == null ? "" : r.str(f));
        }
        store.insert("camera_logs", null, row);
        return ok("保存成功", JsonNull.INSTANCE);
    }
}
