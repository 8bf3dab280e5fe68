// Stand-in for the app's server (tw.com.talrolor.sydavik): a small HTTP server the app can be pointed at
// with the system property sydavik.api.domain (see the app's data/ApiTool.kt).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Usage: {@code StandInServer s = StandInServer.start(dataDir); System.setProperty("sydavik.api.domain", s.baseUrl()); ... s.stop();}
 * Requests are handled one at a time (the JDK server's dispatcher thread), so handlers need no locking.
 */
public final class StandInServer {
    /** What a handler answers: an HTTP code and a JSON body. */
    public record Reply(int code, JsonElement body) {}

    /** A web page or a redirect (location not null) that a handler answers instead of JSON. */
    public record Page(int code, String html, String location) {}

    /** One endpoint. Returns a JsonElement (HTTP 200) or a Reply. */
    @FunctionalInterface
    public interface Handler { Object handle(Request r) throws Exception; }

    private record Route(String method, Pattern path, List<String> names, Map<String, String> conditions,
                         Function<Request, String> hashed, Handler handler) {}

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer server;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private StandInServer(Path dataDir, int port) throws IOException {
        store = new Store(dataDir);
        Endpoints.register(this, store);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts on a free 127.0.0.1 port with the state loaded from dataDir. */
    public static StandInServer start(Path dataDir) throws IOException { return new StandInServer(dataDir, 0); }

    public static StandInServer start(Path dataDir, int port) throws IOException { return new StandInServer(dataDir, port); }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public void stop() { server.stop(0); }

    /** Every request seen so far, as "/path?query" with repeated slashes collapsed (a copy). */
    public List<String> requests() {
        synchronized (requests) { return new ArrayList<>(requests); }
    }

    /**
     * The live members by member_id. Each is a LoginResultObject without status/message plus
     * "password" (md5 hex). Only tests make a member paid, e.g.
     * {@code members().get("gpm100001").getAsJsonArray("gpplus").add(planEntryJson)}.
     */
    public Map<String, JsonObject> members() { return store.members; }

    /** The live plus_config answer; e.g. set data.android_app_min_version to "9.0.0" to force an update. */
    public JsonObject config() { return store.config; }

    /** The verification link last "mailed" to a member (what the mail would show), or null. */
    public String mailLink(String memberId) {
        String path = store.mailLinks.get(memberId);
        return path == null ? null : baseUrl() + path;
    }

    /** Live per-member state for later endpoints: member_id -> JSON array. */
    public Map<String, JsonArray> collections() { return store.collections; }
    public Map<String, JsonArray> points() { return store.points; }
    public Map<String, JsonArray> orders() { return store.orders; }
    public Map<String, JsonArray> serials() { return store.serials; }
    public Map<String, JsonArray> fuBao() { return store.fuBao; }

    // ---- routing

    /**
     * Adds an endpoint. pattern is the path after the domain with {name} segments and optional
     * query conditions, e.g. "api/vods?identity=free_gpp" (an empty value, "identity=", means the
     * key must be absent). If hashed is not null, the {hash} segment must equal
     * Hash.gpHash(hashed.apply(request)) or the answer is 403. Routes with more conditions win.
     */
    public void route(String method, String pattern, Function<Request, String> hashed, Handler handler) {
        String[] parts = pattern.split("\\?", 2);
        Map<String, String> conditions = new LinkedHashMap<>(parts.length > 1 ? Request.decode(parts[1]) : Map.of());
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(parts[0]);
        StringBuilder regex = new StringBuilder("/");
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(parts[0].substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(parts[0].substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, conditions, hashed, handler));
        routes.sort(Comparator.comparingInt((Route r) -> -r.conditions().size()));
    }

    private void serve(HttpExchange ex) throws IOException {
        Object reply;
        try {
            // getRequestURI().toString() is the request target as sent; "//api_plus/..." must not be read as an authority.
            String target = ex.getRequestURI().toString();
            int q = target.indexOf('?');
            String path = ("/" + (q < 0 ? target : target.substring(0, q))).replaceAll("/{2,}", "/");
            String rawQuery = q < 0 ? null : target.substring(q + 1);
            requests.add(rawQuery == null ? path : path + "?" + rawQuery);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Request r = new Request(ex.getRequestMethod(), path, rawQuery, body, ex.getRequestHeaders().getFirst("Content-Type"));
            reply = dispatch(r);
        } catch (Exception e) {
            reply = status(500, "500", "stand-in error: " + e);
        }
        if (reply instanceof Page page) {
            byte[] bytes = page.html().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            if (page.location() != null) ex.getResponseHeaders().set("Location", page.location());
            ex.sendResponseHeaders(page.code(), bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
            ex.close();
            return;
        }
        Reply json = (Reply) reply;
        byte[] bytes = GSON.toJson(json.body()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(json.code(), bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(Request r) throws Exception {
        for (Route route : routes) {
            Matcher m = route.path().matcher(r.path);
            if (!route.method().equals(r.method) || !m.matches() || !conditionsHold(route, r)) continue;
            for (int i = 0; i < route.names().size(); i++) r.params.put(route.names().get(i), m.group(i + 1));
            if (route.hashed() != null && !Hash.gpHash(route.hashed().apply(r)).equals(r.param("hash"))) {
                return status(403, "403", "hash mismatch");
            }
            Object out = route.handler().handle(r);
            return out instanceof Reply || out instanceof Page ? out : new Reply(200, (JsonElement) out);
        }
        return status(404, "404", "no stand-in endpoint for " + r.method + " " + r.path);
    }

    private static boolean conditionsHold(Route route, Request r) {
        for (Map.Entry<String, String> c : route.conditions().entrySet()) {
            String actual = r.query(c.getKey());
            if (c.getValue().isEmpty() ? actual != null : !c.getValue().equals(actual)) return false;
        }
        return true;
    }

    /** A BaseResultObject-shaped answer. */
    public static Reply status(int httpCode, String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return new Reply(httpCode, o);
    }

    /** Manual run: java backend.StandInServer [port] [dataDir]; prints the base URL. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path data = args.length > 1 ? Path.of(args[1])
                : Files.isDirectory(Path.of("stubs/backend/data")) ? Path.of("stubs/backend/data") : Path.of("data");
        System.out.println(start(data, port).baseUrl());
    }
}
