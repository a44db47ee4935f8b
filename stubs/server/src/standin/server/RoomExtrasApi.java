/*
 * Stand-in for the app's backend (stubs/server): inside a room, beyond RoomApi (the E jobs of the
 * room's extras). Each room keeps its records of what its managers did and its dismissal.
 *   /room_service/room_action_record   "roomId", "actionType" the time range (0 today, 1 yesterday,
 *                                      2 the last 7 days, 3 the last 30, 4 the last 90), "searchRid"
 *                                      (the actor's short id, "" all), "page": {list of RoomRecordData
 *                                      (the actor's aid, rid, name, head; desc; ctime in seconds),
 *                                      nextUrl}, newest first; managers only
 *   the records: a manager's kick, set_admin / cancel_admin, del_member, lock_mic, mute_mic,
 *   mute_all_mic, opt_mic, ban_msg / cancel/ban_msg and update_room_info that succeed
 *   /room_service/mic_theme_list       "roomId": {list of MicThemeBean (id, themeId, nameEn, nameAr, url,
 *                                      vip, isCurTheme)}: the theme catalogue, the room's own marked
 *   /room_service/opt_mic_theme        "roomId", "themeId": the room's seats take the theme and its count (push 2166
 *                                      RoomMicThemeChangeMessage {themeId, backUrl, uid, userName} to
 *                                      the room): {micTheme, topic, vip}; managers; 123 for a theme
 *                                      above the viewer's VIP level
 *   /user_info/update/actor_config     {"type": 1, "configMap": ActorConfig}: the viewer's room effects
 *                                      (hideGift, hideRide, ... 1 hidden), kept in the user's settings
 *                                      as "actor.<key>"; the join's actorRoomConfig gives them back
 *   /room_service/room_level/task      "roomId": the owner's tasks for the room's level, {todayExp,
 *                                      updateLevelList of LevelTask (icon, element, exp, per)}: today's
 *                                      (UTC) experience is 1 per diamond of the gifts sent in the room
 *                                      and 10 per share of it today; owner only
 *   /user_info/shareSuccess            "roomId": a share of the room reached another app; the room
 *                                      counts it (Extras.shares)
 *   the room's level: its experience is 1 per diamond of all gifts sent in it and 10 per share;
 *                                      level L takes 100·L·(L+1)/2, up to the config's last (join: roomConfig.roomLevel, roomExp,
 *                                      levelUpRoomExp); a gift or share that raises it pushes 2238
 *                                      RoomLevelUpMessage {roomId, roomLevel} to the room
 *                                      the app config's roomLevelConfig gives levels 0-7 their pages
 *                                      (roomLevelList, roomLevelListAr of {title "Level L", exp "N experience"})
 *   the room's challenge of the day (UTC): the diamonds of today's gifts in it against the targets
 *                                      CONQUER_TARGETS; after each gift push 2128 RoomConquerMessage
 *                                      {level (targets reached), current_value, total_value (the next
 *                                      target), head (today's top sender), end_time (the day's end,
 *                                      seconds), roomid, url (the challenge's page)}
 *   dismiss(roomId, reason): the operator closes a room; everyone in it leaves and gets push 2018
 *                                      DismissMessage {contentEn, contentAr}
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

public final class RoomExtrasApi {

    public static final int DISMISS = 2018;
    public static final int MIC_THEME = 2166;
    public static final int LEVEL_UP = 2238;
    public static final int CONQUER = 2128;
    static final int[] CONQUER_TARGETS = {1000, 5000, 20000};
    /** the seat themes: id, name, VIP level needed, seats (as the app's RoomMicLayout draws the theme) */
    static final Object[][] THEMES = {{1, "Classic", 0, Store.SEATS}, {3, "Round table", 0, 8}, {4, "Music", 0, 7}, {5, "Party", 0, 6}, {6, "Wedding", 3, 5}};

    /** What a room keeps beside RoomApi's state. */
    public static final class Extras {
        public List<Record> records = new ArrayList<>();
        public int micTheme = 1;
        public int shares;
        /** the shares of the day sharesDay (epoch seconds of its UTC start) */
        public int sharesToday;
        public long sharesDay;
    }

    public static final class Record {
        public String by;
        public String desc = "";
        /** seconds */
        public long at;
    }

    private RoomExtrasApi() {
    }

    static void register(StandInServer server) {
        server.route("/room_service/room_action_record", RoomExtrasApi::records);
        server.route("/room_service/mic_theme_list", RoomExtrasApi::micThemes);
        server.route("/user_info/update/actor_config", RoomExtrasApi::actorConfig);
        server.route("/room_service/room_level/task", RoomExtrasApi::levelTasks);
        server.route("/user_info/shareSuccess", c -> {
            c.requireUser();
            Extras x = extras(c.store, RoomApi.room(c).roomId);
            long day = LocalDate.now(ZoneOffset.UTC).toEpochDay() * 86400;
            if (x.sharesDay != day) x.sharesToday = 0;
            x.sharesDay = day;
            x.sharesToday++;
            x.shares++;
            c.store.save();
            return new JsonObject();
        });
        server.route("/room_service/opt_mic_theme", RoomExtrasApi::optMicTheme);
        recorded(server, "/room_service/kick", "removed %s from the room");
        recorded(server, "/room_service/set_admin", "made %s an admin");
        recorded(server, "/room_service/cancel_admin", "took the admin role from %s");
        recorded(server, "/room_service/del_member", "removed %s from the members");
        recorded(server, "/room_service/lock_mic", "locked or opened mic %s");
        recorded(server, "/room_service/mute_mic", "muted or opened mic %s");
        recorded(server, "/room_service/mute_all_mic", "muted or opened all mics");
        recorded(server, "/room_service/opt_mic", "moved %s on or off a mic");
        recorded(server, "/room_service/ban_msg", "stopped %s from chatting");
        recorded(server, "/room_service/cancel/ban_msg", "let %s chat again");
        recorded(server, "/room_service/update_room_info", "changed the room's settings");
    }

    /** The room's experience: 1 per diamond of the gifts sent in it, 10 per share of it. */
    public static long experience(Store store, Store.Room r) {
        long exp = 10L * extras(store, r.roomId).shares;
        for (Store.GiftEvent e : store.data.giftLog) if (r.roomId.equals(e.roomId) && e.currency == 1) exp += e.value;
        return exp;
    }

    /** the room levels, 0 to LEVELS - 1, that the app config's pages name */
    static final int LEVELS = 8;

    /** The experience that level reaches. */
    public static long expFor(int level) {
        return 100L * level * (level + 1) / 2;
    }

    /** the levels' pages of the app config (roomLevelConfig): each level's title and the experience it takes */
    static JsonObject levelConfig() {
        JsonArray levels = new JsonArray();
        for (int level = 0; level < LEVELS; level++) {
            JsonObject o = new JsonObject();
            o.addProperty("title", "Level " + level);
            o.addProperty("exp", expFor(level) + " experience");
            levels.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("roomLevelList", levels);
        o.add("roomLevelListAr", levels);
        return o;
    }

    public static int level(long exp) {
        int level = 0;
        while (level + 1 < LEVELS && expFor(level + 1) <= exp) level++;
        return level;
    }

    /** The path's handler as it was, and push 2238 to the room when its level rises. */
    private static void levelled(StandInServer server, String path) {
        StandInServer.Handler done = server.handler(path);
        server.route(path, c -> {
            String id = c.str("roomId").trim().isEmpty() ? c.str("room_id").trim() : c.str("roomId").trim();
            Store.Room r = id.isEmpty() ? null : c.store.data.rooms.get(id);
            int before = r == null ? 0 : level(experience(c.store, r));
            JsonElement out = done.handle(c);
            int after = r == null ? 0 : level(experience(c.store, r));
            if (after > before) {
                c.link.pushToRoom(r.roomId, LEVEL_UP, Proto.write(o -> {
                    o.writeString(2, r.roomId);
                    o.writeInt32(3, after);
                }), false, null);
            }
            return out;
        });
    }

    /** After every other handler of these paths (RoomChatExtrasApi's gift): the level-up push. */
    static void registerLevels(StandInServer server) {
        levelled(server, "/gift/send_v2");
        levelled(server, "/user_info/shareSuccess");
        StandInServer.Handler gift = server.handler("/gift/send_v2");
        server.route("/gift/send_v2", c -> {
            JsonElement out = gift.handle(c);
            Store.Room r = c.store.data.rooms.get(c.str("roomId").trim());
            if (r != null) c.link.pushToRoom(r.roomId, CONQUER, conquer(c.store, r), false, null);
            return out;
        });
    }

    /** RoomConquerMessage: the room's challenge of today. */
    static byte[] conquer(Store store, Store.Room r) {
        long today = LocalDate.now(ZoneOffset.UTC).toEpochDay() * 86400_000L;
        long value = 0;
        java.util.Map<String, Long> senders = new java.util.HashMap<>();
        for (Store.GiftEvent e : store.data.giftLog) {
            if (!r.roomId.equals(e.roomId) || e.currency != 1 || e.at < today) continue;
            value += e.value;
            senders.merge(e.from, e.value, Long::sum);
        }
        int level = 0;
        while (level < CONQUER_TARGETS.length && value >= CONQUER_TARGETS[level]) level++;
        int lvl = level;
        long current = value;
        String top = senders.entrySet().stream().max(java.util.Map.Entry.comparingByValue()).map(java.util.Map.Entry::getKey).orElse(null);
        Store.User leader = top == null ? null : store.user(top);
        return Proto.write(o -> {
            o.writeInt32(2, lvl);
            o.writeInt32(3, (int) current);
            o.writeInt32(4, CONQUER_TARGETS[Math.min(lvl, CONQUER_TARGETS.length - 1)]);
            if (leader != null && !leader.head.isEmpty()) o.writeString(5, leader.head);
            o.writeInt64(6, today / 1000 + 86400);
            o.writeString(8, r.roomId);
            o.writeString(9, GameApi.PAGE_BASE + "/h5/room_conquer?roomId=" + r.roomId);
        });
    }

    public static Extras extras(Store store, String roomId) {
        return store.data.roomExtras.computeIfAbsent(roomId, k -> new Extras());
    }

    /** The path's handler as it was, and a record of the manager's action when it succeeds. */
    private static void recorded(StandInServer server, String path, String what) {
        StandInServer.Handler done = server.handler(path);
        server.route(path, c -> {
            JsonElement out = done.handle(c);
            Store.Room r = RoomApi.room(c);
            Store.User by = c.requireUser();
            if (!RoomApi.manager(r, by.uid) && !r.owner.equals(by.uid)) return out;
            Store.User target = c.str("aid").isEmpty() ? null : c.store.user(c.str("aid"));
            String object = target != null ? target.name : c.str("index");
            Record rec = new Record();
            rec.by = by.uid;
            rec.desc = String.format(what, object);
            rec.at = System.currentTimeMillis() / 1000;
            extras(c.store, r.roomId).records.add(rec);
            c.store.save();
            return out;
        });
    }

    static JsonElement records(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = RoomApi.managed(c, viewer);
        long today = LocalDate.now(ZoneOffset.UTC).toEpochDay() * 86400;
        int range = c.integer("actionType", 0);
        long from = range == 0 ? today : range == 1 ? today - 86400 : today - 86400L * new int[] {7, 30, 90}[Math.min(Math.max(range, 2), 4) - 2];
        long to = range == 1 ? today : Long.MAX_VALUE;
        String rid = c.str("searchRid").trim();
        List<Record> found = new ArrayList<>();
        List<Record> all = extras(c.store, r.roomId).records;
        for (int i = all.size() - 1; i >= 0; i--) {
            Record rec = all.get(i);
            Store.User by = c.store.user(rec.by);
            if (rec.at < from || rec.at >= to || by == null) continue;
            if (!rid.isEmpty() && !String.valueOf(by.rid).equals(rid)) continue;
            found.add(rec);
        }
        int size = (int) c.store.setting("pageSize", 20);
        int page = Math.max(c.integer("page", 1), 1);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, found.size()); i++) {
            Record rec = found.get(i);
            Store.User by = c.store.user(rec.by);
            JsonObject o = new JsonObject();
            o.addProperty("aid", by.uid);
            o.addProperty("rid", String.valueOf(by.rid));
            o.add("ridData", Views.ridData(by));
            o.addProperty("name", by.name);
            o.addProperty("head", by.head);
            o.addProperty("desc", rec.desc);
            o.addProperty("ctime", rec.at);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("nextUrl", page * size < found.size() ? String.valueOf(page + 1) : "");
        return data;
    }

    static JsonElement micThemes(Call c) {
        c.requireUser();
        Store.Room r = RoomApi.room(c);
        int mine = extras(c.store, r.roomId).micTheme;
        JsonArray list = new JsonArray();
        for (Object[] t : THEMES) {
            JsonObject o = new JsonObject();
            o.addProperty("id", (int) t[0]);
            o.addProperty("themeId", (int) t[0]);
            o.addProperty("nameEn", (String) t[1]);
            o.addProperty("nameAr", (String) t[1]);
            o.addProperty("url", "");
            o.addProperty("vip", (int) t[2]);
            o.addProperty("isCurTheme", mine == (int) t[0] ? 1 : 0);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    static JsonElement optMicTheme(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = RoomApi.managed(c, viewer);
        int id = c.integer("themeId", 0);
        Object[] theme = null;
        for (Object[] t : THEMES) if ((int) t[0] == id) theme = t;
        if (theme == null) throw new ApiError(ApiError.ERROR, "No such theme");
        if (viewer.viplevel < (int) theme[2]) throw new ApiError(123, "This theme needs VIP " + theme[2]);
        extras(c.store, r.roomId).micTheme = id;
        // the seats follow the theme: seats past its count go with their users
        while (r.seats.size() > (int) theme[3]) r.seats.remove(r.seats.size() - 1);
        while (r.seats.size() < (int) theme[3]) {
            Store.Seat seat = new Store.Seat();
            seat.index = r.seats.size();
            r.seats.add(seat);
        }
        RoomApi.micChanged(c, r);
        byte[] body = Proto.write(out -> {
            out.writeInt32(2, id);
            out.writeString(4, viewer.uid);
            if (!viewer.name.isEmpty()) out.writeString(5, viewer.name);
        });
        c.link.pushToRoom(r.roomId, MIC_THEME, body, false, null, viewer.uid);
        JsonObject data = new JsonObject();
        data.addProperty("micTheme", id);
        data.addProperty("topic", id);
        data.addProperty("vip", (int) theme[2]);
        return data;
    }

    static final String[] EFFECTS = {"hideAll", "hideGift", "hideRide", "hideGiftRideVoice", "hideMic", "hideGiftMsg", "hideGifAuto", "hideEnterRoomMsg"};

    static JsonElement actorConfig(Call c) {
        Store.User viewer = c.requireUser();
        JsonElement map = c.json("configMap");
        if (map == null || !map.isJsonObject()) throw new ApiError(ApiError.ERROR, "configMap is missing");
        for (String k : EFFECTS) {
            JsonElement v = map.getAsJsonObject().get(k);
            if (v != null) viewer.settings.put("actor." + k, v.getAsInt() == 1 ? 1 : 0);
        }
        c.store.save();
        return new JsonObject();
    }

    static JsonElement levelTasks(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = RoomApi.room(c);
        if (!r.owner.equals(viewer.uid)) throw new ApiError(ApiError.ERROR, "Only the owner sees the room's tasks");
        long today = LocalDate.now(ZoneOffset.UTC).toEpochDay() * 86400_000L;
        long gifts = 0;
        for (Store.GiftEvent e : c.store.data.giftLog) {
            if (r.roomId.equals(e.roomId) && e.currency == 1 && e.at >= today) gifts += e.value;
        }
        long shares = extras(c.store, r.roomId).sharesDay == today / 1000 ? extras(c.store, r.roomId).sharesToday : 0;
        JsonArray tasks = new JsonArray();
        tasks.add(task("Gifts sent in the room", gifts, "1 per diamond"));
        tasks.add(task("Shares of the room", shares * 10, "10 per share"));
        JsonObject data = new JsonObject();
        data.addProperty("todayExp", (int) (gifts + shares * 10));
        data.add("updateLevelList", tasks);
        return data;
    }

    private static JsonObject task(String element, long exp, String per) {
        JsonObject o = new JsonObject();
        o.addProperty("icon", "");
        o.addProperty("element", element);
        o.addProperty("exp", String.valueOf(exp));
        o.addProperty("per", per);
        return o;
    }

    /** The operator closes a room: everyone in it leaves and is told why (push 2018). */
    public static void dismiss(StandInServer server, String roomId, String reason) {
        Store store = server.store();
        byte[] body = Proto.write(out -> {
            out.writeString(2, reason);
            out.writeString(3, reason);
        });
        server.link().pushToRoom(roomId, DISMISS, body, true, "");
        for (String uid : store.usersIn(roomId)) store.setCurrentRoom(uid, null);
        for (Store.Seat s : store.data.rooms.get(roomId).seats) s.aid = "";
        store.save();
    }
}
