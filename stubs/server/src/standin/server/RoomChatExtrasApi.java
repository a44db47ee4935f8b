/*
 * Stand-in for the app's backend (stubs/server): the room's chat and gift extras (paths of
 * http/HttpUrls.java).
 *   /gift/send_v2 (after GiftApi)  in a room, push 2224 RoomHotDevoteChangeMessage {2 hotRank: the
 *                                  room's gift worth, 3 devoteUserList: heads of its top three
 *                                  senders}
 *                                  a lucky gift (Gift.lucky) draws a multiple from the settings'
 *                                  luckyGiftTimes: the sender wins price x number x receivers x
 *                                  multiple in the gift's currency, push 2108 RoomLuckGiftRewardMessage
 *                                  {2 aid, 3 a_type, 4 type, 5 LuckyGiftReward {1 icon, 2 value, 3 type,
 *                                  4 name}} to the sender; the jackpot (what lucky gifts took
 *                                  minus what they paid) goes to the room, push 2234
 *                                  LuckyGiftRewardMessage {2 reward, 3 jackpot}
 *                                  a multiple of the settings' bigWinTimes (10) or more is announced
 *                                  to everyone online: push 2250 RoomCommonScrollMessage {2 uid,
 *                                  3 prizeIcon, 4 prizeTextEn "<name> won <reward> <currency> with
 *                                  <gift> x<multiple>", 6 highlightTextEn {1 the name, 2 colour}}
 *                                  a diamond gift worth the settings' bigGiftThreshold (500) or more
 *                                  is announced to everyone online: push 2236 BigGiftMessage {2
 *                                  roomRid, 3 fromRidInfo {1 rid, 2 level}, 4 fromRoomId, 5 fromName,
 *                                  6 fromHead, 7 fromVipLevel, 8 toName, 9 giftId, 10 giftIcon, 11
 *                                  number, 12 level, 13 sendType, 14 giftName, 16 fromVipMedal}
 *                                  the room rocket takes the gift's worth as fuel (RocketApi)
 *   /vip/buy (after VipApi)        push 2266 VipActivationMessage {2 uid, 3 head, 6 activationTextEn
 *                                  "<name> activated VIP<level>", 8 highlightTextEn {1 the name, 2 colour},
 *                                  10 vipLevel} to everyone online
 *   /gift/lucky/jackpot            the jackpot
 *   /activity/vote/create          owner and admins: "type" (1 quiz: "optionList" a JSON array of
 *                                  texts; 0 gift vote: of aids, "giftId"), "title", "duration" (s);
 *                                  one running vote a room; push 2222 RoomVoteMessage {2 voteId, 3 type,
 *                                  4 status (1 running, 2 ended), 5 optionType, 6 title, 7 duration,
 *                                  8 costBeans, 9 votingUserNum, 11 optUser (Uname: who made it),
 *                                  12 optionList VoteOptionInfo {1 id, 2 optionContent, 3 aid,
 *                                  4 userName, 5 userHead, 6 giftIcon, 7 votesNum, 8 giftId}, 13 ctime,
 *                                  14 endTime (s), 15 feeType}: the vote as roomVote gives it; and the
 *                                  room message 956 (ROOM_MSG_CREATE_VOTE, the title) whose button
 *                                  opens the vote
 *   /activity/vote/recordList      "roomId", "type" (0 gift votes, 1 quiz votes), "page": the room's
 *                                  votes of that kind, newest first (VoteRecordData)
 *   /activity/vote/roomVote        the room's running vote (VoteResponse) or null
 *   /activity/vote/recordDetail    "voteId": VoteRecordDetailData, selfVoted for the viewer
 *   /activity/vote/quizVote        "voteId", "optionList" (ids): one vote a user, each option's
 *                                  tally grows (costBeans diamonds a vote); push 2222
 *   /gift/send_v2 (a gift vote)    the running gift vote's gift sent to one of its options: a vote
 *                                  for that option a gift; push 2222
 *   /activity/vote/close           owner and admins end the vote; push 2222; the ended vote (VoteResponse)
 *   /room_service/selectable_actor_list "roomId", "page": the users in the room a gift vote may
 *                                  be about (VoteUser rows: aid, name, head..., newRole 1 owner, 2 admin)
 *   /activity/vote/giftList        the gifts of the gift list a gift vote may be made with (VoteGift)
 *   /room_service/join (after RoomApi) a new user (Store.isNewUser) who came in is shown to the
 *                                  others: push 2006 msgType 940 (the welcome row, newUser 1)
 *   /java_room/welcome_word        "roomId": welcome_word, "xxx" standing for the newcomer
 *   /room_service/clearMsg         "roomId", owner and admins: push 2006 msgType 947 (typeForCheck
 *                                  8) to everyone in the room, which clears their public screens
 *   /room_service/repeat_msg       "roomId", "content", "times" (2-10), "interval" (ms): the
 *                                  wallet pays REPEAT_PRICE diamonds a send (55 when short), the
 *                                  others get the message "times" times, "interval" apart
 */
