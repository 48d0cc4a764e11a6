/*
 * Exercises MainActivity's institution tab and the category, search and compare screens it opens.
 * The tests check sort orders, paging by pull-up, and the records written to the test server's
 * store. data() seeds dictionaries, thirteen institutions and a member's keyword history, with
 * latitudes, scores and ages chosen so that each sort puts a different row first. The static
 * helpers are shared with OrgsPlacesTest: show records each controller in SHOWN, and closeAll must
 * run after each test to destroy them. Robolectric only records a started activity, so screens are
 * built by hand from intents taken out of the queue.
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.evlefen.OrgsDetailTest.shows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.content.DialogInterface;
import android.app.AlertDialog;

import com.evlefen.activity.LoginActivity;
import com.evlefen.activity.circleandforum.InsContrastActivity;
import com.evlefen.activity.circleandforum.OrgDetailActivity;
import com.evlefen.activity.circleandforum.OrgFenleiActivity;
import com.evlefen.activity.circleandforum.OrgSearchActivity;
import com.evlefen.utils.SPUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.time.Duration;

/**
 * The institution tab: its list by place, sort and keyword tab, paged; categories; search; compare.
 */
@RunWith(RobolectricTestRunner.class)
public class OrgsTest extends AppTestBase {

    /** Around the app's fallback position (大庆市龙凤区, 46.56777 / 125.14069). */
    @Override
    protected String data() {
        // InsParentType gives the two category chips, InsSearchOrder gives the three sort headers,
        // and InsTypeKeywords gives one keyword tab whose keywords value, 舞蹈, drives its filter.
        JsonObject data = JsonParser.parseString(super.data()).getAsJsonObject();
        JsonArray dicts = new JsonArray();
        dicts.add(dict("InsParentType", "1", "美术", ""));
        dicts.add(dict("InsParentType", "2", "舞蹈", ""));
        dicts.add(dict("InsSearchOrder", "age", "年龄", ""));
        dicts.add(dict("InsSearchOrder", "distance", "距离", ""));
        dicts.add(dict("InsSearchOrder", "score", "评分", ""));
        dicts.add(dict("InsTypeKeywords", "", "舞蹈机构", "舞蹈"));
        data.add("dicts", dicts);
        JsonArray institutions = new JsonArray();
        // Art institution i sits i/1000 degree north of the fallback point, about 111 m × i, so
        // 美术馆1 is shown at 0.1km. Its score is 2.9 + i/10 written with one decimal, from 3.0 for
        // i=1 up to 4.0 for i=11. Locale.ROOT keeps the decimal separator a dot whatever the
        // default locale is.
        for (int i = 1; i <= 11; i++) {
            // 1 is nearest; scores go 3.0, 3.1, ... so 11 scores highest
            JsonObject art = institution(i, "美术馆" + i, "1", "美术", String.format(java.util.Locale.ROOT, "%.1f", 2.9 + i / 10.0), 46.56777 + i / 1000.0);
            // 1 takes the oldest children
            art.addProperty("age", String.valueOf(12 - i));
            // Replaces the age that institution() set from the id, so ages run from 11 down to 1
            // and 美术馆1 leads when sorting from oldest.
            institutions.add(art);
        }
        // 天鹅舞蹈 at 46.58 is about 1.36 km away, behind all eleven art rows (美术馆11 is about 1.22
        // km). Yet at 4.6 it has the highest score in the area.
        institutions.add(institution(12, "天鹅舞蹈", "2", "舞蹈", "4.6", 46.58));
        // 萨区舞蹈 scores 5.0 but is in another area. The tab's list is expected to leave it out,
        // which gives 12 rows in all rather than 13.
        JsonObject away = institution(13, "萨区舞蹈", "2", "舞蹈", "5.0", 46.6);
        away.addProperty("institution_area", "萨尔图区");
        institutions.add(away);
        data.add("institutions", institutions);
        JsonArray history = new JsonArray();
        // Two saved keywords for member 1. The search screen is expected to show the later one,
        // 舞蹈, first.
        for (String keywords : new String[]{"美术", "舞蹈"}) {
            JsonObject k = new JsonObject();
            k.addProperty("member_id", "1");
            k.addProperty("keywords", keywords);
            history.add(k);
        }
        data.add("ins_keywords", history);
        return data.toString();
    }

