// Stand-in for the app's backend, which can't be had here: the book and audio endpoints (books/..., banner/getBannerByOwnerShip, comment/...Book..., personal/getBookCollection).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.StandInServer.array;
import static server.StandInServer.ok;
import static server.StandInServer.refuse;

/**
 * Collections:
 * "banners" {banner_detail_id, banner_ownership, banner_type, order, params{...}} (every banner of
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
    private static final int PAGE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final Store store;

    private Books(Store store) {
        this.store = store;
    }

    static void register(Store store, Map<String, StandInServer.Endpoint> endpoints) {
        Books api = new Books(store);
        endpoints.put("banner/getBannerByOwnerShip", api::banners);
        endpoints.put("books/getBooksType", api::dict);
        endpoints.put("books/getBooksSearchType", api::dict);
        endpoints.put("books/getBooksOrderType", api::dict);
        endpoints.put("books/getBooksKeywordsList", api::hotKeywords);
        endpoints.put("books/getBooksVoiceRecommendList", api::recommendList);
        endpoints.put("books/getBooksListByType", api::listByType);
        endpoints.put("books/getBooksListByKeywords", api::search);
        endpoints.put("books/getMemberBooksKeywordsList", api::history);
        endpoints.put("books/deleteMemberBooksKeywordsList", api::deleteHistory);
        endpoints.put("books/getBookInfoByVoiceId", api::bookInfo);
        endpoints.put("books/getBooksChapterDivisionInfoByVoiceId", api::divisions);
        endpoints.put("books/getBooksChapterListByVoidID", api::chapterList);
        endpoints.put("books/getBookVoiceChapterInfo", api::chapterInfo);
        endpoints.put("books/insertBookOneCollection", api::collect);
        endpoints.put("books/cancelBookCollection", api::cancelCollection);
        endpoints.put("books/insertBookVoiceChapterPlay", api::play);
        endpoints.put("comment/getBooksCommentList", api::comments);
        endpoints.put("comment/saveBookComment", api::saveComment);
        endpoints.put("comment/saveBooksReply", api::saveReply);
        endpoints.put("comment/deleteBookComment", api::deleteComment);
        endpoints.put("personal/getBookCollection", api::memberCollection);
    }

    // ---- banners and dictionaries ----

    /** ShopBannerBean: {banner_id, detail_list[{banner_detail_id, banner_type, order, params, ...}]}. */
    JsonObject banners(StandInServer.Request r) {
        String ownership = r.str("banner_ownership");
        if (ownership == null || ownership.isEmpty()) return refuse(400, "缺少轮播图位置");
        List<JsonObject> list = store.findAll("banners", "banner_ownership", ownership);
        list.sort(Comparator.comparingLong(b -> num(b, "order")));
        JsonObject data = new JsonObject();
        data.addProperty("banner_id", ownership);
        data.add("detail_list", array(list));
        return ok("获取成功", data);
    }

    /** A dictionary by dict_type (BooksType, BooksSearchType, BooksOrderType), in its sort order. */
    JsonObject dict(StandInServer.Request r) {
        String type = r.str("dict_type");
        List<JsonObject> rows = dictRows(type);
        if (rows.isEmpty()) return refuse(400, "没有这个字典 " + type);
        return ok("获取成功", array(rows));
    }

    private List<JsonObject> dictRows(String type) {
        List<JsonObject> rows = store.findAll("dicts", "dict_type", type);
        rows.sort(Comparator.comparingLong(d -> num(d, "sort")));
        return rows;
    }

    private JsonObject dictRow(String type, String key) {
        for (JsonObject d : dictRows(type)) {
            if (key != null && key.equals(Store.str(d, "dict_key"))) return d;
        }
        return null;
    }

    // ---- book lists ----

    JsonObject hotKeywords(StandInServer.Request r) {
        List<JsonObject> rows = store.findAll("book_keywords", row -> true);
        rows.sort(Comparator.comparingLong(k -> num(k, "sort")));
        return ok("获取成功", array(keywordRows(rows)));
    }

    /** BooksVoiceListBean: the books of one recommended list, with the list's title. */
    JsonObject recommendList(StandInServer.Request r) {
        String type = r.str("booksRecommendType");
        JsonObject title = dictRow("BooksRecommendType", type);
        if (title == null) return refuse(400, "推荐类型不存在");
        List<JsonObject> books = store.findAll("books", "recommend_type", type);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject book : page(filterAndSort(books, r), r)) {
            out.add(listRow(book, r.str("member_id")));
        }
        JsonObject answer = ok("获取成功", array(out));
        answer.addProperty("recommend_title", Store.str(title, "dict_value"));
        return answer;
    }

    /** BookByTypeBean: the books of one category (books_type_key), filtered, sorted and paged. */
    JsonObject listByType(StandInServer.Request r) {
        String type = r.str("books_type_key");
        if (dictRow("BooksType", type) == null) return refuse(400, "分类不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject book : page(filterAndSort(store.findAll("books", "books_type", type), r), r)) {
            JsonObject row = listRow(book, r.str("member_id"));
            row.add("file_path", book.get("books_img"));
            out.add(row);
        }
        return ok("获取成功", array(out));
    }

    /** BookSearchBean: books whose title, description, author or reader holds the keywords. */
    JsonObject search(StandInServer.Request r) {
        String keywords = r.str("keywords");
        if (keywords == null || keywords.trim().isEmpty()) return refuse(400, "请输入书籍名称");
        String word = keywords.trim();
        String member = r.str("member_id");
        if (member != null && !member.isEmpty()) {
            store.removeIf("book_search_history", h -> member.equals(Store.str(h, "member_id"))
                    && word.equals(Store.str(h, "keywords")));
            JsonObject h = new JsonObject();
            h.addProperty("member_id", member);
            h.addProperty("keywords", word);
            store.insert("book_search_history", null, h);
        }
        List<JsonObject> found = store.findAll("books", b -> contains(b, "books_title", word)
                || contains(b, "books_desc", word) || contains(b, "author_name", word) || contains(b, "reader_name", word));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject book : page(found, r)) {
            JsonObject row = new JsonObject();
            for (String f : new String[]{"books_voice_id", "books_title", "books_desc", "books_img"}) {
                row.add(f, book.get(f));
            }
            String id = Store.str(book, "books_voice_id");
            row.addProperty("chapter_count", chapters(id).size());
            row.addProperty("play_count", played(id));
            out.add(row);
        }
        return ok("获取成功", array(out));
    }

    /** The member's own searches, newest first. */
    JsonObject history(StandInServer.Request r) {
        List<JsonObject> rows = store.findAll("book_search_history", "member_id", r.str("member_id"));
        java.util.Collections.reverse(rows);
        return ok("获取成功", array(keywordRows(rows)));
    }

    JsonObject deleteHistory(StandInServer.Request r) {
        String member = r.str("member_id");
        if (member == null || member.isEmpty()) return refuse(400, "请先登录");
        store.removeIf("book_search_history", h -> member.equals(Store.str(h, "member_id")));
        return ok("删除成功", JsonNull.INSTANCE);
    }

    // ---- one book ----

    /** BookBannerBean: the book and all its chapters (collected and my_played for the member). */
    JsonObject bookInfo(StandInServer.Request r) {
        String id = r.str("booksVoiceID");
        JsonObject book = store.find("books", "books_voice_id", id);
        if (book == null) return refuse(400, "书籍不存在");
        JsonObject info = new JsonObject();
        for (String f : new String[]{"books_voice_id", "books_desc", "books_title", "books_img"}) {
            info.add(f, book.get(f));
        }
        List<JsonObject> chapters = chapters(id);
        info.addProperty("chapter_count", chapters.size());
        info.addProperty("total_played", played(id));
        String member = r.str("member_id");
        JsonArray rows = new JsonArray();
        for (JsonObject c : chapters) {
            JsonObject row = chapterRow(c, book, member);
            String chapterId = Store.str(c, "books_voice_chapter_id");
            row.addProperty("my_played", store.findAll("book_plays", p -> member != null
                    && member.equals(Store.str(p, "member_id")) && chapterId.equals(Store.str(p, "books_voice_chapter_id"))).size());
            rows.add(row);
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
        for (int start = 1, page = 1; start <= count; start += PAGE, page++) {
            JsonObject part = new JsonObject();
            part.addProperty("division_info", "第" + start + "-" + Math.min(start + PAGE - 1, count) + "集");
            part.addProperty("pageNo", String.valueOf(page));
            parts.add(part);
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
        if (r.str("pageNo") != null) chapters = page(chapters, r);
        String member = r.str("member_id");
        String lastPlayed = lastPlayedChapter(member, id);
        JsonArray rows = new JsonArray();
        for (JsonObject c : chapters) {
            JsonObject row = chapterRow(c, book, member);
            // playId equals the book's id on the chapter the member played last
            row.addProperty("playId", Store.str(c, "books_voice_chapter_id").equals(lastPlayed) ? num(book, "books_voice_id") : 0);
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

    JsonObject collect(StandInServer.Request r) {
        String member = r.str("member_id");
        JsonObject refusal = checkChapter(r, member);
        if (refusal != null) return refusal;
        String chapter = r.str("booksVoiceChapterID");
        if (!memberCollections(member, chapter).isEmpty()) return refuse(400, "已经收藏过了");
        JsonObject row = new JsonObject();
        row.addProperty("member_id", member);
        row.addProperty("collection_type", "book");
        row.addProperty("books_voice_id", r.str("booksVoiceID"));
        row.addProperty("books_voice_chapter_id", chapter);
        store.insert("collections", "collection_id", row);
        return ok("收藏成功", JsonNull.INSTANCE);
    }

    JsonObject cancelCollection(StandInServer.Request r) {
        String member = r.str("member_id");
        JsonObject refusal = checkChapter(r, member);
        if (refusal != null) return refusal;
        String chapter = r.str("booksVoiceChapterID");
        int n = store.removeIf("collections", c -> "book".equals(Store.str(c, "collection_type"))
                && member.equals(Store.str(c, "member_id")) && chapter.equals(Store.str(c, "books_voice_chapter_id")));
        return n == 0 ? refuse(400, "还没有收藏") : ok("取消成功", JsonNull.INSTANCE);
    }

    /** A play of a chapter: its total_played goes up by one. */
    JsonObject play(StandInServer.Request r) {
        String member = r.str("member_id");
        String chapter = r.str("booksVoiceChapterId");
        if (member == null || member.isEmpty()) return refuse(400, "请先登录");
        int n = store.update("book_chapters", "books_voice_chapter_id", chapter,
                c -> c.addProperty("total_played", num(c, "total_played") + 1));
        if (n == 0) return refuse(400, "章节不存在");
        JsonObject row = new JsonObject();
        row.addProperty("member_id", member);
        row.addProperty("books_voice_id", r.str("booksVoiceID"));
        row.addProperty("books_voice_chapter_id", chapter);
        store.insert("book_plays", null, row);
        return ok("播放成功", JsonNull.INSTANCE);
    }

    // ---- comments ----

    /** BooksCommentListBean: a chapter's comments, newest first, each with its replies. */
    JsonObject comments(StandInServer.Request r) {
        String chapter = r.str("id");
        List<JsonObject> top = store.findAll("book_comments", c -> chapter != null && chapter.equals(Store.str(c, "id"))
                && isEmpty(Store.str(c, "parent_comment_id")));
        top.sort(Comparator.comparingLong((JsonObject c) -> num(c, "comment_id")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : page(top, r)) {
            JsonObject row = new JsonObject();
            row.add("comment_id", c.get("comment_id"));
            row.add("member_id", c.get("member_id"));
            row.addProperty("member_nick", nick(Store.str(c, "member_id")));
            row.add("comment_content", c.get("comment_content"));
            row.add("create_time", c.get("create_time"));
            JsonArray replies = new JsonArray();
            List<JsonObject> found = store.findAll("book_comments", "parent_comment_id", Store.str(c, "comment_id"));
            found.sort(Comparator.comparingLong(x -> num(x, "comment_id")));
            for (JsonObject reply : found) {
                JsonObject rr = new JsonObject();
                rr.add("comment_id", reply.get("comment_id"));
                rr.add("comment_member_id", reply.get("member_id"));
                rr.addProperty("comment_member_nick", nick(Store.str(reply, "member_id")));
                String parent = Store.str(reply, "parent_id");
                rr.addProperty("parent_id", isEmpty(parent) ? 0 : Long.parseLong(parent));
                rr.addProperty("parent_member_id", isEmpty(parent) ? 0 : Long.parseLong(parent));
                rr.addProperty("parent_member_nick", isEmpty(parent) ? "" : nick(parent));
                rr.add("comment_content", reply.get("comment_content"));
                replies.add(rr);
            }
            row.add("reply_list", replies);
            out.add(row);
        }
        return ok("获取成功", array(out));
    }

    JsonObject saveComment(StandInServer.Request r) {
        String member = r.str("member_id");
        JsonObject refusal = checkComment(r, member);
        if (refusal != null) return refusal;
        if (store.find("book_chapters", "books_voice_chapter_id", r.str("id")) == null) return refuse(400, "章节不存在");
        JsonObject row = new JsonObject();
        row.addProperty("id", r.str("id"));
        row.addProperty("member_id", member);
        row.addProperty("comment_content", r.str("comment_content"));
        row.addProperty("create_time", LocalDateTime.now().format(TIME));
        row.addProperty("parent_comment_id", "");
        store.insert("book_comments", "comment_id", row);
        return ok("评论成功", JsonNull.INSTANCE);
    }

    /** A reply to a comment; parent_id, when sent, is the member replied to. */
    JsonObject saveReply(StandInServer.Request r) {
        String member = r.str("member_id");
        JsonObject refusal = checkComment(r, member);
        if (refusal != null) return refusal;
        JsonObject parent = store.find("book_comments", "comment_id", r.str("parent_comment_id"));
        if (parent == null) return refuse(400, "评论不存在");
        JsonObject row = new JsonObject();
        row.add("id", parent.get("id"));
        row.addProperty("member_id", member);
        row.addProperty("comment_content", r.str("comment_content"));
        row.addProperty("create_time", LocalDateTime.now().format(TIME));
        row.addProperty("parent_comment_id", r.str("parent_comment_id"));
        String to = r.str("parent_id");
        row.addProperty("parent_id", isEmpty(to) || "0".equals(to) ? "" : to);
        store.insert("book_comments", "comment_id", row);
        return ok("回复成功", JsonNull.INSTANCE);
    }

    /** Only the author deletes a comment; its replies go with it. */
    JsonObject deleteComment(StandInServer.Request r) {
        String id = r.str("comment_id");
        JsonObject c = store.find("book_comments", "comment_id", id);
        if (c == null) return refuse(400, "评论不存在");
        String member = r.str("member_id");
        if (member == null || !member.equals(Store.str(c, "member_id"))) return refuse(400, "只能删除自己的评论");
        store.removeIf("book_comments", x -> id.equals(Store.str(x, "comment_id")) || id.equals(Store.str(x, "parent_comment_id")));
        return ok("删除成功", JsonNull.INSTANCE);
    }

    // ---- the member's subscriptions ----

    /** HistoryDingyueBean: each book the member collected a chapter of, the latest chapter first. */
    JsonObject memberCollection(StandInServer.Request r) {
        String member = r.str("member_id");
        if (isEmpty(member)) return refuse(400, "请先登录");
        List<JsonObject> rows = store.findAll("collections", c -> "book".equals(Store.str(c, "collection_type"))
                && member.equals(Store.str(c, "member_id")));
        java.util.Collections.reverse(rows);
        Map<String, JsonObject> byBook = new LinkedHashMap<>();
        for (JsonObject c : rows) {
            String id = Store.str(c, "books_voice_id");
            JsonObject book = store.find("books", "books_voice_id", id);
            if (book == null || byBook.containsKey(id)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("books_voice_id", id);
            row.addProperty("books_voice_chapter_id", Store.str(c, "books_voice_chapter_id"));
            row.addProperty("books_title", Store.str(book, "books_title"));
            row.addProperty("books_desc", Store.str(book, "books_desc"));
            row.addProperty("books_img", Store.str(book, "books_img"));
            row.addProperty("chapter_count", String.valueOf(chapters(id).size()));
            row.addProperty("play_count", String.valueOf(played(id)));
            byBook.put(id, row);
        }
        return ok("获取成功", array(byBook.values()));
    }

    // ---- helpers ----

    /** The books of a list narrowed by search_type (age range) and sorted by order_type. */
    private List<JsonObject> filterAndSort(List<JsonObject> books, StandInServer.Request r) {
        JsonObject search = dictRow("BooksSearchType", r.str("search_type"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : books) {
            if (search != null && search.has("age_min")
                    && (num(b, "age_max") < num(search, "age_min") || num(b, "age_min") > num(search, "age_max"))) {
                continue;
            }
            b.addProperty("total_played", played(Store.str(b, "books_voice_id")));
            out.add(b);
        }
        JsonObject order = dictRow("BooksOrderType", r.str("order_type"));
        String field = order == null ? null : Store.str(order, "order_field");
        if (field != null) {
            out.sort(Comparator.comparing((JsonObject b) -> String.valueOf(Store.str(b, field)),
                    Books::compareValues).reversed());
        }
        return out;
    }

    private static int compareValues(String a, String b) {
        try {
            return Long.compare(Long.parseLong(a), Long.parseLong(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    /** A BooksVoiceListBean / BookByTypeBean row: the book with its counts and first chapter (pid). */
    private JsonObject listRow(JsonObject book, String member) {
        JsonObject row = new JsonObject();
        for (String f : new String[]{"books_voice_id", "books_title", "books_type", "books_desc", "books_img",
                "age_min", "age_max", "author_name", "reader_name", "create_time"}) {
            if (book.has(f)) row.add(f, book.get(f));
        }
        String id = Store.str(book, "books_voice_id");
        List<JsonObject> chapters = chapters(id);
        row.addProperty("total_chapters", chapters.size());
        row.addProperty("total_played", played(id));
        row.addProperty("verification_status", true);
        row.addProperty("status", 1);
        List<JsonObject> collected = store.findAll("collections", c -> "book".equals(Store.str(c, "collection_type"))
                && id.equals(Store.str(c, "books_voice_id")));
        row.addProperty("total_collection_count", collected.size());
        row.addProperty("member_collection_count", collected.stream()
                .filter(c -> member != null && member.equals(Store.str(c, "member_id"))).count());
        row.addProperty("pid", chapters.isEmpty() ? "" : Store.str(chapters.get(0), "books_voice_chapter_id"));
        return row;
    }

    /** A chapter as BookDetailBean.DataBean reads it; collected is 1 when the member collected it. */
    private JsonObject chapterRow(JsonObject chapter, JsonObject book, String member) {
        JsonObject row = chapter.deepCopy();
        row.add("author_name", book.get("author_name"));
        row.add("reader_name", book.get("reader_name"));
        row.addProperty("collected", memberCollections(member, Store.str(chapter, "books_voice_chapter_id")).isEmpty() ? 0 : 1);
        row.addProperty("verification_status", true);
        row.addProperty("status", 1);
        return row;
    }

    private List<JsonObject> chapters(String bookId) {
        List<JsonObject> list = store.findAll("book_chapters", "books_voice_id", bookId);
        list.sort(Comparator.comparingLong((JsonObject c) -> num(c, "ORDER")).thenComparingLong(c -> num(c, "books_voice_chapter_id")));
        return list;
    }

    /** All plays of a book: the sum of its chapters' total_played. */
    private long played(String bookId) {
        long sum = 0;
        for (JsonObject c : store.findAll("book_chapters", "books_voice_id", bookId)) sum += num(c, "total_played");
        return sum;
    }

    private String lastPlayedChapter(String member, String bookId) {
        List<JsonObject> plays = store.findAll("book_plays", p -> member != null && member.equals(Store.str(p, "member_id"))
                && bookId.equals(Store.str(p, "books_voice_id")));
        return plays.isEmpty() ? null : Store.str(plays.get(plays.size() - 1), "books_voice_chapter_id");
    }

    private List<JsonObject> memberCollections(String member, String chapter) {
        return store.findAll("collections", c -> "book".equals(Store.str(c, "collection_type"))
                && member != null && member.equals(Store.str(c, "member_id"))
                && chapter != null && chapter.equals(Store.str(c, "books_voice_chapter_id")));
    }

    private JsonObject checkChapter(StandInServer.Request r, String member) {
        if (isEmpty(member) || store.find("members", "member_id", member) == null) return refuse(400, "请先登录");
        JsonObject c = store.find("book_chapters", "books_voice_chapter_id", r.str("booksVoiceChapterID"));
        if (c == null) return refuse(400, "章节不存在");
        return null;
    }

    private JsonObject checkComment(StandInServer.Request r, String member) {
        if (isEmpty(member) || store.find("members", "member_id", member) == null) return refuse(400, "请先登录");
        String content = r.str("comment_content");
        if (content == null || content.trim().isEmpty()) return refuse(400, "评论内容不能为空");
        return null;
    }

    private String nick(String member) {
        JsonObject m = store.find("members", "member_id", member);
        String nick = m == null ? null : Store.str(m, "member_nick");
        return nick == null ? "" : nick;
    }

    private static List<JsonObject> keywordRows(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : rows) {
            JsonObject row = new JsonObject();
            row.add("keywords", k.get("keywords"));
            out.add(row);
        }
        return out;
    }

    /** Page pageNo (from 1, default 1), 10 a page. */
    private static <T> List<T> page(List<T> list, StandInServer.Request r) {
        int pageNo = 1;
        try {
            pageNo = Math.max(1, Integer.parseInt(r.str("pageNo")));
        } catch (NumberFormatException e) {
            // no page asked for: the first
        }
        int from = Math.min(list.size(), (pageNo - 1) * PAGE);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE)));
    }

    private static boolean contains(JsonObject row, String field, String word) {
        String v = Store.str(row, field);
        return v != null && v.contains(word);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static long num(JsonObject row, String field) {
        JsonElement v = row.get(field);
        try {
            return v == null || v.isJsonNull() ? 0 : Long.parseLong(v.getAsString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
