/*
 * Stand-in for the app's backend (stubs/server): friends and friend requests.
 *   /user_info/friend/add_apply     asks "aid" to be friends, with "msg" (push 4014 to "aid"); when
 *                                   "aid" has asked the viewer already, the two become friends at
 *                                   once; 40 when they are friends already, or either blocks the other
 * Becoming friends pushes 3056 BecomeFriendMessage to both.
 *   /user_info/friend/apply_list    page of the requests the viewer received, newest first (FriendBean:
 *                                   opt_type 0 open, 1 accepted, 2 rejected)
 *   /user_info/friend/handle_apply  "opt" 1 accepts the request of "aid" (both become friends), 2 rejects it
 *   /user_info/friend/delete_apply  removes the request of "aid" from the list
 *   /user_info/friend/delete        ends the friendship with "aid"
 *   /user_info/friend/list_new      page of the viewer's friends (UserBean): in a room first, then
 *                                   online, then the rest
 *   /user_info/friend/list          the same
 *   /user_info/friend/merge_list    "listType" 1 friends, 2 following, 3 followers: page of
 *                                   FriendFollowingFollowerBean with num (the list's size); the
 *                                   newest followers are isNews 1 until the first page is seen
 *   /user_info/friend/online        num: the viewer's friends online now
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class FriendApi {

    private FriendApi() {
    }

    static void register(StandInServer server) {
        server.route("/user_info/friend/add_apply", FriendApi::addApply);
        server.route("/user_info/friend/apply_list", FriendApi::applyList);
        server.route("/user_info/friend/handle_apply", FriendApi::handleApply);
        server.route("/user_info/friend/delete_apply", FriendApi::deleteApply);
        server.route("/user_info/friend/delete", FriendApi::delete);
        server.route("/user_info/friend/list_new", FriendApi::friendList);
        server.route("/user_info/friend/list", FriendApi::friendList);
        server.route("/user_info/friend/merge_list", FriendApi::mergeList);
        server.route("/user_info/friend/online", FriendApi::online);
    }

    /** Makes a and b friends and tells both over the long link (3056 BecomeFriendMessage). */
    static void befriend(Call c, String a, String b) {
        Store.setOf(c.store.data.friends, a).add(b);
        Store.setOf(c.store.data.friends, b).add(a);
        c.link.pushToUser(a, Proto.BECOME_FRIEND, Proto.becomeFriend(b), false);
        c.link.pushToUser(b, Proto.BECOME_FRIEND, Proto.becomeFriend(a), false);
    }

    private static Store.FriendApply applyFrom(Store store, String to, String from) {
        for (Store.FriendApply a : store.data.friendApplies.getOrDefault(to, new ArrayList<>())) {
            if (a.from.equals(from)) return a;
        }
        return null;
    }

    static JsonElement addApply(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        Store.User u = c.userParam("aid");
        if (u == viewer) throw new ApiError(ApiError.ERROR, "You cannot add yourself");
        if (store.blockedEitherWay(viewer.uid, u.uid)) throw new ApiError(ApiError.ERROR, "You cannot add this user");
        if (store.friends(viewer.uid, u.uid)) throw new ApiError(ApiError.ERROR, "You are friends already");
        long now = System.currentTimeMillis();
        Store.FriendApply theirs = applyFrom(store, viewer.uid, u.uid);
        if (theirs != null && theirs.opt == 0) {
            theirs.opt = 1;
            befriend(c, viewer.uid, u.uid);
            c.msg = "You are friends now";
        } else {
            List<Store.FriendApply> list = store.data.friendApplies.computeIfAbsent(u.uid, k -> new ArrayList<>());
            Store.FriendApply mine = applyFrom(store, u.uid, viewer.uid);
            if (mine == null) {
                mine = new Store.FriendApply();
                mine.from = viewer.uid;
            } else {
                list.remove(mine);
            }
            mine.msg = c.str("msg").trim();
            mine.at = now;
            mine.opt = 0;
            list.add(mine);
            c.link.pushToUser(u.uid, Proto.FRIEND_APPLY, Proto.friendApply(viewer, mine.msg), true);
        }
        store.save();
        return new JsonObject();
    }

    static JsonElement applyList(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        List<Store.FriendApply> list = new ArrayList<>(store.data.friendApplies.getOrDefault(viewer.uid, new ArrayList<>()));
        Collections.reverse(list);
        List<JsonObject> rows = new ArrayList<>();
        for (Store.FriendApply a : list) {
            Store.User u = store.user(a.from);
            if (u == null || store.blocks(viewer.uid, u.uid)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("aid", u.uid);
            o.addProperty("rid", String.valueOf(u.rid));
            o.addProperty("name", u.name);
            o.addProperty("head", u.head);
            o.addProperty("micFrame", StoreApi.wornFrame(store, u.uid));
            o.addProperty("vipMedal", u.vipMedal);
            o.addProperty("gender", u.gender);
            o.addProperty("msg", a.msg);
            o.addProperty("ctime", a.at / 1000);
            o.addProperty("opt_type", a.opt);
            rows.add(o);
        }
        return Views.page(c, rows);
    }

    static JsonElement handleApply(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        Store.User u = c.userParam("aid");
        int opt = c.integer("opt", 0);
        if (opt != 1 && opt != 2) throw new ApiError(ApiError.ERROR, "Unknown opt");
        Store.FriendApply a = applyFrom(store, viewer.uid, u.uid);
        if (a == null) throw new ApiError(ApiError.ERROR, "This request no longer exists");
        if (a.opt != 0) throw new ApiError(ApiError.ERROR, "This request was handled already");
        a.opt = opt;
        if (opt == 1) befriend(c, viewer.uid, u.uid);
        store.save();
        return new JsonObject();
    }

    static JsonElement deleteApply(Call c) {
        Store.User viewer = c.requireUser();
        String aid = c.need("aid");
        List<Store.FriendApply> list = c.store.data.friendApplies.getOrDefault(viewer.uid, new ArrayList<>());
        list.removeIf(a -> a.from.equals(aid));
        c.store.save();
        return new JsonObject();
    }

    static JsonElement delete(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        Store.User u = c.userParam("aid");
        if (!store.friends(viewer.uid, u.uid)) throw new ApiError(ApiError.ERROR, "You are not friends");
        Store.setOf(store.data.friends, viewer.uid).remove(u.uid);
        Store.setOf(store.data.friends, u.uid).remove(viewer.uid);
        store.save();
        return new JsonObject();
    }

    private static List<Store.User> users(Store store, Iterable<String> uids) {
        List<Store.User> out = new ArrayList<>();
        for (String uid : uids) {
            Store.User u = store.user(uid);
            if (u != null) out.add(u);
        }
        return out;
    }

    static JsonElement friendList(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        List<Store.User> friends = users(store, Store.setOf(store.data.friends, viewer.uid));
        friends.sort(Comparator.comparingInt((Store.User u) -> Views.inRoomId(store, u.uid).isEmpty() ? 1 : 0)
                .thenComparingInt(u -> store.isOnline(u.uid) ? 0 : 1));
        List<JsonObject> rows = new ArrayList<>();
        for (Store.User u : friends) rows.add(Views.userBean(store, viewer.uid, u));
        return Views.page(c, rows);
    }

    static JsonElement mergeList(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        int type = c.integer("listType", 1);
        List<String> uids;
        switch (type) {
            case 1:
                uids = new ArrayList<>(Store.setOf(store.data.friends, viewer.uid));
                break;
            case 2:
                uids = new ArrayList<>(Store.setOf(store.data.follows, viewer.uid));
                break;
            case 3:
                uids = store.followersOf(viewer.uid);
                break;
            default:
                throw new ApiError(ApiError.ERROR, "Unknown listType");
        }
        Collections.reverse(uids);
        List<Store.User> list = users(store, uids);
        int fresh = type == 3 ? viewer.newFans : 0;
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Store.User u = list.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("aid", u.uid);
            o.addProperty("rid", u.rid);
            o.addProperty("name", u.name);
            o.addProperty("head", u.head);
            o.addProperty("micFrame", StoreApi.wornFrame(store, u.uid));
            o.addProperty("vipMedal", u.vipMedal);
            o.addProperty("gender", u.gender);
            o.addProperty("desc", u.desc);
            o.addProperty("viplevel", u.viplevel);
            o.addProperty("inRoom", Views.inRoomId(store, u.uid).isEmpty() ? 0 : 1);
            o.addProperty("isNews", i < fresh ? 1 : 0);
            o.addProperty("isDel", 0);
            o.addProperty("followStatus", store.followStatus(viewer.uid, u.uid));
            rows.add(o);
        }
        JsonObject page = Views.page(c, rows);
        page.addProperty("num", rows.size());
        if (type == 3 && c.page() == 1 && viewer.newFans > 0) {
            viewer.newFans = 0;
            store.save();
        }
        return page;
    }

    static JsonElement online(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        int n = 0;
        for (String uid : Store.setOf(store.data.friends, viewer.uid)) if (store.isOnline(uid)) n++;
        JsonObject o = new JsonObject();
        o.addProperty("num", n);
        return o;
    }
}
