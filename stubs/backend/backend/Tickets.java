// Stand-in for the app's server (tw.com.talrolor.sydavik): ticket orders, seats per session and the payment pages.
package backend;

import static backend.StandInServer.status;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Orders placed through api_pay/ls|lt/place (ls: ezding sessions and plus events, lt: pre-orders),
 * the seats taken per session (data/ticket_seats.json, then each booking), the seat page an ezding
 * order is sent to, and the payment page a charge answers with (status 301) until the order is paid.
 */
final class Tickets {
    private final StandInServer s;
    private final Store st;
    private final JsonObject seatData;
    private final Map<String, Set<String>> taken = new HashMap<>();
    private final Map<String, JsonObject> orders = new HashMap<>();
    private int lastOrder = 0;

    Tickets(StandInServer s, Store st) {
        this.s = s;
        this.st = st;
        seatData = st.file("ticket_seats").getAsJsonObject();
        seatData.getAsJsonObject("taken").entrySet().forEach(e -> {
            Set<String> set = new HashSet<>();
            e.getValue().getAsJsonArray().forEach(v -> set.add(v.getAsString()));
            taken.put(e.getKey(), set);
        });
    }

    Set<String> taken(String session) { return taken.computeIfAbsent(session, k -> new HashSet<>()); }

    private String callback(String kind, JsonObject args) {
        JsonObject o = new JsonObject();
        o.addProperty("functionname", kind);
        o.add("args", args);
        return seatData.getAsJsonObject("callbacks").get(kind).getAsString()
                + URLEncoder.encode(StandInServer.GSON.toJson(o), StandardCharsets.UTF_8);
    }

    private static JsonObject result(String status, String message) {
        return status(200, status, message).body().getAsJsonObject();
    }

    /** TicketEzdingOrderRequestObject (cart of session_code/session_quantity) or TicketPlusOrderRequestObject (product_id/qty). */
    JsonElement place(String kind, Request r) {
        JsonObject body = r.json();
        String member = Store.str(body, "member_id");
        if (!st.members.containsKey(member)) return result("404", "member not found");
        JsonArray cart = body.getAsJsonArray("cart");
        if (cart == null || cart.isEmpty()) return result("400", "empty cart");
        JsonObject item = cart.get(0).getAsJsonObject();
        JsonObject order = new JsonObject();
        String sn = kind.toUpperCase() + (20260000 + ++lastOrder);
        boolean ezding = item.has("session_code");
        int qty = Integer.parseInt(Store.str(item, ezding ? "session_quantity" : "qty"));
        order.addProperty("id", String.valueOf(lastOrder));
        order.addProperty("order_sn", sn);
        order.addProperty("member_id", member);
        order.addProperty("phase", "init");
        order.addProperty("deliver_by", Store.str(body, "deliver_by"));
        order.addProperty("pay_by", Store.str(body, "pay_by"));
        order.addProperty("insert_time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        order.addProperty("qty", qty);
        order.addProperty("callback", kind.equals("lt") ? "lt" : ezding ? "ls_ezding" : "ls_plus");
        String name;
        int price;
        int fee;
        JsonObject m = st.members.get(member);
        String tier = tier(m);
        if (ezding) {
            String session = Store.str(item, "session_code");
            JsonObject prices = ezdingPrice(session, tier);
            if (prices == null) return result("404", "session not found");
            price = num(Store.str(prices, "Price"));
            fee = num(Store.str(prices, "Fee"));
            order.addProperty("session_id", session);
            name = Store.str(item.getAsJsonObject("session"), "event_cname");
        } else {
            JsonObject holder = product(Store.str(item, "product_id"));
            if (holder == null) return result("404", "product not found");
            JsonObject product = holder.has("product") ? holder.getAsJsonObject("product") : holder;
            // a plus event names its tiers plan_a/b/c; a pre-order product none_/free_/paid_member_price
            price = num(Store.str(product, product.has(tier) ? tier : PRODUCT_TIER.get(tier)));
            fee = num(Store.str(product, product.has("fee") ? "fee" : "ibon_fee_2"));
            order.addProperty("session_id", Store.str(product, "session_id"));
            name = Store.str(product, product.has("event_cname") ? "event_cname" : "name");
            order.add("misc", misc(holder, product, qty));
        }
        // Tickets up to the member's free-ticket credits are exchanged and pay the fee only; the rest pay price and fee.
        int exchanged = Math.min(qty, freeTickets(m).size());
        order.addProperty("exchanged", exchanged);
        order.addProperty("name", name);
        order.addProperty("price", String.valueOf(price + fee));
        order.addProperty("total", String.valueOf(exchanged * fee + (qty - exchanged) * (price + fee)));
        order.add("seats", new JsonArray());
        orders.put(sn, order);
        JsonObject o = result("200", "");
        o.add("data", publicOrder(order));
        if (ezding) o.addProperty("redirect", s.baseUrl() + "ezding/seat/" + sn);
        return o;
    }

    private JsonObject publicOrder(JsonObject order) {
        JsonObject d = order.deepCopy();
        d.remove("callback");
        d.remove("qty");
        d.remove("exchanged");
        return d;
    }

    private static final Map<String, String> PRODUCT_TIER =
            Map.of("plan_a", "none_member_price", "plan_b", "free_member_price", "plan_c", "paid_member_price");

    /** The price tier of the member's stored plan, as the app reads it: none (plan_a), in the free period (plan_b), paid (plan_c). */
    private static String tier(JsonObject member) {
        if (!Store.isPaid(member)) return "plan_a";
        JsonObject checks = member.getAsJsonObject("checks");
        boolean free = checks != null && checks.has("fuckduring2") && checks.get("fuckduring2").getAsBoolean();
        return free ? "plan_b" : "plan_c";
    }

    /** The member's free-ticket credits: ls_sn entries still "init" and not redeemed (as LoginTool.plusSnAvailableData). */
    private static List<JsonObject> freeTickets(JsonObject member) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray sn = member == null ? null : member.getAsJsonArray("ls_sn");
        if (sn != null) for (JsonElement e : sn) {
            JsonObject o = e.getAsJsonObject();
            // the app's rule (LoginTool.plusSnAvailableData): "init" and no redeem_time, absent or null
            if ("init".equals(Store.str(o, "status")) && (!o.has("redeem_time") || o.get("redeem_time").isJsonNull())) out.add(o);
        }
        return out;
    }

