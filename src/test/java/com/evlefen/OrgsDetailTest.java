/*
 * Robolectric tests that drive an institution's detail screen and the screens it opens, against a
 * fake server seeded by data() and inspected afterwards through server.store(). Each test enters
 * through openDetail(), or through the same list row, then taps views and waits on polled
 * conditions with waitFor, because adapters fill asynchronously. The static helpers from OrgsTest
 * share the main screen, login state and started-intent tracking, and closeAll() runs after every
 * test so no screen carries into the next one. Several tests act first as a guest, expect a
 * LoginActivity start, then call login() and repeat the same tap.
 */
package com.evlefen;

import static com.evlefen.OrgsTest.clickRow;
import static com.evlefen.OrgsTest.login;
import static com.evlefen.OrgsTest.main;
import static com.evlefen.OrgsTest.orgTab;
import static com.evlefen.OrgsTest.settle;
import static com.evlefen.OrgsTest.show;
import static com.evlefen.OrgsTest.started;
import static com.evlefen.OrgsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.evlefen.activity.BookVipActivity;
import com.evlefen.activity.LoginActivity;
import com.evlefen.activity.circleandforum.NoDataActivity;
import com.evlefen.activity.circleandforum.OnLineKechengDetailActivity;
import com.evlefen.activity.circleandforum.OrgDetailActivity;
import com.evlefen.activity.circleandforum.OrgMapActivity;
import com.evlefen.activity.circleandforum.ParentCommentDetail;
import com.evlefen.activity.circleandforum.ShopPhotoActivity;
import com.evlefen.activity.circleandforum.TeacherDetailsActivity;
import com.evlefen.fragment.circleandforum.OrgFragment2;
import com.evlefen.fragment.circleandforum.OrgFragment3;
import com.evlefen.fragment.circleandforum.OrgFragment4;
import com.evlefen.shoppingcart.activity.DingdanPayActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * An institution's page from the institution tab: info, the week's courses, the four tabs, collect,
 * comment with photos, album, map, phone, trial, share; all comments; a teacher.
 */
@RunWith(RobolectricTestRunner.class)
public class OrgsDetailTest extends AppTestBase {

    /** Monday 1 .. Sunday 7, as the page numbers its weekday buttons. */
    private static final int TODAY = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
    /**
     * Calendar numbers Sunday 1 to Saturday 7, so the expression above maps Sunday (1) to
     * (1+5)%7+1 = 7 and Monday (2) to 7%7+1 = 1. This line gives the next day and wraps 7 to 1, so
     * it never equals TODAY.
     */
    private static final int OTHER_DAY = TODAY % 7 + 1;

