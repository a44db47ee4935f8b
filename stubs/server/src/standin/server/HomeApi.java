/*
 * Stand-in for the app's backend (stubs/server): what the home screen asks for after the start.
 *   /user_info/signCheckV9     SignData: signType 0 while today's sign-in is due, 3 once done;
 *                              combo = days of the current streak, signDays = days signed in all
 *   /user_info/signV9          signs today in: the streak goes on from yesterday (or starts again),
 *                              the day's reward (settings signRewards, coins) goes to the wallet
 *   /user_info/banner/me       banners of the me page (settings meBanners)
 *   /user_info/banner          banners of the popular rooms' lists (settings popularBanners)
 *   /user_info/homePopup       the activities pop-up (settings homePopup)
 *   /vip/vipExpirePopup        popupType 1 when the VIP level runs out within settings
 *                              vipExpireWarnDays, 2 once it has run out, else 0
 *   /message/check             unread_num: private messages to the user not read yet
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class HomeApi {

    static final int SIGN_DUE = 0;
    static final int SIGN_DONE = 3;
    private static final long DAY = 24L * 3600 * 1000;

    private HomeApi() {
    }

    static void register(StandInServer server) {
        server.route("/user_info/signCheckV9", c -> signData(c, c.requireUser(), System.currentTimeMillis(), null));
        server.route("/user_info/signV9", c -> sign(c, c.requireUser(), System.currentTimeMillis()));
        server.route("/user_info/banner/me", c -> list("banners", c.store.data.settings.getAsJsonArray("meBanners")));
        server.route("/user_info/banner", c -> list("list", c.store.data.settings.getAsJsonArray("popularBanners")));
        server.route("/user_info/homePopup", c -> c.store.data.settings.getAsJsonObject("homePopup").deepCopy());
        server.route("/vip/vipExpirePopup", c -> vipExpirePopup(c, c.requireUser(), System.currentTimeMillis()));
        server.route("/message/check", HomeApi::messageCheck);
    }

    static JsonElement signData(Call c, Store.User user, long now, JsonObject reward) {
        long today = now / DAY;
        JsonObject data = new JsonObject();
        data.addProperty("signType", user.lastSignDay == today ? SIGN_DONE : SIGN_DUE);
        data.addProperty("signDays", user.signDays);
        data.addProperty("combo", user.lastSignDay == today || streakGoesOn(user, today) ? user.signCombo : 0);
        JsonArray rewards = new JsonArray();
        if (reward != null) rewards.add(reward);
        data.add("signRewardList", rewards);
        return data;
    }

    static JsonElement sign(Call c, Store.User user, long now) {
        long today = now / DAY;
        if (user.lastSignDay == today) throw new ApiError(ApiError.ERROR, "You have already signed in today");
        user.signCombo = streakGoesOn(user, today) ? user.signCombo + 1 : 1;
        user.signDays++;
        user.lastSignDay = today;
        JsonArray amounts = c.store.data.settings.getAsJsonArray("signRewards");
        int coins = amounts.get(Math.min(user.signCombo, amounts.size()) - 1).getAsInt();
        c.store.charge(user, 2, coins, "Daily sign-in", "Day " + user.signCombo);
        c.store.save();
        JsonObject reward = new JsonObject();
        reward.addProperty("resourceType", 0);
        reward.addProperty("resourceId", 0);
        reward.addProperty("resourceIcon", "");
        reward.addProperty("resourceNameEn", "Coins");
        reward.addProperty("resourceNameAr", "Coins");
        reward.addProperty("resourceNumber", coins);
        reward.addProperty("resourceTime", 0);
        return signData(c, user, now, reward);
    }

    /** Yesterday was signed and the seven days are not complete; otherwise the streak counts from zero again. */
    private static boolean streakGoesOn(Store.User user, long today) {
        return user.lastSignDay == today - 1 && user.signCombo < 7;
    }

    static JsonElement vipExpirePopup(Call c, Store.User user, long now) {
        JsonObject data = new JsonObject();
        int type = 0;
        if (user.viplevel > 0 && user.vipExpireAt > 0) {
            long warn = c.store.data.settings.get("vipExpireWarnDays").getAsLong() * DAY;
            if (user.vipExpireAt <= now) type = 2;
            else if (user.vipExpireAt - now <= warn) type = 1;
        }
        data.addProperty("popupType", type);
        data.addProperty("vipLevel", user.viplevel);
        data.addProperty("title", type == 2 ? "VIP expired" : type == 1 ? "VIP expires soon" : "");
        data.addProperty("content", type == 0 ? "" : "Renew VIP " + user.viplevel + " to keep its privileges");
        data.addProperty("expireTime", (int) (user.vipExpireAt / 1000));
        return data;
    }

    static JsonElement messageCheck(Call c) {
        Store.User user = c.requireUser();
        int unread = 0;
        for (Store.Message m : c.store.data.messages) {
            if (user.uid.equals(m.to) && m.roomId.isEmpty() && m.read == 0 && m.recalled == 0 && !m.deletedBy.contains(user.uid)) unread++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("unread_num", unread);
        return data;
    }

    private static JsonElement list(String name, JsonArray items) {
        JsonObject data = new JsonObject();
        data.add(name, items.deepCopy());
        return data;
    }
}
