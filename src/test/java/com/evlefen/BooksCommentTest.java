/*
 * Drives the chapter comment screen end to end: it logs in, opens the first book's player, taps
 * its comment entry, then checks paging, posting, replying, deleting and how the input bar reacts
 * to the keyboard. The helpers read comments from the BaseQuickAdapter's data, which has no
 * header, but rows count the header, so comment() shifts every data position by one. send() fills
 * the input, clears old toasts and waits for the success toast. The steps must run in this order
 * because each starts from the list state the one before it left.
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlefen.activity.BookPlayActivity;
import com.evlefen.activity.BooksCommentListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * BooksCommentListActivity, opened from the player: a chapter's comments page by page, commenting,
 * replying and deleting one's own comment.
 */
@RunWith(RobolectricTestRunner.class)
public class BooksCommentTest extends BooksTestBase {

    /**
     * Counts the adapter's data items rather than RecyclerView rows, so the header row is left
     * out; the cast needs the list's adapter to be a BaseQuickAdapter.
     */
    private static int size(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The comment at the data position (the header is the list's first row). */
    private static View comment(RecyclerView list, int position) {
        return row(list, position + 1);
    }

    private static String content(RecyclerView list, int position) {
        return ((TextView) comment(list, position).findViewById(R.id.books_comment_content)).getText().toString();
    }

    /**
     * Used for both new comments and replies; which one is sent depends on the input's mode when
     * it is called.
     */
    private static void send(BooksCommentListActivity comments, String text) {
        ((EditText) comments.findViewById(R.id.ciecle_shuru)).setText(text);
        // Clearing toasts first keeps waitForToast from matching a toast left over from an earlier
        // step.
        ShadowToast.reset();
        click(comments, R.id.ciecle_fasong);
        waitForToast("评论成功");
    }

    @Test
    public void commentReplyDeleteAndPages() {
        audio();
        login();
        BookPlayActivity play = BooksPlayTest.play(BooksDetailTest.firstBook(), 0);
        click(play, R.id.bookplay_commentlist);
        BooksCommentListActivity comments = next(play, BooksCommentListActivity.class);
        RecyclerView list = comments.findViewById(R.id.layout_recyclerview);
        // The first page holds ten comments; the pull that follows loads the next page, and
        // reaching 12 means that page added two.
        waitFor(() -> size(list) == 10);
        assertEquals("小熊过河 第1集", ((TextView) row(list, 0).findViewById(R.id.item_commenttop_title)).getText().toString());
        pull(comments.findViewById(R.id.layout_refresh), false);
        waitFor(() -> size(list) == 12);

        // after a comment, a reply or a delete the list shows from page 1
        row(list, 0).findViewById(R.id.item_commenttop_faburl).performClick();
        // The header's post link puts the input into plain comment mode, not reply mode.
        send(comments, "真好听");
        // The count drops back to ten because the list reloads from page 1, with the new comment
        // as its first item.
        waitFor(() -> size(list) == 10 && "真好听".equals(content(list, 0)));
        assertEquals("小明妈妈", ((TextView) comment(list, 0).findViewById(R.id.books_comment_name)).getText().toString());

        // a reply to 小红爸爸's comment shows under it
        comment(list, 2).findViewById(R.id.books_comment_rl).performClick();
        // Tapping a comment switches the input to reply mode, and the hint names the author being
        // answered.
        assertEquals("回复 小红爸爸", ((EditText) comments.findViewById(R.id.ciecle_shuru)).getHint().toString());
        send(comments, "谢谢分享");
        waitFor(() -> comment(list, 2).findViewById(R.id.books_comment_recyclerview).getVisibility() == View.VISIBLE);
        assertEquals("小明妈妈 : 谢谢分享", ((TextView) row(comment(list, 2).findViewById(R.id.books_comment_recyclerview), 0)
                .findViewById(R.id.commentTv)).getText().toString());
        // The reply sits in the comment's inner list, so the outer data still holds one page of
        // ten.
        assertEquals(10, size(list));

        // the member's own comment can be deleted
        comment(list, 0).performLongClick();
        // The long press opens a confirm dialog; toasts are cleared before its positive button
        // performs the delete.
        ShadowToast.reset();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("删除成功");
        // With the deleted comment gone, the comment that led the list before it is first again.
        waitFor(() -> "第12条评论".equals(content(list, 0)));
        assertEquals(10, size(list));
        // Checking the server's store shows the row was removed there, not only hidden from the
        // list.
        assertNull(server.store().find("book_comments", "comment_content", "真好听"));

        // The delete reset the list to page 1, so one more pull is needed to reach 12 again.
        pull(comments.findViewById(R.id.layout_refresh), false);
        waitFor(() -> size(list) == 12);

        // the soft keyboard opening (the list's bottom rises by half the screen) shows the shade,
        // its closing hides the input bar again
        row(list, 0).findViewById(R.id.item_commenttop_faburl).performClick();
        View refresh = comments.findViewById(R.id.layout_refresh);
        // The refresh view is laid out at full screen height and then at half height, so its
        // bottom edge rises by half the screen, the shift that counts as the keyboard opening.
        int height = comments.getWindowManager().getDefaultDisplay().getHeight();
        refresh.layout(0, 0, refresh.getWidth(), height);
        refresh.layout(0, 0, refresh.getWidth(), height / 2);
        assertEquals(View.VISIBLE, comments.findViewById(R.id.bookcommner_vv).getVisibility());
        // Going back to full height counts as the keyboard closing, which hides both the shade and
        // the input bar.
        refresh.layout(0, 0, refresh.getWidth(), height);
        assertEquals(View.GONE, comments.findViewById(R.id.ciecle_input).getVisibility());
        assertEquals(View.GONE, comments.findViewById(R.id.bookcommner_vv).getVisibility());
    }
}
