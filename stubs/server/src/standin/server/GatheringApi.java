/*
 * Stand-in for the app's backend (stubs/server): gathering friends into a room (paths of
 * live/viewmodel/GatherFriendViewModel.kt).
 *   /room_service/checkTextSafe    "msg": code 40 with a message when it holds a word of the
 *                                  settings' bannedWords, else 0
 *   /room_service/gathering        "roomId", "type", "msg": a user in the room calls friends; once
 *                                  per gatherSeconds (300) a room. The gathering is kept and each
 *                                  friend online gets push 2214 RoomGatheringMessage {2 head,
 *                                  3 gender, 4 vipLevel, 5 type, 6 msg, 7 fromRoomId, 8 rid, 9 gatherId,
 *                                  11 name, 12 vipMedal}
 *   /room_service/gatheringRecord  "type", "page": the gatherings of that type, newest first, as
 *                                  GatherFriendRecord {list, leftTime (s until the room may
 *                                  gather again), nextUrl}
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class GatheringApi {

    static final int GATHERING = 2214;

    /** A call to gather. */
    public static final class Gathering {
        public int id;
        public int type;
        public String uid = "";
        public String roomId = "";
        public String msg = "";
        public long at;
    }

    private GatheringApi() {
    }

    static void register(StandInServer server) {
        server.route("/room_service/checkTextSafe", c -> {
            c.requireUser();
            checkText(c, c.str("msg"));
            return new JsonObject();
        });
        server.route("/room_service/gathering", GatheringApi::gather);
        server.route("/room_service/gatheringRecord", GatheringApi::records);
    }

    static void checkText(Call c, String msg) {
        JsonElement words = c.store.data.settings.get("bannedWords");
        if (words == null) return;
        for (JsonElement w : words.getAsJsonArray()) {
            if (msg.toLowerCase().contains(w.getAsString().toLowerCase())) throw new ApiError(ApiError.ERROR, "This text is not allowed");
        }
    }

    static List<Gathering> all(Store store) {
        return RoomChatExtrasApi.extras(store, "").gatherings;
    }

    /** Seconds until the room may gather again. */
    static long leftTime(Store store, String roomId, long now) {
        long wait = store.setting("gatherSeconds", 300) * 1000L;
        for (Gathering g : all(store)) {
            if (g.roomId.equals(roomId) && now < g.at + wait) return (g.at + wait - now + 999) / 1000;
        }
        return 0;
    }

    static JsonElement gather(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = RoomApi.room(c);
        if (!r.roomId.equals(c.store.currentRoom(viewer.uid))) throw new ApiError(ApiError.ERROR, "You are not in this room");
        String msg = c.str("msg").trim();
        if (msg.isEmpty()) throw new ApiError(ApiError.ERROR, "Say something to your friends");
        checkText(c, msg);
        long now = System.currentTimeMillis();
        long left = leftTime(c.store, r.roomId, now);
        if (left > 0) throw new ApiError(ApiError.ERROR, "This room can gather again in " + left + " s");
        Gathering g = new Gathering();
        g.id = all(c.store).size() + 1;
        g.type = c.integer("type", 0);
        g.uid = viewer.uid;
        g.roomId = r.roomId;
        g.msg = msg;
        g.at = now;
        all(c.store).add(0, g);
        c.store.save();
        byte[] body = Proto.write(out -> {
            out.writeString(2, viewer.head);
            out.writeInt32(3, viewer.gender);
            out.writeInt32(4, viewer.viplevel);
            out.writeInt32(5, g.type);
            out.writeString(6, msg);
            out.writeString(7, r.roomId);
            out.writeInt32(8, viewer.rid);
            out.writeInt32(9, g.id);
            out.writeString(11, viewer.name);
            out.writeString(12, viewer.vipMedal);
        });
        for (String friend : new ArrayList<>(Store.setOf(c.store.data.friends, viewer.uid))) c.link.pushToUser(friend, GATHERING, body, false);
        JsonObject o = new JsonObject();
        o.addProperty("gatherId", g.id);
        return o;
    }

    static JsonElement records(Call c) {
        c.requireUser();
        int type = c.integer("type", 0);
        int page = Math.max(1, c.integer("page", 1));
        int size = (int) c.store.setting("pageSize", 20);
        List<Gathering> ofType = new ArrayList<>();
        for (Gathering g : all(c.store)) if (g.type == type) ofType.add(g);
        JsonArray list = new JsonArray();
        java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("MM-dd HH:mm", java.util.Locale.ENGLISH);
        for (int i = (page - 1) * size; i < Math.min(ofType.size(), page * size); i++) {
            Gathering g = ofType.get(i);
            Store.User u = c.store.user(g.uid);
            JsonObject row = new JsonObject();
            row.addProperty("aid", g.uid);
            row.addProperty("roomId", g.roomId);
            row.addProperty("name", u == null ? "" : u.name);
            row.addProperty("head", u == null ? "" : u.head);
            row.addProperty("gender", u == null ? 0 : u.gender);
            row.addProperty("age", u == null ? 0 : Views.ageInt(u.birthday));
            row.addProperty("msg", g.msg);
            row.addProperty("time", time.format(new java.util.Date(g.at)));
            list.add(row);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        String roomId = c.str("roomId").trim();
        o.addProperty("leftTime", roomId.isEmpty() ? 0 : leftTime(c.store, roomId, System.currentTimeMillis()));
        o.addProperty("nextUrl", ofType.size() > page * size ? String.valueOf(page + 1) : "");
        return o;
    }
}
