/*
 * Base class for the book tests. It adds the book data to the server's seed data: dictionaries,
 * books, chapters, banners, keywords, comments and audio files. It also holds the helpers the book
 * tests share. `bookTab()` opens the main screen on the book tab, and `login()` signs member 1 in
 * through the login screen. `audio()` gives every media source a 60-second duration, `pull()`
 * drives a refresh layout with a synthetic drag, and `find`, `text`, `texts`, `count`, `title` and
 * `row` read views. The helpers idle the main looper themselves, so a test can check the views
 * right after calling them.
 */
package com.evlefen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evlefen.activity.LoginActivity;
import com.evlefen.widget.FragmentTabHost;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The books' data on the stand-in server, and what the books tests share: the book tab, logging
 * in through the login screen, pulling a refresh layout, finding texts in a list.
 */
public abstract class BooksTestBase extends AppTestBase {

    /**
     * Parses the parent's seed data as JSON, adds the book tables to it and returns it as a string
     * again, so the parent's tables stay in place.
     */
    @Override
    protected String data() {
        JsonObject d = JsonParser.parseString(super.data()).getAsJsonObject();
        // Adds a second member alongside the members already in the parent's data.
        d.getAsJsonArray("members").add(JsonParser.parseString(
                "{\"member_id\":\"2\",\"member_mobile\":\"13900139000\",\"member_pass\":\"123456\",\"member_nick\":\"小红爸爸\"}"));
        // Dictionary rows read by the book screens: book types, search age ranges, sort orders
        // with the field each sorts by, and recommendation types.
        JsonArray dicts = new JsonArray();
        dicts.add(dict("BooksType", "1", "绘本故事", 1));
        dicts.add(dict("BooksType", "2", "国学经典", 2));
        dicts.add(dict("BooksSearchType", "1", "全部", 1));
        // The age entry carries its range (0 to 3) in extra fields, beside the usual dictionary
        // keys.
        JsonObject small = dict("BooksSearchType", "2", "0-3岁", 2);
        small.addProperty("age_min", 0);
        small.addProperty("age_max", 3);
        dicts.add(small);
        JsonObject order = dict("BooksOrderType", "1", "最新", 1);
        order.addProperty("order_field", "create_time");
        dicts.add(order);
        order = dict("BooksOrderType", "2", "最热", 2);
        order.addProperty("order_field", "total_played");
        dicts.add(order);
        dicts.add(dict("BooksRecommendType", "1", "精选推荐", 1));
        dicts.add(dict("BooksRecommendType", "2", "睡前故事", 2));
        d.add("dicts", dicts);

        JsonArray books = new JsonArray();
        JsonArray chapters = new JsonArray();
        // Book 1 gets chapters 101 to 112, each played as many times as its episode number, so the
        // plays total 78 and chapter 112 starts at 12.
        books.add(book(1, "小熊过河", "1", "1", 4, 6, "2026-01-05"));
        for (int i = 1; i <= 12; i++) {
            chapters.add(chapter(100 + i, 1, "小熊过河 第" + i + "集", i));
        }
        books.add(book(2, "三字经", "2", "2", 4, 8, "2026-02-01"));
        chapters.add(chapter(201, 2, "三字经 第1集", 30));
        books.add(book(3, "晚安月亮", "1", "2", 0, 3, "2026-03-01"));
        chapters.add(chapter(301, 3, "晚安月亮 第1集", 2));
        // 分类一的书凑满两页
        for (int i = 4; i <= 14; i++) {
            books.add(book(i, "绘本" + i, "1", "", 4, 6, "2025-12-" + (10 + i)));
        }
        d.add("books", books);
        d.add("book_chapters", chapters);

        // Banner 1 (ownership "3") points at book 2, and banner 2 is a video banner with ownership
        // "7".
        d.add("banners", JsonParser.parseString("["
                + "{\"banner_detail_id\":1,\"banner_ownership\":\"3\",\"banner_type\":\"voice\",\"order\":1,"
                + "\"params\":{\"books_voice_id\":\"2\",\"books_img\":\"http://static.example/img/b2.png\"}},"
                + "{\"banner_detail_id\":2,\"banner_ownership\":\"7\",\"banner_type\":\"video\",\"order\":1,"
                + "\"params\":{\"video_url\":\"http://static.example/video/v1.mp4\",\"desc\":\"亲子阅读\"}}]"));
        // The `sort` values 1 to 3 fix the order in which the hot keywords are listed.
        d.add("book_keywords", JsonParser.parseString(
                "[{\"keywords\":\"绘本\",\"sort\":1},{\"keywords\":\"月亮\",\"sort\":2},{\"keywords\":\"三字经\",\"sort\":3}]"));
        JsonArray comments = new JsonArray();
        // Twelve comments on chapter 101, with only the last one written by member 1; each
        // comment's id also sets its creation day.
        for (int i = 1; i <= 12; i++) {
            comments.add(comment(i, 101, i == 12 ? "1" : "2", "第" + i + "条评论", ""));
        }
        d.add("book_comments", comments);
        d.add("collections", new JsonArray());
        // Audio file entries exist only for chapters 101 and 102, and each holds the same short
        // base64 content.
        JsonArray files = new JsonArray();
        for (int id : new int[]{101, 102}) {
            files.add(JsonParser.parseString("{\"key\":\"audio/" + id + ".mp3\",\"content\":\"SUQzAwAAAAAAAA==\"}"));
        }
        d.add("files", files);
        return d.toString();
    }

