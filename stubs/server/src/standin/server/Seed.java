/*
 * Stand-in for the app's backend (stubs/server): what a fresh state starts with, so that a first
 * run has something to list. A handful of hosts with their rooms, a small gift catalogue, and the
 * server settings that the start page, the global config and new accounts are made from. Settings
 * missing from a loaded state file are filled in; present ones are left as the file has them.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class Seed {

    private Seed() {
    }

    private static final String[][] HOSTS = {
            // name, country, gender, room name, announce, tag, level
            {"Amira", "EG", "2", "Amira's Lounge", "Late-night chat, everyone welcome", "Chat", "3"},
            {"Rahul", "IN", "1", "Cricket Talk", "Match talk and predictions", "Sports", "2"},
            {"Lina", "SA", "2", "Lina's Music Room", "Sing along on the mics", "Music", "4"},
            {"Omar", "AE", "1", "Desert Friends", "", "Friends", "1"},
            {"Priya", "IN", "2", "Bollywood Beats", "Songs and quiz nights", "Music", "2"},
            {"Yusuf", "TR", "1", "Tea House", "Slow talk over tea", "Chat", "1"},
    };

    static void fill(Store store) {
        long now = System.currentTimeMillis();
        for (int i = 0; i < HOSTS.length; i++) {
            String[] h = HOSTS[i];
            long created = now - (HOSTS.length - i) * 3600_000L;
            Store.User user = store.newUser(created);
            user.name = h[0];
            user.country = h[1];
            user.gender = Integer.parseInt(h[2]);
            user.ulvl = 5 + 3 * i;
            user.birthday = (1990 + i) + "-0" + (1 + i) + "-15";
            user.account = "seed:" + h[0].toLowerCase();
            store.data.accounts.put("0:" + user.account, user.uid);
            Store.Room room = store.newRoom(user, created);
            room.name = h[3];
            room.announce = h[4];
            room.tagName = h[5];
            room.roomLevel = Integer.parseInt(h[6]);
            room.lastActiveAt = created;
        }
        // The hosts follow one another a little, so follow counts are not all zero.
        String[] uids = store.data.users.keySet().toArray(new String[0]);
        for (int i = 0; i < uids.length; i++) {
            Store.setOf(store.data.follows, uids[i]).add(uids[(i + 1) % uids.length]);
        }
        String[][] gifts = {
                // name, price, currency, colour of its plain picture
                {"Rose", "1", "1", "E53935"}, {"Heart", "10", "1", "D81B60"}, {"Teddy", "99", "1", "8D6E63"},
                {"Crown", "520", "1", "FBC02D"}, {"Sports Car", "1999", "1", "1E88E5"}, {"Lucky Clover", "5", "2", "43A047"},
        };
        for (int i = 0; i < gifts.length; i++) {
            Store.Gift gift = new Store.Gift();
            gift.id = i + 1;
            gift.name = gifts[i][0];
            gift.price = Integer.parseInt(gifts[i][1]);
            gift.currency = Integer.parseInt(gifts[i][2]);
            gift.lucky = gift.name.startsWith("Lucky") ? 1 : 0;
            ObjectStoreApi.putPicture(store, "gift_icon/" + gift.id + ".png", Integer.parseInt(gifts[i][3], 16));
            gift.icon = ObjectStoreApi.BUCKET_URL + "gift_icon/" + gift.id + ".png";
            store.data.gifts.add(gift);
        }
        // Two families, led by the first and the third host, the other hosts members of one.
        String[][] families = {
                // name, announce
                {"Nile Stars", "Friendly talk every night, active members welcome"},
                {"Golden Voices", "We sing together"},
        };
        for (int i = 0; i < families.length; i++) {
            Store.Family family = new Store.Family();
            family.rid = store.data.nextFamilyRid++;
            family.name = families[i][0];
            family.announce = families[i][1];
            family.leader = uids[2 * i];
            family.members.add(uids[2 * i]);
            family.members.add(uids[2 * i + 1]);
            family.devote = 5000 - 1000 * i;
            family.createdAt = now - (30 - i) * 24 * 3600_000L;
            store.data.families.put(family.rid, family);
        }
        TopicApi.seed(store, uids);
        StoreApi.seed(store);
        GameApi.seed(store);
        // The profile editor's preset avatars (femaleHeadList, maleHeadList): plain squares in the object store.
        int[] colours = {0xE57399, 0xB39DDB, 0xF4A261, 0x5C9DED, 0x4DB6AC, 0x8D99AE};
        for (int i = 0; i < colours.length; i++) {
            ObjectStoreApi.putPicture(store, ObjectStoreApi.PRESET_HEADS + (i < 3 ? "female_" : "male_") + (i % 3 + 1) + ".png", colours[i]);
        }
    }

    static void defaultSettings(JsonObject s) {
        put(s, "newAccountDiamonds", 1000);
        put(s, "newAccountCoins", 1000);
        put(s, "newUserDays", 7);
        put(s, "pageSize", 20);
        put(s, "maxVices", 2);
        put(s, "recallMinutes", 2);
        put(s, FlashPhotoApi.PER_DAY, 3);
        if (!s.has("shareBaseUrl")) s.addProperty("shareBaseUrl", "https://www.app.example/share/");
        put(s, "heartbeatSeconds", 15);
        put(s, "vipExpireWarnDays", 3);
        if (!s.has("signRewards")) {
            JsonArray coins = new JsonArray();
            for (int day = 1; day <= 7; day++) coins.add(day == 7 ? 500 : 50 * day);
            s.add("signRewards", coins);
        }
        if (!s.has("products")) {
            // the diamond packs of the wallet page: pid, title, diamonds, origin (price shown)
            JsonArray products = new JsonArray();
            // pids as GooglePay.defaultPids names them
            int[][] packs = {{100, 99}, {500, 499}, {1200, 999}, {6500, 4999}};
            for (int i = 0; i < packs.length; i++) {
                int[] p = packs[i];
                JsonObject item = new JsonObject();
                item.addProperty("pid", "product_coins_diamonds" + (i + 1));
                item.addProperty("title", p[0] + " diamonds");
                item.addProperty("diamonds", p[0]);
                item.addProperty("origin", String.format("$%d.%02d", p[1] / 100, p[1] % 100));
                products.add(item);
            }
            s.add("products", products);
        }
        if (!s.has("vipLevels")) {
            // the VIP cards: level, name, price in diamonds for validDay days
            JsonArray levels = new JsonArray();
            int[] prices = {300, 900, 3000, 9000};
            for (int i = 0; i < prices.length; i++) {
                JsonObject level = new JsonObject();
                level.addProperty("vipLevel", i + 1);
                level.addProperty("name", "VIP" + (i + 1));
                level.addProperty("price", prices[i]);
                level.addProperty("validDay", 30);
                levels.add(level);
            }
            s.add("vipLevels", levels);
        }
        put(s, "smsSendsPerDay", 5);
        put(s, "stealthVisitVipLevel", 2);
        if (!s.has("recommendConfig")) {
            // RecommendRoomData: items {id (the popType asked for), popLimit, silentTime,
            // scrollDuration, clickCount}; empty lists: the home screen asks for none
            JsonObject r = new JsonObject();
            r.add("socialRecommendList", new JsonArray());
            r.add("voiceRecommendList", new JsonArray());
            r.add("momentRecommendList", new JsonArray());
            s.add("recommendConfig", r);
        }
        if (!s.has("meBanners")) s.add("meBanners", new JsonArray());
        // the popular lists' banners {atype (the jump code), url, room_id, title, preview, bannerId}
        if (!s.has("popularBanners")) s.add("popularBanners", new JsonArray());
        // the voice room's activity banners {bannerId, title, icon, url}
        if (!s.has("roomBanners")) s.add("roomBanners", new JsonArray());
        if (!s.has("homePopup")) {
            JsonObject popup = new JsonObject();
            popup.addProperty("popupVersion", "");
            popup.add("list", new JsonArray());
            s.add("homePopup", popup);
        }
        if (!s.has("startPage")) {
            JsonObject p = new JsonObject();
            p.addProperty("startVersion", "1");
            p.add("startList", new JsonArray());
            p.addProperty("videoSize", 30);
            p.addProperty("pic_size", 5);
            p.addProperty("pic_level", 1);
            p.addProperty("ossEndPoint", "");
            p.addProperty("musicSwitch", 1);
            p.addProperty("topicSwitch", 1);
            p.addProperty("link", "");
            p.addProperty("skip", 3);
            p.addProperty("atype", 0);
            p.addProperty("room_id", "");
            p.addProperty("jumpAid", "");
            p.addProperty("validTime", 0);
            p.addProperty("anniversaryV5", 0);
            p.addProperty("worldCup", 0);
            p.addProperty("emojiSwitch", 1);
            p.addProperty("heart_task_url", "");
            p.addProperty("taLogSwitch", 0);
            p.addProperty("showGlobalOutRoom", 1);
            p.addProperty("showGlobalInRoom", 1);
            p.addProperty("url", "");
            JsonObject ride = new JsonObject();
            ride.addProperty("id", 0);
            ride.addProperty("url", "");
            ride.addProperty("md5", "");
            ride.addProperty("source_type", 0);
            p.add("wearRide", ride);
            p.addProperty("themeZipUrlV3", "");
            p.addProperty("themeZipMd5V3", "");
            p.addProperty("feedBackUrl", "");
            s.add("startPage", p);
        }
        if (!s.has("appConfig")) {
            // configKey -> the JSON object sent (as text) in configValue
            JsonObject c = new JsonObject();
            JsonObject room = new JsonObject();
            room.addProperty("newUserGreet", 1);
            c.add("roomCommonConfig", room);
            JsonObject moment = new JsonObject();
            moment.addProperty("topicUserLevel", 5);
            moment.addProperty("nearbySwitch", 1);
            c.add("momentCommonConfig", moment);
            c.add("roomLevelConfig", RoomExtrasApi.levelConfig());
            c.add("newUserRecommendConfig", new JsonObject());
            c.add("turntable_join_config", LuckyWheelApi.joinConfig());
            c.add("truthOrDareGameConfig", new JsonObject());
            s.add("appConfig", c);
        }
        // the wallet's extras: the exchange (coinRate coins = rate diamonds, the offers in
        // diamonds), the recharge agents, the first-recharge offer, the recharge-star levels
        // (diamonds recharged to reach each) and the room locks (res_id, days, price in diamonds)
        put(s, "exchangeCoinRate", 100);
        put(s, "exchangeRate", 1);
        if (!s.has("exchangeDiamonds")) s.add("exchangeDiamonds", longs(10, 50, 100, 500));
        if (!s.has("agents")) {
            JsonArray agents = new JsonArray();
            agents.add("+20 100 200 3001");
            agents.add("+20 100 200 3002");
            s.add("agents", agents);
        }
        if (!s.has("firstRechargeRewards")) {
            JsonArray rewards = new JsonArray();
            String[] names = {"Golden Chariot", "Rose Frame", "Cloud Bubble"};
            for (int i = 0; i < names.length; i++) {
                JsonObject r = new JsonObject();
                r.addProperty("icon", "");
                r.addProperty("name", names[i]);
                r.addProperty("num", 1);
                r.addProperty("resourceType", new int[] {2, 11, 8}[i]);
                r.addProperty("day", 7);
                rewards.add(r);
            }
            s.add("firstRechargeRewards", rewards);
        }
        if (!s.has("rechargeStarLevels")) s.add("rechargeStarLevels", longs(100, 1000, 5000, 20000, 100000));
        if (!s.has("roomLocks")) {
            JsonArray locks = new JsonArray();
            for (long[] l : new long[][] {{991, 7, 100}, {992, 30, 350}}) locks.add(longs(l));
            s.add("roomLocks", locks);
        }
        if (!s.has("uniqueIds")) {
            s.add("uniqueIds", com.google.gson.JsonParser.parseString("[{price: 800, ids: ['7777', '8888', '9999']}, {price: 300, ids: ['12345', '66666']}]"));
        }
        // the tags a room's owner picks from (RoomApi's getTagList)
        if (!s.has("roomTags")) s.add("roomTags", com.google.gson.JsonParser.parseString("['Chat', 'Music', 'Sports', 'Friends', 'Games']"));
        if (!s.has("truthDareTopics")) s.add("truthDareTopics", TruthDareApi.defaultTopics());
    }

    private static JsonArray longs(long... values) {
        JsonArray a = new JsonArray();
        for (long v : values) a.add(v);
        return a;
    }

    private static void put(JsonObject s, String key, long value) {
        if (!s.has(key)) s.addProperty(key, value);
    }
}
