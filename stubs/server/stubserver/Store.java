// Stand-in for the platform's REST server (not available here): the in-memory store of named
// collections of JSON records, with the generic filter, paging and optimistic-lock rules.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Every record is a JsonObject with a string "id". Records are kept in insertion order. A record
 * with deleteMark 1 counts as gone for every lookup and list.
 */
final class Store {

    /** A failure answered as {code, msg, data:null}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final String STALE = "页面过期，请刷新后重试";

    private final Map<String, LinkedHashMap<String, JsonObject>> data = new HashMap<>();
    private int seq;

    /** The current time as "yyyy-MM-dd HH:mm:ss". */
    String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    synchronized String newId() {
        return String.valueOf(++seq + 100000);
    }

    private LinkedHashMap<String, JsonObject> coll(String c) {
        return data.computeIfAbsent(c, k -> new LinkedHashMap<>());
    }

    /** Stores o (kept as given; id, creatorTime, lastModifyTime, enabledMark, deleteMark filled when absent). */
    synchronized JsonObject add(String c, JsonObject o) {
        String id = str(o.get("id"));
        if (id.isEmpty()) {
            id = newId();
        }
        o.addProperty("id", id);
        String t = now();
        if (str(o.get("creatorTime")).isEmpty()) {
            o.addProperty("creatorTime", t);
        }
        if (str(o.get("lastModifyTime")).isEmpty()) {
            o.addProperty("lastModifyTime", t);
        }
        if (str(o.get("checkTime")).isEmpty()) {
            o.addProperty("checkTime", str(o.get("lastModifyTime")));
        }
        if (!o.has("enabledMark")) {
            o.addProperty("enabledMark", 1);
        }
        if (!o.has("deleteMark")) {
            o.addProperty("deleteMark", 0);
        }
        coll(c).put(id, o);
        return o;
    }

    synchronized JsonObject get(String c, String id) {
        JsonObject o = id == null ? null : coll(c).get(id);
        return o == null || "1".equals(str(o.get("deleteMark"))) ? null : o;
    }

    JsonObject need(String c, String id) {
        JsonObject o = get(c, id);
        if (o == null) {
            throw new Fail(500, "记录不存在");
        }
        return o;
    }

