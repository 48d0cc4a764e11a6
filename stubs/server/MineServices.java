// Stand-in for the app's backend, which can't be had here: the mine area's services — messages,
// daily meals, help and feedback, collected circle posts, footprints, class cameras and the camera
// membership order.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.StandInServer.array;
import static server.StandInServer.dict;
import static server.StandInServer.list;
import static server.StandInServer.loginFirst;
import static server.StandInServer.ok;
import static server.StandInServer.refuse;
import static server.Store.empty;
import static server.Store.now;
import static server.Store.row;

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
    private final Store store;

    private MineServices(Store store) {
        this.store = store;
    }

    static void register(Store store, Map<String, StandInServer.Endpoint> endpoints) {
        MineServices api = new MineServices(store);
        endpoints.put("notice/getMessageTypeList", r -> dict(store, "MessageType"));
        endpoints.put("notice/getMessageList", api::messageList);
        endpoints.put("notice/getMessageTypeInfo", api::messageInfo);
        endpoints.put("common/getWeekType", r -> dict(store, "WeekType"));
        endpoints.put("personal/getChildDiet", api::childDiet);
        endpoints.put("common/getHelpList", api::helpList);
        endpoints.put("common/getHelpInfo", api::helpInfo);
        endpoints.put("common/getFeedbackType", r -> dict(store, "FeedbackType"));
        endpoints.put("common/saveFeedback", api::saveFeedback);
        endpoints.put("collection/getMemberCircleCollectionList", api::circleCollectionList);
        endpoints.put("personal/getMyFootPrint", api::myFootPrint);
        endpoints.put("camera/getCameraList", api::cameraList);
        endpoints.put("personal/getCameraVip", api::cameraVip);
        endpoints.put("camera/getCameraOpen", api::cameraOpen);
        endpoints.put("personal/saveCameraVipOrder", api::saveCameraVipOrder);
        endpoints.put("camera/saveCamera", api::saveCamera);
    }

    // ---- messages ----

    /** The child's messages of one type ("all": every type), newest first, 10 a page. */
    JsonObject messageList(StandInServer.Request r) {
        String childId = r.str("child_id");
        String type = r.str("message_type");
        List<JsonObject> rows = store.findAll("messages", m -> childId != null && childId.equals(Store.str(m, "child_id"))
                && (type == null || "all".equals(type) || type.equals(Store.str(m, "message_type"))));
        rows.sort(Store.newest("create_time"));
        return list(r.page(rows));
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
        for (JsonObject h : r.page(rows)) {
            out.add(row("id", Store.str(h, "id"), "content", Store.str(h, "content"),
                    "answer", String.valueOf(Store.str(h, "answer")).replaceAll("<[^>]*>", "").trim()));
        }
        return list(out);
    }

    JsonObject helpInfo(StandInServer.Request r) {
        JsonObject help = store.find("helps", "id", r.str("help_id"));
        return help == null ? refuse(400, "问题不存在") : ok("获取成功", help);
    }

    JsonObject saveFeedback(StandInServer.Request r) {
        if (store.member(r.str("member_id")) == null) return loginFirst();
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
        return ok("提交成功");
    }

    // ---- collections and footprints ----

    /** The circle posts the member collected (rows as Circle writes them), latest first, 10 a page. */
    JsonObject circleCollectionList(StandInServer.Request r) {
        String memberId = r.str("member_id");
        List<JsonObject> marks = store.findAll("collections", row("member_id", memberId, "collection_type", "circle"));
        Collections.reverse(marks);
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject mark : marks) {
            JsonObject post = store.find("posts", "circle_id", Store.str(mark, "circle_id"));
            if (post != null) posts.add(post);
        }
        return list(r.page(posts));
    }

    /**
     * Records that a member was shown a thing (type "2" institution, "5" forum question), as the
     * institution and question pages ask for it: seen again, it moves to the top instead of being
     * added twice. Guests ("" or "-1") leave no footprint.
     */
    static void footprint(Store store, String memberId, String type, String id) {
        if (id == null || store.member(memberId) == null) return;
        JsonObject footprint = row("member_id", memberId, "type", type, "id", id);
        JsonObject seen = footprint.deepCopy();
        seen.addProperty("create_time", now());
        store.replace("footprints", footprint, seen);
    }

    /**
     * What the member looked at, newest first, 10 a page: type "2" institutions (OrgBean, with the
     * distance from the given point in km), "5" forum questions (ForumListBean, with the member's
     * follow state).
     */
    JsonObject myFootPrint(StandInServer.Request r) {
        String memberId = r.str("member_id");
        String type = r.str("type");
        List<JsonObject> marks = store.findAll("footprints", row("member_id", memberId, "type", type));
        Collections.reverse(marks); // of two seen in the same second, the later first
        marks.sort(Store.newest("create_time"));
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
                if (inv != null) out.add(Forum.listRow(store, inv, memberId));
            }
        }
        return list(r.page(out));
    }

    /** Distance in metres between the institution and the point, "" when either is unknown. */
    private static String distance(JsonObject ins, String lat, String lng) {
        try {
            return String.valueOf(Math.round(Places.distance(Double.parseDouble(lat), Double.parseDouble(lng),
                    Double.parseDouble(Store.str(ins, "institution_latitude")),
                    Double.parseDouble(Store.str(ins, "institution_longitude")))));
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

    // ---- class cameras ----

    /** The cameras of the child's class; only for the child's family. */
    JsonObject cameraList(StandInServer.Request r) {
        if (store.findAll("children", row("member_id", r.str("member_id"), "child_id", r.str("child_id"))).isEmpty()) {
            return refuse(403, "没有找到这个孩子");
        }
        List<JsonObject> cameras = store.findAll("cameras", "class_id", r.str("class_id"));
        cameras.forEach(c -> c.remove("class_id"));
        return list(cameras);
    }

    /**
     * The camera membership's end: a "camera_vips" row, extended by every paid camera order (its
     * months counted from the later of the pay time and the end so far). "" when never paid.
     */
    JsonObject cameraVip(StandInServer.Request r) {
        String memberId = r.str("member_id");
        String childId = r.str("child_id");
        LocalDateTime end = null;
        for (JsonObject v : store.findAll("camera_vips", row("member_id", memberId, "child_id", childId))) {
            end = later(end, parse(Store.str(v, "camera_vip_end")));
        }
        List<JsonObject> paid = store.findAll("camera_orders", row("member_id", memberId, "child_id", childId));
        paid.removeIf(o -> !Shop.isTrue(Store.str(o, "paid")));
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
        data.addProperty("camera_vip_end", end == null ? "" : end.format(Store.SECOND));
        return ok("获取成功", data);
    }

    private static LocalDateTime parse(String time) {
        if (time == null) return null;
        try {
            return LocalDateTime.parse(time, Store.SECOND);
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
        return list(products);
    }

    /** An unpaid order for a camera membership product; the membership follows only its payment. */
    JsonObject saveCameraVipOrder(StandInServer.Request r) {
        if (store.member(r.str("member_id")) == null) return loginFirst();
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
        return ok("保存成功");
    }
}
