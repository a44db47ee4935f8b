/*
 * Stand-in for the app's backend (stubs/server): the voice room's games.
 *   /room_list/gameList   "roomId": the room's play center, gameInteractList (the Sud games, truth
 *                         or dare, the lucky number with its settings) and gameOtherList (the
 *                         lucky games), luckyNumV2Config (LuckyGameApi), ActivityIconBean {title, game_type,
 *                         bannerId, icon, isNew} (the app leaves truthDare out outside a video
 *                         room), list, the banners of the web games (with the url of the game's
 *                         page, opened in the game room's game tab), with listBannerVersion, and
 *                         sidebarBannerList (the room's activity banners: settings roomBanners, a
 *                         url starting with "/" is a page of this server); the
 *                         room must exist
 * The Sud games of a voice room (paths of stubs/sudmgpwrapper's HttpUrls, JSON bodies; one round a
 * room at a time; currencyType 1 coins, 2 diamonds; the round is SudGame {gameId, selfUid (who
 * created it), status (0 none, 1 waiting for players, 2 playing), gameType, currency (the fee),
 * currencyType, playerNumber, playerList [{uid, name, head, index}]}):
 *   /game/sud_game/check        "roomId", "gameType": configInfo {coinFeeList, diamondFeeList,
 *                               createGame, ruleUrl (this server's page /h5/sud_game_rules?gameType=,
 *                               opened by the game's "?")} and gameInfo, the room's round (status 0
 *                               when none)
 *   /game/sud_game/create       "roomId", "gameType", "currency", "currencyType", "playerNumber",
 *                               "rule" (kept with the round, e.g. {mode_ex}: the game's mode):
 *                               a new round with its creator as first player, who pays the fee
 *                               (3001 when the wallet holds too little); createGame 1 lets only
 *                               the owner and the admins create
 *   /game/sud_game/join         "roomId", "gameId": the user pays the fee and takes the next place
 *   /game/sud_game/start        "roomId", "gameId": the creator starts with two players or more;
 *                               the game server's stand-in plays the round at once: the first
 *                               player wins the pot (the fee times the players); the answer is
 *                               the room's round after it (status 0)
 *   /game/sud_game/quit         "roomId", "gameId", "aid": before the start the player leaves
 *                               with the fee back (the creator or anyone the creator removes; the
 *                               creator leaving ends the round and gives every fee back); while it
 *                               runs the player leaves and loses the fee
 *   /game/sud_game/permissions  "roomId", "createGame": the owner sets who may create
 *   /game/sud_game/change_mode  "roomId", "gameId", "model": the creator switches the waiting
 *                               round's mode (who is the spy: 0 basic, 1 advanced); the round's
 *                               rule {"model"} goes with the round (create takes "model" too)
 *   /game/sud_game/change       "roomId", "gameId", "index": a player of the waiting round moves to
 *                               that free place (join takes "index" too; else the first free one)
 * Each change is pushed to the room as 2190 SudGameChangeMessage (2 gameType, 3 selfUid,
 * 4 playerNumber, 5 currency, 6 currencyType, 7 status, 9 playerList SudPlayerInfo {1 uid, 2 name,
 * 3 head, 7 index}, 8 rule, 10 gameId); the end of a round as 2192 SudGameResultMessage (2 gameResultList
 * SudGameResultInfo {1 uid, 2 name, 3 head, 4 isEscaped, 5 awardValue, 6 awardType, 7 isWin (2 won, 1 lost),
 * 11 extras: who is the spy's {roleId (1 civilian, 2 the spy: the last to join), word}},
 * 3 gameType, 4 mvpInfo) and then 2190 with status 0.
 * A round that nobody starts within the setting sudWaitSeconds (300) ends with every fee back:
 * 2190 status 0 and 2188 RoomSudGameTimeOutMessage (4 msg, 5 msgAr) to the room.
 * A manager's /room_service/opt_mic (RoomApi) with "gameId", the room's round waiting for players,
 * also invites "aid" to it: 2254 RoomInviteUserMessage (2 inviteType 1, 3 inviteUser {1 uid, 2 name,
 * 3 head}, 4 inviteMsgEn, 5 inviteMsgAr, 6 gameId) to that user, who joins the round to accept.
 * A new round is told to the room as 2186 RoomSudGameOperateMessage (2 optUser Uname, 3 opt 1,
 * 4 gameIcon, 5 gameType, 6 msg, 7 msgAr), which the room shows with a button that opens the game.
 * A web game's page (WEB_GAMES) reports each round to /game/web_game/round ("gameName", "bet", "win",
 * in coins): the wallet pays the bet and gets the win; a win is pushed to the player as 3060
 * BCPopUpMessage (2 gameId, 3 gameName, 4 popupPageUrl (the reward panel's picture), 5 bcPopUpReward
 * {1 icon, 2 number, 7 resourcePrice: the coins won}); answers {balance}.
 * The game room's guides to the web games: /game/bc_game/guide "roomId": the setting bcGameGuides
 * (none seeded), each a GameRoomBcGuideConfig {title, content, stayDuration, dialogStayDuration}
 * given bcGameInfoList, the web games {gameType, name, nameAr, icon, url}, and targetIndex, the
 * viewer's plays from a guide so far, which /game/bc_game/record "roomId" counts.
 * Game rooms ("g:" rooms): a match for a game played in a game room (ROOM_GAMES; HomeDiscoverApi's
 * /game/sud/matching) opens the game room of that game owned by the user waiting, made at the
 * first match; its join answer carries roomGameConfig {gameType, name, nameAr, iconUrl and
 * smallIconUrl (the game's icon in the object store, game_icon/<gameType>.png, a plain square of
 * its own colour), gameUrl (the game's page on this server, with the bet its owner set), width, height}.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GameApi {

    private GameApi() {
    }

    /** the Sud games: game_type, title, gameType */
    static final Object[][] SUD_GAMES = {
            {"ludo", "Ludo", 2}, {"umo", "UMO", 3}, {"monster", "Monster Crush", 4}, {"domino", "Domino", 5},
            {"carromPool", "Carrom Pool", 6}, {"jackaroo", "Jackaroo", 8}, {"baloot", "Baloot", 9},
            {"whoIsSpy", "Who is the spy", 10},
    };

    /** the lucky games: game_type, title */
    static final String[][] LUCKY_GAMES = {
            {"luckyDice", "Lucky dice"}, {"luckyNumber", "Lucky number"}, {"luckyWheel", "Lucky wheel"},
            {"luckyBox", "Lucky box"}, {"roshambo", "Rock paper scissors"},
    };

    /** the web games of the rooms' banners: game_type (the page's gameName), title */
    public static final String[][] WEB_GAMES = {{"greedy", "Greedy"}, {"fruitParty", "Fruit party"}};

        static final int SUD_CHANGE = 2190;
    static final int SUD_RESULT = 2192;
    static final int SUD_OPERATE = 2186;
    static final int SUD_TIME_OUT = 2188;
    static final int GAME_INVITE = 2254;
    static final int WEB_GAME_REWARD = 3060;

    static final java.util.concurrent.ScheduledExecutorService LATER = java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "standin-room-games");
        t.setDaemon(true);
        return t;
    });
    static final int LOW_BALANCE = 3001;
    static final int[] COIN_FEES = {10, 50, 100, 500};
    static final int[] DIAMOND_FEES = {5, 10, 50};

    /** the game played in a game room of the match list: its gameType */
    public static final int KNIFE = 11;

    /** the games played in a game room: gameType, name, width and height of the game's page, its icon's colour */
    static final Object[][] ROOM_GAMES = {{KNIFE, "Knife Challenge", 750, 1000, 0xE67E22}, {12, "Bubble Shooter", 750, 1334, 0x2ECC71}};

    /** Where the game room games' icons (game_icon/<gameType>.png) lie in the object store. */
    static final String ICONS = "game_icon/";

    /** where this server is reached, set at start (the game pages' host) */
    static String PAGE_BASE = "";

    /** the games' state in Store.Data */
    public static final class State {
        /** game room id to the game played in it */
        public Map<String, Integer> gameRooms = new LinkedHashMap<>();
        /** game room id to the bet its owner set with its game (GameRoomApi) */
        public Map<String, Integer> gameRoomBets = new LinkedHashMap<>();
        public Map<String, SudRound> sudRounds = new LinkedHashMap<>();
        public Map<String, Integer> createGame = new LinkedHashMap<>();
        /** uid to the web games played from a game room's guide */
        public Map<String, Integer> guidePlays = new LinkedHashMap<>();
        public long nextGameId = 1;
    }

    public static final class SudRound {
        public String gameId;
        public String roomId;
        public String selfUid;
        public int gameType;
        public int status = 1;
        public int currency;
        public int currencyType = 1;
        public int playerNumber;
        public List<String> players = new ArrayList<>();
        /** each player's place */
        public Map<String, Integer> places = new LinkedHashMap<>();
        /** the mode of who is the spy, -1 none */
        public int model = -1;
        /** the rule the creator chose (mode_ex: the game's mode) */
        public JsonObject rule = new JsonObject();
    }

    static final int SPY = 10;

    static void register(StandInServer server) {
        server.route("/room_list/gameList", GameApi::gameList);
        server.route("/game/sud_game/check", GameApi::sudCheck);
        server.route("/game/sud_game/create", GameApi::sudCreate);
        server.route("/game/sud_game/join", GameApi::sudJoin);
        server.route("/game/sud_game/start", GameApi::sudStart);
        server.route("/game/sud_game/quit", GameApi::sudQuit);
        server.route("/game/sud_game/permissions", GameApi::sudPermissions);
        server.route("/game/sud_game/change_mode", GameApi::sudChangeMode);
        server.route("/game/sud_game/change", GameApi::sudChange);
        server.route("/game/web_game/round", GameApi::webGameRound);
        server.route("/game/bc_game/guide", GameApi::bcGuides);
        server.route("/game/bc_game/record", c -> {
            c.store.data.games.guidePlays.merge(c.requireUser().uid, 1, Integer::sum);
            c.store.save();
            return new JsonObject();
        });
    }

    static JsonElement gameList(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room room = RoomApi.room(c);
        JsonArray games = new JsonArray();
        for (Object[] g : SUD_GAMES) games.add(icon((String) g[0], (String) g[1]));
        JsonArray lucky = new JsonArray();
        for (String[] g : LUCKY_GAMES) lucky.add(icon(g[0], g[1]));
        games.add(icon("truthDare", "Truth or dare"));
        games.add(icon("luckyNumber", "Lucky number"));
        JsonArray banners = new JsonArray();
        for (String[] g : WEB_GAMES) {
            JsonObject banner = icon(g[0], g[1]);
            banner.addProperty("url", webGameUrl(g[0]));
            banners.add(banner);
        }
        JsonObject o = new JsonObject();
        o.add("list", banners);
        o.addProperty("listBannerVersion", String.valueOf(WEB_GAMES.length));
        o.add("gameInteractList", games);
        o.add("gameOtherList", lucky);
        o.add("luckyNumV2Config", LuckyGameApi.luckyNumConfig(c, room, viewer));
        JsonArray sidebar = new JsonArray();
        for (JsonElement e : c.store.data.settings.getAsJsonArray("roomBanners")) {
            JsonObject banner = e.getAsJsonObject().deepCopy();
            String url = banner.has("url") ? banner.get("url").getAsString() : "";
            if (url.startsWith("/")) banner.addProperty("url", PAGE_BASE + url);
            sidebar.add(banner);
        }
        o.add("sidebarBannerList", sidebar);
        return o;
    }

    /** the page of a web game of the banners */
    public static String webGameUrl(String gameName) {
        return PAGE_BASE + "/h5/web_game?gameName=" + gameName + "&gameMode=3";
    }

    static JsonElement webGameRound(Call c) {
        Store.User viewer = c.requireUser();
        int game = 0;
        while (game < WEB_GAMES.length && !WEB_GAMES[game][0].equals(c.str("gameName").trim())) game++;
        int bet = c.integer("bet", 0);
        int win = c.integer("win", 0);
        if (game == WEB_GAMES.length || bet <= 0 || win < 0) throw new ApiError(ApiError.ERROR, "No such round");
        if (viewer.coins < bet) throw new ApiError(LOW_BALANCE, "Your balance is too low");
        String title = WEB_GAMES[game][1];
        c.store.charge(viewer, 2, -bet, "Web game", title);
        if (win > 0) {
            c.store.charge(viewer, 2, win, "Web game win", title);
            int gameId = game + 1;
            c.link.pushToUser(viewer.uid, WEB_GAME_REWARD, Proto.write(out -> {
                out.writeInt32(2, gameId);
                out.writeString(3, title);
                out.writeString(4, PAGE_BASE + "/h5/web_game_reward.png");
                out.writeByteArray(5, Proto.write(r -> {
                    r.writeInt32(2, win);
                    r.writeInt32(7, win);
                }));
            }), false);
        }
        c.store.save();
        JsonObject o = new JsonObject();
        o.addProperty("balance", viewer.coins);
        return o;
    }

    static JsonElement bcGuides(Call c) {
        Store.User viewer = c.requireUser();
        RoomApi.room(c);
        JsonArray games = new JsonArray();
        for (String[] g : WEB_GAMES) {
            JsonObject game = new JsonObject();
            game.addProperty("gameType", g[0]);
            game.addProperty("name", g[1]);
            game.addProperty("nameAr", g[1]);
            game.addProperty("icon", "");
            game.addProperty("url", webGameUrl(g[0]));
            games.add(game);
        }
        JsonArray guides = new JsonArray();
        JsonArray set = c.store.data.settings.getAsJsonArray("bcGameGuides");
        for (JsonElement e : set == null ? new JsonArray() : set) {
            JsonObject guide = e.getAsJsonObject().deepCopy();
            guide.add("bcGameInfoList", games);
            guide.addProperty("targetIndex", c.store.data.games.guidePlays.getOrDefault(viewer.uid, 0));
            guides.add(guide);
        }
        return guides;
    }

    static JsonObject icon(String type, String title) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("game_type", type);
        o.addProperty("bannerId", type);
        o.addProperty("icon", "");
        o.addProperty("isNew", 0);
        return o;
    }

    // ---- Sud games

    static JsonElement sudCheck(Call c) {
        c.requireUser();
        Store.Room r = RoomApi.room(c);
        JsonObject config = new JsonObject();
        config.add("coinFeeList", ints(COIN_FEES));
        config.add("diamondFeeList", ints(DIAMOND_FEES));
        config.addProperty("createGame", c.store.data.games.createGame.getOrDefault(r.roomId, 0));
        config.addProperty("ruleUrl", PAGE_BASE + "/h5/sud_game_rules?gameType=" + c.integer("gameType", 0));
        JsonObject o = new JsonObject();
        o.add("configInfo", config);
        o.add("gameInfo", round(c.store, c.store.data.games.sudRounds.get(r.roomId)));
        return o;
    }

    static JsonElement sudCreate(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = RoomApi.room(c);
        if (!r.roomId.equals(c.store.currentRoom(viewer.uid))) throw new ApiError(ApiError.ERROR, "You are not in this room");
        if (c.store.data.games.createGame.getOrDefault(r.roomId, 0) == 1 && !RoomApi.manager(r, viewer.uid)) {
            throw new ApiError(ApiError.ERROR, "Only the room's managers may create a game");
        }
        SudRound old = c.store.data.games.sudRounds.get(r.roomId);
        if (old != null) throw new ApiError(ApiError.ERROR, "A game is already running in this room", round(c.store, old));
        SudRound g = new SudRound();
        g.gameId = "sud" + c.store.data.games.nextGameId++;
        g.roomId = r.roomId;
        g.selfUid = viewer.uid;
        g.gameType = c.integer("gameType", 0);
        g.currency = Integer.parseInt(c.str("currency").trim().isEmpty() ? "0" : c.str("currency").trim());
        g.currencyType = c.integer("currencyType", 1);
        g.playerNumber = Math.max(c.integer("playerNumber", 4), 2);
        g.model = c.integer("model", -1);
        JsonElement rule = c.json("rule");
        if (rule != null && rule.isJsonPrimitive()) rule = com.google.gson.JsonParser.parseString(rule.getAsString());
        if (rule != null && rule.isJsonObject()) g.rule = rule.getAsJsonObject();
        if (g.gameType <= 0 || g.currency < 0) throw new ApiError(ApiError.ERROR, "Wrong game");
        pay(c, g, viewer);
        g.players.add(viewer.uid);
        g.places.put(viewer.uid, 0);
        c.store.data.games.sudRounds.put(r.roomId, g);
        Store.Data data = c.store.data;
        LATER.schedule(() -> {
            synchronized (c.store) {
                if (c.store.data == data && data.games.sudRounds.get(g.roomId) == g && g.status == 1) timeOut(c, g);
            }
        }, c.store.setting("sudWaitSeconds", 300), java.util.concurrent.TimeUnit.SECONDS);
        JsonObject answer = changed(c, g);
        String text = viewer.name + " created a game of " + title(g.gameType) + ". Join in!";
        c.link.pushToRoom(r.roomId, SUD_OPERATE, Proto.write(out -> {
            out.writeByteArray(2, Proto.uname(viewer, 0, false));
            out.writeInt32(3, 1);
            out.writeString(4, "");
            out.writeInt32(5, g.gameType);
            out.writeString(6, text);
            out.writeString(7, text);
        }), false, null);
        return answer;
    }

    /** The round ends before its start: every fee goes back. */
    static void cancel(Call c, SudRound g) {
        for (String uid : g.players) refund(c, g, c.store.user(uid));
        g.players.clear();
        g.places.clear();
        g.status = 0;
        c.store.data.games.sudRounds.remove(g.roomId);
        changed(c, g);
    }

    /** Nobody started the round in time: it is cancelled and the room is told. */
    static void timeOut(Call c, SudRound g) {
        cancel(c, g);
        String text = "Nobody started the game of " + title(g.gameType) + " in time; the fees went back.";
        c.link.pushToRoom(g.roomId, SUD_TIME_OUT, Proto.write(out -> {
            out.writeString(4, text);
            out.writeString(5, text);
        }), false, null);
    }

    /** opt_mic seated "aid" (to): with the gameId of the room's waiting round, the user is invited to it. */
    static void invite(Call c, Store.Room r, Store.User to) {
        SudRound g = c.store.data.games.sudRounds.get(r.roomId);
        if (g == null || g.status != 1 || !g.gameId.equals(c.str("gameId").trim()) || g.players.contains(to.uid)) return;
        Store.User by = c.requireUser();
        String text = by.name + " invites you to play " + title(g.gameType);
        c.link.pushToUser(to.uid, GAME_INVITE, Proto.write(out -> {
            out.writeInt32(2, 1);
            out.writeByteArray(3, Proto.write(u -> {
                u.writeString(1, by.uid);
                u.writeString(2, by.name);
                u.writeString(3, by.head);
            }));
            out.writeString(4, text);
            out.writeString(5, text);
            out.writeString(6, g.gameId);
        }), false);
    }

    static String title(int gameType) {
        for (Object[] game : SUD_GAMES) if ((int) game[2] == gameType) return (String) game[1];
        if (playsInGameRoom(gameType)) return (String) roomGame(gameType)[1];
        return "a game";
    }

    static JsonElement sudJoin(Call c) {
        Store.User viewer = c.requireUser();
        SudRound g = running(c);
        if (!g.roomId.equals(c.store.currentRoom(viewer.uid))) throw new ApiError(ApiError.ERROR, "You are not in this room");
        if (g.status != 1) throw new ApiError(ApiError.ERROR, "The game has started", round(c.store, g));
        if (g.players.contains(viewer.uid)) return round(c.store, g);
        if (g.players.size() >= g.playerNumber) throw new ApiError(ApiError.ERROR, "The game is full", round(c.store, g));
        pay(c, g, viewer);
        g.players.add(viewer.uid);
        int place = c.integer("index", -1);
        if (!free(g, place)) for (place = 0; !free(g, place); place++) ;
        g.places.put(viewer.uid, place);
        return changed(c, g);
    }

    static boolean free(SudRound g, int place) {
        return place >= 0 && place < g.playerNumber && !g.places.containsValue(place);
    }

    static JsonElement sudChangeMode(Call c) {
        Store.User viewer = c.requireUser();
        SudRound g = running(c);
        if (!g.selfUid.equals(viewer.uid) || g.status != 1) throw new ApiError(ApiError.ERROR, "Only the game's creator can change it before the start", round(c.store, g));
        g.model = c.integer("model", g.model);
        return changed(c, g);
    }

    static JsonElement sudChange(Call c) {
        Store.User viewer = c.requireUser();
        SudRound g = running(c);
        int place = c.integer("index", -1);
        if (g.status != 1 || !g.players.contains(viewer.uid) || !free(g, place)) throw new ApiError(ApiError.ERROR, "This place is taken", round(c.store, g));
        g.places.put(viewer.uid, place);
        return changed(c, g);
    }

    static JsonElement sudStart(Call c) {
        Store.User viewer = c.requireUser();
        SudRound g = running(c);
        if (!g.selfUid.equals(viewer.uid)) throw new ApiError(ApiError.ERROR, "Only the game's creator can start it", round(c.store, g));
        if (g.status != 1) throw new ApiError(ApiError.ERROR, "The game has started", round(c.store, g));
        if (g.players.size() < 2) throw new ApiError(ApiError.ERROR, "Wait for another player", round(c.store, g));
        g.status = 2;
        changed(c, g);
        settle(c, g, g.players.get(0), null);
        return round(c.store, c.store.data.games.sudRounds.get(g.roomId));
    }

    static JsonElement sudQuit(Call c) {
        Store.User viewer = c.requireUser();
        SudRound g = running(c);
        String aid = c.str("aid").trim().isEmpty() ? viewer.uid : c.str("aid").trim();
        if (!aid.equals(viewer.uid) && !g.selfUid.equals(viewer.uid)) throw new ApiError(ApiError.ERROR, "Only the game's creator can remove a player");
        if (!g.players.contains(aid)) return round(c.store, g);
        g.places.remove(aid);
        if (g.status == 2) {
            g.players.remove(aid);
            if (g.players.size() == 1) settle(c, g, g.players.get(0), aid);
            else changed(c, g);
        } else if (aid.equals(g.selfUid)) {
            cancel(c, g);
        } else {
            refund(c, g, c.store.user(aid));
            g.players.remove(aid);
            changed(c, g);
        }
        return round(c.store, c.store.data.games.sudRounds.get(g.roomId));
    }

    static JsonElement sudPermissions(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = RoomApi.room(c);
        if (!r.owner.equals(viewer.uid)) throw new ApiError(ApiError.ERROR, "Only the owner can change this");
        c.store.data.games.createGame.put(r.roomId, c.integer("createGame", 0));
        c.store.save();
        return com.google.gson.JsonNull.INSTANCE;
    }

    static SudRound running(Call c) {
        Store.Room r = RoomApi.room(c);
        SudRound g = c.store.data.games.sudRounds.get(r.roomId);
        if (g == null || !g.gameId.equals(c.str("gameId").trim())) throw new ApiError(ApiError.ERROR, "This game is over", round(c.store, g));
        return g;
    }

    /** wallet currency of Store.charge (1 diamonds, 2 coins) for a game's currencyType (1 coins, 2 diamonds) */
    static int walletCurrency(SudRound g) {
        return g.currencyType == 2 ? 1 : 2;
    }

    static void pay(Call c, SudRound g, Store.User u) {
        long balance = walletCurrency(g) == 2 ? u.coins : u.diamonds;
        if (balance < g.currency) throw new ApiError(LOW_BALANCE, "Your balance is too low", round(c.store, c.store.data.games.sudRounds.get(g.roomId)));
        if (g.currency > 0) c.store.charge(u, walletCurrency(g), -g.currency, "Game", "Fee of a room game");
    }

    static void refund(Call c, SudRound g, Store.User u) {
        if (u != null && g.currency > 0) c.store.charge(u, walletCurrency(g), g.currency, "Game", "Fee of a room game back");
    }

    /** The round ends: the winner gets the pot; 2192 with each player's result, then 2190 status 0. */
    static void settle(Call c, SudRound g, String winner, String escaped) {
        List<String> all = new ArrayList<>(g.players);
        if (escaped != null) all.add(escaped);
        long pot = (long) g.currency * all.size();
        Store.User w = c.store.user(winner);
        if (w != null && pot > 0) c.store.charge(w, walletCurrency(g), pot, "Game", "Won a room game");
        List<byte[]> results = new ArrayList<>();
        for (String uid : all) {
            Store.User u = c.store.user(uid);
            boolean won = uid.equals(winner);
            results.add(Proto.write(out -> {
                out.writeString(1, uid);
                if (u != null && !u.name.isEmpty()) out.writeString(2, u.name);
                if (u != null && !u.head.isEmpty()) out.writeString(3, u.head);
                if (uid.equals(escaped)) out.writeInt32(4, 1);
                out.writeString(5, String.valueOf(won ? pot : 0));
                out.writeInt32(6, g.currencyType);
                out.writeInt32(7, won ? 2 : 1);
                if (g.gameType == SPY) {
                    boolean spy = uid.equals(all.get(all.size() - 1));
                    out.writeString(11, "{\"roleId\":" + (spy ? 2 : 1) + ",\"word\":\"" + (spy ? "pear" : "apple") + "\"}");
                }
            }));
        }
        byte[] mvp = results.get(all.indexOf(winner));
        c.link.pushToRoom(g.roomId, SUD_RESULT, Proto.write(out -> {
            for (byte[] r : results) out.writeByteArray(2, r);
            out.writeInt32(3, g.gameType);
            out.writeByteArray(4, mvp);
        }), false, null);
        g.status = 0;
        c.store.data.games.sudRounds.remove(g.roomId);
        changed(c, g);
    }

    /** Saves, pushes the round's state to the room and answers it. */
    static JsonObject changed(Call c, SudRound g) {
        c.store.save();
        List<byte[]> players = new ArrayList<>();
        for (int i = 0; i < g.players.size(); i++) {
            Store.User u = c.store.user(g.players.get(i));
            int index = g.places.getOrDefault(u.uid, i);
            players.add(Proto.write(out -> {
                out.writeString(1, u.uid);
                if (!u.name.isEmpty()) out.writeString(2, u.name);
                if (!u.head.isEmpty()) out.writeString(3, u.head);
                if (index != 0) out.writeInt32(7, index);
            }));
        }
        c.link.pushToRoom(g.roomId, SUD_CHANGE, Proto.write(out -> {
            out.writeInt32(2, g.gameType);
            out.writeString(3, g.selfUid);
            out.writeInt32(4, g.playerNumber);
            out.writeInt32(5, g.currency);
            out.writeInt32(6, g.currencyType);
            if (g.status != 0) out.writeInt32(7, g.status);
            if (rule(g).size() > 0) out.writeString(8, rule(g).toString());
            for (byte[] p : players) out.writeByteArray(9, p);
            out.writeString(10, g.gameId);
        }), false, null);
        return round(c.store, g);
    }

    static JsonObject round(Store store, SudRound g) {
        JsonObject o = new JsonObject();
        if (g == null) {
            o.addProperty("status", 0);
            return o;
        }
        o.addProperty("gameId", g.gameId);
        o.addProperty("selfUid", g.selfUid);
        o.addProperty("status", g.status);
        o.addProperty("gameType", g.gameType);
        o.addProperty("currency", g.currency);
        o.addProperty("currencyType", g.currencyType);
        o.addProperty("playerNumber", g.playerNumber);
        JsonArray list = new JsonArray();
        for (int i = 0; i < g.players.size(); i++) {
            Store.User u = store.user(g.players.get(i));
            JsonObject p = new JsonObject();
            p.addProperty("uid", u.uid);
            p.addProperty("name", u.name);
            p.addProperty("head", u.head);
            p.addProperty("index", g.places.getOrDefault(u.uid, i));
            list.add(p);
        }
        o.add("playerList", list);
        if (rule(g).size() > 0) o.add("rule", rule(g));
        return o;
    }

    static JsonObject rule(SudRound g) {
        JsonObject o = g.rule.deepCopy();
        if (g.model >= 0) o.addProperty("model", g.model);
        return o;
    }

    static JsonArray ints(int[] values) {
        JsonArray a = new JsonArray();
        for (int v : values) a.add(v);
        return a;
    }

    // ---- game rooms

    static Object[] roomGame(int gameType) {
        for (Object[] g : ROOM_GAMES) if ((int) g[0] == gameType) return g;
        return null;
    }

    /** A fresh store's game room game icons: a plain square of the game's colour each, in the object store. */
    static void seed(Store store) {
        for (Object[] g : ROOM_GAMES) ObjectStoreApi.putPicture(store, ICONS + g[0] + ".png", (int) g[4]);
    }

    /** The address of a game room game's icon. */
    static String iconUrl(int gameType) {
        return ObjectStoreApi.BUCKET_URL + ICONS + gameType + ".png";
    }

    static boolean playsInGameRoom(int gameType) {
        return roomGame(gameType) != null;
    }

    /** The game room of this game owned by owner, made the first time. */
    static Store.Room gameRoom(Store store, int gameType, Store.User owner) {
        String id = "g:" + gameType + ":" + owner.uid;
        Store.Room r = store.data.rooms.get(id);
        if (r != null) return r;
        long now = System.currentTimeMillis();
        Store.Room own = store.data.rooms.get(Store.roomIdOf(owner.uid));
        r = store.newRoom(owner, now);
        if (own != null) store.data.rooms.put(own.roomId, own);
        else store.data.rooms.remove(r.roomId);
        r.roomId = id;
        r.name = (String) roomGame(gameType)[1];
        store.data.rooms.put(id, r);
        store.data.games.gameRooms.put(id, gameType);
        store.save();
        return r;
    }

    /** roomGameConfig of a room's join answer: empty outside a game room */
    public static JsonObject gameConfig(Store store, Store.Room r) {
        JsonObject o = new JsonObject();
        Integer gameType = store.data.games.gameRooms.get(r.roomId);
        Object[] g = gameType == null ? null : roomGame(gameType);
        if (g == null) return o;
        o.addProperty("gameType", gameType);
        o.addProperty("name", (String) g[1]);
        o.addProperty("nameAr", (String) g[1]);
        o.addProperty("iconUrl", iconUrl(gameType));
        o.addProperty("smallIconUrl", iconUrl(gameType));
        Integer bet = store.data.games.gameRoomBets.get(r.roomId);
        o.addProperty("gameUrl", PAGE_BASE + "/h5/game_room?gameType=" + gameType + (bet == null ? "" : "&bet=" + bet));
        o.addProperty("width", (int) g[2]);
        o.addProperty("height", (int) g[3]);
        return o;
    }
}
