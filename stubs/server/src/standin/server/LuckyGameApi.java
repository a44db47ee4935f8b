/*
 * Stand-in for the app's backend (stubs/server): the room's lucky games (paths of http/HttpUrls.java
 * and of the games' own HttpUrls).
 *   /room_service/emojiManger      "type": the emoji panels (EmojiApi.EmojiResponse); the room's
 *                                  panel (type 4) holds the dice (actionType 1); emojiTextPanel
 *                                  the short texts that the game room's seats show by name
 *   /room_service/start_dice2      "roomId": the server rolls 1-6 for the user in the room, push
 *                                  2016 DiceMessage {2 uname, 3 num}; answers {num}
 *   /room_service/sendLuckyNum     "roomId": the wallet pays the room's lucky number cost (55 when
 *                                  short), the server draws 0 to the room's range; push 2014
 *                                  LuckyNumberMessage {2 uname, 3 num, 5 luckyNum} to the room;
 *                                  answers {luckyNum}
 *   /room_service/luckyNumConfig   "roomId": the room's lucky number settings (LuckyNumV2Config:
 *                                  luckyNumCost, luckyNumRange, luckyNumSwitch, luckyNumData (-1
 *                                  while off), luckyNumAdmin, enableSetting 1 for the owner, and for
 *                                  admins while luckyNumAdmin is 1); also in /room_list/gameList
 *   /room_service/luckyNumSetting  "roomId", "luckyNumCost" (0, 2, 7), "luckyNumRange" (9, 99, 999),
 *                                  "luckyNumData", "luckyNumSwitch", "luckyNumAdmin": who may set
 *                                  them (enableSetting) saves them
 *   /room_service/luckyNumRecord   "roomId": the room's draws, newest first: [{uid, name, head,
 *                                  luckyNum, ctime (s)}]
 *   /room_service/lucky_dice/check "roomId": the lucky dice panel (DiceInfo): the stakes, the
 *                                  user's diamonds, the last winners, ruleUrl (this server's page
 *                                  /h5/lucky_dice_rules)
 *   /game/lucky_dice/play          "room_id", "fee" (one of the stakes): the wallet pays the stake
 *                                  (55 when short), the server rolls three dice (each of
 *                                  state.diceFaces faces, 6; fewer load them): three of a kind
 *                                  win 10 x the stake, a pair 2 x; push 2246 LuckyDiceMessage {2 uname,
 *                                  3-5 dice1-3, 6 times (the win's multiple)} to the room; answers
 *                                  {dice, reward, balance}
 *   /game/box/gift_box             the send panel's settings: lucky_box_conf (diamonds and shares),
 *                                  gift_box_conf (the gift boxes: price and gifts)
 *   /game/box/balance              {beans}: the user's diamonds
 *   /game/box/send_lucky_box       "money", "num", "msg", "room_id": the wallet pays money (55 when
 *                                  short), split at random into num shares of at least 1; push 2012
 *                                  LuckyBoxMessage {2 uname, 3 box_id, 4 msg, 5 box_type 0, 6 box_num,
 *                                  7 valid_box, 8 end_time (s)} to the others in the room
 *   /game/box/send_gift_box        "box_type" (1-based index of gift_box_conf), "msg", "room_id":
 *                                  the wallet pays the box's price, each of its gifts is a share
 *   /game/box/check                "room_id": the room's boxes still to grab for the user (list:
 *                                  diamond, gift_box_list: gift)
 *   /game/box/claim_lucky_box,     "box_id": the user takes the next share once (money to the
 *   /game/box/claim_gift_box       wallet, or the gift); an empty box or a second grab is code 40
 *   /game/box/inroom/record,       "box_id": who grabbed what from the box, in grab order: a list of
 *   /game/box/gift_box_record      BoxRecordsBean {uid, name, head, beans} (diamonds) or {.., gift_icon,
 *                                  got_num} (a gift)
 *   /game/roshambo/create          "room_id", "gesture" (0 rock, 1 scissors, 2 paper), "diamonds": the
 *                                  wallet pays the stake (50 when short), a challenge waits; push 2006
 *                                  msgType 889 {g_id, g_diamonds} to the room
 *   /game/roshambo/square          "room_id": the challenges waiting in the room, but the user's own
 *   /game/roshambo/join            "id", "gesture": the challenger pays the same stake (50 when
 *                                  short); rock beats scissors beats paper beats rock, the winner
 *                                  gets both stakes, a draw gives each its own back; push 2006
 *                                  msgType 890 {g_result (1 a winner, 2 a draw), g_icon, win_name,
 *                                  loser_name} to the room; answers RoshamboParticipateData
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LuckyGameApi {

    static final int DICE = 2016;
    static final int LUCKY_DICE = 2246;
    static final int LUCKY_NUMBER = 2014;
    static final int LUCKY_NUM_RANGE = 99;
    static final int LUCKY_NUM_COST = 2;
    static final int[] DICE_STAKES = {3, 10, 50, 100};
    static final int LUCKY_BOX = 2012;
    /** how long a box waits to be grabbed (s) */
    static final int BOX_SECONDS = 600;
    /** the gift boxes of the send panel: price in diamonds and their gifts (gift id x number) */
    static final int[][] GIFT_BOXES = {{300, 1, 1, 2, 1}, {1000, 1, 3, 3, 2}};
    private static final SecureRandom RANDOM = new SecureRandom();

    /** What the lucky games keep. */
    public static final class State {
        /** the dice rolled: "roomId uid num", oldest first */
        public List<String> dice = new ArrayList<>();
        /** the lucky numbers drawn, oldest first */
        public List<LuckyNum> luckyNumbers = new ArrayList<>();
        /** the rooms' lucky number settings, by room */
        public Map<String, LuckyNumSettings> luckyNumSettings = new LinkedHashMap<>();
        /** the lucky dice rounds played, oldest first */
        public List<DiceRound> diceRounds = new ArrayList<>();
        /** the faces of each lucky die: 6, fewer load the dice */
        public int diceFaces = 6;
        /** the lucky boxes sent, oldest first */
        public List<Box> boxes = new ArrayList<>();
        /** the roshambo challenges, oldest first */
        public List<Roshambo> roshambos = new ArrayList<>();
        /** the lucky wheel games (LuckyWheelApi), oldest first */
        public List<LuckyWheelApi.Wheel> wheels = new ArrayList<>();
        /** the truth or dare games (TruthDareApi) by room, and each user's own topics */
        public Map<String, TruthDareApi.Game> truthGames = new LinkedHashMap<>();
        public Map<String, List<Integer>> truthTopics = new LinkedHashMap<>();
    }

    /** A lucky number drawn in a room. */
    public static final class LuckyNum {
        public String roomId = "";
        public String uid = "";
        public int num;
        /** when, in seconds */
        public long ctime;
    }

    /** A room's lucky number settings: the cost of a draw, the largest number, the owner's number and who may set them. */
    public static final class LuckyNumSettings {
        public int cost = LUCKY_NUM_COST;
        public int range = LUCKY_NUM_RANGE;
        public int on;
        public int number = -1;
        public int admins;
    }

    /** A roshambo challenge: its creator's gesture, and once taken the challenger's and the winner. */
    public static final class Roshambo {
        public String id = "";
        public String roomId = "";
        public String creator = "";
        public int gesture;
        public int diamonds;
        public long ctime;
        public String challenger = "";
        public int challengerGesture = -1;
        /** the winner's uid, "" for a draw or while it waits */
        public String winner = "";
    }

    /** A round of the lucky dice. */
    public static final class DiceRound {
        public String uid = "";
        public String roomId = "";
        public int fee;
        public List<Integer> dice = new ArrayList<>();
        public int reward;
    }

    /** A box sent to a room: its shares wait for the grabbers. */
    public static final class Box {
        public String id = "";
        public String roomId = "";
        public String sender = "";
        public String msg = "";
        /** 0 diamonds, else the gift box's type */
        public int type;
        public long endTime;
        /** the shares still to grab: diamonds, or gift ids */
        public List<Integer> shares = new ArrayList<>();
        /** uid to what it grabbed, in grab order */
        public Map<String, Integer> grabbed = new LinkedHashMap<>();
    }

    private LuckyGameApi() {
    }

    static void register(StandInServer server) {
        server.route("/room_service/emojiManger", LuckyGameApi::emojiPanels);
        server.route("/room_service/start_dice2", LuckyGameApi::dice);
        server.route("/room_service/sendLuckyNum", LuckyGameApi::luckyNumber);
        server.route("/room_service/luckyNumConfig", c -> luckyNumConfig(c, RoomApi.room(c), c.requireUser()));
        server.route("/room_service/luckyNumSetting", LuckyGameApi::setLuckyNumber);
        server.route("/room_service/luckyNumRecord", LuckyGameApi::luckyNumRecord);
        server.route("/room_service/lucky_dice/check", LuckyGameApi::diceSettings);
        server.route("/game/lucky_dice/play", LuckyGameApi::playDice);
        server.route("/game/box/gift_box", LuckyGameApi::boxSettings);
        server.route("/game/roshambo/create", LuckyGameApi::createRoshambo);
        server.route("/game/roshambo/square", LuckyGameApi::roshamboSquare);
        server.route("/game/roshambo/join", LuckyGameApi::joinRoshambo);
        server.route("/game/box/balance", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("beans", c.requireUser().diamonds);
            return o;
        });
        server.route("/game/box/send_lucky_box", c -> sendBox(c, false));
        server.route("/game/box/send_gift_box", c -> sendBox(c, true));
        server.route("/game/box/check", LuckyGameApi::waitingBoxes);
        server.route("/game/box/claim_lucky_box", LuckyGameApi::grab);
        server.route("/game/box/claim_gift_box", LuckyGameApi::grab);
        server.route("/game/box/inroom/record", LuckyGameApi::boxRecord);
        server.route("/game/box/gift_box_record", LuckyGameApi::boxRecord);
        LuckyWheelApi.register(server);
    }

    static State state(Call c) {
        return c.store.data.luckyGames;
    }

    /** The user, in the room the request names. */
    static Store.Room inRoom(Call c, Store.User u) {
        Store.Room r = RoomApi.room(c);
        if (!r.roomId.equals(c.store.currentRoom(u.uid))) throw new ApiError(ApiError.ERROR, "You are not in this room");
        return r;
    }

    static JsonElement emojiPanels(Call c) {
        c.requireUser();
        JsonArray panel = new JsonArray();
        String[] names = {"Dice", "Smile", "Laugh", "Cry", "Angry", "Love"};
        for (int i = 0; i < names.length; i++) {
            JsonObject e = new JsonObject();
            e.addProperty("emojiId", String.valueOf(i + 1));
            e.addProperty("icon", "");
            e.addProperty("iconFile", "emoji_" + names[i].toLowerCase() + ".svga");
            e.addProperty("name", names[i]);
            e.addProperty("order", i);
            e.addProperty("cycles", 1);
            e.addProperty("actionType", i == 0 && c.integer("type", 0) == 4 ? 1 : 0);
            panel.add(e);
        }
        JsonObject category = new JsonObject();
        category.addProperty("categoryIconUrl", "");
        category.add("emojiPanel", panel);
        JsonArray texts = new JsonArray();
        String[] words = {"Hi!", "Your turn", "Well played", "Hurry up", "Good luck", "Thanks"};
        for (int i = 0; i < words.length; i++) {
            JsonObject e = new JsonObject();
            e.addProperty("emojiId", String.valueOf(names.length + i + 1));
            e.addProperty("icon", "");
            e.addProperty("iconFile", "");
            e.addProperty("name", words[i]);
            e.addProperty("order", i);
            e.addProperty("cycles", 1);
            e.addProperty("actionType", 0);
            texts.add(e);
        }
        category.add("emojiTextPanel", texts);
        category.addProperty("canSent", 1);
        category.addProperty("tips", "");
        category.addProperty("vipLimit", 0);
        category.addProperty("key", "basic");
        JsonArray list = new JsonArray();
        list.add(category);
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.add("msgActionEmojiList", new JsonArray());
        return o;
    }

    static JsonElement dice(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = inRoom(c, viewer);
        int num = 1 + RANDOM.nextInt(6);
        state(c).dice.add(r.roomId + " " + viewer.uid + " " + num);
        c.store.save();
        byte[] uname = Proto.uname(viewer, RoomApi.role(r, viewer.uid), false);
        c.link.pushToRoom(r.roomId, DICE, Proto.write(out -> {
            out.writeByteArray(2, uname);
            out.writeInt32(3, num);
        }), false, null, viewer.uid);
        JsonObject o = new JsonObject();
        o.addProperty("num", num);
        return o;
    }

    static LuckyNumSettings luckyNumSettings(Call c, Store.Room r) {
        return state(c).luckyNumSettings.computeIfAbsent(r.roomId, k -> new LuckyNumSettings());
    }

    static JsonElement luckyNumber(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = inRoom(c, viewer);
        LuckyNumSettings settings = luckyNumSettings(c, r);
        if (viewer.diamonds < settings.cost) throw new ApiError(ApiError.NOT_ENOUGH_COINS, "Not enough diamonds");
        if (settings.cost > 0) c.store.charge(viewer, 1, -settings.cost, "Lucky number", r.roomId);
        int num = RANDOM.nextInt(settings.range + 1);
        LuckyNum drawn = new LuckyNum();
        drawn.roomId = r.roomId;
        drawn.uid = viewer.uid;
        drawn.num = num;
        drawn.ctime = System.currentTimeMillis() / 1000;
        state(c).luckyNumbers.add(drawn);
        c.store.save();
        byte[] uname = Proto.uname(viewer, RoomApi.role(r, viewer.uid), false);
        c.link.pushToRoom(r.roomId, LUCKY_NUMBER, Proto.write(out -> {
            out.writeByteArray(2, uname);
            out.writeInt32(3, num);
            out.writeString(5, String.valueOf(num));
        }), false, null, viewer.uid);
        JsonObject o = new JsonObject();
        o.addProperty("luckyNum", num);
        return o;
    }

    /** The room's lucky number settings as the viewer sees them (LuckyNumV2Config). */
    static JsonObject luckyNumConfig(Call c, Store.Room r, Store.User viewer) {
        LuckyNumSettings settings = luckyNumSettings(c, r);
        int role = RoomApi.role(r, viewer.uid);
        JsonObject o = new JsonObject();
        o.addProperty("luckyNumCost", settings.cost);
        o.addProperty("luckyNumRange", settings.range);
        o.addProperty("luckyNumSwitch", settings.on);
        o.addProperty("luckyNumData", settings.on == 1 ? settings.number : -1);
        o.addProperty("luckyNumAdmin", settings.admins);
        o.addProperty("enableSetting", role == RoomApi.OWNER || role == RoomApi.ADMIN && settings.admins == 1 ? 1 : 0);
        return o;
    }

    static JsonElement setLuckyNumber(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = RoomApi.room(c);
        if (luckyNumConfig(c, r, viewer).get("enableSetting").getAsInt() != 1) {
            throw new ApiError(ApiError.ERROR, "You cannot change the lucky number");
        }
        int cost = c.integer("luckyNumCost", 0);
        int range = c.integer("luckyNumRange", 9);
        int on = c.integer("luckyNumSwitch", 0);
        int number = c.integer("luckyNumData", 0);
        if (cost != 0 && cost != 2 && cost != 7) throw new ApiError(ApiError.ERROR, "This cost cannot be chosen");
        if (range != 9 && range != 99 && range != 999) throw new ApiError(ApiError.ERROR, "This range cannot be chosen");
        if (on == 1 && (number < 0 || number > range)) throw new ApiError(ApiError.ERROR, "The number is out of the range");
        LuckyNumSettings settings = luckyNumSettings(c, r);
        settings.cost = cost;
        settings.range = range;
        settings.on = on == 1 ? 1 : 0;
        settings.number = on == 1 ? number : -1;
        if (r.owner.equals(viewer.uid)) settings.admins = c.integer("luckyNumAdmin", 0) == 1 ? 1 : 0;
        c.store.save();
        return new JsonObject();
    }

    static JsonElement luckyNumRecord(Call c) {
        c.requireUser();
        Store.Room r = RoomApi.room(c);
        JsonArray rows = new JsonArray();
        List<LuckyNum> all = state(c).luckyNumbers;
        for (int i = all.size() - 1; i >= 0; i--) {
            LuckyNum n = all.get(i);
            if (!n.roomId.equals(r.roomId)) continue;
            Store.User u = c.store.user(n.uid);
            JsonObject o = new JsonObject();
            o.addProperty("uid", n.uid);
            o.addProperty("name", u == null ? "" : u.name);
            o.addProperty("head", u == null ? "" : u.head);
            o.addProperty("luckyNum", n.num);
            o.addProperty("ctime", n.ctime);
            rows.add(o);
        }
        return rows;
    }

    // ---- lucky dice

    static JsonElement diceSettings(Call c) {
        Store.User viewer = c.requireUser();
        RoomApi.room(c);
        JsonArray fees = new JsonArray();
        for (int f : DICE_STAKES) fees.add(f);
        JsonArray winners = new JsonArray();
        List<DiceRound> rounds = state(c).diceRounds;
        for (int i = rounds.size() - 1; i >= 0 && winners.size() < 10; i--) {
            if (rounds.get(i).reward == 0) continue;
            Store.User u = c.store.user(rounds.get(i).uid);
            JsonObject w = new JsonObject();
            w.addProperty("head", u == null ? "" : u.head);
            w.addProperty("name", u == null ? "" : u.name);
            w.addProperty("reward", rounds.get(i).reward);
            winners.add(w);
        }
        JsonObject o = new JsonObject();
        o.add("feeList", fees);
        o.addProperty("ruleUrl", GameApi.PAGE_BASE + "/h5/lucky_dice_rules");
        o.addProperty("recordUrl", "");
        o.addProperty("balance", viewer.diamonds);
        o.add("winList", winners);
        return o;
    }

    static JsonElement playDice(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = inRoom(c, viewer);
        int fee = c.integer("fee", 0);
        if (java.util.Arrays.stream(DICE_STAKES).noneMatch(f -> f == fee)) throw new ApiError(ApiError.ERROR, "No such stake");
        if (viewer.diamonds < fee) throw new ApiError(ApiError.NOT_ENOUGH_COINS, "Not enough diamonds");
        c.store.charge(viewer, 1, -fee, "Lucky dice", r.roomId);
        DiceRound round = new DiceRound();
        round.uid = viewer.uid;
        round.roomId = r.roomId;
        round.fee = fee;
        for (int i = 0; i < 3; i++) round.dice.add(1 + RANDOM.nextInt(state(c).diceFaces));
        long kinds = round.dice.stream().distinct().count();
        round.reward = kinds == 1 ? fee * 10 : kinds == 2 ? fee * 2 : 0;
        if (round.reward > 0) c.store.charge(viewer, 1, round.reward, "Lucky dice win", r.roomId);
        state(c).diceRounds.add(round);
        c.store.save();
        byte[] uname = Proto.uname(viewer, RoomApi.role(r, viewer.uid), false);
        c.link.pushToRoom(r.roomId, LUCKY_DICE, Proto.write(out -> {
            out.writeByteArray(2, uname);
            for (int i = 0; i < 3; i++) out.writeInt32(3 + i, round.dice.get(i));
            out.writeInt32(6, round.reward / fee);
        }), false, null, viewer.uid);
        JsonArray dice = new JsonArray();
        round.dice.forEach(dice::add);
        JsonObject o = new JsonObject();
        o.add("dice", dice);
        o.addProperty("reward", round.reward);
        o.addProperty("balance", viewer.diamonds);
        return o;
    }

    // ---- roshambo

    static final int ROSHAMBO_SECONDS = 600;

    static JsonElement createRoshambo(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = inRoom(c, viewer);
        int gesture = c.integer("gesture", -1);
        int diamonds = c.integer("diamonds", 0);
        if (gesture < 0 || gesture > 2 || diamonds < 1) throw new ApiError(ApiError.ERROR, "Pick a gesture and a stake");
        if (viewer.diamonds < diamonds) throw new ApiError(ApiError.STORE, "Not enough diamonds");
        c.store.charge(viewer, 1, -diamonds, "Rock paper scissors", r.roomId);
        Roshambo g = new Roshambo();
        g.id = "rps" + (state(c).roshambos.size() + 1);
        g.roomId = r.roomId;
        g.creator = viewer.uid;
        g.gesture = gesture;
        g.diamonds = diamonds;
        g.ctime = System.currentTimeMillis();
        state(c).roshambos.add(g);
        c.store.save();
        JsonObject o = new JsonObject();
        o.addProperty("g_id", g.id);
        o.addProperty("g_diamonds", g.diamonds);
        RoomChatExtrasApi.push(c, r, viewer, RoomChatExtrasApi.message(viewer, 889, o.toString()), null);
        return o;
    }

    static JsonElement roshamboSquare(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = RoomApi.room(c);
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        for (Roshambo g : state(c).roshambos) {
            long left = (g.ctime + ROSHAMBO_SECONDS * 1000L - now) / 1000;
            if (!g.roomId.equals(r.roomId) || !g.challenger.isEmpty() || left <= 0 || g.creator.equals(viewer.uid)) continue;
            Store.User u = c.store.user(g.creator);
            JsonObject o = new JsonObject();
            o.addProperty("g_id", g.id);
            o.addProperty("left_time", left);
            o.addProperty("time", left);
            o.addProperty("g_icon", "");
            o.addProperty("g_diamonds", g.diamonds);
            o.addProperty("head", u == null ? "" : u.head);
            o.addProperty("name", u == null ? "" : u.name);
            o.addProperty("creator_uid", g.creator);
            o.addProperty("gift_id", 0);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("nextUrl", "");
        o.addProperty("number", list.size());
        return o;
    }

    static JsonElement joinRoshambo(Call c) {
        Store.User viewer = c.requireUser();
        Roshambo g = null;
        for (Roshambo x : state(c).roshambos) if (x.id.equals(c.str("id"))) g = x;
        if (g == null || !g.challenger.isEmpty()) throw new ApiError(ApiError.ERROR, "This challenge is over");
        if (g.creator.equals(viewer.uid)) throw new ApiError(ApiError.ERROR, "This is your own challenge");
        int gesture = c.integer("gesture", -1);
        if (gesture < 0 || gesture > 2) throw new ApiError(ApiError.ERROR, "Pick a gesture");
        if (viewer.diamonds < g.diamonds) throw new ApiError(ApiError.STORE, "Not enough diamonds");
        Store.User creator = c.store.user(g.creator);
        c.store.charge(viewer, 1, -g.diamonds, "Rock paper scissors", g.id);
        g.challenger = viewer.uid;
        g.challengerGesture = gesture;
        // rock (0) beats scissors (1), scissors beats paper (2), paper beats rock
        Store.User winner = gesture == g.gesture ? null : (gesture + 1) % 3 == g.gesture ? viewer : creator;
        Store.User loser = winner == null ? null : winner == viewer ? creator : viewer;
        if (winner == null) {
            c.store.charge(viewer, 1, g.diamonds, "Rock paper scissors draw", g.id);
            c.store.charge(creator, 1, g.diamonds, "Rock paper scissors draw", g.id);
        } else {
            g.winner = winner.uid;
            c.store.charge(winner, 1, 2L * g.diamonds, "Rock paper scissors win", g.id);
        }
        c.store.save();
        JsonObject result = new JsonObject();
        result.addProperty("g_result", winner == null ? 2 : 1);
        result.addProperty("g_icon", "");
        result.addProperty("win_name", winner == null ? viewer.name : winner.name);
        result.addProperty("loser_name", loser == null ? creator.name : loser.name);
        Store.Room r = c.store.data.rooms.get(g.roomId);
        if (r != null) RoomChatExtrasApi.push(c, r, viewer, RoomChatExtrasApi.message(viewer, 890, result.toString()), null);
        JsonObject o = new JsonObject();
        o.addProperty("g_type", g.gesture);
        o.addProperty("my_g_type", gesture);
        o.addProperty("g_result", winner == null ? 2 : winner == viewer ? 1 : 0);
        o.addProperty("head", viewer.head);
        o.addProperty("name", viewer.name);
        o.addProperty("create_head", creator.head);
        o.addProperty("create_name", creator.name);
        o.addProperty("g_icon", "");
        o.addProperty("g_id", g.id);
        return o;
    }

    // ---- lucky box

    static JsonElement boxSettings(Call c) {
        c.requireUser();
        JsonObject conf = new JsonObject();
        conf.addProperty("beans_max", 20000);
        conf.addProperty("beans_min", 100);
        conf.addProperty("num_max", 100);
        conf.addProperty("num_min", 1);
        JsonArray giftBoxes = new JsonArray();
        for (int t = 0; t < GIFT_BOXES.length; t++) {
            JsonObject g = new JsonObject();
            g.addProperty("box_type", t + 1);
            g.addProperty("box_beans", GIFT_BOXES[t][0]);
            g.addProperty("box_icon", "");
            JsonArray gifts = new JsonArray();
            for (int i = 1; i + 1 < GIFT_BOXES[t].length; i += 2) {
                Store.Gift gift = GiftApi.gift(c.store, GIFT_BOXES[t][i]);
                JsonObject o = new JsonObject();
                o.addProperty("icon", gift == null ? "" : gift.icon);
                o.addProperty("name", gift == null ? "" : gift.name);
                o.addProperty("num", GIFT_BOXES[t][i + 1]);
                gifts.add(o);
            }
            g.add("gifts", gifts);
            giftBoxes.add(g);
        }
        JsonObject o = new JsonObject();
        o.add("lucky_box_conf", conf);
        o.add("gift_box_conf", giftBoxes);
        return o;
    }

    static JsonElement sendBox(Call c, boolean gifts) {
        Store.User viewer = c.requireUser();
        Store.Room r = inRoom(c, viewer);
        Box box = new Box();
        long price;
        if (gifts) {
            int type = c.integer("box_type", 0);
            if (type < 1 || type > GIFT_BOXES.length) throw new ApiError(ApiError.ERROR, "No such gift box");
            price = GIFT_BOXES[type - 1][0];
            box.type = type;
            for (int i = 1; i + 1 < GIFT_BOXES[type - 1].length; i += 2) {
                for (int n = 0; n < GIFT_BOXES[type - 1][i + 1]; n++) box.shares.add(GIFT_BOXES[type - 1][i]);
            }
        } else {
            int money = c.integer("money", 0);
            int num = c.integer("num", 0);
            if (money < 100 || money > 20000 || num < 1 || num > 100 || num > money) {
                throw new ApiError(ApiError.ERROR, "A box holds 100 to 20000 diamonds in 1 to 100 shares");
            }
            price = money;
            // num - 1 cuts at distinct random points of 1..money-1 give num shares of at least 1
            java.util.TreeSet<Integer> cuts = new java.util.TreeSet<>();
            while (cuts.size() < num - 1) cuts.add(1 + RANDOM.nextInt(money - 1));
            int last = 0;
            for (int cut : cuts) {
                box.shares.add(cut - last);
                last = cut;
            }
            box.shares.add(money - last);
        }
        if (viewer.diamonds < price) throw new ApiError(ApiError.NOT_ENOUGH_COINS, "Not enough diamonds");
        c.store.charge(viewer, 1, -price, gifts ? "Gift box" : "Lucky box", r.roomId);
        List<Box> boxes = state(c).boxes;
        box.id = "box" + (boxes.size() + 1);
        box.roomId = r.roomId;
        box.sender = viewer.uid;
        box.msg = c.str("msg");
        box.endTime = System.currentTimeMillis() / 1000 + BOX_SECONDS;
        boxes.add(box);
        c.store.save();
        byte[] uname = Proto.uname(viewer, RoomApi.role(r, viewer.uid), false);
        c.link.pushToRoom(r.roomId, LUCKY_BOX, Proto.write(out -> {
            out.writeByteArray(2, uname);
            out.writeString(3, box.id);
            if (!box.msg.isEmpty()) out.writeString(4, box.msg);
            if (box.type != 0) out.writeInt32(5, box.type);
            out.writeInt32(6, box.shares.size());
            out.writeInt32(7, box.shares.size());
            out.writeInt32(8, (int) box.endTime);
        }), false, viewer.uid, viewer.uid);
        JsonObject o = new JsonObject();
        o.addProperty("box_id", box.id);
        o.addProperty("beans", viewer.diamonds);
        return o;
    }

    static JsonObject boxRow(Store store, Box box) {
        Store.User sender = store.user(box.sender);
        JsonObject o = new JsonObject();
        o.addProperty("box_id", box.id);
        o.addProperty("head", sender == null ? "" : sender.head);
        o.addProperty("name", sender == null ? "" : sender.name);
        o.addProperty("msg", box.msg);
        o.addProperty("room_id", box.roomId);
        o.addProperty("vip", sender == null ? 0 : sender.viplevel);
        o.addProperty("box_type", box.type);
        o.addProperty("end_time", box.endTime);
        return o;
    }

    static JsonElement waitingBoxes(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = RoomApi.room(c);
        long now = System.currentTimeMillis() / 1000;
        JsonArray diamonds = new JsonArray();
        JsonArray gifts = new JsonArray();
        for (Box box : state(c).boxes) {
            if (!box.roomId.equals(r.roomId) || box.endTime < now || box.shares.isEmpty()) continue;
            if (box.grabbed.containsKey(viewer.uid)) continue;
            (box.type == 0 ? diamonds : gifts).add(boxRow(c.store, box));
        }
        JsonObject o = new JsonObject();
        o.add("list", diamonds);
        o.add("gift_box_list", gifts);
        return o;
    }

    static Box box(Call c) {
        String id = c.str("box_id");
        for (Box box : state(c).boxes) if (box.id.equals(id)) return box;
        throw new ApiError(ApiError.ERROR, "This box does not exist");
    }

    static JsonElement grab(Call c) {
        Store.User viewer = c.requireUser();
        Box box = box(c);
        if (box.grabbed.containsKey(viewer.uid)) throw new ApiError(ApiError.ERROR, "You have opened this box");
        if (box.shares.isEmpty() || box.endTime < System.currentTimeMillis() / 1000) {
            throw new ApiError(ApiError.ERROR, "The box is empty");
        }
        int share = box.shares.remove(RANDOM.nextInt(box.shares.size()));
        box.grabbed.put(viewer.uid, share);
        JsonObject o = new JsonObject();
        if (box.type == 0) {
            c.store.charge(viewer, 1, share, "Lucky box", box.id);
            o.addProperty("money", share);
        } else {
            Store.Gift gift = GiftApi.gift(c.store, share);
            c.store.data.giftsReceived.computeIfAbsent(viewer.uid, k -> new LinkedHashMap<>()).merge(share, 1, Integer::sum);
            o.addProperty("gift_icon", gift == null ? "" : gift.icon);
            o.addProperty("gift_num", 1);
        }
        o.addProperty("box_type", box.type == 0 ? 0 : 1);
        c.store.save();
        return o;
    }

    static JsonElement boxRecord(Call c) {
        c.requireUser();
        Box box = box(c);
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, Integer> e : box.grabbed.entrySet()) {
            Store.User u = c.store.user(e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("uid", e.getKey());
            o.addProperty("name", u == null ? "" : u.name);
            o.addProperty("head", u == null ? "" : u.head);
            if (box.type == 0) {
                o.addProperty("beans", e.getValue());
            } else {
                Store.Gift gift = GiftApi.gift(c.store, e.getValue());
                o.addProperty("gift_icon", gift == null ? "" : gift.icon);
                o.addProperty("got_num", 1);
            }
            rows.add(o);
        }
        return rows;
    }
}
