/*
 * Drives the share icon on feed rows and on a post's comment detail screen. Book and sound shares
 * open the in-app share screen and store a new post that carries the original's params. Text and
 * image shares open a prefilled text or photo submit screen and store a copy of the post. Two
 * extra posts, a book card and a post with two photos, bring the feed to four, ordered newest
 * first: the image post, the book card, then the two base posts.
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.evlefen.activity.LoginActivity;
import com.evlefen.activity.circleandforum.CircleTextSubmitActivity;
import com.evlefen.activity.circleandforum.CommentDetailsActivity;
import com.evlefen.activity.circleandforum.PhotoPrewShareActivity;
import com.evlefen.activity.circleandforum.ShareChildCircle;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/**
 * Sharing from the feed: a shared book card into the circle again, a post's text and its photos as
 * new posts; a sound post from its detail; a refusal and the login gate.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleShareTest extends CircleTestBase {

    @Override
    protected String posts() {
        // Post 4 is the newest, so the rows run: 0 the image post, 1 the book card, 2 and 3 the
        // base text posts.
        return super.posts() + ","
                + "{\"circle_id\":\"3\",\"member_id\":\"2\",\"member_nick\":\"乐乐爸爸\",\"member_head\":\"\",\"institution_id\":\"5\","
                + "\"circle_type\":\"book\",\"circle_content\":\"睡前故事\",\"circle_files\":[],\"create_time\":\"2026-05-03 10:00:00\","
                + "\"params\":{\"books_voice_id\":12,\"books_img\":\"\",\"books_title\":\"小熊过河\",\"books_desc\":\"勇敢的小熊\"}},"
                + "{\"circle_id\":\"4\",\"member_id\":\"2\",\"member_nick\":\"乐乐爸爸\",\"member_head\":\"\",\"institution_id\":\"5\","
                + "\"circle_type\":\"image\",\"circle_content\":\"运动会\",\"create_time\":\"2026-05-04 10:00:00\","
                + "\"circle_files\":[{\"file_path\":\"http://oss.files.example/p1\",\"file_type\":\"image\"},"
                + "{\"file_path\":\"http://oss.files.example/p2\",\"file_type\":\"image\"}]}";
    }

    @Test
    public void sharedBookCardIsSharedIntoTheCircleAgain() {
        signIn();
        MainActivity main = openCircle();
        assertEquals("小熊过河", text(row(main, 1), R.id.tv_sound_name));
        row(main, 1).findViewById(R.id.iv_circleshare).performClick();
        ShareChildCircle share = next(main, ShareChildCircle.class);
        // The share screen labels the source with the book title and "分享听书".
        assertEquals("小熊过河|分享听书", text(share, R.id.tv_from));
        ((EditText) share.findViewById(R.id.edit_text)).setText("推荐给大家");
        ShadowToast.reset();
        click(share, R.id.tv_submit);
        waitForToast("分享成功");
        assertTrue(share.isFinishing());
        // The feed grows from four to five once the share is stored, and the new post goes on top
        // showing the shared book's title.
        waitFor(() -> feed(main).getAdapter().getItemCount() == 5);
        assertEquals("推荐给大家", text(row(main, 0), R.id.content));
        assertEquals("小熊过河", text(row(main, 0), R.id.tv_sound_name));
        // The new post keeps books_voice_id 12 from the shared card.
        assertEquals("12", server.store().find("posts", "circle_content", "推荐给大家")
                .getAsJsonObject("params").get("books_voice_id").getAsString());
    }

    @Test
    public void aSoundPostIsSharedAsASoundFromItsDetail() {
        // Post 5 is newer than all the others, so it appears as row 0.
        server.store().insert("posts", null, JsonParser.parseString("{\"circle_id\":\"5\",\"member_id\":\"2\","
                + "\"member_nick\":\"乐乐爸爸\",\"member_head\":\"\",\"institution_id\":\"5\",\"circle_type\":\"sound\","
                + "\"circle_content\":\"好听\",\"circle_files\":[],\"create_time\":\"2026-05-05 10:00:00\",\"params\":{"
                + "\"books_voice_chapter_id\":101,\"books_voice_id\":12,\"chapter_title\":\"小熊过河 第1集\",\"chapter_img\":\"\","
                + "\"chapter_url\":\"http://static.example/audio/101.mp3\",\"chapter_desc\":\"过河\"}}").getAsJsonObject());
        // "view all" shows from four comments on
        for (int i = 1; i <= 4; i++) {
            server.store().insert("post_comments", "circle_comment_id", Store.row("circle_id", "5", "comment_member_id", "2",
                    "comment_member_nick", "乐乐爸爸", "circle_comment_content", "好", "parent_id", "", "parent_member_id", "",
                    "parent_member_nick", ""));
        }
        signIn();
        MainActivity main = openCircle();
        row(main, 0).findViewById(R.id.tv_quanbu).performClick();
        CommentDetailsActivity detail = next(main, CommentDetailsActivity.class);
        // The detail screen has its own share icon, which shares the sound post.
        click(detail, R.id.iv_circleshare);
        ShareChildCircle share = next(detail, ShareChildCircle.class);
        ((EditText) share.findViewById(R.id.edit_text)).setText("一起听");
        ShadowToast.reset();
        click(share, R.id.tv_submit);
        waitForToast("分享成功");
        JsonObject shared = server.store().find("posts", "circle_content", "一起听");
        // The share keeps the type sound and copies both the chapter id and the book id from the
        // original params.
        assertEquals("sound", shared.get("circle_type").getAsString());
        assertEquals("101", shared.getAsJsonObject("params").get("books_voice_chapter_id").getAsString());
        assertEquals("12", shared.getAsJsonObject("params").get("books_voice_id").getAsString());
    }

    @Test
    public void textAndPhotosOfAPostArePostedAgain() {
        signIn();
        MainActivity main = openCircle();
        // Row 2 is the newer base text post, and its share icon opens the text submit screen
        // already filled with its words.
        row(main, 2).findViewById(R.id.iv_circleshare).performClick();
        CircleTextSubmitActivity text = next(main, CircleTextSubmitActivity.class);
        assertEquals("小明会背古诗了", ((EditText) text.findViewById(R.id.edit_text)).getText().toString());
        click(text, R.id.tv_submit);
        // The copy is stored as a new post, so the feed grows to five and the server holds two
        // posts with those words.
        waitFor(() -> feed(main).getAdapter().getItemCount() == 5);
        assertEquals(2, server.store().findAll("posts", "circle_content", "小明会背古诗了").size());

        // The copy now sits at row 0, which pushes the image post from row 0 down to row 1.
        row(main, 1).findViewById(R.id.iv_circleshare).performClick();
        PhotoPrewShareActivity photos = next(main, PhotoPrewShareActivity.class);
        // Two cells, one for each photo of the shared post.
        assertEquals(2, ((android.widget.GridView) photos.findViewById(R.id.gridView)).getAdapter().getCount());
        click(photos, R.id.tv_submit);
        waitFor(() -> feed(main).getAdapter().getItemCount() == 6);
        // Index 1 of the matches is taken as the copy, and it keeps the original's file paths in
        // their order.
        JsonObject again = server.store().findAll("posts", "circle_content", "运动会").get(1);
        assertEquals("http://oss.files.example/p2", again.getAsJsonArray("circle_files").get(1).getAsJsonObject()
                .get("file_path").getAsString());
    }

    @Test
    public void refusedShareShowsTheServersMessageAndAddsNothing() {
        signIn();
        // With no class_children rows the server refuses the share.
        server.store().removeIf("class_children", r -> true);
        MainActivity main = openCircle();
        // Row 3 is the older base text post.
        row(main, 3).findViewById(R.id.iv_circleshare).performClick();
        CircleTextSubmitActivity text = next(main, CircleTextSubmitActivity.class);
        ShadowToast.reset();
        click(text, R.id.tv_submit);
        waitFor(() -> "您的孩子不在这个班级，不能发布童圈".equals(ShadowToast.getTextOfLatestToast()));
        // Four posts in the feed and four on the server, so nothing was added.
        assertEquals(4, feed(main).getAdapter().getItemCount());
        assertEquals(4, server.store().findAll("posts", r -> true).size());
    }

    @Test
    public void guestIsSentToLogInToShare() {
        MainActivity main = openCircle();
        // Without signIn, the share icon on the top row leads to the login screen.
        row(main, 0).findViewById(R.id.iv_circleshare).performClick();
        next(main, LoginActivity.class);
    }
}