package standin.server;

import com.google.gson.JsonElement;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class RoomChatExtrasApi {

    static final int HOT_DEVOTE_CHANGE = 2224;
    static final int LUCK_GIFT_REWARD = 2108;
    static final int BIG_GIFT = 2236;
    static final int LUCKY_GIFT_JACKPOT = 2234;
    static final int VIP_BANNER = 2266;
    static final int WIN_BANNER = 2250;
    private static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();
    /** diamonds a repeated send costs (the app's RoomInfoV2.repeatMsgCost) */
    static final int REPEAT_PRICE = 3;

    /** What a room keeps of these extras. */
    public static final class Extras {
        /** who cleared the public screen, "uid@millis", oldest first */
        public List<String> clears = new ArrayList<>();
        /** repeated messages: "uid x times: content", oldest first */
        public List<String> repeats = new ArrayList<>();
        /** lucky-gift wins: "uid x times: reward", oldest first */
        public List<String> luckyWins = new ArrayList<>();
        /** big gifts announced from the room: "uid: number x gift id" */
        public List<String> bigGifts = new ArrayList<>();
        /** the room's votes, the running one last */
        public List<Vote> votes = new ArrayList<>();
        /** (under the room id "") what lucky gifts took and did not pay out */
        public long jackpot;
        /** (under the room id "") the gatherings of friends (GatheringApi), newest first */
        public List<GatheringApi.Gathering> gatherings = new ArrayList<>();
    }

    /** A vote of a room. */
    public static final class Vote {
        public int id;
        public int type;
        public String title = "";
        public int duration;
        public int giftId;
        public int costBeans;
        public long ctime;
        /** 1 running, 2 ended */
        public int status = 1;
        /** when an admin ended it (ms), 0 before */
        public long ended;
        public String by = "";
        /** option texts (quiz) or aids (gift vote) */
        public List<String> options = new ArrayList<>();
        /** uid to the option indexes (0-based) it voted for */
        public Map<String, List<Integer>> ballots = new LinkedHashMap<>();
    }

    static final int VOTE_CHANGE = 2222;

    private static final ScheduledExecutorService LATER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "standin-room-extras");
        t.setDaemon(true);
        return t;
    });

    static Extras extras(Store store, String roomId) {
        return store.data.roomChatExtras.computeIfAbsent(roomId, k -> new Extras());
    }

    private RoomChatExtrasApi() {
    }

    static void register(StandInServer server) {
        server.route("/gift/send_v2", RoomChatExtrasApi::sendGift);
        server.route("/gift/lucky/jackpot", c -> {
            c.requireUser();
            JsonObject o = new JsonObject();
            o.addProperty("jackpot", extras(c.store, "").jackpot);
            return o;
        });
        server.route("/activity/vote/create", RoomChatExtrasApi::createVote);
        server.route("/activity/vote/roomVote", c -> {
            c.requireUser();
            Vote v = running(c.store, RoomApi.room(c).roomId);
            return v == null ? com.google.gson.JsonNull.INSTANCE : vote(c, v, false);
        });
        server.route("/activity/vote/recordDetail", c -> vote(c, voteOf(c), true));
        server.route("/activity/vote/recordList", RoomChatExtrasApi::voteRecords);
        server.route("/activity/vote/quizVote", RoomChatExtrasApi::castVote);
        server.route("/activity/vote/close", c -> {
            Store.User viewer = c.requireUser();
            Store.Room r = RoomApi.managed(c, viewer);
            Vote v = voteOf(c);
            v.status = 2;
            v.ended = System.currentTimeMillis();
            c.store.save();
            pushVote(c, r, v);
            return vote(c, v, false);
        });
        server.route("/room_service/selectable_actor_list", c -> {
            JsonObject page = RoomApi.actors(c).getAsJsonObject();
            for (JsonElement u : page.getAsJsonArray("list")) {
                JsonObject o = u.getAsJsonObject();
                int role = o.get("role").getAsInt();
                o.addProperty("newRole", role == RoomApi.OWNER ? 1 : role == RoomApi.ADMIN ? 2 : 0);
            }
            return page;
        });
        server.route("/activity/vote/giftList", c -> {
            c.requireUser();
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            for (Store.Gift g : c.store.data.gifts) {
                JsonObject o = new JsonObject();
                o.addProperty("gid", g.id);
                o.addProperty("gIcon", g.icon);
                o.addProperty("gName", g.name);
                o.addProperty("gNameAr", g.name);
                o.addProperty("price", g.price);
                o.addProperty("gType", g.currency == 1 ? 1 : 0);
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
        server.route("/room_service/join", RoomChatExtrasApi::join);
        server.route("/java_room/welcome_word", RoomChatExtrasApi::welcomeWord);
        server.route("/room_service/clearMsg", RoomChatExtrasApi::clear);
        server.route("/room_service/repeat_msg", RoomChatExtrasApi::repeat);
    }

    static Vote running(Store store, String roomId) {
        Extras e = store.data.roomChatExtras.get(roomId);
        if (e == null || e.votes.isEmpty()) return null;
        Vote v = e.votes.get(e.votes.size() - 1);
        if (v.status == 1 && System.currentTimeMillis() > v.ctime + v.duration * 1000L) v.status = 2;
        return v.status == 1 ? v : null;
    }

    static Vote voteOf(Call c) {
        Store.Room r = RoomApi.room(c);
        int id = c.integer("voteId", -1);
        for (Vote v : extras(c.store, r.roomId).votes) if (v.id == id) return v;
        throw new ApiError(ApiError.ERROR, "This vote does not exist");
    }

    static void pushVote(Call c, Store.Room r, Vote v) {
        JsonObject o = vote(c, v, false);
        c.link.pushToRoom(r.roomId, VOTE_CHANGE, Proto.write(out -> {
            out.writeInt32(2, v.id);
            out.writeInt32(3, v.type);
            out.writeInt32(4, v.status);
            out.writeInt32(5, o.get("optionType").getAsInt());
            out.writeString(6, v.title);
            out.writeInt32(7, v.duration);
            out.writeInt32(8, v.costBeans);
            out.writeInt32(9, v.ballots.size());
            out.writeByteArray(11, Proto.uname(c.store.user(v.by), 0, false));
            for (JsonElement e : o.getAsJsonArray("optionList")) {
                JsonObject p = e.getAsJsonObject();
                out.writeByteArray(12, Proto.write(w -> {
                    w.writeInt32(1, p.get("id").getAsInt());
                    w.writeString(2, p.get("optionContent").getAsString());
                    w.writeString(3, p.get("aid").getAsString());
                    w.writeString(4, p.get("userName").getAsString());
                    w.writeString(5, p.get("userHead").getAsString());
                    w.writeString(6, p.get("giftIcon").getAsString());
                    w.writeInt32(7, p.get("votesNum").getAsInt());
                    w.writeInt32(8, p.get("giftId").getAsInt());
                }));
            }
            out.writeInt64(13, o.get("ctime").getAsLong());
            out.writeInt64(14, o.get("endTime").getAsLong());
            out.writeInt32(15, o.get("feeType").getAsInt());
        }), false, null);
    }

    /** The vote as VoteResponse (detail false) or VoteRecordDetailData (true) read it. */
    static JsonObject vote(Call c, Vote v, boolean detail) {
        Store.User viewer = c.requireUser();
        List<Integer> mine = v.ballots.getOrDefault(viewer.uid, new ArrayList<>());
        com.google.gson.JsonArray options = new com.google.gson.JsonArray();
        for (int i = 0; i < v.options.size(); i++) {
            int votes = 0;
            for (List<Integer> b : v.ballots.values()) votes += java.util.Collections.frequency(b, i);
            Store.User u = v.type != 1 ? c.store.user(v.options.get(i)) : null;
            Store.Gift g = GiftApi.gift(c.store, v.giftId);
            JsonObject o = new JsonObject();
            o.addProperty("id", i + 1);
            o.addProperty("optionContent", u == null ? v.options.get(i) : u.name);
            o.addProperty("userHead", u == null ? "" : u.head);
            o.addProperty("aid", u == null ? "" : u.uid);
            o.addProperty("userName", u == null ? "" : u.name);
            o.addProperty("giftIcon", g == null ? "" : g.icon);
            o.addProperty("giftId", v.giftId);
            o.addProperty("votesNum", votes);
            o.addProperty("selfVoted", mine.contains(i) ? 1 : 0);
            options.add(o);
        }
        // a gift vote's options most votes first, as the app numbers them by place; ties keep their made order
        if (v.type != 1) options.asList().sort(java.util.Comparator.comparingInt(x -> -x.getAsJsonObject().get("votesNum").getAsInt()));
        Store.User by = c.store.user(v.by);
        JsonObject o = new JsonObject();
        o.addProperty("id", v.id);
        o.addProperty("status", v.status);
        o.addProperty("costBeans", v.costBeans);
        o.addProperty("duration", v.duration);
        o.addProperty("optionType", 1);
        o.addProperty("title", v.title);
        o.addProperty("type", v.type);
        o.addProperty("votingUserNum", v.ballots.size());
        o.add("optionList", options);
        o.addProperty("ctime", v.ctime / 1000);
        o.addProperty("endTime", v.ended > 0 ? v.ended / 1000 : v.ctime / 1000 + v.duration);
        o.addProperty("feeType", v.costBeans > 0 ? 1 : 0);
        if (!detail) {
            JsonObject opt = new JsonObject();
            opt.addProperty("uid", v.by);
            opt.addProperty("name", by == null ? "" : by.name);
            opt.addProperty("head", by == null ? "" : by.head);
            o.add("optUser", opt);
            o.addProperty("isVoted", !mine.isEmpty());
        }
        return o;
    }

    static List<String> jsonList(Call c, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = c.json(key);
        if (e != null && e.isJsonPrimitive()) e = com.google.gson.JsonParser.parseString(e.getAsString());
        if (e == null && !c.str(key).isEmpty()) e = com.google.gson.JsonParser.parseString(c.str(key));
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    static JsonElement createVote(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = RoomApi.managed(c, viewer);
        if (running(c.store, r.roomId) != null) throw new ApiError(ApiError.ERROR, "A vote is running in this room");
        Vote v = new Vote();
        v.type = c.integer("type", 1);
        v.title = c.str("title").trim();
        v.options = jsonList(c, "optionList");
        if (v.title.isEmpty() || v.options.size() < 2) throw new ApiError(ApiError.ERROR, "A vote needs a title and two options");
        v.duration = Math.max(60, c.integer("duration", 300));
        v.giftId = c.integer("giftId", 0);
        v.costBeans = Math.max(0, c.integer("costBeans", 0));
        v.ctime = System.currentTimeMillis();
        v.by = viewer.uid;
        Extras e = extras(c.store, r.roomId);
        v.id = e.votes.size() + 1;
        e.votes.add(v);
        c.store.save();
        pushVote(c, r, v);
        push(c, r, viewer, message(viewer, 956, v.title), null);
        return vote(c, v, false);
    }

    static JsonElement voteRecords(Call c) {
        c.requireUser();
        Store.Room r = RoomApi.room(c);
        boolean quiz = c.integer("type", 0) == 1;
        List<JsonObject> rows = new ArrayList<>();
        for (Vote v : extras(c.store, r.roomId).votes) {
            if ((v.type == 1) != quiz) continue;
            Store.User by = c.store.user(v.by);
            JsonObject o = new JsonObject();
            o.addProperty("id", v.id);
            o.addProperty("title", v.title);
            o.addProperty("creator", v.by);
            o.addProperty("creatorName", by == null ? "" : by.name);
            o.addProperty("creatorHead", by == null ? "" : by.head);
            o.addProperty("ctime", v.ctime / 1000);
            rows.add(0, o);
        }
        return Views.page(c, rows);
    }

    static JsonElement castVote(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = RoomApi.room(c);
        Vote v = voteOf(c);
        if (running(c.store, r.roomId) != v) throw new ApiError(ApiError.ERROR, "This vote has ended");
        if (v.ballots.containsKey(viewer.uid)) throw new ApiError(ApiError.ERROR, "You have voted");
        List<Integer> picks = new ArrayList<>();
        for (String id : jsonList(c, "optionList")) {
            int i = Integer.parseInt(id.trim()) - 1;
            if (i < 0 || i >= v.options.size()) throw new ApiError(ApiError.ERROR, "This option does not exist");
            if (!picks.contains(i)) picks.add(i);
        }
        if (picks.isEmpty()) throw new ApiError(ApiError.ERROR, "Choose an option");
        if (viewer.diamonds < v.costBeans) throw new ApiError(ApiError.NOT_ENOUGH_COINS, "Not enough diamonds");
        if (v.costBeans > 0) c.store.charge(viewer, 1, -v.costBeans, "Vote", v.title);
        v.ballots.put(viewer.uid, picks);
        c.store.save();
        pushVote(c, r, v);
        return new JsonObject();
    }

    /** A room message as the app's ZegoRoomMessage reads it, sent by u. */
    static JsonObject message(Store.User u, int type, String content) {
        JsonObject msg = new JsonObject();
        msg.addProperty("fromUserID", u.uid);
        msg.addProperty("fromUserName", u.name);
        msg.addProperty("fromUserHead", u.head);
        msg.addProperty("content", content);
        msg.addProperty("messageType", type);
        msg.addProperty("age", Views.ageInt(u.birthday));
        msg.addProperty("gender", u.gender);
        return msg;
    }

    /** Pushes msg (2006) to the room, but not to exceptUid (may be null). */
    static void push(Call c, Store.Room r, Store.User from, JsonObject msg, String exceptUid) {
        long now = System.currentTimeMillis();
        long msgId = ++r.msgSeq;
        msg.addProperty("messageID", (int) msgId);
        byte[] uname = Proto.uname(from, RoomApi.role(r, from.uid), c.store.isNewUser(from, now));
        c.link.pushToRoom(r.roomId, Proto.ROOM_PUSH, Proto.roomPush(msg.get("messageType").getAsInt(), uname, msg.toString(), msgId, now),
                false, exceptUid, from.uid);
    }

    static JsonElement join(Call c) {
        JsonElement answer = RoomApi.join(c);
        Store.User viewer = c.viewer();
        Store.Room r = c.store.data.rooms.get(c.str("roomId").trim());
        if (viewer != null && r != null && r.roomId.equals(c.store.currentRoom(viewer.uid))
                && c.store.isNewUser(viewer, System.currentTimeMillis())) {
            JsonObject welcome = message(viewer, 940, "");
            welcome.addProperty("newUser", 1);
            push(c, r, viewer, welcome, viewer.uid);
        }
        return answer;
    }

    static JsonElement welcomeWord(Call c) {
        c.requireUser();
        Store.Room r = RoomApi.room(c);
        JsonObject o = new JsonObject();
        o.addProperty("welcome_word", "Welcome to " + r.name + ", xxx!");
        return o;
    }

    static JsonElement clear(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = RoomApi.managed(c, viewer);
        extras(c.store, r.roomId).clears.add(viewer.uid + "@" + System.currentTimeMillis());
        c.store.save();
        JsonObject msg = message(viewer, 947, "");
        msg.addProperty("typeForCheck", 8);
        push(c, r, viewer, msg, null);
        return new JsonObject();
    }

    static JsonElement repeat(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = RoomApi.room(c);
        if (!r.roomId.equals(c.store.currentRoom(viewer.uid))) throw new ApiError(ApiError.ERROR, "You are not in this room");
        if (r.chatLocked == 1 && !RoomApi.manager(r, viewer.uid)) throw new ApiError(ApiError.ERROR, "The chat of this room is locked");
        String content = c.str("content").trim();
        if (content.isEmpty()) throw new ApiError(ApiError.ERROR, "The message is empty");
        int times = c.integer("times", 0);
        if (times < 2 || times > 10) throw new ApiError(ApiError.ERROR, "A message repeats 2 to 10 times");
        long interval = Math.max(500, Math.min(5000, c.integer("interval", 1000)));
        long cost = (long) REPEAT_PRICE * times;
        if (viewer.diamonds < cost) throw new ApiError(ApiError.NOT_ENOUGH_COINS, "Not enough diamonds");
        c.store.charge(viewer, 1, -cost, "Repeated message x" + times, content);
        extras(c.store, r.roomId).repeats.add(viewer.uid + " x " + times + ": " + content);
        c.store.save();
        for (int i = 0; i < times; i++) {
            LATER.schedule(() -> push(c, r, viewer, message(viewer, 1, content), viewer.uid), i * interval, TimeUnit.MILLISECONDS);
        }
        return new JsonObject();
    }

    /** GiftApi's send, then the room's extras that a gift moves. */
    static JsonElement sendGift(Call c) {
        long fuel = RocketApi.fuel(c.store, c.str("roomId").trim());
        JsonElement answer = GiftApi.send(c);
        Store.Room room = c.store.data.rooms.get(c.str("roomId").trim());
        Store.Gift gift = GiftApi.gift(c.store, c.integer("giftId", -1));
        if (gift.lucky == 1) lucky(c, room, c.requireUser(), gift, answer.getAsJsonObject());
        if (room == null) return answer;
        c.link.pushToRoom(room.roomId, HOT_DEVOTE_CHANGE, hotDevote(c.store, room), false, null);
        RocketApi.fuelled(c, room, fuel);
        int number = c.integer("number", 1);
        giftVote(c, room, gift, number, answer.getAsJsonObject());
        long threshold = c.store.data.settings.has("bigGiftThreshold") ? c.store.data.settings.get("bigGiftThreshold").getAsLong() : 500;
        if (gift.currency == 1 && (long) gift.price * number >= threshold) bigGift(c, room, c.requireUser(), gift, number, answer.getAsJsonObject());
        return answer;
    }

    /** The running gift vote's gift sent to its options: each gift is a vote of the sender's for that option; push 2222. */
    static void giftVote(Call c, Store.Room room, Store.Gift gift, int number, JsonObject answer) {
        Vote v = running(c.store, room.roomId);
        if (v == null || v.type == 1 || v.giftId != gift.id) return;
        List<Integer> votes = new ArrayList<>();
        for (JsonElement r : answer.getAsJsonArray("g_recevInfo_list")) {
            int i = v.options.indexOf(r.getAsJsonObject().get("uid").getAsString());
            for (int n = 0; i >= 0 && n < number; n++) votes.add(i);
        }
        if (votes.isEmpty()) return;
        v.ballots.computeIfAbsent(c.requireUser().uid, k -> new ArrayList<>()).addAll(votes);
        c.store.save();
        pushVote(c, room, v);
    }

    /** Announces a big gift to everyone online. */
    static void bigGift(Call c, Store.Room room, Store.User from, Store.Gift gift, int number, JsonObject answer) {
        StringBuilder to = new StringBuilder();
        for (JsonElement r : answer.getAsJsonArray("g_recevInfo_list")) {
            if (to.length() > 0) to.append(", ");
            to.append(r.getAsJsonObject().get("name").getAsString());
        }
        Store.User owner = c.store.user(room.owner);
        byte[] rid = Proto.write(out -> out.writeString(1, String.valueOf(from.rid)));
        byte[] body = Proto.write(out -> {
            out.writeString(2, owner == null ? "" : String.valueOf(owner.rid));
            out.writeByteArray(3, rid);
            out.writeString(4, room.roomId);
            out.writeString(5, from.name);
            out.writeString(6, from.head);
            out.writeInt32(7, from.viplevel);
            out.writeString(8, to.toString());
            out.writeInt32(9, gift.id);
            out.writeString(10, gift.icon);
            out.writeInt32(11, number);
            out.writeInt32(12, 1);
            out.writeInt32(13, c.integer("sendType", 0));
            out.writeString(14, gift.name);
            out.writeString(16, from.vipMedal);
        });
        extras(c.store, room.roomId).bigGifts.add(from.uid + ": " + number + " x " + gift.id);
        c.store.save();
        for (String uid : new ArrayList<>(c.store.data.users.keySet())) c.link.pushToUser(uid, BIG_GIFT, body, false);
    }

    /** A VIP bought is announced to everyone online: push 2266 VipActivationMessage. */
    static void vipBanner(Call c, Store.User u) {
        byte[] body = Proto.write(out -> {
            out.writeString(2, u.uid);
            out.writeString(3, u.head);
            out.writeString(6, u.name + " activated VIP" + u.viplevel);
            out.writeByteArray(8, Proto.write(h -> {
                h.writeString(1, u.name);
                h.writeString(2, "#FFD36B");
            }));
            out.writeInt32(10, u.viplevel);
        });
        for (String uid : new ArrayList<>(c.store.data.users.keySet())) c.link.pushToUser(uid, VIP_BANNER, body, false);
    }

    /** Draws a lucky gift's multiple and pays the sender; the jackpot keeps the rest. */
    static void lucky(Call c, Store.Room room, Store.User viewer, Store.Gift gift, JsonObject answer) {
        long cost = (long) gift.price * c.integer("number", 1) * answer.getAsJsonArray("g_recevInfo_list").size();
        com.google.gson.JsonArray odds = c.store.data.settings.has("luckyGiftTimes")
                ? c.store.data.settings.getAsJsonArray("luckyGiftTimes") : com.google.gson.JsonParser.parseString("[0,0,0,1,2,5,10]").getAsJsonArray();
        int times = odds.get(RANDOM.nextInt(odds.size())).getAsInt();
        long reward = cost * times;
        Extras platform = extras(c.store, "");
        platform.jackpot = Math.max(0, platform.jackpot + cost - reward);
        if (times > 0) {
            c.store.charge(viewer, gift.currency, reward, "Lucky gift x" + times, gift.name);
            extras(c.store, room == null ? "" : room.roomId).luckyWins.add(viewer.uid + " x " + times + ": " + reward);
        }
        c.store.save();
        answer.addProperty("luckyGiftTimes", times);
        answer.addProperty("luckyGiftJackpot", platform.jackpot);
        answer.addProperty("beans", viewer.diamonds);
        answer.addProperty("coins", viewer.coins);
        if (times > 0) {
            byte[] item = Proto.write(out -> {
                if (!gift.icon.isEmpty()) out.writeString(1, gift.icon);
                out.writeInt32(2, (int) reward);
                out.writeInt32(3, gift.currency);
                out.writeString(4, gift.name + " x" + times);
            });
            c.link.pushToUser(viewer.uid, LUCK_GIFT_REWARD, Proto.write(out -> {
                out.writeString(2, viewer.uid);
                out.writeInt32(4, gift.currency);
                out.writeByteArray(5, item);
            }), false);
        }
        if (times >= c.store.setting("bigWinTimes", 10)) {
            String text = viewer.name + " won " + reward + (gift.currency == 1 ? " diamonds" : " coins") + " with " + gift.name + " x" + times;
            byte[] scroll = Proto.write(out -> {
                out.writeString(2, viewer.uid);
                if (!gift.icon.isEmpty()) out.writeString(3, gift.icon);
                out.writeString(4, text);
                out.writeByteArray(6, Proto.write(h -> {
                    h.writeString(1, viewer.name);
                    h.writeString(2, "#FFD36B");
                }));
            });
            for (String uid : new ArrayList<>(c.store.data.users.keySet())) c.link.pushToUser(uid, WIN_BANNER, scroll, false);
        }
        if (room != null) {
            c.link.pushToRoom(room.roomId, LUCKY_GIFT_JACKPOT, Proto.write(out -> {
                out.writeInt32(2, (int) reward);
                out.writeInt32(3, (int) platform.jackpot);
            }), false, null);
        }
    }

    /** Sender uid to the worth of its gifts in the room, most first. */
    static List<Map.Entry<String, Long>> senders(Store store, String roomId) {
        Map<String, Long> by = new LinkedHashMap<>();
        for (Store.GiftEvent e : store.data.giftLog) if (roomId.equals(e.roomId)) by.merge(e.from, e.value, Long::sum);
        List<Map.Entry<String, Long>> out = new ArrayList<>(by.entrySet());
        out.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        return out;
    }

    static byte[] hotDevote(Store store, Store.Room room) {
        List<Map.Entry<String, Long>> top = senders(store, room.roomId);
        long total = 0;
        for (Map.Entry<String, Long> e : top) total += e.getValue();
        String hot = String.valueOf(total);
        return Proto.write(out -> {
            out.writeString(2, hot);
            for (int i = 0; i < Math.min(3, top.size()); i++) {
                Store.User u = store.user(top.get(i).getKey());
                out.writeString(3, u == null ? "" : u.head);
            }
        });
    }
}
