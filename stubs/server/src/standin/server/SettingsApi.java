/*
 * Stand-in for the app's backend (stubs/server): the switches of the settings screen, per user.
 *   /sundry/app/setting/get/notice   {setting: room_live, private_message, showGlobalOutRoom,
 *                                    showGlobalInRoom (1 by default), ride, accept_add_friend,
 *                                    rejectGreet (0 by default)}
 *   /sundry/app/setting/notice       sets the notice switches the body names (0 or 1)
 *   /user_info/setting/ride_option   "ride" 1 hides the user's ride on entering rooms
 *   /user_info/setting/buddy         "accept_add_friend" 1 refuses friend requests
 *   /sundry/app/accept_1v1           "accept_talk" 1 accepts one-to-one calls
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class SettingsApi {

    static final String[] NOTICE_KEYS = {"room_live", "private_message", "showGlobalOutRoom", "showGlobalInRoom", "rejectGreet"};
    private static final String[] ALL_KEYS = {"room_live", "private_message", "showGlobalOutRoom", "showGlobalInRoom", "ride", "accept_add_friend", "rejectGreet"};

    private SettingsApi() {
    }

    static void register(StandInServer server) {
        server.route("/sundry/app/setting/get/notice", SettingsApi::get);
        server.route("/sundry/app/setting/notice", c -> set(c, NOTICE_KEYS));
        server.route("/user_info/setting/ride_option", c -> set(c, new String[]{"ride"}));
        server.route("/user_info/setting/buddy", c -> set(c, new String[]{"accept_add_friend"}));
        server.route("/sundry/app/accept_1v1", SettingsApi::acceptTalk);
    }

    /** The value of a switch: the stored one, else 1 for the notices shown by default, else 0. */
    static int value(Store.User u, String key) {
        Integer v = u.settings.get(key);
        if (v != null) return v;
        return key.equals("room_live") || key.equals("private_message") || key.startsWith("showGlobal") ? 1 : 0;
    }

    static JsonElement get(Call c) {
        Store.User u = c.requireUser();
        JsonObject setting = new JsonObject();
        for (String key : ALL_KEYS) setting.addProperty(key, value(u, key));
        JsonObject data = new JsonObject();
        data.add("setting", setting);
        return data;
    }

    static JsonElement set(Call c, String[] keys) {
        Store.User u = c.requireUser();
        boolean changed = false;
        for (String key : keys) {
            if (!c.params.containsKey(key)) continue;
            u.settings.put(key, c.integer(key, 0) == 1 ? 1 : 0);
            changed = true;
        }
        if (!changed) throw new ApiError(ApiError.ERROR, "Nothing to set");
        c.store.save();
        return new JsonObject();
    }

    static JsonElement acceptTalk(Call c) {
        Store.User u = c.requireUser();
        u.acceptTalk = c.integer("accept_talk", 1) == 1 ? 1 : 0;
        c.store.save();
        return new JsonObject();
    }
}
