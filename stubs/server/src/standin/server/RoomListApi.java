/*
 * Stand-in for the app's backend (stubs/server): the home room lists, each a page of
 * {list, nextUrl, loadTime} ("page" is "1" first, then the nextUrl of the last page).
 *   /room_list/new/newList      RoomListBean entries, newest rooms first (Retrofit RoomList)
 *   /room_list/popularList      LiveBean entries by people online; "cy" narrows to one country
 *                               (RoomListResponse, with itemInfoList: HomeDiscoverApi's games)
 *   /room_list/forYouList       RoomListBean entries: rooms of the viewer's country first, then by
 *                               people online and last activity (RoomResponse, with myRoom)
 *   /room_list/countryList      the rooms of "countryCode"
 *   /room_list/followList       rooms the viewer follows
 *   /room_list/joinList         rooms the viewer is a member of (its own room excepted)
 *   /room_list/recentlyList     rooms the viewer entered, most recent first
 * Rooms whose owner the viewer blocks, or who blocks the viewer, are left out.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class RoomListApi {

    private RoomListApi() {
    }

    static void register(StandInServer server) {
        server.route("/room_list/new/newList", RoomListApi::newList);
        server.route("/room_list/popularList", RoomListApi::popularList);
        server.route("/room_list/forYouList", RoomListApi::forYouList);
        server.route("/room_list/countryList", RoomListApi::countryList);
        server.route("/room_list/followList", RoomListApi::followList);
        server.route("/room_list/joinList", RoomListApi::joinList);
        server.route("/room_list/recentlyList", RoomListApi::recentlyList);
    }

    private static List<Store.Room> visible(Call c, Store.User viewer, Collection<Store.Room> rooms, Predicate<Store.Room> keep) {
        List<Store.Room> out = new ArrayList<>();
        for (Store.Room r : rooms) {
            if (r == null || !keep.test(r)) continue;
            if (viewer != null && (c.store.blocks(viewer.uid, r.owner) || c.store.blocks(r.owner, viewer.uid))) continue;
            if (viewer != null && r.blocked.contains(viewer.uid)) continue;
            out.add(r);
        }
        return out;
    }

    private static Comparator<Store.Room> byLiveliness(Store store) {
        Comparator<Store.Room> online = Comparator.comparingInt(r -> Views.online(store, r));
        return online.reversed()
                .thenComparing(Comparator.comparingInt((Store.Room r) -> r.roomLevel).reversed())
                .thenComparing(Comparator.comparingLong((Store.Room r) -> r.lastActiveAt).reversed());
    }

    private static JsonObject beans(Call c, List<Store.Room> rooms) {
        List<JsonObject> items = new ArrayList<>();
        for (Store.Room r : rooms) items.add(Views.roomListBean(c.store, r));
        return Views.page(c, items);
    }

    /** RoomResponse data: the page plus myRoom (the viewer's own room, or an empty entry). */
    private static JsonObject withMyRoom(Call c, Store.User viewer, JsonObject page) {
        Store.Room mine = viewer == null ? null : c.store.roomOf(viewer.uid);
        page.add("myRoom", mine == null ? new JsonObject() : Views.roomListBean(c.store, mine));
        return page;
    }

    static JsonElement newList(Call c) {
        Store.User viewer = c.viewer();
        List<Store.Room> rooms = visible(c, viewer, c.store.data.rooms.values(), r -> true);
        rooms.sort(Comparator.comparingLong((Store.Room r) -> r.createdAt).reversed());
        return beans(c, rooms);
    }

    static JsonElement popularList(Call c) {
        Store.User viewer = c.viewer();
        String country = c.str("cy").trim();
        List<Store.Room> rooms = visible(c, viewer, c.store.data.rooms.values(),
                r -> country.isEmpty() || country.equalsIgnoreCase(r.country));
        rooms.sort(byLiveliness(c.store));
        List<JsonObject> items = new ArrayList<>();
        for (Store.Room r : rooms) items.add(Views.liveBean(c.store, r));
        JsonObject page = Views.page(c, items);
        page.add("itemInfoList", HomeDiscoverApi.gameItems(c.store));
        return page;
    }

    static JsonElement forYouList(Call c) {
        Store.User viewer = c.viewer();
        String country = viewer == null ? "" : viewer.country;
        List<Store.Room> rooms = visible(c, viewer, c.store.data.rooms.values(),
                r -> viewer == null || !r.owner.equals(viewer.uid));
        Comparator<Store.Room> sameCountry = Comparator.comparingInt(r -> !country.isEmpty() && country.equalsIgnoreCase(r.country) ? 0 : 1);
        rooms.sort(sameCountry.thenComparing(byLiveliness(c.store)));
        return withMyRoom(c, viewer, beans(c, rooms));
    }

    static JsonElement countryList(Call c) {
        Store.User viewer = c.viewer();
        String country = c.str("countryCode").trim();
        if (country.isEmpty()) throw new ApiError(ApiError.ERROR, "countryCode is empty");
        List<Store.Room> rooms = visible(c, viewer, c.store.data.rooms.values(), r -> country.equalsIgnoreCase(r.country));
        rooms.sort(byLiveliness(c.store));
        return withMyRoom(c, viewer, beans(c, rooms));
    }

    static JsonElement followList(Call c) {
        Store.User viewer = c.requireUser();
        List<Store.Room> rooms = visible(c, viewer, c.store.data.rooms.values(), r -> r.followers.contains(viewer.uid));
        rooms.sort(byLiveliness(c.store));
        return withMyRoom(c, viewer, beans(c, rooms));
    }

    static JsonElement joinList(Call c) {
        Store.User viewer = c.requireUser();
        List<Store.Room> rooms = visible(c, viewer, c.store.data.rooms.values(),
                r -> !r.owner.equals(viewer.uid) && r.members.contains(viewer.uid));
        rooms.sort(byLiveliness(c.store));
        return withMyRoom(c, viewer, beans(c, rooms));
    }

    static JsonElement recentlyList(Call c) {
        Store.User viewer = c.requireUser();
        List<Store.Room> recent = new ArrayList<>();
        List<String> ids = c.store.data.recentRooms.get(viewer.uid);
        if (ids != null) for (String id : ids) recent.add(c.store.data.rooms.get(id));
        return withMyRoom(c, viewer, beans(c, visible(c, viewer, recent, r -> true)));
    }
}
