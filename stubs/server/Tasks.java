// Stand-in for the app's backend, which can't be had here: the task centre, study task records and
// the member's points (task/...).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.StandInServer.array;
import static server.StandInServer.list;
import static server.StandInServer.loginFirst;
import static server.StandInServer.ok;
import static server.StandInServer.refuse;
import static server.Store.empty;
import static server.Store.newest;
import static server.Store.now;
import static server.Store.number;

/**
 * Collections: "tasks", two kinds: daily tasks {kind "fixed", integral_type_id, integral_type_name,
 * integral_img, integral_type_point, integral_type_count (times a day), integral_type_position}
 * and study tasks {kind "study", study_tasks_id, study_task_name, study_task_img, study_task_info,
 * finish_desc, integral_type_point, integral_type_count (records that earn points), start_time,
 * end_time, class_id (empty: every class)};
 * "task_records" {study_tasks_child_record_id, study_tasks_id, finish_member_id, child_id,
 * institution_id, grade_id, class_id, study_tasks_child_record_desc, finish_time, album_list
 * [{file_path, file_type}]}; "integrals" {integral_id, member_id, in_out "in"|"out",
 * integral_value, integral_desc, create_time, integral_type_id or study_tasks_child_record_id};
 * "members", "children" and "classes" for names.
 */
final class Tasks {
    private final Store store;

    private Tasks(Store store) {
        this.store = store;
    }

    static void register(Store store, Map<String, StandInServer.Endpoint> endpoints) {
        Tasks api = new Tasks(store);
        endpoints.put("task/getTaskList", api::taskList);
        endpoints.put("task/getTaskInfo", api::taskInfo);
        endpoints.put("task/saveTask", api::saveTask);
        endpoints.put("task/deleteMemberTaskRecord", api::deleteRecord);
        endpoints.put("task/getMemberIntegralSum", api::integralSum);
        endpoints.put("task/getMemberIntegralList", api::integralList);
    }

    /**
     * Daily tasks with how often the member did each today (points earned under its type today),
     * and the class's study tasks with how many records the child (else the member) made.
     */
    JsonObject taskList(StandInServer.Request r) {
        String memberId = r.str("member_id");
        if (store.member(memberId) == null) return loginFirst();
        String today = now().substring(0, 10);
        List<JsonObject> fixed = store.findAll("tasks", "kind", "fixed");
        fixed.sort(Store.by("integral_type_id"));
        for (JsonObject task : fixed) {
            String type = Store.str(task, "integral_type_id");
            int done = store.findAll("integrals", row -> memberId.equals(Store.str(row, "member_id"))
                    && type.equals(Store.str(row, "integral_type_id"))
                    && String.valueOf(Store.str(row, "create_time")).startsWith(today)).size();
            task.addProperty("finish_count", done);
            task.remove("kind");
        }
        String classId = r.str("class_id");
        List<JsonObject> study = store.findAll("tasks", row -> "study".equals(Store.str(row, "kind"))
                && (empty(Store.str(row, "class_id")) || String.valueOf(Store.str(row, "class_id")).equals(classId)));
        study.sort(newest("start_time", "study_tasks_id"));
        for (JsonObject task : study) {
            task.addProperty("finish_count", recordsOf(Store.str(task, "study_tasks_id"), memberId, r.str("child_id")).size());
            task.remove("kind");
        }
        JsonObject data = new JsonObject();
        data.add("fixed_task", array(fixed));
        data.add("study_task", array(study));
        return ok("获取成功", data);
    }

