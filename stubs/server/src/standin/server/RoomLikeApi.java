/*
 * Stand-in for the app's backend (stubs/server): liking rooms (paths of RoomLikeViewModel and
 * RoomLikeRankViewModel).
 *   /room_service/like            "roomId", "count": the room gets count likes (1..99 at once)
 *   /room_service/like/rank_list  the rooms by their likes, most first (rooms without likes left
 *                                 out), LikeRankData {rank, roomId, roomName, roomHead,
 *                                 strLikesNum}, paged by "nextKey" (the next page, "" at the end);
 *                                 myRank ("-" outside the ranking), myRoomName, myRoomHead and
 *                                 myLikesNum (-1 without a room) of the viewer's own room
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class RoomLikeApi {

    private RoomLikeApi() {
    }

    static void register(StandInServer server) {
        server.route("/room_service/like", RoomLikeApi::like);
        server.route("/room_service/like/rank_list", RoomLikeApi::rank);
    }

    static JsonElement like(Call c) {
        c.requireUser();
        Store.Room room = c.store.data.rooms.get(c.need("roomId"));
        if (room == null) throw new ApiError(ApiError.ERROR, "This room does not exist");
        int count = c.integer("count", 1);
        if (count < 1 || count > 99) throw new ApiError(ApiError.ERROR, "Wrong number of likes");
        c.store.data.roomLikes.merge(room.roomId, (long) count, Long::sum);
        c.store.save();
        return JsonNull.INSTANCE;
    }

    static JsonElement rank(Call c) {
        Store.User viewer = c.requireUser();
        List<Store.Room> rooms = new ArrayList<>();
        for (Store.Room r : c.store.data.rooms.values()) if (c.store.data.roomLikes.getOrDefault(r.roomId, 0L) > 0) rooms.add(r);
        rooms.sort((a, b) -> Long.compare(c.store.data.roomLikes.get(b.roomId), c.store.data.roomLikes.get(a.roomId)));
        int size = (int) c.store.setting("pageSize", 20);
        int page;
        try {
            page = Math.max(Integer.parseInt(c.str("nextKey").trim()), 1);
        } catch (NumberFormatException e) {
            page = 1;
        }
        int from = Math.min((page - 1) * size, rooms.size());
        int to = Math.min(from + size, rooms.size());
        JsonArray list = new JsonArray();
        for (int i = from; i < to; i++) {
            Store.Room r = rooms.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("rank", i + 1);
            o.addProperty("roomId", r.roomId);
            o.addProperty("roomName", r.name);
            o.addProperty("roomHead", r.head);
            o.addProperty("strLikesNum", String.valueOf(c.store.data.roomLikes.get(r.roomId)));
            list.add(o);
        }
        Store.Room mine = c.store.roomOf(viewer.uid);
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("nextKey", to < rooms.size() ? String.valueOf(page + 1) : "");
        int myIndex = mine == null ? -1 : rooms.indexOf(mine);
        o.addProperty("myRank", myIndex < 0 ? "-" : String.valueOf(myIndex + 1));
        o.addProperty("myRoomHead", mine == null ? "" : mine.head);
        o.addProperty("myRoomName", mine == null ? "" : mine.name);
        o.addProperty("myLikesNum", mine == null ? -1 : c.store.data.roomLikes.getOrDefault(mine.roomId, 0L));
        return o;
    }
}
