/*
 * Stand-in for the app's backend (stubs/server): a user's guardians (the guard screen).
 *   /user_info/guard/rank_list   "aid", "nextUrl" (the page, "" first): the user's guardians ranked by
 *                                their guard value, the diamonds of the gifts each gave the user
 *                                (ProtectResponse: list, head, name, isProtect, guardValue of the
 *                                viewer, isFriend, nextUrl)
 *   /user_info/guard/opt         "aid", "opt" 1 guard, 2 stop guarding; only a friend may guard
 * The profile's guardianTopThree is the first three of the ranking (UserApi).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public final class GuardApi {

    private GuardApi() {
    }

    static void register(StandInServer server) {
        server.route("/user_info/guard/rank_list", GuardApi::rankList);
        server.route("/user_info/guard/opt", GuardApi::opt);
    }

    /** The diamonds of the gifts that from gave to. */
    static long guardValue(Store store, String from, String to) {
        long sum = 0;
        for (Store.GiftEvent e : store.data.giftLog) {
            if (e.currency != 2 && from.equals(e.from) && to.equals(e.to)) sum += e.value;
        }
        return sum;
    }

    /** The guardians of aid, highest guard value first, as ProtectItem rows. */
    static List<JsonObject> ranking(Store store, String aid) {
        List<String> guardians = new ArrayList<>(Store.setOf(store.data.guards, aid));
        guardians.sort(Comparator.comparingLong((String g) -> guardValue(store, g, aid)).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (String g : guardians) {
            Store.User u = store.user(g);
            if (u == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("aid", u.uid);
            o.addProperty("guardValue", String.valueOf(guardValue(store, g, aid)));
            o.addProperty("head", u.head);
            o.addProperty("micFrame", StoreApi.wornFrame(store, u.uid));
            o.addProperty("name", u.name);
            o.addProperty("vipMedal", "");
            o.addProperty("vipLevel", u.viplevel);
            rows.add(o);
        }
        return rows;
    }

    public static JsonArray topThree(Store store, String aid) {
        JsonArray out = new JsonArray();
        for (JsonObject o : ranking(store, aid)) if (out.size() < 3) out.add(o);
        return out;
    }

    static JsonElement rankList(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        Store.User owner = c.userParam("aid");
        String next = c.str("nextUrl");
        JsonObject data = Views.page(c, ranking(store, owner.uid), next.isEmpty() ? 1 : Integer.parseInt(next));
        data.addProperty("head", owner.head);
        data.addProperty("name", owner.name);
        data.addProperty("isProtect", Store.setOf(store.data.guards, owner.uid).contains(viewer.uid) ? 1 : 0);
        data.addProperty("guardValue", String.valueOf(guardValue(store, viewer.uid, owner.uid)));
        data.addProperty("isFriend", store.friends(viewer.uid, owner.uid) ? 1 : 0);
        data.addProperty("helpPageUrl", "");
        return data;
    }

    static JsonElement opt(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        Store.User owner = c.userParam("aid");
        Set<String> guards = Store.setOf(store.data.guards, owner.uid);
        if (c.integer("opt", 1) == 2) {
            guards.remove(viewer.uid);
        } else {
            if (!store.friends(viewer.uid, owner.uid)) throw new ApiError(ApiError.ERROR, "Only friends can guard each other");
            guards.add(viewer.uid);
        }
        store.save();
        return new JsonObject();
    }
}
