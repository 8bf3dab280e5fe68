// Stand-in for the app's server (tw.com.talrolor.sydavik): each member's collection and serial redemptions.
package backend;

import static backend.StandInServer.status;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Collections live in Store.collections (member_id -> CollectDataObject list). Serial codes are the
 * data file serial_codes.json ([{serialnumber, movie_id}], movie_id "" fits any title); each
 * redemption is kept in Store.serials (member_id -> [{serialnumber, movie_id}]), so a code is used
 * once. The serial "TVOD" spends one of the member's held tvod_sn entries instead.
 */
final class MemberTitles {
    private MemberTitles() {}

    /** CollectObject with the member's list; status "1" adds bank_id, "0" removes it. */
    static Object collect(Store st, Request r) {
        String member = r.form("member_id");
        if (!st.members.containsKey(member)) return status(200, "404", "member not found");
        String bankId = r.form("bank_id");
        JsonArray list = st.collections.computeIfAbsent(member, k -> new JsonArray());
        for (int i = list.size() - 1; i >= 0; i--) {
            if (Store.str(list.get(i).getAsJsonObject(), "bank_id").equals(bankId)) list.remove(i);
        }
        if ("1".equals(r.form("status"))) {
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(list.size() + 1));
            item.addProperty("member_id", member);
            item.addProperty("bank_id", bankId);
            item.addProperty("cname", cname(st, bankId));
            item.addProperty("status", "1");
            list.add(item);
        }
        return collectList(st, r);
    }

    static Object collectList(Store st, Request r) {
        String member = r.form("member_id");
        if (!st.members.containsKey(member)) return status(200, "404", "member not found");
        JsonObject o = new JsonObject();
        o.addProperty("status", "200");
        o.addProperty("message", "");
        o.add("data", st.collections.getOrDefault(member, new JsonArray()).deepCopy());
        return o;
    }

    /** BaseResultObject: 200 once for an unused code that fits the title; 400 for used or unknown ones. */
    static Object serial(Store st, Request r) {
        String member = r.form("member_id");
        JsonObject m = st.members.get(member);
        if (m == null) return status(200, "404", "member not found");
        String serial = r.form("serialnumber");
        String movie = r.form("movie_id");
        if ("TVOD".equals(serial)) {
            JsonArray held = m.getAsJsonArray("tvod_sn");
            if (held == null || held.isEmpty()) return status(200, "400", "no single-order serial left");
            serial = Store.str(held.remove(0).getAsJsonObject(), "id");
        } else {
            JsonObject code = null;
            for (JsonElement e : st.file("serial_codes").getAsJsonArray()) {
                if (Store.str(e.getAsJsonObject(), "serialnumber").equals(serial)) code = e.getAsJsonObject();
            }
            String fits = code == null ? "" : Store.str(code, "movie_id");
            if (code == null || !(fits.isEmpty() || fits.equals(movie))) return status(200, "400", "unknown serial number");
            for (JsonArray done : st.serials.values()) {
                for (JsonElement e : done) {
                    if (Store.str(e.getAsJsonObject(), "serialnumber").equals(serial)) return status(200, "400", "serial number already used");
                }
            }
        }
        JsonObject used = new JsonObject();
        used.addProperty("serialnumber", serial);
        used.addProperty("movie_id", movie);
        st.serials.computeIfAbsent(member, k -> new JsonArray()).add(used);
        return status(200, "200", "serial number accepted");
    }

    /** The title's name from the catalogue files, "" when neither has it. */
    private static String cname(Store st, String bankId) {
        for (JsonElement group : st.file("vods").getAsJsonObject().getAsJsonObject("data").entrySet().stream()
                .map(java.util.Map.Entry::getValue).toList()) {
            for (JsonElement v : group.getAsJsonArray()) {
                if (Store.str(v.getAsJsonObject(), "id").equals(bankId)) return Store.str(v.getAsJsonObject(), "cname");
            }
        }
        return "";
    }
}
