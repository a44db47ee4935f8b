/*
 * Stand-in for the app's backend (stubs/server): the room's truth or dare game (the /game/truth_dare
 * paths of the app's TruthGameViewModel; JSON bodies with "roomId"). A game is CreateTruthGame
 * {gameInfo {gameId, createUid, roomId}, truthGameInfo {status (1 waiting for a spin, 2 a player is
 * chosen), selectedUserInfo {uid, name, head, topicType (0 truth, 1 dare; absent until chosen),
 * topicNameEn, topicNameAr}}}; one game a room. The topics are the setting truthDareTopics
 * ({id, name, isDare}); a user's own list is kept per user.
 *   create_config  {truthList, dareList, myList (selected 1), ruleUrl}
 *   save_topics    "topicIds": the user's own list; answers create_config
 *   game_info      the room's game ({} when none)
 *   create         "mode" (0 all topics, 1 the creator's own list, which needs a truth and a dare):
 *                  3038 when the room has a game; the seats take the game's theme (23, push 2166)
 *   next_round     the creator spins: the server picks one of the users on the seats (two needed)
 *   choose_topic   "topicType": the chosen player picks truth or dare; the server draws the
 *                  question from the topics of the game's mode
 *   close          the creator or a manager ends the game; the seats take their theme back
 * Each change is pushed to the room as 2260 TruthDareThemeMessage {2 opt_user, 3 opt (1 created,
 * 2 spun, 3 topic chosen, 4 closed), 5 msgEn, 6 msgAr, 7 gameInfo {1 gameId, 2 createUid, 3 status,
 * 4 themeId, 5 selectedIndex, 6 selectedUid, 7 selectedHead, 8 selectedUserName, 9 topicNameEn,
 * 10 topicNameAr, 11 topicType}}; create and close also as 2064 TruthordareGameMessage
 * {2 game_staus (1 on, 0 off), 3 game_id}; a new game also as the room message (2006) of type 969
 * (ROOM_MSG_CREATE_TRUTH), whose button opens it.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public final class TruthDareApi {

    static final int THEME_PUSH = 2260;
    static final int GAME_PUSH = 2064;
    static final int TRUTH_OPENED = 969;
    static final int THEME = 23;
    static final int ROOM_HAS_GAME = 3038;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A room's truth or dare game. */
    public static final class Game {
        public String id = "";
        public String roomId = "";
        public String creator = "";
        public int mode;
        public int status = 1;
        public String selected = "";
        public int selectedIndex = -1;
        /** -1 until the chosen player picks */
        public int topicType = -1;
        public String topic = "";
        /** the seats' theme before the game */
        public int themeBefore;
    }

    private TruthDareApi() {
    }

    static void register(StandInServer server) {
        server.route("/game/truth_dare/create_config", TruthDareApi::config);
        server.route("/game/truth_dare/save_topics", TruthDareApi::save);
        server.route("/game/truth_dare/game_info", c -> answer(c, game(c, RoomApi.room(c).roomId)));
        server.route("/game/truth_dare/create", TruthDareApi::create);
        server.route("/game/truth_dare/next_round", TruthDareApi::nextRound);
        server.route("/game/truth_dare/choose_topic", TruthDareApi::chooseTopic);
        server.route("/game/truth_dare/close", TruthDareApi::close);
    }

    /** the topics of the server's settings */
    static JsonArray defaultTopics() {
        String[][] topics = {
                {"What is your biggest fear?", "0"}, {"Who was your first crush?", "0"}, {"What is the last lie you told?", "0"},
                {"Sing a song on your seat", "1"}, {"Tell a joke to the room", "1"}, {"Speak in a funny voice until your next turn", "1"},
        };
        JsonArray list = new JsonArray();
        for (int i = 0; i < topics.length; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("id", i + 1);
            t.addProperty("name", topics[i][0]);
            t.addProperty("isDare", topics[i][1].equals("1"));
            list.add(t);
        }
        return list;
    }

    static JsonArray topics(Call c) {
        return c.store.data.settings.getAsJsonArray("truthDareTopics");
    }

    static List<Integer> mine(Call c, String uid) {
        return c.store.data.luckyGames.truthTopics.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    static Game game(Call c, String roomId) {
        return c.store.data.luckyGames.truthGames.get(roomId);
    }

    static JsonElement config(Call c) {
        Store.User viewer = c.requireUser();
        List<Integer> mine = mine(c, viewer.uid);
        JsonArray truth = new JsonArray(), dare = new JsonArray(), my = new JsonArray();
        for (JsonElement e : topics(c)) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("selected", 0);
            (t.get("isDare").getAsBoolean() ? dare : truth).add(t);
            if (mine.contains(t.get("id").getAsInt())) {
                JsonObject m = t.deepCopy();
                m.addProperty("selected", 1);
                my.add(m);
            }
        }
        JsonObject o = new JsonObject();
        o.add("truthList", truth);
        o.add("dareList", dare);
        o.add("myList", my);
        o.addProperty("ruleUrl", "");
        return o;
    }

    static JsonElement save(Call c) {
        Store.User viewer = c.requireUser();
        JsonElement ids = c.json("topicIds");
        List<Integer> mine = mine(c, viewer.uid);
        mine.clear();
        if (ids != null && ids.isJsonArray()) for (JsonElement id : ids.getAsJsonArray()) mine.add(id.getAsInt());
        c.store.save();
        return config(c);
    }

    static JsonElement create(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = LuckyGameApi.inRoom(c, viewer);
        Game old = game(c, r.roomId);
        if (old != null) throw new ApiError(ROOM_HAS_GAME, "This room already has a truth or dare game", answer(c, old));
        Game g = new Game();
        g.mode = c.integer("mode", 0);
        if (g.mode == 1 && (candidates(c, viewer.uid, false).isEmpty() || candidates(c, viewer.uid, true).isEmpty())) {
            throw new ApiError(ApiError.ERROR, "Choose at least one truth and one dare topic");
        }
        g.id = "truth" + c.store.data.games.nextGameId++;
        g.roomId = r.roomId;
        g.creator = viewer.uid;
        RoomExtrasApi.Extras extras = RoomExtrasApi.extras(c.store, r.roomId);
        g.themeBefore = extras.micTheme;
        c.store.data.luckyGames.truthGames.put(r.roomId, g);
        theme(c, r, viewer, THEME);
        gamePush(c, g, 1);
        RoomChatExtrasApi.push(c, r, viewer, RoomChatExtrasApi.message(viewer, TRUTH_OPENED, ""), null);
        return changed(c, viewer, g, 1);
    }

    static JsonElement nextRound(Call c) {
        Store.User viewer = c.requireUser();
        Game g = running(c);
        if (!g.creator.equals(viewer.uid)) throw new ApiError(ApiError.ERROR, "Only the game's creator spins");
        List<Store.Seat> seated = new ArrayList<>();
        for (Store.Seat s : c.store.data.rooms.get(g.roomId).seats) if (!s.aid.isEmpty()) seated.add(s);
        if (seated.size() < 2) throw new ApiError(ApiError.ERROR, "At least two players on the seats");
        Store.Seat pick = seated.get(RANDOM.nextInt(seated.size()));
        g.status = 2;
        g.selected = pick.aid;
        g.selectedIndex = pick.index;
        g.topicType = -1;
        g.topic = "";
        return changed(c, viewer, g, 2);
    }

    static JsonElement chooseTopic(Call c) {
        Store.User viewer = c.requireUser();
        Game g = running(c);
        if (g.status != 2 || !g.selected.equals(viewer.uid) || g.topicType >= 0) throw new ApiError(ApiError.ERROR, "It is not your turn");
        int type = c.integer("topicType", -1);
        if (type != 0 && type != 1) throw new ApiError(ApiError.ERROR, "Choose truth or dare");
        List<String> from = candidates(c, g.mode == 1 ? g.creator : null, type == 1);
        g.topicType = type;
        g.topic = from.get(RANDOM.nextInt(from.size()));
        return changed(c, viewer, g, 3);
    }

    static JsonElement close(Call c) {
        Store.User viewer = c.requireUser();
        Game g = running(c);
        Store.Room r = c.store.data.rooms.get(g.roomId);
        if (!g.creator.equals(viewer.uid) && !RoomApi.manager(r, viewer.uid)) throw new ApiError(ApiError.ERROR, "Only the game's creator ends it");
        c.store.data.luckyGames.truthGames.remove(g.roomId);
        theme(c, r, viewer, g.themeBefore);
        gamePush(c, g, 0);
        changed(c, viewer, g, 4);
        return new JsonObject();
    }

    static Game running(Call c) {
        Game g = game(c, RoomApi.room(c).roomId);
        if (g == null) throw new ApiError(ApiError.ERROR, "This room has no truth or dare game");
        return g;
    }

    /** the questions of a kind: the topics of uid's own list, or all (uid null) */
    static List<String> candidates(Call c, String uid, boolean dare) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : topics(c)) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("isDare").getAsBoolean() != dare) continue;
            if (uid == null || mine(c, uid).contains(t.get("id").getAsInt())) names.add(t.get("name").getAsString());
        }
        return names;
    }

    /** The seats take a theme; the room is told (2166). */
    static void theme(Call c, Store.Room r, Store.User by, int theme) {
        RoomExtrasApi.extras(c.store, r.roomId).micTheme = theme;
        c.link.pushToRoom(r.roomId, RoomExtrasApi.MIC_THEME, Proto.write(out -> {
            out.writeInt32(2, theme);
            out.writeString(4, by.uid);
        }), false, null, by.uid);
    }

    static void gamePush(Call c, Game g, int on) {
        c.link.pushToRoom(g.roomId, GAME_PUSH, Proto.write(out -> {
            out.writeInt32(2, on);
            out.writeString(3, g.id);
        }), false, null);
    }

    /** Saves the game, tells the room (2260) and answers the game. */
    static JsonElement changed(Call c, Store.User by, Game g, int opt) {
        c.store.save();
        Store.Room r = c.store.data.rooms.get(g.roomId);
        Store.User chosen = g.selected.isEmpty() ? null : c.store.user(g.selected);
        String msg = opt == 1 ? by.name + " started truth or dare" : opt == 2 && chosen != null ? chosen.name + " was chosen"
                : opt == 3 ? g.topic : "Truth or dare ended";
        c.link.pushToRoom(g.roomId, THEME_PUSH, Proto.write(out -> {
            out.writeByteArray(2, Proto.uname(by, RoomApi.role(r, by.uid), false));
            out.writeInt32(3, opt);
            out.writeString(5, msg);
            out.writeString(6, msg);
            out.writeByteArray(7, Proto.write(info -> {
                info.writeString(1, g.id);
                info.writeString(2, g.creator);
                info.writeInt32(3, g.status);
                info.writeInt32(4, THEME);
                info.writeInt32(5, g.selectedIndex);
                if (chosen != null) {
                    info.writeString(6, chosen.uid);
                    info.writeString(7, chosen.head);
                    info.writeString(8, chosen.name);
                }
                info.writeString(9, g.topic);
                info.writeString(10, g.topic);
                info.writeInt32(11, g.topicType);
            }));
        }), false, null, by.uid);
        return answer(c, g);
    }

    static JsonElement answer(Call c, Game g) {
        JsonObject o = new JsonObject();
        if (g == null) return o;
        JsonObject info = new JsonObject();
        info.addProperty("gameId", g.id);
        info.addProperty("createUid", g.creator);
        info.addProperty("roomId", g.roomId);
        JsonObject state = new JsonObject();
        state.addProperty("status", g.status);
        Store.User chosen = g.selected.isEmpty() ? null : c.store.user(g.selected);
        if (chosen != null) {
            JsonObject u = new JsonObject();
            u.addProperty("uid", chosen.uid);
            u.addProperty("name", chosen.name);
            u.addProperty("head", chosen.head);
            if (g.topicType >= 0) u.addProperty("topicType", g.topicType);
            u.addProperty("topicNameEn", g.topic);
            u.addProperty("topicNameAr", g.topic);
            state.add("selectedUserInfo", u);
        }
        o.add("gameInfo", info);
        o.add("truthGameInfo", state);
        return o;
    }
}
