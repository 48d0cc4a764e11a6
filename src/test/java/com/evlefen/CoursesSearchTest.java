/*
 * Exercises the course search screen of a signed-in member and checks both the screen and the
 * server's store, using the base class's helpers to wait, click and follow the screens it starts.
 * One test reads the history and hot-word tags, searches a new word, waits for the course list
 * that opens and checks that one keyword row was stored for member 1. The other clears the history
 * through its confirm dialog and checks both the hidden section and the emptied store.
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.evlefen.activity.KechengListActivity;
import com.evlefen.activity.circleandforum.OnLineKeChengSearchActivity;
import com.evlefen.shoppingcart.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The course search with the member's history and the hot words.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursesSearchTest extends CoursesBase {

    @Test
    public void searchShowsHistoryAndHotWordsAndOpensTheListWhichRemembersTheWord() {
        signIn();
        OnLineKeChengSearchActivity search = Robolectric.buildActivity(OnLineKeChengSearchActivity.class).setup().get();
        TagFlowLayout history = search.findViewById(R.id.fl_search_records);
        TagFlowLayout hot = search.findViewById(R.id.fl_hot_records);
        // Both tag rows fill only after the server answers, so the counts are awaited before their
        // texts are read.
        waitFor(() -> history.getChildCount() == 1 && hot.getChildCount() == 2);
        assertEquals(List.of("英语"), texts(history));
        assertEquals(List.of("英语", "绘本"), texts(hot));

        ((EditText) search.findViewById(R.id.et_query)).setText("数学");
        click(search, R.id.ll_search);
        KechengListActivity list = next(search, KechengListActivity.class);
        waitFor(() -> {
            show(list);
            return texts(list.findViewById(R.id.kechenglist_rc), R.id.course_name).equals(List.of("趣味数学"));
        });
        // Exactly one row is expected, so saving the same word twice for the member would fail
        // here.
        assertEquals(1, server.store().findAll("course_keywords", k -> "1".equals(k.get("member_id").getAsString())
                && "数学".equals(k.get("keywords").getAsString())).size());
    }

    @Test
    public void clearingTheHistoryDeletesItOnTheServer() {
        signIn();
        OnLineKeChengSearchActivity search = Robolectric.buildActivity(OnLineKeChengSearchActivity.class).setup().get();
        waitFor(() -> ((TagFlowLayout) search.findViewById(R.id.fl_search_records)).getChildCount() == 1);
        click(search, R.id.clear_all_records);
        // Deletion only starts from the dialog's positive button; idle then runs the queued
        // main-looper work before the toast is awaited.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, search.findViewById(R.id.ll_historyContent).getVisibility());
        // Every keyword row of member 1 must be gone, not just one word.
        assertTrue(server.store().findAll("course_keywords", "member_id", "1").isEmpty());
    }
}
