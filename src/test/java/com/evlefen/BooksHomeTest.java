/*
 * Exercises the book tab inside MainActivity and the standalone BookActivity against the server's
 * books, categories, keywords, banners and two recommended lists. waitForSections treats the tab
 * as loaded only once every section is filled, so later reads don't see a half-built screen. Each
 * tap is then checked by the screen it starts and the extras it carries, mostly through next().
 * The last test reaches BookActivity through a circle-tab tile, which needs the tiles that data()
 * adds.
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.evlefen.activity.BaseLoginActivity;
import com.evlefen.activity.BookActivity;
import com.evlefen.activity.BookDetailActivity;
import com.evlefen.activity.BookListActivity;
import com.evlefen.activity.BookSearchActivity;
import com.evlefen.activity.BookVipActivity;
import com.evlefen.activity.VideoPlayActivity;
import com.evlefen.net.bean.BooksVoiceListBean;
import com.evlefen.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The book tab (BookFragment) and BookActivity: banners, categories, keywords, the two recommended
 * lists and where each of them leads.
 */
@RunWith(RobolectricTestRunner.class)
public class BooksHomeTest extends BooksTestBase {

    @Override
    protected String data() {
        // Adds the circle tab's tiles beside the empty versions table, so the tile the last test
        // taps exists.
        return super.data().replace("\"versions\":[]", "\"versions\":[]," + TILES);
    }

    private static void waitForSections(android.app.Activity activity) {
        waitFor(() -> {
            // Ready means the second list is visible, both categories are laid out and the third
            // keyword is filled; checking only one of these could catch the tab half loaded.
            View second = activity.findViewById(R.id.bookvoide_ll);
            return second != null && second.getVisibility() == View.VISIBLE
                    && ((ViewGroup) activity.findViewById(R.id.book_type_ll)).getChildCount() == 2
                    && !text(activity, R.id.book_keywordtype3).isEmpty();
        });
    }

    /** The banner's only page. */
    private static View bannerPage(MainActivity main, int bannerId) {
        // A banner's pages sit in a ViewPager among its children, and page 0 is the one tapped. A
        // banner without a ViewPager fails the test.
        ViewGroup banner = main.findViewById(bannerId);
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) {
                return ((ViewPager) banner.getChildAt(i)).getChildAt(0);
            }
        }
        throw new AssertionError("no pages");
    }

    @Test
    public void homeShowsEverySectionAndOpensItsScreens() {
        MainActivity main = bookTab();
        waitForSections(main);
        assertEquals("绘本", text(main, R.id.book_keywordtype1));
        assertEquals("三字经", text(main, R.id.book_keywordtype3));
        // Two categories, in the server's order.
        assertEquals("绘本故事|国学经典|", texts(main.findViewById(R.id.book_type_ll)));
        assertEquals("精选推荐", text(main, R.id.wordslist_title_tv));
        assertEquals("小熊过河", text(main, R.id.wordslist_tv1));
        assertEquals("睡前故事", text(main, R.id.bookvoide_title_tv));
        assertEquals("三字经", text(main, R.id.bookvoide_tv1));
        assertEquals("晚安月亮的简介", text(main, R.id.bookvoide_buttom_tv1));

        ((ViewGroup) main.findViewById(R.id.book_type_ll)).getChildAt(1).performClick();
        // Category index 1 opens a list titled with that category.
        BookListActivity list = next(main, BookListActivity.class);
        assertEquals("国学经典", list.getMyTitleView().getTv_title().getText().toString());

        click(main, R.id.book_keywordtype2);
        // Reads the intent directly instead of using next(), so the search screen is checked
        // without being built.
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(BookSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("月亮", search.getStringExtra("keyword"));

        click(main, R.id.wordslist_rl1);
        Intent detail = shadowOf(main).getNextStartedActivity();
        // The detail screen receives the whole book bean as a serializable extra; id 1 is the
        // first recommended book.
        assertEquals(1, ((BooksVoiceListBean.DataBean) detail.getSerializableExtra("booksVoiceID")).getBooks_voice_id());

        click(main, R.id.wordslist_tuijian);
        list = next(main, BookListActivity.class);
        assertEquals("精选推荐", list.getMyTitleView().getTv_title().getText().toString());

        click(main, R.id.book_banner);
        next(main, BookListActivity.class);
        click(main, R.id.ll_search);
        next(main, BookSearchActivity.class);
        click(main, R.id.book_vip);
        assertEquals(BookVipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannersRouteByTheirType() {
        audio();
        MainActivity main = bookTab();
        waitForSections(main);
        // a "voice" banner opens the book by its id
        bannerPage(main, R.id.book_banners).performClick();
        BookDetailActivity detail = next(main, BookDetailActivity.class);
        waitFor(() -> "三字经".equals(text(detail, R.id.book_detail_title)));
        // a "video" banner plays its video
        bannerPage(main, R.id.book_banners_xia).performClick();
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        // Building the video screen checks that it can start from the banner's intent.
        Robolectric.buildActivity(VideoPlayActivity.class, video).setup();
    }

    @Test
    public void ziyouOpensTheLoginEntryForAGuest() {
        // No login() call, so the control acts for a guest.
        MainActivity main = bookTab();
        click(main, R.id.book_ziyou);
        next(main, BaseLoginActivity.class);
    }

    @Test
    public void ziyouLogsAMemberOut() {
        login();
        MainActivity main = bookTab();
        click(main, R.id.book_ziyou);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        // After logout the stored member id is empty.
        assertEquals("", SPUtil.getMemberId(main));
    }

    @Test
    public void bookActivityFromTheCircleTileRefreshFillsTheSameSections() {
        // Built directly because BookActivity is reached from the circle tab's tile, not from the
        // book tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapTile(main, "听书");
        BookActivity books = next(main, BookActivity.class);
        waitForSections(books);
        // Changes the server's copy after the first load, so the new title can only appear if the
        // refresh asks the server again.
        server.store().update("books", "books_voice_id", "1", b -> b.addProperty("books_title", "小熊过河（新版）"));
        pull(books.findViewById(R.id.refresh_books), true);
        waitFor(() -> "小熊过河（新版）".equals(text(books, R.id.wordslist_tv1)));
        // After the refresh the second list is still shown.
        assertTrue(books.findViewById(R.id.bookvoide_ll).getVisibility() == View.VISIBLE);
    }
}
