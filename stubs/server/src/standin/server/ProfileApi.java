/*
 * Stand-in for the app's backend (stubs/server): what a user's profile page shows beside the info.
 *   /moment/show/personal                "aid", "page": the user's moments that the viewer may see,
 *                                        newest first (MomemtsListResponse data)
 *   /user_info/get/homepage_badge_list   "aid", optional "badge_type" (1 anchor, 2 guardianship,
 *                                        3 medal): the badges the user holds, each {type, badge,
 *                                        subBadgeList (the other badges of its series)}
 *   /user_info/get/badge_list            "badge_type", "page": the badge wall: my_list (the viewer's worn
 *                                        badges), list (the catalogue's badges of the type, status 1
 *                                        where held), series_list (type 2: each series with its badges)
 *   /user_info/get/owned_badge_list      "badge_type": the viewer's badges of the type, {badge_id, icon,
 *                                        name, status (1 worn)}
 *   /user_info/set/badge                 "badge_id", "status" 1 wear, 0 take off (at most three worn:
 *                                        the longest worn comes off): {my_list (the badges worn)}
 *   /user/user_level                     the viewer's level from its experience: {level, exp (into
 *                                        the level), nextLevelExp (the level's span), experience,
 *                                        badgeList and bubbleList: the level badges and chat bubbles
 *                                        of LEVEL_REWARDS, status 1 once reached}
 * The badge catalogue is seed data (filled on first use); data.ownedBadges says who holds which.
 * Honours (the profile's honorList, eventHonorList and achievementHonorList of /user_info/actor/info):
 * a catalogue of event (type 1) and achievement (type 2) honours, seed data filled on first use, and
 * data.heldHonors, the ids each user holds.
 * Level L takes 100 * L * (L - 1) / 2 experience in all; a user never drops below its level.
 * A diamond spent on gifts gives one experience; a level reached is pushed to the user (3016,
 * UserLevelUpMessage: the level, its rank among users, days since joining, gifts sent, followers).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class ProfileApi {

    /** A badge of the catalogue; badges of one series share the series name. */
    public static final class Badge {
        public int id;
        public int type;
        public String series = "";
        public String name = "";
        public String desc = "";
        public String icon = "";
    }

    /** A badge a user holds. */
    public static final class Held {
        public int badgeId;
        public long gainedAt;
        public int worn;
        public long wornAt;
    }

    /** An honour of the catalogue: type 1 event, 2 achievement. */
    public static final class Honor {
        public int id;
        public int type;
        public String desc = "";
    }

    private ProfileApi() {
    }

    static void register(StandInServer server) {
        server.route("/moment/show/personal", ProfileApi::moments);
        server.route("/user_info/get/homepage_badge_list", ProfileApi::badges);
        server.route("/user/user_level", ProfileApi::level);
        server.route("/user_info/get/badge_list", ProfileApi::wall);
        server.route("/user_info/get/owned_badge_list", ProfileApi::owned);
        server.route("/user_info/set/badge", ProfileApi::wear);
    }

    static JsonElement moments(Call c) {
        Store store = c.store;
        Store.User viewer = c.viewer();
        Store.User owner = c.userParam("aid");
        List<MomentApi.Moment> all = new ArrayList<>(store.data.moments);
        all.sort((a, b) -> Long.compare(b.at, a.at));
        List<JsonObject> rows = new ArrayList<>();
        for (MomentApi.Moment m : all) {
            if (m.aid.equals(owner.uid) && MomentApi.visible(store, m, viewer)) rows.add(MomentApi.moment(store, m, viewer));
        }
        JsonObject page = Views.page(c, rows);
        page.addProperty("ricky", 0);
        page.addProperty("is_official", 0);
        page.add("topicList", new JsonArray());
        return page;
    }

    /** The badge catalogue, seeded on first use. */
    public static List<Badge> catalogue(Store store) {
        if (store.data.badges.isEmpty()) {
            String[][] seed = {
                {"1", "Rising Star", "Rising Star I", "Hosted 10 hours in a room"},
                {"1", "Rising Star", "Rising Star II", "Hosted 50 hours in a room"},
                {"2", "Guardian", "Guardian", "Guards a host"},
                {"3", "Generous", "Generous I", "Sent 1,000 diamonds of gifts"},
                {"3", "Generous", "Generous II", "Sent 10,000 diamonds of gifts"},
                {"3", "Early Bird", "Early Bird", "Joined in the first month"},
            };
            for (int i = 0; i < seed.length; i++) {
                Badge b = new Badge();
                b.id = 101 + i;
                b.type = Integer.parseInt(seed[i][0]);
                b.series = seed[i][1];
                b.name = seed[i][2];
                b.desc = seed[i][3];
                b.icon = "https://cdn.app.example/badge/" + b.id + ".png";
                store.data.badges.add(b);
            }
        }
        return store.data.badges;
    }

    /** The honour catalogue, seeded on first use. */
    public static List<Honor> honors(Store store) {
        if (store.data.honors.isEmpty()) {
            String[][] seed = {
                {"1", "Winner of the Ramadan Nights contest"},
                {"1", "Top singer of the Summer Stage"},
                {"2", "Hosted 100 days in a row"},
                {"2", "First to reach level 50"},
            };
            for (int i = 0; i < seed.length; i++) {
                Honor h = new Honor();
                h.id = 201 + i;
                h.type = Integer.parseInt(seed[i][0]);
                h.desc = seed[i][1];
                store.data.honors.add(h);
            }
        }
        return store.data.honors;
    }

    /** The honours uid holds of the type (0 any), as HonorItem rows. */
    static JsonArray heldHonors(Store store, String uid, int type) {
        JsonArray out = new JsonArray();
        List<Integer> held = store.data.heldHonors.getOrDefault(uid, List.of());
        for (Honor h : honors(store)) {
            if (!held.contains(h.id) || (type != 0 && h.type != type)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("honorId", h.id);
            o.addProperty("honorType", h.type);
            o.addProperty("icon", "https://cdn.app.example/honor/" + h.id + ".png");
            o.addProperty("iconAr", "https://cdn.app.example/honor/" + h.id + "_ar.png");
            o.addProperty("desc", h.desc);
            o.addProperty("descAr", h.desc);
            out.add(o);
        }
        return out;
    }

    public static Badge badge(Store store, int id) {
        for (Badge b : catalogue(store)) if (b.id == id) return b;
        return null;
    }

    public static List<Held> held(Store store, String uid) {
        return store.data.ownedBadges.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    static JsonObject badgeJson(Badge b, Held h) {
        JsonObject o = new JsonObject();
        o.addProperty("badge_id", b.id);
        o.addProperty("name", b.name);
        o.addProperty("desc", b.desc);
        o.addProperty("icon", b.icon);
        o.addProperty("smallIcon", b.icon);
        o.addProperty("svga_icon", "");
        o.addProperty("status", h == null ? 0 : 1);
        o.addProperty("gainTime", h == null ? 0 : h.gainedAt / 1000);
        return o;
    }

    static JsonElement badges(Call c) {
        Store store = c.store;
        Store.User owner = c.userParam("aid");
        int type = c.integer("badge_type", 0);
        JsonArray list = new JsonArray();
        for (Held h : held(store, owner.uid)) {
            Badge b = badge(store, h.badgeId);
            if (b == null || (type != 0 && b.type != type)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("type", b.type);
            row.add("badge", badgeJson(b, h));
            JsonArray series = new JsonArray();
            for (Badge other : catalogue(store)) {
                if (other.id != b.id && other.series.equals(b.series)) series.add(badgeJson(other, null));
            }
            row.add("subBadgeList", series);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** The experience that level takes in all. */
    static long levelExp(int level) {
        return 100L * level * (level - 1) / 2;
    }

    public static final int LEVEL_UP = 3016;

    /** Experience earned; a user whose level rises is told so by the long link. */
    static void gainExp(Call c, Store.User u, long exp) {
        u.exp += exp;
        int level = Math.max(1, u.ulvl);
        while (levelExp(level + 1) <= u.exp) level++;
        if (level == Math.max(1, u.ulvl)) return;
        u.ulvl = level;
        int rank = 1;
        for (Store.User other : c.store.data.users.values()) if (other.ulvl > level) rank++;
        int sent = 0;
        for (Store.GiftEvent e : c.store.data.giftLog) if (u.uid.equals(e.from)) sent += e.number;
        int days = (int) ((System.currentTimeMillis() - u.createdAt) / 86_400_000L) + 1;
        int levelRank = rank, gifts = sent, followers = c.store.followerCount(u.uid), reached = level;
        c.link.pushToUser(u.uid, LEVEL_UP, Proto.write(out -> {
            out.writeInt32(2, reached);
            out.writeInt32(3, levelRank);
            out.writeInt32(4, days);
            out.writeInt32(5, gifts);
            out.writeInt32(6, followers);
        }), false);
    }

    static JsonElement level(Call c) {
        Store.User u = c.requireUser();
        int level = Math.max(1, u.ulvl);
        while (levelExp(level + 1) <= u.exp) level++;
        if (level != u.ulvl) {
            u.ulvl = level;
            c.store.save();
        }
        JsonObject o = new JsonObject();
        o.addProperty("level", level);
        o.addProperty("exp", Math.max(0, u.exp - levelExp(level)));
        o.addProperty("experience", u.exp);
        o.addProperty("nextLevelExp", levelExp(level + 1) - levelExp(level));
        o.addProperty("showDesc", false);
        o.addProperty("levelIcon", "");
        JsonArray badges = new JsonArray();
        JsonArray bubbles = new JsonArray();
        for (int need : LEVEL_REWARDS) {
            JsonObject badge = new JsonObject();
            badge.addProperty("badge_id", 900 + need);
            badge.addProperty("name", "Lv." + need + " Badge");
            badge.addProperty("desc", "Reach level " + need);
            badge.addProperty("status", level >= need ? 1 : 0);
            badges.add(badge);
            JsonObject bubble = new JsonObject();
            bubble.addProperty("name", "Lv." + need + " Bubble");
            bubble.addProperty("status", level >= need ? 1 : 0);
            bubbles.add(bubble);
        }
        o.add("badgeList", badges);
        o.add("bubbleList", bubbles);
        return o;
    }

    /** The levels that unlock a level badge and a chat bubble. */
    private static final int[] LEVEL_REWARDS = {1, 5, 10};

    /** The badges that uid wears (BadgeBean rows). */
    public static JsonArray worn(Store store, String uid) {
        JsonArray out = new JsonArray();
        for (Held h : held(store, uid)) {
            Badge b = badge(store, h.badgeId);
            if (h.worn == 1 && b != null) out.add(badgeJson(b, h));
        }
        return out;
    }

    static Held heldOf(Store store, String uid, int badgeId) {
        for (Held h : held(store, uid)) if (h.badgeId == badgeId) return h;
        return null;
    }

    static JsonElement wall(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        int type = c.integer("badge_type", 1);
        JsonArray mine = worn(store, viewer.uid);
        List<JsonObject> rows = new ArrayList<>();
        List<String> series = new ArrayList<>();
        for (Badge b : catalogue(store)) {
            if (b.type != type) continue;
            if (type != 2) {
                rows.add(badgeJson(b, heldOf(store, viewer.uid, b.id)));
            } else if (!series.contains(b.series)) {
                series.add(b.series);
                JsonObject info = new JsonObject();
                JsonArray others = new JsonArray();
                JsonObject current = null;
                for (Badge other : catalogue(store)) {
                    if (!other.series.equals(b.series)) continue;
                    JsonObject o = badgeJson(other, heldOf(store, viewer.uid, other.id));
                    others.add(o);
                    if (current == null || o.get("status").getAsInt() == 1) current = o;
                }
                info.add("c_badge", current);
                info.add("o_badge_list", others);
                rows.add(info);
            }
        }
        JsonObject page = Views.page(c, rows);
        JsonArray items = page.has("list") ? page.getAsJsonArray("list") : new JsonArray();
        JsonObject data = new JsonObject();
        data.add("my_list", mine);
        data.add(type == 2 ? "series_list" : "list", items);
        data.add(type == 2 ? "list" : "series_list", new JsonArray());
        data.add("nextUrl", page.get("nextUrl"));
        return data;
    }

    static JsonElement owned(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        int type = c.integer("badge_type", 1);
        JsonArray list = new JsonArray();
        for (Held h : held(store, viewer.uid)) {
            Badge b = badge(store, h.badgeId);
            if (b == null || b.type != type) continue;
            JsonObject o = new JsonObject();
            o.addProperty("badge_id", b.id);
            o.addProperty("icon", b.icon);
            o.addProperty("name", b.name);
            o.addProperty("status", h.worn);
            list.add(o);
        }
        return list;
    }

    static JsonElement wear(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        Held h = heldOf(store, viewer.uid, c.integer("badge_id", 0));
        if (h == null) throw new ApiError(ApiError.ERROR, "You do not have this badge");
        List<Held> mine = held(store, viewer.uid);
        if (c.integer("status", 1) == 1 && h.worn == 0) {
            List<Held> worn = new ArrayList<>();
            for (Held other : mine) if (other.worn == 1) worn.add(other);
            worn.sort((a, b) -> Long.compare(a.wornAt, b.wornAt));
            if (worn.size() >= 3) worn.get(0).worn = 0;
            h.worn = 1;
            h.wornAt = System.currentTimeMillis();
        } else if (c.integer("status", 1) == 0) {
            h.worn = 0;
        }
        store.save();
        JsonObject data = new JsonObject();
        data.add("my_list", worn(store, viewer.uid));
        return data;
    }
}
