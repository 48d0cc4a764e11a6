/*
 * Tests the post detail screen that the feed's "all comments" link opens for result. The test
 * seeds twelve comments so the detail lists a first page of 10. It likes the post and sends a
 * comment through the detail's own views, then checks the counters and the new comment's store
 * row. Finally it feeds the detail's result back to the feed and checks that the feed row shows
 * the like.
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evlefen.activity.circleandforum.CommentDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A post's detail, opened from the feed's "all comments": its comments by pages, like and comment
 * through the screen's fixed ids, and the changed post handed back to the feed.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleDetailTest extends CircleTestBase {

    @Override
    protected String comments() {
        // Builds twelve comma-separated comments, ids 1 to 12, all on post 1 by member 2.
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            rows.append(i > 1 ? "," : "").append("{\"circle_comment_id\":\"").append(i).append("\",\"circle_id\":\"1\",")
                    .append("\"comment_member_id\":\"2\",\"comment_member_nick\":\"乐乐爸爸\",\"circle_comment_content\":\"第")
                    .append(i).append("条\",\"parent_id\":\"\",\"parent_member_id\":\"\",\"parent_member_nick\":\"\"}");
        }
        return rows.toString();
    }

    @Test
    public void detailShowsTheNewestCommentsTakesALikeAndACommentAndHandsThePostBack() {
        signIn();
        MainActivity main = openCircle();
        View post = row(main, 1);
        assertEquals("12", text(post, R.id.tv_pinglunnum));
        post.findViewById(R.id.tv_quanbu).performClick();
        // The intent is kept so that the detail's result can be delivered back to the feed at the
        // end.
        Intent open = shadowOf(main).peekNextStartedActivityForResult().intent;
        CommentDetailsActivity detail = next(main, CommentDetailsActivity.class);
        assertEquals("今天带孩子去公园", text(detail, R.id.content));
        RecyclerView comments = detail.findViewById(R.id.rc_pinglun);
        // Only the first page of 10 of the 12 comments is listed.
        waitFor(() -> comments.getAdapter().getItemCount() == 10);

        click(detail, R.id.iv_zan);
        waitFor(() -> "1".equals(text(detail, R.id.tv_zannum)));
        click(detail, R.id.iv_pinglun);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ciecle_input).getVisibility());
        ((EditText) detail.findViewById(R.id.ciecle_shuru)).setText("我们也去过");
        click(detail, R.id.ciecle_fasong);
        // The comment count goes from 12 to 13; the new comment joins the 10 listed rows, making
        // 11, and is stored with id 13.
        waitFor(() -> "13".equals(text(detail, R.id.tv_pinglunnum)));
        assertEquals(11, comments.getAdapter().getItemCount());
        assertEquals("13", server.store().find("post_comments", "circle_comment_content", "我们也去过")
                .get("circle_comment_id").getAsString());

        click(detail, R.id.iv_back);
        assertTrue(detail.isFinishing());
        // Hands the detail's result code and intent to the feed by hand, and the feed row then
        // shows the like taken on the detail.
        shadowOf(main).receiveResult(open, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertEquals("1", text(row(main, 1), R.id.tv_zannum));
    }
}