    private static int num(String s) { return s.isEmpty() ? 0 : Integer.parseInt(s); }

    private JsonObject ezdingPrice(String session, String type) {
        for (JsonElement c : st.file("ticket_ezding").getAsJsonObject().getAsJsonObject("data").getAsJsonObject("Cinemas").getAsJsonArray("Cinema")) {
            for (JsonElement m : c.getAsJsonObject().getAsJsonObject("Movies").getAsJsonArray("Movie")) {
                for (JsonElement se : m.getAsJsonObject().getAsJsonObject("Sessions").getAsJsonArray("Session")) {
                    if (!session.equals(Store.str(se.getAsJsonObject(), "Session_ID"))) continue;
                    for (JsonElement p : se.getAsJsonObject().getAsJsonObject("Ticket_Prices").getAsJsonArray("Ticket_Price")) {
                        if (type.equals(Store.str(p.getAsJsonObject(), "Type"))) return p.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /** The record's misc: a plus event's session, or a pre-order's ticket, film and ibon voucher (codes given once paid). */
    private static JsonObject misc(JsonObject holder, JsonObject product, int qty) {
        JsonObject misc = new JsonObject();
        if (holder == product) {
            misc.add("session", product.deepCopy());
            return misc;
        }
        JsonObject tix = new JsonObject();
        tix.addProperty("id", Store.str(product, "id"));
        tix.addProperty("name", Store.str(product, "name"));
        misc.add("tix", tix);
        JsonObject movie = new JsonObject();
        movie.addProperty("cname", Store.str(holder, holder.has("title") ? "title" : "Movie_Group_CName"));
        movie.addProperty("duration", Store.str(holder, holder.has("duration") ? "duration" : "Movie_Length"));
        movie.addProperty("ranking", Store.str(holder, "rating"));
        JsonArray movies = new JsonArray();
        movies.add(movie);
        misc.add("movies", movies);
        JsonObject voucher = tix.deepCopy();
        voucher.addProperty("qty", String.valueOf(qty));
        misc.add("voucher", voucher);
        return misc;
    }

    /** A plus event (ticket_plus.json, by id), or the item holding a pre-order product (ticket_ezding.json, a product by id). */
    private JsonObject product(String id) {
        for (JsonElement e : st.file("ticket_plus").getAsJsonObject().getAsJsonArray("data")) {
            if (id.equals(Store.str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        JsonObject ez = st.file("ticket_ezding").getAsJsonObject();
        List<JsonElement> items = new ArrayList<>();
        ez.getAsJsonArray("lux_coming").forEach(items::add);
        ez.getAsJsonObject("data").getAsJsonObject("Movie_Groups").getAsJsonArray("Movie_Group").forEach(items::add);
        for (JsonElement e : items) {
            JsonObject p = e.getAsJsonObject().getAsJsonObject("product");
            if (p != null && id.equals(Store.str(p, "id"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The seat map of a session: a link for each free seat, taken seats marked. */
    private String seatMap(String session, String pickUrl) {
        StringBuilder h = new StringBuilder("<html><body><h3>Seats of session " + session + "</h3><table>");
        for (JsonElement row : seatData.getAsJsonArray("rows")) {
            h.append("<tr>");
            for (int c = 1; c <= seatData.get("cols").getAsInt(); c++) {
                String seat = row.getAsString() + c;
                h.append(taken(session).contains(seat) ? "<td class=\"taken\">" + seat + "</td>"
                        : "<td><a class=\"seat\" href=\"" + pickUrl + seat + "\">" + seat + "</a></td>");
            }
            h.append("</tr>");
        }
        return h.append("</table></body></html>").toString();
    }

    /** GET ezding/seat/{sn}: the seat page an ezding order is sent to. */
    Object seatPage(Request r) {
        JsonObject order = orders.get(r.param("sn"));
        if (order == null) return new StandInServer.Page(404, "<html><body>no such order</body></html>", null);
        return new StandInServer.Page(200, seatMap(Store.str(order, "session_id"),
                s.baseUrl() + "ezding/seat/" + r.param("sn") + "/pick?seats="), null);
    }

    /** GET ezding/seat/{sn}/pick?seats=A1,A2: books the seats (refused when one is taken) and calls the app back. */
    Object seatPick(Request r) {
        JsonObject order = orders.get(r.param("sn"));
        if (order == null) return new StandInServer.Page(404, "<html><body>no such order</body></html>", null);
        String[] seats = (r.query("seats") == null ? "" : r.query("seats")).split(",");
        JsonObject args;
        String refused = book(Store.str(order, "session_id"), List.of(seats), order.get("qty").getAsInt());
        if (refused != null) {
            args = result("409", refused);
        } else {
            for (String seat : seats) order.getAsJsonArray("seats").add(seat);
            args = result("200", "");
            args.add("data", publicOrder(order));
        }
        return new StandInServer.Page(302, "", callback("ezding_seat", args));
    }

    /** Takes the seats of a session, or says why not (null when booked). */
    private String book(String session, List<String> seats, int qty) {
        if (seats.size() != qty) return "choose " + qty + " seat(s)";
        for (String seat : seats) if (taken(session).contains(seat)) return "seat " + seat + " is taken";
        taken(session).addAll(seats);
        return null;
    }

    /** POST api/view_seats: the plus seat map (HTML); a pick calls the app back with the chosen seats. */
    JsonElement viewSeats(Request r) {
        JsonObject o = result("200", "");
        o.addProperty("data", seatMap(r.form("session_id"), s.baseUrl() + "plus/seat/pick?seats="));
        return o;
    }

    /** GET plus/seat/pick?seats=A1: hands the chosen seats to the app (TicketSeatSelectedObject). */
    Object plusPick(Request r) {
        JsonObject args = new JsonObject();
        JsonArray list = new JsonArray();
        for (String seat : (r.query("seats") == null ? "" : r.query("seats")).split(",")) {
            JsonObject d = new JsonObject();
            d.addProperty("id", seat);
            d.addProperty("row", seat.substring(0, 1));
            d.addProperty("col", seat.substring(1));
            list.add(d);
        }
        args.add("seats", list);
        return new StandInServer.Page(302, "", callback("plus_seat", args));
    }

    /** A placed order by its record id (the order answer's data.id, which the booking calls send). */
    private JsonObject byId(String id) {
        return orders.values().stream().filter(o -> id.equals(Store.str(o, "id"))).findFirst().orElse(null);
    }

    /** POST api/book_seats (JSON): seats as the app's list of {id,row,col} for a placed order; a taken seat is refused. */
    JsonElement bookSeats(Request r) {
        JsonObject body = r.json();
        JsonObject order = byId(Store.str(body, "order_id"));
        if (order == null) return result("404", "order not found");
        List<String> seats = new ArrayList<>();
        com.google.gson.JsonParser.parseString(Store.str(body, "seats")).getAsJsonArray().forEach(e -> seats.add(Store.str(e.getAsJsonObject(), "id")));
        String refused = book(Store.str(body, "session_id"), seats, order.get("qty").getAsInt());
        if (refused != null) return result("409", refused);
        seats.forEach(order.getAsJsonArray("seats")::add);
        return result("200", "");
    }

    /** POST api/book_nums (form): a number of unnumbered places for a placed order. */
    JsonElement bookNums(Request r) {
        JsonObject order = byId(r.form("order_id"));
        if (order == null) return result("404", "order not found");
        return r.form("quota").equals(order.get("qty").getAsString()) ? result("200", "") : result("400", "quota differs from the order");
    }

    /** POST api_pay/ls|lt/charge (JSON member_id, order_sn): 200 once paid, else 301 with the payment page. */
    JsonElement charge(Request r) {
        JsonObject body = r.json();
        JsonObject order = orders.get(Store.str(body, "order_sn"));
        if (order == null || !Store.str(order, "member_id").equals(Store.str(body, "member_id"))) return result("404", "order not found");
        if ("paid".equals(Store.str(order, "phase"))) return result("200", "");
        JsonObject o = result("301", "pay on the web");
        o.addProperty("data", "<html><body><h3>Payment for order " + Store.str(order, "order_sn") + "</h3>"
                + "<p>" + Store.str(order, "name") + ": NT$" + Store.str(order, "total") + "</p>"
                + "<form method=\"post\" action=\"" + s.baseUrl() + "pay/" + Store.str(order, "order_sn") + "\">"
                + "<input name=\"card_no\" value=\"\"/><input type=\"submit\" value=\"Pay\"/></form></body></html>");
        return o;
    }

    /** POST pay/{sn} (form card_no): the payment page's form; pays the order and calls the app back. */
    Object pay(Request r) {
        JsonObject order = orders.get(r.param("sn"));
        if (order == null) return new StandInServer.Page(404, "<html><body>no such order</body></html>", null);
        if (r.form("card_no").replace(" ", "").length() < 12) {
            return new StandInServer.Page(302, "", callback(Store.str(order, "callback"), result("400", "card number is missing")));
        }
        order.addProperty("phase", "paid");
        String now = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        freeTickets(st.members.get(Store.str(order, "member_id"))).stream().limit(order.get("exchanged").getAsInt())
                .forEach(sn -> sn.addProperty("redeem_time", now));
        order.addProperty("pick_code", "PK" + Math.abs(Store.str(order, "order_sn").hashCode() % 1000000));
        if (order.has("misc") && order.getAsJsonObject("misc").has("voucher")) {
            JsonObject ibon = new JsonObject();
            ibon.addProperty("code1", "IB" + Store.str(order, "order_sn"));
            ibon.addProperty("code2", String.valueOf(Math.abs((Store.str(order, "order_sn") + "ibon").hashCode())));
            order.getAsJsonObject("misc").getAsJsonObject("voucher").add("ibon", ibon);
        }
        return new StandInServer.Page(302, "", callback(Store.str(order, "callback"), result("200", "paid")));
    }

    /** GET api_pay/ls|lt/orders/{sn}/{member}: the order's record (both record shapes' fields). */
    JsonElement record(Request r) {
        JsonObject order = orders.get(r.param("sn"));
        if (order == null || !Store.str(order, "member_id").equals(r.param("member"))) return result("404", "order not found");
        JsonObject o = result("200", "");
        o.addProperty("pick_code", Store.str(order, "pick_code"));
        JsonObject d = publicOrder(order);
        JsonArray session = new JsonArray();
        JsonObject line = new JsonObject();
        line.addProperty("name", Store.str(order, "name"));
        line.addProperty("price", Store.str(order, "price"));
        line.addProperty("qty", order.get("qty").getAsString());
        session.add(line);
        d.add("session", session);
        o.add("data", d);
        return o;
    }
}
