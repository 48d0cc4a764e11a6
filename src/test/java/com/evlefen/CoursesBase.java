/*
 * Supplies the course data and the view helpers that the course screen tests share. data() splices
 * course, dictionary, chapter, teacher and empty watch, collection and order tables into the
 * inherited server data, and subclasses override it again to fill one of those empty tables. Tests
 * call signIn() first when they need a member, then open a screen. They read rows only after
 * show() has laid the window out, because a list that has not been laid out holds no child views
 * for texts() and row() to find.
 */
package com.evlefen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlefen.utils.SPUtil;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The online-course data the course tests share: course types and sort orders, five courses of the
 * kindergarten 5 (three chapters for course 1), a teacher, and member 1 (no membership) with a
 * child there.
 */
public abstract class CoursesBase extends AppTestBase {

    /**
     * The added tables appear only if the inherited data holds the exact text "codes":[], and the
     * replacement writes that key back. The empty "course_sees", "collections" and "course_orders"
     * arrays stay as literal markers for subclasses to replace. Facts the tests rely on: type 1
     * holds courses 1 and 5, and type 2 holds courses 2 and 4. Courses 1 to 4 have high 1, and
     * courses 1, 2 and 4 have suit 1. Chapter 101 has free time 0, while chapters 102 and 103
     * allow 60000 ms.
     */
    @Override
    protected String data() {
        // The second replace ties the existing child to institution 5 by rewriting its name field,
        // so it also needs that exact text in the inherited data.
        return super.data().replace("\"codes\":[]", """
                "codes":[],
                "institutions":[{"institution_id":5,"institution_name":"阳光幼儿园","institution_img":"","institution_info":"市级示范园",
                  "institution_mark":"绘本,英语","institution_vip":1,"score":"4.5"}],
                "dicts":[
                  {"dict_type":"CourseType","dict_key":"1","dict_value":"绘本"},
                  {"dict_type":"CourseType","dict_key":"2","dict_value":"英语"},
                  {"dict_type":"CourseType","dict_key":"3","dict_value":"数学"},
                  {"dict_type":"CourseSearchOrder","dict_key":"1","dict_value":"综合","sort_field":"online_course_muster_id"},
                  {"dict_type":"CourseSearchOrder","dict_key":"2","dict_value":"最新","sort_field":"create_time","sort_rule":"DESC"},
                  {"dict_type":"CourseSearchOrder","dict_key":"3","dict_value":"最热","sort_field":"see_count","sort_rule":"DESC"},
                  {"dict_type":"CourseSearchOrder","dict_key":"4","dict_value":"名称","sort_field":"online_course_muster_name"}],
                "courses":[
                  {"online_course_muster_id":1,"online_course_muster_name":"绘本启蒙","online_course_muster_title":"绘本启蒙课",
                   "online_course_muster_subhead":"和孩子一起读绘本","online_course_muster_mark":"3-6岁","online_course_muster_type":"1",
                   "online_course_muster_info":"每周一本好绘本","online_course_muster_info_image":"http://static.example/info1.jpg",
                   "file_path":"","charge_type":2,"high":1,"suit":1,"institution_id":5,"see_count":30,"create_time":"2026-01-01"},
                  {"online_course_muster_id":2,"online_course_muster_name":"少儿英语","online_course_muster_subhead":"每天十分钟",
                   "online_course_muster_mark":"4-6岁","online_course_muster_type":"2","file_path":"","charge_type":1,"high":1,"suit":1,
                   "institution_id":5,"see_count":10,"create_time":"2026-03-01"},
                  {"online_course_muster_id":3,"online_course_muster_name":"趣味数学","online_course_muster_subhead":"玩中学",
                   "online_course_muster_mark":"5-6岁","online_course_muster_type":"3","file_path":"","charge_type":2,"high":1,"suit":0,
                   "institution_id":5,"see_count":50,"create_time":"2026-02-01"},
                  {"online_course_muster_id":4,"online_course_muster_name":"英语儿歌","online_course_muster_subhead":"唱着学英语",
                   "online_course_muster_mark":"3-5岁","online_course_muster_type":"2","file_path":"","charge_type":3,"high":1,"suit":1,
                   "institution_id":5,"see_count":5,"create_time":"2026-04-01"},
                  {"online_course_muster_id":5,"online_course_muster_name":"睡前故事","online_course_muster_subhead":"晚安故事",
                   "online_course_muster_mark":"2-4岁","online_course_muster_type":"1","file_path":"","charge_type":3,"high":0,"suit":0,
                   "institution_id":5,"see_count":1,"create_time":"2026-05-01"}],
                "course_chapters":[
                  {"online_course_id":101,"online_course_muster_id":1,"online_course_title":"第一课 好饿的毛毛虫","online_course_name":"好饿的毛毛虫",
                   "online_course_info":"认识星期和数字","online_course_video":"http://static.example/v101.mp4","online_course_views":12,
                   "teacher_id":9,"online_course_free_time":0,"online_course_charge_type":3,"order":1},
                  {"online_course_id":102,"online_course_muster_id":1,"online_course_title":"第二课 猜猜我有多爱你","online_course_name":"猜猜我有多爱你",
                   "online_course_info":"说出爱","online_course_video":"http://static.example/v102.mp4","online_course_views":8,
                   "teacher_id":9,"online_course_free_time":60000,"online_course_charge_type":2,"order":2},
                  {"online_course_id":103,"online_course_muster_id":1,"online_course_title":"第三课 大卫不可以","online_course_name":"大卫不可以",
                   "online_course_info":"学会规矩","online_course_video":"http://static.example/v103.mp4","online_course_views":3,
                   "teacher_id":9,"online_course_free_time":60000,"online_course_charge_type":2,"order":3}],
                "ins_teachers":[{"institution_id":5,"member_id":9,"member_nick":"李老师","member_head":"","teacher_name":"李老师",
                  "teacher_info":"十年绘本教学"}],
                "course_keywords":[{"member_id":"1","keywords":"英语"},{"member_id":"2","keywords":"英语"},{"member_id":"2","keywords":"绘本"}],
                "course_sees":[],
                "collections":[],
                "course_orders":[]""").replace("\"child_name\":\"小明\"", "\"child_name\":\"小明\",\"institution_id\":5");
    }

