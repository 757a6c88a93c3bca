// Stand-in backend (stubs/server) for the app's business server and IM push server, which can't be had here.
// One JDK HttpServer on 127.0.0.1: every request is decrypted (GET ?query=<SM2 hex>, an SM2 hex body, the
// key found by the Authorization token or by randomKey), dispatched through the route table (Routes) and
// answered {"status":0,"data":…,"errorInfo":""}. The push port is PushServer.
// Alone: java … stub.server.StubServer [httpPort imPort] (ports default to the app's setting, server.properties).
// Tests: StubServer.ensureStarted() starts it on the ports of the setting, once per JVM.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern CIPHER = Pattern.compile("04[0-9a-fA-F]{192,}");
    private static StubServer running;

    public final Store store;
    public final PushServer push;
    /** Logged-in users by token. */
    final Map<String, Req.Session> sessions = new ConcurrentHashMap<>();
    /** Key pairs of getLoginKey, by station + "|" + randomKey. */
    final Map<String, Sm2.Keys> loginKeys = new ConcurrentHashMap<>();
    final Path fileDir;
    private final HttpServer http;
    private final Routes routes;

    private StubServer(int httpPort, int imPort) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        store = new Store(Paths.get(System.getProperty("stub.seed", "stubs/server/seed")));
        fileDir = Files.createTempDirectory("stub-files");
        push = new PushServer(loopback, imPort);
        try {
            http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        } catch (IOException e) {
            push.stop();
            throw e;
        }
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-http");
            t.setDaemon(true);
            return t;
        }));
        routes = new Routes(this);
        http.createContext("/", this::exchange);
        http.start();
    }

    public static StubServer start(int httpPort, int imPort) throws IOException {
        return new StubServer(httpPort, imPort);
    }

    /** For tests: starts the server on the ports of the app's setting unless it runs in this JVM already. */
    public static synchronized void ensureStarted() throws IOException {
        if (running == null) {
            try {
                running = start(Integer.parseInt(setting("server.port")), Integer.parseInt(setting("im.port")));
            } catch (BindException e) {
                // started by a copy of this class in another Robolectric sandbox of this JVM
            }
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(Integer.parseInt(args.length > 0 ? args[0] : setting("server.port")),
                Integer.parseInt(args.length > 1 ? args[1] : setting("im.port")));
        System.out.println("stand-in server on " + s.url() + ", push port " + s.push.port());
    }

    /** A value of the app's setting file server.properties; a system property of the same name wins. */
    static String setting(String key) {
        Properties p = new Properties();
        try (InputStream in = StubServer.class.getClassLoader().getResourceAsStream("server.properties")) {
            if (in != null) {
                p.load(in);
            }
        } catch (IOException ignored) {
        }
        return System.getProperty(key, p.getProperty(key));
    }

    public String url() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        push.stop();
    }

    private void exchange(HttpExchange ex) throws IOException {
        Object answer;
        int httpStatus = 200;
        try {
            String path = ex.getRequestURI().getPath();
            String station = "";
            String[] parts = path.split("/", 3);
            if (parts.length == 3 && store.find("stations", "path", parts[1]) != null) {
                station = parts[1];
                path = "/" + parts[2];
            }
            Req r = new Req(this, ex.getRequestMethod(), path, station);
            Routes.Route route = routes.find(r);
            if (route == null) {
                httpStatus = 404;
                throw new Routes.Fail(404, "没有这个接口: " + path);
            }
            String token = ex.getRequestHeaders().getFirst("Authorization");
            if (token == null) {
                // a page the app opens in a web view carries the token in its address
                Matcher inQuery = Pattern.compile("(?:^|&)token=([^&]*)").matcher(String.valueOf(ex.getRequestURI().getRawQuery()));
                token = inQuery.find() ? URLDecoder.decode(inQuery.group(1), StandardCharsets.UTF_8) : null;
            }
            r.session = token == null ? null : sessions.get(token);
            if (!route.open() && r.session == null) {
                throw new Routes.Fail(401, "登录已失效，请重新登录");
            }
            read(ex, r);
            answer = answer(0, route.handler().handle(r), "");
        } catch (Routes.Fail f) {
            // an expired login is also an HTTP 401: the app's helpers see it as an HTTP error and go to the login
            httpStatus = f.status == 401 ? 401 : httpStatus;
            answer = answer(f.status, null, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            answer = answer(500, null, String.valueOf(e));
        }
        byte[] bytes;
        if (answer instanceof Routes.Raw raw) {
            bytes = raw.bytes();
            ex.getResponseHeaders().set("Content-Type", raw.contentType());
        } else {
            bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        }
        ex.sendResponseHeaders(httpStatus, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Object answer(int status, Object data, String errorInfo) {
        if (data instanceof Routes.Raw) {
            return data;
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        out.add("data", GSON.toJsonTree(data));
        out.addProperty("errorInfo", errorInfo);
        return out;
    }

    private void read(HttpExchange ex, Req r) throws IOException {
        Headers h = ex.getRequestHeaders();
        form(r, ex.getRequestURI().getRawQuery(), true);
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = h.getFirst("Content-Type") == null ? "" : h.getFirst("Content-Type");
        if (type.startsWith("multipart/form-data")) {
            multipart(r, raw, type.substring(type.indexOf("boundary=") + 9).split(";")[0]);
        } else if (raw.length > 0) {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            boolean encrypted = CIPHER.matcher(text).matches();
            text = encrypted ? decrypt(r, text) : text;
            if (text.startsWith("{") || text.startsWith("[")) {
                r.body = JsonParser.parseString(text);
            } else {
                form(r, text, !encrypted);
            }
        }
        String query = r.params.remove("query");
        if (query != null && !query.isEmpty()) {
            form(r, decrypt(r, query), false);
        }
    }

    /** Tries the session's key, then the getLoginKey keys of the request's randomKey. */
    private String decrypt(Req r, String cipher) {
        List<Sm2.Keys> keys = new ArrayList<>();
        if (r.session != null) {
            keys.add(r.session.keys());
        }
        loginKeys.forEach((k, v) -> {
            if (k.endsWith("|" + r.param("randomKey"))) {
                keys.add(k.startsWith(r.station + "|") ? 0 : keys.size(), v);
            }
        });
        for (Sm2.Keys k : keys) {
            String plain = Sm2.decrypt(k, cipher);
            if (plain != null) {
                return plain;
            }
        }
        throw new Routes.Fail(1, "参数解密失败");
    }

    private static void form(Req r, String text, boolean urlEncoded) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            r.params.put(urlEncoded ? URLDecoder.decode(key, StandardCharsets.UTF_8) : key,
                    urlEncoded ? URLDecoder.decode(value, StandardCharsets.UTF_8) : value);
        }
    }

    private static void multipart(Req r, byte[] raw, String boundary) {
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary.replace("\"", "")))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            content = content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            String partName = name.find() ? name.group(1) : "";
            if (file.find()) {
                r.files.add(new Req.Upload(partName, new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), bytes));
            } else {
                r.params.put(partName, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }
}
