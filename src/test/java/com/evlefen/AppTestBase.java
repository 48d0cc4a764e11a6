/*
 * Each Robolectric test gets a fresh local HTTP server seeded from data(). The app finds the
 * server through the HttpUtils.SERVER system property. After each test the server is stopped and
 * the process-wide EventBus and LocalBroadcastManager singletons are reset. Subclasses drive
 * screens with click, tapTile and next, and poll for asynchronous results with waitFor, which
 * pumps the main looper because answers arrive from a background thread. member reads the server's
 * store so a test can check what the app wrote there.
 */
package com.evlefen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlefen.utils.HttpUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import butterknife.internal.DebouncingOnClickListener;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * Starts the stand-in server on this machine with the test's data and points HttpUtils at it.
 */
public abstract class AppTestBase {

    /**
     * Created anew in every startServer and stopped in stopServer, so one test's writes never
     * reach the next.
     */
    protected StandInServer server;

    /** The data the server starts with; tests may override. */
    protected String data() {
        // The JSON must parse as an object because startServer calls getAsJsonObject on it.
        // Subclasses that add tables by replacing text in this string depend on its exact wording.
        return "{\"members\":[{\"member_id\":\"1\",\"member_mobile\":\"13800138000\",\"member_pass\":\"123456\","
                + "\"member_nick\":\"小明妈妈\",\"member_type\":\"2\",\"member_head\":\"\",\"vip_end\":\"\"}],"
                + "\"children\":[{\"member_id\":\"1\",\"child_id\":7,\"child_name\":\"小明\",\"parent_role_name\":\"妈妈\"}],"
                + "\"classes\":[{\"class_id\":3,\"grade_id\":2,\"grade_name\":\"中班\",\"class_name\":\"向日葵班\","
                + "\"class_codename\":\"XRK\",\"institution_id\":5,\"institution_name\":\"阳光幼儿园\",\"circle_time\":0}],"
                + "\"class_children\":[{\"child_id\":7,\"class_id\":3,\"join_time\":\"2026-09-01\"}],"
                + "\"versions\":[],\"codes\":[]}";
    }

    /** The circle tab's entry tiles as the server keeps them (circle/getCircleOperationList). */
    protected static final String TILES = "\"circle_operations\":["
            + "{\"dict_key\":\"NearDynamic\",\"dict_value\":\"附近动态\",\"file_path\":\"\",\"sort\":1},"
            + "{\"dict_key\":\"VideoList\",\"dict_value\":\"班级监控\",\"file_path\":\"\",\"sort\":2},"
            + "{\"dict_key\":\"Book\",\"dict_value\":\"听书\",\"file_path\":\"\",\"sort\":3},"
            + "{\"dict_key\":\"TookForum\",\"dict_value\":\"论坛\",\"file_path\":\"\",\"sort\":4},"
            + "{\"dict_key\":\"DailyTasks\",\"dict_value\":\"每日任务\",\"file_path\":\"\",\"sort\":5}]";

    @Before
    public void startServer() throws Exception {
        // butterknife drops a second click until the main looper runs; a test may end before that
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        // setBoolean with a null target works because the field is static, so it applies to every
        // listener at once. Setting it before each test keeps a click still pending from the
        // previous test from swallowing this test's first click.
        clicks.setBoolean(null, true);
        // The server must be listening and its URL published before a test builds any screen that
        // sends requests, so this runs in @Before.
        server = StandInServer.start(JsonParser.parseString(data()).getAsJsonObject());
        System.setProperty(HttpUtils.SERVER, server.url());
    }

    @After
    public void stopServer() throws Exception {
        // Undoes startServer in reverse order: the property goes first, then the server.
        System.clearProperty(HttpUtils.SERVER);
        server.stop();
        // the event bus and the local broadcasts are process-wide singletons: a test's screens must
        // not hear the next test's events
        resetStatic(EventBus.class, "defaultInstance");
        resetStatic(LocalBroadcastManager.class, "mInstance");
    }

    /**
     * Nulls a static field by reflection so that the library builds a new instance on its next
     * use. A renamed field fails here with NoSuchFieldException.
     */
    private static void resetStatic(Class<?> cls, String field) throws Exception {
        Field f = cls.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * Runs the main looper until the condition holds (answers come from a background thread). A
     * condition that throws (a row not laid out yet) doesn't hold yet.
     */
    protected static void waitFor(BooleanSupplier condition) {
        // Ten-second wall-clock limit. The condition is checked before the first idle, so one that
        // already holds returns at once.
        long end = System.currentTimeMillis() + 10000;
        while (!holds(condition)) {
            // Fails the test with a message instead of looping forever when the answer never
            // comes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs whatever the background thread posted to the main looper, then sleeps 20 ms to
            // let that thread progress; about 500 passes fit in the limit.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Turns an interrupt into a test failure instead of ignoring it.
                throw new AssertionError(e);
            }
        }
    }

    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (RuntimeException notYet) {
            // Only unchecked exceptions count as "not yet", such as a NullPointerException or
            // ClassCastException from a view not yet inflated. An AssertionError is an Error and
            // still propagates.
            return false;
        }
    }

    /** Waits until a toast shows, and returns its text. */
    protected static String waitForToast() {
        // Any toast at all satisfies this, including one left from an earlier step, so callers
        // reset ShadowToast before the action they check.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until this toast shows (MainActivity's update check may toast before or after it). */
    protected static void waitForToast(String text) {
        // showedToast searches every toast since the last reset, not only the latest, so this
        // text's order among other toasts doesn't matter.
        waitFor(() -> ShadowToast.showedToast(text));
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // Idles once so work the click posted runs before the caller inspects the screen; network
        // answers still need waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the circle tab's entry tile of this name once the server's tiles show; what the tab
     * started before (its location question) is left aside.
     */
    protected static void tapTile(MainActivity main, String name) {
        // A one-element array, because the lambda may only capture effectively final locals but
        // must hand the found tile out.
        View[] tile = new View[1];
        waitFor(() -> {
            ViewGroup tiles = main.findViewById(R.id.flowLayout);
            for (int i = 0; i < tiles.getChildCount(); i++) {
                // Every child is expected to hold an orgtype_tv TextView. Until the tiles are laid
                // out this throws, which waitFor treats as not yet. With two tiles of the same
                // name, the last one wins.
                if (name.equals(((TextView) tiles.getChildAt(i).findViewById(R.id.orgtype_tv)).getText().toString())) {
                    tile[0] = tiles.getChildAt(i);
                }
            }
            return tile[0] != null;
        });
        // Drains every start queued so far, so that after the tap next() sees the tile's own
        // screen as the next start.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // not the tile's screen
        }
        tile[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity that the given one started last, started in turn. */
    protected static <T extends Activity> T next(Activity activity, Class<T> cls) {
        // getNextStartedActivity removes the intent it returns, so successive calls walk through
        // the starts in order. The asserts name the wrong component when a different screen
        // started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertTrue("started " + intent.getComponent(), cls.getName().equals(intent.getComponent().getClassName()));
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out and its first requests sent.
        return controller.setup().get();
    }

    protected JsonObject member(String mobile) {
        // Reads the server's current row, so it reflects what the app changed during the test.
        return server.store().find("members", "member_mobile", mobile);
    }
}
