/*
 * Stand-in for the app's backend (stubs/server): discovery lists beside the home room lists.
 *   /room_list/new/socialHome            SocialHomeBean: a page of people to greet (online first,
 *                                        then by last sign of life; not the viewer, not blocked
 *                                        either way) with the online count and the viewer's coins
 *   /room_list/getGreetRecommend         the same, first page
 *   /room_list/getGreetListByCountry     FindFriendData: the people to greet of "countryCode"
 *                                        ("all": of every country)
 *   /room_list/roomDevoteList            RoomContributionResponse of "roomId": "mode" 1 ranks the
 *                                        senders of diamond gifts in the room, others the receivers;
 *                                        total: all of it; myRank, myTotal and the my* profile:
 *                                        the viewer's own place and sum ("-" and "0" outside it)
 *   /room_list/roomGuideRecommendV2      RecommendRoomData: when and how often the home screen may
 *                                        ask for a recommendation (settings recommendConfig)
 *   /room_list/roomGuidePopInfo          RoomGuidePopInfoData for recommendation "id" (its popType):
 *                                        1 someone online of the viewer's country, 2 and 3 someone
 *                                        online to greet, 6 the liveliest room; popType 0 when there
 *                                        is nobody (4 moments and 5 room games have nothing here)
 * SocialRecommendUser: userStatus 2 in a room, 1 online, 0 offline; greetStatus 1 once the viewer
 * has sent the user a private message.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DiscoveryApi {

    private DiscoveryApi() {
    }

    static void register(StandInServer server) {
        server.route("/room_list/new/socialHome", DiscoveryApi::socialHome);
        server.route("/room_list/getGreetRecommend", DiscoveryApi::socialHome);
        server.route("/room_list/getGreetListByCountry", DiscoveryApi::greetByCountry);
        server.route("/room_list/roomDevoteList", DiscoveryApi::devoteList);
        server.route("/room_list/roomGuideRecommendV2", c -> {
            c.requireUser();
            return c.store.data.settings.getAsJsonObject("recommendConfig").deepCopy();
        });
        server.route("/room_list/roomGuidePopInfo", DiscoveryApi::guidePop);
    }

    private static List<Store.User> people(Call c, Store.User viewer, String country) {
        Store store = c.store;
        List<Store.User> out = new ArrayList<>();
        for (Store.User u : store.data.users.values()) {
            if (u.uid.equals(viewer.uid) || store.blockedEitherWay(viewer.uid, u.uid) || !u.banReason.isEmpty()) continue;
            if (!country.isEmpty() && !country.equalsIgnoreCase(u.country)) continue;
            out.add(u);
        }
        out.sort(Comparator.comparingInt((Store.User u) -> store.isOnline(u.uid) ? 0 : 1)
                .thenComparing(Comparator.comparingLong((Store.User u) -> Math.max(u.lastLoginAt, u.createdAt)).reversed()));
        return out;
    }

    private static boolean greeted(Store store, String from, String to) {
        for (Store.Message m : store.data.messages) if (m.roomId.isEmpty() && from.equals(m.from) && to.equals(m.to)) return true;
        return false;
    }

    static JsonObject recommendUser(Store store, Store.User viewer, Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("aid", u.uid);
        o.addProperty("name", u.name);
        o.addProperty("head", u.head);
        o.addProperty("gender", u.gender);
        o.addProperty("vipMedal", u.vipMedal);
        o.addProperty("description", u.desc);
        o.addProperty("newFlag", store.isNewUser(u, System.currentTimeMillis()) ? 1 : 0);
        o.addProperty("userStatus", !Views.inRoomId(store, u.uid).isEmpty() ? 2 : store.isOnline(u.uid) ? 1 : 0);
        o.addProperty("greetStatus", greeted(store, viewer.uid, u.uid) ? 1 : 0);
        o.add("labelList", new JsonArray());
        return o;
    }

    static JsonElement socialHome(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        List<JsonObject> rows = new ArrayList<>();
        for (Store.User u : people(c, viewer, "")) rows.add(recommendUser(store, viewer, u));
        JsonObject page = Views.page(c, rows);
        int online = 0;
        for (Store.User u : store.data.users.values()) if (store.isOnline(u.uid)) online++;
        JsonObject o = new JsonObject();
        o.add("recommendGreetList", page.get("list"));
        o.add("itemInfoList", HomeDiscoverApi.gameItems(store));
        int greeted = 0;
        for (Store.User u : store.data.users.values()) if (!u.uid.equals(viewer.uid) && greeted(store, viewer.uid, u.uid)) greeted++;
        o.addProperty("greetNum", greeted);
        o.addProperty("totalOnlineCount", online);
        o.addProperty("myCoins", viewer.coins);
        o.addProperty("myHead", viewer.head);
        o.addProperty("rejectGreet", 0);
        o.add("nextUrl", page.get("nextUrl"));
        return o;
    }

    static JsonElement greetByCountry(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        String country = c.need("countryCode");
        if (country.equalsIgnoreCase("all")) country = "";
        List<JsonObject> rows = new ArrayList<>();
        for (Store.User u : people(c, viewer, country)) rows.add(recommendUser(store, viewer, u));
        JsonObject page = Views.page(c, rows);
        page.remove("loadTime");
        return page;
    }

    static JsonElement devoteList(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        Store.Room room = RoomApi.room(c);
        boolean senders = c.integer("mode", 1) == 1;
        Map<String, Long> sums = new LinkedHashMap<>();
        long total = 0;
        for (Store.GiftEvent e : store.data.giftLog) {
            if (!room.roomId.equals(e.roomId) || e.currency != 1) continue;
            sums.merge(senders ? e.from : e.to, e.value, Long::sum);
            total += e.value;
        }
        List<Map.Entry<String, Long>> ranked = new ArrayList<>(sums.entrySet());
        ranked.sort(Map.Entry.<String, Long>comparingByValue().reversed());
        JsonArray list = new JsonArray();
        String myRank = "-";
        for (Map.Entry<String, Long> e : ranked) {
            Store.User u = store.user(e.getKey());
            if (u == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("aid", u.uid);
            devotee(o, "", store, u);
            o.addProperty("total", String.valueOf(e.getValue()));
            list.add(o);
            if (u.uid.equals(viewer.uid)) myRank = String.valueOf(list.size());
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("total", String.valueOf(total));
        o.addProperty("myRank", myRank);
        o.addProperty("myTotal", String.valueOf(sums.getOrDefault(viewer.uid, 0L)));
        devotee(o, "my", store, viewer);
        return o;
    }

    /** A ranked user's profile fields; the asking user's own ("my") take the prefix, ulvl keeps its name. */
    static void devotee(JsonObject o, String my, Store store, Store.User u) {
        java.util.function.UnaryOperator<String> key = n -> my.isEmpty() ? n : my + Character.toUpperCase(n.charAt(0)) + n.substring(1);
        o.addProperty(key.apply("name"), u.name);
        o.addProperty(key.apply("head"), u.head);
        o.addProperty(key.apply("micFrame"), StoreApi.wornFrame(store, u.uid));
        o.addProperty(key.apply("vipMedal"), u.vipMedal);
        o.addProperty(key.apply("gender"), u.gender);
        o.addProperty(key.apply("age"), Views.ageInt(u.birthday));
        o.addProperty("ulvl", u.ulvl);
        o.add(key.apply("badge"), new JsonArray());
    }

    static JsonElement guidePop(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        int type = c.integer("id", 0);
        JsonObject config = new JsonObject();
        int popType = 0;
        if (type == 1 || type == 2 || type == 3) {
            for (Store.User u : people(c, viewer, type == 1 ? viewer.country : "")) {
                if (!store.isOnline(u.uid) || (type != 1 && greeted(store, viewer.uid, u.uid))) continue;
                popType = type;
                config.addProperty("recommendUid", u.uid);
                config.addProperty("recommendName", u.name);
                config.addProperty("recommendHead", u.head);
                config.addProperty("recommendGender", u.gender);
                config.addProperty("recommendAge", Views.age(u.birthday));
                config.addProperty("recommendCountry", u.country);
                config.addProperty("recommendNewFlag", store.isNewUser(u, System.currentTimeMillis()) ? 1 : 0);
                config.addProperty("privateChatMsg", "");
                config.addProperty("greetChat", greeted(store, viewer.uid, u.uid) ? 1 : 0);
                break;
            }
        } else if (type == 6) {
            Store.Room best = null;
            for (Store.Room r : store.data.rooms.values()) {
                if (r.owner.equals(viewer.uid) || store.blockedEitherWay(viewer.uid, r.owner) || r.blocked.contains(viewer.uid)) continue;
                if (best == null || Views.online(store, r) > Views.online(store, best)) best = r;
            }
            if (best != null) {
                popType = 6;
                config.addProperty("roomId", best.roomId);
                config.addProperty("roomName", best.name);
                config.addProperty("roomHead", best.head);
                config.addProperty("announce", best.announce);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("popType", popType);
        o.add("config", config);
        return o;
    }
}
