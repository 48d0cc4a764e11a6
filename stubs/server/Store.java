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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * Thread-safe collections of JSON rows. Rows handed out are copies; changes go through
 * {@link #insert}, {@link #update} and {@link #removeIf}. Field values are compared as strings,
 * so 1 and "1" match.
 */
public final class Store {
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

    /** Removes the rows passing test; returns how many were removed. */
    public synchronized int removeIf(String name, Predicate<JsonObject> test) {
        List<JsonObject> rows = rows(name);
        int before = rows.size();
        rows.removeIf(test);
        return before - rows.size();
    }
}
