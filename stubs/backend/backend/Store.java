// Stand-in for the app's server (tw.com.talrolor.sydavik): in-memory state loaded from data/*.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

/**
 * Every data/NAME.json is read once at start and kept under NAME. Nothing is written back.
 * Live, changeable state: config, members (by member_id) and the per-member maps collections,
 * points, orders, serials (filled from the optional files of the same name: {memberId: [...]}).
 */
public final class Store {
    private final Map<String, JsonElement> files = new ConcurrentHashMap<>();
    final JsonObject config;
    final Map<String, JsonObject> members = new ConcurrentHashMap<>();
    final Map<String, JsonArray> collections, points, orders, serials;
    /** Each member's M-card events with the member's cards and collected stages (fubao.json, {member_id: [events]}). */
    final Map<String, JsonArray> fuBao;
    /** E-mail verification: code -> member_id, and member_id -> the path of the last link "mailed". */
    final Map<String, String> mailCodes = new ConcurrentHashMap<>(), mailLinks = new ConcurrentHashMap<>();
    /** member_id -> the viewer token of the member's latest licence (drm_auth). */
    final Map<String, String> viewerTokens = new ConcurrentHashMap<>();
    private int lastId = 100000;

    Store(Path dataDir) {
        try (Stream<Path> list = Files.list(dataDir)) {
            for (Path p : (Iterable<Path>) list::iterator) {
                String name = p.getFileName().toString();
                if (name.endsWith(".json")) {
                    files.put(name.substring(0, name.length() - 5),
                            JsonParser.parseString(Files.readString(p, StandardCharsets.UTF_8)));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read data dir " + dataDir, e);
        }
        config = file("config").getAsJsonObject();
        collections = perMember("collections");
        points = perMember("points");
        orders = perMember("orders");
        serials = perMember("serials");
        fuBao = perMember("fubao");
        for (JsonElement e : file("members").getAsJsonArray()) addMember(e.getAsJsonObject());
    }

    /** A fresh copy of a data file, so a handler may change what it answers. */
    public JsonElement file(String name) {
        JsonElement e = files.get(name);
        if (e == null) throw new IllegalStateException("missing data file " + name + ".json");
        return e.deepCopy();
    }

    private Map<String, JsonArray> perMember(String name) {
        Map<String, JsonArray> map = new ConcurrentHashMap<>();
        JsonElement e = files.get(name);
        if (e != null) e.getAsJsonObject().entrySet().forEach(en -> map.put(en.getKey(), en.getValue().getAsJsonArray()));
        return map;
    }

    // ---- members: each record is a LoginResultObject without status/message, plus "password" (md5 hex).

    static JsonObject userData(JsonObject member) {
        return member.getAsJsonArray("data").get(0).getAsJsonObject();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    synchronized void addMember(JsonObject member) {
        JsonObject data = userData(member);
        try {
            lastId = Math.max(lastId, Integer.parseInt(str(data, "id")));
        } catch (NumberFormatException ignored) {
        }
        members.put(str(data, "member_id"), member);
    }

    JsonObject memberByEmail(String email) {
        return members.values().stream().filter(m -> !email.isEmpty() && str(userData(m), "email").equalsIgnoreCase(email))
                .findFirst().orElse(null);
    }

    JsonObject memberByFbId(String fbId) {
        return members.values().stream().filter(m -> !fbId.isEmpty() && str(userData(m), "fb_id").equals(fbId))
                .findFirst().orElse(null);
    }

    /** A new free member (empty gpplus, so the app sees no plan). */
    synchronized JsonObject newMember(Map<String, String> f) {
        String id = String.valueOf(++lastId);
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("member_id", "gpm" + id);
        d.addProperty("email", f.getOrDefault("email", ""));
        d.addProperty("name", f.getOrDefault("name", ""));
        d.addProperty("mobile", f.getOrDefault("mobile", ""));
        d.addProperty("birthday", f.getOrDefault("birthday", ""));
        d.addProperty("sex", f.getOrDefault("sex", ""));
        d.addProperty("fb_id", f.getOrDefault("fb_id", ""));
        d.addProperty("email_status", "unchecked");
        d.addProperty("mobile_status", "unchecked");
        d.addProperty("available_status", "1");
        d.addProperty("status", "1");
        d.addProperty("type", "plus");
        d.addProperty("plus_type", "");
        d.addProperty("point", "0");
        d.addProperty("identity_code", "INV" + id);
        d.addProperty("reg_date", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        JsonObject m = new JsonObject();
        m.addProperty("password", f.getOrDefault("password", ""));
        JsonArray data = new JsonArray();
        data.add(d);
        m.add("data", data);
        for (String k : List.of("gpplus", "mhp", "ls_sn", "tvod_sn")) m.add(k, new JsonArray());
        JsonObject checks = new JsonObject();
        checks.addProperty("fuckduring2", false);
        m.add("checks", checks);
        m.addProperty("chat_points", "0");
        JsonObject assets = new JsonObject();
        assets.addProperty("member_id", "gpm" + id);
        assets.addProperty("chat_points", "0");
        m.add("assets", assets);
        addMember(m);
        return m;
    }

    /** A member's stored plan is paid when gpplus holds a plan whose expire_date (if any) is not past. */
    static boolean isPaid(JsonObject member) {
        JsonArray plans = member.getAsJsonArray("gpplus");
        if (plans == null) return false;
        String today = java.time.LocalDate.now().toString();
        for (JsonElement e : plans) {
            String expire = e.isJsonObject() ? str(e.getAsJsonObject(), "expire_date") : "";
            if (expire.isEmpty() || expire.compareTo(today) >= 0) return true;
        }
        return false;
    }

    /** The member holds this title: a serial redeemed for it, or a paid single-title order (kind tv) for it. */
    boolean holdsTitle(String member, String movieId) {
        for (JsonElement e : serials.getOrDefault(member, new JsonArray())) {
            if (str(e.getAsJsonObject(), "movie_id").equals(movieId)) return true;
        }
        for (JsonElement e : orders.getOrDefault(member, new JsonArray())) {
            JsonObject o = e.getAsJsonObject();
            if ("tv".equals(str(o, "kind")) && "paid".equals(str(o, "status")) && str(o, "movie_id").equals(movieId)) return true;
        }
        return false;
    }

    /** A catalogue item (VodItemResultObject) by its id, from the VOD, adult and daily-film files. */
    JsonObject vodItem(String id) {
        for (String name : List.of("vods", "adult", "daily_film")) {
            JsonObject found = findItem(files.get(name), id);
            if (found != null) return found;
        }
        return null;
    }

    private static JsonObject findItem(JsonElement e, String id) {
        if (e == null || id.isEmpty()) return null;
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (id.equals(str(o, "id")) && o.has("pic_url_v")) return o;
            for (Map.Entry<String, JsonElement> en : o.entrySet()) {
                JsonObject f = findItem(en.getValue(), id);
                if (f != null) return f;
            }
        } else if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                JsonObject f = findItem(c, id);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The LoginResultObject answer for a member: the record without its password. */
    static JsonObject loginResult(JsonObject member) {
        JsonObject r = member.deepCopy();
        r.remove("password");
        r.addProperty("status", "200");
        r.addProperty("message", "");
        return r;
    }
}
