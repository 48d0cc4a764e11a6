/*
 * Opens the course detail for a course id and waits for its title. It then drives the embedded
 * player by calling onProgress with a percentage, a position and a duration in milliseconds. The
 * watch record of member 1 is read back from the store to check what the screen saved. The
 * controller kept by open() lets a test finish the screen's lifecycle, and clearing SPUtil before
 * opening again gives the guest cases.
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.evlefen.activity.BookVipActivity;
import com.evlefen.activity.LoginActivity;
import com.evlefen.activity.XuanJiListActivity;
import com.evlefen.activity.circleandforum.OnLineKechengDetailActivity;
import com.evlefen.activity.circleandforum.OrgDetailActivity;
import com.evlefen.activity.circleandforum.TeacherDetailsActivity;
import com.evlefen.mine.view.DaTu_ZSJ;
import com.evlefen.mine.view.MyJzvdStd;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The course detail. Chapter 1 is free, chapters 2 and 3 are for members with a minute of
 * free preview.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursesDetailTest extends CoursesBase {

    /**
     * Holds the controller of the screen opened last; each open() replaces it.
     */
    private ActivityController<OnLineKechengDetailActivity> controller;

    private OnLineKechengDetailActivity open(String id) {
        Intent intent = new Intent(Myapp.sContext, OnLineKechengDetailActivity.class).putExtra("online_course_muster_id", id);
        controller = Robolectric.buildActivity(OnLineKechengDetailActivity.class, intent).setup();
        OnLineKechengDetailActivity detail = controller.get();
        // An empty title means the detail answer has not been shown yet.
        waitFor(() -> !text(detail, R.id.course_title).isEmpty());
        return detail;
    }

    private static String text(OnLineKechengDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static MyJzvdStd player(OnLineKechengDetailActivity detail) {
        return detail.findViewById(R.id.jz_video);
    }

    /**
     * Read fresh from the store on each call, so waitFor sees later writes.
     */
    private JsonObject lastSee() {
        return server.store().find("course_sees", "member_id", "1");
    }

    @Test
    public void resumesTheChapterWatchedLastSwitchesThroughTheEpisodeListAndLogsTheWatching() {
        signIn();
        // A saved record at chapter 102 with time 30 is the point the screen should resume from.
        server.store().insert("course_sees", null, com.google.gson.JsonParser.parseString(
                "{\"member_id\":\"1\",\"online_course_muster_id\":\"1\",\"course_id\":\"102\",\"time\":\"30\"}").getAsJsonObject());
        OnLineKechengDetailActivity detail = open("1");
        assertEquals("第二课 猜猜我有多爱你", text(detail, R.id.course_title));
        assertEquals("共3集 >", text(detail, R.id.xuanji_num));
        // The stored 30 seconds become 30 × 1000 = 30000 ms of seek.
        assertEquals(30000, player(detail).seekToInAdvance);

        // Puts the player at 45000 ms in chapter 102 before the switch.
        player(detail).onProgress(20, 45000, 240000);
        click(detail, R.id.xuanji_num);
        XuanJiListActivity episodes = next(detail, XuanJiListActivity.class);
        assertEquals("绘本启蒙课", ((TextView) episodes.findViewById(R.id.base_title)).getText().toString());
        show(episodes);
        row(episodes.findViewById(R.id.xuanji_recyclerview), R.id.xuanji_info, "大卫不可以").performClick();
        assertEquals(46, shadowOf(episodes).getResultCode());
        // Hands the episode list's result to the detail, as finishing that list would.
        shadowOf(detail).receiveResult(new Intent(detail, XuanJiListActivity.class), 46, shadowOf(episodes).getResultIntent());

        assertEquals("第三课 大卫不可以", text(detail, R.id.course_title));
        // The switch saves the old chapter, so 45000 ms is stored as time "45" under course_id
        // 102.
        waitFor(() -> "45".equals(lastSee().get("time").getAsString()));
        assertEquals("102", lastSee().get("course_id").getAsString());
        player(detail).onProgress(5, 12000, 240000);
        // Tearing the screen down saves the current chapter, so 12000 ms in chapter 103 is stored
        // as time "12".
        controller.pause().stop().destroy();
        waitFor(() -> "103".equals(lastSee().get("course_id").getAsString()));
        assertEquals("12", lastSee().get("time").getAsString());
    }

    @Test
    public void teacherInstitutionAndIntroImageOpenTheirScreens() {
        signIn();
        OnLineKechengDetailActivity detail = open("1");
        click(detail, R.id.ll_teacher);
        Intent teacher = shadowOf(detail).getNextStartedActivity();
        assertEquals(TeacherDetailsActivity.class.getName(), teacher.getComponent().getClassName());
        // The teacher id 9 comes from the chapter's teacher_id, and the institution 5 from the
        // course.
        assertEquals("9", teacher.getStringExtra("member_id"));
        assertEquals("5", teacher.getStringExtra("institution_id"));
        click(detail, R.id.ll_jigou);
        assertEquals("5", next(detail, OrgDetailActivity.class).getIntent().getStringExtra("institution_id"));
        detail.findViewById(R.id.course_head).performClick();
        assertEquals("http://static.example/info1.jpg", next(detail, DaTu_ZSJ.class).getIntent().getStringExtra("img"));
    }

    @Test
    public void aMemberCollectsTheCourseAndAGuestIsSentToLogin() {
        signIn();
        OnLineKechengDetailActivity detail = open("1");
        click(detail, R.id.collection_status);
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(detail.findViewById(R.id.collection_status).isSelected());
        // The star adds one collection whose id is the course id, 1.
        assertEquals(1, server.store().findAll("collections", "id", "1").size());

        com.evlefen.utils.SPUtil.clear(detail);
        OnLineKechengDetailActivity guest = open("1");
        click(guest, R.id.collection_status);
        next(guest, LoginActivity.class);
        // The guest's tap adds nothing, so member 1 still has exactly one collection.
        assertEquals(1, server.store().findAll("collections", "member_id", "1").size());
    }

    @Test
    public void thePreviewStopsANonMemberAndOpensTheMembershipScreen() {
        signIn();
        OnLineKechengDetailActivity detail = open("1");
        // Chapter 1 has charge type 3 and free time 0, and even at 120000 ms no dialog shows.
        player(detail).onProgress(50, 120000, 240000);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        show(detail);
        row(detail.findViewById(R.id.xuanji_list), R.id.xuanji_info, "猜猜我有多爱你").performClick();
        // Chapter 2 allows 60000 ms: 50000 stays inside the preview, and 61000 passes it.
        player(detail).onProgress(20, 50000, 240000);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        player(detail).onProgress(30, 61000, 240000);
        AlertDialog stop = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("试看时间已结束，请购买此课程继续观看!", shadowOf(stop).getMessage().toString());
        stop.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        BookVipActivity vip = next(detail, BookVipActivity.class);
        // The intent carries course 1 as "id" and "3" as "pay_type".
        assertEquals("1", vip.getIntent().getStringExtra("id"));
        assertEquals("3", vip.getIntent().getStringExtra("pay_type"));
    }
}