    /**
     * Builds one dictionary row. In this data, keywords is filled in only for the InsTypeKeywords
     * row.
     */
    static JsonObject dict(String type, String key, String value, String keywords) {
        JsonObject d = new JsonObject();
        d.addProperty("dict_type", type);
        d.addProperty("dict_key", key);
        d.addProperty("dict_value", value);
        d.addProperty("file_path", "");
        d.addProperty("keywords", keywords);
        return d;
    }

    /**
     * Every institution gets the same area, longitude, classroom count 6 and teacher count 12, so
     * only id, name, type, score, latitude and age tell them apart. The compare test reads the 6
     * and the 12 back.
     */
    static JsonObject institution(int id, String name, String type, String projects, String score, double latitude) {
        JsonObject i = new JsonObject();
        i.addProperty("institution_id", String.valueOf(id));
        i.addProperty("institution_name", name);
        i.addProperty("institution_img", "");
        i.addProperty("institution_type", type);
        i.addProperty("main_projects", projects);
        i.addProperty("suit_age", "3-12岁");
        i.addProperty("age", String.valueOf(id));
        i.addProperty("score", score);
        i.addProperty("institution_mark", "环境好,老师专业");
        i.addProperty("institution_preferential_desc", "新生试听免费");
        i.addProperty("institution_address", "大庆市龙凤区世纪大道" + id + "号");
        i.addProperty("institution_province", "黑龙江省");
        i.addProperty("institution_city", "大庆市");
        i.addProperty("institution_area", "龙凤区");
        i.addProperty("institution_latitude", String.valueOf(latitude));
        i.addProperty("institution_longitude", "125.14069");
        i.addProperty("institution_phone", "0459-6000000");
        i.addProperty("institution_info", name + "的简介");
        i.addProperty("institution_teacher_info", "教师" + id + "人");
        i.addProperty("institution_build_size", "300");
        i.addProperty("class_room_count", "6");
        i.addProperty("teacher_nums", "12");
        return i;
    }

    // ---- helpers ----


    /** Closes what the test opened, so none of their receivers outlives it. */
    @After
    public void closeScreens() {
        closeAll();
    }

    private static final List<ActivityController<? extends Activity>> SHOWN = new ArrayList<>();

    /** Starts the screen as Android does and keeps it for closeAll. */
    static <T extends Activity> T show(Class<T> cls, Intent intent) {
        // buildActivity only creates the controller. setup then runs create, start, post-create,
        // resume and visible, so the screen is laid out before it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        SHOWN.add(controller);
        return controller.setup().get();
    }

    static void closeAll() {
        // The list is copied and cleared before anything is destroyed, so it is empty for the next
        // test even if a destroy throws. Screens are destroyed newest first, in back-stack order.
        List<ActivityController<? extends Activity>> shown = new ArrayList<>(SHOWN);
        SHOWN.clear();
        for (int i = shown.size() - 1; i >= 0; i--) {
            shown.get(i).pause().stop().destroy();
        }
        // Lets callbacks posted during destruction run before the next test begins.
        settle();
    }

    static void settle() {
        // Advances the paused main looper's clock by 100 ms and runs everything due, including
        // delayed posts and answers already posted back from other threads. Work still in flight
        // elsewhere needs repeated calls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The app's start on the institution tab, once the first tab's requests have answered. */
    static MainActivity main() {
        MainActivity main = show(MainActivity.class, null);
        // Waits a fixed second of real time rather than for a condition, because several requests
        // go out at start and no single view shows that all have answered. The 20 ms sleep gives
        // worker threads time between settles.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            settle();
            SystemClock.sleep(20);
        }
        return main;
    }

