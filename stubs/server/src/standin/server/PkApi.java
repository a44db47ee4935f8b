/*
 * Stand-in for the app's backend (stubs/server): room PK (paths of com/brarimex/room_pk/https/HttpUrls.java).
 * A PK is a mic PK (pk_type 0, 1: two users of one room, played for a gift: each side's score is
 * the number of that gift it receives) or a room PK (pk_type 2, 3: two rooms, each side's score
 * is the diamond worth of the gifts sent in its room). Status 0 waits for a challenger, 1 runs
 * (from the join for pk_time minutes), 2 ended (winner: the higher score, none on a draw).
 *   /room_pk/gift_list        PkGiftListResponse: the catalogue's gifts, start_game_cost (setting pkCost, 20)
 *   /room_pk/create           "room_id", "pk_type", "pk_time" (minutes), "pk_gid", "pk_gicon": a room
 *                             PK by the room's owner, a mic PK by anyone in it; one PK a room; the
 *                             wallet pays start_game_cost; push 2114 / 2122 to the room, 2116
 *                             RoomRoomPKNotifyFriendsMessage {2 name, 3 pid} to the creator's friends
 *   /room_pk/room_list, search_room ("key")   rooms to invite (RoomBean), not the viewer's own
 *   /room_pk/invite_room      "aid", "room_id", "pid": the room of aid, not in a PK: push 2120
 *                             RoomPKInviteMessage {2 pid, 3 roomId, 4 name, 5 head, 6 totalTime s}
 *   /room_pk/friend_list, search_friend ("key")  the viewer's friends (FriendBean)
 *   /room_pk/invite_friend    "aid", "room_id", "pk_game_id": push 2124 RoomMicPKInviteMessage {2 pid,
 *                             3 gicon, 4 creatorUid, 5 roomId, 6 name, 7 head, 9 totalTime s, 12 vipMedal}
 *   /room_pk/join             "pid": room PK: the viewer's own room challenges; mic PK: the viewer;
 *                             the PK runs; push 2118 RoomRoomPKStartNotifyMessage to the creator's
 *                             friends; answers the room to enter (room_id)
 *   /room_pk/square_list      PksquareResponse: waiting and running PKs, newest first;
 *   /room_pk/room_pk_list     the same of room PKs
 * While a PK runs its scores are counted from the gift log; each change and its end are pushed:
 *   2114 RoomRoomPKMessage {2 pid, 3 creatorRoomId, 4 challengerRoomId, 5 optTime, 6 pkType, 7 status,
 *        8 creatorNum, 9 challengerNum, 10 totalTime s, 11 leftTime s, 12/13 PKInfo {1 roomId, 2 name,
 *        3 head, 4 score}, 14 winnerInfo PKUserInfo {1 uid, 2 name, 3 head, 4 score}} to both rooms
 *   2122 RoomMicPKMessage {2 pid, 3 gid, 4 roomId, 5 creatorUid, 6 inviteUid, 7 pkType, 8 status,
 *        9 redGiftNum, 10 blueGiftNum, 11 totalTime s, 12 leftTime s, 13 gicon, 14/15 PKInfo, 16 winnerInfo}
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Scores are recounted from the whole gift log rather than added to as gifts arrive, so a tick can
 * always be repeated without counting anything twice. create and join change the PK map inside a
 * lock on PkApi.class, and tick takes the same lock. A room's check for an open PK and the insert
 * or join that follows are therefore atomic. join starts a task every 300 ms on one shared daemon
 * thread; each tick sums only gift events stamped at or after startedAt and pushes state only when
 * a score changes or time runs out. The task cancels itself once tick reports the end, or once the
 * store's data object has been replaced, so a reset store is never written to by an old PK. square
 * lists only PKs whose status is below 2, walking the map's values in reverse.
 */
public final class PkApi {

    static final int ROOM_PK = 2114;
    static final int NOTIFY_FRIENDS = 2116;
    static final int START_NOTIFY = 2118;
    static final int ROOM_PK_INVITE = 2120;
    static final int MIC_PK = 2122;
    static final int MIC_PK_INVITE = 2124;

