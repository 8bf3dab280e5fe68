// Stand-in for the app's server (tw.com.talrolor.sydavik): the endpoints, one small handler each.
package backend;

import static backend.StandInServer.status;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Paths, fields and hash rules follow the app's tool/RequestTool.kt and data/ApiTool.kt; answers
 * have the shape of the app's gson classes. To add an endpoint, add one s.route(...) line.
 */
final class Endpoints {
    private Endpoints() {}

    static void register(StandInServer s, Store st) {
        // ---- start chain: read-only data files (each holds a whole answer)
        // AppConfigResultObject and AdConfigResultObject both come from this one object.
        s.route("GET", "api/plus_config", null, r -> st.config.deepCopy());
        s.route("GET", "api/chat_ads", null, r -> st.file("ads"));                       // AdResultObject (?type=gpplus)
        s.route("GET", "api/vods?identity=", null, r -> st.file("vods"));                 // VodResultObject
        s.route("GET", "api/vods?identity=free_gpp", null, r -> st.file("daily_film"));   // DailyFilmResultObject
        s.route("GET", "api_plus/yt/getVideo", null, r -> st.file("youtube"));            // YTResultObject
        s.route("GET", "api/seaplus", null, r -> st.file("adult"));                       // VodAdultResultObject
        s.route("GET", "api/sessions_vending?identity=plus_ezding", null, r -> st.file("ticket_ezding"));
        s.route("GET", "api/sessions_vending?identity=plus", null, r -> st.file("ticket_plus"));
        s.route("GET", "api/plus/plan", null, r -> st.file("plans"));                     // SubsResultObject
        s.route("GET", "api/products", null, r -> st.file("products"));                   // ExclusiveResultObject (?plus_check=1)
        s.route("GET", "api/chat_card/event", null, r -> fuBao(st, r.query("member_id")));  // McardFuBaoResultObject
        // RequestTool.mcardFuBaoExchange: gpHash(event_id + member_id), form member_id, event_id, stage_id
        s.route("POST", "api/chat_card/event_check/{hash}", r -> r.form("event_id") + r.form("member_id"), r -> fuBaoExchange(st, r));
        // VimeoTool: the player config of one video (VimeoResultObject), from data/vimeo.json by id
        s.route("GET", "video/{id}", null, r -> {
            JsonElement c = st.file("vimeo").getAsJsonObject().get(r.param("id"));
            return c == null ? status(404, "404", "no such video") : c;
        });

        // ---- members
        // ApiTool.account: api/account/{id}/{gpHash(id)}?type=plus
        s.route("GET", "api/account/{id}/{hash}", r -> r.param("id"), r -> {
            JsonObject m = st.members.get(r.param("id"));
            return m == null ? status(200, "404", "member not found") : Store.loginResult(m);
        });
        // RequestTool.login: gpHash(email + md5(password)); the form's password is already md5 hex.
        s.route("POST", "api/login/{hash}", r -> r.form("email") + r.form("password"), r -> {
            JsonObject m = r.form("email").isEmpty() ? st.memberByFbId(r.form("fb_id")) : st.memberByEmail(r.form("email"));
            if (m == null || (!r.form("email").isEmpty() && !Store.str(m, "password").equalsIgnoreCase(r.form("password")))) {
                return status(200, "400", "email or password is wrong");
            }
            return Store.loginResult(m);
        });
        // RegisterRequestObject.apiToken: gpHash(email + md5(password) + name + mobile + birthday + sex)
        s.route("POST", "api/register/{hash}",
                r -> r.form("email") + r.form("password") + r.form("name") + r.form("mobile") + r.form("birthday") + r.form("sex"),
                r -> {
                    if (r.form("email").isEmpty() || r.form("password").isEmpty()) return status(200, "400", "email and password are required");
                    if (st.memberByEmail(r.form("email")) != null) return status(200, "400", "email already registered");
                    return Store.loginResult(st.newMember(r.form));
                });
        // RequestTool.forgetPassword: gpHash(email); the stand-in sends no mail, it only answers.
        s.route("POST", "api/forget/{hash}", r -> r.form("email"), r -> st.memberByEmail(r.form("email")) == null
                ? status(200, "400", "this e-mail is not registered")
                : status(200, "200", "a link to reset the password was sent to " + r.form("email")));
        // ModifyMemberRequestObject.apiToken: gpHash(member_id + md5(old) + md5(new) + name + mobile + birthday + sex)
        s.route("POST", "api/modify_account/{hash}",
                r -> r.form("member_id") + orMd5Empty(r.form("old_password")) + orMd5Empty(r.form("new_password"))
                        + r.form("name") + r.form("mobile") + r.form("birthday") + r.form("sex"),
                r -> {
                    JsonObject m = st.members.get(r.form("member_id"));
                    if (m == null) return status(200, "404", "member not found");
                    if (!Store.str(m, "password").equalsIgnoreCase(r.form("old_password"))) return status(200, "400", "the old password is wrong");
                    JsonObject d = Store.userData(m);
                    if (!Store.str(d, "email").equalsIgnoreCase(r.form("email"))) {
                        if (st.memberByEmail(r.form("email")) != null) return status(200, "400", "email already registered");
                        d.addProperty("email_status", "unchecked");
                    }
                    if (!Store.str(d, "mobile").equals(r.form("mobile"))) d.addProperty("mobile_status", "unchecked");
                    for (String k : new String[] {"email", "name", "mobile", "birthday", "sex"}) d.addProperty(k, r.form(k));
                    if (!r.form("new_password").isEmpty()) m.addProperty("password", r.form("new_password"));
                    return status(200, "200", "saved");
                });
        // RequestTool.mailVerify: gpHash(member_id). The "mail" is kept in mailLinks; following it verifies.
        s.route("POST", "api/validation_link/{hash}", r -> r.form("member_id"), r -> {
            JsonObject m = st.members.get(r.form("member_id"));
            if (m == null) return status(200, "404", "member not found");
            String code = java.util.UUID.randomUUID().toString();
            st.mailCodes.put(code, r.form("member_id"));
            st.mailLinks.put(r.form("member_id"), "api/validation_link/confirm/" + code);
            return status(200, "200", "a verification link was sent to " + Store.str(Store.userData(m), "email"));
        });
        s.route("GET", "api/validation_link/confirm/{code}", null, r -> {
            JsonObject m = st.members.get(st.mailCodes.getOrDefault(r.param("code"), ""));
            if (m == null) return status(200, "404", "this link is not valid");
            Store.userData(m).addProperty("email_status", "checked");
            return status(200, "200", "your e-mail is verified");
        });
        // RequestTool.phoneVerify (no hash): the Firebase ID token names the phone it verified.
        s.route("POST", "api/mobile_firebase", null, r -> {
            JsonObject m = st.members.get(r.form("member_id"));
            String phone;
            try {
                String payload = new String(java.util.Base64.getUrlDecoder().decode(r.form("token")), java.nio.charset.StandardCharsets.UTF_8);
                phone = Store.str(com.google.gson.JsonParser.parseString(payload).getAsJsonObject(), "phone_number");
            } catch (RuntimeException e) {
                phone = "";
            }
            JsonObject o = new JsonObject();
            String mobile = m == null ? "" : Store.str(Store.userData(m), "mobile");
            boolean ok = !mobile.isEmpty() && phone.equals("+886" + (mobile.startsWith("0") ? mobile.substring(1) : mobile));
            if (ok) Store.userData(m).addProperty("mobile_status", "checked");
            o.addProperty("status", ok ? "200" : "400");
            o.addProperty("msg", ok ? "your phone is verified" : "the verified phone is not the member's");
            o.addProperty("state", ok ? "checked" : "unchecked");
            return o;
        });
        // RequestTool.sendInviteCode (no hash): another member's identity_code becomes the inviter.
        s.route("POST", "api/refer_identity_code", null, r -> {
            JsonObject m = st.members.get(r.form("member_id"));
            boolean known = st.members.values().stream()
                    .anyMatch(o -> o != m && Store.str(Store.userData(o), "identity_code").equalsIgnoreCase(r.form("identity_code")));
            if (m == null || !known) return status(200, "400", "this invite code is not valid");
            Store.userData(m).addProperty("inviter_identity_code", r.form("identity_code"));
            return status(200, "200", "invite code saved");
        });
        // DeleteDataRequestObject.apiToken: gpHash(member_id); action delete_data | delete_account
        s.route("POST", "api/gp_account/{hash}", r -> r.form("member_id"), r -> {
            String id = r.form("member_id");
            if (!st.members.containsKey(id)) return status(200, "404", "member not found");
            for (java.util.Map<String, JsonArray> map : java.util.List.of(st.collections, st.points, st.orders, st.serials)) map.remove(id);
            if (r.form("action").equals("delete_account")) {
                st.members.remove(id);
                return status(200, "200", "your account was deleted");
            }
            return status(200, "200", "your data was deleted");
        });
        // RequestTool.digital: gpHash(member_id)
        s.route("POST", "api/plus_digital/{hash}", r -> r.form("member_id"), r -> {
            JsonElement mine = st.file("digital").getAsJsonObject().get(r.form("member_id"));     // {member_id: [items]}
            JsonObject d = status(200, "200", "").body().getAsJsonObject();
            d.add("data", mine == null ? new JsonArray() : mine);
            return d;
        });
        // RequestTool.uploadFirebaseToken: gpHash(member_id + uuid + "Android" + type)
        s.route("POST", "api/instance_id/{hash}", r -> r.form("member_id") + r.form("uuid") + "Android" + r.form("type"),
                r -> status(200, "200", "ok"));

        // ---- collections and serials (MemberTitles): RequestTool.collect / collectList: gpHash(member_id)
        s.route("POST", "api_plus/collect/collect/{hash}", r -> r.form("member_id"), r -> MemberTitles.collect(st, r));
        s.route("POST", "api_plus/collect/list/{hash}", r -> r.form("member_id"), r -> MemberTitles.collectList(st, r));
        // VodSerialRequestObject.apiToken: gpHash(member_id + serialnumber)
        s.route("POST", "api/vod_serialnumber/{hash}", r -> r.form("member_id") + r.form("serialnumber"), r -> MemberTitles.serial(st, r));
        // ---- tickets (Tickets): orders, seats per session, payment pages. Order bodies are hashed whole.
        Tickets t = new Tickets(s, st);
        s.route("POST", "api_pay/ls/place/{hash}", r -> r.body, r -> t.place("ls", r));
        s.route("POST", "api_pay/lt/place/{hash}", r -> r.body, r -> t.place("lt", r));
        s.route("POST", "api_pay/ls/charge/{hash}", r -> r.body, t::charge);
        s.route("POST", "api_pay/lt/charge/{hash}", r -> r.body, t::charge);
        s.route("GET", "api_pay/ls/orders/{sn}/{member}", null, t::record);
        s.route("GET", "api_pay/lt/orders/{sn}/{member}", null, t::record);
        s.route("GET", "ezding/seat/{sn}", null, t::seatPage);                  // TicketEzdingOrderResultObject.redirect
        s.route("GET", "ezding/seat/{sn}/pick", null, t::seatPick);
        s.route("POST", "pay/{sn}", null, t::pay);                              // the payment page's form
        // TicketSeatRequestObject: gpHash(member_id + session_id + event_id); TicketFreeSeatRequestObject: session+event+pick_by+member
        s.route("POST", "api/view_seats/{hash}", r -> r.form("member_id") + r.form("session_id") + r.form("event_id"), t::viewSeats);
        s.route("GET", "plus/seat/pick", null, t::plusPick);
        s.route("POST", "api/book_seats/{hash}", r -> r.body, t::bookSeats);
        s.route("POST", "api/book_nums/{hash}", r -> r.form("session_id") + r.form("event_id") + r.form("pick_by") + r.form("member_id"), t::bookNums);
        // ---- web pages: the latest-film news (ApiTool.latestFilm), its links call the app's JS bridge "Android"
        s.route("GET", "plus/news", null, r -> newsPage(st));
        // ---- licence server. RequestTool.drm: api/drm_auth/{gpHash(json body)}?type=hls, body DrmRequestObject
        // (member_id, movie_id, platform, preview). 401 info unverified, 200 + auth_url for a stored paid plan or a title
        // the member holds (redeemed by serial, or a paid single-title order), 403 otherwise. A title's ad_url goes with it.
        s.route("POST", "api/drm_auth/{hash}", r -> r.body, r -> {
            JsonObject body = r.json();
            String movieId = body.has("movie_id") ? body.get("movie_id").getAsString() : "";
            JsonObject movie = st.vodItem(movieId);
            if (movie == null) return status(200, "404", "movie not found");
            JsonObject m = st.members.get(body.has("member_id") ? body.get("member_id").getAsString() : "");
            if (m != null && !"checked".equals(Store.str(Store.userData(m), "email_status"))) {
                return status(200, "401", "please verify your member information first");
            }
            if (m == null || !(Store.isPaid(m) || st.holdsTitle(body.get("member_id").getAsString(), movieId))) {
                return status(200, "403", "for paid members only");
            }
            JsonObject data = new JsonObject();
            // Each licence carries a new viewer token; the member's latest one is the viewer check's.
            String token = java.util.UUID.randomUUID().toString().replace("-", "");
            st.viewerTokens.put(body.get("member_id").getAsString(), token);
            data.addProperty("auth_url", s.baseUrl() + "hls/" + movieId + "/index.m3u8?token=" + token);
            data.addProperty("preview", "1".equals(Store.str(movie, "preview")));
            JsonObject o = status(200, "200", "").body().getAsJsonObject();
            o.add("data", data);
            if (movie.has("ad_url")) o.addProperty("ad_url", Store.str(movie, "ad_url"));
            return o;
        });

        // ---- billing (Billing): place/charge for subscriptions (api_ultimate/plus), single title (api_pay/tv), store (api_pay/vr);
        // SubsOrderRequestObject / SubsIapPayRequestObject.apiToken: gpHash(json body)
        s.route("POST", "api_ultimate/plus/place/{hash}", r -> r.body, r -> Billing.place(st, r, "subs"));
        s.route("POST", "api_ultimate/plus/charge/{hash}", r -> r.body, r -> Billing.charge(st, r, "subs", s.baseUrl()));
        s.route("POST", "api_pay/tv/place/{hash}", r -> r.body, r -> Billing.place(st, r, "tv"));
        s.route("POST", "api_pay/tv/charge/{hash}", r -> r.body, r -> Billing.charge(st, r, "tv", s.baseUrl()));
        s.route("POST", "api_pay/vr/place/{hash}", r -> r.body, r -> Billing.place(st, r, "vr"));
        s.route("POST", "api_pay/vr/charge/{hash}", r -> r.body, r -> Billing.charge(st, r, "vr", s.baseUrl()));
        s.route("POST", "card_pay/{order_sn}", null, r -> Billing.cardPay(st, r));                // the card page's form (PayShellResultObject)
        s.route("GET", "api/plus/products", null, r -> st.file("store_products"));        // InAppV2ResultObject
        // ---- points (Points). ApiTool.point: api/chat_points_history/{id}/{gpHash(id)}?type=gpplus
        s.route("GET", "api/chat_points_history/{id}/{hash}", r -> r.param("id"), r -> Points.history(st, r));
        s.route("POST", "api/chat_points/{hash}", r -> "checkin" + r.form("member_id"), r -> Points.checkIn(st, r));
        s.route("POST", "api/plus/exchange/{hash}", r -> r.form("member_id"), r -> Points.exchange(st, r));
        s.route("POST", "api/chat_coupon_sn_query/{hash}", r -> r.form("member_id"), r -> Points.vouchers(st, r));
        s.route("GET", "api/chat_store", null, r -> st.file("point_store"));               // PointSaleResultObject
        s.route("GET", "api/chat_card/collection", null, r -> Points.cards(st, r));        // ChatCardObject
        // RequestTool.viewerCheck: api/check_connection/{gpHash(member_id + token)}, form member_id, token (the
        // auth_url's). Refused once a later licence for the same member went to another viewer.
        s.route("POST", "api/check_connection/{hash}", r -> r.form("member_id") + r.form("token"), r ->
                r.form("token").equals(st.viewerTokens.get(r.form("member_id")))
                        ? status(200, "200", "ok") : status(200, "403", "the account is playing on another device"));
        s.route("GET", "api/chat_sp_gift", null, r -> Points.gifts(st, r));                // PointGiftObject (?member_id=)
    }

