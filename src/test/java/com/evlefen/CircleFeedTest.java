/*
 * Checks the circle tab as it first opens. With a signed-in parent and a place given through
 * system properties, it shows the child, the class, the stored address, five entry tiles and the
 * two base posts, with the later post on top. Without sign-in, every action that needs an account
 * leads to the login screen. The place properties are JVM-wide, so forgetPlace clears them after
 * each test.
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.LinearLayout;

import com.evlefen.activity.LoginActivity;
import com.evlefen.activity.circleandforum.ForumActivity;
import com.evlefen.activity.circleandforum.NearbyDynamicsActivity;
import com.evlefen.mine.activity.EditMyselfInfoActivity;
import com.evlefen.utils.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The circle tab: header, location, entry tiles and the feed, for a parent and for a guest.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleFeedTest extends CircleTestBase {

    @After
    public void forgetPlace() {
        // System properties outlive a test method in the same JVM, so without clearing them a
        // later test would start with this place already set.
        System.clearProperty("tongban.location.latitude");
        System.clearProperty("tongban.location.longitude");
        System.clearProperty("tongban.location.province");
        System.clearProperty("tongban.location.city");
        System.clearProperty("tongban.location.district");
    }

    @Test
    public void feedShowsHeaderPlaceTilesAndTheClassPostsNewestFirst() {
        // These are set before openCircle, since the tab reads and stores the place while it
        // starts.
        System.setProperty("tongban.location.latitude", "46.5678");
        System.setProperty("tongban.location.longitude", "125.1407");
        System.setProperty("tongban.location.province", "黑龙江省");
        System.setProperty("tongban.location.city", "大庆市");
        System.setProperty("tongban.location.district", "萨尔图区");
        signIn();
        MainActivity main = openCircle();
        assertEquals("小明", text(main, R.id.tv_name));
        // The institution and class names written by signIn, joined with "|".
        assertEquals("阳光幼儿园|向日葵班", text(main, R.id.tv_banji));
        waitFor(() -> "46.5678".equals(SPUtil.getLATITUDE(main)));
        // The stored address is province, city and district run together with no separator between
        // them.
        assertEquals("黑龙江省大庆市萨尔图区", SPUtil.get(main, SPUtil.ADDRESS, ""));

        // the server's tiles in its order, each opening the screen of its key
        LinearLayout tiles = main.findViewById(R.id.flowLayout);
        waitFor(() -> tiles.getChildCount() == 5);
        // Each name is followed by "|", so one assertion checks both the number of tiles and their
        // order.
        String names = "";
        for (int i = 0; i < tiles.getChildCount(); i++) {
            names += text(tiles.getChildAt(i), R.id.orgtype_tv) + "|";
        }
        assertEquals("附近动态|班级监控|听书|论坛|每日任务|", names);
        tapTile(main, "附近动态");
        next(main, NearbyDynamicsActivity.class);
        tapTile(main, "论坛");
        next(main, ForumActivity.class);

        // Post 2 has the later create_time, so it is row 0 and post 1 is row 1.
        assertEquals(2, feed(main).getAdapter().getItemCount());
        assertEquals("小明会背古诗了", text(row(main, 0), R.id.content));
        assertEquals("乐乐爸爸", text(row(main, 1), R.id.nick));
        assertEquals("今天带孩子去公园", text(row(main, 1), R.id.content));

        click(main, R.id.iv_head);
        next(main, EditMyselfInfoActivity.class);
    }

    @Test
    public void guestSeesThePostsAndIsSentToLogInToPostLikeOrOpenTheForum() {
        MainActivity main = openCircle();
        // Without signIn no member is stored, so the header shows the not-signed-in label.
        assertEquals("未登录", text(main, R.id.tv_name));
        assertEquals(2, feed(main).getAdapter().getItemCount());

        click(main, R.id.rel_fabu);
        next(main, LoginActivity.class);
        row(main, 0).findViewById(R.id.iv_zan).performClick();
        next(main, LoginActivity.class);
        tapTile(main, "论坛");
        next(main, LoginActivity.class);
        // The tapped like only reached the login gate, and no like row was written.
        assertEquals(0, server.store().findAll("post_likes", r -> true).size());
        // After the three login screens above, no other screen is waiting to start.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
