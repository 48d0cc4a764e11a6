// Stand-in for the app's backend, which can't be had here: the mine area's endpoints for the
// children (child/...), their families, the member's profile, the VIP list, sign-in records and
// leave requests. The mine area's services (messages, meals, help, cameras ...) are in MineServices.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import static server.StandInServer.array;
import static server.StandInServer.dict;
import static server.StandInServer.list;
import static server.StandInServer.loginFirst;
import static server.StandInServer.ok;
import static server.StandInServer.refuse;
import static server.Store.empty;

/**
 * Collections: "children" (one row per member and child: member_id, child_id and the BabyListBean
 * fields, vip_end; rows of one family share child_id), "members", "class_children", "classes",
 * "teachers" {class_id, teacher_name, teacher_phone}, "dicts" {dict_type, dict_key, dict_value}
 * (dict_type ParentRole, LeaveType, ...), "family_invitations" {child_id, invitation_code},
 * "attendance" {child_id, date yyyy-MM-dd, on_time, off_time, on_parent_role_name,
 * off_parent_role_name, sign_on_photo, sign_off_photo}, "leaves" {leave_id, member_id, child_id,
 * leave_type, leave_reason, begin_time, end_time}.
 */
final class Mine {
    private static final String[] SEXES = {"", "男", "女", "保密"};
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final Store store;
    private final SecureRandom random = new SecureRandom();

    private Mine(Store store) {
        this.store = store;
    }

    static void register(Store store, Map<String, StandInServer.Endpoint> endpoints) {
        Mine api = new Mine(store);
        endpoints.put("child/getParentRole", r -> dict(store, "ParentRole"));
        endpoints.put("child/getLeaveType", r -> dict(store, "LeaveType"));
        endpoints.put("child/saveChild", api::saveChild);
        endpoints.put("child/updateChild", api::updateChild);
        endpoints.put("child/deleteChild", api::deleteChild);
        endpoints.put("child/getContacTeacher", api::contactTeacher);
        endpoints.put("child/saveLeaveRecord", api::saveLeaveRecord);
        endpoints.put("user/getMemberVipList", api::memberVipList);
        endpoints.put("user/modifyMemberInfo", api::modifyMemberInfo);
        endpoints.put("personal/getFamilyInvitation", api::familyInvitation);
        endpoints.put("personal/getFamilyList", api::familyList);
        endpoints.put("personal/saveFamily", api::saveFamily);
        endpoints.put("personal/deleteFamilyParent", api::deleteFamilyParent);
        endpoints.put("attendance/getChildAttendance", api::childAttendance);
    }

    // ---- shared helpers ----

    /** The dictionary's value of that key, or null. */
    static String dictValue(Store store, String type, String key) {
        JsonObject d = store.dictEntry(type, key);
        return d == null ? null : Store.str(d, "dict_value");
    }

    /** The member's row for that child, or null when the child is not in the member's family. */
    JsonObject childOf(String memberId, String childId) {
        return store.find("children", Store.row("member_id", memberId, "child_id", childId));
    }

    /** The first uploaded file's path of a [{file_path, ...}] parameter, or null. */
    private static String firstFile(StandInServer.Request r, String name) {
        JsonElement files = r.params.get(name);
        if (files == null || !files.isJsonArray() || files.getAsJsonArray().size() == 0) return null;
        JsonElement first = files.getAsJsonArray().get(0);
        return first.isJsonObject() ? Store.str(first.getAsJsonObject(), "file_path") : null;
    }

