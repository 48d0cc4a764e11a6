/*
 * Tests for the book search screen, reached from the book tab either through a hot keyword or
 * through the search bar. Results are paged 10 at a time, and a load-more request must keep the
 * keyword of the first page. Typed searches are kept per member: they show on the next visit and
 * are cleared through a confirm dialog, and the view and the store are both checked afterwards.
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlefen.activity.BookDetailActivity;
import com.evlefen.activity.BookSearchActivity;
import com.evlefen.net.bean.BooksVoiceListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * BookSearchActivity: the member's history and the hot keywords, searching page by page, clearing
 * the history.
 */
@RunWith(RobolectricTestRunner.class)
public class BooksSearchTest extends BooksTestBase {

    @Test
    public void aHotKeywordSearchesAndPagesWithTheSameKeyword() {
        MainActivity main = bookTab();
        // Waits until the first hot keyword (sort 1) is shown on the book tab before tapping it.
        waitFor(() -> "绘本".equals(text(main, R.id.book_keywordtype1)));
        click(main, R.id.book_keywordtype1);
        BookSearchActivity search = next(main, BookSearchActivity.class);
        RecyclerView results = search.findViewById(R.id.bookssearch_rc);
        // Eleven seeded books (4 to 14) hold the keyword. The first page therefore shows 10 of
        // them, and the history panel is hidden while results are listed.
        waitFor(() -> count(results) == 10);
        assertEquals(View.GONE, search.findViewById(R.id.book_search_ll).getVisibility());
        // the second page is of the same keyword: 11 books hold "绘本"
        pull(search.findViewById(R.id.bookssearch_refresh), false);
        waitFor(() -> count(results) == 11);
        // Row 10 is the one book from the second page; its title still starts with the keyword, so
        // the page kept the search.
        row(results, 10).performClick();
        BookDetailActivity detail = next(search, BookDetailActivity.class);
        assertTrue(((BooksVoiceListBean.DataBean) detail.getIntent().getSerializableExtra("booksVoiceID")).getBooks_title().startsWith("绘本"));
    }

    @Test
    public void historyAndHotKeywordsThenClearTheHistory() {
        login();
        MainActivity main = bookTab();
        click(main, R.id.ll_search);
        BookSearchActivity search = next(main, BookSearchActivity.class);
        // `texts()` ends every entry with "|", so the three hot keywords in their sort order read
        // as this string.
        waitFor(() -> "绘本|月亮|三字经|".equals(texts(search.findViewById(R.id.fl_search_records))));

        ShadowToast.reset();
        click(search, R.id.ll_search);
        // With an empty query the search button only shows a toast and runs no search.
        assertEquals("请输入书籍名称", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.et_query)).setText("小熊");
        click(search, R.id.ll_search);
        RecyclerView results = search.findViewById(R.id.bookssearch_rc);
        waitFor(() -> count(results) == 1 && "小熊过河".equals(title(results, 0)));
        // Book 1 has 12 chapters played 1 through 12 times, and 1 + 2 + … + 12 = 78 gives the
        // played total in the row footer.
        assertEquals("共12首 | 78听过", ((TextView) row(results, 0).findViewById(R.id.booklist_dibu)).getText().toString());
        // a new search without a match shows no rows
        click(search, R.id.back);
        ((EditText) search.findViewById(R.id.et_query)).setText("恐龙");
        click(search, R.id.ll_search);
        // No seeded book holds this query, so the adapter's data list ends up empty.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) results.getAdapter()).getData().isEmpty());
        click(search, R.id.back);
        // Leaving the results brings back the history and hot keyword panel.
        assertEquals(View.VISIBLE, search.findViewById(R.id.book_search_ll).getVisibility());

        // the next visit lists the search in the history
        click(main, R.id.ll_search);
        BookSearchActivity again = next(main, BookSearchActivity.class);
        // The next visit lists the two typed searches with the most recent first.
        waitFor(() -> "恐龙|小熊|".equals(texts(again.findViewById(R.id.fl_hot_records))));
        click(again, R.id.books_search_delete);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the positive button, both the shown list and member 1's history rows in the store
        // are empty.
        waitFor(() -> "".equals(texts(again.findViewById(R.id.fl_hot_records))));
        assertTrue(server.store().findAll("book_search_history", "member_id", "1").isEmpty());
    }
}
