// Stand-in for the app's backend, which can't be had here: the book and audio endpoints (books/..., banner/getBannerByOwnerShip, comment/...Book..., personal/getBookCollection).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.StandInServer.PAGE_SIZE;
import static server.StandInServer.array;
import static server.StandInServer.deleteSearches;
import static server.StandInServer.dict;
import static server.StandInServer.list;
import static server.StandInServer.loginFirst;
import static server.StandInServer.ok;
import static server.StandInServer.refuse;
import static server.StandInServer.searches;
import static server.Store.empty;
import static server.Store.number;
import static server.Store.row;

/**
 * Collections:
 * "banners" {banner_ownership, banner_type, order, params{...}} (every banner of
 * the app, by ownership);
 * "dicts" {dict_type, dict_key, dict_value, file_path, sort}: BooksType (categories),
 * BooksSearchType (a row may carry age_min/age_max: books whose age range meets it),
 * BooksOrderType (order_field: the book field sorted on, largest first), BooksRecommendType (the
 * titles of the recommended lists);
 * "books" {books_voice_id, books_title, books_desc, books_img, books_type, recommend_type,
 * author_name, reader_name, age_min, age_max, create_time};
 * "book_chapters" {books_voice_chapter_id, books_voice_id, chapter_title, chapter_desc,
 * chapter_img, chapter_url, chapter_length (seconds), chapter_size (KB), total_played, ORDER};
 * "book_keywords" {keywords, sort} (the hot keywords);
 * "book_search_history" {member_id, keywords};
 * "book_plays" {member_id, books_voice_id, books_voice_chapter_id};
 * "book_comments" {comment_id, id (chapter), member_id, comment_content, create_time,
 * parent_comment_id (a reply's comment), parent_id (the member replied to)};
 * "collections" {member_id, collection_type "book", books_voice_id, books_voice_chapter_id};
 * "members" (nicknames). Lists are paged by pageNo, 10 a page.
 */
final class Books {
    private final Store store;

    private Books(Store store) {
        this.store = store;
    }

    static void register(Store store, Map<String, StandInServer.Endpoint> endpoints) {
        Books api = new Books(store);
        endpoints.put("banner/getBannerByOwnerShip", api::banners);
        endpoints.put("books/getBooksType", r -> dict(store, r.str("dict_type")));
        endpoints.put("books/getBooksSearchType", r -> dict(store, r.str("dict_type")));
        endpoints.put("books/getBooksOrderType", r -> dict(store, r.str("dict_type")));
        endpoints.put("books/getBooksKeywordsList", api::hotKeywords);
        endpoints.put("books/getBooksVoiceRecommendList", api::recommendList);
        endpoints.put("books/getBooksListByType", api::listByType);
        endpoints.put("books/getBooksListByKeywords", api::search);
        endpoints.put("books/getMemberBooksKeywordsList", r -> searches(store, "book_search_history", r));
        endpoints.put("books/deleteMemberBooksKeywordsList", r -> deleteSearches(store, "book_search_history", r));
        endpoints.put("books/getBookInfoByVoiceId", api::bookInfo);
        endpoints.put("books/getBooksChapterDivisionInfoByVoiceId", api::divisions);
        endpoints.put("books/getBooksChapterListByVoidID", api::chapterList);
        endpoints.put("books/getBookVoiceChapterInfo", api::chapterInfo);
        endpoints.put("books/insertBookOneCollection", r -> api.collect(r, true));
        endpoints.put("books/cancelBookCollection", r -> api.collect(r, false));
        endpoints.put("books/insertBookVoiceChapterPlay", api::play);
        endpoints.put("comment/getBooksCommentList", api::comments);
        endpoints.put("comment/saveBookComment", api::saveComment);
        endpoints.put("comment/saveBooksReply", api::saveReply);
        endpoints.put("comment/deleteBookComment", api::deleteComment);
        endpoints.put("personal/getBookCollection", api::memberCollection);
    }

    // ---- banners ----

    /** ShopBannerBean: {detail_list[{banner_type, order, params, ...}]}. */
    JsonObject banners(StandInServer.Request r) {
        String ownership = r.str("banner_ownership");
        if (empty(ownership)) return refuse(400, "缺少轮播图位置");
        List<JsonObject> list = store.findAll("banners", "banner_ownership", ownership);
        list.sort(Store.by("order"));
        JsonObject data = new JsonObject();
        data.add("detail_list", array(list));
        return ok("获取成功", data);
    }

    // ---- book lists ----

    JsonObject hotKeywords(StandInServer.Request r) {
        List<JsonObject> rows = store.findAll("book_keywords", row -> true);
        rows.sort(Store.by("sort"));
        return list(rows);
    }

