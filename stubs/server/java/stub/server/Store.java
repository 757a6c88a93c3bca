// Stand-in backend (stubs/server): the records, by collection. Starts from the seed files (seed/*.json, each
// an object of collection name -> array of records, merged in name order) and keeps what the app saves.
// The generic operations (page, detail, save, update, count, list) also come as ready route handlers.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiPredicate;
import java.util.function.Predicate;
import java.util.stream.Stream;

public final class Store {

    private final Map<String, List<JsonObject>> data = new HashMap<>();

    Store(Path seedDir) throws IOException {
        try (Stream<Path> files = Files.list(seedDir)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                JsonObject seed = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                    for (JsonElement rec : e.getValue().getAsJsonArray()) {
                        records(e.getKey()).add(rec.getAsJsonObject());
                    }
                }
            }
        }
    }

    private List<JsonObject> records(String collection) {
        return data.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    public static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A field as text ("" when absent); "a.b" reads a nested object's field. */
    public static String text(JsonObject rec, String field) {
        JsonElement e = rec;
        for (String part : field.split("\\.")) {
            e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(part) : null;
        }
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Copies of the records that pass the filter, in the order they were stored. */
    public synchronized List<JsonObject> list(String collection, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : records(collection)) {
            if (filter.test(rec)) {
                out.add(rec.deepCopy());
            }
        }
        return out;
    }

    /** A copy of the first record whose field has the value, or null. */
    public JsonObject find(String collection, String field, String value) {
        List<JsonObject> found = list(collection, rec -> text(rec, field).equals(value));
        return found.isEmpty() ? null : found.get(0);
    }

    public int count(String collection, Predicate<JsonObject> filter) {
        return list(collection, filter).size();
    }

    /**
     * Stores a record with a new bh (unless it has one) and its time (cjsj); by whom (cjr) when known. A record that
     * carries the bh of a stored one replaces it.
     */
    public synchronized JsonObject save(String collection, JsonObject rec, String by) {
        JsonObject copy = rec.deepCopy();
        if (text(copy, "bh").isEmpty()) {
            copy.addProperty("bh", newId());
        }
        copy.addProperty("cjsj", now());
        if (by != null) {
            copy.addProperty("cjr", by);
        }
        List<JsonObject> records = records(collection);
        records.removeIf(stored -> text(stored, "bh").equals(text(copy, "bh")));
        records.add(copy);
        return copy.deepCopy();
    }

    /** Changes the given fields of the record whose key field has the value; a copy of it, or null. */
    public synchronized JsonObject update(String collection, String keyField, String value, JsonObject changes) {
        for (JsonObject rec : records(collection)) {
            if (text(rec, keyField).equals(value)) {
                changes.entrySet().forEach(e -> rec.add(e.getKey(), e.getValue().deepCopy()));
                rec.addProperty("gxsj", now());
                return rec.deepCopy();
            }
        }
        return null;
    }

    /** Records whose fields equal the request's parameters of these names (parameters not given are not checked). */
    public static BiPredicate<Req, JsonObject> byParams(String... keys) {
        return (r, rec) -> {
            for (String key : keys) {
                String want = r.param(key);
                if (want != null && !want.isEmpty() && !want.equals(text(rec, key))) {
                    return false;
                }
            }
            return true;
        };
    }

    /** One page, newest first, cut by the request's page and rows (rows 0: all): {records, totalPage, total}. */
    public static JsonObject page(List<JsonObject> list, Req r) {
        List<JsonObject> newest = new ArrayList<>(list);
        Collections.reverse(newest);
        int rows = r.intParam("rows", 20);
        int page = Math.max(1, r.intParam("page", 1));
        int from = rows == 0 ? 0 : Math.min(newest.size(), (page - 1) * rows);
        int to = rows == 0 ? newest.size() : Math.min(newest.size(), from + rows);
        JsonArray records = new JsonArray();
        newest.subList(from, to).forEach(records::add);
        JsonObject out = new JsonObject();
        out.add("records", records);
        out.addProperty("totalPage", rows == 0 ? (newest.isEmpty() ? 0 : 1) : (newest.size() + rows - 1) / rows);
        out.addProperty("total", newest.size());
        return out;
    }

    // ---- the generic operations as route handlers ----

    public Routes.Handler pageOf(String collection, BiPredicate<Req, JsonObject> filter) {
        return r -> page(list(collection, rec -> filter.test(r, rec)), r);
    }

    public Routes.Handler listOf(String collection, BiPredicate<Req, JsonObject> filter) {
        return r -> list(collection, rec -> filter.test(r, rec));
    }

    public Routes.Handler countOf(String collection, BiPredicate<Req, JsonObject> filter) {
        return r -> count(collection, rec -> filter.test(r, rec));
    }

    /** The record whose bh is the path's tail or the parameter bh (or id). */
    public Routes.Handler detailOf(String collection) {
        return r -> {
            String bh = !r.tail.isEmpty() ? r.tail : r.param("bh") != null ? r.param("bh") : r.need("id");
            JsonObject rec = find(collection, "bh", bh);
            if (rec == null) {
                throw new Routes.Fail(1, "记录不存在");
            }
            return rec;
        };
    }

    /** Saves the request's object; answers the new bh. */
    public Routes.Handler saveTo(String collection) {
        return r -> save(collection, r.json(), r.session == null ? null : r.session.userId()).get("bh").getAsString();
    }

    /** Changes the record named by the request's bh with the request's other fields. */
    public Routes.Handler updateIn(String collection) {
        return r -> {
            JsonObject changes = r.json();
            String bh = r.need("bh");
            if (update(collection, "bh", bh, changes) == null) {
                throw new Routes.Fail(1, "记录不存在");
            }
            return bh;
        };
    }
}
