// Stand-in for the app's server (tw.com.talrolor.sydavik): orders and their charges (receipt checks).
package backend;

import static backend.StandInServer.status;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * place: SubsOrderRequestObject {member_id, cart[{product_id, qty}], pay_by} → SubsOrderResultObject
 * with data.order_sn; the order is kept in Store.orders under the member. charge: SubsIapPayRequestObject
 * {member_id, order_sn, receipt-data{orderId, packageName, productId, purchaseState, purchaseToken, ...}}.
 * A Play receipt must name the order's product, the app's package, a purchased state and a token;
 * anything else is refused (400). The same token again answers 402 (already sent). Only an accepted
 * receipt gives the member what was bought: a plan (subs) or a single-title serial (tv: the rent item for the
 * title the cart names; vr: a store product).
 * A credit-card order (pay_by allpay_credit) is answered with the payment page (html).
 */
final class Billing {
    private Billing() {}

    static final String PACKAGE = "tw.com.talrolor.sydavik";
    private static final AtomicInteger SN = new AtomicInteger(5000);

    /** The product an order names: a plan (subs), the rent item (tv) or a store product (vr). */
    private static JsonObject product(Store st, String kind, String id) {
        JsonArray list = new JsonArray();
        if (kind.equals("subs")) list = st.file("plans").getAsJsonObject().getAsJsonObject("data").getAsJsonArray("plans");
        // A single title is bought as the rent item; the cart names the title (VOD id), kept as the order's movie_id.
        // A title the catalogue doesn't hold is an unknown product.
        if (kind.equals("tv")) return st.vodItem(id) == null ? null : st.file("plans").getAsJsonObject().getAsJsonObject("rent");
        if (kind.equals("vr")) list = st.file("store_products").getAsJsonObject().getAsJsonArray("data");
        for (JsonElement e : list) if (Store.str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    static Object place(Store st, Request r, String kind) {
        JsonObject body = r.json();
        String member = Store.str(body, "member_id");
        if (!st.members.containsKey(member)) return status(200, "404", "member not found");
        JsonArray cart = body.has("cart") ? body.getAsJsonArray("cart") : new JsonArray();
        String productId = cart.isEmpty() ? "" : Store.str(cart.get(0).getAsJsonObject(), "product_id");
        JsonObject product = product(st, kind, productId);
        if (product == null) return status(200, "400", "unknown product");
        JsonObject order = new JsonObject();
        order.addProperty("order_sn", kind.toUpperCase() + SN.incrementAndGet());
        order.addProperty("member_id", member);
        order.addProperty("kind", kind);
        order.addProperty("product_id", kind.equals("tv") ? Store.str(product, "id") : productId);
        if (kind.equals("tv")) order.addProperty("movie_id", productId);
        order.addProperty("iap_product_id", Store.str(product, "iap_product_id"));
        order.addProperty("pay_by", Store.str(body, "pay_by"));
        order.addProperty("status", "placed");
        st.orders.computeIfAbsent(member, k -> new JsonArray()).add(order);
        JsonObject o = status(200, "200", "").body().getAsJsonObject();
        o.add("data", order.deepCopy());
        return o;
    }

    static Object charge(Store st, Request r, String kind, String baseUrl) {
        JsonObject body = r.json();
        String member = Store.str(body, "member_id");
        JsonObject m = st.members.get(member);
        JsonObject order = null;
        for (JsonElement e : st.orders.getOrDefault(member, new JsonArray())) {
            JsonObject o = e.getAsJsonObject();
            if (Store.str(o, "order_sn").equals(Store.str(body, "order_sn")) && Store.str(o, "kind").equals(kind)) order = o;
        }
        if (m == null || order == null) return status(200, "404", "order not found");
        JsonObject receipt = body.has("receipt-data") ? body.getAsJsonObject("receipt-data") : new JsonObject();
        String token = Store.str(receipt, "purchaseToken");
        if (token.isEmpty() && "allpay_credit".equals(Store.str(order, "pay_by"))) {
            JsonObject o = status(200, "200", "").body().getAsJsonObject();
            o.addProperty("html", cardPage(baseUrl + "card_pay/" + Store.str(order, "order_sn"), Store.str(order, "order_sn")));
            return o;
        }
        if ("paid".equals(Store.str(order, "status"))) {
            return token.equals(Store.str(order, "purchase_token")) ? status(200, "402", "already sent") : status(200, "400", "order already paid");
        }
        if (!Store.str(receipt, "productId").equals(Store.str(order, "iap_product_id")) || Store.str(order, "iap_product_id").isEmpty()
                || !PACKAGE.equals(Store.str(receipt, "packageName")) || !"1".equals(Store.str(receipt, "purchaseState"))
                || Store.str(receipt, "orderId").isEmpty() || token.isEmpty()) {
            return status(200, "400", "receipt does not match the order");
        }
        order.addProperty("status", "paid");
        order.addProperty("purchase_token", token);
        if (kind.equals("subs")) {
            JsonObject product = product(st, kind, Store.str(order, "product_id"));
            LocalDate today = LocalDate.now();
            JsonObject plan = new JsonObject();
            for (String k : new String[] {"id", "name", "short_name", "price"}) plan.addProperty(k, Store.str(product, k));
            plan.addProperty("begin_date", today.toString());
            plan.addProperty("expire_date", ("year".equals(Store.str(product, "unit")) ? today.plusYears(1) : today.plusMonths(1)).toString());
            plan.addProperty("pay_by", "iap_android");
            plan.addProperty("gift", "0");
            m.getAsJsonArray("gpplus").add(plan);
        } else if (kind.equals("vr")) {
            // a store pack adds its quota of single-order tickets; a single-title order (tv) grants its title (Store.holdsTitle)
            String quota = Store.str(product(st, kind, Store.str(order, "product_id")), "quota");
            for (int i = 1; i <= (quota.isEmpty() ? 1 : Integer.parseInt(quota)); i++) {
                JsonObject sn = new JsonObject();
                sn.addProperty("id", "SN" + Store.str(order, "order_sn") + "-" + i);
                sn.addProperty("status", "init");
                m.getAsJsonArray("tvod_sn").add(sn);
            }
        }
        return status(200, "200", "paid");
    }

    /**
     * The card payment page: a form whose script posts the card to pay/{order_sn} and hands the
     * answer (PayShellResultObject) to the app as js2portable://app.example?data=URL-encoded JSON.
     */
    static String cardPage(String action, String orderSn) {
        return "<html><body><h3>Card payment for order " + orderSn + "</h3>"
                + "<form id=\"card\" method=\"post\" action=\"" + action + "\">"
                + "<input name=\"card_no\"><input name=\"expiry\"><input name=\"cvc\"><button type=\"submit\">Pay</button></form>"
                + "<script>document.getElementById('card').onsubmit=function(e){e.preventDefault();"
                + "fetch(this.action,{method:'POST',body:new URLSearchParams(new FormData(this))}).then(function(r){return r.json();})"
                + ".then(function(a){location.href='js2portable://app.example?data='+encodeURIComponent(JSON.stringify(a));});};"
                + "</script></body></html>";
    }

    /** The card form's post: no card is charged here, so the order stays unpaid and the answer says so. */
    static Object cardPay(Store st, Request r) {
        JsonObject order = null;
        for (JsonArray list : st.orders.values()) {
            for (JsonElement e : list) if (Store.str(e.getAsJsonObject(), "order_sn").equals(r.param("order_sn"))) order = e.getAsJsonObject();
        }
        JsonObject args = new JsonObject();
        args.addProperty("status", order == null ? "404" : "402");
        args.addProperty("message", order == null ? "order not found"
                : "card payment declined: order " + r.param("order_sn") + " is not paid");
        JsonObject o = new JsonObject();
        o.addProperty("functionname", "payResult");
        o.add("args", args);
        return o;
    }
}
