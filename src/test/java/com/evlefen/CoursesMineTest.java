/*
 * Adds three paid orders to the shared data and opens my courses as member 1. It reads whichever
 * pager page is on screen, found by its position, because every page holds a list with the same
 * id. The tests switch pages with the second tab and delete orders through each row's menu and its
 * confirm dialog. After each deletion they check both the list and the order's deleted flag in the
 * store.
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.evlefen.activity.CourseGouMaiListActivity;
import com.evlefen.adapter.CourseListActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * My courses (watched or bought, and my institutions) and the purchase records.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursesMineTest extends CoursesBase {

    @Override
    protected String data() {
        // Orders 1 and 2 are type 1: one for course 1 and one with no course id. Order 3 is type
        // 2, for institution 5. All are paid, none are deleted, and all end far ahead.
        return super.data().replace("\"course_orders\":[]", """
                "course_orders":[
                  {"order_id":"1","order_no":"VIP1","member_id":"1","type":"1","online_course_muster_id":"1","product_name":"绘本启蒙月卡",
                   "file_path":"","money":"30","paid":true,"vip_start":"2026-01-01","vip_end":"2099-02-01","deleted":false},
                  {"order_id":"2","order_no":"VIP2","member_id":"1","type":"1","online_course_muster_id":"","product_name":"全部课程年卡",
                   "file_path":"","money":"298","paid":true,"vip_start":"2026-02-01","vip_end":"2099-12-31","deleted":false},
                  {"order_id":"3","order_no":"VIP3","member_id":"1","type":"2","institution_id":"5","product_name":"阳光幼儿园会员",
                   "file_path":"","money":"99","paid":true,"vip_start":"2026-02-01","vip_end":"2099-12-31","deleted":false}]""");
    }

    /** The screen the mine tab's "我的课程" opens for a member. */
    private CourseListActivity openMyCourses() {
        signIn();
        return Robolectric.buildActivity(CourseListActivity.class).setup().get();
    }

    /** The course names of the page the pager shows. */
    private static List<String> shown(CourseListActivity courses) {
        show(courses);
        return texts(visibleList(courses), R.id.course_name);
    }

    /** The list of the pager's current page. */
    private static RecyclerView visibleList(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.orgdetail_vp);
        for (int i = 0; i < pager.getChildCount(); i++) {
            ViewGroup page = (ViewGroup) pager.getChildAt(i);
            // Pages lie side by side, each with its left edge at its index times the pager width.
            // This needs show() first: before layout the width is 0, so the first page would match
            // any current item.
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) return page.findViewById(R.id.kechenglist_rc);
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void myCoursesListWatchedCoursesCollectOneAndShowMyInstitution() {
        // Inserted before the screen opens: a watch record by member 1 for course 3, at chapter 0
        // and time 0.
        server.store().insert("course_sees", null, JsonParser.parseString(
                "{\"member_id\":\"1\",\"online_course_muster_id\":\"3\",\"course_id\":\"0\",\"time\":\"0\"}").getAsJsonObject());
        CourseListActivity courses = openMyCourses();
        // Course 3, from the watch record, is expected before course 1.
        waitFor(() -> shown(courses).equals(List.of("趣味数学", "绘本启蒙")));

        row(visibleList(courses), R.id.course_name, "趣味数学").findViewById(R.id.iv_collect).performClick();
        waitFor(() -> {
            // The row is laid out and looked up again on each try.
            show(courses);
            return row(visibleList(courses), R.id.course_name, "趣味数学").findViewById(R.id.iv_collect).isSelected();
        });
        assertEquals(1, server.store().findAll("collections", "id", "3").size());

        click(courses, R.id.kecheng_type2);
        // The second tab lists institution 5 by its name.
        waitFor(() -> shown(courses).equals(List.of("阳光幼儿园")));
    }

    @Test
    public void purchaseRecordsDeleteAnOrderFromTheServerAndTheList() {
        CourseListActivity courses = openMyCourses();
        click(courses, R.id.base_right_text);
        CourseGouMaiListActivity records = next(courses, CourseGouMaiListActivity.class);
        waitFor(() -> {
            show(records);
            // The type 1 orders appear as order 2, then order 1.
            return texts(visibleList(records), R.id.item_goumai_title).equals(List.of("全部课程年卡", "绘本启蒙月卡"));
        });
        row(visibleList(records), R.id.item_goumai_title, "绘本启蒙月卡").findViewById(R.id.item_goumai_menu).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        show(records);
        assertEquals(List.of("全部课程年卡"), texts(visibleList(records), R.id.item_goumai_title));
        // The order stays in the store, marked deleted true.
        assertTrue(server.store().find("course_orders", "order_id", "1").get("deleted").getAsBoolean());

        // Resetting keeps the earlier "删除成功" toast from satisfying the next wait at once.
        ShadowToast.reset();
        click(records, R.id.kecheng_type2);
        waitFor(() -> {
            show(records);
            return texts(visibleList(records), R.id.item_goumai_title).equals(List.of("阳光幼儿园"));
        });
        row(visibleList(records), R.id.item_goumai_title, "阳光幼儿园").findViewById(R.id.item_goumai_menu).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        show(records);
        // After order 3 is deleted, the second tab is empty.
        assertTrue(texts(visibleList(records), R.id.item_goumai_title).isEmpty());
        assertTrue(server.store().find("course_orders", "order_id", "3").get("deleted").getAsBoolean());
    }
}