    synchronized List<JsonObject> all(String c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : coll(c).values()) {
            if (!"1".equals(str(o.get("deleteMark")))) {
                out.add(o);
            }
        }
        return out;
    }

    synchronized List<JsonObject> raw(String c) {
        return new ArrayList<>(coll(c).values());
    }

    synchronized void remove(String c, String id) {
        if (get(c, id) == null) {
            throw new Fail(500, "记录不存在");
        }
        coll(c).remove(id);
    }

    JsonObject first(String c, Predicate<JsonObject> p) {
        for (JsonObject o : all(c)) {
            if (p.test(o)) {
                return o;
            }
        }
        return null;
    }

    /** Sets a new lastModifyTime, always later than the old one (and checkTime, which some screens send back instead). */
    JsonObject touch(JsonObject o) {
        String t = now();
        String old = str(o.get("lastModifyTime"));
        if (t.compareTo(old) <= 0) {
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                t = f.format(new Date(f.parse(old).getTime() + 1000));
            } catch (java.text.ParseException e) {
                t = now();
            }
        }
        o.addProperty("lastModifyTime", t);
        o.addProperty("checkTime", t);
        return o;
    }

    /** Optimistic lock: a lastModifyTime or checkTime that was sent must equal the record's. */
    static void lock(JsonObject rec, JsonObject body) {
        String sent = str(body.get("lastModifyTime"));
        if (sent.isEmpty()) {
            sent = str(body.get("checkTime"));
        }
        if (!sent.isEmpty() && !sent.equals(str(rec.get("lastModifyTime")))) {
            throw new Fail(500, STALE);
        }
    }

    /** Copies every field of body except id into rec. */
    static JsonObject merge(JsonObject rec, JsonObject body) {
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!e.getKey().equals("id") && !e.getKey().equals("lastModifyTime") && !e.getKey().equals("checkTime")) {
                rec.add(e.getKey(), e.getValue());
            }
        }
        return rec;
    }

    // ---- values ----

    /** String form of a value: "" for null/absent, integral numbers without ".0". */
    static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return "";
        }
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) {
                double d = p.getAsDouble();
                return d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) : p.getAsString();
            }
            return p.getAsString();
        }
        return e.toString();
    }

    static double num(JsonElement e) {
        try {
            return Double.parseDouble(str(e).trim());
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    static boolean empty(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return true;
        }
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (!str(x).isEmpty()) {
                    return false;
                }
            }
            return true;
        }
        return str(e).isEmpty();
    }

    static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    static JsonArray arr(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o.deepCopy());
        }
        return a;
    }

    /** Whether array (or comma list) v holds x. */
    static boolean holds(JsonElement v, String x) {
        if (v == null || v.isJsonNull()) {
            return false;
        }
        if (v.isJsonArray()) {
            for (JsonElement e : v.getAsJsonArray()) {
                if (str(e).equals(x) || (e.isJsonObject() && idOf(e.getAsJsonObject()).equals(x))) {
                    return true;
                }
            }
            return false;
        }
        for (String s : str(v).split(",")) {
            if (s.trim().equals(x)) {
                return true;
            }
        }
        return false;
    }

    static String idOf(JsonObject o) {
        for (String k : new String[]{"id", "baseOrganize", "roleId"}) {
            if (o.has(k)) {
                return str(o.get(k));
            }
        }
        return "";
    }

    // ---- the generic filter ----

    static final Set<String> PAGING = Set.of("currentPage", "pageSize", "pageNumber", "indexMark", "hasPage", "sortCode");

    /**
     * The generic filter over a request body. Empty values mean "no filter". keyword: substring of
     * any text field. xxxRange [from, to]: inclusive range on field xxx (dates compared as text,
     * a bare day widened to the whole day). An array value: the field (name as sent, or without a
     * trailing "s", "Ids" or "Select") must be one of the values. A number or boolean: equality;
     * other text: substring of the field. Fields a record lacks never exclude it. Keys in skip
     * and the paging keys are ignored.
     */
    static boolean matches(JsonObject rec, JsonObject filter, Set<String> skip) {
        for (Map.Entry<String, JsonElement> e : filter.entrySet()) {
            String k = e.getKey();
            JsonElement v = e.getValue();
            if (PAGING.contains(k) || skip.contains(k) || empty(v) || v.isJsonObject()) {
                continue;
            }
            if (k.equals("keyword")) {
                if (!containsText(rec, str(v))) {
                    return false;
                }
            } else if (k.endsWith("Range") && v.isJsonArray()) {
                JsonArray a = v.getAsJsonArray();
                String f = str(rec.get(k.substring(0, k.length() - 5)));
                String lo = a.size() > 0 ? day(str(a.get(0)), " 00:00:00") : "";
                String hi = a.size() > 1 ? day(str(a.get(1)), " 23:59:59") : "";
                String fv = day(f, " 00:00:00");
                if (!f.isEmpty() && ((!lo.isEmpty() && fv.compareTo(lo) < 0) || (!hi.isEmpty() && fv.compareTo(hi) > 0))) {
                    return false;
                }
            } else if (v.isJsonArray()) {
                String f = field(rec, k, "Ids", "Select", "s");
                if (f != null) {
                    boolean any = false;
                    for (JsonElement x : v.getAsJsonArray()) {
                        any |= !str(x).isEmpty() && (str(rec.get(f)).equals(str(x)) || holds(rec.get(f), str(x)));
                    }
                    if (!any) {
                        return false;
                    }
                }
            } else if (rec.has(k) && !same(rec.get(k), v)) {
                return false;
            }
        }
        return true;
    }

    /** Numbers and booleans must be equal; other text matches as a substring of the record's value. */
    private static boolean same(JsonElement field, JsonElement want) {
        String f = str(field);
        String w = str(want);
        boolean exact = (want.isJsonPrimitive() && !want.getAsJsonPrimitive().isString()) || w.matches("-?\\d+(\\.\\d+)?|true|false");
        return exact ? f.equals(w) || holds(field, w) : f.contains(w);
    }

    private static boolean containsText(JsonObject rec, String s) {
        for (Map.Entry<String, JsonElement> e : rec.entrySet()) {
            if (e.getValue().isJsonPrimitive() && str(e.getValue()).contains(s)) {
                return true;
            }
        }
        return false;
    }

    private static String day(String s, String tail) {
        return s.length() == 10 ? s + tail : s;
    }

    private static String field(JsonObject rec, String k, String... suffixes) {
        if (rec.has(k)) {
            return k;
        }
        for (String s : suffixes) {
            if (k.endsWith(s) && rec.has(k.substring(0, k.length() - s.length()))) {
                return k.substring(0, k.length() - s.length());
            }
        }
        return null;
    }

    List<JsonObject> find(String c, JsonObject filter, Predicate<JsonObject> extra, Set<String> skip) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(c)) {
            if (matches(o, filter, skip) && (extra == null || extra.test(o))) {
                out.add(o);
            }
        }
        if ("0".equals(str(filter.get("sortCode")))) {
            Collections.reverse(out);
        }
        return out;
    }

    /** {list, pagination{currentPage, pageSize, total}}; currentPage (or pageNumber) from 1, pageSize default 20. */
    static JsonObject page(List<JsonObject> all, JsonObject req) {
        int page = (int) Math.max(1, num(req.has("currentPage") ? req.get("currentPage") : req.get("pageNumber")));
        int size = req.has("pageSize") && num(req.get("pageSize")) > 0 ? (int) num(req.get("pageSize")) : 20;
        int from = Math.min(all.size(), (page - 1) * size);
        JsonObject out = new JsonObject();
        out.add("list", arr(all.subList(from, Math.min(all.size(), from + size))));
        JsonObject p = new JsonObject();
        p.addProperty("currentPage", page);
        p.addProperty("pageSize", size);
        p.addProperty("total", all.size());
        out.add("pagination", p);
        return out;
    }
}
