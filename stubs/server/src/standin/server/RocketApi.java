/*
 * Stand-in for the app's backend (stubs/server): the room rocket. Its fuel is the worth of
 * the gifts sent in the room (RoomChatExtrasApi.senders); each level takes the settings'
 * rocketLevelEnergy (1000) of it, up to level 8.
 *   /room_service/getRocketDetailInfoV2  "roomId": RoomRocketV2 {nowRocketLevel, nowEnergyRate
 *                                        (0..1), enterIndex, rocketVOList: a RocketVO a level
 *                                        {level, rocketLevelNow, rocketLevelLimit, energyRate,
 *                                        rewardList, rankList}}
 *   /room_service/getRocketRoomRank      "roomId": {myRank, totalRankList} of RocketRankV2 {rank,
 *                                        uid, name, head, vipMedal, points}
 *   /gift/send_v2 (after GiftApi)        each gift fuels the rocket: push 2252
 *                                        RocketV2LaunchPlatformMessage {2 rocketLevel (the level
 *                                        now), 3 top1User, 4 fromRoomId, 5 roomHead, 6 roomName,
 *                                        7 energyRate (percent), 8 updateLevel (1 when the gift
 *                                        filled a level and launched the rocket, else 0)} to the room;
 *                                        everyone in the room gets the launched level's reward
 *                                        (the ride REWARD_RIDE for level days, rewardList) and
 *                                        push 2256 RocketV2RewardMessage {2 uid, 3 roomId,
 *                                        4 rocketLevel (the launched level)}
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public final class RocketApi {

    static final int LAUNCH = 2252;
    static final int MAX_LEVEL = 8;
    static final int REWARD = 2256;
    /** the store's ride (StoreApi) a launch gives */
    static final int REWARD_RIDE = 102;

    private RocketApi() {
    }

    static void register(StandInServer server) {
        server.route("/room_service/getRocketDetailInfoV2", RocketApi::detail);
        server.route("/room_service/getRocketRoomRank", RocketApi::rank);
    }

    public static long fuel(Store store, String roomId) {
        long total = 0;
        for (Map.Entry<String, Long> e : RoomChatExtrasApi.senders(store, roomId)) total += e.getValue();
        return total;
    }

    static long energy(Store store) {
        return Math.max(1, store.setting("rocketLevelEnergy", 1000));
    }

    static int level(Store store, long fuel) {
        return (int) Math.min(MAX_LEVEL, fuel / energy(store) + 1);
    }

    /** How full the level is, 0..1. */
    static float rate(Store store, long fuel) {
        long inLevel = fuel - (level(store, fuel) - 1) * energy(store);
        return Math.min(1f, (float) inLevel / energy(store));
    }

    static JsonElement detail(Call c) {
        c.requireUser();
        Store.Room r = RoomApi.room(c);
        long fuel = fuel(c.store, r.roomId);
        int level = level(c.store, fuel);
        JsonArray levels = new JsonArray();
        for (int l = 1; l <= MAX_LEVEL; l++) {
            float rate = l < level ? 1f : l == level ? rate(c.store, fuel) : 0f;
            JsonObject vo = new JsonObject();
            vo.addProperty("level", l);
            vo.addProperty("rocketLevelNow", (long) (rate * energy(c.store)));
            vo.addProperty("rocketLevelLimit", energy(c.store));
            vo.addProperty("energyRate", rate);
            vo.add("rewardList", rewards(l));
            vo.add("rankList", l == level ? ranks(c.store, r.roomId) : new JsonArray());
            levels.add(vo);
        }
        JsonObject o = new JsonObject();
        o.addProperty("nowRocketLevel", level);
        o.addProperty("nowEnergyRate", rate(c.store, fuel));
        o.addProperty("enterIndex", level - 1);
        o.add("rocketVOList", levels);
        return o;
    }

    /** A level's reward to everyone in the room at its launch: the ride REWARD_RIDE for level days. */
    static JsonArray rewards(int level) {
        JsonObject ride = StoreApi.itemRow(REWARD_RIDE);
        JsonObject o = new JsonObject();
        o.addProperty("resourceType", 2);
        o.addProperty("resourceId", REWARD_RIDE);
        o.addProperty("resourceIcon", ride.get("source_icon").getAsString());
        o.addProperty("resourceTime", level);
        o.addProperty("resourceUrl", ride.get("source_url").getAsString());
        o.addProperty("resourceMd5", ride.get("source_md5").getAsString());
        o.addProperty("joinSourceType", 1);
        JsonArray list = new JsonArray();
        list.add(o);
        return list;
    }

    static JsonObject row(Store store, int rank, String uid, long points) {
        Store.User u = store.user(uid);
        JsonObject o = new JsonObject();
        o.addProperty("rank", rank);
        o.addProperty("uid", uid);
        o.addProperty("name", u == null ? "" : u.name);
        o.addProperty("head", u == null ? "" : u.head);
        o.addProperty("vipMedal", u == null ? "" : u.vipMedal);
        o.addProperty("points", points);
        return o;
    }

    static JsonArray ranks(Store store, String roomId) {
        JsonArray list = new JsonArray();
        List<Map.Entry<String, Long>> senders = RoomChatExtrasApi.senders(store, roomId);
        for (int i = 0; i < senders.size(); i++) list.add(row(store, i + 1, senders.get(i).getKey(), senders.get(i).getValue()));
        return list;
    }

    static JsonElement rank(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = RoomApi.room(c);
        JsonArray list = ranks(c.store, r.roomId);
        JsonObject mine = row(c.store, 0, viewer.uid, 0);
        for (JsonElement e : list) {
            if (viewer.uid.equals(e.getAsJsonObject().get("uid").getAsString())) mine = e.getAsJsonObject();
        }
        JsonObject o = new JsonObject();
        o.add("myRank", mine);
        o.add("totalRankList", list);
        return o;
    }

    /** After a gift in the room whose fuel was before: the room sees the fuel; a level filled launches the rocket. */
    static void fuelled(Call c, Store.Room r, long before) {
        long now = fuel(c.store, r.roomId);
        if (now == before) return;
        int level = level(c.store, now);
        boolean launch = level > level(c.store, before);
        List<Map.Entry<String, Long>> senders = RoomChatExtrasApi.senders(c.store, r.roomId);
        Store.User top = senders.isEmpty() ? null : c.store.user(senders.get(0).getKey());
        byte[] body = Proto.write(out -> {
            out.writeInt32(2, level);
            if (top != null) out.writeByteArray(3, Proto.person(top));
            out.writeString(4, r.roomId);
            out.writeString(5, r.head);
            out.writeString(6, r.name);
            out.writeInt32(7, Math.round(rate(c.store, now) * 100));
            out.writeInt32(8, launch ? 1 : 0);
        });
        c.link.pushToRoom(r.roomId, LAUNCH, body, false, null);
        if (!launch) return;
        int launched = level - 1;
        long now2 = System.currentTimeMillis();
        for (String uid : c.store.usersIn(r.roomId)) {
            List<StoreApi.Owned> owned = c.store.data.owned.computeIfAbsent(uid, k -> new java.util.ArrayList<>());
            StoreApi.Owned ride = null;
            for (StoreApi.Owned o : owned) if (o.resId == REWARD_RIDE) ride = o;
            if (ride == null) {
                ride = new StoreApi.Owned();
                ride.resId = REWARD_RIDE;
                ride.resType = 3;
                owned.add(ride);
            }
            ride.until = Math.max(ride.until, now2) + launched * 24L * 3600_000L;
            c.link.pushToUser(uid, REWARD, Proto.write(out -> {
                out.writeString(2, uid);
                out.writeString(3, r.roomId);
                out.writeInt32(4, launched);
            }), false);
        }
        c.store.save();
    }
}