    /** BooksVoiceListBean: the books of one recommended list, with the list's title. */
    JsonObject recommendList(StandInServer.Request r) {
        String type = r.str("booksRecommendType");
        JsonObject title = store.dictEntry("BooksRecommendType", type);
        if (title == null) return refuse(400, "推荐类型不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject book : r.page(filterAndSort(store.findAll("books", "recommend_type", type), r))) {
            out.add(listRow(book));
        }
        JsonObject answer = list(out);
        answer.addProperty("recommend_title", Store.str(title, "dict_value"));
        return answer;
    }

    /** BookByTypeBean: the books of one category (books_type_key), filtered, sorted and paged. */
    JsonObject listByType(StandInServer.Request r) {
        String type = r.str("books_type_key");
        if (store.dictEntry("BooksType", type) == null) return refuse(400, "分类不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject book : r.page(filterAndSort(store.findAll("books", "books_type", type), r))) {
            JsonObject row = listRow(book);
            row.add("file_path", book.get("books_img"));
            out.add(row);
        }
        return list(out);
    }

    /** BookSearchBean: books whose title, description, author or reader holds the keywords. */
    JsonObject search(StandInServer.Request r) {
        if (empty(r.str("keywords"))) return refuse(400, "请输入书籍名称");
        String word = r.str("keywords").trim();
        store.remember("book_search_history", r.str("member_id"), word);
        List<JsonObject> found = store.findAll("books", b -> Store.holds(b, "books_title", word)
                || Store.holds(b, "books_desc", word) || Store.holds(b, "author_name", word) || Store.holds(b, "reader_name", word));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject book : r.page(found)) {
            JsonObject row = Store.pick(book, "books_voice_id", "books_title", "books_desc", "books_img");
            String id = Store.str(book, "books_voice_id");
            row.addProperty("chapter_count", chapters(id).size());
            row.addProperty("play_count", played(id));
            out.add(row);
        }
        return list(out);
    }

    // ---- one book ----

    /** BookBannerBean: the book and all its chapters (collected for the member). */
    JsonObject bookInfo(StandInServer.Request r) {
        String id = r.str("booksVoiceID");
        JsonObject book = store.find("books", "books_voice_id", id);
        if (book == null) return refuse(400, "书籍不存在");
        JsonObject info = Store.pick(book, "books_voice_id", "books_desc", "books_title", "books_img");
        List<JsonObject> chapters = chapters(id);
        info.addProperty("chapter_count", chapters.size());
        info.addProperty("total_played", played(id));
        String member = r.str("member_id");
        JsonArray rows = new JsonArray();
        for (JsonObject c : chapters) {
            rows.add(chapterRow(c, book, member));
        }
        JsonObject data = new JsonObject();
        data.add("book_info", info);
        data.add("chapters", rows);
        return ok("获取成功", data);
    }

    /** BookByVoiceidBean: the chapters in parts of one page each ("第1-10集" is page 1). */
    JsonObject divisions(StandInServer.Request r) {
        String id = r.str("booksVoiceID");
        if (store.find("books", "books_voice_id", id) == null) return refuse(400, "书籍不存在");
        int count = chapters(id).size();
        JsonArray parts = new JsonArray();
        for (int start = 1, page = 1; start <= count; start += PAGE_SIZE, page++) {
            parts.add(row("division_info", "第" + start + "-" + Math.min(start + PAGE_SIZE - 1, count) + "集",
                    "pageNo", String.valueOf(page)));
        }
        JsonObject data = new JsonObject();
        data.add("divisions", parts);
        return ok("获取成功", data);
    }

    /** BookDetailBean: one page of the book's chapters, or all of them when no pageNo is sent. */
    JsonObject chapterList(StandInServer.Request r) {
        String id = r.str("booksVoiceID");
        JsonObject book = store.find("books", "books_voice_id", id);
        if (book == null) return refuse(400, "书籍不存在");
        List<JsonObject> chapters = chapters(id);
        if (r.str("pageNo") != null) chapters = r.page(chapters);
        String member = r.str("member_id");
        String lastPlayed = lastPlayedChapter(member, id);
        JsonArray rows = new JsonArray();
        for (JsonObject c : chapters) {
            JsonObject row = chapterRow(c, book, member);
            // playId equals the book's id on the chapter the member played last
            row.addProperty("playId", Store.str(c, "books_voice_chapter_id").equals(lastPlayed) ? number(book, "books_voice_id") : 0);
            rows.add(row);
        }
        return ok("获取成功", rows);
    }

    /** BookChapterBean: one chapter and its book's id. */
    JsonObject chapterInfo(StandInServer.Request r) {
        JsonObject c = store.find("book_chapters", "books_voice_chapter_id", r.str("bookChapterId"));
        if (c == null) return refuse(400, "章节不存在");
        return ok("获取成功", c);
    }

    /** Collects (on) or lets go of a chapter. */
    JsonObject collect(StandInServer.Request r, boolean on) {
        if (store.member(r.str("member_id")) == null) return loginFirst();
        JsonObject chapter = store.find("book_chapters", "books_voice_chapter_id", r.str("booksVoiceChapterID"));
        if (chapter == null) return refuse(400, "章节不存在");
        if (!store.mark("collections", collection(r.str("member_id"), chapter), on)) {
            return refuse(400, on ? "已经收藏过了" : "还没有收藏");
        }
        return ok(on ? "收藏成功" : "取消成功");
    }

    /** A play of a chapter: its total_played goes up by one. */
    JsonObject play(StandInServer.Request r) {
        String member = r.str("member_id");
        String chapter = r.str("booksVoiceChapterId");
        if (store.member(member) == null) return loginFirst();
        int n = store.update("book_chapters", "books_voice_chapter_id", chapter,
                c -> c.addProperty("total_played", number(c, "total_played") + 1));
        if (n == 0) return refuse(400, "章节不存在");
        store.insert("book_plays", null, row("member_id", member, "books_voice_id", r.str("booksVoiceID"),
                "books_voice_chapter_id", chapter));
        return ok("播放成功");
    }

    // ---- comments ----

    /** BooksCommentListBean: a chapter's comments, newest first, each with its replies. */
    JsonObject comments(StandInServer.Request r) {
        String chapter = r.str("id");
        List<JsonObject> top = store.findAll("book_comments", c -> chapter != null && chapter.equals(Store.str(c, "id"))
                && empty(Store.str(c, "parent_comment_id")));
        top.sort(Store.newest("comment_id"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.page(top)) {
            JsonObject row = Store.pick(c, "comment_id", "member_id", "comment_content", "create_time");
            row.addProperty("member_nick", nick(Store.str(c, "member_id")));
            JsonArray replies = new JsonArray();
            List<JsonObject> found = store.findAll("book_comments", "parent_comment_id", Store.str(c, "comment_id"));
            found.sort(Store.by("comment_id"));
            for (JsonObject reply : found) {
                JsonObject rr = new JsonObject();
                rr.add("comment_id", reply.get("comment_id"));
                rr.add("comment_member_id", reply.get("member_id"));
                rr.addProperty("comment_member_nick", nick(Store.str(reply, "member_id")));
                String parent = Store.str(reply, "parent_id");
                rr.addProperty("parent_id", empty(parent) ? 0 : Long.parseLong(parent));
                rr.addProperty("parent_member_id", empty(parent) ? 0 : Long.parseLong(parent));
                rr.addProperty("parent_member_nick", empty(parent) ? "" : nick(parent));
                rr.add("comment_content", reply.get("comment_content"));
                replies.add(rr);
            }
            row.add("reply_list", replies);
            out.add(row);
        }
        return list(out);
    }

    JsonObject saveComment(StandInServer.Request r) {
        JsonObject refusal = checkComment(r);
        if (refusal != null) return refusal;
        if (store.find("book_chapters", "books_voice_chapter_id", r.str("id")) == null) return refuse(400, "章节不存在");
        store.insert("book_comments", "comment_id", row("id", r.str("id"), "member_id", r.str("member_id"),
                "comment_content", r.str("comment_content"), "create_time", now(), "parent_comment_id", ""));
        return ok("评论成功");
    }

    /** A reply to a comment; parent_id, when sent, is the member replied to. */
    JsonObject saveReply(StandInServer.Request r) {
        JsonObject refusal = checkComment(r);
        if (refusal != null) return refusal;
        JsonObject parent = store.find("book_comments", "comment_id", r.str("parent_comment_id"));
        if (parent == null) return refuse(400, "评论不存在");
        String to = r.str("parent_id");
        store.insert("book_comments", "comment_id", row("id", Store.str(parent, "id"), "member_id", r.str("member_id"),
                "comment_content", r.str("comment_content"), "create_time", now(),
                "parent_comment_id", r.str("parent_comment_id"), "parent_id", empty(to) || "0".equals(to) ? "" : to));
        return ok("回复成功");
    }

    /** Only the author deletes a comment; its replies go with it. */
    JsonObject deleteComment(StandInServer.Request r) {
        String id = r.str("comment_id");
        JsonObject c = store.find("book_comments", "comment_id", id);
        if (c == null) return refuse(400, "评论不存在");
        String member = r.str("member_id");
        if (member == null || !member.equals(Store.str(c, "member_id"))) return refuse(400, "只能删除自己的评论");
        store.removeIf("book_comments", x -> id.equals(Store.str(x, "comment_id")) || id.equals(Store.str(x, "parent_comment_id")));
        return ok("删除成功");
    }

    // ---- the member's subscriptions ----

    /** HistoryDingyueBean: each book the member collected a chapter of, the latest chapter first. */
    JsonObject memberCollection(StandInServer.Request r) {
        String member = r.str("member_id");
        if (store.member(member) == null) return loginFirst();
        List<JsonObject> rows = store.findAll("collections", row("collection_type", "book", "member_id", member));
        Collections.reverse(rows);
        Map<String, JsonObject> byBook = new LinkedHashMap<>();
        for (JsonObject c : rows) {
            String id = Store.str(c, "books_voice_id");
            JsonObject book = store.find("books", "books_voice_id", id);
            if (book == null || byBook.containsKey(id)) continue;
            JsonObject row = Store.pick(book, "books_voice_id", "books_title", "books_desc", "books_img");
            row.addProperty("books_voice_chapter_id", Store.str(c, "books_voice_chapter_id"));
            row.addProperty("chapter_count", String.valueOf(chapters(id).size()));
            row.addProperty("play_count", String.valueOf(played(id)));
            byBook.put(id, row);
        }
        return list(r.page(new ArrayList<>(byBook.values())));
    }

    // ---- helpers ----

    /** The books of a list narrowed by search_type (age range) and sorted by order_type. */
    private List<JsonObject> filterAndSort(List<JsonObject> books, StandInServer.Request r) {
        JsonObject search = store.dictEntry("BooksSearchType", r.str("search_type"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : books) {
            if (search != null && search.has("age_min")
                    && (number(b, "age_max") < number(search, "age_min") || number(b, "age_min") > number(search, "age_max"))) {
                continue;
            }
            b.addProperty("total_played", played(Store.str(b, "books_voice_id")));
            out.add(b);
        }
        JsonObject order = store.dictEntry("BooksOrderType", r.str("order_type"));
        String field = order == null ? null : Store.str(order, "order_field");
        if (field != null) out.sort(Store.newest(field));
        return out;
    }

    /** A BooksVoiceListBean / BookByTypeBean row: the book with its counts and first chapter (pid). */
    private JsonObject listRow(JsonObject book) {
        JsonObject row = Store.pick(book, "books_voice_id", "books_title", "books_desc", "books_img", "reader_name");
        String id = Store.str(book, "books_voice_id");
        List<JsonObject> chapters = chapters(id);
        row.addProperty("total_chapters", chapters.size());
        row.addProperty("total_played", played(id));
        row.addProperty("pid", chapters.isEmpty() ? "" : Store.str(chapters.get(0), "books_voice_chapter_id"));
        return row;
    }

    /** A chapter as BookDetailBean.DataBean reads it; collected is 1 when the member collected it. */
    private JsonObject chapterRow(JsonObject chapter, JsonObject book, String member) {
        JsonObject row = chapter.deepCopy();
        row.add("reader_name", book.get("reader_name"));
        row.addProperty("collected", store.findAll("collections", collection(member, chapter)).isEmpty() ? 0 : 1);
        return row;
    }

    /** The member's collection of the chapter, as "collections" keeps it. */
    private static JsonObject collection(String member, JsonObject chapter) {
        return row("member_id", member, "collection_type", "book", "books_voice_id", Store.str(chapter, "books_voice_id"),
                "books_voice_chapter_id", Store.str(chapter, "books_voice_chapter_id"));
    }

    private List<JsonObject> chapters(String bookId) {
        List<JsonObject> list = store.findAll("book_chapters", "books_voice_id", bookId);
        list.sort(Store.by("ORDER", "books_voice_chapter_id"));
        return list;
    }

    /** All plays of a book: the sum of its chapters' total_played. */
    private long played(String bookId) {
        long sum = 0;
        for (JsonObject c : store.findAll("book_chapters", "books_voice_id", bookId)) sum += number(c, "total_played");
        return sum;
    }

    private String lastPlayedChapter(String member, String bookId) {
        List<JsonObject> plays = store.findAll("book_plays", row("member_id", member, "books_voice_id", bookId));
        return plays.isEmpty() ? null : Store.str(plays.get(plays.size() - 1), "books_voice_chapter_id");
    }

    private JsonObject checkComment(StandInServer.Request r) {
        if (store.member(r.str("member_id")) == null) return loginFirst();
        if (empty(r.str("comment_content"))) return refuse(400, "评论内容不能为空");
        return null;
    }

    private String nick(String member) {
        JsonObject m = store.member(member);
        String nick = m == null ? null : Store.str(m, "member_nick");
        return nick == null ? "" : nick;
    }

    /** The comments' time as BookCommentListAdapter cuts it: "yyyy-MM-ddTHH:mm:ss". */
    private static String now() {
        return Store.now().replace(' ', 'T');
    }
}
