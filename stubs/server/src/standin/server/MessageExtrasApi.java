/*
 * Stand-in for the app's backend (stubs/server): a private chat's settings (ChatSettingPresenter).
 *   /message/sticky_status   "aid": ChatSettingResponse data {sticky 1 when the viewer pinned the
 *                            chat with aid, intercept 1 while the viewer intercepts aid}
 *   /message/sticky          "aid", "sticky" 1 pins the chat, 0 unpins it
 *   /message/interceptionUser "aid", "interception": the viewer intercepts aid's messages for that
 *                            many days, 0 stops
 * Long-link pushes of the home screen:
 *   3054 VipActivationPopupMessage (vipActivated, after /vip/buy) 2 uid, 3 vipLevel, 4 popupMedal,
 *        5 activationTextEn, 9 expireTime (seconds)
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
    }

    private MessageExtrasApi() {
    }

    static void register(StandInServer server) {
        server.route("/message/sticky_status", MessageExtrasApi::stickyStatus);
        server.route("/message/sticky", MessageExtrasApi::sticky);
        server.route("/message/interceptionUser", MessageExtrasApi::intercept);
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
}