    private static String sex(String code) {
        try {
            int i = Integer.parseInt(code);
            return i >= 1 && i <= 3 ? SEXES[i] : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- children ----

    /** Checks the child form as the app's add and edit screens do; null when it passes. */
    private JsonObject refuseChildForm(StandInServer.Request r) {
        if (store.member(r.str("member_id")) == null) return loginFirst();
        if (empty(r.str("child_name"))) return refuse(400, "请输入宝宝姓名");
        if (empty(r.str("nation"))) return refuse(400, "请输入民族");
        if (empty(r.str("firscontacts_name"))) return refuse(400, "请填写第一联系人姓名");
        if (!Accounts.isMobile(r.str("firscontacts"))) return refuse(400, "请输入正确的11位手机号");
        if (sex(r.str("child_sex")) == null) return refuse(400, "请选择性别");
        return null;
    }

    private void fillChild(JsonObject row, StandInServer.Request r) {
        row.addProperty("child_name", r.str("child_name").trim());
        row.addProperty("child_birthday", r.str("child_birthday"));
        row.addProperty("sex", sex(r.str("child_sex")));
        row.addProperty("nation", r.str("nation").trim());
        row.addProperty("firscontacts", r.str("firscontacts"));
        row.addProperty("firscontacts_name", r.str("firscontacts_name").trim());
        String head = firstFile(r, "circle_files");
        if (head != null) row.addProperty("child_head", head);
    }

    JsonObject saveChild(StandInServer.Request r) {
        JsonObject refused = refuseChildForm(r);
        if (refused != null) return refused;
        String roleName = dictValue(store, "ParentRole", r.str("parent_role"));
        if (roleName == null) return refuse(400, "请输入角色名称");
        if (empty(r.str("child_birthday"))) return refuse(400, "请选择出生日期");
        if (firstFile(r, "circle_files") == null) return refuse(400, "请添加孩子照片");

        JsonObject row = new JsonObject();
        row.addProperty("member_id", r.str("member_id"));
        row.addProperty("child_head", "");
        fillChild(row, r);
        row.addProperty("parent_role", r.str("parent_role"));
        row.addProperty("parent_role_name", roleName);
        row.addProperty("guid", UUID.randomUUID().toString());
        row.addProperty("class_id", 0);
        row.addProperty("class_name", "");
        row.addProperty("grade_id", "");
        row.addProperty("institution_id", "");
        row.addProperty("institution_name", "");
        row.addProperty("circle_time", 0);
        row.addProperty("vip_end", "");
        store.insert("children", "child_id", row);
        return ok("添加成功");
    }

    /** Shared fields change for the whole family; the role only for the member's own row. */
    JsonObject updateChild(StandInServer.Request r) {
        String childId = r.str("child_id");
        if (childOf(r.str("member_id"), childId) == null) return refuse(403, "没有找到这个孩子");
        JsonObject refused = refuseChildForm(r);
        if (refused != null) return refused;
        String roleName = dictValue(store, "ParentRole", r.str("parent_role"));
        store.update("children", "child_id", childId, row -> fillChild(row, r));
        if (roleName != null) {
            store.update("children", "child_id", childId, row -> {
                if (r.str("member_id").equals(Store.str(row, "member_id"))) {
                    row.addProperty("parent_role", r.str("parent_role"));
                    row.addProperty("parent_role_name", roleName);
                }
            });
        }
        return ok("修改成功");
    }

    /** The child leaves the member's list; the rest of the family keeps it. */
    JsonObject deleteChild(StandInServer.Request r) {
        int n = store.removeAll("children", Store.row("member_id", r.str("member_id"), "child_id", r.str("child_id")));
        return n == 0 ? refuse(400, "没有找到这个孩子") : ok("删除成功");
    }

    /** The teachers of the child's classes. */
    JsonObject contactTeacher(StandInServer.Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject link : store.findAll("class_children", "child_id", r.str("child_id"))) {
            for (JsonObject t : store.findAll("teachers", "class_id", Store.str(link, "class_id"))) {
                JsonObject row = new JsonObject();
                row.addProperty("teacher_name", Store.str(t, "teacher_name"));
                row.addProperty("teacher_phone", Store.str(t, "teacher_phone"));
                out.add(row);
            }
        }
        return list(out);
    }

    /** Each of the member's children with its VIP end ("" when it never had one). */
    JsonObject memberVipList(StandInServer.Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.findAll("children", "member_id", r.str("member_id"))) {
            JsonObject row = new JsonObject();
            row.addProperty("child_id", Store.str(c, "child_id"));
            String end = Store.str(c, "vip_end");
            row.addProperty("vip_end", end == null ? "" : end);
            out.add(row);
        }
        return list(out);
    }

