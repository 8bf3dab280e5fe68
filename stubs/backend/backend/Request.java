// Stand-in for the app's server (tw.com.talrolor.sydavik): one parsed request as handlers see it.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Method, slash-collapsed path, query, form fields (form POST) or JSON body (JSON POST), path parameters. */
public final class Request {
    public final String method;
    public final String path;            // e.g. "/api/vods" (repeated slashes collapsed, no query)
    public final Map<String, String> query;
    public final Map<String, String> form;
    public final String body;
    final Map<String, String> params = new HashMap<>();

    Request(String method, String path, String rawQuery, String body, String contentType) {
        this.method = method;
        this.path = path;
        this.query = decode(rawQuery);
        this.body = body;
        boolean isJson = contentType != null && contentType.contains("json");
        this.form = isJson ? Map.of() : decode(body);
    }

    /** A {name} segment of the route pattern. */
    public String param(String name) { return params.get(name); }

    public String query(String name) { return query.get(name); }

    /** A form field; "" when absent, so hash rules can concatenate safely. */
    public String form(String name) { return form.getOrDefault(name, ""); }

    /** The body as JSON (for the app's JSON POST endpoints); an empty object when it is not JSON. */
    public JsonObject json() {
        try {
            JsonElement e = JsonParser.parseString(body == null ? "" : body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static Map<String, String> decode(String s) {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }
}