    /** The task with every record made for it, newest first; finish_count is their number. */
    JsonObject taskInfo(StandInServer.Request r) {
        JsonObject task = studyTask(r.str("study_tasks_id"));
        if (task == null) return refuse(400, "任务不存在");
        task.remove("kind");
        List<JsonObject> records = store.findAll("task_records", "study_tasks_id", Store.str(task, "study_tasks_id"));
        records.sort(newest("finish_time", "study_tasks_child_record_id"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject record : records) {
            JsonObject row = record.deepCopy();
            JsonObject member = store.member(Store.str(record, "finish_member_id"));
            row.add("member_nick", member == null ? JsonNull.INSTANCE : member.get("member_nick"));
            row.add("member_head", member == null ? JsonNull.INSTANCE : member.get("member_head"));
            JsonObject child = store.find("children", "child_id", Store.str(record, "child_id"));
            row.add("child_name", child == null ? JsonNull.INSTANCE : child.get("child_name"));
            JsonObject cls = store.find("classes", "class_id", Store.str(record, "class_id"));
            for (String f : new String[]{"institution_name", "grade_name", "class_name"}) {
                row.add(f, cls == null ? JsonNull.INSTANCE : cls.get(f));
            }
            out.add(row);
        }
        task.addProperty("finish_count", out.size());
        task.add("finish_record_list", array(out));
        return ok("获取成功", task);
    }

    /**
     * A record of the task: a note is required. The record earns the task's points while the
     * child (else the member) has made no more records than integral_type_count.
     */
    JsonObject saveTask(StandInServer.Request r) {
        String memberId = r.str("member_id");
        if (store.member(memberId) == null) return loginFirst();
        JsonObject task = studyTask(r.str("study_tasks_id"));
        if (task == null) return refuse(400, "任务不存在");
        String desc = r.str("study_tasks_child_record_desc");
        if (empty(desc)) return refuse(400, "请填写任务备注");
        JsonObject record = new JsonObject();
        record.addProperty("study_tasks_id", Store.str(task, "study_tasks_id"));
        record.addProperty("finish_member_id", memberId);
        for (String f : new String[]{"child_id", "institution_id", "grade_id", "class_id"}) {
            String v = r.str(f);
            record.addProperty(f, v == null ? "" : v);
        }
        record.addProperty("study_tasks_child_record_desc", desc);
        record.addProperty("finish_time", now());
        JsonArray album = new JsonArray();
        JsonElement files = r.params.get("task_files");
        if (files != null && files.isJsonArray()) {
            for (JsonElement f : files.getAsJsonArray()) {
                if (!f.isJsonObject()) continue;
                JsonObject file = new JsonObject();
                file.add("file_path", f.getAsJsonObject().get("file_path"));
                file.add("file_type", f.getAsJsonObject().get("file_type"));
                album.add(file);
            }
        }
        record.add("album_list", album);
        JsonObject saved = store.insert("task_records", "study_tasks_child_record_id", record);

        int made = recordsOf(Store.str(task, "study_tasks_id"), memberId, r.str("child_id")).size();
        if (made <= Math.max(1, number(task, "integral_type_count"))) {
            JsonObject points = new JsonObject();
            points.addProperty("member_id", memberId);
            points.addProperty("in_out", "in");
            points.addProperty("integral_value", number(task, "integral_type_point"));
            points.addProperty("integral_desc", "完成学习任务：" + Store.str(task, "study_task_name"));
            points.addProperty("create_time", Store.str(saved, "finish_time"));
            points.addProperty("study_tasks_child_record_id", Store.str(saved, "study_tasks_child_record_id"));
            store.insert("integrals", "integral_id", points);
        }
        return ok("提交成功");
    }

    /** One's own record; the points it earned go with it. */
    JsonObject deleteRecord(StandInServer.Request r) {
        String id = r.str("study_tasks_child_record_id");
        JsonObject record = store.find("task_records", "study_tasks_child_record_id", id);
        if (record == null) return refuse(400, "记录不存在");
        if (!Store.str(record, "finish_member_id").equals(r.str("member_id"))) return refuse(400, "只能删除自己的记录");
        store.removeAll("task_records", Store.row("study_tasks_child_record_id", id));
        store.removeAll("integrals", Store.row("study_tasks_child_record_id", id));
        return ok("删除成功");
    }

    /** Points earned less points spent. */
    JsonObject integralSum(StandInServer.Request r) {
        long sum = 0;
        for (JsonObject row : store.findAll("integrals", "member_id", r.str("member_id"))) {
            long value = Math.abs(number(row, "integral_value"));
            sum += "out".equals(Store.str(row, "in_out")) ? -value : value;
        }
        JsonObject data = new JsonObject();
        data.addProperty("sum", sum);
        return ok("获取成功", data);
    }

    /** The earned ("in") or spent ("out") points, newest first, the value signed: "+5", "-20". */
    JsonObject integralList(StandInServer.Request r) {
        String inOut = "out".equals(r.str("in_out")) ? "out" : "in";
        List<JsonObject> rows = store.findAll("integrals", row -> String.valueOf(r.str("member_id")).equals(Store.str(row, "member_id"))
                && inOut.equals(Store.str(row, "in_out") == null ? "in" : Store.str(row, "in_out")));
        rows.sort(newest("create_time", "integral_id"));
        for (JsonObject row : rows) {
            row.addProperty("integral_value", ("in".equals(inOut) ? "+" : "-") + Math.abs(number(row, "integral_value")));
        }
        return list(rows);
    }

    private JsonObject studyTask(String id) {
        return store.find("tasks", Store.row("kind", "study", "study_tasks_id", id));
    }

    /** The task's records of the child, or of the member when no child is given. */
    private List<JsonObject> recordsOf(String taskId, String memberId, String childId) {
        return store.findAll("task_records", row -> String.valueOf(taskId).equals(Store.str(row, "study_tasks_id"))
                && (empty(childId) ? String.valueOf(memberId).equals(Store.str(row, "finish_member_id"))
                : childId.equals(Store.str(row, "child_id"))));
    }
}