    // ---- the member's profile ----

    JsonObject modifyMemberInfo(StandInServer.Request r) {
        String memberId = r.str("member_id");
        if (store.member(memberId) == null) return loginFirst();
        String nick = r.str("member_nick");
        if (empty(nick)) return refuse(400, "请填写姓名");
        String sex = sex(r.str("sex"));
        JsonElement head = r.params.get("member_head");
        String headPath = head != null && head.isJsonObject() ? Store.str(head.getAsJsonObject(), "file_path") : null;
        store.update("members", "member_id", memberId, m -> {
            m.addProperty("member_nick", nick.trim());
            if (!empty(r.str("birthday"))) m.addProperty("birthday", r.str("birthday"));
            if (sex != null) m.addProperty("sex", sex);
            if (headPath != null) m.addProperty("member_head", headPath);
        });
        return ok("修改成功");
    }

    // ---- family ----

    /** The child's family code, made the first time someone of the family asks. */
    JsonObject familyInvitation(StandInServer.Request r) {
        String childId = r.str("child_id");
        if (childOf(r.str("member_id"), childId) == null) return refuse(403, "没有找到这个孩子");
        JsonObject found = store.find("family_invitations", "child_id", childId);
        String code;
        if (found == null) {
            code = String.format("%06d", random.nextInt(1_000_000));
            JsonObject row = new JsonObject();
            row.addProperty("child_id", childId);
            row.addProperty("invitation_code", code);
            store.insert("family_invitations", null, row);
        } else {
            code = Store.str(found, "invitation_code");
        }
        JsonObject data = new JsonObject();
        data.addProperty("invitation_code", code);
        return ok("获取成功", data);
    }

    JsonObject familyList(StandInServer.Request r) {
        String childId = r.str("child_id");
        if (childOf(r.str("member_id"), childId) == null) return refuse(403, "没有找到这个孩子");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.findAll("children", "child_id", childId)) {
            JsonObject m = store.member(Store.str(c, "member_id"));
            if (m == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("member_id", Store.str(m, "member_id"));
            row.addProperty("member_nick", Store.str(m, "member_nick"));
            row.addProperty("member_head", Store.str(m, "member_head"));
            row.addProperty("member_mobile", Store.str(m, "member_mobile"));
            row.addProperty("parent_role_name", Store.str(c, "parent_role_name"));
            out.add(row);
        }
        return list(out);
    }

    /** A registered member joins the child's family with a role: the child shows in their list. */
    JsonObject saveFamily(StandInServer.Request r) {
        String childId = r.str("child_id");
        JsonObject own = childOf(r.str("member_id"), childId);
        if (own == null) return refuse(403, "没有找到这个孩子");
        if (!Accounts.isMobile(r.str("member_mobile"))) return refuse(400, "请输入正确的11位手机号");
        JsonObject other = store.find("members", "member_mobile", r.str("member_mobile"));
        if (other == null) return refuse(400, "该手机号还没有注册");
        String otherId = Store.str(other, "member_id");
        if (childOf(otherId, childId) != null) return refuse(400, "该成员已经是家庭成员");
        String roleName = dictValue(store, "ParentRole", r.str("parent_role"));
        if (roleName == null) return refuse(400, "请选择家长角色");
        JsonObject row = own.deepCopy();
        row.addProperty("member_id", otherId);
        row.addProperty("parent_role", r.str("parent_role"));
        row.addProperty("parent_role_name", roleName);
        store.insert("children", null, row);
        return ok("添加成功");
    }

    JsonObject deleteFamilyParent(StandInServer.Request r) {
        String childId = r.str("child_id");
        String memberId = r.str("member_id");
        String parentId = r.str("parent_id");
        if (childOf(memberId, childId) == null) return refuse(403, "没有找到这个孩子");
        if (memberId.equals(parentId)) return refuse(400, "不能删除自己");
        int n = store.removeAll("children", Store.row("child_id", childId, "member_id", parentId));
        return n == 0 ? refuse(400, "该成员不在家庭中") : ok("删除成功");
    }

