/*
 * Stand-in for the app's backend (stubs/server): the working state every answer is computed from.
 * Users with uid, token, profile, level and wallet; follows, friends and friend requests, blocks
 * and visitors; rooms with owner, settings, password, fee, admins, members and seats (lock, mute);
 * room and private messages; a gift catalogue and the balances it draws on. Who is online and in
 * which room is kept only while the server runs. The whole persistent part is one Gson document
 * that can be loaded from and saved to a file. Callers hold the store's monitor (synchronized on
 * the store) for every read or change; save() writes the file, when there is one.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Store {

    /** Seconds after the last sign of life (HTTP call or long-link packet) that a user counts as online. */
    public static final long ONLINE_SECONDS = 120;
    /** the seats of a new room: the Classic theme's 15 (RoomExtrasApi.THEMES) */
    public static final int SEATS = 15;
    public static final int MAX_TOKENS = 5;

    public static final class User {
        public String uid;
        public int rid;
        public int ridLevel;
        public String name = "";
        public String head = "";
        public int gender;
        public String country = "";
        public String birthday = "";
        public String desc = "";
        public String email = "";
        public String account = "";
        /** SHA-256 of the password set with a phone account, hex; empty when none. */
        public String passwordHash = "";
        public int loginType;
        public long createdAt;
        public long lastLoginAt;
        public int ulvl = 1;
        public long exp;
        public int viplevel;
        public String vipMedal = "";
        public long diamonds;
        public long coins;
        /** Diamonds the user ever bought (recharged); billing stays unpaid, so only tests set it. */
        public long recharged;
        public int acceptTalk = 1;
        public int identify;
        public int slang;
        public String pushToken = "";
        /** Non-empty: the account is banned for this reason (login answers code 72). */
        public String banReason = "";
        /** Given with the ban's answer: lets the banned user send an appeal (AccountApi). */
        public String appealToken = "";
        public Set<String> tokens = new LinkedHashSet<>();
        /** Visitors whose visit the user has not looked at yet. */
        public int newVisitors;
        public int newFans;
        /** Daily sign-in: days signed in all, the streak (1..7) and the day (epoch day, UTC) of the last. */
        public int signDays;
        public int signCombo;
        public long lastSignDay = -1;
        /** Millisecond time the VIP level runs out (0: no VIP). */
        public long vipExpireAt;
        /** Profile pictures of the profile page, in order. */
        public List<String> banner = new ArrayList<>();
        public String videoUrl = "";
        public int showVideoSwitch;
        /** 1: the user's visits to home pages are hidden (visitor switch). */
        public int invisibleVisits;
        /** The settings screen's switches (SettingsApi.NOTICE_KEYS, ride, accept_add_friend); absent: default. */
        public Map<String, Integer> settings = new LinkedHashMap<>();
        /** 1: an official account; its moments are official ones (MomentApi), which it may pin. */
        public int official;
    }

    public static final class Seat {
        public int index;
        public String aid = "";
        public int mute;
        public int lock;
        /** the user whose camera is on here (live mode), "" none; a new user on the seat starts with it off */
        public String camera = "";
    }

    public static final class Room {
        public String roomId;
        public String owner;
        public String name = "";
        public String head = "";
        public String announce = "";
        public String country = "";
        public String tagName = "";
        public int recreationTag;
        /** 0 open, 1 password, 2 entry fee. */
        public int roomType;
        public String password = "";
        public int fee;
        public int roomLevel = 1;
        public int isOfficial;
        public int chatLocked;
        public int picLocked;
        public int textLimit;
        public long createdAt;
        public long lastActiveAt;
        public Set<String> admins = new LinkedHashSet<>();
        /** admins who are vice owners */
        public Set<String> vices = new LinkedHashSet<>();
        public Set<String> members = new LinkedHashSet<>();
        public Set<String> blocked = new LinkedHashSet<>();
        /** blocked uid to who blocked it and when ("uid@millis") */
        public Map<String, String> blockedBy = new LinkedHashMap<>();
        public Set<String> followers = new LinkedHashSet<>();
        public List<Seat> seats = new ArrayList<>();
        /** Taking a mic: 1 free for everybody, 2 members, 3 by the queue (admins let users up). */
        public int privilege = 1;
        /** 1 voice, 2 video (live). */
        public int roomMode = 1;
        public int muteAll;
        /** 1 room PK closed, 2 open. */
        public int roomPk = 1;
        public String theme = "";
        /** users who may not type in the room */
        public Set<String> textBanned = new LinkedHashSet<>();
        /** users waiting for a mic (privilege 3), first come first */
        public List<String> micApplies = new ArrayList<>();
        public int micVersion;
        public long msgSeq;
        /** urls of the pictures sent to the public screen (RoomPictureApi) */
        public List<String> pictures = new ArrayList<>();
    }

    public static final class Visit {
        public String uid;
        public long at;
        /** 1 until the visited user looks at this visit. */
        public int isNew = 1;
        public int times = 1;
        /** 1: the visitor had hidden visits on. */
        public int invisible;
    }

    public static final class FriendApply {
        public String from;
        public String msg = "";
        public long at;
        /** 0 open, 1 accepted, 2 rejected. */
        public int opt;
    }

    public static final class Message {
        public long msgId;
        public String from;
        public String to;
        public String roomId = "";
        public int msgType;
        public String msg = "";
        public String info = "";
        public long at;
        public int read;
        public int recalled;
        /** uid to the emoji it liked the message with */
        public Map<String, String> likes = new LinkedHashMap<>();
        /** uids that deleted the message from their own view */
        public Set<String> deletedBy = new LinkedHashSet<>();
    }

    public static final class Gift {
        public int id;
        public String name = "";
        public String icon = "";
        public int price;
        /** 1 diamonds, 2 coins. */
        public int currency = 1;
        /** 1: a lucky gift, whose sender may win a multiple of its price (RoomChatExtrasApi) */
        public int lucky;
    }

    /** One change of a wallet: diamonds (currency 1) or coins (2). */
    public static final class Transaction {
        public int currency;
        public long changed;
        public String title = "";
        public String desc = "";
        public long at;
    }

    /** One gift sent: to one receiver, its worth in its currency. */
    public static final class GiftEvent {
        public String roomId = "";
        public String from;
        public String to;
        public int giftId;
        public int number;
        public int currency;
        public long value;
        public long at;
    }

    /** A family: its leader, admins and members (the leader among them), and its join requests. */
    public static final class Family {
        public int rid;
        public String name = "";
        public String head = "";
        public String announce = "";
        public String leader;
        public Set<String> admins = new LinkedHashSet<>();
        public Set<String> members = new LinkedHashSet<>();
        public int maxMember = 50;
        public long devote;
        public int level = 1;
        public long createdAt;
        public List<FamilyRequest> requests = new ArrayList<>();
        /** When the leader started dismissing the family (ms), 0 when not. */
        public long dismissAt;
    }

    /** A request to join a family; status 1 waiting, 2 approved, 3 refused. */
    public static final class FamilyRequest {
        public int reqId;
        public String aid;
        public String content = "";
        public long at;
        public int status = 1;
    }

    public static final class Data {
        public long nextUid = 100001;
        public int nextRid = 1000001;
        public long nextMsgId = 1;
        /** Appeals of banned users: {uid, msg}, oldest first. */
        public List<String[]> appeals = new ArrayList<>();
        /** Sign-in codes sent on the day smsDay (epoch day, UTC). */
        public long smsDay = -1;
        public int smsSent;
        public Map<String, User> users = new LinkedHashMap<>();
        /** token to uid */
        public Map<String, String> tokens = new LinkedHashMap<>();
        /** login identity ("type:key") to uid */
        public Map<String, String> accounts = new LinkedHashMap<>();
        public Map<String, Room> rooms = new LinkedHashMap<>();
        /** uid to the uids it follows */
        public Map<String, Set<String>> follows = new LinkedHashMap<>();
        public Map<String, Set<String>> friends = new LinkedHashMap<>();
        /** uid to the friend requests it has received */
        public Map<String, List<FriendApply>> friendApplies = new LinkedHashMap<>();
        public Map<String, Set<String>> blocks = new LinkedHashMap<>();
        /** uid to the visits of its home page, newest last */
        public Map<String, List<Visit>> visitors = new LinkedHashMap<>();
        /** uid to the rooms it entered, most recent first */
        public Map<String, List<String>> recentRooms = new LinkedHashMap<>();
        public List<Message> messages = new ArrayList<>();
        /** the moments posted, oldest first */
        public List<MomentApi.Moment> moments = new ArrayList<>();
        /** uid to the store items it owns */
        public Map<String, List<StoreApi.Owned>> owned = new LinkedHashMap<>();
        public List<Gift> gifts = new ArrayList<>();
        /** uid to gift id to count received */
        public Map<String, Map<Integer, Integer>> giftsReceived = new LinkedHashMap<>();
        /** uid to gift id to count in its backpack (sent from the gift panel's backpack page) */
        public Map<String, Map<Integer, Integer>> backpack = new LinkedHashMap<>();
        /** the gifts sent, oldest first */
        public List<GiftEvent> giftLog = new ArrayList<>();
        /** uid to its wallet's changes, oldest first */
        public Map<String, List<Transaction>> transactions = new LinkedHashMap<>();
        /** family rid to the family */
        public Map<Integer, Family> families = new LinkedHashMap<>();
        public int nextFamilyRid = 5001;
        public int nextFamilyReqId = 1;
        /** room id to the likes it got */
        public Map<String, Long> roomLikes = new LinkedHashMap<>();
        /** room id to its records and the like (RoomExtrasApi) */
        public Map<String, RoomExtrasApi.Extras> roomExtras = new LinkedHashMap<>();
        /** room backgrounds users uploaded (RoomBackgroundApi) */
        public List<RoomBackgroundApi.Upload> roomBgUploads = new ArrayList<>();
        /** room id to its chat and gift extras (RoomChatExtrasApi) */
        public Map<String, RoomChatExtrasApi.Extras> roomChatExtras = new LinkedHashMap<>();
        /** the moments' notices (MomentApi) */
        public MomentApi.Social social = new MomentApi.Social();
        /** the object store's objects by key, and its credentials by security token (ObjectStoreApi) */
        public Map<String, ObjectStoreApi.StoredObject> objects = new LinkedHashMap<>();
        public Map<String, ObjectStoreApi.Credentials> ossTokens = new LinkedHashMap<>();
        /** the badge catalogue and uid to the badges it holds (ProfileApi) */
        public List<ProfileApi.Badge> badges = new ArrayList<>();
        public Map<String, List<ProfileApi.Held>> ownedBadges = new LinkedHashMap<>();
        /** server settings sent to the app: start page, global config, new-account wallet */
        public JsonObject settings = new JsonObject();
        /** searches, room events and game matching of the home and discover pages */
        public HomeDiscoverApi.State homeDiscover = new HomeDiscoverApi.State();
        /** the voice rooms' games: room id to its Sud game round and its who-may-create setting (GameApi) */
        public GameApi.State games = new GameApi.State();
        /** the room's lucky games: dice, boxes, roshambo, wheel (LuckyGameApi) */
        public LuckyGameApi.State luckyGames = new LuckyGameApi.State();
        /** room PKs by pid (PkApi) */
        public Map<String, PkApi.Pk> pks = new LinkedHashMap<>();
        /** chat pins and intercepts (MessageExtrasApi) */
        public MessageExtrasApi.State messageExtras = new MessageExtrasApi.State();
        /** the video catalogue and the rooms' videos (RoomVideoApi) */
        public RoomVideoApi.State roomVideo = new RoomVideoApi.State();
        /** uid to the uids that guard it (GuardApi) */
        public Map<String, Set<String>> guards = new LinkedHashMap<>();
        /** Facebook access token to its account: id, name, email (GraphApi) */
        public Map<String, Map<String, String>> facebookTokens = new LinkedHashMap<>();
        /** uid to the daily tasks it did, as "day:key" (TaskApi) */
        public Map<String, Set<String>> tasksDone = new LinkedHashMap<>();
        /** the interest labels on offer and each user's (LabelApi) */
        public LabelApi.State labels = new LabelApi.State();
        /** the honour catalogue and uid to the honours it holds (ProfileApi) */
        public List<ProfileApi.Honor> honors = new ArrayList<>();
        public Map<String, List<Integer>> heldHonors = new LinkedHashMap<>();
    }

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final SecureRandom random = new SecureRandom();
    private final Path file;
    public Data data;

    /** uid to the millisecond time it was last seen. */
    private final Map<String, Long> lastSeen = new ConcurrentHashMap<>();
    /** uid to the room it is in now. */
    private final Map<String, String> currentRoom = new ConcurrentHashMap<>();

    public Store(Path file) throws IOException {
        this.file = file;
        if (file != null && Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                data = GSON.fromJson(reader, Data.class);
            }
        }
        if (data == null) {
            data = new Data();
            Seed.fill(this);
            save();
        }
        Seed.defaultSettings(data.settings);
    }

    /** Back to a fresh state (the seed data); uids and rids count on, as a server gives none twice. */
    public synchronized void reset() {
        long uid = data.nextUid;
        int rid = data.nextRid;
        data = new Data();
        data.nextUid = uid;
        data.nextRid = rid;
        lastSeen.clear();
        currentRoom.clear();
        Seed.fill(this);
        Seed.defaultSettings(data.settings);
        save();
    }

    public synchronized void save() {
        if (file == null) return;
        try {
            Path parent = file.toAbsolutePath().getParent();
            if (parent != null) Files.createDirectories(parent);
            Path tmp = file.resolveSibling(file.getFileName() + ".tmp");
            try (Writer writer = Files.newBufferedWriter(tmp, StandardCharsets.UTF_8)) {
                GSON.toJson(data, writer);
            }
            Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            System.err.println("[stand-in] cannot save state to " + file + ": " + e);
        }
    }

    // ---- users and sessions

    public String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    public User user(String uid) {
        return uid == null ? null : data.users.get(uid);
    }

    /** The user a token belongs to, or null. */
    public User byToken(String uid, String token) {
        if (token == null || token.isEmpty()) return null;
        String owner = data.tokens.get(token);
        if (owner == null) return null;
        if (uid != null && !uid.isEmpty() && !uid.equals(owner)) return null;
        return data.users.get(owner);
    }

    public User newUser(long now) {
        User user = new User();
        user.uid = String.valueOf(data.nextUid++);
        user.rid = data.nextRid++;
        user.createdAt = now;
        user.diamonds = setting("newAccountDiamonds", 0);
        user.coins = setting("newAccountCoins", 0);
        data.users.put(user.uid, user);
        return user;
    }

    /** A fresh token for the user; the user keeps its last MAX_TOKENS tokens (one per device). */
    public String issueToken(User user) {
        String token = newToken();
        user.tokens.add(token);
        data.tokens.put(token, user.uid);
        while (user.tokens.size() > MAX_TOKENS) {
            String oldest = user.tokens.iterator().next();
            user.tokens.remove(oldest);
            data.tokens.remove(oldest);
        }
        return token;
    }

    public boolean isNewUser(User user, long now) {
        return now - user.createdAt < setting("newUserDays", 7) * 24L * 3600_000L;
    }

    public long setting(String key, long fallback) {
        return data.settings.has(key) ? data.settings.get(key).getAsLong() : fallback;
    }

    // ---- presence

    public void seen(String uid) {
        if (uid != null) lastSeen.put(uid, System.currentTimeMillis());
    }

    public boolean isOnline(String uid) {
        Long at = lastSeen.get(uid);
        return at != null && System.currentTimeMillis() - at < ONLINE_SECONDS * 1000;
    }

    public String currentRoom(String uid) {
        return uid == null ? null : currentRoom.get(uid);
    }

    /** Puts the user into a room (null or empty: into none) and notes the visit. */
    public void setCurrentRoom(String uid, String roomId) {
        if (roomId == null || roomId.isEmpty()) {
            currentRoom.remove(uid);
            return;
        }
        currentRoom.put(uid, roomId);
        List<String> recent = data.recentRooms.computeIfAbsent(uid, k -> new ArrayList<>());
        recent.remove(roomId);
        recent.add(0, roomId);
        while (recent.size() > 50) recent.remove(recent.size() - 1);
        Room room = data.rooms.get(roomId);
        if (room != null) room.lastActiveAt = System.currentTimeMillis();
    }

    /** The online users now in the room. */
    public List<String> usersIn(String roomId) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, String> e : currentRoom.entrySet()) {
            if (e.getValue().equals(roomId) && isOnline(e.getKey())) out.add(e.getKey());
        }
        return out;
    }

    // ---- relations

    public static Set<String> setOf(Map<String, Set<String>> map, String uid) {
        return map.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    public int followerCount(String uid) {
        int n = 0;
        for (Set<String> followed : data.follows.values()) if (followed.contains(uid)) n++;
        return n;
    }

    public boolean follows(String uid, String other) {
        Set<String> set = data.follows.get(uid);
        return set != null && set.contains(other);
    }

    public boolean friends(String uid, String other) {
        Set<String> set = data.friends.get(uid);
        return set != null && set.contains(other);
    }

    /** Follow status of other as uid sees it: 0 none, 1 uid follows, 2 other follows uid, 3 both. */
    public int followStatus(String uid, String other) {
        boolean mine = follows(uid, other);
        boolean theirs = follows(other, uid);
        return mine && theirs ? 3 : mine ? 1 : theirs ? 2 : 0;
    }

    public List<String> followersOf(String uid) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : data.follows.entrySet()) if (e.getValue().contains(uid)) out.add(e.getKey());
        return out;
    }

    /** Either of the two blocks the other. */
    public boolean blockedEitherWay(String uid, String other) {
        return blocks(uid, other) || blocks(other, uid);
    }

    public boolean blocks(String uid, String other) {
        Set<String> set = data.blocks.get(uid);
        return set != null && set.contains(other);
    }

    // ---- rooms

    public static String roomIdOf(String ownerUid) {
        return "r" + ownerUid;
    }

    public Room roomOf(String ownerUid) {
        return data.rooms.get(roomIdOf(ownerUid));
    }

    public Room newRoom(User owner, long now) {
        Room room = new Room();
        room.roomId = roomIdOf(owner.uid);
        room.owner = owner.uid;
        room.name = owner.name;
        room.head = owner.head;
        room.country = owner.country;
        room.createdAt = now;
        room.lastActiveAt = now;
        room.members.add(owner.uid);
        for (int i = 0; i < SEATS; i++) {
            Seat seat = new Seat();
            seat.index = i;
            room.seats.add(seat);
        }
        data.rooms.put(room.roomId, room);
        return room;
    }

    /** Changes a wallet (currency 1 diamonds, 2 coins) and notes the change. */
    public void charge(User u, int currency, long changed, String title, String desc) {
        if (currency == 2) u.coins += changed;
        else u.diamonds += changed;
        Transaction t = new Transaction();
        t.currency = currency;
        t.changed = changed;
        t.title = title;
        t.desc = desc;
        t.at = System.currentTimeMillis();
        data.transactions.computeIfAbsent(u.uid, k -> new ArrayList<>()).add(t);
    }

    public long nextMsgId() {
        return data.nextMsgId++;
    }

    static JsonObject parse(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }
}