    /** A password field the app leaves out when blank is hashed as md5(""). */
    private static String orMd5Empty(String md5) { return md5.isEmpty() ? Hash.md5("") : md5; }
    /** The news page: a line for each catalogue title (vods.json), opening it through Android.goToVod(id). */
    private static StandInServer.Page newsPage(Store st) {
        StringBuilder h = new StringBuilder("<html><body><h3>Latest films</h3>");
        java.util.List<JsonObject> items = new java.util.ArrayList<>();
        collect(st.file("vods"), items);
        for (JsonObject v : items) {
            h.append("<p><a href=\"javascript:Android.goToVod('").append(Store.str(v, "id")).append("')\">")
                    .append(Store.str(v, "cname")).append("</a></p>");
        }
        return new StandInServer.Page(200, h.append("</body></html>").toString(), null);
    }

    private static void collect(JsonElement e, java.util.List<JsonObject> out) {
        if (e.isJsonArray()) e.getAsJsonArray().forEach(c -> collect(c, out));
        else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("pic_url_v") && o.has("id")) {
                if (out.stream().noneMatch(x -> Store.str(x, "id").equals(Store.str(o, "id")))) out.add(o);
            } else o.entrySet().forEach(en -> collect(en.getValue(), out));
        }
    }

    /**
     * The member's M-card events (fubao.json, {member_id: [events]}, kept live in Store.fuBao); a guest, or a member
     * with no entry, sees the events open to all (the "all" entry: no card held, no stage collected).
     */
    private static JsonArray events(Store st, String member) {
        JsonArray mine = member == null ? null : st.fuBao.get(member);
        return mine == null ? st.fuBao.getOrDefault("all", new JsonArray()) : mine;
    }

    private static JsonElement fuBao(Store st, String member) {
        JsonObject o = status(200, "200", "").body().getAsJsonObject();
        o.add("events", events(st, member).deepCopy());
        return o;
    }

    /**
     * The exchange of a stage: each of its cards must be held (self_qty at least 1); then the stage is
     * collected (checked "1", winner_count up by one) and one of each card is spent. Refused otherwise.
     */
    private static Object fuBaoExchange(Store st, Request r) {
        JsonObject event = null;
        for (JsonElement e : events(st, r.form("member_id"))) {
            if (Store.str(e.getAsJsonObject(), "id").equals(r.form("event_id"))) event = e.getAsJsonObject();
        }
        JsonObject stage = null;
        if (event != null) for (JsonElement e : event.getAsJsonArray("stages")) {
            if (Store.str(e.getAsJsonObject(), "id").equals(r.form("stage_id"))) stage = e.getAsJsonObject();
        }
        if (stage == null) return status(200, "404", "this stage is not in your events");
        String expire = Store.str(event, "expire_time");
        if (!expire.isEmpty() && expire.compareTo(java.time.LocalDateTime.now().toString().replace('T', ' ')) < 0) {
            return status(200, "400", "this event has ended");
        }
        if ("1".equals(Store.str(stage, "checked"))) return status(200, "400", "this stage is already collected");
        java.util.List<String> missing = new java.util.ArrayList<>();
        for (JsonElement c : stage.getAsJsonArray("cards")) {
            if (qty(c.getAsJsonObject()) < 1) missing.add(Store.str(c.getAsJsonObject(), "name"));
        }
        if (!missing.isEmpty()) return status(200, "400", "cards missing for this stage: " + String.join(", ", missing));
        for (JsonElement c : stage.getAsJsonArray("cards")) c.getAsJsonObject().addProperty("self_qty", String.valueOf(qty(c.getAsJsonObject()) - 1));
        stage.addProperty("checked", "1");
        stage.addProperty("winner_count", String.valueOf(qty(stage, "winner_count") + 1));
        return status(200, "200", "stage collected: your prize is on its way");
    }

    private static int qty(JsonObject o) { return qty(o, "self_qty"); }

    private static int qty(JsonObject o, String key) {
        try {
            return Integer.parseInt(Store.str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
