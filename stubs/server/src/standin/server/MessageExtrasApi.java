/*
 * Stand-in for the app's backend (stubs/server): a private chat's settings (ChatSettingPresenter).
 *   /message/sticky_status   "aid": ChatSettingResponse data {sticky 1 when the viewer pinned the
 *                            chat with aid, intercept 1 while the viewer intercepts aid}
 *   /message/sticky          "aid", "sticky" 1 pins the chat, 0 unpins it
 *   /message/interceptionUser "aid", "interception": the viewer intercepts aid's messages for that
 *                            many days, 0 stops
 *   /message/background      "aid": ChatThemeResponse data {list of the settings' chatBackgrounds
 *                            (originalUrl, thumbUrl), background / custom true when the viewer's VIP
 *                            level reaches settings chatBackgroundVip (1) / chatCustomBackgroundVip
 *                            (3), bgValue / customBgValue those levels}
 *   /message/official_msg    "ntype" (1 system messages, 2 notices), "page": the viewer's official
 *                            messages, newest first (OfficialBean: a reward is atype 1, award_type 1
 *                            diamonds, award_num; a gift pack is type 4 with its award_list of icon,
 *                            name, tag); the viewer has read them
 * official(...) sends an official message (the operator's side): its diamonds go into the wallet,
 * its awards (if any) make it a gift pack,
 * push 4016 OfficialMessage (2 msg_type: 1 notice, 2 system; 3 title, 4 body); the conversation list
 * (/message/list/get) starts with one row per kind that has messages (itemType 2 system, 5 notices).
 * Long-link pushes of the home screen:
 *   3054 VipActivationPopupMessage (vipActivated, after /vip/buy) 2 uid, 3 vipLevel, 4 popupMedal,
 *        5 activationTextEn, 9 expireTime (seconds)
 *   3002 UserMonitorMsg (revoke, the operator's side: the account is banned for the reason) 2 type 3
 *        (account revoked), 3 reason, 4 server time, 6 blockTerm
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MessageExtrasApi {
    private static final long DAY = 24L * 3600 * 1000;

    /** uid to the chats it pinned (aid to the pin's time), and to the users it intercepts (aid to the end's time). */
    public static final class State {
        public Map<String, Map<String, Long>> pins = new LinkedHashMap<>();
        public Map<String, Map<String, Long>> intercepts = new LinkedHashMap<>();
        public Map<String, java.util.List<Official>> officials = new LinkedHashMap<>();
    }

    /** One official message: kind (ntype 1 system, 2 notice), texts, diamonds given, time, read. */
    public static final class Official {
        public int ntype;
        public String title = "";
        public String body = "";
        public int diamonds;
        public java.util.List<Award> awards = new java.util.ArrayList<>();
        public long at;
        public boolean read;
    }

    /** One award of a gift pack: its picture, name and tag (how many, how long). */
    public record Award(String icon, String name, String tag) {
    }

    private MessageExtrasApi() {
    }

    static void register(StandInServer server) {
        server.route("/message/sticky_status", MessageExtrasApi::stickyStatus);
        server.route("/message/sticky", MessageExtrasApi::sticky);
        server.route("/message/interceptionUser", MessageExtrasApi::intercept);
        server.route("/message/official_msg", MessageExtrasApi::officialList);
        server.route("/message/background", MessageExtrasApi::backgrounds);
    }

    /** The VIP level that a chat background of the list (or a custom one) needs. */
    static int backgroundVip(Store store, boolean custom) {
        String key = custom ? "chatCustomBackgroundVip" : "chatBackgroundVip";
        return store.data.settings.has(key) ? store.data.settings.get(key).getAsInt() : custom ? 3 : 1;
    }

    static JsonElement backgrounds(Call c) {
        Store.User viewer = c.requireUser();
        c.userParam("aid");
        JsonObject settings = c.store.data.settings;
        int vip = backgroundVip(c.store, false);
        int customVip = backgroundVip(c.store, true);
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        if (settings.has("chatBackgrounds")) {
            for (JsonElement url : settings.getAsJsonArray("chatBackgrounds")) {
                JsonObject bg = new JsonObject();
                bg.add("originalUrl", url);
                bg.add("thumbUrl", url);
                list.add(bg);
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("background", viewer.viplevel >= vip);
        o.addProperty("custom", viewer.viplevel >= customVip);
        o.addProperty("bgValue", vip);
        o.addProperty("customBgValue", customVip);
        return o;
    }

    private static Map<String, Long> of(Map<String, Map<String, Long>> map, String uid) {
        return map.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }

    /** Whether uid intercepts aid's messages now. */
    public static boolean intercepts(Store store, String uid, String aid) {
        Long until = of(store.data.messageExtras.intercepts, uid).get(aid);
        return until != null && until > System.currentTimeMillis();
    }

    static JsonElement stickyStatus(Call c) {
        Store.User viewer = c.requireUser();
        Store.User other = c.userParam("aid");
        JsonObject o = new JsonObject();
        o.addProperty("sticky", of(c.store.data.messageExtras.pins, viewer.uid).containsKey(other.uid) ? 1 : 0);
        o.addProperty("intercept", intercepts(c.store, viewer.uid, other.uid) ? 1 : 0);
        return o;
    }

    static JsonElement sticky(Call c) {
        Store.User viewer = c.requireUser();
        Store.User other = c.userParam("aid");
        Map<String, Long> pins = of(c.store.data.messageExtras.pins, viewer.uid);
        if (c.integer("sticky", 0) == 1) pins.put(other.uid, System.currentTimeMillis());
        else pins.remove(other.uid);
        c.store.save();
        return JsonNull.INSTANCE;
    }

    static JsonElement intercept(Call c) {
        Store.User viewer = c.requireUser();
        Store.User other = c.userParam("aid");
        int days = c.integer("interception", 0);
        if (days < 0) throw new ApiError(ApiError.ERROR, "Wrong number of days");
        Map<String, Long> intercepts = of(c.store.data.messageExtras.intercepts, viewer.uid);
        if (days == 0) intercepts.remove(other.uid);
        else intercepts.put(other.uid, System.currentTimeMillis() + days * DAY);
        c.store.save();
        return JsonNull.INSTANCE;
    }

    static final int VIP_ACTIVATION = 3054;

    /** The user's VIP level runs from now: the activation pop-up goes to the user's long link. */
    static void vipActivated(Call c, Store.User u) {
        int days = (int) Math.max(1, (u.vipExpireAt - System.currentTimeMillis() + DAY - 1) / DAY);
        c.link.pushToUser(u.uid, VIP_ACTIVATION, Proto.write(out -> {
            out.writeString(2, u.uid);
            out.writeInt32(3, u.viplevel);
            if (!u.vipMedal.isEmpty()) out.writeString(4, u.vipMedal);
            out.writeString(5, "VIP" + u.viplevel + " is active for " + days + " days");
            out.writeInt32(9, (int) (u.vipExpireAt / 1000));
        }), false);
    }

    static final int OFFICIAL = 4016;

    /** Sends uid an official message of kind ntype; diamonds above 0 are paid into the wallet; awards make it a gift pack. */
    public static void official(Store store, LongLinkServer link, String uid, int ntype, String title, String body, int diamonds, Award... awards) {
        Official o = new Official();
        synchronized (store) {
            Store.User u = store.user(uid);
            o.ntype = ntype;
            o.title = title;
            o.body = body;
            o.diamonds = diamonds;
            o.awards = java.util.List.of(awards);
            o.at = System.currentTimeMillis();
            store.data.messageExtras.officials.computeIfAbsent(uid, k -> new java.util.ArrayList<>()).add(o);
            if (diamonds > 0) store.charge(u, 1, diamonds, "Official reward", title);
            store.save();
        }
        link.pushToUser(uid, OFFICIAL, Proto.write(out -> {
            out.writeInt32(2, ntype == 2 ? 1 : 2);
            out.writeString(3, title);
            out.writeString(4, body);
        }), false);
    }

    static final int ACCOUNT_NOTICE = 3002;

    /** Revokes uid's account for this reason (the next sign-in is refused) and tells its sessions. */
    public static void revoke(Store store, LongLinkServer link, String uid, String reason, int blockTerm) {
        synchronized (store) {
            store.user(uid).banReason = reason;
            store.save();
        }
        link.pushToUser(uid, ACCOUNT_NOTICE, Proto.write(out -> {
            out.writeInt32(2, 3);
            out.writeString(3, reason);
            out.writeInt64(4, System.currentTimeMillis() / 1000);
            out.writeInt32(6, blockTerm);
        }), false);
    }

    static JsonElement officialList(Call c) {
        Store.User viewer = c.requireUser();
        int ntype = c.integer("ntype", 1);
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        java.util.List<Official> all = c.store.data.messageExtras.officials.getOrDefault(viewer.uid, java.util.List.of());
        for (int i = all.size() - 1; i >= 0; i--) {
            Official o = all.get(i);
            if (o.ntype != ntype) continue;
            o.read = true;
            JsonObject row = new JsonObject();
            row.addProperty("title", o.title);
            row.addProperty("body", o.body);
            row.addProperty("ctime", o.at / 1000);
            row.addProperty("type", o.awards.isEmpty() ? 0 : 4);
            row.add("award_list", new com.google.gson.Gson().toJsonTree(o.awards));
            row.addProperty("atype", o.diamonds > 0 ? 1 : 0);
            row.addProperty("award_type", o.diamonds > 0 ? 1 : 0);
            row.addProperty("award_num", o.diamonds);
            rows.add(row);
        }
        c.store.save();
        JsonObject page = Views.page(c, rows);
        page.remove("loadTime");
        return page;
    }

    /** The conversation list's rows of the official kinds that have messages, newest first. */
    static void officialRows(Store store, Store.User viewer, java.util.List<JsonObject> rows) {
        java.util.List<Official> all = store.data.messageExtras.officials.getOrDefault(viewer.uid, java.util.List.of());
        for (int ntype = 1; ntype <= 2; ntype++) {
            Official last = null;
            int unread = 0;
            for (Official o : all) {
                if (o.ntype != ntype) continue;
                last = o;
                if (!o.read) unread++;
            }
            if (last == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("itemType", ntype == 1 ? 2 : 5);
            JsonObject msg = new JsonObject();
            msg.addProperty("msgType", 1);
            msg.addProperty("msg", last.body);
            msg.addProperty("timestamp", last.at);
            row.add("msg", msg);
            row.addProperty("last_time", last.at);
            row.addProperty("unread", unread);
            rows.add(0, row);
        }
    }
}
