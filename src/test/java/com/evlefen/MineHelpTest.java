/*
 * Exercises the help list reached from the drawer and the feedback form behind it, against the
 * test server store. help() logs in, clicks the drawer's help entry and returns the list screen.
 * The answer test opens one item and inspects the HTML handed to the WebView. The feedback test
 * steps through the form's checks in order before a submit that succeeds. commit() clears earlier
 * toasts so each submit returns its own message.
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.Spinner;

import com.evlefen.mine.activity.HelpDetailActivity;
import com.evlefen.mine.activity.HelpListActivity;
import com.evlefen.mine.activity.SendFankuiActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * Help from the drawer: the questions, an answer (HTML, images fitted), and feedback with a type,
 * text and a video uploaded first.
 */
@RunWith(RobolectricTestRunner.class)
public class MineHelpTest extends MineTestBase {

    private HelpListActivity help() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_help);
        return next(main, HelpListActivity.class);
    }

    @Test
    public void questionsAndAnAnswerWithFittedImages() {
        HelpListActivity help = help();
        // The list shows each question's answer text as well as its title.
        waitForText(help, "在“我的”里点“添加宝宝”。");
        View question = waitForText(help, "如何添加宝宝？");
        // The row with id ll_item is clicked rather than the title text itself.
        while (question.getId() != R.id.ll_item) {
            question = (View) question.getParent();
        }
        question.performClick();
        HelpDetailActivity detail = next(help, HelpDetailActivity.class);
        waitForText(detail, "如何添加宝宝？");
        assertEquals("2026-01-05", text(detail, R.id.time));
        // Robolectric's WebView shadow keeps the data of the last loadDataWithBaseURL call, so the
        // page's HTML can be searched. The style string checks that images are scaled down to the
        // view's width.
        String html = shadowOf((WebView) detail.findViewById(R.id.web_content)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("style=\"max-width:100%;height:auto\""));
        assertTrue(html, html.contains("在“我的”里点“添加宝宝”。"));
    }

    private static String commit(SendFankuiActivity feedback) {
        ShadowToast.reset();
        click(feedback, R.id.btn_commit);
        return waitForToast();
    }

    @Test
    public void feedbackNeedsTextAndAFileThenUploadsTheVideo() throws Exception {
        HelpListActivity help = help();
        click(help, R.id.right_text);
        SendFankuiActivity feedback = next(help, SendFankuiActivity.class);
        Spinner type = feedback.findViewById(R.id.spinner);
        // The type spinner fills asynchronously with two entries. Position 1 is later saved as
        // feedback_type "2".
        waitFor(() -> type.getAdapter() != null && type.getAdapter().getCount() == 2);
        type.setSelection(1);

        // The checks run in a fixed order: the text first, then at least one file.
        assertEquals("请描述您要反馈的问题", commit(feedback));
        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("视频播放卡顿");
        assertEquals("请添加反馈照片", commit(feedback));

        GridView files = feedback.findViewById(R.id.gridView);
        // Grid item 0 opens a popup for choosing media. rel_video takes the video branch, and
        // pick() then hands back the file.
        files.performItemClick(files.getChildAt(0), 0, 0);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.rel_video).performClick();
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        // The content "a short clip" is 12 bytes, which is the file_size the server records.
        Files.write(video.toPath(), "a short clip".getBytes());
        pick(feedback, video);

        // This submit uploads the video first and then saves the feedback, after which the screen
        // finishes.
        click(feedback, R.id.btn_commit);
        waitForToast("您的反馈已提交");
        assertTrue(feedback.isFinishing());
        JsonObject saved = server.store().find("feedbacks", "member_id", "1");
        assertEquals("视频播放卡顿", saved.get("feedback_content").getAsString());
        assertEquals("2", saved.get("feedback_type").getAsString());
        JsonObject file = saved.getAsJsonArray("feedback_file").get(0).getAsJsonObject();
        assertEquals("mp4", file.get("file_type").getAsString());
        assertEquals("12", file.get("file_size").getAsString());
    }
}