    /**
     * Starts from the base fixture and adds arrays for one institution; Gson's add replaces any
     * existing array under the same key, so the base data's own entries for these keys are
     * dropped.
     */
    @Override
    protected String data() {
        JsonObject data = JsonParser.parseString(super.data()).getAsJsonObject();
        JsonArray institutions = new JsonArray();
        // The last argument reappears later as the map centre's latitude asserted in
        // albumMapPhoneTrialAndShare, and "4.5" is checked as the shown score.
        institutions.add(OrgsTest.institution(1, "小天鹅艺术中心", "1", "美术,舞蹈", "4.5", 46.568));
        // it sells a membership of its online courses
        institutions.get(0).getAsJsonObject().addProperty("institution_vip", "1");
        data.add("institutions", institutions);
        // The online course belongs to institution "1", so it appears on the online tab, where
        // openCoursesShowsTheInstitutionsProducts looks for its name.
        data.add("courses", JsonParser.parseString("[{\"online_course_muster_id\":51,\"institution_id\":\"1\","
                + "\"online_course_muster_name\":\"少儿美术启蒙\",\"online_course_muster_mark\":\"美术\",\"file_path\":\"\"}]"));
        // The product's description is what BookVipActivity must show in vip_info once the member
        // opens courses.
        data.add("course_products", JsonParser.parseString("[{\"online_course_product_id\":7,\"institution_id\":1,"
                + "\"online_course_product_name\":\"本园课程\",\"online_course_product_desc\":\"半年畅看本园在线课程\","
                + "\"month_count\":6,\"file_path\":\"\",\"money\":\"120\",\"online_course_product_welfare\":[]}]"));

        // One course falls on today and one on the next day, so the default weekday shows exactly
        // one row and switching the radio button swaps it for the other.
        JsonArray courses = new JsonArray();
        courses.add(course(21, TODAY, "创意美术"));
        courses.add(course(22, OTHER_DAY, "拉丁舞"));
        data.add("ins_courses", courses);

        JsonArray comments = new JsonArray();
        // Twelve top-level comments, which is more than the first page of the all-comments list
        // holds, so paging can be tested.
        for (int i = 1; i <= 12; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("comment_id", String.valueOf(i));
            c.addProperty("institution_id", "1");
            c.addProperty("member_id", "2");
            c.addProperty("member_nick", "豆豆爸爸");
            c.addProperty("member_head", "");
            // The time is built from i, so each comment gets a different day, later for higher
            // ids.
            c.addProperty("create_time", "2026-10-" + (10 + i) + " 09:00");
            c.addProperty("comment_content", "第" + i + "条评论");
            comments.add(c);
        }
        // Four replies all point at comment 12, which the all-comments test expects as the first
        // comment shown and replies under.
        for (int i = 13; i <= 16; i++) {
            JsonObject reply = new JsonObject();
            reply.addProperty("comment_id", String.valueOf(i));
            reply.addProperty("parent_comment_id", "12");
            reply.addProperty("comment_member_id", "3");
            reply.addProperty("comment_member_nick", "乐乐妈妈");
            reply.addProperty("comment_content", "回复" + i);
            comments.add(reply);
        }
        data.add("ins_comments", comments);

        JsonArray albums = new JsonArray();
        // Three album entries give the "(3)" count and three rows in ShopPhotoActivity.
        for (int i = 1; i <= 3; i++) {
            JsonObject a = new JsonObject();
            a.addProperty("institution_id", "1");
            a.addProperty("file_path", "http://oss.example/album" + i + ".jpg");
            albums.add(a);
        }
        data.add("ins_albums", albums);

        // A single teacher: the details tab list shows member_nick, while the teacher's own screen
        // shows teacher_name and teacher_info.
        JsonArray teachers = new JsonArray();
        JsonObject t = new JsonObject();
        t.addProperty("institution_id", "1");
        t.addProperty("member_id", "31");
        t.addProperty("member_nick", "王老师");
        t.addProperty("member_head", "");
        t.addProperty("teacher_name", "王芳");
        t.addProperty("teacher_info", "十年少儿美术教学经验");
        teachers.add(t);
        data.add("ins_teachers", teachers);

        // One post with a video file, whose circle_content must appear somewhere inside the detail
        // pager.
        JsonArray posts = new JsonArray();
        JsonObject post = new JsonObject();
        post.addProperty("circle_id", "41");
        post.addProperty("institution_id", "1");
        post.addProperty("circle_content", "舞蹈课堂");
        JsonArray files = new JsonArray();
        JsonObject video = new JsonObject();
        video.addProperty("file_type", "video");
        video.addProperty("file_path", "http://oss.example/dance.mp4");
        files.add(video);
        post.add("circle_files", files);
        posts.add(post);
        data.add("posts", posts);
        return data.toString();
    }

    /**
     * Builds one weekly course row; week is 1 to 7, and charAt(week - 1) picks the weekday
     * character, so a week outside that range throws.
     */
    private static JsonObject course(int id, int week, String name) {
        JsonObject c = new JsonObject();
        c.addProperty("course_id", id);
        c.addProperty("institution_id", "1");
        c.addProperty("week", String.valueOf(week));
        c.addProperty("course_name", name);
        c.addProperty("course_head", "");
        c.addProperty("course_info", name + "课");
        c.addProperty("course_week", "周" + "一二三四五六日".charAt(week - 1));
        c.addProperty("course_start", "09:00");
        c.addProperty("course_end", "10:30");
        c.addProperty("course_mark", "小班");
        return c;
    }


    /**
     * Closes every screen the test opened so the next test starts from the main screen again.
     */
    @After
    public void closeScreens() {
        OrgsTest.closeAll();
    }

