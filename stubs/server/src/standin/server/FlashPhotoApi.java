/*
 * Stand-in for the app's backend (stubs/server): flash (burn-after-viewing) photos in private chat.
 * A flash photo is a private message of msgType 30 whose msg is the photo's address.
 * Each user may send settings flashPhotosPerDay of them a day (MessageApi's /message/send refuses more).
 *   /message/flashPhotoCheck  "msgId": each side of the chat may view the photo once; the first
 *                             check marks it viewed in the message's info (toUidView 1 for the
 *                             receiver, fromUidView 1 for the sender), a later one answers 40
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class FlashPhotoApi {

    static final int MSG_FLASH_PHOTO = 30;

    /** The setting: flash photos a user may send a day. */
    static final String PER_DAY = "flashPhotosPerDay";

    private FlashPhotoApi() {
    }

    static void register(StandInServer server) {
        server.route("/message/flashPhotoCheck", FlashPhotoApi::check);
    }

    /** The flash photos uid may still send today: the daily allowance less those sent since midnight. */
    static int left(Store store, String uid) {
        long midnight = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        long sent = store.data.messages.stream().filter(m -> m.msgType == MSG_FLASH_PHOTO && uid.equals(m.from) && m.at >= midnight).count();
        return (int) Math.max(0, store.setting(PER_DAY, 0) - sent);
    }

    static JsonElement check(Call c) {
        Store.User viewer = c.requireUser();
        Store.Message m = MessageApi.message(c.store, c.str("msgId"));
        boolean received = viewer.uid.equals(m.to);
        if (m.msgType != MSG_FLASH_PHOTO || m.recalled == 1 || m.deletedBy.contains(viewer.uid)
                || !(received || viewer.uid.equals(m.from))) {
            throw new ApiError(ApiError.ERROR, "This flash photo does not exist");
        }
        JsonObject info;
        try {
            info = JsonParser.parseString(m.info).getAsJsonObject();
        } catch (RuntimeException notAnObject) {
            info = new JsonObject();
        }
        String seen = received ? "toUidView" : "fromUidView";
        if (info.has(seen) && info.get(seen).getAsInt() == 1) {
            throw new ApiError(ApiError.ERROR, "This flash photo has already been viewed");
        }
        info.addProperty(seen, 1);
        m.info = info.toString();
        c.store.save();
        return new JsonObject();
    }
}