    // ---- sign-in records and leave ----

    /**
     * One record per day that has a sign-in row or lies in a leave, newest first, 10 a page. A half
     * not signed is "0" and shows the day ("5月12" + "日") in its time (on_time, off_time); signed
     * halves give the time.
     */
    JsonObject childAttendance(StandInServer.Request r) {
        String childId = r.str("child_id");
        TreeMap<LocalDate, JsonObject> days = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject a : store.findAll("attendance", "child_id", childId)) {
            try {
                days.put(LocalDate.parse(Store.str(a, "date")), a);
            } catch (DateTimeParseException | NullPointerException ignored) {
                // a row without a date is no record
            }
        }
        List<LocalDate> leaveDays = new ArrayList<>();
        for (JsonObject l : store.findAll("leaves", "child_id", childId)) {
            try {
                LocalDate from = LocalDateTime.parse(Store.str(l, "begin_time"), MINUTE).toLocalDate();
                LocalDate to = LocalDateTime.parse(Store.str(l, "end_time"), MINUTE).toLocalDate();
                for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                    leaveDays.add(d);
                    days.putIfAbsent(d, new JsonObject());
                }
            } catch (DateTimeParseException | NullPointerException ignored) {
                // a leave without readable times covers no day
            }
        }
        List<JsonObject> records = new ArrayList<>();
        for (Map.Entry<LocalDate, JsonObject> e : days.entrySet()) {
            JsonObject a = e.getValue();
            String day = e.getKey().getMonthValue() + "月" + e.getKey().getDayOfMonth();
            String onTime = Store.str(a, "on_time");
            String offTime = Store.str(a, "off_time");
            JsonObject rec = new JsonObject();
            rec.addProperty("on", empty(onTime) ? "0" : "1");
            rec.addProperty("off", empty(offTime) ? "0" : "1");
            rec.addProperty("leave", leaveDays.contains(e.getKey()) ? "1" : "0");
            rec.addProperty("on_time", empty(onTime) ? day : onTime);
            rec.addProperty("off_time", empty(offTime) ? day : offTime);
            rec.addProperty("on_parent_role_name", Store.str(a, "on_parent_role_name"));
            rec.addProperty("off_parent_role_name", Store.str(a, "off_parent_role_name"));
            rec.addProperty("sign_on_photo", Store.str(a, "sign_on_photo"));
            rec.addProperty("sign_off_photo", Store.str(a, "sign_off_photo"));
            records.add(rec);
        }
        JsonObject data = new JsonObject();
        data.add("records", array(r.page(records)));
        return ok("获取成功", data);
    }

    JsonObject saveLeaveRecord(StandInServer.Request r) {
        String childId = r.str("child_id");
        if (childOf(r.str("member_id"), childId) == null) return refuse(403, "没有找到这个孩子");
        if (dictValue(store, "LeaveType", r.str("leave_type")) == null) return refuse(400, "请选择请假类型");
        if (empty(r.str("leave_reason"))) return refuse(400, "请填写请假事由");
        LocalDateTime begin;
        LocalDateTime end;
        try {
            begin = LocalDateTime.parse(r.str("begin_time"), MINUTE);
            end = LocalDateTime.parse(r.str("end_time"), MINUTE);
        } catch (DateTimeParseException | NullPointerException e) {
            return refuse(400, "请选择请假时间");
        }
        if (!end.isAfter(begin)) return refuse(400, "结束时间要晚于开始时间");
        JsonObject row = new JsonObject();
        for (String f : new String[]{"member_id", "child_id", "leave_type", "leave_reason", "begin_time", "end_time"}) {
            row.addProperty(f, r.str(f));
        }
        store.insert("leaves", "leave_id", row);
        return ok("请假成功");
    }
}
