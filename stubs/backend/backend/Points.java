// Stand-in for the app's server (tw.com.talrolor.sydavik): a member's points, check-in, exchange, vouchers.
package backend;

import static backend.StandInServer.status;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * The balance is the member record's chat_points (and assets.chat_points); each change is kept in
 * Store.points under the member as a PointDataResultObject (operation "2" gain, "1" spend).
 * Check-in amount and name come from check_in.json (the name as the app's R.string.point_daily_check_in).
 */
final class Points {
    private Points() {}

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static int balance(JsonObject m) {
        try {
            return Integer.parseInt(Store.str(m, "chat_points"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void change(Store st, String member, int delta, String name, String source) {
        JsonObject m = st.members.get(member);
        int now = balance(m) + delta;
        m.addProperty("chat_points", String.valueOf(now));
        if (m.has("assets")) m.getAsJsonObject("assets").addProperty("chat_points", String.valueOf(now));
        Store.userData(m).addProperty("point", String.valueOf(now));
        JsonArray history = st.points.computeIfAbsent(member, k -> new JsonArray());
        JsonObject e = new JsonObject();
        e.addProperty("id", String.valueOf(history.size() + 1));
        e.addProperty("member_id", member);
        e.addProperty("name", name);
        e.addProperty("source", source);
        e.addProperty("operation", delta >= 0 ? "2" : "1");
        e.addProperty("points", String.valueOf(Math.abs(delta)));
        e.addProperty("balance", String.valueOf(now));
        e.addProperty("insert_time", LocalDateTime.now().format(TIME));
        history.add(e);
    }

    /** PointResultObject: the data file's page (banners, missions...) with the member's balance and history. */
    static Object history(Store st, Request r) {
        JsonObject o = st.file("points_page").getAsJsonObject();
        JsonObject m = st.members.get(r.param("id"));
        JsonObject member = new JsonObject();
        member.addProperty("chat_points", m == null ? "0" : String.valueOf(balance(m)));
        member.addProperty("expire_soon_points", "0");
        member.addProperty("expire_soon_string", "");
        member.add("expire_soon", new JsonArray());
        o.add("member", member);
        o.add("data", m == null ? new JsonArray() : st.points.getOrDefault(r.param("id"), new JsonArray()).deepCopy());
        return o;
    }

    /** Once a day, for a member with both mail and phone verified (401 otherwise, as the app reads it). */
    static Object checkIn(Store st, Request r) {
        String member = r.form("member_id");
        JsonObject m = st.members.get(member);
        if (m == null) return status(200, "404", "member not found");
        JsonObject d = Store.userData(m);
        if (!"checked".equals(Store.str(d, "email_status")) || !"checked".equals(Store.str(d, "mobile_status"))) {
            return status(200, "401", "verify mail and phone first");
        }
        JsonObject rule = st.file("check_in").getAsJsonObject();
        String today = LocalDateTime.now().format(TIME).substring(0, 10);
        for (JsonElement e : st.points.getOrDefault(member, new JsonArray())) {
            JsonObject p = e.getAsJsonObject();
            if ("checkin".equals(Store.str(p, "source")) && Store.str(p, "insert_time").startsWith(today)) {
                return status(200, "400", "already checked in today");
            }
        }
        change(st, member, rule.get("points").getAsInt(), Store.str(rule, "name"), "checkin");
        return status(200, "200", "checked in");
    }

    /** A points product of store_products.json for the member's points; 416 when they are short. */
    static Object exchange(Store st, Request r) {
        String member = r.form("member_id");
        JsonObject m = st.members.get(member);
        if (m == null) return status(200, "404", "member not found");
        JsonObject product = null;
        for (JsonElement e : st.file("store_products").getAsJsonObject().getAsJsonArray("data")) {
            JsonObject p = e.getAsJsonObject();
            if (Store.str(p, "id").equals(r.form("id")) && Store.str(p, "tag").startsWith("points")) product = p;
        }
        if (product == null) return status(200, "404", "product not found");
        int cost = Integer.parseInt(Store.str(product, "points"));
        if (balance(m) < cost) return status(200, "416", "not enough points");
        change(st, member, -cost, Store.str(product, "name"), "exchange");
        JsonObject sn = new JsonObject();
        sn.addProperty("id", "PX" + Store.str(product, "id") + "-" + st.points.get(member).size());
        sn.addProperty("status", "init");
        m.getAsJsonArray("tvod_sn").add(sn);
        return status(200, "200", "exchanged");
    }

    /** GiftVoucherResultObject: the member's vouchers from gift_vouchers.json ({member_id: [...]}). */
    static Object vouchers(Store st, Request r) {
        JsonArray list = new JsonArray();
        JsonElement e = st.file("gift_vouchers").getAsJsonObject().get(r.form("member_id"));
        if (e != null) list = e.getAsJsonArray();
        int total = 0;
        for (JsonElement v : list) total += Integer.parseInt(Store.str(v.getAsJsonObject(), "discount"));
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("message", "");
        o.addProperty("discount_total", String.valueOf(total));
        o.add("data", list);
        return o;
    }

    /** ChatCardObject: the member's M-cards from mcards.json ({member_id: {...}}), none for others. */
    static Object cards(Store st, Request r) {
        JsonObject all = st.file("mcards").getAsJsonObject();
        JsonElement mine = all.get(r.query("member_id") == null ? "" : r.query("member_id"));
        JsonObject o = mine == null ? new JsonObject() : mine.getAsJsonObject();
        o.addProperty("status", "200");
        o.addProperty("message", "");
        if (!o.has("cards")) o.add("cards", new JsonArray());
        return o;
    }

    /** PointGiftObject: the member's gifts from sp_gifts.json ({member_id: [...]}) and how many vouchers they hold. */
    static Object gifts(Store st, Request r) {
        String member = r.query("member_id") == null ? "" : r.query("member_id");
        JsonElement gifts = st.file("sp_gifts").getAsJsonObject().get(member);
        JsonElement vouchers = st.file("gift_vouchers").getAsJsonObject().get(member);
        JsonObject o = new JsonObject();
        o.add("gifts", gifts == null ? new JsonArray() : gifts);
        o.addProperty("voucher_count", String.valueOf(vouchers == null ? 0 : vouchers.getAsJsonArray().size()));
        o.addProperty("status", "200");
        o.addProperty("message", "");
        return o;
    }
}
