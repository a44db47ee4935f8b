/*
 * Stand-in for the app's backend (stubs/server): users and their profiles.
 *   /user_info/actor/info                   PersonalData of "aid" (the viewer's own when empty, then
 *                                           with the editor's PersonalInfoBean fields too: the preset
 *                                           avatars femaleHeadList/maleHeadList from the object store), with the
 *                                           room user card's RoomUserBean names (nameV2, ulvl,
 *                                           vipLevelV2, userCardFrame; forbidEnTime while
 *                                           "aid" is banned from chatting in "roomId"); a look at
 *                                           another's page is a visit (hidden when the viewer's
 *                                           visitor switch is on); a new visitor pushes
 *                                           3028 NewVisitorMessage to the visited
 *   /room_service/room_user_info            a game room's user card (RoomUserBean): the card above with
 *                                           the user's standing in "roomId" (role, viceHost) and
 *                                           userGameInfo (giftBeans: the worth of the gifts received;
 *                                           no tally of games played is kept)
 *   /user_info/actor/add_follow             follows "aid": FollowResponse {followStatus 1, or 3 when
 *                                           "aid" follows back; toastMsg}; blocked either way: 40;
 *                                           push 3034 FollowChangeMessage to "aid"
 *   /user_info/actor/cancel_follow          unfollows "aid": followStatus 0, or 2 when "aid" follows
 *   /user_info/actor/add_blacklist          "forbid" 1 blocks "aid" (the follow and friendship
 *                                           between the two end), 0 unblocks; msg says which
 *   /user_info/actor/del_blacklist          unblocks "aid"
 *   /user_info/actor/list_blacklist         page of blocked users {list, nextUrl}, latest first
 *   /user_info/actor/search_blacklist       blocked users whose name or short id contains "key"
 *   /user_info/actor/list_homepage_visitors "atype" 1: who visited the viewer (hidden visitors
 *                                           without name and head), 2: whom the viewer visited;
 *                                           with totalVisitorStr, todayVisitorStr, invisible,
 *                                           the viewer's running viplevel and the need_level of
 *                                           stealth visits (settings stealthVisitVipLevel)
 *   /user_info/actor/clear_new_visitor      the visit of "aid" is no longer new
 *   /user_info/actor/visitor_switch         "status" 1 hides the viewer's visits (45 below
 *                                           need_level), 0 shows them
 *   /user_info/actor/room/state             inRoomId: the room "aid" is in ("" when none, offline,
 *                                           or blocked either way)
 *   /user_info/actor/update/v2              changes one profile field (desc, country, name, gender,
 *                                           birthday, banner as a JSON array, showVideoSwitch,
 *                                           head, videoUrl): PersonalInfoUpdateBean
 *   /user_info/share                        ShareResponseData for "mode" 1 (user "mid"), 5 or 7
 *                                           (room "mid"), 6 (room event "mid": its link, its
 *                                           room's fields); the same again as its "data" (ShareResponse)
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class UserApi {

    private static final long DAY = 24L * 3600 * 1000;

    private UserApi() {
    }

    static void register(StandInServer server) {
        server.route("/user_info/actor/info", UserApi::info);
        server.route("/user_info/actor/add_follow", c -> follow(c, true));
        server.route("/user_info/actor/cancel_follow", c -> follow(c, false));
        server.route("/user_info/actor/add_blacklist", c -> block(c, c.integer("forbid", 1) == 1));
        server.route("/user_info/actor/del_blacklist", c -> block(c, false));
        server.route("/user_info/actor/list_blacklist", c -> blacklist(c, ""));
        server.route("/user_info/actor/search_blacklist", c -> blacklist(c, c.str("key").trim()));
        server.route("/user_info/actor/list_homepage_visitors", UserApi::visitors);
        server.route("/user_info/actor/clear_new_visitor", UserApi::clearNewVisitor);
        server.route("/user_info/actor/visitor_switch", UserApi::visitorSwitch);
        server.route("/user_info/actor/room/state", UserApi::roomState);
        server.route("/user_info/actor/update/v2", UserApi::update);
        server.route("/user_info/share", UserApi::share);
        server.route("/room_service/room_user_info", UserApi::roomCard);
    }

    static JsonElement info(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        String aid = c.str("aid").trim();
        Store.User u = aid.isEmpty() ? viewer : c.userParam("aid");
        boolean self = u == viewer;
        if (!self && store.blocks(u.uid, viewer.uid)) throw new ApiError(ApiError.ERROR, "You cannot view this profile");
        long now = System.currentTimeMillis();
        if (!self && visit(store, viewer, u, now)) {
            c.link.pushToUser(u.uid, Proto.NEW_VISITOR, Proto.newVisitor(u.newVisitors), false);
        }

        JsonObject o = new JsonObject();
        o.addProperty("aid", u.uid);
        o.addProperty("name", u.name);
        o.addProperty("head", u.head);
        o.addProperty("micFrame", StoreApi.wornFrame(store, u.uid));
        o.addProperty("vipMedal", u.vipMedal);
        o.addProperty("videoUrl", u.showVideoSwitch == 1 || self ? u.videoUrl : "");
        o.addProperty("age", Views.ageInt(u.birthday));
        o.addProperty("gender", u.gender);
        o.addProperty("uLevel", u.ulvl);
        o.addProperty("vipLevel", u.viplevel);
        // the room's user card (RoomUserBean) reads these names
        o.addProperty("nameV2", u.name);
        o.addProperty("ulvl", u.ulvl);
        o.addProperty("vipLevelV2", u.viplevel);
        Store.Room asked = store.data.rooms.get(c.str("roomId"));
        // a chat ban in the card's room lasts until lifted: its end (seconds) lies past any clock
        o.addProperty("forbidEnTime", asked != null && asked.textBanned.contains(u.uid) ? Long.MAX_VALUE / 1000 : 0);
        JsonObject frame = new JsonObject();
        frame.addProperty("vipLevel", u.viplevel);
        o.add("userCardFrame", frame);
        o.addProperty("country", u.country);
        o.addProperty("devote", String.valueOf(FamilyApi.given(store, u.uid)));
        Set<String> following = store.data.follows.get(u.uid);
        o.addProperty("followed", following == null ? 0 : following.size());
        o.addProperty("follower", store.followerCount(u.uid));
        o.addProperty("friends", !self && store.friends(viewer.uid, u.uid) ? 1 : 0);
        o.addProperty("isFollowed", !self && store.follows(viewer.uid, u.uid) ? 1 : 0);
        o.addProperty("desc", u.desc);
        o.addProperty("registerDay", "Joined on " + java.time.Instant.ofEpochMilli(u.createdAt).toString().substring(0, 10));
        o.addProperty("floatScreen", "");
        o.addProperty("screenSourceVap", "");
        String roomId = Views.inRoomId(store, u.uid);
        Store.Room room = store.data.rooms.get(roomId);
        o.addProperty("inRoomId", room == null ? "" : room.roomId);
        o.addProperty("inRoomName", room == null ? "" : room.name);
        o.addProperty("inRoomHead", room == null ? "" : room.head);
        o.add("ridData", Views.ridData(u));
        o.add("banner", Views.strings(u.banner));
        o.add("giftBannerList", new JsonArray());
        o.add("honorList", ProfileApi.heldHonors(store, u.uid, 0));
        o.add("eventHonorList", ProfileApi.heldHonors(store, u.uid, 1));
        o.add("achievementHonorList", ProfileApi.heldHonors(store, u.uid, 2));
        o.add("guardianTopThree", GuardApi.topThree(store, u.uid));
        o.add("badgeModelList", ProfileApi.worn(store, u.uid));
        o.addProperty("badgeCount", ProfileApi.held(store, u.uid).size());
        o.add("giftTopFour", giftTopFour(store, u.uid));
        o.add("labelList", LabelApi.rows(LabelApi.chosen(store, u.uid)));
        o.add("joinCartonList", new JsonArray());
        o.addProperty("newUser", store.isNewUser(u, now) ? 1 : 0);
        if (aid.isEmpty()) editorFields(o, store, u);
        store.save();
        return o;
    }

    /** A game room's card of "aid": the voice room's card with the user's role in the room and game row. */
    static JsonElement roomCard(Call c) {
        Store.Room r = RoomApi.room(c);
        JsonObject o = info(c).getAsJsonObject();
        String uid = o.get("aid").getAsString();
        o.addProperty("role", RoomApi.role(r, uid));
        o.addProperty("viceHost", r.vices.contains(uid) ? 1 : 0);
        JsonObject game = new JsonObject();
        game.addProperty("giftBeans", devote(c.store, uid));
        game.addProperty("joinNum", 0);
        game.addProperty("winNum", 0);
        game.addProperty("winRate", "0%");
        o.add("userGameInfo", game);
        return o;
    }

    /** The fields of the profile editor (PersonalInfoBean) besides those PersonalData has. */
    private static void editorFields(JsonObject o, Store store, Store.User u) {
        o.addProperty("birthday", u.birthday);
        o.addProperty("starSign", starSign(u.birthday));
        o.addProperty("viplevel", u.viplevel);
        o.add("label_list", LabelApi.rows(LabelApi.chosen(store, u.uid)));
        o.addProperty("imgVideoUrl", "");
        o.addProperty("videoVip", 0);
        o.addProperty("showVideoSwitch", u.showVideoSwitch);
        o.addProperty("vipOnlineSwitch", 1);
        o.addProperty("fillAvatar", u.head.isEmpty() ? 0 : 1);
        o.addProperty("fillGender", u.gender == 0 ? 0 : 1);
        o.addProperty("fillAboutMe", u.desc.isEmpty() ? 0 : 1);
        o.addProperty("fillInterests", LabelApi.chosen(store, u.uid).isEmpty() ? 0 : 1);
        o.add("femaleHeadList", ObjectStoreApi.urls(store, ObjectStoreApi.PRESET_HEADS + "female_"));
        o.add("maleHeadList", ObjectStoreApi.urls(store, ObjectStoreApi.PRESET_HEADS + "male_"));
        int filled = (u.head.isEmpty() ? 0 : 1) + (u.gender == 0 ? 0 : 1) + (u.desc.isEmpty() ? 0 : 1) + (u.birthday.isEmpty() ? 0 : 1);
        o.addProperty("process", filled * 25);
        o.addProperty("personalInfoStatus", filled == 4 ? 2 : 1);
        o.add("personalInfoTaskList", InfoRewardApi.tasks(store, u));
    }

    /** Zodiac sign 1 (Aries) .. 12 (Pisces) of a yyyy-MM-dd birthday, 0 when unknown. */
    static int starSign(String birthday) {
        try {
            java.time.LocalDate d = java.time.LocalDate.parse(birthday);
            int md = d.getMonthValue() * 100 + d.getDayOfMonth();
            int[] starts = {321, 420, 521, 622, 723, 823, 923, 1024, 1123, 1222};
            if (md < 120) return 10;
            if (md < 219) return 11;
            if (md < 321) return 12;
            for (int i = starts.length - 1; i >= 0; i--) if (md >= starts[i]) return i + 1;
            return 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Diamonds' worth of gifts the user received. */
    static long devote(Store store, String uid) {
        Map<Integer, Integer> got = store.data.giftsReceived.get(uid);
        if (got == null) return 0;
        long sum = 0;
        for (Store.Gift g : store.data.gifts) {
            Integer n = got.get(g.id);
            if (n != null && g.currency == 1) sum += (long) n * g.price;
        }
        return sum;
    }

    private static JsonArray giftTopFour(Store store, String uid) {
        JsonArray out = new JsonArray();
        Map<Integer, Integer> got = store.data.giftsReceived.get(uid);
        if (got == null) return out;
        List<Map.Entry<Integer, Integer>> entries = new ArrayList<>(got.entrySet());
        entries.sort(Map.Entry.<Integer, Integer>comparingByValue().reversed());
        for (Map.Entry<Integer, Integer> e : entries) {
            if (out.size() == 4) break;
            Store.Gift g = GiftApi.gift(store, e.getKey());
            if (g == null) continue;
            JsonObject item = new JsonObject();
            item.addProperty("gid", g.id);
            item.addProperty("icon", g.icon);
            item.addProperty("name", g.name);
            item.addProperty("num", e.getValue());
            out.add(item);
        }
        return out;
    }

    /** Notes a visit; true when it made a new visitor for u. */
    static boolean visit(Store store, Store.User viewer, Store.User u, long now) {
        List<Store.Visit> visits = store.data.visitors.computeIfAbsent(u.uid, k -> new ArrayList<>());
        Store.Visit visit = null;
        for (Store.Visit v : visits) if (v.uid.equals(viewer.uid)) visit = v;
        if (visit == null) {
            visit = new Store.Visit();
            visit.uid = viewer.uid;
            visit.times = 0;
        } else {
            visits.remove(visit);
        }
        boolean fresh = visit.isNew == 0 || visit.times == 0;
        if (fresh) u.newVisitors++;
        visit.isNew = 1;
        visit.times++;
        visit.at = now;
        visit.invisible = viewer.invisibleVisits;
        visits.add(visit);
        return fresh;
    }

    static JsonElement follow(Call c, boolean on) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        Store.User u = c.userParam("aid");
        if (u == viewer) throw new ApiError(ApiError.ERROR, "You cannot follow yourself");
        if (on && store.blockedEitherWay(viewer.uid, u.uid)) throw new ApiError(ApiError.ERROR, "You cannot follow this user");
        Set<String> mine = Store.setOf(store.data.follows, viewer.uid);
        String toast = "";
        if (on) {
            if (mine.add(u.uid)) {
                u.newFans++;
                c.link.pushToUser(u.uid, Proto.FOLLOW_CHANGE, Proto.followChange(u.newFans, store.followerCount(u.uid)), false);
            }
        } else {
            mine.remove(u.uid);
        }
        store.save();
        JsonObject o = new JsonObject();
        o.addProperty("followStatus", store.followStatus(viewer.uid, u.uid));
        o.addProperty("toastMsg", toast);
        return o;
    }

    static JsonElement block(Call c, boolean on) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        Store.User u = c.userParam("aid");
        if (u == viewer) throw new ApiError(ApiError.ERROR, "You cannot block yourself");
        Set<String> blocked = Store.setOf(store.data.blocks, viewer.uid);
        if (on) {
            blocked.remove(u.uid);
            blocked.add(u.uid);
            Store.setOf(store.data.follows, viewer.uid).remove(u.uid);
            Store.setOf(store.data.follows, u.uid).remove(viewer.uid);
            Store.setOf(store.data.friends, viewer.uid).remove(u.uid);
            Store.setOf(store.data.friends, u.uid).remove(viewer.uid);
            c.msg = "Blocked";
        } else {
            blocked.remove(u.uid);
            c.msg = "Unblocked";
        }
        store.save();
        return new JsonObject();
    }

    static JsonElement blacklist(Call c, String key) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        List<String> uids = new ArrayList<>(Store.setOf(store.data.blocks, viewer.uid));
        java.util.Collections.reverse(uids);
        List<JsonObject> rows = new ArrayList<>();
        String k = key.toLowerCase();
        for (String uid : uids) {
            Store.User u = store.user(uid);
            if (u == null) continue;
            if (!k.isEmpty() && !u.name.toLowerCase().contains(k) && !String.valueOf(u.rid).contains(k)) continue;
            rows.add(Views.userRow(store, u));
        }
        return Views.page(c, rows);
    }

    static JsonElement visitors(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        int type = c.integer("atype", 1);
        long now = System.currentTimeMillis();
        List<Store.Visit> mine = store.data.visitors.getOrDefault(viewer.uid, new ArrayList<>());
        List<Object[]> rows = new ArrayList<>(); // {visit, user shown}
        if (type == 2) {
            for (Map.Entry<String, List<Store.Visit>> e : store.data.visitors.entrySet()) {
                for (Store.Visit v : e.getValue()) {
                    if (v.uid.equals(viewer.uid) && store.user(e.getKey()) != null) rows.add(new Object[]{v, store.user(e.getKey())});
                }
            }
        } else {
            for (Store.Visit v : mine) if (store.user(v.uid) != null) rows.add(new Object[]{v, store.user(v.uid)});
        }
        rows.sort(Comparator.comparingLong((Object[] r) -> ((Store.Visit) r[0]).at).reversed());
        List<JsonObject> items = new ArrayList<>();
        for (Object[] r : rows) {
            Store.Visit v = (Store.Visit) r[0];
            Store.User u = (Store.User) r[1];
            JsonObject item = new JsonObject();
            item.addProperty("type", type);
            boolean hidden = type == 1 && v.invisible == 1;
            item.addProperty("invisible", hidden ? 1 : 0);
            item.addProperty("is_new", type == 1 ? v.isNew : 0);
            item.addProperty("mtime", v.at / 1000);
            item.addProperty("times", v.times);
            JsonObject info = Views.userBean(store, viewer.uid, u);
            if (hidden) {
                info.addProperty("name", "");
                info.addProperty("head", "");
            }
            item.add("user_info", info);
            items.add(item);
        }
        JsonObject page = Views.page(c, items);
        JsonObject data = new JsonObject();
        data.add("visitor_list", page.get("list"));
        data.add("nextUrl", page.get("nextUrl"));
        long today = now / DAY;
        int todayCount = 0;
        for (Store.Visit v : mine) if (v.at / DAY == today) todayCount++;
        data.addProperty("totalVisitorStr", String.valueOf(mine.size()));
        data.addProperty("todayVisitorStr", String.valueOf(todayCount));
        data.addProperty("invisible", viewer.invisibleVisits);
        data.addProperty("viplevel", VipApi.running(viewer, now));
        data.addProperty("need_level", c.store.setting("stealthVisitVipLevel", 2));
        return data;
    }

    static JsonElement clearNewVisitor(Call c) {
        Store.User viewer = c.requireUser();
        String aid = c.need("aid");
        for (Store.Visit v : c.store.data.visitors.getOrDefault(viewer.uid, new ArrayList<>())) {
            if (v.uid.equals(aid) && v.isNew == 1) {
                v.isNew = 0;
                viewer.newVisitors = Math.max(0, viewer.newVisitors - 1);
            }
        }
        c.store.save();
        return new JsonObject();
    }

    static JsonElement visitorSwitch(Call c) {
        Store.User viewer = c.requireUser();
        long need = c.store.setting("stealthVisitVipLevel", 2);
        if (c.integer("status", 0) == 1 && VipApi.running(viewer, System.currentTimeMillis()) < need) {
            throw new ApiError(ApiError.NEED_VIP, "Stealth visits need VIP " + need);
        }
        viewer.invisibleVisits = c.integer("status", 0) == 1 ? 1 : 0;
        c.store.save();
        JsonObject o = new JsonObject();
        o.addProperty("invisible", viewer.invisibleVisits);
        return o;
    }

    static JsonElement roomState(Call c) {
        Store.User viewer = c.requireUser();
        Store.User u = c.userParam("aid");
        String roomId = c.store.blockedEitherWay(viewer.uid, u.uid) ? "" : Views.inRoomId(c.store, u.uid);
        JsonObject o = new JsonObject();
        o.addProperty("inRoomId", roomId);
        return o;
    }

    static JsonElement update(Call c) {
        Store.User u = c.requireUser();
        boolean changed = false;
        if (c.params.containsKey("name")) {
            String name = c.str("name").trim();
            if (name.isEmpty() || name.length() > 32) throw new ApiError(ApiError.ERROR, "The name must be 1 to 32 characters");
            u.name = name;
            Store.Room room = c.store.roomOf(u.uid);
            changed = true;
            if (room != null && room.name.isEmpty()) room.name = name;
        }
        if (c.params.containsKey("desc")) {
            String desc = c.str("desc").trim();
            if (desc.length() > 200) throw new ApiError(ApiError.ERROR, "The introduction is too long");
            u.desc = desc;
            changed = true;
        }
        if (c.params.containsKey("country")) {
            u.country = c.str("country").trim();
            changed = true;
        }
        if (c.params.containsKey("gender")) {
            int g = c.integer("gender", -1);
            if (g != 1 && g != 2) throw new ApiError(ApiError.ERROR, "Unknown gender");
            u.gender = g;
            changed = true;
        }
        if (c.params.containsKey("birthday")) {
            String b = c.str("birthday").trim();
            try {
                java.time.LocalDate d = java.time.LocalDate.parse(b);
                if (d.isAfter(java.time.LocalDate.now().minusYears(13))) throw new ApiError(ApiError.ERROR, "You must be at least 13 years old");
            } catch (java.time.format.DateTimeParseException e) {
                throw new ApiError(ApiError.ERROR, "The birthday must be yyyy-MM-dd");
            }
            u.birthday = b;
            changed = true;
        }
        if (c.params.containsKey("banner")) {
            List<String> banner = new ArrayList<>();
            try {
                JsonElement e = JsonParser.parseString(c.str("banner"));
                if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) banner.add(x.getAsString());
            } catch (RuntimeException e) {
                throw new ApiError(ApiError.ERROR, "banner must be a JSON array");
            }
            u.banner = banner;
            changed = true;
        }
        if (c.params.containsKey("showVideoSwitch")) {
            u.showVideoSwitch = c.integer("showVideoSwitch", 0) == 1 ? 1 : 0;
            changed = true;
        }
        if (c.params.containsKey("head")) {
            u.head = c.str("head").trim();
            changed = true;
        }
        if (c.params.containsKey("videoUrl")) {
            u.videoUrl = c.str("videoUrl").trim();
            changed = true;
        }
        if (!changed) throw new ApiError(ApiError.ERROR, "Nothing to update");
        c.store.save();
        JsonObject o = new JsonObject();
        o.addProperty("name", u.name);
        o.addProperty("head", u.head);
        o.addProperty("desc", u.desc);
        o.addProperty("gender", u.gender);
        o.addProperty("birthday", u.birthday);
        o.addProperty("starSign", starSign(u.birthday));
        o.addProperty("country", u.country);
        o.addProperty("showVideoSwitch", u.showVideoSwitch);
        o.addProperty("videoUrl", u.videoUrl);
        o.addProperty("imgVideoUrl", "");
        o.addProperty("picture_msg", "");
        int filled = (u.head.isEmpty() ? 0 : 1) + (u.gender == 0 ? 0 : 1) + (u.desc.isEmpty() ? 0 : 1) + (u.birthday.isEmpty() ? 0 : 1);
        o.addProperty("progress", filled * 25);
        o.addProperty("personalInfoStatus", filled == 4 ? 2 : 1);
        o.add("personalInfoTaskList", InfoRewardApi.tasks(c.store, u));
        return o;
    }

    static JsonElement share(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        int mode = c.integer("mode", 0);
        String mid = c.need("mid");
        String base = store.data.settings.get("shareBaseUrl").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("roomId", "");
        o.addProperty("roomName", "");
        o.addProperty("roomRid", "");
        o.addProperty("rideInfo", "");
        o.addProperty("roomPic", "");
        o.addProperty("roomAc", "");
        String from = "?from=" + viewer.rid;
        switch (mode) {
            case 1: {
                Store.User u = c.userParam("mid");
                o.addProperty("url", base + "user/" + u.rid + from);
                o.addProperty("desc", "Come and meet " + u.name + "!");
                break;
            }
            case 5:
            case 6: // an event: its own link, and its room's fields
            case 7: {
                Store.Room room = store.data.rooms.get(mode == 6 ? HomeDiscoverApi.event(c, "mid").roomId : mid);
                if (room == null) throw new ApiError(ApiError.ERROR, "This room does not exist");
                Store.User owner = store.user(room.owner);
                String rid = owner == null ? "" : String.valueOf(owner.rid);
                o.addProperty("url", base + (mode == 6 ? "event/" + mid : "room/" + rid) + from);
                o.addProperty("desc", mode == 6 ? "Join this room event!" : "Join me in " + room.name + "!");
                o.addProperty("roomId", room.roomId);
                o.addProperty("roomName", room.name);
                o.addProperty("roomRid", rid);
                o.addProperty("roomPic", room.head);
                o.addProperty("roomAc", room.announce);
                break;
            }
            default:
                throw new ApiError(ApiError.ERROR, "Unknown share mode");
        }
        o.add("data", o.deepCopy()); // the discover page's event share reads it one level down
        return o;
    }
}
