/*
 * Stand-in for the app's backend (stubs/server): the friends a user shares a room, topic or moment
 * with (moments/https/HttpUrls.kt MOMENT_FRIEND_LIST, read by MomentsFriendListPresenter).
 *   /moment/show/get_friends_list  "page": the viewer's friends as FriendData rows (aid, name, head,
 *                                  micFrame, vipMedal, gender, viplevel, age), with nums (how many)
 *                                  and nextUrl; the share itself goes out through /message/batchSend
 *   /moment/show/search            "key": {users}, those of the viewer's friends whose name holds the key
 *                                  (any case)
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class ShareFriendsApi {

    private ShareFriendsApi() {
    }

    static void register(StandInServer server) {
        server.route("/moment/show/get_friends_list", ShareFriendsApi::friends);
        server.route("/moment/show/search", c -> {
            String key = c.str("key").trim().toLowerCase();
            JsonArray users = new JsonArray();
            for (JsonObject row : rows(c)) if (row.get("name").getAsString().toLowerCase().contains(key)) users.add(row);
            JsonObject o = new JsonObject();
            o.add("users", users);
            return o;
        });
    }

    static JsonElement friends(Call c) {
        List<JsonObject> rows = rows(c);
        JsonObject page = Views.page(c, rows);
        page.addProperty("nums", rows.size());
        return page;
    }

    /** The viewer's friends as FriendData rows. */
    static List<JsonObject> rows(Call c) {
        Store.User viewer = c.requireUser();
        List<JsonObject> rows = new ArrayList<>();
        for (String uid : Store.setOf(c.store.data.friends, viewer.uid)) {
            Store.User u = c.store.user(uid);
            if (u == null || c.store.blockedEitherWay(viewer.uid, uid)) continue;
            JsonObject o = Views.userRow(c.store, u);
            o.addProperty("viplevel", u.viplevel);
            rows.add(o);
        }
        return rows;
    }
}
