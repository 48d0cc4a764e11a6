/*
 * Tests the category book list opened from the book tab: the first page with its title, order
 * options and count label, a failed page load that the next pull retries, switching sort order and
 * search type, and opening a book's detail. Two more tests check that a search type with no books
 * empties the list for a category and for the recommendation list, and that a category deleted
 * from the server's store ends in the server's message as a toast. Loads finish asynchronously, so
 * each check waits on adapter counts or texts first.
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlefen.activity.BookDetailActivity;
import com.evlefen.activity.BookListActivity;
import com.evlefen.net.bean.BooksVoiceListBean;
import com.evlefen.utils.HttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * BookListActivity: a category's books by search type and sort order, page by page.
 */
@RunWith(RobolectricTestRunner.class)
public class BooksListTest extends BooksTestBase {

    /** The category list, opened from the book tab's first category. */
    private static BookListActivity firstCategory() {
        // The first category's book list, reached from the book tab.
        MainActivity main = bookTab();
        // The category row is filled by a request; waiting for both children keeps getChildAt(0)
        // from returning null.
        waitFor(() -> ((ViewGroup) main.findViewById(R.id.book_type_ll)).getChildCount() == 2);
        ((ViewGroup) main.findViewById(R.id.book_type_ll)).getChildAt(0).performClick();
        return next(main, BookListActivity.class);
    }

    @Test
    public void categoryBooksBySearchTypeAndOrderPageByPage() {
        BookListActivity list = firstCategory();
        RecyclerView books = list.findViewById(R.id.bookslist_rc);
        RecyclerView orders = list.findViewById(R.id.booklist_mv);
        // All three conditions are awaited together because the books, the order options and the
        // search type label can appear at different times.
        waitFor(() -> count(books) == 10 && count(orders) == 2 && !text(list, R.id.bookslist_type2).isEmpty());
        assertEquals("绘本故事", list.getMyTitleView().getTv_title().getText().toString());
        // newest first
        assertEquals("晚安月亮", title(books, 0));
        assertEquals("小熊过河", title(books, 1));
        // The label joins the book's track count and play count with a bar.
        assertEquals("共12首 | 78听过", ((TextView) row(books, 1).findViewById(R.id.booklist_dibu)).getText().toString());

        // a page that fails is asked for again by the next pull
        System.setProperty(HttpUtils.SERVER, "http://127.0.0.1:1");
        pull(list.findViewById(R.id.bookslist_refresh), false);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Once the server URL is restored, the same pull must fetch the page that failed: 13 rows
        // means ten plus three, so no page was skipped.
        System.setProperty(HttpUtils.SERVER, server.url());
        pull(list.findViewById(R.id.bookslist_refresh), false);
        waitFor(() -> count(books) == 13);

        // most played first
        row(orders, 1).performClick();
        // Choosing another order reloads from page 1, so the count falls back to ten, with the
        // most played book first.
        waitFor(() -> count(books) == 10 && "小熊过河".equals(title(books, 0)));

        // the 0-3 years search type
        assertEquals("0-3岁", text(list, R.id.bookslist_type2));
        click(list, R.id.bookslist_type2);
        // Only one book of this category matches the search type.
        waitFor(() -> count(books) == 1 && "晚安月亮".equals(title(books, 0)));

        row(books, 0).performClick();
        BookDetailActivity detail = next(list, BookDetailActivity.class);
        // The detail screen gets the tapped row's bean as a serializable extra; id 3 is the single
        // book that passed the filter.
        assertEquals(3, ((BooksVoiceListBean.DataBean) detail.getIntent().getSerializableExtra("booksVoiceID")).getBooks_voice_id());
    }

    @Test
    public void aSearchTypeWithNoBooksEmptiesBothLists() {
        // a category: 国学经典 has no book for 0-3 years
        MainActivity main = bookTab();
        waitFor(() -> ((ViewGroup) main.findViewById(R.id.book_type_ll)).getChildCount() == 2);
        ((ViewGroup) main.findViewById(R.id.book_type_ll)).getChildAt(1).performClick();
        BookListActivity category = next(main, BookListActivity.class);
        RecyclerView books = category.findViewById(R.id.bookslist_rc);
        waitFor(() -> count(books) == 1 && !text(category, R.id.bookslist_type2).isEmpty());
        click(category, R.id.bookslist_type2);
        // Waits on the data list rather than count(), because an empty result has to clear the
        // earlier data.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) books.getAdapter()).getData().isEmpty());

        // a recommendation: 精选推荐 has no book for 0-3 years either
        click(main, R.id.wordslist_tuijian);
        BookListActivity recommended = next(main, BookListActivity.class);
        RecyclerView voices = recommended.findViewById(R.id.bookslist_rc);
        // The recommendation list uses the same screen and the same search type button as a
        // category.
        waitFor(() -> count(voices) == 1 && !text(recommended, R.id.bookslist_type2).isEmpty());
        click(recommended, R.id.bookslist_type2);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) voices.getAdapter()).getData().isEmpty());
    }

    @Test
    public void aWithdrawnCategoryShowsTheServersMessage() {
        MainActivity main = bookTab();
        waitFor(() -> ((ViewGroup) main.findViewById(R.id.book_type_ll)).getChildCount() == 2);
        // The category is deleted only after the tab has shown it, so its entry still opens the
        // list, but the list's request no longer finds it.
        server.store().removeIf("dicts", d -> "国学经典".equals(d.get("dict_value").getAsString()));
        ((ViewGroup) main.findViewById(R.id.book_type_ll)).getChildAt(1).performClick();
        next(main, BookListActivity.class);
        waitForToast("分类不存在");
        ShadowToast.reset();
    }
}
