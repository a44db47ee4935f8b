/*
 * Stand-in for the app's backend (stubs/server): VIP, paid from the wallet's diamonds.
 *   /vip/showpage    VipPageData: the viewer's running VIP level and one card per level of settings
 *                    vipLevels {vipLevel, name, price, validDay}; a level below the running one
 *                    cannot be bought (canBuy 0 and tips say why)
 *   /vip/buy         "vipLevel" for its validDay: the price leaves the diamonds (55 when short),
 *                    the level runs from now, or on from its end when the same level is renewed;
 *                    push 3054 (MessageExtrasApi.vipActivated) and the banner 2266
 *                    (RoomChatExtrasApi.vipBanner)
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class VipApi {

    private static final long DAY = 24L * 3600 * 1000;

    private VipApi() {
    }

    static void register(StandInServer server) {
        server.route("/vip/showpage", VipApi::showPage);
        server.route("/vip/buy", VipApi::buy);
    }

    /** The VIP level running now (0 once it ran out). */
    static int running(Store.User u, long now) {
        return u.viplevel > 0 && u.vipExpireAt > now ? u.viplevel : 0;
    }

    static JsonElement showPage(Call c) {
        Store.User viewer = c.requireUser();
        int current = running(viewer, System.currentTimeMillis());
        JsonArray items = new JsonArray();
        for (JsonElement e : c.store.data.settings.getAsJsonArray("vipLevels")) {
            JsonObject level = e.getAsJsonObject();
            int vipLevel = level.get("vipLevel").getAsInt();
            JsonObject item = level.deepCopy();
            boolean canBuy = vipLevel >= current;
            item.addProperty("canBuy", canBuy ? 1 : 0);
            item.addProperty("tips", canBuy ? "" : "Your VIP " + current + " is higher than this level");
            item.addProperty("activeDesc", vipLevel == current ? "Valid until " + java.time.Instant.ofEpochMilli(viewer.vipExpireAt).toString().substring(0, 10) : "");
            item.add("privilegeList", new JsonArray());
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("vipLevel", current);
        data.addProperty("recordUrl", "");
        data.addProperty("ruleUrl", "");
        data.addProperty("vipCardUnread", 0);
        data.add("vipItemList", items);
        data.add("vipVersionSwitchList", new JsonArray());
        data.addProperty("vipVersion", 0);
        return data;
    }

    static JsonElement buy(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        int vipLevel = c.integer("vipLevel", 0);
        JsonObject level = null;
        for (JsonElement e : store.data.settings.getAsJsonArray("vipLevels")) {
            if (e.getAsJsonObject().get("vipLevel").getAsInt() == vipLevel) level = e.getAsJsonObject();
        }
        if (level == null) throw new ApiError(ApiError.ERROR, "No such VIP level");
        long now = System.currentTimeMillis();
        int current = running(viewer, now);
        if (vipLevel < current) throw new ApiError(ApiError.ERROR, "Your VIP " + current + " is higher than this level");
        int price = level.get("price").getAsInt();
        if (viewer.diamonds < price) throw new ApiError(ApiError.NOT_ENOUGH_COINS, "Not enough diamonds");
        store.charge(viewer, 1, -price, "VIP " + vipLevel, level.get("validDay").getAsInt() + " days");
        long from = vipLevel == current ? viewer.vipExpireAt : now;
        viewer.viplevel = vipLevel;
        viewer.vipExpireAt = from + level.get("validDay").getAsLong() * DAY;
        store.save();
        MessageExtrasApi.vipActivated(c, viewer);
        RoomChatExtrasApi.vipBanner(c, viewer);
        return new JsonObject();
    }
}