    /**
     * Builds one dictionary row with an empty `file_path`.
     */
    private static JsonObject dict(String type, String key, String value, int sort) {
        JsonObject o = new JsonObject();
        o.addProperty("dict_type", type);
        o.addProperty("dict_key", key);
        o.addProperty("dict_value", value);
        o.addProperty("file_path", "");
        o.addProperty("sort", sort);
        return o;
    }

    /**
     * Builds one book row. The description is the title followed by "的简介", which the subscription
     * row shows.
     */
    private static JsonObject book(int id, String title, String type, String recommend, int ageMin, int ageMax, String created) {
        JsonObject o = new JsonObject();
        o.addProperty("books_voice_id", id);
        o.addProperty("books_title", title);
        o.addProperty("books_desc", title + "的简介");
        o.addProperty("books_img", "http://static.example/img/b" + id + ".png");
        o.addProperty("books_type", type);
        o.addProperty("recommend_type", recommend);
        o.addProperty("author_name", "作者" + id);
        o.addProperty("reader_name", "朗读者" + id);
        o.addProperty("age_min", ageMin);
        o.addProperty("age_max", ageMax);
        o.addProperty("create_time", created);
        return o;
    }

    /**
     * Builds one chapter row with a fixed length and size. `ORDER` equals the chapter id, so
     * sorting on it keeps the id order.
     */
    private static JsonObject chapter(int id, int book, String title, int played) {
        JsonObject o = new JsonObject();
        o.addProperty("books_voice_chapter_id", id);
        o.addProperty("books_voice_id", book);
        o.addProperty("chapter_title", title);
        o.addProperty("chapter_desc", title + "的内容");
        o.addProperty("chapter_img", "http://static.example/img/c" + id + ".png");
        o.addProperty("chapter_url", "http://static.example/audio/" + id + ".mp3");
        o.addProperty("chapter_length", "125");
        o.addProperty("chapter_size", 2560);
        o.addProperty("total_played", played);
        o.addProperty("ORDER", id);
        return o;
    }

    /**
     * Builds one comment row. The `id` field holds the chapter id, and `create_time` uses the
     * comment id as a zero-padded day, so for example 5 gives "05" and later ids sort as newer.
     */
    private static JsonObject comment(int id, int chapter, String member, String content, String parentComment) {
        JsonObject o = new JsonObject();
        o.addProperty("comment_id", id);
        o.addProperty("id", chapter);
        o.addProperty("member_id", member);
        o.addProperty("comment_content", content);
        o.addProperty("create_time", String.format("2026-05-%02dT10:00:00", id));
        o.addProperty("parent_comment_id", parentComment);
        return o;
    }

    /** MainActivity showing the book tab, picked before the tabs are attached (so no other tab loads). */
    protected static MainActivity bookTab() {
        // The tab is chosen after `create()` but before `start()`, so the tab host attaches with
        // the book tab already current.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        ((FragmentTabHost) controller.get().findViewById(android.R.id.tabhost)).setCurrentTabByTag("book");
        MainActivity main = controller.start().postCreate(null).resume().visible().get();
        // Runs the main looper's pending work, such as the first requests' callbacks, before
        // returning.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Logs member 1 in through the login screen. */
    protected static void login() {
        // `setup()` takes the activity through create, start and resume, so its views are ready
        // for input.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.userName)).setText("13800138000");
        ((EditText) login.findViewById(R.id.passWord)).setText("123456");
        click(login, R.id.login_btn);
        // Waits until the login screen finishes itself, which is taken as a completed login.
        waitFor(login::isFinishing);
    }

    /** Every audio source plays as a 60 s track that is ready at once (the host's media player). */
    protected static void audio() {
        // Every data source reports a 60000 ms duration and a preparation delay of 0, so playback
        // can start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** Drags the finger down (refresh) or up (load more) across the middle of the layout. */
    protected static void pull(View layout, boolean down) {
        // a frame, so a layout just made visible has its size; a pull up starts at the list's end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Uses the first `RecyclerView` found depth first inside the layout, or `null` if the
        // layout is not a `ViewGroup`.
        RecyclerView list = layout instanceof ViewGroup ? find((ViewGroup) layout, RecyclerView.class) : null;
        // Only a pull up on a non-empty list scrolls to the last item first, because loading more
        // needs the list at its end.
        if (!down && list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The gesture goes down at the centre, makes 12 moves of 40 px ten milliseconds apart (480
        // px in all), and lifts at 200 ms. The sign of `step` sets the direction.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float from = layout.getHeight() / 2f;
        int step = down ? 40 : -40;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 12; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, from + i * step, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, from + 12 * step, 0));
        // Idles so that the refresh or load-more callbacks the gesture triggered run before
        // returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search in child order that returns the first descendant of the class, never
     * `group` itself, or `null` when none matches.
     */
    protected static <T extends View> T find(ViewGroup group, Class<T> cls) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (cls.isInstance(child)) return cls.cast(child);
            if (child instanceof ViewGroup) {
                T found = find((ViewGroup) child, cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The view must be a `TextView` (or a subclass), or the cast fails.
     */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of every TextView under the view, joined by "|". */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /**
     * A view that is not `VISIBLE` is skipped together with its whole subtree. Every visible
     * `TextView`, including subclasses, adds its text and a "|", so an empty result means no
     * visible text at all.
     */
    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Returns 0 while the list has no adapter yet, so a wait on a count can poll safely before
     * loading starts.
     */
    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The book title of a book list's row (item_booklist). */
    protected static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.booklist_title)).getText().toString();
    }

    /** Lays the list out and returns its row at the adapter position. */
    protected static View row(RecyclerView list, int position) {
        // Measures and lays out at exactly 480 × 20000 px, so a long list binds all its rows. The
        // result is `null` when the position has no laid-out holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
