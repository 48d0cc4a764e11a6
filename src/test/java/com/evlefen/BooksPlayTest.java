/*
 * Robolectric tests for the book player screen, which is opened from a book detail row or from a
 * home banner. Each test installs the 60-second media info and logs in. It then checks the
 * player's views and the rows the player writes to the server store: play counts and collections.
 * `play()` is the shared entry point: it clicks a detail row, takes the started
 * `BookPlayActivity`, and waits until playback has really begun.
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evlefen.activity.BookDetailActivity;
import com.evlefen.activity.BookPlayActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * BookPlayActivity: playing a chapter through the media player, its controls, the chapter chooser,
 * the play count, the first three comments and collecting.
 */
@RunWith(RobolectricTestRunner.class)
public class BooksPlayTest extends BooksTestBase {

    /**
     * Returns the resource id that the play button's drawable was built from, so a test can tell
     * the playing icon (`play_stop`) from the paused one (`book_play_play`).
     */
    static int playIcon(BookPlayActivity play) {
        return shadowOf(((ImageView) play.findViewById(R.id.book_play)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Reads the played counter of a chapter row taken from the server store.
     */
    private static int played(JsonObject chapter) {
        return chapter.get("total_played").getAsInt();
    }

    /** The detail's chapter at the position, played. */
    static BookPlayActivity play(BookDetailActivity detail, int position) {
        // `row()` lays the list out on a tall canvas first, so a row far down, such as position
        // 11, has a view holder to click.
        row(detail.findViewById(R.id.book_detail_rc), position).performClick();
        BookPlayActivity play = next(detail, BookPlayActivity.class);
        // Both conditions must hold. The stop icon shows that playback started, and a seek bar
        // maximum of 60000 matches the duration that `audio()` gives every source, so without
        // `audio()` this wait never succeeds.
        waitFor(() -> playIcon(play) == R.drawable.play_stop && ((SeekBar) play.findViewById(R.id.project_progress)).getMax() == 60000);
        return play;
    }

    @Test
    public void aChapterFromTheSecondPageIsTheOnePlayedAndCounted() {
        audio();
        login();
        BookDetailActivity detail = BooksDetailTest.firstBook();
        // A pull up loads the detail's second page; chapters 11 and 12 arrive only from it, which
        // brings the list to 12 rows.
        pull(detail.findViewById(R.id.book_detail_refresh), false);
        waitFor(() -> count(detail.findViewById(R.id.book_detail_rc)) == 12);
        BookPlayActivity play = play(detail, 11);
        assertEquals("小熊过河 第12集", text(play, R.id.book_play_title));
        // Chapter 112 starts with `total_played` 12, because `chapter(100 + i, …, i)` seeds the
        // episode number. A value of 13 proves the server counted exactly one play of the chapter
        // picked from the second page.
        waitFor(() -> played(server.store().find("book_chapters", "books_voice_chapter_id", "112")) == 13);
        // the detail behind counts the play too (the player's sticky event)
        waitFor(() -> ((TextView) row(detail.findViewById(R.id.book_detail_rc), 11).findViewById(R.id.item_bookdetail_property))
                .getText().toString().endsWith("13人听过"));
    }

    @Test
    public void controlsChooserCommentsAndCollect() {
        audio();
        login();
        BookPlayActivity play = play(BooksDetailTest.firstBook(), 0);
        RecyclerView comments = play.findViewById(R.id.book_play_rv);
        // Only three comments are shown. The first is comment 12, which carries the latest
        // `create_time` of the twelve seeded on chapter 101.
        waitFor(() -> comments.getAdapter().getItemCount() == 3);
        assertEquals("第12条评论", ((TextView) row(comments, 0).findViewById(R.id.books_comment_content)).getText().toString());

        // The play button toggles: the first click pauses and shows the play icon, and the second
        // resumes and shows the stop icon again.
        click(play, R.id.book_play);
        assertEquals(R.drawable.book_play_play, playIcon(play));
        click(play, R.id.book_play);
        assertEquals(R.drawable.play_stop, playIcon(play));
        click(play, R.id.book_play_kuaijin);
        // Fast-forward moves the progress by at least 5000 ms from near the start of the 60000 ms
        // track.
        waitFor(() -> ((SeekBar) play.findViewById(R.id.project_progress)).getProgress() >= 5000);

        // Next goes from episode 1 to episode 2, and previous comes back to episode 1.
        click(play, R.id.book_play_x);
        assertEquals("小熊过河 第2集", text(play, R.id.book_play_title));
        click(play, R.id.book_play_s);
        assertEquals("小熊过河 第1集", text(play, R.id.book_play_title));

        // The mode button cycles between the loop label and the sequential label, one step per
        // click.
        click(play, R.id.book_play_type);
        assertEquals("播放模式:循环", text(play, R.id.book_play_type));
        click(play, R.id.book_play_type);
        assertEquals("播放模式:顺序", text(play, R.id.book_play_type));

        click(play, R.id.book_play_type1);
        Dialog chooser = ShadowDialog.getLatestDialog();
        // Row 3 of the chooser dialog is episode 4, chapter 104, which the collect step below
        // refers to.
        row(chooser.findViewById(R.id.bookplay_showrc), 3).performClick();
        assertEquals("小熊过河 第4集", text(play, R.id.book_play_title));

        ShadowToast.reset();
        click(play, R.id.book_play_type2);
        waitForToast("收藏成功");
        // Exactly one collection row must exist for chapter 104, the chapter chosen in the dialog,
        // not the one first opened.
        assertEquals(1, server.store().findAll("collections", "books_voice_chapter_id", "104").size());
    }

    @Test
    public void aSoundBannerPlaysItsOwnChapter() {
        audio();
        login();
        // Banner 1 is rewritten into a sound banner that names chapter 103 of book 1. Tapping it
        // must therefore open the player on that chapter rather than a book detail.
        server.store().update("banners", "banner_detail_id", "1", b -> {
            b.addProperty("banner_type", "sound");
            b.add("params", JsonParser.parseString("{\"books_voice_id\":\"1\",\"books_voice_chapter_id\":\"103\","
                    + "\"books_title\":\"小熊过河\",\"chapter_img\":\"http://static.example/img/c103.png\"}"));
        });
        MainActivity main = bookTab();
        ViewGroup banner = main.findViewById(R.id.book_banners);
        // Waits until the banner pager holds its single page before clicking that page.
        waitFor(() -> find(banner, ViewPager.class).getChildCount() == 1);
        find(banner, ViewPager.class).getChildAt(0).performClick();
        BookPlayActivity play = next(main, BookPlayActivity.class);
        waitFor(() -> "小熊过河 第3集".equals(text(play, R.id.book_play_title)));
    }
}
