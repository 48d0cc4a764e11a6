/*
 * Tests the subscription list of books whose chapters member 1 collected. The tests seed
 * collections directly into the server store, log in, and build `MyDingYueActivity` on its own.
 * One test checks the text of a listed row and that tapping it opens the book detail. The other
 * checks that twelve collected books arrive as a page of 10 followed by a page of 2, and that no
 * further page is added after that.
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evlefen.activity.BookDetailActivity;
import com.evlefen.mine.activity.MyDingYueActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/**
 * MyDingYueActivity (the mine tab's 我的订阅, started here directly: the mine tab's own data is the
 * mine helper's): the books the member collected chapters of, page by page, opening one.
 */
@RunWith(RobolectricTestRunner.class)
public class BooksSubscriptionTest extends BooksTestBase {

    @Test
    public void collectedBooksAreListedAndOpenTheirDetail() {
        // One collection of chapter 201, which belongs to book 2, so the list has a single book.
        server.store().insert("collections", "collection_id", JsonParser.parseString(
                "{\"member_id\":\"1\",\"collection_type\":\"book\",\"books_voice_id\":\"2\",\"books_voice_chapter_id\":\"201\"}").getAsJsonObject());
        login();
        MyDingYueActivity subscriptions = Robolectric.buildActivity(MyDingYueActivity.class).setup().get();
        RecyclerView list = subscriptions.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && find(list, TextView.class) != null
                && texts(list).contains("三字经"));
        // Position 1 is the first book, since position 0 is the refresh header. The 1 is the
        // book's chapter count, and the 30 is the `total_played` seeded for chapter 201.
        assertEquals("三字经|三字经的简介|章节 |1|收听 |30|", texts(row(list, 1)));
        row(list, 1).findViewById(R.id.ll_item).performClick();
        BookDetailActivity detail = next(subscriptions, BookDetailActivity.class);
        waitFor(() -> text(detail, R.id.book_detail_title).contains("三字经"));
    }

    @Test
    public void aSecondPageFollowsTheFirst() {
        // Twelve collections, one per book, with an empty chapter id, two more than a page of 10.
        for (int book = 1; book <= 12; book++) {
            server.store().insert("collections", "collection_id", Store.row("member_id", "1", "collection_type", "book",
                    "books_voice_id", String.valueOf(book), "books_voice_chapter_id", ""));
        }
        login();
        MyDingYueActivity subscriptions = Robolectric.buildActivity(MyDingYueActivity.class).setup().get();
        RecyclerView list = subscriptions.findViewById(R.id.recycler_view);
        // the list's rows: the refresh header, the books and, while more may come, the footer
        waitFor(() -> count(list) == 1 + 10 + 1);
        // Scrolling to the last row triggers loading the next page.
        OrgsDetailTest.scrollToEnd(list);
        // Header plus 12 books, with no footer left once every book has arrived.
        waitFor(() -> count(list) == 1 + 12);
        // After 300 ms more the count is unchanged, so no third page or duplicate rows were
        // appended.
        MineTestBase.idleFor(300);
        assertEquals(1 + 12, count(list));
    }
}
