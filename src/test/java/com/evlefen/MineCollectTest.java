/*
 * Drives the mine tab's collection and footprint screens under Robolectric against the test
 * server, then checks both what the screens show and the rows left in the server store. data()
 * patches the base seed JSON so the store holds a course, a forum question and a course collection
 * by member 1, and turns the seeded footprint into the question's. The institution's footprint is
 * made at run time by opening its page. mine() logs in, builds MainActivity and opens the mine
 * tab. Each test then clicks a menu row and takes the started screen with next().
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evlefen.activity.circleandforum.OrgDetailActivity;
import com.evlefen.mine.activity.MyFeetHistoryActivity;
import com.evlefen.mine.activity.TongQuanCollectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Collected circle posts (uncollect), and the footprints: institutions, courses and forum questions
 * seen, each opening its page or toggling its follow / collection.
 */
@RunWith(RobolectricTestRunner.class)
public class MineCollectTest extends MineTestBase {

    @Override
    protected String data() {
        // These are plain string substitutions on the base JSON. Inserting before the
        // "versions":[] key adds two tables, and prefixing the collections array adds one row
        // ahead of the seeded ones. Each target must occur word for word in super.data(). If it
        // does not, String.replace leaves the data unchanged and the later assertions fail
        // instead.
        return super.data().replace("\"versions\":[]", """
            "courses":[{"online_course_muster_id":41,"online_course_muster_name":"绘本精读课","online_course_muster_subhead":"每天十分钟",
              "online_course_muster_mark":"精品","online_course_muster_type":"1","file_path":"","charge_type":1,"create_time":"2026-01-01 09:00:00"}],
            "invitations":[{"invitation_id":"21","member_id":"2","invitation_title":"孩子挑食怎么办","invitation_content":"有什么好办法？",
              "create_time":"2026-05-01 08:00:00","last_comment_time":""}],
            "versions":[]""").replace("\"collections\":[", "\"collections\":[{\"member_id\":\"1\",\"collection_type\":\"course\",\"id\":\"41\"},")
                // the data's footprint is the question's; the institution's comes from its page
                .replace("\"type\":\"2\",\"id\":\"5\"", "\"type\":\"5\",\"id\":\"21\"");
    }

    private MainActivity mine() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mineTab(main, 2);
        return main;
    }

    /** The row (a parent of the view showing that text) that holds a view with that id. */
    private static View rowWith(View shown, int id) {
        // Climbs from the text view until an ancestor contains the id, then returns the matching
        // descendant, not the ancestor. findViewById also matches the ancestor itself.
        while (shown.findViewById(id) == null) {
            shown = (View) shown.getParent();
        }
        return shown.findViewById(id);
    }

    /** The list item around a view. */
    private static View item(View shown) {
        // Stops at the view whose parent is the RecyclerView, so performClick lands on the whole
        // list item rather than on the text inside it.
        while (!(shown.getParent() instanceof RecyclerView)) {
            shown = (View) shown.getParent();
        }
        return shown;
    }

    @Test
    public void collectedPostsAndUncollect() {
        MainActivity main = mine();
        click(main, R.id.ll_tongquanshoucang);
        TongQuanCollectActivity collect = next(main, TongQuanCollectActivity.class);
        View post = waitForText(collect, "今天去公园了");
        // The view clicked is the time view of the post's row. The click opens a confirm dialog,
        // and idling the main looper lets the dialog show before its button is pressed.
        rowWith(post, R.id.time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickInDialog("确定");
        waitForToast("已取消收藏");
        // The post must leave the list, and no circle collection row may remain in the store.
        waitFor(() -> withText(collect.getWindow().getDecorView(), "今天去公园了") == null);
        assertTrue(server.store().findAll("collections", "collection_type", "circle").isEmpty());
    }

    /** The institution's page, once it shows the institution. */
    private static ActivityController<OrgDetailActivity> institutionPage(Intent intent) {
        ActivityController<OrgDetailActivity> page = Robolectric.buildActivity(OrgDetailActivity.class, intent).setup();
        // The institution's name arrives asynchronously after setup(), so the page counts as ready
        // only once tv_name shows it.
        waitFor(() -> "阳光幼儿园".equals(text(page.get(), R.id.tv_name)));
        return page;
    }

    @Test
    public void footprintsOpenTheirPagesAndToggle() {
        MainActivity main = mine();
        // Opening the page and destroying it fully records the institution's footprint for id 5
        // before the history is read.
        institutionPage(new Intent().putExtra("institution_id", "5")).pause().stop().destroy();
        click(main, R.id.ll_my_history);
        MyFeetHistoryActivity history = next(main, MyFeetHistoryActivity.class);
        ViewPager pages = history.findViewById(R.id.viewpager);

        View institution = item(waitForText(history, "阳光幼儿园"));
        // 0.87 km from where the app puts the member without a location
        assertEquals("0.9km", text(institution, R.id.juli));
        institution.performClick();
        Intent[] started = new Intent[1];
        // The next started intent may be null or belong to another screen while work is still
        // pending, so this keeps polling until one targets OrgDetailActivity. The one-element
        // array holds the result because a lambda cannot assign a local variable.
        waitFor(() -> (started[0] = shadowOf(history).getNextStartedActivity()) != null && started[0].getComponent() != null
                && OrgDetailActivity.class.getName().equals(started[0].getComponent().getClassName()));
        assertEquals("5", started[0].getStringExtra("institution_id"));
        // seen again, it stays one footprint
        institutionPage(started[0]).pause().stop().destroy();
        // Rows of type "2" are the institution footprints. A second visit must leave exactly one.
        assertEquals(1, server.store().findAll("footprints", "type", "2").size());

        // Page 1 of the pager holds the courses. Idling the looper lets the page switch settle
        // before the course is looked for.
        pages.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        View course = waitForText(history, "绘本精读课");
        // Member 1 collected this course in data(). Clicking iv_collect uncollects it, and the
        // course drops out of the list.
        rowWith(course, R.id.iv_collect).performClick();
        waitForToast("取消收藏");
        waitFor(() -> withText(history.getWindow().getDecorView(), "绘本精读课") == null);

        pages.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        View question = item(waitForText(history, "孩子挑食怎么办"));
        // The follow count starts at zero. Clicking ll_guanzhu must raise it to one, show 已关注 and
        // add exactly one invitation collection row.
        assertEquals("0人关注", text(question, R.id.tv_guanzhu));
        question.findViewById(R.id.ll_guanzhu).performClick();
        waitForText(history, "1人关注");
        waitForText(history, "已关注");
        assertEquals(1, server.store().findAll("collections", "type", "invitation").size());
    }
}
