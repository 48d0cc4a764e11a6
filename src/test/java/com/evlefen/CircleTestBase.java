/*
 * Builds the shared data and helpers for the circle tests. data() extends the parent's JSON by
 * text replacement, adding a second parent, institution 5, the tiles, and the posts and comments
 * that subclasses may extend through posts() and comments(). signIn stores a member in SPUtil
 * before any screen is built, and openCircle starts the main screen and waits for its feed. row,
 * pick and popup reach into screens so tests can tap what a user would.
 */
package com.evlefen;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evlefen.utils.SPUtil;
import com.luck.picture.lib.PictureSelectorActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * The circle tab's data: two parents of the same kindergarten, their posts, comments and the feed's
 * entry tiles; and a signed-in parent whose child is in that class.
 */
public abstract class CircleTestBase extends AppTestBase {

    @Override
    protected String data() {
        // Member 2 is spliced in as the first element of the members array. The new tables,
        // including empty likes and collections that tests count from zero, go right after the
        // empty versions array. If either exact text were missing from super.data(), replace would
        // change nothing and the tables would be absent.
        return super.data().replace("\"members\":[", "\"members\":[{\"member_id\":\"2\",\"member_mobile\":\"13900139000\","
                + "\"member_pass\":\"123456\",\"member_nick\":\"乐乐爸爸\",\"member_type\":\"2\",\"member_head\":\"\"},")
                .replace("\"versions\":[]", "\"versions\":[],"
                + "\"institutions\":[{\"institution_id\":\"5\",\"institution_name\":\"阳光幼儿园\",\"institution_img\":\"\","
                + "\"institution_info\":\"快乐成长每一天\",\"institution_address\":\"人民路8号\",\"score\":\"4.8\","
                + "\"institution_mark\":\"环境好,老师专业\",\"institution_build_size\":\"300\",\"class_room_count\":\"6\"}],"
                + TILES + ","
                + "\"posts\":[" + posts() + "],"
                + "\"post_comments\":[" + comments() + "],\"post_likes\":[],\"collections\":[]");
    }

    protected String posts() {
        // Two text posts by different members of institution 5. Subclasses append more after a
        // comma, so the returned text must not end in one.
        return "{\"circle_id\":\"1\",\"member_id\":\"2\",\"member_nick\":\"乐乐爸爸\",\"member_head\":\"\",\"institution_id\":\"5\","
                + "\"circle_type\":\"text\",\"circle_content\":\"今天带孩子去公园\",\"circle_address\":\"人民公园\",\"circle_files\":[],"
                + "\"create_time\":\"2026-05-01 10:00:00\"},"
                + "{\"circle_id\":\"2\",\"member_id\":\"1\",\"member_nick\":\"小明妈妈\",\"member_head\":\"\",\"institution_id\":\"5\","
                + "\"circle_type\":\"text\",\"circle_content\":\"小明会背古诗了\",\"circle_address\":\"\",\"circle_files\":[],"
                + "\"create_time\":\"2026-05-02 10:00:00\"}";
    }

    protected String comments() {
        // Empty by default, which leaves post_comments an empty array.
        return "";
    }

    /** A parent who is signed in, with a child in the class of institution 5. */
    protected static void signIn() {
        // Writes through Myapp.sContext, so it must run before openCircle for the screens to see a
        // signed-in member.
        SPUtil.put(Myapp.sContext, SPUtil.MEMBER_ID, "1");
        SPUtil.put(Myapp.sContext, SPUtil.MEMBER_NICK, "小明妈妈");
        SPUtil.put(Myapp.sContext, SPUtil.MEMBER_TYPE, "2");
        SPUtil.put(Myapp.sContext, SPUtil.CHILD_ID, "7");
        SPUtil.put(Myapp.sContext, SPUtil.CHILD_NAME, "小明");
        SPUtil.put(Myapp.sContext, SPUtil.CLASS_ID, "3");
        SPUtil.put(Myapp.sContext, SPUtil.GRADE_ID, "2");
        SPUtil.put(Myapp.sContext, SPUtil.INSTITUTION_ID, "5");
        SPUtil.put(Myapp.sContext, SPUtil.INSTITUTION_NAME, "阳光幼儿园");
        SPUtil.put(Myapp.sContext, SPUtil.CLASS_NAME, "向日葵班");
    }

    /** The app's start with the circle tab, its first tab; location is allowed. */
    protected MainActivity openCircle() {
        // Location permissions are granted before the activity is built, because the tab asks for
        // the place while it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE);
        // setup() takes the activity through create, start, resume and visible, so the circle tab
        // is already showing.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = feed(main);
        // Callers get a feed that has loaded at least one row.
        waitFor(() -> feed.getAdapter().getItemCount() > 0);
        return main;
    }

    protected static RecyclerView feed(MainActivity main) {
        return main.findViewById(R.id.recycler_view);
    }

    /** The feed's row at position, laid out. */
    protected static View row(MainActivity main, int position) {
        RecyclerView feed = feed(main);
        // The height is left unspecified so the list measures its full content and lays out every
        // row, not only those that fit one screen. findViewByPosition can then find any position.
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        feed.layout(0, 0, 1080, feed.getMeasuredHeight());
        // Returns null when position is past the last row.
        return feed.getLayoutManager().findViewByPosition(position);
    }

    /** The input or choice that opened last as a popup. */
    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A small JPEG photo in the test's files. */
    protected static File photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        // The top-left pixel is set from the name's hash, so files with different names have
        // different contents.
        image.setRGB(0, 0, name.hashCode()); // photos of other names differ
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /**
     * Picks the files in the picture selector that the caller opened last, and hands what it returns
     * back to the caller.
     */
    protected static void pick(Activity caller, File... files) {
        // Takes, and so consumes, the picker request the caller started.
        Intent open = shadowOf(caller).getNextStartedActivityForResult().intent;
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, open).setup().get();
        // The picker in turn asks the system for content, and that request is answered below as if
        // photos had been chosen.
        Intent chooser = shadowOf(picker).getNextStartedActivityForResult().intent;
        // At least one file is needed; with none, files[0] throws.
        ClipData clip = ClipData.newRawUri(null, Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, picked);
        // The picker handles the result and then finishes, and that is awaited before its result
        // is read.
        waitFor(picker::isFinishing);
        // The picker's result is handed to the caller together with the caller's original intent,
        // so the caller receives it as the answer to its own request.
        shadowOf(caller).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    protected static String text(View parent, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if no
        // view has that id.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
