// Stand-in for the platform's REST server (not available here): the endpoints the app calls,
// computed from the requests and from data put in through the seeding door.
package stubserver;

/*
 * Usage
 *
 *   In-process (tests):
 *     StubServer s = StubServer.start(0);          // 127.0.0.1, free port
 *     s.seed("users", "[{\"userAccount\":\"13800000000\",\"roleIds\":[\"r1\"]}]");
 *     ... point the app at "http://127.0.0.1:" + s.port() + "/" (preference "baseurl") ...
 *     String code = s.sms("13800000000");          // the SMS code last sent to that phone
 *     s.stop();
 *
 *   From the command line (the gson jar on the class path):
 *     javac -cp <gson-2.10.1.jar> -d <classes> stubs/server/stubserver/*.java   (or the Maven build)
 *     java -cp <gson-2.10.1.jar>:<classes> stubserver.StubServer [port] [seed.json]
 *   prints the base URL (http://127.0.0.1:<port>/); port 0 or none = a free port. seed.json is
 *   {"<collection>": [records...], ...} and is loaded before the first request.
 *
 *   Doors of the stand-in itself (no token needed):
 *     POST /__stub/seed/<collection>   body: one JSON record or an array; answers the stored
 *                                      records with their ids. A record whose id already exists
 *                                      is merged into it (how the back office approves or edits).
 *     GET  /__stub/sms/<phone>         {"code": the last SMS code sent to that phone}
 *     GET  /__stub/captcha/<uuid>      {"code": the text of that image captcha}
 *     GET  /__stub/data/<collection>   all records of a collection (to check results)
 *     POST /__stub/config              {"captchaOnOff": false} turns the image captcha off
 *   Same in Java: seed(...), sms(phone), captcha(uuid), records(collection), captchaOnOff(b).
 *
 *   Point the app at it with the "baseurl" preference (the login screen's server dialog), e.g.
 *   http://127.0.0.1:18080/ - the base must be the origin root and end in "/".
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class StubServer {

    /** One request as the handlers see it. */
    static final class Req {
        String method;
        String path;
        final Map<String, String> vars = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        JsonElement body = new JsonObject();
        JsonObject user;
        String token = "";
        /** The envelope's msg; handlers set it where the app shows it. */
        String msg = "操作成功";
        byte[] file;
        String fileName;

        String v(String name) {
            return vars.getOrDefault(name, "");
        }

        JsonObject b() {
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        /** Query parameters and body fields together (body wins). */
        JsonObject params() {
            JsonObject p = new JsonObject();
            query.forEach(p::addProperty);
            b().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
            return p;
        }

        String s(String name) {
            return Store.str(params().get(name));
        }
    }

    interface Handler {
        JsonElement handle(Req r);
    }

    static final class Route {
        final String method;
        final String[] segs;
        final boolean open;
        final Handler h;

        Route(String method, String template, boolean open, Handler h) {
            this.method = method;
            this.segs = trim(template).split("/");
            this.open = open;
            this.h = h;
        }

        /** Literal segments matched, or -1. A last {var} may be missing (paths sent with a trailing "/"). */
        int match(String[] p, Map<String, String> vars) {
            if (p.length != segs.length && !(p.length == segs.length - 1 && segs[segs.length - 1].startsWith("{"))) {
                return -1;
            }
            int lit = 0;
            for (int i = 0; i < segs.length; i++) {
                String v = i < p.length ? p[i] : "";
                if (segs[i].startsWith("{")) {
                    vars.put(segs[i].substring(1, segs[i].length() - 1), v);
                } else if (segs[i].equals(v)) {
                    lit++;
                } else {
                    return -1;
                }
            }
            return lit;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final Store store = new Store();
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    final Map<String, String> captchas = new ConcurrentHashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Map<String, String> lastSms = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    volatile boolean captchaOn = true;
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;

    private StubServer(int port) throws IOException {
        new Routes(this).register();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Seeds one record or an array of records (JSON text); answers the stored records. */
    public JsonArray seed(String collection, String json) {
        JsonElement e = JsonParser.parseString(json);
        JsonArray in = e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        if (e.isJsonObject()) {
            in.add(e);
        }
        JsonArray out = new JsonArray();
        for (JsonElement x : in) {
            JsonObject o = x.getAsJsonObject().deepCopy();
            JsonObject old = store.get(collection, Store.str(o.get("id")));
            out.add((old != null ? store.touch(Store.merge(old, o)) : store.add(collection, o)).deepCopy());
        }
        return out;
    }

    /** The SMS code last sent to this phone, or null. */
    public String sms(String phone) {
        return lastSms.get(phone);
    }

    /** The text of the image captcha with this uuid, or null. */
    public String captcha(String uuid) {
        return captchas.get(uuid);
    }

    /** All live records of a collection. */
    public synchronized JsonArray records(String collection) {
        return Store.arr(store.all(collection));
    }

    public void captchaOnOff(boolean on) {
        captchaOn = on;
    }

    void route(String method, String template, boolean open, Handler h) {
        routes.add(new Route(method, template, open, h));
    }

    static String trim(String path) {
        String p = path.replaceAll("/+", "/");
        p = p.startsWith("/") ? p.substring(1) : p;
        return p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            // The raw form: a path starting with "//" must not be read as an authority.
            String uri = ex.getRequestURI().toString();
            int qi = uri.indexOf('?');
            r.path = trim(dec(qi < 0 ? uri : uri.substring(0, qi)).replaceFirst("^[a-z]+://[^/]*", ""));
            String q = qi < 0 ? null : uri.substring(qi + 1);
            if (q != null) {
                for (String kv : q.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) {
                        r.query.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
                    } else if (!kv.isEmpty()) {
                        r.query.put(dec(kv), "");
                    }
                }
            }
            byte[] raw = readAll(ex.getRequestBody());
            String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String type = ctype.toLowerCase();
            if (r.path.startsWith("__stub/")) {
                door(ex, r, new String(raw, StandardCharsets.UTF_8));
                return;
            }
            if (r.method.equals("GET") && r.path.startsWith("api/file/annexpic/") && files.containsKey(r.path)) {
                byte[] f = files.get(r.path);
                ex.getResponseHeaders().set("Content-Type", guessType(r.path));
                ex.sendResponseHeaders(200, f.length);
                ex.getResponseBody().write(f);
                ex.close();
                return;
            }
            if (type.startsWith("multipart/")) {
                multipart(r, raw, ctype);
            } else if (type.contains("x-www-form-urlencoded")) {
                JsonObject o = new JsonObject();
                for (String kv : new String(raw, StandardCharsets.UTF_8).split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) {
                        o.addProperty(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
                    }
                }
                r.body = o;
            } else if (raw.length > 0) {
                r.body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            }
            send(ex, 200, envelope(r, ex.getRequestHeaders().getFirst("Authorization")));
        } catch (RuntimeException e) {
            send(ex, 200, result(500, String.valueOf(e), JsonNull.INSTANCE));
        }
    }

    /** One request at a time: handlers change shared records. */
    private synchronized JsonObject envelope(Req r, String auth) {
        Route best = null;
        int score = -1;
        for (Route rt : routes) {
            Map<String, String> vars = new HashMap<>();
            int s = rt.method.equals(r.method) ? rt.match(r.path.split("/"), vars) : -1;
            if (s > score) {
                score = s;
                best = rt;
                r.vars.clear();
                r.vars.putAll(vars);
            }
        }
        if (best == null) {
            return result(404, "no stand-in route: " + r.method + " " + r.path, JsonNull.INSTANCE);
        }
        r.token = auth == null ? "" : auth.trim();
        String uid = sessions.get(r.token);
        r.user = uid == null ? null : store.get("users", uid);
        if (r.user == null && !best.open) {
            return result(600, "登录已过期，请重新登录", JsonNull.INSTANCE);
        }
        try {
            JsonElement data = best.h.handle(r);
            return result(200, r.msg, data == null ? JsonNull.INSTANCE : data);
        } catch (Store.Fail f) {
            return result(f.code, f.getMessage(), JsonNull.INSTANCE);
        }
    }

    static JsonObject result(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private synchronized void door(HttpExchange ex, Req r, String body) throws IOException {
        String[] p = r.path.split("/", 3);
        String what = p.length > 1 ? p[1] : "";
        String arg = p.length > 2 ? p[2] : "";
        JsonElement out;
        if (what.equals("seed") && r.method.equals("POST")) {
            out = seed(arg, body);
        } else if (what.equals("sms") || what.equals("captcha")) {
            JsonObject o = new JsonObject();
            o.addProperty("code", what.equals("sms") ? sms(arg) : captcha(arg));
            out = o;
        } else if (what.equals("data")) {
            out = records(arg);
        } else if (what.equals("config") && r.method.equals("POST")) {
            JsonObject c = JsonParser.parseString(body).getAsJsonObject();
            if (c.has("captchaOnOff")) {
                captchaOn = c.get("captchaOnOff").getAsBoolean();
            }
            out = c;
        } else {
            send(ex, 404, result(404, "unknown door " + r.path, JsonNull.INSTANCE));
            return;
        }
        send(ex, 200, out);
    }

    private static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] b = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    /** Keeps the part named "file" (bytes and filename). */
    private static void multipart(Req r, byte[] raw, String type) {
        String boundary = "--" + type.substring(type.toLowerCase().indexOf("boundary=") + 9).replace("\"", "").trim();
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) {
                continue;
            }
            String h = new String(part.substring(0, head).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            int fn = h.indexOf("filename=\"");
            r.fileName = fn < 0 ? "file" : h.substring(fn + 10, h.indexOf('"', fn + 10));
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            r.file = content.getBytes(StandardCharsets.ISO_8859_1);
        }
    }

    private static String guessType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) {
            return "image/png";
        }
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return p.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
    }

    private static String dec(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        if (args.length > 1) {
            JsonObject seed = JsonParser.parseString(Files.readString(Paths.get(args[1]))).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                s.seed(e.getKey(), e.getValue().toString());
            }
        }
        System.out.println("http://127.0.0.1:" + s.port() + "/");
    }
}
