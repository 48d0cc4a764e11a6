/*
 * Covers posting to the circle feed. A text post is sent by the submit screen itself, after which
 * the feed reloads with it; a refusal from the server keeps the screen open and leaves the feed
 * and the store unchanged. Photo and video posts finish the submit screen with a result that is
 * handed to MainActivity, which shows the post as a preview row. The upload is then done by
 * CircleSubmitService, run by hand through runUploadService; it stores the files and the post,
 * clears the preview flag and leads the feed to reload. The overridden data() adds one place, so
 * the submit screen has an address to offer.
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.evlefen.activity.TaskCamActivity;
import com.evlefen.activity.circleandforum.CircleSubmitActivity;
import com.evlefen.activity.circleandforum.PhotoPrewActivity;
import com.evlefen.fragment.CircleFragment;
import com.evlefen.utils.SPUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Posting from the circle tab: text at once; photos through the picker, shown first as a preview,
 * then uploaded and posted by CircleSubmitService; photos from the tab's own gallery popup, previewed
 * in PhotoPrewActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class CirclePostTest extends CircleTestBase {

    @Override
    protected String data() {
        // Inserts the places array after post_likes by string replacement, so it depends on the
        // base JSON containing that exact text.
        return super.data().replace("\"post_likes\":[]", "\"post_likes\":[],\"places\":[{\"uid\":\"1\",\"name\":\"阳光小区\","
                + "\"address\":\"大庆市龙凤区\",\"latitude\":46.5705,\"longitude\":125.14069}]");
    }

    private CircleSubmitActivity openSubmit(MainActivity main) {
        click(main, R.id.rel_fabu);
        return next(main, CircleSubmitActivity.class);
    }

    @Test
    public void textPostGoesOutAtOnceAndTheFeedReloadsWithIt() {
        signIn();
        MainActivity main = openCircle();
        CircleSubmitActivity submit = openSubmit(main);
        ((EditText) submit.findViewById(R.id.edit_text)).setText("今天学会了画画");
        click(submit, R.id.tv_submit);
        waitFor(submit::isFinishing);
        waitFor(() -> feed(main).getAdapter().getItemCount() == 3);
        assertEquals("今天学会了画画", text(row(main, 0), R.id.content));
        // A post without files is stored with circle_type text.
        assertEquals("text", server.store().find("posts", "circle_content", "今天学会了画画").get("circle_type").getAsString());
    }

    @Test
    public void refusedPostShowsTheServersMessageAndTheFeedStays() {
        signIn();
        // With every class membership removed, the server refuses the post and returns its
        // message.
        server.store().removeIf("class_children", r -> true);
        MainActivity main = openCircle();
        CircleSubmitActivity submit = openSubmit(main);
        ((EditText) submit.findViewById(R.id.edit_text)).setText("今天学会了画画");
        ShadowToast.reset();
        click(submit, R.id.tv_submit);
        waitForToast("您的孩子不在这个班级，不能发布童圈");
        // The screen stays open, the feed still shows the two seeded posts, and the store still
        // holds only those two.
        assertTrue(!submit.isFinishing());
        assertEquals(2, feed(main).getAdapter().getItemCount());
        assertEquals(2, server.store().findAll("posts", r -> true).size());
    }

    /** Adds two photos from the picker to a new post with the given words and submits it. */
    private void postPhotos(MainActivity main, String words) throws Exception {
        click(main, R.id.rel_fabu);
        // Peeking leaves the started intent in place for next() to open, while keeping the request
        // so the submit screen's result can be routed back to it.
        Intent open = shadowOf(main).peekNextStartedActivityForResult().intent;
        CircleSubmitActivity submit = next(main, CircleSubmitActivity.class);
        // the nearest place is offered as the post's address
        waitFor(() -> "阳光小区".equals(((TextView) submit.findViewById(R.id.tv_address)).getText().toString()));
        GridView grid = submit.findViewById(R.id.gridView);
        // Tapping the grid's first cell opens the popup, and its photo entry starts the picker.
        grid.performItemClick(null, 0, 0);
        popup().getContentView().findViewById(R.id.rel_photo).performClick();
        pick(submit, photo("a.jpg"), photo("b.jpg"));
        // Two photos plus the grid's extra cell make three items.
        assertEquals(3, grid.getAdapter().getCount());
        ((EditText) submit.findViewById(R.id.edit_text)).setText(words);
        click(submit, R.id.tv_submit);
        // A photo post closes the screen at once instead of waiting for its upload.
        assertTrue(submit.isFinishing());
        // The submit screen's result is handed to MainActivity by hand; this is what puts the
        // preview row into the feed.
        shadowOf(main).receiveResult(open, shadowOf(submit).getResultCode(), shadowOf(submit).getResultIntent());
    }

    private static void runUploadService() {
        // Takes the service intent the submit step started and runs a single startCommand with
        // flags 0 and start id 1.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(com.evlefen.CircleSubmitService.class, service).create().startCommand(0, 1);
    }

    @Test
    public void photosShowAsPreviewFirstThenUploadAndPost() throws Exception {
        signIn();
        MainActivity main = openCircle();
        postPhotos(main, "周末的手工作品");
        assertEquals(3, feed(main).getAdapter().getItemCount());
        assertEquals("周末的手工作品", text(row(main, 0), R.id.content));
        ShadowToast.reset();
        row(main, 0).findViewById(R.id.iv_zan).performClick();
        // While the preview is pending, a like is refused with a toast and not sent.
        assertEquals("童圈正在发布,不能进行操作", ShadowToast.getTextOfLatestToast());

        // The item count is three both before and after the upload, so an observer counts full
        // data changes to tell that the feed was reloaded.
        AtomicInteger reloads = new AtomicInteger();
        feed(main).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloads.incrementAndGet();
            }
        });
        runUploadService();
        waitFor(() -> server.store().find("posts", "circle_type", "image") != null);
        JsonObject post = server.store().find("posts", "circle_type", "image");
        assertEquals("周末的手工作品", post.get("circle_content").getAsString());
        // Both photos are stored as files and listed on the post, and the address is the place
        // that was offered.
        assertEquals(2, post.getAsJsonArray("circle_files").size());
        assertEquals("阳光小区", post.get("circle_address").getAsString());
        assertEquals(2, server.store().findAll("files", r -> true).size());
        // The preview flag is cleared once the upload has stored the post.
        waitFor(() -> !SPUtil.getHavePrews(main));
        // the feed reloads from the server: the post is there instead of the preview
        waitFor(() -> reloads.get() > 0);
        assertEquals(3, feed(main).getAdapter().getItemCount());
        assertEquals("周末的手工作品", text(row(main, 0), R.id.content));
        row(main, 0).findViewById(R.id.iv_zan).performClick();
        // After the reload the row is the stored post, so a like now reaches the server and the
        // count shows 1.
        waitFor(() -> "1".equals(text(row(main, 0), R.id.tv_zannum)));
    }

    @Test
    public void galleryOfTheTabsPopupPreviewsThePhotoThenPostsIt() throws Exception {
        signIn();
        MainActivity main = openCircle();
        // nothing in the app calls showPop() yet: the test opens the tab's own popup
        ((CircleFragment) main.getSupportFragmentManager().findFragmentByTag("circle")).showPop();
        popup().getContentView().findViewById(R.id.rel_xiangce).performClick();
        pick(main, photo("c.jpg"));
        PhotoPrewActivity preview = next(main, PhotoPrewActivity.class);
        // One picked photo plus the extra cell make two grid items.
        assertEquals(2, ((GridView) preview.findViewById(R.id.gridView)).getAdapter().getCount());
        ((EditText) preview.findViewById(R.id.edit_text)).setText("画的小房子");
        click(preview, R.id.tv_submit);
        assertTrue(preview.isFinishing());
        // As with the submit screen, the preview page only starts the service, so the upload is
        // run here.
        runUploadService();
        waitFor(() -> "画的小房子".equals(text(row(main, 0), R.id.content)));
        assertEquals(1, server.store().find("posts", "circle_content", "画的小房子").getAsJsonArray("circle_files").size());
    }

    @Test
    public void failedUploadKeepsThePreviewAndSaysSo() throws Exception {
        signIn();
        MainActivity main = openCircle();
        postPhotos(main, "周末的手工作品");
        // the picked photos are gone before they are uploaded
        for (File f : new File(main.getCacheDir(), "picture_selector").listFiles()) {
            f.delete();
        }
        ShadowToast.reset();
        runUploadService();
        waitForToast("童圈发送失败");
        // After the failure the preview flag is still set and the preview row stays, with no image
        // post on the server.
        assertTrue(SPUtil.getHavePrews(main));
        assertEquals("周末的手工作品", text(row(main, 0), R.id.content));
        assertEquals(null, server.store().find("posts", "circle_type", "image"));
    }

    @Test
    public void videoFromTheCameraIsUploadedAndPosted() throws Exception {
        signIn();
        // Granting these permissions up front lets the video entry go on to the camera screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = openCircle();
        click(main, R.id.rel_fabu);
        Intent open = shadowOf(main).peekNextStartedActivityForResult().intent;
        CircleSubmitActivity submit = next(main, CircleSubmitActivity.class);
        ((GridView) submit.findViewById(R.id.gridView)).performItemClick(null, 0, 0);
        popup().getContentView().findViewById(R.id.rel_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toCamera = shadowOf(submit).peekNextStartedActivityForResult().intent;
        TaskCamActivity camera = next(submit, TaskCamActivity.class);

        // the system camera records the video
        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Registering an activity for the capture action lets the camera screen find an app to
        // record with.
        ResolveInfo recorder = new ResolveInfo();
        recorder.activityInfo = new ActivityInfo();
        recorder.activityInfo.packageName = "com.example.camera";
        recorder.activityInfo.name = "Recorder";
        shadowOf(camera.getPackageManager()).addResolveInfoForIntent(capture, recorder);
        click(camera, R.id.tv_video);
        Intent recording = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, recording.getAction());
        File video = new File(camera.getFilesDir(), "clip.mp4");
        // Only the file's URI is passed back, as the data of a successful capture result.
        Files.write(video.toPath(), "a short clip".getBytes(StandardCharsets.UTF_8));
        shadowOf(camera).receiveResult(recording, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // A successful capture finishes the camera screen, and its result is forwarded to the
        // submit screen, which then shows the video's preview panel.
        assertTrue(camera.isFinishing());
        shadowOf(submit).receiveResult(toCamera, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertEquals(View.VISIBLE, submit.findViewById(R.id.rel_yulan).getVisibility());

        ((EditText) submit.findViewById(R.id.edit_text)).setText("第一次骑自行车");
        click(submit, R.id.tv_submit);
        shadowOf(main).receiveResult(open, shadowOf(submit).getResultCode(), shadowOf(submit).getResultIntent());
        // The preview row appears in the feed at once, before the upload has run.
        assertEquals("第一次骑自行车", text(row(main, 0), R.id.content));
        runUploadService();
        waitFor(() -> server.store().find("posts", "circle_type", "video") != null);
        JsonObject post = server.store().find("posts", "circle_type", "video");
        assertEquals("第一次骑自行车", post.get("circle_content").getAsString());
        assertEquals("video", post.getAsJsonArray("circle_files").get(0).getAsJsonObject().get("file_type").getAsString());
    }
}
