/*
 * Stand-in for the app's backend (stubs/server): the shapes the app's models read, made from the
 * state. Each view carries exactly the fields its model reads: login (LoginResponse.Login), me
 * (MeBean), room entries of the home lists (RoomListBean for the Retrofit and RoomResponse lists,
 * LiveBean for the popular list), and the paged list envelope ({list, nextUrl, loadTime}).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.List;

public final class Views {

    private Views() {
    }

    public static JsonObject ridData(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("rid", String.valueOf(u.rid));
        o.addProperty("level", u.ridLevel);
        return o;
    }

    public static String age(String birthday) {
        try {
            return String.valueOf(Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            return "0";
        }
    }

    public static String ownRoomId(Store store, Store.User u) {
        Store.Room room = store.roomOf(u.uid);
        return room == null ? "" : room.roomId;
    }

    /** LoginResponse.Login */
    public static JsonObject login(Store store, Store.User u, String token, boolean registered, long now) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", u.uid);
        o.addProperty("token", token);
        o.addProperty("name", u.name);
        o.addProperty("head", u.head);
        o.add("ridData", ridData(u));
        o.addProperty("roomId", ownRoomId(store, u));
        o.addProperty("vipMedal", u.vipMedal);
        o.addProperty("country", u.country);
        o.addProperty("reason", u.banReason);
        o.addProperty("birthday", u.birthday);
        o.addProperty("accept_talk", u.acceptTalk);
        o.addProperty("block_type", 0);
        o.addProperty("discover_tab", 0);
        o.addProperty("free", 0);
        o.addProperty("gender", u.gender);
        o.addProperty("home_tab", 0);
        o.addProperty("isNewUser", store.isNewUser(u, now) ? 1 : 0);
        o.addProperty("isRegister", registered ? 1 : 0);
        o.addProperty("is_open", 1);
        o.addProperty("nlang", u.slang);
        o.addProperty("one_click_gd", 0);
        o.addProperty("one_click_sw", 0);
        o.addProperty("remainingSendNum", 5);
        o.addProperty("rid", u.rid);
        o.addProperty("type", u.loginType);
        o.addProperty("ulvl", u.ulvl);
        o.addProperty("viplevel", u.viplevel);
        o.addProperty("open_id", u.account);
        o.addProperty("openId", u.account);
        o.addProperty("errorMsg", "");
        return o;
    }

    /** MeBean */
    public static JsonObject me(Store store, Store.User u, long now) {
        JsonObject o = new JsonObject();
        o.addProperty("name", u.name);
        o.addProperty("head", u.head);
        o.addProperty("diamondsStr", String.valueOf(u.diamonds));
        o.addProperty("coinsStr", String.valueOf(u.coins));
        o.addProperty("age", age(u.birthday));
        o.addProperty("aid", u.uid);
        o.addProperty("birthday", u.birthday);
        o.addProperty("micFrame", StoreApi.wornFrame(store, u.uid));
        o.addProperty("vipMedal", u.vipMedal);
        o.addProperty("roomId", ownRoomId(store, u));
        int followers = store.followerCount(u.uid);
        o.addProperty("followerStr", String.valueOf(followers));
        o.add("badge", new JsonArray());
        o.add("ridData", ridData(u));
        o.addProperty("country", u.country);
        o.addProperty("account", u.account);
        o.addProperty("r_level", String.valueOf(u.ridLevel));
        List<Store.Visit> visits = store.data.visitors.get(u.uid);
        o.addProperty("visitorsNumStr", String.valueOf(visits == null ? 0 : visits.size()));
        o.addProperty("superQueenUrl", "");
        o.addProperty("invitationUrl", "");
        o.add("superQueenBadgeList", new JsonArray());
        o.addProperty("rid", u.rid);
        o.addProperty("isNewUser", store.isNewUser(u, now) ? 1 : 0);
        o.addProperty("ulvl", u.ulvl);
        o.addProperty("getResType", 0);
        o.addProperty("gender", u.gender);
        java.util.Set<String> following = store.data.follows.get(u.uid);
        o.addProperty("followed", following == null ? 0 : following.size());
        java.util.Set<String> friends = store.data.friends.get(u.uid);
        o.addProperty("friends", friends == null ? 0 : friends.size());
        o.addProperty("newFans", u.newFans);
        o.addProperty("special_guest", 0);
        o.addProperty("accept_talk", u.acceptTalk);
        o.addProperty("viplevel", u.viplevel);
        Store.Family family = FamilyApi.familyOf(store, u.uid);
        o.addProperty("familyId", family == null ? 0 : family.rid);
        o.addProperty("identify", u.identify);
        o.addProperty("personalInfoStatus", u.head.isEmpty() || u.birthday.isEmpty() ? 0 : 1);
        o.addProperty("newVisitor", u.newVisitors);
        o.addProperty("process", 0);
        o.addProperty("hasTaskReward", 0);
        o.addProperty("feedbackStatus", 0);
        o.addProperty("familyUnread", 0);
        o.addProperty("vipCardUnread", 0);
        o.addProperty("bonus", 0);
        o.addProperty("maxVersionCode", 0);
        o.addProperty("showLabelPop", 0);
        return o;
    }

    /** Number of online users in the room. */
    public static int online(Store store, Store.Room r) {
        return store.usersIn(r.roomId).size();
    }

    /** RoomListBean */
    public static JsonObject roomListBean(Store store, Store.Room r) {
        Store.User owner = store.user(r.owner);
        JsonObject o = new JsonObject();
        int online = online(store, r);
        o.addProperty("roomId", r.roomId);
        o.addProperty("roomStatus", online > 0 ? 1 : 0);
        o.addProperty("aid", r.owner);
        o.addProperty("announce", r.announce);
        o.addProperty("country", r.country);
        o.addProperty("online", online);
        o.addProperty("isOfficial", r.isOfficial);
        o.addProperty("pwd", r.password.isEmpty() ? 0 : 1);
        o.addProperty("room_type", r.roomType);
        o.addProperty("recreationTag", r.recreationTag);
        JsonArray mics = new JsonArray();
        for (Store.Seat seat : r.seats) {
            Store.User sitter = seat.aid.isEmpty() ? null : store.user(seat.aid);
            if (sitter == null) continue;
            JsonObject person = new JsonObject();
            person.addProperty("aid", sitter.uid);
            person.addProperty("userHead", sitter.head);
            mics.add(person);
        }
        o.add("micPersonList", mics);
        o.add("roomBadgesList", new JsonArray());
        o.addProperty("room_head", r.head);
        o.addProperty("room_name", r.name);
        o.addProperty("viplevel", owner == null ? 0 : owner.viplevel);
        o.addProperty("vipMedal", owner == null ? "" : owner.vipMedal);
        o.addProperty("roomLevel", r.roomLevel);
        o.addProperty("tagName", r.tagName);
        o.add("ridInfo", owner == null ? new JsonObject() : ridData(owner));
        return o;
    }

    /** LiveBean */
    public static JsonObject liveBean(Store store, Store.Room r) {
        Store.User owner = store.user(r.owner);
        JsonObject o = new JsonObject();
        o.addProperty("gender", owner == null ? 0 : owner.gender);
        o.addProperty("identify", owner == null ? 0 : owner.identify);
        o.addProperty("head", owner == null ? "" : owner.head);
        o.addProperty("name", owner == null ? "" : owner.name);
        o.addProperty("age", owner == null ? "0" : age(owner.birthday));
        o.addProperty("topic", r.announce);
        o.addProperty("viplevel", owner == null ? 0 : owner.viplevel);
        o.addProperty("rid", owner == null ? 0 : owner.rid);
        o.addProperty("country", r.country);
        o.addProperty("utype", 0);
        o.addProperty("ulvl", owner == null ? 0 : owner.ulvl);
        o.addProperty("room_level", r.roomLevel);
        o.addProperty("sstatus", 0);
        o.addProperty("vipMedal", owner == null ? "" : owner.vipMedal);
        o.addProperty("aid", r.owner);
        o.addProperty("roomId", r.roomId);
        o.addProperty("room_type", r.roomType);
        o.addProperty("quick_type", 2);
        o.addProperty("room_head", r.head);
        o.addProperty("room_name", r.name);
        o.addProperty("tagName", r.tagName);
        o.addProperty("recreationTag", r.recreationTag);
        o.addProperty("recreationValue", "");
        o.addProperty("online", online(store, r));
        o.addProperty("gid", "");
        o.addProperty("groom", "");
        o.addProperty("gtype", 1);
        o.addProperty("isOfficial", r.isOfficial);
        o.addProperty("announce", r.announce);
        o.addProperty("room_frame", "");
        o.addProperty("pwd", r.password.isEmpty() ? 0 : 1);
        return o;
    }

    /**
     * One page of a list: {list, nextUrl, loadTime}. nextUrl is the next page number, or "" on the
     * last page; the app sends it back as "page".
     */
    public static JsonObject page(Call call, List<JsonObject> all) {
        return page(call, all, call.page());
    }

    /** The page of all with this number (from 1). */
    public static JsonObject page(Call call, List<JsonObject> all, int page) {
        int size = (int) call.store.setting("pageSize", 20);
        int from = Math.min((page - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        JsonArray list = new JsonArray();
        for (JsonObject o : all.subList(from, to)) list.add(o);
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("nextUrl", to < all.size() ? String.valueOf(page + 1) : "");
        data.addProperty("loadTime", System.currentTimeMillis() - call.startedAt);
        return data;
    }

    public static int ageInt(String birthday) {
        return Integer.parseInt(age(birthday));
    }

    /** The room a user is in now, as others may see it ("" when none). */
    public static String inRoomId(Store store, String uid) {
        String room = store.currentRoom(uid);
        return room == null || !store.isOnline(uid) ? "" : room;
    }

    /**
     * UserBean (and the rows built like it: FriendFollowingFollowerBean): a user as viewer sees it;
     * viewer may be null.
     */
    public static JsonObject userBean(Store store, String viewer, Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("aid", u.uid);
        o.addProperty("rid", u.rid);
        o.addProperty("name", u.name);
        o.addProperty("head", u.head);
        o.addProperty("micFrame", StoreApi.wornFrame(store, u.uid));
        o.addProperty("vipMedal", u.vipMedal);
        o.addProperty("viplevel", u.viplevel);
        o.addProperty("gender", u.gender);
        o.addProperty("ulvl", u.ulvl);
        o.addProperty("desc", u.desc);
        o.addProperty("age", age(u.birthday));
        o.addProperty("inRoom", inRoomId(store, u.uid).isEmpty() ? 0 : 1);
        o.addProperty("followStatus", viewer == null ? 0 : store.followStatus(viewer, u.uid));
        o.addProperty("isFriend", viewer != null && store.friends(viewer, u.uid) ? 1 : 0);
        o.addProperty("isDel", 0);
        o.addProperty("interceptionStatus", 0);
        o.add("badge", new JsonArray());
        return o;
    }

    /** A short user row (BlackListBean, UserBlockData): age as a number. */
    public static JsonObject userRow(Store store, Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("aid", u.uid);
        o.addProperty("name", u.name);
        o.addProperty("head", u.head);
        o.addProperty("micFrame", StoreApi.wornFrame(store, u.uid));
        o.addProperty("vipMedal", u.vipMedal);
        o.addProperty("ulvl", u.ulvl);
        o.addProperty("gender", u.gender);
        o.addProperty("age", ageInt(u.birthday));
        return o;
    }

    public static JsonArray strings(List<String> items) {
        JsonArray a = new JsonArray();
        for (String s : items) a.add(s);
        return a;
    }
}