    /** A PK. */
    public static final class Pk {
        public String pid;
        public int type;
        public String roomId;
        public String creator;
        public String challengerRoomId = "";
        public String challenger = "";
        public int gid = -1;
        public String gicon = "";
        public int minutes;
        public int status;
        public long createdAt;
        public long startedAt;
        public int creatorScore;
        public int challengerScore;
        /** the winning side's user, "" on a draw or before the end */
        public String winner = "";
        public List<String> invited = new ArrayList<>();

        boolean roomPk() {
            return type >= 2;
        }
    }

    private static final ScheduledExecutorService TICKS = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "standin-pk");
        t.setDaemon(true);
        return t;
    });

    private PkApi() {
    }

    static void register(StandInServer server) {
        server.route("/room_pk/gift_list", PkApi::giftList);
        server.route("/room_pk/create", PkApi::create);
        server.route("/room_pk/room_list", c -> Views.page(c, rooms(c, "")));
        server.route("/room_pk/search_room", c -> Views.page(c, rooms(c, c.need("key"))));
        server.route("/room_pk/invite_room", PkApi::inviteRoom);
        server.route("/room_pk/friend_list", c -> Views.page(c, friends(c, "")));
        server.route("/room_pk/search_friend", c -> Views.page(c, friends(c, c.need("key"))));
        server.route("/room_pk/invite_friend", PkApi::inviteFriend);
        server.route("/room_pk/join", PkApi::join);
        server.route("/room_pk/square_list", c -> square(c, false));
        server.route("/room_pk/room_pk_list", c -> square(c, true));
    }

    /** The waiting or running PK a room takes part in, or null. */
    static Pk busy(Store store, String roomId) {
        for (Pk p : store.data.pks.values()) {
            if (p.status < 2 && (p.roomId.equals(roomId) || p.challengerRoomId.equals(roomId))) return p;
        }
        return null;
    }

    static JsonElement giftList(Call c) {
        c.requireUser();
        JsonArray list = new JsonArray();
        for (Store.Gift g : c.store.data.gifts) {
            JsonObject o = new JsonObject();
            o.addProperty("gid", g.id);
            o.addProperty("icon", g.icon);
            o.addProperty("name", g.name);
            o.addProperty("price", g.price);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("start_game_cost", c.store.setting("pkCost", 20));
        return o;
    }

    static JsonElement create(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room room = RoomApi.room(c);
        int type = c.integer("pk_type", 0);
        int minutes = c.integer("pk_time", 0);
        if (minutes <= 0) throw new ApiError(ApiError.ERROR, "Choose how long the PK lasts");
        Pk p = new Pk();
        p.type = type;
        if (p.roomPk() && !viewer.uid.equals(room.owner)) throw new ApiError(ApiError.ERROR, "Only the room's owner can start a room PK");
        if (!p.roomPk()) {
            Store.Gift g = GiftApi.gift(c.store, c.integer("pk_gid", -1));
            if (g == null) throw new ApiError(ApiError.ERROR, "Choose the gift of the PK");
            p.gid = g.id;
            p.gicon = g.icon;
        }
        long cost = c.store.setting("pkCost", 20);
        synchronized (PkApi.class) {
            if (busy(c.store, room.roomId) != null) throw new ApiError(ApiError.ERROR, "This room is already in a PK");
            if (viewer.diamonds < cost) throw new ApiError(ApiError.NOT_ENOUGH_COINS, "Not enough diamonds");
            c.store.charge(viewer, 1, -cost, "PK", room.name);
            p.pid = "pk" + (c.store.data.pks.size() + 1);
            p.roomId = room.roomId;
            p.creator = viewer.uid;
            p.minutes = minutes;
            p.createdAt = System.currentTimeMillis();
            c.store.data.pks.put(p.pid, p);
            c.store.save();
        }
        push(c.link, c.store, p);
        byte[] notify = Proto.write(out -> {
            out.writeString(2, viewer.name);
            out.writeString(3, p.pid);
        });
        Set<String> friends = c.store.data.friends.get(viewer.uid);
        if (friends != null) for (String f : new ArrayList<>(friends)) c.link.pushToUser(f, NOTIFY_FRIENDS, notify, false);
        c.msg = "The PK is created";
        JsonObject o = new JsonObject();
        o.addProperty("pid", p.pid);
        return o;
    }

    static List<JsonObject> rooms(Call c, String key) {
        Store.User viewer = c.requireUser();
        List<JsonObject> out = new ArrayList<>();
        for (Store.Room r : c.store.data.rooms.values()) {
            if (r.owner.equals(viewer.uid)) continue;
            Store.User owner = c.store.user(r.owner);
            if (!key.isEmpty() && !r.name.toLowerCase().contains(key.toLowerCase()) && !r.roomId.equals(key)
                    && !(owner != null && String.valueOf(owner.rid).equals(key))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("aid", r.owner);
            o.addProperty("room_id", r.roomId);
            o.addProperty("name", r.name);
            o.addProperty("head", r.head);
            o.addProperty("vipMedal", owner == null ? "" : owner.vipMedal);
            o.addProperty("announce", r.announce);
            o.addProperty("country", r.country);
            o.addProperty("pwd", r.roomType == 1 ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    static List<JsonObject> friends(Call c, String key) {
        Store.User viewer = c.requireUser();
        List<JsonObject> out = new ArrayList<>();
        Set<String> friends = c.store.data.friends.get(viewer.uid);
        if (friends == null) return out;
        for (String uid : friends) {
            Store.User u = c.store.user(uid);
            if (u == null || !key.isEmpty() && !u.name.toLowerCase().contains(key.toLowerCase()) && !String.valueOf(u.rid).equals(key)) continue;
            JsonObject o = Views.userRow(c.store, u);
            String in = c.store.currentRoom(uid);
            o.addProperty("sstatus", !c.store.isOnline(uid) ? 0 : in == null || in.isEmpty() ? 1 : in.equals(Store.roomIdOf(uid)) ? 3 : 4);
            out.add(o);
        }
        return out;
    }

    /** The viewer's own waiting PK named by the parameter key. */
    static Pk ownWaiting(Call c, Store.User viewer, String key, boolean roomPk) {
        Pk p = c.store.data.pks.get(c.str(key));
        if (p == null || !p.creator.equals(viewer.uid) || p.roomPk() != roomPk) throw new ApiError(ApiError.ERROR, "This PK does not exist");
        if (p.status != 0) throw new ApiError(ApiError.ERROR, "This PK has started or ended");
        return p;
    }

    static JsonElement inviteRoom(Call c) {
        Store.User viewer = c.requireUser();
        Pk p = ownWaiting(c, viewer, "pid", true);
        Store.Room target = c.store.roomOf(c.need("aid"));
        if (target == null) throw new ApiError(ApiError.ERROR, "This user has no room");
        if (busy(c.store, target.roomId) != null) throw new ApiError(ApiError.ERROR, "This room is already in a PK");
        Store.Room room = c.store.data.rooms.get(p.roomId);
        p.invited.add(target.owner);
        c.store.save();
        c.link.pushToUser(target.owner, ROOM_PK_INVITE, Proto.write(out -> {
            out.writeString(2, p.pid);
            out.writeString(3, room.roomId);
            out.writeString(4, room.name);
            out.writeString(5, room.head);
            out.writeInt32(6, p.minutes * 60);
        }), false);
        c.msg = "Invitation sent";
        return new JsonObject();
    }

    static JsonElement inviteFriend(Call c) {
        Store.User viewer = c.requireUser();
        Pk p = ownWaiting(c, viewer, "pk_game_id", false);
        Store.User friend = c.userParam("aid");
        if (friend.uid.equals(viewer.uid)) throw new ApiError(ApiError.ERROR, "You can't PK yourself");
        p.invited.add(friend.uid);
        c.store.save();
        c.link.pushToUser(friend.uid, MIC_PK_INVITE, Proto.write(out -> {
            out.writeString(2, p.pid);
            out.writeString(3, p.gicon);
            out.writeString(4, viewer.uid);
            out.writeString(5, p.roomId);
            out.writeString(6, viewer.name);
            out.writeString(7, viewer.head);
            out.writeInt32(9, p.minutes * 60);
            out.writeString(12, viewer.vipMedal);
        }), false);
        c.msg = "Invitation sent";
        return new JsonObject();
    }

    static JsonElement join(Call c) {
        Store.User viewer = c.requireUser();
        Pk p;
        synchronized (PkApi.class) {
            p = c.store.data.pks.get(c.need("pid"));
            if (p == null) throw new ApiError(ApiError.ERROR, "This PK does not exist");
            if (p.status != 0) throw new ApiError(ApiError.ERROR, "This PK has started or ended");
            if (p.creator.equals(viewer.uid)) throw new ApiError(ApiError.ERROR, "You can't PK yourself");
            if (p.roomPk()) {
                Store.Room own = c.store.roomOf(viewer.uid);
                if (own == null) throw new ApiError(ApiError.ERROR, "You need a room of your own");
                if (busy(c.store, own.roomId) != null) throw new ApiError(ApiError.ERROR, "This room is already in a PK");
                p.challengerRoomId = own.roomId;
            }
            p.challenger = viewer.uid;
            p.status = 1;
            p.startedAt = System.currentTimeMillis();
            c.store.save();
        }
        push(c.link, c.store, p);
        Store.User creator = c.store.user(p.creator);
        Set<String> friends = c.store.data.friends.get(p.creator);
        if (friends != null) {
            byte[] notify = Proto.write(out -> {
                out.writeString(2, creator.name);
                out.writeString(3, creator.head);
                out.writeString(4, p.roomId);
                out.writeInt32(5, creator.viplevel);
                out.writeInt32(6, p.roomPk() ? 2 : 1);
            });
            for (String f : new ArrayList<>(friends)) c.link.pushToUser(f, START_NOTIFY, notify, false);
        }
        Store store = c.store;
        LongLinkServer link = c.link;
        Store.Data data = store.data;
        ScheduledFuture<?>[] task = new ScheduledFuture<?>[1];
        task[0] = TICKS.scheduleAtFixedRate(() -> {
            if (store.data != data || !tick(link, store, p)) task[0].cancel(false);
        }, 300, 300, TimeUnit.MILLISECONDS);
        JsonObject o = new JsonObject();
        o.addProperty("room_id", p.roomPk() ? p.challengerRoomId : p.roomId);
        return o;
    }

    /** Counts the scores of a running PK, pushes a change or its end; false once it has ended. */
    static boolean tick(LongLinkServer link, Store store, Pk p) {
        boolean ended;
        boolean changed;
        synchronized (PkApi.class) {
            if (p.status != 1) return false;
            int a = 0;
            int b = 0;
            for (Store.GiftEvent e : new ArrayList<>(store.data.giftLog)) {
                if (e.at < p.startedAt) continue;
                if (p.roomPk()) {
                    if (e.currency != 1) continue;
                    if (e.roomId.equals(p.roomId)) a += (int) e.value;
                    else if (e.roomId.equals(p.challengerRoomId)) b += (int) e.value;
                } else if (e.roomId.equals(p.roomId) && e.giftId == p.gid) {
                    if (e.to.equals(p.creator)) a += e.number;
                    else if (e.to.equals(p.challenger)) b += e.number;
                }
            }
            changed = a != p.creatorScore || b != p.challengerScore;
            p.creatorScore = a;
            p.challengerScore = b;
            ended = System.currentTimeMillis() >= p.startedAt + p.minutes * 60_000L;
            if (ended) {
                p.status = 2;
                p.winner = a > b ? p.creator : b > a ? p.challenger : "";
            }
            if (changed || ended) store.save();
        }
        if (changed || ended) push(link, store, p);
        return !ended;
    }

    private static byte[] info(String id, String name, String head, int score) {
        return Proto.write(out -> {
            out.writeString(1, id);
            out.writeString(2, name);
            out.writeString(3, head);
            out.writeInt32(4, score);
        });
    }

    /** Pushes the PK's state to its room(s). */
    static void push(LongLinkServer link, Store store, Pk p) {
        long left = p.status == 0 ? p.minutes * 60L
                : p.status == 1 ? Math.max(0, (p.startedAt + p.minutes * 60_000L - System.currentTimeMillis()) / 1000) : 0;
        Store.User winner = p.winner.isEmpty() ? null : store.user(p.winner);
        byte[] win = winner == null ? null
                : info(winner.uid, winner.name, winner.head, p.winner.equals(p.creator) ? p.creatorScore : p.challengerScore);
        if (p.roomPk()) {
            Store.Room a = store.data.rooms.get(p.roomId);
            Store.Room b = store.data.rooms.get(p.challengerRoomId);
            byte[] body = Proto.write(out -> {
                out.writeString(2, p.pid);
                out.writeString(3, p.roomId);
                out.writeString(4, p.challengerRoomId);
                out.writeInt64(5, System.currentTimeMillis());
                out.writeInt32(6, p.type);
                out.writeInt32(7, p.status);
                out.writeInt32(8, p.creatorScore);
                out.writeInt32(9, p.challengerScore);
                out.writeInt64(10, p.minutes * 60L);
                out.writeInt64(11, left);
                out.writeByteArray(12, info(a.roomId, a.name, a.head, p.creatorScore));
                if (b != null) out.writeByteArray(13, info(b.roomId, b.name, b.head, p.challengerScore));
                if (win != null) out.writeByteArray(14, win);
            });
            link.pushToRoom(p.roomId, ROOM_PK, body, false, null);
            if (b != null) link.pushToRoom(b.roomId, ROOM_PK, body, false, null);
        } else {
            Store.User a = store.user(p.creator);
            Store.User b = p.challenger.isEmpty() ? null : store.user(p.challenger);
            link.pushToRoom(p.roomId, MIC_PK, Proto.write(out -> {
                out.writeString(2, p.pid);
                out.writeString(3, String.valueOf(p.gid));
                out.writeString(4, p.roomId);
                out.writeString(5, p.creator);
                out.writeString(6, p.challenger);
                out.writeInt32(7, p.type);
                out.writeInt32(8, p.status);
                out.writeInt32(9, p.creatorScore);
                out.writeInt32(10, p.challengerScore);
                out.writeInt32(11, p.minutes * 60);
                out.writeInt32(12, (int) left);
                out.writeString(13, p.gicon);
                out.writeByteArray(14, info(a.uid, a.name, a.head, p.creatorScore));
                if (b != null) out.writeByteArray(15, info(b.uid, b.name, b.head, p.challengerScore));
                if (win != null) out.writeByteArray(16, win);
            }), false, null);
        }
    }

    /** PksquareResponse: waiting and running PKs (only room PKs when roomOnly), newest first. */
    static JsonElement square(Call c, boolean roomOnly) {
        c.requireUser();
        List<JsonObject> beans = new ArrayList<>();
        List<Pk> pks = new ArrayList<>(c.store.data.pks.values());
        java.util.Collections.reverse(pks);
        for (Pk p : pks) {
            if (p.status > 1 || roomOnly && !p.roomPk()) continue;
            JsonObject o = new JsonObject();
            o.addProperty("pid", p.pid);
            o.addProperty("room_id", p.roomId);
            o.addProperty("pk_status", p.status);
            o.addProperty("pk_gift_icon", p.gicon);
            o.addProperty("pk_time", p.minutes + " min");
            o.add("pk_creator_info", side(c.store, p.creator));
            o.add("pk_challenger_info", side(c.store, p.challenger));
            beans.add(o);
        }
        return Views.page(c, beans);
    }

    private static JsonObject side(Store store, String uid) {
        Store.User u = uid.isEmpty() ? null : store.user(uid);
        JsonObject o = new JsonObject();
        o.addProperty("aid", uid);
        o.addProperty("name", u == null ? "" : u.name);
        o.addProperty("head", u == null ? "" : u.head);
        o.addProperty("vipMedal", u == null ? "" : u.vipMedal);
        return o;
    }
}
