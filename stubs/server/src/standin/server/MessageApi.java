/*
 * Stand-in for the app's backend (stubs/server): private messages.
 *   /message/send          SendMsgRequest {aid, msgType, msg, info}: stores the message (a voice's or a
 *                          picture's msg, the key of a stored object, as the object's address) and pushes
 *                          4002 ChatMsgMessage to "aid" (not while "aid" intercepts the sender: then
 *                          it stays out of aid's view); SendMsgData {msgId, beans, flashNum};
 *                          40 when either blocks the other or the message is empty, or for a flash
 *                          photo (msgType 30, kept as a picture) when none of today's are left
 *   /message/record/get    the conversation with "aid", newest first, one page ("page"): ChatResponse
 *                          data (list of ChatDataBean, the other side's looks, friends, unread, block;
 *                          the intercept days offered and whether the viewer intercepts "aid";
 *                          whether the viewer's VIP level allows chat backgrounds, see /message/background;
 *                          flashTotalNum, flashNum: the daily flash photos and those left, FlashPhotoApi);
 *                          the viewer has read them (/message/check falls)
 *   /message/read          marks the messages of "aid" to the viewer read (/message/check falls)
 *   /message/list/get      the viewer's conversations, latest first (MessageListBean, itemType 0,
 *                          with the last message and the unread count); inRoomId: the viewer's room;
 *                          a recalled last message goes as type 0 with no text, a voice, photo, emoji or
 *                          share as type 0 with its label ("[Voice]", "[Photo]", "[Flash photo]", "[Emoji]", "[Share]")
 *   /message/delete        "msgId": the message leaves the viewer's view; "itemType": every
 *                          conversation of that type does (only type 0 exists here)
 *   /message/delete_all    the whole conversation with "aid" leaves the viewer's view
 *   /message/back          recalls the viewer's own message "msgId" (within settings
 *                          recallMinutes): it reads as recalled on both sides; push 4004 to the other
 *   /message/like          the viewer's "emoji" on "msgId" (the same emoji again takes it back);
 *                          push 4006 LikeMsgMessage with the likes to the other
 *   /message/batchSend     one message to many: "aids" (the social tab's greeting, the text of
 *                          settings greetText) or RepostData {msg_type, content, msg_info, aid_set,
 *                          all_friend, all_friend_ex_set} (a share; a shared moment's msg_info
 *                          becomes the card: title its text, content its author, action its mid);
 *                          users who block or are
 *                          blocked, and for a greeting those who reject greetings, are left out;
 *                          SocialHomeBean greetNum (users greeted so far)
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MessageApi {

    static final int MSG_TEXT = 1;

    /** RequestFactory.MSG_VOICE */
    static final int MSG_VOICE = 2;

    /** RequestFactory.MSG_PIC */
    static final int MSG_PIC = 3;

    private MessageApi() {
    }

    static void register(StandInServer server) {
        server.route("/message/send", MessageApi::send);
        server.route("/message/record/get", MessageApi::record);
        server.route("/message/read", MessageApi::read);
        server.route("/message/list/get", MessageApi::list);
        server.route("/message/delete", MessageApi::delete);
        server.route("/message/delete_all", MessageApi::deleteAll);
        server.route("/message/back", MessageApi::recall);
        server.route("/message/like", MessageApi::like);
        server.route("/message/batchSend", MessageApi::batchSend);
    }

    private static boolean between(Store.Message m, String a, String b) {
        return m.roomId.isEmpty() && ((a.equals(m.from) && b.equals(m.to)) || (b.equals(m.from) && a.equals(m.to)));
    }

    private static boolean visibleTo(Store.Message m, String uid) {
        return !m.deletedBy.contains(uid) && (uid.equals(m.from) || uid.equals(m.to));
    }

    static Store.Message message(Store store, String msgId) {
        long id;
        try {
            id = Long.parseLong(msgId.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.ERROR, "This message does not exist");
        }
        for (Store.Message m : store.data.messages) if (m.msgId == id && m.roomId.isEmpty()) return m;
        throw new ApiError(ApiError.ERROR, "This message does not exist");
    }

    static JsonElement send(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        Store.User to = c.userParam("aid");
        if (to == viewer) throw new ApiError(ApiError.ERROR, "You cannot message yourself");
        if (store.blocks(viewer.uid, to.uid)) throw new ApiError(ApiError.ERROR, "You have blocked this user");
        if (store.blocks(to.uid, viewer.uid)) throw new ApiError(ApiError.ERROR, "This user does not accept your messages");
        int type = c.integer("msgType", MSG_TEXT);
        String text = c.str("msg");
        if (text.trim().isEmpty()) throw new ApiError(ApiError.ERROR, "The message is empty");
        if (text.length() > 2000) throw new ApiError(ApiError.ERROR, "The message is too long");
        if (type == FlashPhotoApi.MSG_FLASH_PHOTO && FlashPhotoApi.left(store, viewer.uid) <= 0) throw new ApiError(ApiError.ERROR, "No flash photos left today");
        // a voice or a picture (a flash photo too) comes as the key of the object the sender stored: both sides get its address
        if ((type == MSG_VOICE || type == MSG_PIC || type == FlashPhotoApi.MSG_FLASH_PHOTO) && ObjectStoreApi.object(store, text) != null) text = ObjectStoreApi.BUCKET_URL + text;
        Store.Message m = deliver(c, viewer, to, type, text, c.str("info"));
        store.save();
        JsonObject o = new JsonObject();
        o.addProperty("msgId", String.valueOf(m.msgId));
        o.addProperty("beans", viewer.diamonds);
        o.addProperty("flashNum", FlashPhotoApi.left(store, viewer.uid));
        return o;
    }

    /** Stores one private message and pushes it to its receiver. */
    static Store.Message deliver(Call c, Store.User from, Store.User to, int type, String text, String info) {
        Store store = c.store;
        Store.Message m = new Store.Message();
        m.msgId = store.nextMsgId();
        m.from = from.uid;
        m.to = to.uid;
        m.msgType = type;
        m.msg = text;
        // the app reads info as JSON (VoiceInfo) for every message type, a text's too
        m.info = info == null || info.trim().isEmpty() ? "{}" : info;
        m.at = System.currentTimeMillis();
        store.data.messages.add(m);
        // a receiver who intercepts the sender neither sees nor gets the message
        if (MessageExtrasApi.intercepts(store, to.uid, from.uid)) m.deletedBy.add(to.uid);
        else c.link.pushToUser(to.uid, Proto.CHAT_MSG, Proto.chatMsg(from, store.isNewUser(from, m.at), m), true);
        return m;
    }

    /**
     * A shared moment comes as ShareData {text, icon, mid, name, share_type, jump}; the chat's share
     * card reads title, content, action and type (VoiceInfo), so it is delivered as its words, its
     * author, its id and whether it shows a picture. Other shares go on as they come.
     */
    static JsonElement shareCard(JsonElement shared) {
        if (!shared.isJsonObject() || !shared.getAsJsonObject().has("mid")) return shared;
        JsonObject card = shared.getAsJsonObject().deepCopy();
        if (card.get("mid").getAsString().isEmpty()) return shared;
        card.add("title", card.get("text"));
        card.add("content", card.get("name"));
        card.add("action", card.get("mid"));
        card.add("type", card.get("share_type"));
        return card;
    }

    static JsonElement batchSend(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        java.util.Set<String> to = new java.util.LinkedHashSet<>();
        int type = MSG_TEXT;
        String text;
        String info = "";
        if (c.json("aids") != null) {
            for (JsonElement e : c.json("aids").getAsJsonArray()) to.add(e.getAsString());
            text = store.data.settings.has("greetText") ? store.data.settings.get("greetText").getAsString() : "Hi, nice to meet you!";
        } else {
            type = c.integer("msg_type", 21);
            text = c.str("content");
            if (c.json("msg_info") != null) info = shareCard(c.json("msg_info")).toString();
            if (c.json("aid_set") != null) for (JsonElement e : c.json("aid_set").getAsJsonArray()) to.add(e.getAsString());
            if (c.integer("all_friend", 0) == 1) {
                to.addAll(Store.setOf(store.data.friends, viewer.uid));
                if (c.json("all_friend_ex_set") != null) for (JsonElement e : c.json("all_friend_ex_set").getAsJsonArray()) to.remove(e.getAsString());
            }
        }
        if (to.isEmpty()) throw new ApiError(ApiError.ERROR, "Choose someone to send to");
        for (String uid : to) {
            Store.User u = store.user(uid);
            if (u == null || u == viewer || store.blockedEitherWay(viewer.uid, uid)) continue;
            if (c.json("aids") != null && SettingsApi.value(u, "rejectGreet") == 1) continue;
            deliver(c, viewer, u, type, text, info);
        }
        store.save();
        int greeted = 0;
        for (Store.User u : store.data.users.values()) {
            for (Store.Message m : store.data.messages) {
                if (m.roomId.isEmpty() && viewer.uid.equals(m.from) && u.uid.equals(m.to)) {
                    greeted++;
                    break;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("greetNum", greeted);
        o.add("recommendGreetList", new JsonArray());
        o.add("itemInfoList", new JsonArray());
        return o;
    }

    private static JsonArray likes(Store store, Store.Message m) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, String> e : m.likes.entrySet()) {
            Store.User u = store.user(e.getKey());
            JsonObject like = new JsonObject();
            like.addProperty("emoji", e.getValue());
            like.addProperty("uid", e.getKey());
            like.addProperty("name", u == null ? "" : u.name);
            like.addProperty("head", u == null ? "" : u.head);
            like.addProperty("toVipLevel", u == null ? 0 : u.viplevel);
            like.addProperty("toIdentify", u == null ? 0 : u.identify);
            out.add(like);
        }
        return out;
    }

    private static JsonObject info(String json) {
        try {
            JsonElement e = JsonParser.parseString(json);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // not JSON: no details
        }
        return new JsonObject();
    }

    /** ChatDataBean */
    static JsonObject chatData(Store store, Store.Message m) {
        Store.User from = store.user(m.from);
        JsonObject o = new JsonObject();
        o.addProperty("msgType", m.msgType);
        o.addProperty("fromUid", m.from);
        o.addProperty("toUid", m.to);
        o.addProperty("msg", m.recalled == 1 ? "" : m.msg);
        o.addProperty("timestamp", m.at);
        o.addProperty("status", m.recalled);
        o.add("info", m.recalled == 1 ? new JsonObject() : info(m.info));
        o.addProperty("msgId", String.valueOf(m.msgId));
        o.addProperty("fromHead", from == null ? "" : from.head);
        o.addProperty("fromName", from == null ? "" : from.name);
        o.add("like", likes(store, m));
        return o;
    }

    /** The days for which a chat's messages can be intercepted (its settings' choices). */
    static final int[] INTERCEPTION_DAYS = {1, 3, 7};

    static JsonElement record(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        Store.User other = c.userParam("aid");
        List<JsonObject> rows = new ArrayList<>();
        int unread = 0;
        boolean any = false;
        List<Store.Message> all = store.data.messages;
        for (int i = all.size() - 1; i >= 0; i--) {
            Store.Message m = all.get(i);
            if (!between(m, viewer.uid, other.uid) || !visibleTo(m, viewer.uid)) continue;
            any = true;
            if (viewer.uid.equals(m.to) && m.read == 0 && m.recalled == 0) unread++;
            if (viewer.uid.equals(m.to)) m.read = 1;
            rows.add(chatData(store, m));
        }
        if (unread > 0) store.save();
        JsonObject o = Views.page(c, rows);
        o.remove("loadTime");
        JsonArray days = new JsonArray();
        for (int d : INTERCEPTION_DAYS) days.add(d);
        o.add("interceptionDayList", days);
        o.addProperty("interceptionStatus", MessageExtrasApi.intercepts(store, viewer.uid, other.uid) ? 1 : 0);
        o.addProperty("unread", unread);
        o.addProperty("notice", "");
        o.addProperty("friends", store.friends(viewer.uid, other.uid) ? 1 : 0);
        o.add("ridData", Views.ridData(other));
        o.addProperty("roomId", store.blockedEitherWay(viewer.uid, other.uid) ? "" : Views.inRoomId(store, other.uid));
        o.addProperty("fromMicFrame", StoreApi.wornFrame(store, viewer.uid));
        o.addProperty("fromVipMedal", viewer.vipMedal);
        o.addProperty("fromviplevel", viewer.viplevel);
        o.addProperty("fromidentify", viewer.identify);
        o.addProperty("toMicFrame", StoreApi.wornFrame(store, other.uid));
        o.addProperty("toVipMedal", other.vipMedal);
        o.addProperty("toviplevel", other.viplevel);
        o.addProperty("toidentify", other.identify);
        o.addProperty("custom", MessageExtrasApi.backgroundVip(store, true) <= viewer.viplevel);
        o.addProperty("background", MessageExtrasApi.backgroundVip(store, false) <= viewer.viplevel);
        o.addProperty("friendshipUrl", "");
        o.addProperty("flashTotalNum", store.setting(FlashPhotoApi.PER_DAY, 0));
        o.addProperty("flashNum", FlashPhotoApi.left(store, viewer.uid));
        o.addProperty("toName", other.name);
        o.addProperty("toHead", other.head);
        o.addProperty("defaultBackground", "");
        o.addProperty("toUid", other.uid);
        o.addProperty("toGender", other.gender);
        o.addProperty("toAge", Views.age(other.birthday));
        o.addProperty("from_bubble_id", 1);
        o.addProperty("to_bubble_id", 1);
        o.addProperty("rid", other.rid);
        o.addProperty("firstEntry", any ? 0 : 1);
        o.addProperty("sstatus", 0);
        o.addProperty("newGreet", 0);
        o.addProperty("block", store.blocks(viewer.uid, other.uid) ? 1 : 0);
        return o;
    }

    static JsonElement read(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        String aid = c.need("aid");
        int n = 0;
        for (Store.Message m : store.data.messages) {
            if (m.roomId.isEmpty() && aid.equals(m.from) && viewer.uid.equals(m.to) && m.read == 0) {
                m.read = 1;
                n++;
            }
        }
        if (n > 0) store.save();
        JsonObject o = new JsonObject();
        o.addProperty("unread", 0);
        return o;
    }

    static JsonElement list(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        // the other side of each conversation to its last message and unread count, newest first
        Map<String, Store.Message> last = new LinkedHashMap<>();
        Map<String, Integer> unread = new LinkedHashMap<>();
        List<Store.Message> all = store.data.messages;
        for (int i = all.size() - 1; i >= 0; i--) {
            Store.Message m = all.get(i);
            if (!m.roomId.isEmpty() || !visibleTo(m, viewer.uid)) continue;
            String other = viewer.uid.equals(m.from) ? m.to : m.from;
            if (other.equals(viewer.uid)) continue;
            last.putIfAbsent(other, m);
            if (viewer.uid.equals(m.to) && m.read == 0 && m.recalled == 0) unread.merge(other, 1, Integer::sum);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, Store.Message> e : last.entrySet()) {
            Store.User u = store.user(e.getKey());
            if (u == null || store.blocks(viewer.uid, u.uid)) continue;
            Store.Message m = e.getValue();
            JsonObject o = new JsonObject();
            o.addProperty("itemType", 0);
            o.addProperty("head", u.head);
            o.addProperty("name", u.name);
            JsonObject msg = new JsonObject();
            JsonObject info = new JsonObject();
            info.addProperty("resType", 0);
            info.addProperty("resId", 0);
            info.addProperty("resIcon", "");
            msg.add("info", info);
            // the list words its own types (MessageHolder: status 1 a relationship reply, 2/3 relationship notes,
            // 20 and 23-30 notices): a recalled message (empty) and the chat's other kinds go as text, type 0
            String label = m.recalled == 1 ? "" : switch (m.msgType) {
                case 2 -> "[Voice]"; case 3 -> "[Photo]"; case 30 -> "[Flash photo]"; case 26, 29 -> "[Emoji]"; case 20, 23, 24, 25, 27, 28 -> "[Share]"; default -> null;
            };
            msg.addProperty("msgType", label == null ? m.msgType : 0);
            msg.addProperty("timestamp", m.at);
            msg.addProperty("fromUid", m.from);
            msg.addProperty("toUid", m.to);
            msg.addProperty("msg", label == null ? m.msg : label);
            msg.addProperty("msgId", String.valueOf(m.msgId));
            msg.addProperty("status", m.recalled);
            msg.add("msgList", new JsonArray());
            msg.addProperty("mid", "");
            o.add("msg", msg);
            o.addProperty("rid", u.rid);
            o.addProperty("icon", 0);
            o.addProperty("last_time", m.at);
            o.addProperty("gender", u.gender);
            o.addProperty("actionValue", "");
            o.addProperty("age", Views.age(u.birthday));
            o.addProperty("mid", "");
            o.addProperty("vipLevel", u.viplevel);
            o.addProperty("vipMedal", u.vipMedal);
            o.addProperty("country", u.country);
            o.addProperty("identify", u.identify);
            o.addProperty("micFrame", StoreApi.wornFrame(store, u.uid));
            o.addProperty("aid", u.uid);
            o.addProperty("sticky", 0);
            o.addProperty("unread", unread.getOrDefault(u.uid, 0));
            o.add("badge", new JsonArray());
            o.addProperty("interceptionStatus", 0);
            rows.add(o);
        }
        MessageExtrasApi.officialRows(store, viewer, rows);
        JsonObject page = Views.page(c, rows);
        page.remove("loadTime");
        String room = store.currentRoom(viewer.uid);
        page.addProperty("inRoomId", room == null ? "" : room);
        return page;
    }

    static JsonElement delete(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        if (!c.str("msgId").isEmpty()) {
            Store.Message m = message(store, c.str("msgId"));
            if (!visibleTo(m, viewer.uid)) throw new ApiError(ApiError.ERROR, "This message does not exist");
            m.deletedBy.add(viewer.uid);
            store.save();
            return new JsonObject();
        }
        int itemType = c.integer("itemType", -1);
        if (itemType < 0) throw new ApiError(ApiError.ERROR, "msgId is empty");
        if (itemType == 0) {
            for (Store.Message m : store.data.messages) if (m.roomId.isEmpty() && visibleTo(m, viewer.uid)) m.deletedBy.add(viewer.uid);
            store.save();
        }
        return list(c);
    }

    static JsonElement deleteAll(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        String aid = c.need("aid");
        for (Store.Message m : store.data.messages) {
            if (between(m, viewer.uid, aid)) {
                m.deletedBy.add(viewer.uid);
                if (viewer.uid.equals(m.to)) m.read = 1;
            }
        }
        store.save();
        return list(c);
    }

    static JsonElement recall(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        Store.Message m = message(store, c.need("msgId"));
        if (!viewer.uid.equals(m.from)) throw new ApiError(ApiError.ERROR, "You can only recall your own messages");
        long minutes = store.setting("recallMinutes", 2);
        if (System.currentTimeMillis() - m.at > minutes * 60_000L) {
            throw new ApiError(ApiError.ERROR, "Messages older than " + minutes + " minutes cannot be recalled");
        }
        if (m.recalled == 0) {
            m.recalled = 1;
            store.save();
            c.link.pushToUser(m.to, Proto.RECALL_MSG, Proto.recallMsg(viewer.uid, m.msgId), true);
        }
        JsonObject o = new JsonObject();
        o.add("list", new JsonArray());
        o.addProperty("flashNum", FlashPhotoApi.left(store, viewer.uid));
        return o;
    }

    static JsonElement like(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        Store.Message m = message(store, c.need("msgId"));
        if (!visibleTo(m, viewer.uid) || m.recalled == 1) throw new ApiError(ApiError.ERROR, "This message does not exist");
        String emoji = c.str("emoji").trim();
        if (emoji.isEmpty() || emoji.equals(m.likes.get(viewer.uid))) {
            m.likes.remove(viewer.uid);
        } else {
            m.likes.put(viewer.uid, emoji);
        }
        store.save();
        JsonArray likes = likes(store, m);
        String other = viewer.uid.equals(m.from) ? m.to : m.from;
        c.link.pushToUser(other, Proto.LIKE_MSG, Proto.likeMsg(viewer.uid, m.msgId, likes.toString()), true);
        JsonObject o = new JsonObject();
        o.add("list", new JsonArray());
        return o;
    }
}
