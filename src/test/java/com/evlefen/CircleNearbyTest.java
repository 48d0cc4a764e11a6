/*
 * Tests the nearby posts flow of the circle tab. System properties give the device a fixed
 * position, which the tab saves; the nearby list then shows only posts located close to it. The
 * overridden posts() adds two video posts to the base feed, one a short way from that position and
 * one far from it, so the single visible item shows the distance filter at work. The tests open
 * the detail pager, toggle a collection, open the institution, rebuild the detail page, share the
 * institution, and send a guest to the login screen. The @After hook clears the position
 * properties so that later tests start with no place.
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evlefen.activity.LoginActivity;
import com.evlefen.activity.circleandforum.NearbyDynamicsActivity;
import com.evlefen.activity.circleandforum.NearbyDynamicsDeatilActivity;
import com.evlefen.activity.circleandforum.OrgDetailActivity;
import com.evlefen.activity.circleandforum.ShareChildCircle;
import com.evlefen.utils.SPUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Nearby posts, from the circle's entry tile: the videos posted near the stored place, their pages,
 * collecting one and opening its institution.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleNearbyTest extends CircleTestBase {

    @Override
    protected String posts() {
        // Extends the base feed so the nearby search has one candidate in range and one far
        // outside it.
        return super.posts() + ","
                + video(3, "小区里的滑梯", "46.5690", "125.1420") + ","
                + video(4, "哈尔滨的冰灯", "45.8038", "126.5350");
    }

    /**
     * Builds one post as a JSON string by concatenation; the content and coordinates go in
     * unescaped, so they must not contain quotes.
     */
    private static String video(int id, String content, String lat, String lng) {
        return "{\"circle_id\":\"" + id + "\",\"member_id\":\"2\",\"member_nick\":\"乐乐爸爸\",\"member_head\":\"\","
                + "\"institution_id\":\"5\",\"circle_type\":\"video\",\"circle_content\":\"" + content + "\","
                + "\"circle_latitude\":\"" + lat + "\",\"circle_longitude\":\"" + lng + "\",\"create_time\":\"2026-05-05 10:00:00\","
                + "\"circle_files\":[{\"file_path\":\"http://oss.files.example/v" + id + "\",\"file_type\":\"video\"}]}";
    }

    private NearbyDynamicsActivity openNearby() {
        // the circle tab stores where the device is
        System.setProperty("tongban.location.latitude", "46.5678");
        System.setProperty("tongban.location.longitude", "125.1407");
        MainActivity main = openCircle();
        // Tapping the tile only once the latitude is stored means the nearby search runs with this
        // place.
        waitFor(() -> "46.5678".equals(SPUtil.getLATITUDE(main)));
        tapTile(main, "附近动态");
        NearbyDynamicsActivity nearby = next(main, NearbyDynamicsActivity.class);
        RecyclerView list = nearby.findViewById(R.id.recycler_view);
        // Waits for the first load so callers can look up item 0 straight away.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return nearby;
    }

    @After
    public void forgetPlace() {
        System.clearProperty("tongban.location.latitude");
        System.clearProperty("tongban.location.longitude");
    }

    private static View item(NearbyDynamicsActivity nearby, int position) {
        RecyclerView list = nearby.findViewById(R.id.recycler_view);
        // Measuring and laying out at a fixed 1080 by 1920 makes the layout manager create the
        // visible rows, so findViewByPosition returns a view rather than null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void nearbyVideoOpensItsPageWhichCollectsAndOpensTheInstitution() {
        signIn();
        NearbyDynamicsActivity nearby = openNearby();
        // Only the nearby video passes the filter, so the adapter holds exactly one item.
        assertEquals(1, ((RecyclerView) nearby.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("小区里的滑梯", text(item(nearby, 0), R.id.tv_des));

        item(nearby, 0).findViewById(R.id.rl_item).performClick();
        NearbyDynamicsDeatilActivity pages = next(nearby, NearbyDynamicsDeatilActivity.class);
        ViewPager pager = pages.findViewById(R.id.viewpager);
        // The pager holds one page, for the one post that was tapped.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("阳光幼儿园", text(pages, R.id.tv_name));
        assertEquals("人民路8号", text(pages, R.id.tv_huodong));

        ShadowToast.reset();
        // The same button toggles: the first click stores a collection row for member 1 and post
        // 3, and the second click removes it.
        click(pages, R.id.iv_shoucang);
        waitForToast("收藏成功");
        assertEquals("3", server.store().find("collections", "member_id", "1").get("circle_id").getAsString());
        ShadowToast.reset();
        click(pages, R.id.iv_shoucang);
        waitForToast("已取消收藏");
        assertEquals(null, server.store().find("collections", "member_id", "1"));

        click(pages, R.id.ll_jigou);
        next(pages, OrgDetailActivity.class);
    }

    @Test
    public void aPageThatTheSystemBuildsAgainShowsItsPost() {
        signIn();
        NearbyDynamicsActivity nearby = openNearby();
        item(nearby, 0).findViewById(R.id.rl_item).performClick();
        // The detail page is built from the intent the list started, through a controller, so
        // recreate() can imitate the system building the page again.
        ActivityController<NearbyDynamicsDeatilActivity> pages = Robolectric.buildActivity(NearbyDynamicsDeatilActivity.class,
                shadowOf(nearby).getNextStartedActivity()).setup();
        pages.recreate();
        // Idling the main looper lets the rebuilt page finish its posted work before its name is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("阳光幼儿园", text(pages.get(), R.id.tv_name));
    }

    /** Needs orgs' institution/getInsInfo (the page's institution) on the stand-in server. */
    @Test
    public void institutionPageSharesThroughTheShareSheet() {
        signIn();
        // The institution's image is stored as a file on the test server and the institution row
        // is pointed at its URL, so the page and the share sheet have an image to load.
        JsonObject logo = new JsonObject();
        logo.addProperty("key", "ins-logo");
        logo.addProperty("content", "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAYAAADED76LAAAAE0lEQVR42mP4P4PhPz7MMDIUAABvA6WBO2tTSQAAAABJRU5ErkJggg==");
        server.store().insert("files", null, logo);
        server.store().update("institutions", "institution_id", "5", i -> i.addProperty("institution_img", server.url() + "/ins-logo"));
        NearbyDynamicsActivity nearby = openNearby();
        item(nearby, 0).findViewById(R.id.rl_item).performClick();
        NearbyDynamicsDeatilActivity pages = next(nearby, NearbyDynamicsDeatilActivity.class);
        click(pages, R.id.ll_jigou);
        OrgDetailActivity org = next(pages, OrgDetailActivity.class);
        // The page fills its name after a request, so sharing waits until it is loaded.
        waitFor(() -> "阳光幼儿园".equals(text(org, R.id.tv_name)));

        // WeChat: the SDK finds no WeChat here and says so
        ShadowToast.reset();
        // The first share target reports that its app is missing, since Robolectric has no such
        // app installed.
        shareTo(org, R.id.shear_tab1);
        waitForToast("您还没有安装微信");
        // QQ: the stand-in answers cancelled, which shows nothing
        ShadowToast.reset();
        // The third target ends without any toast, so the latest toast stays null after the reset.
        shareTo(org, R.id.shear_tab3);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // the circle
        shareTo(org, R.id.shear_tab4);
        ShareChildCircle share = next(org, ShareChildCircle.class);
        // The share screen labels its source as the institution's name and the share kind, joined
        // by a bar.
        assertEquals("阳光幼儿园|分享机构", text(share, R.id.tv_from));
        click(share, R.id.tv_submit);
        waitFor(share::isFinishing);
        // The shared post is stored with circle_type ins, and its params carry the institution's
        // id and its description.
        JsonObject post = server.store().find("posts", "circle_type", "ins");
        assertEquals("5", post.getAsJsonObject("params").get("institution_id").getAsString());
        assertEquals("快乐成长每一天", post.getAsJsonObject("params").get("chapter_desc").getAsString());
    }

    /**
     * Opens the share sheet anew each time, taps one target and checks that the tap closed the
     * sheet; idling then runs whatever the target posted to the main thread.
     */
    private static void shareTo(OrgDetailActivity org, int tab) {
        click(org, R.id.iv_share);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(tab).performClick();
        assertFalse(sheet.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void guestIsSentToLogInToCollect() {
        // No signIn here, so the collect button sends the guest to log in instead.
        NearbyDynamicsActivity nearby = openNearby();
        item(nearby, 0).findViewById(R.id.rl_item).performClick();
        NearbyDynamicsDeatilActivity pages = next(nearby, NearbyDynamicsDeatilActivity.class);
        click(pages, R.id.iv_shoucang);
        next(pages, LoginActivity.class);
    }
}
