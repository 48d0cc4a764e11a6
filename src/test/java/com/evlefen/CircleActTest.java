/*
 * Tests that act on posts in the circle feed: liking, collecting, commenting, replying, deleting
 * one's own comment and deleting one's own post. After each action the test waits for the row's
 * counters or comment labels to change. It then checks the matching rows in the server store, so
 * both the request and the view update are covered. Comments are typed through the popup input,
 * and the delete actions are confirmed through the latest alert dialog.
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Acting on a post in the feed: like, collect, comment, reply, delete a comment and delete one's own
 * post; what the rows show follows the server's answers.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleActTest extends CircleTestBase {

    /**
     * Seeds one top-level comment on post 1, written by member 2, with all the parent fields
     * empty.
     */
    @Override
    protected String comments() {
        return "{\"circle_comment_id\":\"1\",\"circle_id\":\"1\",\"comment_member_id\":\"2\",\"comment_member_nick\":\"乐乐爸爸\","
                + "\"circle_comment_content\":\"欢迎大家一起来\",\"parent_id\":\"\",\"parent_member_id\":\"\",\"parent_member_nick\":\"\"}";
    }

    @Test
    public void likeAndCollectToggleOnTheServerAndTheCountsFollow() {
        signIn();
        MainActivity main = openCircle();
        // The first tap adds a like row for member 1 and the second removes it, and the counter
        // follows each answer.
        row(main, 1).findViewById(R.id.iv_zan).performClick();
        waitFor(() -> "1".equals(text(row(main, 1), R.id.tv_zannum)));
        assertEquals(1, server.store().findAll("post_likes", "member_id", "1").size());
        row(main, 1).findViewById(R.id.iv_zan).performClick();
        waitFor(() -> "0".equals(text(row(main, 1), R.id.tv_zannum)));
        assertEquals(0, server.store().findAll("post_likes", "member_id", "1").size());

        row(main, 1).findViewById(R.id.iv_shoucang).performClick();
        waitFor(() -> "1".equals(text(row(main, 1), R.id.tv_shoucangnum)));
        assertEquals("1", server.store().find("collections", "member_id", "1").get("circle_id").getAsString());
        row(main, 1).findViewById(R.id.iv_shoucang).performClick();
        waitFor(() -> "0".equals(text(row(main, 1), R.id.tv_shoucangnum)));
        // After the second collect tap, no collection row of any kind remains.
        assertTrue(server.store().findAll("collections", r -> true).isEmpty());
    }

    @Test
    public void commentReplyDeleteTheCommentAndDeleteTheOwnPost() {
        signIn();
        MainActivity main = openCircle();
        // A top-level comment is labelled as the nick, a full-width colon, and then the content.
        assertEquals("乐乐爸爸：欢迎大家一起来", comment(row(main, 1), 0).getText().toString());

        row(main, 1).findViewById(R.id.iv_pinglun).performClick();
        send("孩子们玩得真开心");
        waitFor(() -> "2".equals(text(row(main, 1), R.id.tv_pinglunnum)));
        assertEquals("小明妈妈：孩子们玩得真开心", comment(row(main, 1), 1).getText().toString());

        // a tap on someone else's comment answers it
        tapComment(row(main, 1), 0);
        send("谢谢邀请");
        waitFor(() -> "3".equals(text(row(main, 1), R.id.tv_pinglunnum)));
        assertEquals("小明妈妈回复乐乐爸爸：谢谢邀请", comment(row(main, 1), 2).getText().toString());
        assertEquals("乐乐爸爸", server.store().find("post_comments", "circle_comment_content", "谢谢邀请")
                .get("parent_member_nick").getAsString());

        // a tap on one's own comment offers to delete it
        ShadowToast.reset();
        // Comment 1 is the one member 1 wrote above. Deleting it brings the count from 3 back to 2
        // and removes its row from the store.
        tapComment(row(main, 1), 1);
        confirm();
        waitForToast("删除成功");
        waitFor(() -> "2".equals(text(row(main, 1), R.id.tv_pinglunnum)));
        assertEquals(null, server.store().find("post_comments", "circle_comment_content", "孩子们玩得真开心"));

        // only one's own post shows the delete button
        assertEquals(View.GONE, row(main, 1).findViewById(R.id.time).getVisibility());
        ShadowToast.reset();
        // Row 0 is member 1's own post (`circle_id` 2), and deleting it leaves the feed with one
        // row.
        row(main, 0).findViewById(R.id.time).performClick();
        confirm();
        waitForToast("删除成功");
        waitFor(() -> feed(main).getAdapter().getItemCount() == 1);
        assertEquals(null, server.store().find("posts", "circle_id", "2"));
    }

    /**
     * Reads the comment label at a position of the row's nested comment list through its layout
     * manager, so the position must already be laid out.
     */
    private static TextView comment(View row, int index) {
        android.support.v7.widget.RecyclerView list = row.findViewById(R.id.rc_pinglun);
        return list.getLayoutManager().findViewByPosition(index).findViewById(R.id.common_name);
    }

    /**
     * Calls the first `ClickableSpan` of the label directly, rather than sending a touch at its
     * position, and then idles so the popup or dialog it opens is shown.
     */
    private static void tapComment(View row, int index) {
        TextView text = comment(row, index);
        ClickableSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        spans[0].onClick(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the comment input that opened at the bottom and sends it. */
    private static void send(String words) {
        // The input popup must already be showing, opened by the comment button or by a comment
        // tap.
        PopupWindow input = popup();
        assertTrue(input.isShowing());
        ((EditText) input.getContentView().findViewById(R.id.et_input)).setText(words);
        input.getContentView().findViewById(R.id.tv_send).performClick();
    }

    /**
     * Clicks the positive button of the most recent alert dialog.
     */
    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }
}
