// Stand-in for the app's backend, which can't be had here: the in-memory data of the stand-in
// server. Collections (name -> rows) are loaded from a JSON object whose keys are collection names.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * Thread-safe collections of JSON rows. Rows handed out are copies; changes go through
 * {@link #insert}, {@link #update} and the removals. Field values are compared as strings, so 1
 * and "1" match; a key is a row whose every field a matching row holds with the same value.
 */
public final class Store {
    static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();

    public Store(JsonObject data) {
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            if (!e.getValue().isJsonArray()) continue; // e.g. a "_comment" string
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                if (row.isJsonObject()) rows.add(row.getAsJsonObject().deepCopy());
            }
            collections.put(e.getKey(), rows);
        }
    }

    public static Store load(Path dataFile) throws IOException {
        String text = Files.readString(dataFile, StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    /** The field's value as a string, or null when absent or JSON null. */
    public static String str(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    private static boolean matches(JsonObject row, String field, String value) {
        return value != null && value.equals(str(row, field));
    }

    /** Whether row holds every field of key with the same value. */
    private static boolean matches(JsonObject row, JsonObject key) {
        for (String field : key.keySet()) {
            if (!matches(row, field, str(key, field))) return false;
        }
        return true;
    }

    /** A row of the given fields and values: row("member_id", "1", "keywords", "书"). */
    public static JsonObject row(String... fieldsAndValues) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            row.addProperty(fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        return row;
    }

    /** Only the fields named that the row has. */
    public static JsonObject pick(JsonObject row, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            if (row.has(f)) out.add(f, row.get(f));
        }
        return out;
    }

    /** The field's value as a whole number, 0 when absent or not one. */
    public static long number(JsonObject row, String field) {
        try {
            return Long.parseLong(String.valueOf(str(row, field)));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Null, empty or blank. */
    public static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Whether the field's value holds text. */
    public static boolean holds(JsonObject row, String field, String text) {
        String value = str(row, field);
        return value != null && value.contains(text);
    }

    /** Numbers as numbers, else as strings; null first. */
    private static int compare(String a, String b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    /** By the fields in turn, smallest first. */
    public static Comparator<JsonObject> by(String... fields) {
        Comparator<JsonObject> order = (a, b) -> 0;
        for (String f : fields) {
            order = order.thenComparing((a, b) -> compare(str(a, f), str(b, f)));
        }
        return order;
    }

    /** Newest first: by the fields in turn (a time, then an id), largest first. */
    public static Comparator<JsonObject> newest(String... fields) {
        return by(fields).reversed();
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return LocalDateTime.now().format(SECOND);
    }

    private List<JsonObject> rows(String name) {
        return collections.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized List<JsonObject> findAll(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows(name)) {
            if (test.test(row)) out.add(row.deepCopy());
        }
        return out;
    }

    public synchronized List<JsonObject> findAll(String name, String field, String value) {
        return findAll(name, row -> matches(row, field, value));
    }

    /** A copy of the first row whose field equals value, or null. */
    public synchronized JsonObject find(String name, String field, String value) {
        List<JsonObject> found = findAll(name, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The rows holding every field of key with the same value. */
    public synchronized List<JsonObject> findAll(String name, JsonObject key) {
        return findAll(name, row -> matches(row, key));
    }

    /** A copy of the first row holding every field of key with the same value, or null. */
    public synchronized JsonObject find(String name, JsonObject key) {
        List<JsonObject> found = findAll(name, key);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The member's row, or null when no member has that id. */
    public JsonObject member(String id) {
        return find("members", "member_id", id);
    }

    /** The dictionary's rows ("dicts" of one dict_type) in their sort order. */
    public List<JsonObject> dict(String type) {
        List<JsonObject> rows = findAll("dicts", "dict_type", type);
        rows.sort(by("sort"));
        return rows;
    }

    /** The dictionary's entry of that dict_key, or null. */
    public JsonObject dictEntry(String type, String key) {
        return find("dicts", row("dict_type", type, "dict_key", key));
    }

    /**
     * A mark such as a like, a collection or a follow: adds key as a row (on) when no row holds it,
     * or removes the rows holding it; whether anything changed.
     */
    public synchronized boolean mark(String name, JsonObject key, boolean on) {
        boolean marked = !findAll(name, key).isEmpty();
        if (on == marked) return false;
        if (on) {
            insert(name, null, key);
        } else {
            removeAll(name, key);
        }
        return true;
    }

    /** Puts row in place of the rows holding key, the latest last. */
    public synchronized void replace(String name, JsonObject key, JsonObject row) {
        removeAll(name, key);
        insert(name, null, row);
    }

    /** Keeps a member's search {member_id, keywords} once, the latest last; guests keep none. */
    public void remember(String name, String memberId, String keywords) {
        if (empty(keywords) || member(memberId) == null) return;
        JsonObject search = row("member_id", memberId, "keywords", keywords);
        replace(name, search, search);
    }

    /**
     * Adds a copy of row. When idField is not null the row gets the next number in that field
     * (one more than the largest numeric value there), as a string. Returns a copy of the stored row.
     */
    public synchronized JsonObject insert(String name, String idField, JsonObject row) {
        JsonObject stored = row.deepCopy();
        if (idField != null) {
            long max = 0;
            for (JsonObject r : rows(name)) {
                try {
                    max = Math.max(max, Long.parseLong(String.valueOf(str(r, idField))));
                } catch (NumberFormatException ignored) {
                    // not a numeric id
                }
            }
            stored.addProperty(idField, String.valueOf(max + 1));
        }
        rows(name).add(stored);
        return stored.deepCopy();
    }

    /** Applies change to every row whose field equals value; returns how many rows changed. */
    public synchronized int update(String name, String field, String value, Consumer<JsonObject> change) {
        int n = 0;
        for (JsonObject row : rows(name)) {
            if (matches(row, field, value)) {
                change.accept(row);
                n++;
            }
        }
        return n;
    }

    /** Removes the rows holding every field of key with the same value; returns how many were removed. */
    public int removeAll(String name, JsonObject key) {
        return removeIf(name, row -> matches(row, key));
    }

    /** Removes the rows passing test; returns how many were removed. */
    public synchronized int removeIf(String name, Predicate<JsonObject> test) {
        List<JsonObject> rows = rows(name);
        int before = rows.size();
        rows.removeIf(test);
        return before - rows.size();
    }
}
