/*
 * Tests the task centre (MyTaskActivity), a study task's detail and submit screens, and the points
 * list, each driven through Robolectric against the server that AppTestBase provides. data()
 * extends the base JSON with tasks, records and point entries, and logIn writes ids that match it.
 * openTaskCentre must run before any use of centreController. Some tests change server.store()
 * part way through and call pause().resume() on that controller to make the centre load again.
 * RecyclerView rows are read only after row() has laid the list out.
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.evlefen.activity.JiFenShuoMingActivity;
import com.evlefen.activity.LoginActivity;
import com.evlefen.activity.circleandforum.CircleSubmitActivity;
import com.evlefen.activity.circleandforum.MyTaskActivity;
import com.evlefen.activity.circleandforum.ShareChildCircle;
import com.evlefen.activity.circleandforum.TaskDetailActivity;
import com.evlefen.activity.circleandforum.TaskSubmitActivity;
import com.evlefen.mine.activity.IntegrallistActivity;
import com.evlefen.mine.activity.SendFankuiActivity;
import com.evlefen.utils.SPUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import server.Store;

/**
 * The task centre, a study task, submitting it, and the points, against the stand-in
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class TasksTest extends AppTestBase {

    /** Two daily tasks (feedback done today), one study task with member 2's record, 25 points. */
    @Override
    protected String data() {
        // The feedback entry's create_time is filled with the run's own date through %s, so that
        // task counts as done today whatever day the tests run. The other dates are fixed.
        String today = LocalDate.now().toString();
        String tasks = """
                "tasks":[
                  {"kind":"fixed","integral_type_id":2,"integral_type_name":"发布童圈","integral_type_point":5,"integral_type_count":1},
                  {"kind":"fixed","integral_type_id":4,"integral_type_name":"意见反馈","integral_type_point":10,"integral_type_count":1},
                  {"kind":"study","study_tasks_id":"4","study_task_name":"读一本绘本","study_task_info":"和孩子一起读一本绘本",
                   "finish_desc":"拍一张读书的照片","integral_type_point":20,"integral_type_count":1,
                   "start_time":"2026-01-01","end_time":"2026-12-31","class_id":"3"}],
                "task_records":[{"study_tasks_child_record_id":"1","study_tasks_id":"4","finish_member_id":"2","child_id":"8",
                   "class_id":"3","study_tasks_child_record_desc":"读了小熊","finish_time":"2026-02-01 20:00:00","album_list":[]}],
                "integrals":[
                  {"integral_id":"1","member_id":"1","in_out":"in","integral_value":10,"integral_desc":"意见反馈",
                   "integral_type_id":4,"create_time":"%s 09:00:00"},
                  {"integral_id":"2","member_id":"1","in_out":"in","integral_value":20,"integral_desc":"每日签到",
                   "create_time":"2026-02-01 09:00:00"},
                  {"integral_id":"3","member_id":"1","in_out":"out","integral_value":5,"integral_desc":"兑换贴纸",
                   "create_time":"2026-02-02 09:00:00"}]
                """.formatted(today);
        // Member 2 is put first in the members array so member 2's task record has a nick to show.
        // replaceFirst("}$") matches the last closing brace (before a final line break, if any),
        // so the three new arrays join the top-level object. If either pattern is missing from
        // super.data(), that part is left out without an error.
        return super.data()
                .replace("\"members\":[", "\"members\":[{\"member_id\":\"2\",\"member_nick\":\"乐乐爸爸\"},")
                .replaceFirst("}$", "," + tasks + "}");
    }

    /**
     * The ids match data(): class 3 is the study task's class_id, and member 1 owns the point
     * entries.
     */
    private void logIn() {
        SPUtil.put(Myapp.sContext, SPUtil.MEMBER_ID, "1");
        SPUtil.put(Myapp.sContext, SPUtil.CHILD_ID, "7");
        SPUtil.put(Myapp.sContext, SPUtil.CLASS_ID, "3");
        SPUtil.put(Myapp.sContext, SPUtil.GRADE_ID, "2");
        SPUtil.put(Myapp.sContext, SPUtil.INSTITUTION_ID, "5");
    }

    /**
     * Null until openTaskCentre runs. Later steps call pause().resume() on it so the centre
     * reloads from the server.
     */
    private ActivityController<MyTaskActivity> centreController;

    /** The task centre as the circle tab's 我的任务 entry opens it, its lists loaded. */
    private MyTaskActivity openTaskCentre() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ll_task on MainActivity only starts the centre, so the started intent is checked and
        // then built by hand.
        click(main, R.id.ll_task);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MyTaskActivity.class.getName(), intent.getComponent().getClassName());
        centreController = Robolectric.buildActivity(MyTaskActivity.class, intent).setup();
        MyTaskActivity centre = centreController.get();
        // recyclerView1 is the study list, with the one study task from data(). list() idles on
        // every poll, so finished loads reach the adapter.
        waitFor(() -> list(centre, R.id.recyclerView1).getAdapter().getItemCount() == 1);
        return centre;
    }

    private static RecyclerView list(Activity activity, int id) {
        // Idling first applies any posted results of requests to the views before the caller reads
        // the adapter.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(id);
    }

    /** The row view at an adapter position, laid out. */
    private static View row(RecyclerView list, int position) {
        // Rows exist only after a layout pass. The list is measured at 720 px wide with unbounded
        // height and laid out at that height, so every row is bound. findViewByPosition still
        // gives null for a position the adapter does not have.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The view in the tree showing exactly this text. */
    private static View withText(View view, String text) {
        // Depth first, returning the first exact match in tree order, or null. Text is compared as
        // shown, with no trimming.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void taskCentreShowsBothListsAndRoutesItsButtons() {
        logIn();
        MyTaskActivity centre = openTaskCentre();
        View study = row(list(centre, R.id.recyclerView1), 0);
        assertEquals("读一本绘本", text(study, R.id.tv_name));
        // The study task has integral_type_point 20 and integral_type_count 1. This row shows
        // 积分+1, while the detail screen later shows 积分+20 for the same task.
        assertEquals("积分+1", text(study, R.id.tv_jifen));
        assertEquals("去完成", text(study, R.id.task_quwancheng));

        RecyclerView daily = list(centre, R.id.recyclerView2);
        assertEquals(2, daily.getAdapter().getItemCount());
        // One of the two daily tasks is left: the feedback task (type 4) already has a point entry
        // dated today, and 发布童圈 does not.
        assertEquals("未完成1个", text(centre.getWindow().getDecorView(), R.id.weiwancheng2));
        assertEquals("已完成", text(row(daily, 1), R.id.task_quwancheng));
        // Row 0 is 发布童圈 and opens CircleSubmitActivity. Row 1, the feedback task, still opens
        // SendFankuiActivity although it shows 已完成.
        row(daily, 0).findViewById(R.id.task_quwancheng).performClick();
        assertEquals(CircleSubmitActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        row(daily, 1).findViewById(R.id.task_quwancheng).performClick();
        assertEquals(SendFankuiActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());

        // the feedback's points gone (another day), its row shows it to do again
        server.store().removeIf("integrals", r -> "4".equals(Store.str(r, "integral_type_id")));
        // The removal happens on the server only. The count changes to 未完成2个 only after resume
        // makes the centre load again.
        centreController.pause().resume();
        waitFor(() -> "未完成2个".equals(text(centre.getWindow().getDecorView(), R.id.weiwancheng2)));
        assertEquals("去完成", text(row(daily, 1), R.id.task_quwancheng));
    }

    @Test
    public void submittingAStudyTaskAddsTheRecordThePointsAndTheDoneMark() throws Exception {
        logIn();
        MyTaskActivity centre = openTaskCentre();
        row(list(centre, R.id.recyclerView1), 0).performClick();
        TaskDetailActivity detail = next(centre, TaskDetailActivity.class);
        RecyclerView records = list(detail, R.id.recycler_view);
        // Member 2's record is the only one at first. Its delete button is GONE because it belongs
        // to another member than the logged-in member 1.
        waitFor(() -> records.getAdapter().getItemCount() == 1);
        View page = detail.getWindow().getDecorView();
        assertEquals("积分+20", text(page, R.id.tv_jifen));
        assertEquals("2026-01-01 至 2026-12-31", text(page, R.id.tv_task_time));
        assertEquals("完成记录(1)", text(page, R.id.tv_finish_count));
        assertEquals(View.GONE, row(records, 0).findViewById(R.id.tv_delete).getVisibility());

        click(detail, R.id.tv_submit);
        // The submit screen is started for a result. Robolectric does not pass results between
        // activities built separately, so receiveResult below delivers it by hand.
        ShadowActivity.IntentForResult toSubmit = shadowOf(detail).getNextStartedActivityForResult();
        TaskSubmitActivity submit = Robolectric.buildActivity(TaskSubmitActivity.class, toSubmit.intent).setup().get();

        // a photo is needed first, then the note, with the code's messages
        click(submit, R.id.tv_submit);
        // The photo is checked before the note, so an empty form shows the photo message first.
        assertEquals("请添加任务照片或视频", ShadowToast.getTextOfLatestToast());
        GridView grid = submit.findViewById(R.id.gridView);
        // Cell 0 opens a popup whose rel_photo starts picking. After one photo the grid counts 2
        // cells, the photo and cell 0.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rel_photo).performClick();
        ForumTest.pickPhoto(submit);
        waitFor(() -> grid.getAdapter().getCount() == 2);
        click(submit, R.id.tv_submit);
        assertEquals("请填写任务备注", ShadowToast.getTextOfLatestToast());

        ((EditText) submit.findViewById(R.id.edit_text)).setText("读了三只小猪");
        // Cleared so the toast seen afterwards can only come from this last submit.
        ShadowToast.reset();
        click(submit, R.id.tv_submit);
        waitForToast("任务提交成功");
        // The screen returns 200 as its result code, not Activity.RESULT_OK.
        assertEquals(200, shadowOf(submit).getResultCode());
        // Passing the result back with no data is enough for the detail screen to reload its
        // records, going from 1 to 2.
        shadowOf(detail).receiveResult(toSubmit.intent, shadowOf(submit).getResultCode(), null);
        waitFor(() -> records.getAdapter().getItemCount() == 2);
        assertEquals("完成记录(2)", text(page, R.id.tv_finish_count));
        // The new record is at position 0, above member 2's. The child line joins the child's name
        // with the school, grade and class from the base data.
        View mine = row(records, 0);
        assertEquals("读了三只小猪", text(mine, R.id.tv_desc));
        assertEquals("小明 | 阳光幼儿园 中班 向日葵班", text(mine, R.id.tv_child));
        assertEquals(1, ((GridView) mine.findViewById(R.id.circle_gv_images)).getAdapter().getCount());

        // the task centre shows it done when it comes back; the points follow
        centreController.pause().resume();
        // The centre reloads on resume, and the study row now shows the task as done.
        waitFor(() -> text(row(list(centre, R.id.recyclerView1), 0), R.id.task_quwancheng).equals("已完成"));
        click(centre, R.id.tv_jifenjilu);
        IntegrallistActivity points = next(centre, IntegrallistActivity.class);
        // 45 = 25 already held (10 + 20 - 5) plus the 20 that this task gives.
        waitFor(() -> text(points.getWindow().getDecorView(), R.id.dangqian_jifen).equals("45"));
    }

    @Test
    public void oneDeletesOwnRecordAndSharesTheTask() {
        logIn();
        JsonObject own = new JsonObject();
        own.addProperty("study_tasks_id", "4");
        own.addProperty("finish_member_id", "1");
        own.addProperty("child_id", "7");
        own.addProperty("class_id", "3");
        own.addProperty("study_tasks_child_record_desc", "读了两遍");
        own.addProperty("finish_time", "2026-03-01 20:00:00");
        // The store assigns study_tasks_child_record_id. Being member 1's own record, it shows at
        // position 0 with a delete button.
        server.store().insert("task_records", "study_tasks_child_record_id", own);
        MyTaskActivity centre = openTaskCentre();
        row(list(centre, R.id.recyclerView1), 0).performClick();
        TaskDetailActivity detail = next(centre, TaskDetailActivity.class);
        RecyclerView records = list(detail, R.id.recycler_view);
        waitFor(() -> records.getAdapter().getItemCount() == 2);

        row(records, 0).findViewById(R.id.tv_delete).performClick();
        // The confirm dialog's button is found by its text 确定, since it is the latest dialog
        // created.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> records.getAdapter().getItemCount() == 1);
        assertEquals("读了小熊", text(row(records, 0), R.id.tv_desc));
        // The row must be gone on the server too, leaving only member 2's record for task 4.
        assertEquals(1, server.store().findAll("task_records", "study_tasks_id", "4").size());

        click(detail, R.id.base_right_text);
        ShareChildCircle share = next(detail, ShareChildCircle.class);
        // The share screen receives fromIndex 3 and shows the source as the task name followed by
        // |学习任务.
        assertEquals(3, share.getIntent().getIntExtra("fromIndex", -1));
        assertEquals("读一本绘本|学习任务", text(share.getWindow().getDecorView(), R.id.tv_from));
    }

    @Test
    public void pointsShowTheTotalTheEarnedAndTheSpentAndTheRules() {
        logIn();
        MyTaskActivity centre = openTaskCentre();
        click(centre, R.id.tv_jifenjilu);
        IntegrallistActivity points = next(centre, IntegrallistActivity.class);
        View page = points.getWindow().getDecorView();
        // 25 = 10 + 20 - 5 from member 1's three entries.
        waitFor(() -> text(page, R.id.dangqian_jifen).equals("25"));
        RecyclerView list = list(points, R.id.recycler_view);
        // Tab 0 lists every entry, so the adapter holds more than 2 items.
        waitFor(() -> list.getAdapter().getItemCount() > 2);
        assertEquals("+10", text(row(list, 1), R.id.integral_value));

        ((TabLayout) points.findViewById(R.id.tab)).getTabAt(1).select();
        // Tab 1 lists spent entries. With one such entry the adapter counts 2, and the entry sits
        // at position 1.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("-5", text(row(list, 1), R.id.integral_value));
        assertEquals("兑换贴纸", text(row(list, 1), R.id.integral_desc));

        // Tab 0 is selected before tab 1 again because selecting the tab that is already selected
        // does not fire TabLayout's selection listener. Only a real switch makes the spent list
        // load again, and it now comes back empty.
        server.store().removeIf("integrals", row -> "out".equals(row.get("in_out").getAsString()));
        ((TabLayout) points.findViewById(R.id.tab)).getTabAt(0).select();
        waitFor(() -> list.getAdapter().getItemCount() > 2);
        ((TabLayout) points.findViewById(R.id.tab)).getTabAt(1).select();
        waitFor(() -> points.findViewById(R.id.rl_null).getVisibility() == View.VISIBLE);

        click(points, R.id.right_text);
        next(points, JiFenShuoMingActivity.class);
    }

    @Test
    public void aGuestOpeningTheTaskCentreIsSentToLogIn() {
        // No MEMBER_ID is stored in this test, so the task centre entry sends the guest to
        // LoginActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_task);
        next(main, LoginActivity.class);
    }
}