    static View orgTab(MainActivity main) {
        // The tab's fragment exists only once its tab is selected, so it is looked up by the same
        // tag after settling.
        main.fragmentTabHost.setCurrentTabByTag("org");
        settle();
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("org");
        return fragment.getView();
    }

    /** The text of view id in the list's row at position, once the row is laid out. */
    static String text(RecyclerView list, int position, int id) {
        // RecyclerView binds only rows in view, so the row is scrolled into view and laid out
        // first. A missing holder fails with the row's position.
        list.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " not shown", holder != null);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** Waits for a screen of the given class to be started (started ones are queued app-wide). */
    static Intent started(Class<?> cls) {
        return started(intent -> intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName()));
    }

    /** Waits for an activity intent with the given action to be started. */
    static Intent started(String action) {
        return started(intent -> action.equals(intent.getAction()));
    }

    static Intent started(java.util.function.Predicate<Intent> wanted) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent intent;
            // Drains the app-wide queue on every poll and keeps the last matching intent, dropping
            // the rest. This way, intents started earlier cannot satisfy a later call.
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (wanted.test(intent)) found[0] = intent;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static void clickRow(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        settle();
        // An id of 0 clicks the row itself instead of one of its child views.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        settle();
    }

    /** Scrolls the pull layout's content to its end and drags up past the footer, as a finger does. */
    static void pullUp(ViewGroup pullLayout) {
        // Settles first so the layout has its final size and content before the gesture is
        // measured against it.
        settle();
        for (int i = 0; i < pullLayout.getChildCount(); i++) {
            // A scroll far past any content length is clamped by each view to its end, so the drag
            // begins with the content at its bottom.
            pullLayout.getChildAt(i).scrollBy(0, 1_000_000);
        }
        // The gesture starts 5 px above the bottom edge at mid-width and moves up 60 px per step
        // for ten steps. It lifts 600 px above the start, and event times rise 1 ms per event so
        // they stay in order.
        float x = pullLayout.getWidth() / 2f;
        float y = pullLayout.getHeight() - 5;
        long t = SystemClock.uptimeMillis();
        pullLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            pullLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + step, MotionEvent.ACTION_MOVE, x, y - step * 60, 0));
        }
        pullLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, x, y - 600, 0));
        settle();
    }

    /**
     * The category and compare tests call this between two clicks on the same row and expect only
     * the second click to act as member 1.
     */
    static void login() {
        SPUtil.put(RuntimeEnvironment.getApplication(), SPUtil.MEMBER_ID, "1");
        SPUtil.put(RuntimeEnvironment.getApplication(), SPUtil.MEMBER_NICK, "小明妈妈");
    }

    // ---- the institution tab ----

    @Test
    public void homeListsByPlaceSortsByHeaderFiltersByTabAndPages() {
        MainActivity main = main();
        View home = orgTab(main);
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // The first page holds 10 of the 12 matching rows: the eleven art rows plus 天鹅舞蹈, with
        // 萨区舞蹈 left out by area.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // nearest first; 萨区舞蹈 is in another area
        assertEquals("美术馆1", text(list, 0, R.id.tv_name));
        // 美术馆1 is 0.001 degree, about 111 m, from the fallback point, shown rounded to 0.1km.
        assertEquals("0.1km", text(list, 0, R.id.juli));

        pullUp(home.findViewById(R.id.materrefresh));
        // The pull-up appends the second page of 2 rows, which puts the farthest row, 天鹅舞蹈, at
        // index 11.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("天鹅舞蹈", text(list, 11, R.id.tv_name));

        TextView byScore = home.findViewById(R.id.tv_pingfen);
        // The header's label comes from the InsSearchOrder dictionary, so the test waits until it
        // has loaded before clicking.
        waitFor(() -> "评分".equals(byScore.getText().toString()));
        home.findViewById(R.id.ll_pingfen).performClick();
        // The first click sorts by score, highest first, and reloads from page one: 天鹅舞蹈 at 4.6
        // beats 美术馆11 at 4.0.
        waitFor(() -> list.getAdapter().getItemCount() == 10 && "天鹅舞蹈".equals(text(list, 0, R.id.tv_name)));
        home.findViewById(R.id.ll_pingfen).performClick();
        // A second click reverses the order to lowest first, so 美术馆1 at 3.0 leads.
        waitFor(() -> list.getAdapter().getItemCount() == 10 && "美术馆1".equals(text(list, 0, R.id.tv_name)));

        TabLayout tabs = home.findViewById(R.id.tab);
        // The keyword tab sits at index 1. Selecting it filters by its keywords, 舞蹈, which leaves
        // only 天鹅舞蹈 in this area.
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("舞蹈机构", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("天鹅舞蹈", text(list, 0, R.id.tv_name));

        clickRow(list, 0, 0);
        Intent detail = started(OrgDetailActivity.class);
        // The id travels as a string, just as institution() stores it.
        assertEquals("12", detail.getStringExtra("institution_id"));
    }

    @Test
    public void homeOpensCategoriesAndSearch() {
        MainActivity main = main();
        View home = orgTab(main);
        ViewGroup types = home.findViewById(R.id.flowLayout);
        // There is one chip per InsParentType entry, in dictionary order.
        waitFor(() -> types.getChildCount() == 2);
        assertEquals("舞蹈", ((TextView) types.getChildAt(1).findViewById(R.id.orgtype_tv)).getText().toString());
        types.getChildAt(1).performClick();
        Intent category = started(OrgFenleiActivity.class);
        assertEquals("舞蹈", category.getStringExtra("title"));
        // A chip passes its dict_key as institution_type, while the all-categories entry passes an
        // empty type.
        assertEquals("2", category.getStringExtra("institution_type"));

        home.findViewById(R.id.ll_fenlei1).performClick();
        Intent all = started(OrgFenleiActivity.class);
        assertEquals("全部机构", all.getStringExtra("title"));
        assertEquals("", all.getStringExtra("institution_type"));

        home.findViewById(R.id.tv_search).performClick();
        started(OrgSearchActivity.class);
    }

    // ---- a category ----

    @Test
    public void categoryIsSortedPagedAndCompares() {
        MainActivity main = main();
        ViewGroup types = orgTab(main).findViewById(R.id.flowLayout);
        waitFor(() -> types.getChildCount() == 2);
        types.getChildAt(0).performClick();
        // The first chip is 美术, so only the eleven art rows belong to this category.
        OrgFenleiActivity category = show(OrgFenleiActivity.class, started(OrgFenleiActivity.class));
        assertEquals("美术", ((TextView) category.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = category.findViewById(R.id.x_recycler_view);
        // by the first sort, age, oldest first
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("美术馆1", text(list, 0, R.id.tv_name));
        pullUp(category.findViewById(R.id.materrefresh));
        waitFor(() -> list.getAdapter().getItemCount() == 11);

        click(category, R.id.rel_pingfen);
        // rel_pingfen sorts by score, highest first, which puts 美术馆11 at 4.0 on top.
        waitFor(() -> list.getAdapter().getItemCount() == 10 && "美术馆11".equals(text(list, 0, R.id.tv_name)));

        // Without a member id, the compare button opens login instead. After login(), the same
        // click opens the compare screen and stores member 1 with institution 11.
        clickRow(list, 0, R.id.tv_duibi);
        started(LoginActivity.class);
        login();
        clickRow(list, 0, R.id.tv_duibi);
        started(InsContrastActivity.class);
        assertEquals("11", server.store().find("ins_compares", "member_id", "1").get("institution_id").getAsString());
    }

    // ---- search ----

    @Test
    public void searchByKeywordPagesKeepsHistoryAndClearsIt() {
        // Logs in before the app starts, so the search screen loads member 1's keyword history.
        login();
        MainActivity main = main();
        orgTab(main).findViewById(R.id.tv_search).performClick();
        OrgSearchActivity search = show(OrgSearchActivity.class, started(OrgSearchActivity.class));
        ViewGroup history = search.findViewById(R.id.fl_hot_records);
        ViewGroup types = search.findViewById(R.id.fl_search_records);
        // Expects two history chips from ins_keywords and one type chip from InsTypeKeywords, with
        // the later keyword, 舞蹈, first.
        waitFor(() -> history.getChildCount() == 2 && types.getChildCount() == 1);
        assertEquals("舞蹈", ((TextView) history.getChildAt(0)).getText().toString());
        assertEquals("舞蹈机构", ((TextView) types.getChildAt(0)).getText().toString());

        RecyclerView results = search.findViewById(R.id.bookssearch_rc);
        ((EditText) search.findViewById(R.id.et_query)).setText("美术馆");
        click(search, R.id.ll_search);
        // 美术馆 matches the eleven art names: ten on the first page and one more after pulling up.
        waitFor(() -> results.getAdapter().getItemCount() == 10);
        pullUp(search.findViewById(R.id.bookssearch_refresh));
        waitFor(() -> results.getAdapter().getItemCount() == 11);
        // The search also stores its keyword, and the reloaded history puts it first.
        waitFor(() -> history.getChildCount() == 3);
        assertEquals("美术馆", ((TextView) history.getChildAt(0)).getText().toString());

        // a new keyword replaces the results
        ((EditText) search.findViewById(R.id.et_query)).setText("天鹅");
        click(search, R.id.ll_search);
        // The list is replaced, not appended: a count of 1 right after 11 rows shows the old
        // results were cleared.
        waitFor(() -> results.getAdapter().getItemCount() == 1 && "天鹅舞蹈".equals(text(results, 0, R.id.tv_name)));

        // nothing found: the empty view
        click(search, R.id.back);
        types.getChildAt(0).performClick();
        // Clicking the 舞蹈机构 type chip runs a search that is expected to find nothing and show the
        // empty text.
        waitFor(() -> shows(results, "暂无相关数据"));

        click(search, R.id.back);
        // each search reloads the history: let the last reload answer before clearing it
        waitFor(() -> history.getChildCount() == server.store().findAll("ins_keywords", "member_id", "1").size());
        click(search, R.id.iv_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's positive button must clear both the shown chips and member 1's rows in the
        // store.
        waitFor(() -> history.getChildCount() == 0);
        assertTrue(server.store().findAll("ins_keywords", "member_id", "1").isEmpty());
    }

    // ---- compare ----

    @Test
    public void compareNeedsLoginAndShowsTheLastTwoSideBySide() {
        MainActivity main = main();
        RecyclerView list = orgTab(main).findViewById(R.id.recycler_view);
        // In distance order, row 0 is 美术馆1 and row 1 is 美术馆2.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        clickRow(list, 1, R.id.tv_duibi);
        started(LoginActivity.class);
        // A refused compare must store nothing at all, for any member.
        assertTrue(server.store().findAll("ins_compares", c -> true).isEmpty());

        login();
        clickRow(list, 1, R.id.tv_duibi);
        started(InsContrastActivity.class);
        clickRow(list, 0, R.id.tv_duibi);
        // Only the second compare intent is shown, because started already drained the first.
        InsContrastActivity compare = show(InsContrastActivity.class, started(InsContrastActivity.class));
        TextView latest = compare.findViewById(R.id.name1);
        // The screen loads asynchronously. The latest pick, 美术馆1, goes in the first column and the
        // earlier 美术馆2 in the second.
        waitFor(() -> "美术馆1".equals(latest.getText().toString()));
        assertEquals("美术馆2", ((TextView) compare.findViewById(R.id.name2)).getText().toString());
        // The 6 and the 12 come from class_room_count and teacher_nums in institution().
        assertEquals("6间教室", ((TextView) compare.findViewById(R.id.tv_jiaoshi)).getText().toString());
        assertEquals("12人教师团队", ((TextView) compare.findViewById(R.id.tuandui2)).getText().toString());
    }
}