    /** Member 1 signed in, as the login screen leaves it. */
    protected static void signIn() {
        // Later tests call SPUtil.clear to turn the same session back into a guest.
        SPUtil.put(Myapp.sContext, SPUtil.MEMBER_ID, "1");
    }

    /** The app's start, then the course tab (once the first tab's answers are in). */
    protected static MainActivity openCourseTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each of the 25 rounds runs what has been posted, then sleeps 20 ms, which gives other
        // threads about half a second of real time to post their answers. A single idle would run
        // only what is already queued.
        for (int i = 0; i < 25; i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The checked exception cannot leave the method, so it becomes a test failure
                // instead of being ignored.
                throw new AssertionError(e);
            }
        }
        // The idle runs the fragment work that the tab switch schedules.
        main.fragmentTabHost.setCurrentTabByTag("course");
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Runs the tasks due on the main looper; it does not wait for work still running on other
     * threads.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what is due, then measures and lays out the whole screen on a tall window. */
    protected static void show(Activity activity) {
        idle();
        View decor = activity.getWindow().getDecorView();
        // Exact 1080 by 4000 specs fix the size. A RecyclerView attaches rows only inside its
        // laid-out height, so the tall window lets every row of these short lists exist as a
        // child.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
        idle();
    }

    /** The texts of the TextViews with this id in the list's rows, as laid out by show(). */
    protected static List<String> texts(ViewGroup list, int id) {
        // Only attached rows count. A row without a view of this id, such as a header, is skipped,
        // and an empty list gives an empty result.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(id);
            if (tv != null) out.add(tv.getText().toString());
        }
        return out;
    }

    /** The texts of the list's children, each a TextView (the tags of a flow layout). */
    protected static List<String> texts(ViewGroup list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every child is cast to TextView, so any other kind of child fails with
            // ClassCastException.
            out.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return out;
    }

    /** The row of the list holding this text. */
    protected static View row(ViewGroup list, int id, String text) {
        // The first match in child order wins, so a later duplicate is never returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(id);
            if (tv != null && text.equals(tv.getText().toString())) return list.getChildAt(i);
        }
        // The failure message lists the texts that the rows do hold under this id.
        throw new AssertionError("no row " + text + " in " + texts(list, id));
    }

    /**
     * Reads the stored course record by id, for checks against the data rather than the screen.
     */
    protected JsonObject course(String id) {
        return server.store().find("courses", "online_course_muster_id", id);
    }
}
