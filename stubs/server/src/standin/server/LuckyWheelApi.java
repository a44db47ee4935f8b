/*
 * Stand-in for the app's backend (stubs/server): the room's lucky wheel (the /game/game_turntable
 * paths of http/HttpUrls.java). A game is RotatePanGameResponse's Game {_id, room_id, status
 * (0 waiting for players, 1 spun, 2 closed), join_beans, win_beans, max_players, loop, players,
 * losers, winner}, players {_id, uid, name, head}; one open game a room.
 *   create_game                "room_id", "join_beans", "max_players" (2 to 10): the creator pays
 *                              the fee (55 when short) and is the first player
 *   join_game                  "game_id": the user pays the fee and joins while there is room
 *   start_game                 "game_id", "room_id": the creator spins once two players or more
 *                              joined: the server drops the players in a random order (losers),
 *                              the last one left wins every fee (win_beans)
 *   close_at_waiting           "game_id": the creator closes a game still waiting; fees go back
 *                              (as they do when nobody starts it within the setting
 *                              wheelWaitSeconds, 300: the game closes on its own, autoClose 1)
 *   check_game_for_enter_room  "room_id": the room's last game (an empty game when none)
 *   check_all                  "room_id": {gameType 4, gameId, status} while a game waits or was
 *                              just spun, else gameType 0
 * Each change is pushed to the room as 2010 LuckyWheelMessage {2 game {1 game_id, 2 fee},
 * 3 game_status, 4 current_time, 5 creator_uname, 6 whell_leftnums (places left), 7 autoClose}; a new game also
 * as the room message (2006) of type 962 (ROOM_MSG_CREATE_WHEEL), whose button opens the wheel.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LuckyWheelApi {

    static final int LUCKY_WHEEL = 2010;
    static final int GAME_TYPE = 4;
    static final int WHEEL_CREATED = 962;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A lucky wheel game of a room. */
    public static final class Wheel {
        public String id = "";
        public String roomId = "";
        public String creator = "";
        public int status;
        public int fee;
        public int maxPlayers;
        public List<String> players = new ArrayList<>();
        public List<String> losers = new ArrayList<>();
        public String winner = "";
        /** 1 when it closed on its own */
        public int autoClose;
    }

    private LuckyWheelApi() {
    }

    static void register(StandInServer server) {
        server.route("/game/game_turntable/create_game", LuckyWheelApi::create);
        server.route("/game/game_turntable/join_game", LuckyWheelApi::join);
        server.route("/game/game_turntable/start_game", LuckyWheelApi::start);
        server.route("/game/game_turntable/close_at_waiting", LuckyWheelApi::close);
        server.route("/game/game_turntable/check_game_for_enter_room", c -> answer(c, last(c, RoomApi.room(c).roomId)));
        server.route("/game/game_turntable/check_all", LuckyWheelApi::checkAll);
    }

    /** the wheel's settings of the app config (turntable_join_config): the fees offered */
    static JsonObject joinConfig() {
        JsonArray fees = new JsonArray();
        for (int f : new int[]{10, 50, 100}) fees.add(f);
        JsonObject o = new JsonObject();
        o.add("feeList", fees);
        o.addProperty("open", 1);
        return o;
    }

    static List<Wheel> wheels(Call c) {
        return c.store.data.luckyGames.wheels;
    }

    static Wheel last(Call c, String roomId) {
        Wheel last = null;
        for (Wheel w : wheels(c)) if (w.roomId.equals(roomId)) last = w;
        return last;
    }

    static Wheel wheel(Call c) {
        for (Wheel w : wheels(c)) if (w.id.equals(c.str("game_id"))) return w;
        throw new ApiError(ApiError.ERROR, "This game does not exist");
    }

    static void pay(Call c, Store.User u, Wheel w) {
        if (u.diamonds < w.fee) throw new ApiError(ApiError.NOT_ENOUGH_COINS, "Not enough diamonds");
        if (w.fee > 0) c.store.charge(u, 1, -w.fee, "Lucky wheel", w.id);
        w.players.add(u.uid);
    }

    static JsonElement create(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = LuckyGameApi.inRoom(c, viewer);
        Wheel open = last(c, r.roomId);
        if (open != null && open.status == 0) throw new ApiError(ApiError.ERROR, "A lucky wheel is waiting in this room");
        Wheel w = new Wheel();
        w.fee = c.integer("join_beans", -1);
        w.maxPlayers = c.integer("max_players", 0);
        if (w.fee < 0 || w.maxPlayers < 2 || w.maxPlayers > 10) throw new ApiError(ApiError.ERROR, "Pick a fee and 2 to 10 players");
        w.id = "wheel" + (wheels(c).size() + 1);
        w.roomId = r.roomId;
        w.creator = viewer.uid;
        pay(c, viewer, w);
        wheels(c).add(w);
        RoomChatExtrasApi.push(c, r, viewer, RoomChatExtrasApi.message(viewer, WHEEL_CREATED, ""), null);
        Store.Data data = c.store.data;
        GameApi.LATER.schedule(() -> {
            synchronized (c.store) {
                if (c.store.data != data || w.status != 0) return;
                w.autoClose = 1;
                closed(c, w);
            }
        }, c.store.setting("wheelWaitSeconds", 300), java.util.concurrent.TimeUnit.SECONDS);
        return changed(c, r, w);
    }

    static JsonElement join(Call c) {
        Store.User viewer = c.requireUser();
        Wheel w = wheel(c);
        if (w.status != 0) throw new ApiError(ApiError.ERROR, "This game is over");
        if (w.players.contains(viewer.uid)) throw new ApiError(ApiError.ERROR, "You have joined");
        if (w.players.size() >= w.maxPlayers) throw new ApiError(ApiError.ERROR, "The wheel is full");
        if (!w.roomId.equals(c.store.currentRoom(viewer.uid))) throw new ApiError(ApiError.ERROR, "You are not in this room");
        pay(c, viewer, w);
        return changed(c, c.store.data.rooms.get(w.roomId), w);
    }

    static JsonElement start(Call c) {
        Store.User viewer = c.requireUser();
        Wheel w = wheel(c);
        if (!w.creator.equals(viewer.uid)) throw new ApiError(ApiError.ERROR, "Only the creator starts the game");
        if (w.status != 0) throw new ApiError(ApiError.ERROR, "This game is over");
        if (w.players.size() < 2) throw new ApiError(ApiError.ERROR, "Two players are needed");
        List<String> order = new ArrayList<>(w.players);
        Collections.shuffle(order, RANDOM);
        w.winner = order.remove(order.size() - 1);
        w.losers = order;
        w.status = 1;
        long pot = (long) w.fee * w.players.size();
        if (pot > 0) c.store.charge(c.store.user(w.winner), 1, pot, "Lucky wheel win", w.id);
        return changed(c, c.store.data.rooms.get(w.roomId), w);
    }

    static JsonElement close(Call c) {
        Store.User viewer = c.requireUser();
        Wheel w = wheel(c);
        if (!w.creator.equals(viewer.uid) || w.status != 0) throw new ApiError(ApiError.ERROR, "This game cannot be closed");
        return closed(c, w);
    }

    /** The waiting game closes: every fee goes back. */
    static JsonElement closed(Call c, Wheel w) {
        for (String uid : w.players) if (w.fee > 0) c.store.charge(c.store.user(uid), 1, w.fee, "Lucky wheel closed", w.id);
        w.status = 2;
        return changed(c, c.store.data.rooms.get(w.roomId), w);
    }

    static JsonElement checkAll(Call c) {
        c.requireUser();
        Wheel w = last(c, RoomApi.room(c).roomId);
        boolean open = w != null && w.status < 2;
        JsonObject o = new JsonObject();
        o.addProperty("gameType", open ? GAME_TYPE : 0);
        o.addProperty("gameId", open ? w.id : "");
        o.addProperty("status", open ? w.status : 0);
        return o;
    }

    /** Saves the game, tells the room and answers the game. */
    static JsonElement changed(Call c, Store.Room r, Wheel w) {
        c.store.save();
        if (r != null) {
            Store.User creator = c.store.user(w.creator);
            byte[] uname = Proto.uname(creator, RoomApi.role(r, creator.uid), false);
            c.link.pushToRoom(r.roomId, LUCKY_WHEEL, Proto.write(out -> {
                out.writeByteArray(2, Proto.write(g -> {
                    g.writeString(1, w.id);
                    g.writeInt32(2, w.fee);
                }));
                out.writeInt32(3, w.status);
                out.writeInt64(4, System.currentTimeMillis());
                out.writeByteArray(5, uname);
                out.writeInt32(6, w.maxPlayers - w.players.size());
                if (w.autoClose == 1) out.writeInt32(7, 1);
            }), false, null, w.creator);
        }
        return answer(c, w);
    }

    static JsonObject player(Store store, String uid) {
        Store.User u = store.user(uid);
        JsonObject o = new JsonObject();
        o.addProperty("_id", uid);
        o.addProperty("uid", uid);
        o.addProperty("name", u == null ? "" : u.name);
        o.addProperty("head", u == null ? "" : u.head);
        return o;
    }

    static JsonElement answer(Call c, Wheel w) {
        JsonObject g = new JsonObject();
        if (w != null) {
            g.addProperty("_id", w.id);
            g.addProperty("room_id", w.roomId);
            g.addProperty("status", w.status);
            g.addProperty("join_beans", w.fee);
            g.addProperty("win_beans", w.fee * w.players.size());
            g.addProperty("max_players", w.maxPlayers);
            g.addProperty("loop", w.status == 1 ? 1 : 0);
            JsonArray players = new JsonArray();
            w.players.forEach(uid -> players.add(player(c.store, uid)));
            g.add("players", players);
            JsonArray losers = new JsonArray();
            w.losers.forEach(uid -> losers.add(player(c.store, uid)));
            g.add("losers", losers);
            if (!w.winner.isEmpty()) g.add("winner", player(c.store, w.winner));
        }
        JsonObject o = new JsonObject();
        o.add("game", g);
        return o;
    }
}