    /** The institution tab, then the institution's row. */
    private static OrgDetailActivity openDetail() {
        // Waits for the single seeded institution before tapping row 0, then shows the started
        // intent as a real activity and waits until its name has loaded from the server.
        MainActivity main = main();
        RecyclerView list = orgTab(main).findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        clickRow(list, 0, 0);
        OrgDetailActivity detail = show(OrgDetailActivity.class, started(OrgDetailActivity.class));
        TextView name = detail.findViewById(R.id.tv_name);
        waitFor(() -> "小天鹅艺术中心".equals(name.getText().toString()));
        return detail;
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView, and
     * NullPointerException if the id is absent.
     */
    private static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The view of the page fragment of the given class, once the pager made it. */
    static View page(OrgDetailActivity detail, Class<?> cls) {
        // A one-slot array because the lambda cannot assign a local; if several fragments match,
        // the last one in the manager's list wins, and polling continues until that fragment has a
        // view.
        View[] found = new View[1];
        waitFor(() -> {
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f)) found[0] = f.getView();
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Scrolls the list to its last row and lets go, as a finger does. */
    static void scrollToEnd(RecyclerView list) {
        // scrollToPosition alone moves the list without any touch, so after settling a synthetic
        // down, move 60 pixels up and up over one second is sent from the list's centre, giving
        // scroll listeners a drag and a release.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, x, y - 60, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000, android.view.MotionEvent.ACTION_UP, x, y - 60, 0));
        settle();
    }

    /** Whether a text view under root shows text. */
    static boolean shows(View root, String text) {
        // Depth-first search that settles before every node, matching only a TextView whose whole
        // text equals the argument.
        settle();
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Shows the most recent start of that class as a live activity.
     */
    private static <T extends Activity> T open(Class<T> cls) {
        return show(cls, started(cls));
    }

    // ---- the detail ----

    @Test
    public void pagesThatTheSystemBuildsAgainShowTheirInstitution() {
        // Builds the detail through an ActivityController instead of openDetail so that recreate()
        // can be called on it.
        MainActivity main = main();
        RecyclerView list = orgTab(main).findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        clickRow(list, 0, 0);
        ActivityController<OrgDetailActivity> detail = Robolectric.buildActivity(OrgDetailActivity.class,
                started(OrgDetailActivity.class)).setup();
        waitFor(() -> "小天鹅艺术中心".equals(textOf(detail.get(), R.id.tv_name)));
        // The details page is fetched once before recreating so the fragment exists first; after
        // recreate() it is looked up again in the new activity.
        click(detail.get(), R.id.ll_xiangqing);
        page(detail.get(), OrgFragment3.class);
        detail.recreate();
        View details = page(detail.get(), OrgFragment3.class);
        assertEquals("小天鹅艺术中心的简介", ((TextView) details.findViewById(R.id.tv_jianjie)).getText().toString());
        // The controller-built activity is paused, stopped and destroyed by hand here.
        detail.pause().stop().destroy();
    }

    @Test
    public void detailShowsInfoTheWeeksCoursesAndItsTabs() {
        // The area and phone values are asserted here but come from the base institution data, not
        // from data() above.
        OrgDetailActivity detail = openDetail();
        assertEquals("4.5分", textOf(detail, R.id.tv_score));
        assertEquals("面积300㎡ 丨 教室6间", textOf(detail, R.id.mianji));
        assertEquals("0459-6000000", textOf(detail, R.id.tel));

        RecyclerView courses = detail.findViewById(R.id.recycler_view);
        waitFor(() -> courses.getAdapter().getItemCount() == 1);
        assertEquals("创意美术", text(courses, 0, R.id.tv_name));
        // OTHER_DAY runs 1 to 7, so OTHER_DAY - 1 indexes rb1 through rb7.
        int[] days = {R.id.rb1, R.id.rb2, R.id.rb3, R.id.rb4, R.id.rb5, R.id.rb6, R.id.rb7};
        ((RadioButton) detail.findViewById(days[OTHER_DAY - 1])).setChecked(true);
        waitFor(() -> "拉丁舞".equals(text(courses, 0, R.id.tv_name)));

        // a guest is sent to log in; a member gets the course
        clickRow(courses, 0, 0);
        started(LoginActivity.class);
        login();
        clickRow(courses, 0, 0);
        assertEquals("22", started(OnLineKechengDetailActivity.class).getStringExtra("online_course_muster_id"));

        // videos, details with teachers, comments
        waitFor(() -> shows(detail.findViewById(R.id.orgdetail_vp), "舞蹈课堂"));
        click(detail, R.id.ll_xiangqing);
        // ll_bootom is expected to become visible once the details tab is selected.
        waitFor(() -> detail.findViewById(R.id.ll_bootom).getVisibility() == View.VISIBLE);
        View details = page(detail, OrgFragment3.class);
        assertEquals("小天鹅艺术中心的简介", ((TextView) details.findViewById(R.id.tv_jianjie)).getText().toString());
        assertEquals("美术,舞蹈", ((TextView) details.findViewById(R.id.tv_tese)).getText().toString());
        RecyclerView teachers = details.findViewById(R.id.rc_jiaoshi);
        waitFor(() -> teachers.getAdapter().getItemCount() == 1);
        assertEquals("王老师", text(teachers, 0, R.id.tv_name));

        click(detail, R.id.ll_pinglun);
        // tv_gengduo appears only after the comments have loaded, so the test waits for visibility
        // before clicking.
        TextView more = page(detail, OrgFragment4.class).findViewById(R.id.tv_gengduo);
        waitFor(() -> more.getVisibility() == View.VISIBLE);
        more.performClick();
        started(ParentCommentDetail.class);
    }

    @Test
    public void collectAndCommentWithPhotosNeedLogin() throws Exception {
        OrgDetailActivity detail = openDetail();
        // Both the collect and comment buttons send a guest to login, and nothing is written to
        // the collections store.
        click(detail, R.id.iv_shoucang);
        started(LoginActivity.class);
        click(detail, R.id.tv_pinglun);
        started(LoginActivity.class);
        assertTrue(server.store().findAll("collections", c -> true).isEmpty());

        login();
        // A second tap toggles the collection off again, so the store is empty after the pair of
        // taps.
        click(detail, R.id.iv_shoucang);
        waitForToast("收藏成功");
        assertEquals("1", server.store().find("collections", "member_id", "1").get("id").getAsString());
        click(detail, R.id.iv_shoucang);
        waitForToast("已取消收藏");
        assertTrue(server.store().findAll("collections", c -> true).isEmpty());

        // two photos: the add tile opens the picker, whose answer comes back to the page
        click(detail, R.id.tv_pinglun);
        // The comment box is a popup window, found as the latest one the application shadow
        // recorded.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        GridView grid = pop.findViewById(R.id.gridView);
        settle();
        // The first grid tile starts the picker for a result; the test answers that request with
        // two real temporary files under the "extra_result_media" key.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ArrayList<LocalMedia> photos = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            File file = File.createTempFile("photo", ".jpg");
            Files.write(file.toPath(), ("photo " + i).getBytes());
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setCompressPath(file.getPath());
            photos.add(media);
        }
        Intent picked = new Intent().putExtra("extra_result_media", photos);
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        ((EditText) pop.findViewById(R.id.pop_ed)).setText("老师很有耐心");
        pop.findViewById(R.id.tv_submit).performClick();
        waitForToast("评论发表成功");
        JsonObject comment = server.store().find("ins_comments", "comment_content", "老师很有耐心");
        // Both picked photos reach the stored comment as comment_files.
        assertEquals(2, comment.getAsJsonArray("comment_files").size());

        // the next comment carries none of those files
        ShadowToast.reset();
        // The popup's views found earlier are reused for the second comment, which must store zero
        // files.
        click(detail, R.id.tv_pinglun);
        ((EditText) pop.findViewById(R.id.pop_ed)).setText("环境很好");
        pop.findViewById(R.id.tv_submit).performClick();
        waitForToast("评论发表成功");
        assertEquals(0, server.store().find("ins_comments", "comment_content", "环境很好").getAsJsonArray("comment_files").size());
    }

    @Test
    public void albumMapPhoneTrialAndShare() {
        OrgDetailActivity detail = openDetail();
        click(detail, R.id.rel_xiangce);
        ShopPhotoActivity album = open(ShopPhotoActivity.class);
        waitFor(() -> "(3)".equals(textOf(album, R.id.tv_count)));
        assertEquals(3, ((RecyclerView) album.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        click(detail, R.id.rel_address);
        OrgMapActivity map = open(OrgMapActivity.class);
        // The map's target latitude must equal the seeded value within a 1e-9 tolerance.
        assertEquals(46.568, ((MapView) map.findViewById(R.id.bmapView)).getMap().getMapStatus().target.latitude, 1e-9);

        // CALL_PHONE is granted first so the tap starts ACTION_CALL with the seeded number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail, R.id.rel_phone);
        assertEquals("tel:0459-6000000", started(Intent.ACTION_CALL).getDataString());

        click(detail, R.id.tv_shiting);
        open(NoDataActivity.class);

        // Share is tried only after login and is checked as a dialog that is showing.
        login();
        click(detail, R.id.iv_share);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share != null && share.isShowing());
    }

    // ---- "开通课程" ----

    @Test
    public void openCoursesShowsTheInstitutionsProducts() {
        OrgDetailActivity detail = openDetail();
        // The online tab lists the seeded course; the open-courses button is awaited because it
        // shows only after loading.
        click(detail, R.id.ll_zaixian);
        View online = page(detail, OrgFragment2.class);
        waitFor(() -> shows(online, "少儿美术启蒙"));
        TextView open = online.findViewById(R.id.kaitong_kecheng);
        waitFor(() -> open.getVisibility() == View.VISIBLE);
        open.performClick();
        started(LoginActivity.class);

        login();
        // After login the button opens BookVipActivity; tapping kaitong_vip2 both starts payment
        // with the institution's name and stores a course order for member 1.
        open.performClick();
        BookVipActivity vip = open(BookVipActivity.class);
        waitFor(() -> "半年畅看本园在线课程".equals(textOf(vip, R.id.vip_info)));
        assertTrue(shows(vip.findViewById(R.id.bookvip_mv), "本园课程会员"));
        click(vip, R.id.kaitong_vip2);
        Intent pay = started(DingdanPayActivity.class);
        assertEquals("小天鹅艺术中心", pay.getStringExtra("zzname"));
        assertEquals("1", server.store().find("course_orders", "member_id", "1").get("institution_id").getAsString());
    }

    // ---- all comments ----

    @Test
    public void allCommentsArePagedAndTakeReplies() {
        OrgDetailActivity detail = openDetail();
        click(detail, R.id.ll_pinglun);
        TextView more = page(detail, OrgFragment4.class).findViewById(R.id.tv_gengduo);
        waitFor(() -> more.getVisibility() == View.VISIBLE);
        more.performClick();
        ParentCommentDetail all = open(ParentCommentDetail.class);
        RecyclerView comments = all.findViewById(R.id.recycler_view);
        // the list's own header and footer rows come first and last
        waitFor(() -> comments.getAdapter().getItemCount() == 12);
        // Row 0 is the header, so row 1 holds the first comment, comment 12.
        assertEquals("第12条评论", text(comments, 1, R.id.tv_content));
        scrollToEnd(comments);
        // the last page is short, so the footer goes
        waitFor(() -> comments.getAdapter().getItemCount() == 13);

        login();
        // Scrolls back so row 1 has a bound view holder before its reply button is tapped.
        comments.scrollToPosition(0);
        clickRow(comments, 1, R.id.tv_pinglun);
        ((EditText) all.findViewById(R.id.ciecle_shuru)).setText("谢谢分享");
        click(all, R.id.ciecle_fasong);
        waitFor(() -> server.store().find("ins_comments", "comment_content", "谢谢分享") != null);
        // The reply to comment 12 is stored with 12 as its parent_comment_id.
        assertEquals("12", server.store().find("ins_comments", "comment_content", "谢谢分享").get("parent_comment_id").getAsString());

        // a reply to a reply: tapping its text
        RecyclerView replies = comments.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rc_pinglun);
        TextView first = replies.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.common_name);
        ((Spanned) first.getText()).getSpans(0, first.length(), ClickableSpan.class)[0].onClick(first);
        ((EditText) all.findViewById(R.id.ciecle_shuru)).setText("同意");
        click(all, R.id.ciecle_fasong);
        waitFor(() -> server.store().find("ins_comments", "comment_content", "同意") != null);
        JsonObject reply = server.store().find("ins_comments", "comment_content", "同意");
        // A reply to a reply still keeps the top comment 12 as parent and records the replied
        // member's nickname in parent_member_nick.
        assertEquals("12", reply.get("parent_comment_id").getAsString());
        assertEquals("乐乐妈妈", reply.get("parent_member_nick").getAsString());
    }

    // ---- a teacher ----

    @Test
    public void teacherFromTheDetailsTab() {
        // The teacher row from the details tab opens TeacherDetailsActivity, which shows
        // teacher_name and teacher_info rather than the nickname listed on the tab.
        OrgDetailActivity detail = openDetail();
        click(detail, R.id.ll_xiangqing);
        RecyclerView teachers = page(detail, OrgFragment3.class).findViewById(R.id.rc_jiaoshi);
        waitFor(() -> teachers.getAdapter().getItemCount() == 1);
        clickRow(teachers, 0, 0);
        TeacherDetailsActivity teacher = open(TeacherDetailsActivity.class);
        waitFor(() -> "王芳".equals(textOf(teacher, R.id.tv_name)));
        assertEquals("十年少儿美术教学经验", textOf(teacher, R.id.tv_info));
    }
}
