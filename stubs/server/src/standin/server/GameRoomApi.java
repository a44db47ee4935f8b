/*
 * Stand-in for the app's backend (stubs/server): a game room's own game and its invitations.
 *   /room_service/room_game_list         "roomId": the games a game room can play (GameApi.ROOM_GAMES),
 *                                        {gameInfoList: [RoomGameData {gameType, name, nameAr,
 *                                        iconUrl (GameApi's icon), coinFeeList (the bets)}]}
 *   /room_service/update_room_info       with "gameType" and "subType" (the bet) in a game room: its
 *                                        owner switches the room to that game played for that bet;
 *                                        the join answers' roomGameConfig then carry the new game, and
 *                                        the room is told by 2168 RoomInfoChangeMessage (7 gameType);
 *                                        the other fields go on to RoomApi's handler
 *   /user_info/friend/game_invite_list   "page": the viewer's friends (GameFriend rows), with nextUrl
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class GameRoomApi {

    private GameRoomApi() {
    }

    static void register(StandInServer server) {
        server.route("/room_service/room_game_list", GameRoomApi::games);
        server.route("/user_info/friend/game_invite_list", GameRoomApi::friends);
        StandInServer.Handler update = server.handler("/room_service/update_room_info");
        server.route("/room_service/update_room_info", c -> {
            if (c.params.containsKey("gameType")) switchGame(c);
            return update.handle(c);
        });
    }

    static JsonElement games(Call c) {
        c.requireUser();
        RoomApi.room(c);
        JsonArray list = new JsonArray();
        for (Object[] g : GameApi.ROOM_GAMES) {
            JsonObject o = new JsonObject();
            o.addProperty("gameType", (int) g[0]);
            o.addProperty("name", (String) g[1]);
            o.addProperty("nameAr", (String) g[1]);
            o.addProperty("iconUrl", GameApi.iconUrl((int) g[0]));
            o.add("coinFeeList", GameApi.ints(GameApi.COIN_FEES));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("gameInfoList", list);
        return o;
    }

    /** The owner of a game room switches its game (gameType) and bet (subType). */
    static void switchGame(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = RoomApi.room(c);
        int gameType = c.integer("gameType", 0);
        if (!c.store.data.games.gameRooms.containsKey(r.roomId)) throw new ApiError(ApiError.ERROR, "This room plays no game");
        if (!r.owner.equals(viewer.uid)) throw new ApiError(ApiError.ERROR, "Only the room's owner can switch its game");
        if (!GameApi.playsInGameRoom(gameType)) throw new ApiError(ApiError.ERROR, "Unknown game");
        c.store.data.games.gameRooms.put(r.roomId, gameType);
        c.store.data.games.gameRoomBets.put(r.roomId, c.integer("subType", 0));
        c.store.save();
        byte[] info = Proto.roomInfoChange(c.store, r);
        byte[] game = Proto.write(out -> out.writeInt32(7, gameType));
        byte[] push = new byte[info.length + game.length];
        System.arraycopy(info, 0, push, 0, info.length);
        System.arraycopy(game, 0, push, info.length, game.length);
        c.link.pushToRoom(r.roomId, Proto.ROOM_INFO_CHANGE, push, false, null);
    }

    static JsonElement friends(Call c) {
        Store.User viewer = c.requireUser();
        List<JsonObject> rows = new ArrayList<>();
        for (String uid : Store.setOf(c.store.data.friends, viewer.uid)) {
            Store.User u = c.store.user(uid);
            if (u != null && !c.store.blockedEitherWay(viewer.uid, uid)) rows.add(Views.userRow(c.store, u));
        }
        return Views.page(c, rows);
    }
}
