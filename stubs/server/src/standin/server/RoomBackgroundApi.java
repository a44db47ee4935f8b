/*
 * Stand-in for the app's backend (stubs/server): room backgrounds. The catalogue is fixed
 * (BACKGROUNDS below); a background bought is owned by the buyer (Store.data.owned, res_type
 * ROOM_BG) for its days; the room's background is Room.theme (the background's id, "" none), which
 * the join answer (roomConfig.themeUrl) and push 2168 (themeUrl) give as its picture's address.
 *   /user_info/room_background/store   "roomId", "tabId", "page": {list of Background (bgId, bgUrl,
 *                                      preview, thumb, bgName, bgNameAr, price, currencyType 1
 *                                      diamonds, validDate days, lock, isUsing, isActivity), nextUrl,
 *                                      vipLevel}: the backgrounds on sale
 *   /user_info/room_background/mine    "roomId", "bgType" (0 free, 1 VIP, 2 bought, 3 uploaded),
 *                                      "page": the viewer's backgrounds of that kind (a VIP one is
 *                                      locked below its VIP level; a bought one gives its days left)
 *   /user_info/room_background/buy     "roomId", "id": the price leaves the wallet (55 when short),
 *                                      the buyer owns it for its days more, and a manager's room takes it
 *   /room_service/update_room_info     "theme": a manager gives the room one of the viewer's usable
 *                                      backgrounds (RoomApi keeps it and pushes 2168)
 *   /room_service/check/upload/theme   "roomId": 0 when the viewer may upload a background for a room
 *                                      they manage, 60 below VIP UPLOAD_VIP, 64 at UPLOAD_LIMIT uploads
 *   /room_service/upload/theme         "roomId", "url" (the object's key in the store): the picture
 *                                      stored there becomes the viewer's upload (bgType 3) and the
 *                                      room's background (push 2168): {tid, bgurl, preview}
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class RoomBackgroundApi {

    /** Store.data.owned's res_type of a room background. */
    static final int ROOM_BG = 100;
    private static final long DAY = 86_400_000L;
    static final int UPLOAD_VIP = 4;
    static final int UPLOAD_LIMIT = 5;

    /** A background a user uploaded (ids from 1001). */
    public static final class Upload {
        public int id;
        public String by;
        public String url;
    }
    /** id, name, kind (0 free, 1 VIP, 2 on sale), price in diamonds, days, VIP level needed */
    static final Object[][] BACKGROUNDS = {
            {1, "Purple Night", 0, 0, 0, 0}, {2, "Sunset", 0, 0, 0, 0},
            {11, "Aurora", 1, 0, 0, 2},
            {21, "Starry Sky", 2, 100, 7, 0}, {22, "Garden", 2, 200, 15, 0}};

    private RoomBackgroundApi() {
    }

    static void register(StandInServer server) {
        server.route("/user_info/room_background/store", RoomBackgroundApi::store);
        server.route("/user_info/room_background/mine", RoomBackgroundApi::mine);
        server.route("/user_info/room_background/buy", RoomBackgroundApi::buy);
        server.route("/room_service/check/upload/theme", c -> {
            Store.User viewer = c.requireUser();
            RoomApi.managed(c, viewer);
            if (viewer.viplevel < UPLOAD_VIP) throw new ApiError(60, "Uploading a background needs VIP " + UPLOAD_VIP);
            if (uploads(c.store, viewer).size() >= UPLOAD_LIMIT) throw new ApiError(64, "You have reached the upload limit");
            return new JsonObject();
        });
        server.route("/room_service/upload/theme", RoomBackgroundApi::upload);
        StandInServer.Handler update = server.handler("/room_service/update_room_info");
        server.route("/room_service/update_room_info", c -> {
            if (c.params.containsKey("theme") && !c.str("theme").trim().isEmpty()) {
                Object[] bg = background(c.store, c.requireUser(), c.integer("theme", -1));
                if (bg == null || !usable(c.store, c.requireUser(), bg)) throw new ApiError(ApiError.ERROR, "This background is not yours");
            }
            return update.handle(c);
        });
    }

    /** The address of the picture of background id ("" none; an upload's: where the store keeps it). */
    public static String url(Store store, String id) {
        if (id == null || id.isEmpty()) return "";
        for (Upload u : store.data.roomBgUploads) if (String.valueOf(u.id).equals(id)) return u.url;
        return "https://cdn.app.example/room_bg/" + id + ".png";
    }

    static List<Upload> uploads(Store store, Store.User u) {
        List<Upload> mine = new ArrayList<>();
        for (Upload up : store.data.roomBgUploads) if (up.by.equals(u.uid)) mine.add(up);
        return mine;
    }

    static JsonElement upload(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = RoomApi.managed(c, viewer);
        String key = c.str("url").trim();
        if (ObjectStoreApi.object(c.store, key) == null) throw new ApiError(ApiError.ERROR, "The picture was not uploaded");
        if (viewer.viplevel < UPLOAD_VIP) throw new ApiError(60, "Uploading a background needs VIP " + UPLOAD_VIP);
        Upload up = new Upload();
        up.id = 1001 + c.store.data.roomBgUploads.size();
        up.by = viewer.uid;
        up.url = ObjectStoreApi.BUCKET_URL + key;
        c.store.data.roomBgUploads.add(up);
        r.theme = String.valueOf(up.id);
        c.store.save();
        c.link.pushToRoom(r.roomId, Proto.ROOM_INFO_CHANGE, Proto.roomInfoChange(c.store, r), false, null);
        JsonObject data = new JsonObject();
        data.addProperty("tid", up.id);
        data.addProperty("bgurl", up.url);
        data.addProperty("preview", up.url);
        return data;
    }

    static Object[] background(int id) {
        for (Object[] b : BACKGROUNDS) if ((int) b[0] == id) return b;
        return null;
    }

    /** A background of the catalogue or one of u's uploads (kind 3). */
    static Object[] background(Store store, Store.User u, int id) {
        for (Upload up : uploads(store, u)) if (up.id == id) return new Object[] {id, "", 3, 0, 0, 0};
        return background(id);
    }

    private static StoreApi.Owned owned(Store store, Store.User u, int id) {
        for (StoreApi.Owned o : store.data.owned.getOrDefault(u.uid, List.of())) {
            if (o.resType == ROOM_BG && o.resId == id && o.until > System.currentTimeMillis()) return o;
        }
        return null;
    }

    private static boolean usable(Store store, Store.User u, Object[] bg) {
        int kind = (int) bg[2];
        return kind == 0 || kind == 3 || kind == 1 && u.viplevel >= (int) bg[5] || kind == 2 && owned(store, u, (int) bg[0]) != null;
    }

    private static JsonObject row(Store store, Store.Room r, Store.User viewer, Object[] bg, int daysLeft) {
        String id = String.valueOf(bg[0]);
        JsonObject o = new JsonObject();
        o.addProperty("bgId", (int) bg[0]);
        o.addProperty("bgUrl", url(store, id));
        o.addProperty("preview", url(store, id));
        o.addProperty("thumb", url(store, id));
        o.addProperty("bgName", (String) bg[1]);
        o.addProperty("bgNameAr", (String) bg[1]);
        o.addProperty("price", (int) bg[3]);
        o.addProperty("currencyType", 1);
        o.addProperty("validDate", daysLeft);
        o.addProperty("lock", (int) bg[2] == 1 && viewer.viplevel < (int) bg[5] ? 1 : 0);
        o.addProperty("isUsing", id.equals(r.theme) ? 1 : 0);
        o.addProperty("isActivity", 0);
        return o;
    }

    private static JsonObject page(Call c, List<JsonObject> rows, Store.User viewer) {
        JsonObject data = Views.page(c, rows);
        data.addProperty("vipLevel", viewer.viplevel);
        return data;
    }

    static JsonElement store(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = RoomApi.room(c);
        List<JsonObject> rows = new ArrayList<>();
        for (Object[] bg : BACKGROUNDS) if ((int) bg[2] == 2) rows.add(row(c.store, r, viewer, bg, (int) bg[4]));
        return page(c, rows, viewer);
    }

    static JsonElement mine(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = RoomApi.room(c);
        int type = c.integer("bgType", 0);
        List<JsonObject> rows = new ArrayList<>();
        if (type == 3) for (Upload up : uploads(c.store, viewer)) rows.add(row(c.store, r, viewer, new Object[] {up.id, "", 3, 0, 0, 0}, 0));
        for (Object[] bg : BACKGROUNDS) {
            if ((int) bg[2] != type) continue;
            StoreApi.Owned own = type == 2 ? owned(c.store, viewer, (int) bg[0]) : null;
            if (type == 2 && own == null) continue;
            rows.add(row(c.store, r, viewer, bg, own == null ? 0 : (int) Math.ceil((own.until - System.currentTimeMillis()) / (double) DAY)));
        }
        return page(c, rows, viewer);
    }

    static JsonElement buy(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = RoomApi.room(c);
        Object[] bg = background(c.integer("id", -1));
        if (bg == null || (int) bg[2] != 2) throw new ApiError(ApiError.ERROR, "This background is not on sale");
        int price = (int) bg[3];
        if (viewer.diamonds < price) throw new ApiError(ApiError.NOT_ENOUGH_COINS, "Not enough diamonds");
        c.store.charge(viewer, 1, -price, "Room background " + bg[1], (int) bg[4] + " days");
        StoreApi.Owned own = owned(c.store, viewer, (int) bg[0]);
        if (own == null) {
            own = new StoreApi.Owned();
            own.resId = (int) bg[0];
            own.resType = ROOM_BG;
            own.until = System.currentTimeMillis();
            c.store.data.owned.computeIfAbsent(viewer.uid, k -> new ArrayList<>()).add(own);
        }
        own.until += (int) bg[4] * DAY;
        if (RoomApi.manager(r, viewer.uid)) {
            r.theme = String.valueOf(bg[0]);
            c.link.pushToRoom(r.roomId, Proto.ROOM_INFO_CHANGE, Proto.roomInfoChange(c.store, r), false, null);
        }
        c.store.save();
        JsonObject data = new JsonObject();
        data.addProperty("nextUrl", "");
        return data;
    }
}
