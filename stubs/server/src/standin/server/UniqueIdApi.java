/*
 * Stand-in for the app's backend (stubs/server): the store's unique (pretty) ids.
 *   /user_info/new_store/id/list               the ids on sale, settings uniqueIds (groups of
 *                                              {price, ids}), as UniqueListBean: list (one inner
 *                                              list a group of {beans, rid, status}: 1 free, 0
 *                                              taken, i.e. some user's id), is_beautiful_id and rid
 *                                              (the level) of the viewer's own id
 *   /user_info/new_store/buy/beautiful_id      "rid": buys a free id of the list for its price in
 *                                              diamonds; it becomes the buyer's id (pretty, level 1)
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class UniqueIdApi {

    private UniqueIdApi() {
    }

    static void register(StandInServer server) {
        server.route("/user_info/new_store/id/list", UniqueIdApi::list);
        server.route("/user_info/new_store/buy/beautiful_id", UniqueIdApi::buy);
    }

    private static boolean taken(Store store, String id) {
        for (Store.User u : store.data.users.values()) if (String.valueOf(u.rid).equals(id)) return true;
        return false;
    }

    private static JsonObject bean(Store store, long price, String id) {
        JsonObject o = new JsonObject();
        o.addProperty("beans", price);
        o.addProperty("rid", id);
        o.addProperty("status", taken(store, id) ? 0 : 1);
        return o;
    }

    static JsonElement list(Call c) {
        Store.User viewer = c.requireUser();
        JsonArray groups = new JsonArray();
        for (JsonElement g : c.store.data.settings.getAsJsonArray("uniqueIds")) {
            JsonArray group = new JsonArray();
            long price = g.getAsJsonObject().get("price").getAsLong();
            for (JsonElement id : g.getAsJsonObject().getAsJsonArray("ids")) group.add(bean(c.store, price, id.getAsString()));
            groups.add(group);
        }
        JsonObject o = new JsonObject();
        o.addProperty("is_beautiful_id", viewer.ridLevel > 0 ? 1 : 0);
        o.addProperty("rid", viewer.ridLevel);
        o.addProperty("end_days", "");
        o.add("list", groups);
        return o;
    }

    static JsonElement buy(Call c) {
        Store.User viewer = c.requireUser();
        String id = c.need("rid");
        for (JsonElement g : c.store.data.settings.getAsJsonArray("uniqueIds")) {
            long price = g.getAsJsonObject().get("price").getAsLong();
            for (JsonElement listed : g.getAsJsonObject().getAsJsonArray("ids")) {
                if (!listed.getAsString().equals(id)) continue;
                if (taken(c.store, id)) throw new ApiError(ApiError.ERROR, "This ID is already taken");
                if (viewer.diamonds < price) throw new ApiError(ApiError.NOT_ENOUGH_COINS, "Not enough diamonds");
                c.store.charge(viewer, 1, -price, "Unique ID", id);
                viewer.rid = Integer.parseInt(id);
                viewer.ridLevel = 1;
                c.store.save();
                return bean(c.store, price, id);
            }
        }
        throw new ApiError(ApiError.ERROR, "This ID is not for sale");
    }
}
