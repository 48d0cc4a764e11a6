/*
 * Covers the book detail screen. It shows the header and counts, lets the user jump to a part
 * through the parts popup, and pages through the chapters with refresh and load-more. It also
 * toggles a chapter's collection and opens the intro, share and download screens. A guest is sent
 * to the login screen instead. firstBook and chapterTitle are reused by the player, comment and
 * download tests as their entry into a loaded book.
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evlefen.activity.BookDetailActivity;
import com.evlefen.activity.BookDownloadActivity;
import com.evlefen.activity.BookJianJieActivity;
import com.evlefen.activity.LoginActivity;
import com.evlefen.activity.circleandforum.ShareChildCircle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * BookDetailActivity: the book's header, its parts, its chapters page by page, collecting a
 * chapter behind the login gate, the intro, share and download.
 */
@RunWith(RobolectricTestRunner.class)
public class BooksDetailTest extends BooksTestBase {

    /**
     * Reads the title at a view position in the chapter list.
     */
    static String chapterTitle(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.item_bookdetail_title)).getText().toString();
    }

    /** The first recommended book (小熊过河, 12 chapters) opened from the book tab. */
    static BookDetailActivity firstBook() {
        // Waits for the recommended tile to exist before clicking, since click would otherwise hit
        // a null view.
        MainActivity main = bookTab();
        waitFor(() -> main.findViewById(R.id.wordslist_rl1) != null);
        click(main, R.id.wordslist_rl1);
        BookDetailActivity detail = next(main, BookDetailActivity.class);
        // Returns only once the first page of ten chapters is shown, so callers start from a
        // loaded list.
        waitFor(() -> count(detail.findViewById(R.id.book_detail_rc)) == 10);
        return detail;
    }

    @Test
    public void headerPartsChaptersCollectAndIntro() {
        login();
        BookDetailActivity detail = firstBook();
        RecyclerView chapters = detail.findViewById(R.id.book_detail_rc);
        assertEquals("《小熊过河》| 朗读者1", text(detail, R.id.book_detail_title));
        assertEquals("共12章节 | 78人听过", text(detail, R.id.book_detail_timeleng));
        assertEquals("2分5秒 | 1人听过", ((TextView) row(chapters, 0).findViewById(R.id.item_bookdetail_property)).getText().toString());

        click(detail, R.id.book_detail_list);
        // The parts picker is a PopupWindow, so it is found through the application's shadow
        // rather than the activity.
        PopupWindow parts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = parts.getContentView().findViewById(R.id.lv_waybill);
        // Item 1 is the second part, covering the last two of the twelve chapters.
        assertEquals("第11-12集", ((com.evlefen.net.bean.WaybillPopBean) list.getAdapter().getItem(1)).getTitle());
        list.performItemClick(null, 1, 1);
        // Choosing a part replaces the list: two rows, starting at chapter 11.
        waitFor(() -> count(chapters) == 2 && "小熊过河 第11集".equals(chapterTitle(chapters, 0)));
        // more goes on after the part's page, which is the last
        pull(detail.findViewById(R.id.book_detail_refresh), false);
        // Nothing new arrives to wait for, so the test idles a fixed 500 ms and then checks that
        // the count stayed at two.
        MineTestBase.idleFor(500);
        assertEquals(2, count(chapters));

        // A refresh goes back to the first ten chapters of the whole book, and load-more then
        // reaches all twelve.
        pull(detail.findViewById(R.id.book_detail_refresh), true);
        waitFor(() -> count(chapters) == 10);
        pull(detail.findViewById(R.id.book_detail_refresh), false);
        waitFor(() -> count(chapters) == 12);

        ShadowToast.reset();
        // The same control toggles. The first tap adds one collection row for the first chapter,
        // and the second tap removes it. The toasts are reset before each tap so each wait sees
        // only its own result.
        row(chapters, 0).findViewById(R.id.item_bookdetail_select).performClick();
        waitForToast("收藏成功");
        assertEquals(1, server.store().findAll("collections", "books_voice_chapter_id", "101").size());
        ShadowToast.reset();
        row(chapters, 0).findViewById(R.id.item_bookdetail_select).performClick();
        // Waits on the store as well as the toast, because the toast alone wouldn't show that the
        // row was removed.
        waitFor(() -> server.store().findAll("collections", "books_voice_chapter_id", "101").isEmpty());
        waitForToast("取消收藏");

        click(detail, R.id.book_detail_titlenext);
        BookJianJieActivity intro = next(detail, BookJianJieActivity.class);
        assertEquals("《小熊过河》|朗读者1", text(intro, R.id.book_jianjie_title));
        assertEquals("小熊过河的简介", text(intro, R.id.book_jianjie_titletext2));
    }

    @Test
    public void shareAndDownloadOpenTheirScreens() {
        login();
        BookDetailActivity detail = firstBook();
        click(detail, R.id.book_detail_shang);
        Dialog share = ShadowDialog.getLatestDialog();
        // This share-dialog option starts ShareChildCircle, carrying the book's title.
        share.findViewById(R.id.shear_tab4).performClick();
        ShareChildCircle child = next(detail, ShareChildCircle.class);
        assertEquals("小熊过河", child.getIntent().getStringExtra("books_title"));

        click(detail, R.id.book_detail_xia);
        BookDownloadActivity download = next(detail, BookDownloadActivity.class);
        // The download screen receives the book id as a string extra.
        assertEquals("1", download.getIntent().getStringExtra("booksVoiceID"));
    }

    @Test
    public void aGuestIsSentToLogInToCollectShareOrDownload() {
        // No login() call, so the screen is opened as a guest.
        BookDetailActivity detail = firstBook();
        row(detail.findViewById(R.id.book_detail_rc), 0).findViewById(R.id.item_bookdetail_select).performClick();
        // Each guarded action starts the login screen instead of acting. next() consumes each
        // start, so the following check sees only its own.
        next(detail, LoginActivity.class);
        click(detail, R.id.book_detail_shang);
        next(detail, LoginActivity.class);
        click(detail, R.id.book_detail_xia);
        next(detail, LoginActivity.class);
        // No collection row was written for the guest.
        assertTrue(server.store().findAll("collections", row -> true).isEmpty());
    }
}
