/*
 * Stand-in for the app's backend (stubs/server): the home and discover extras.
 *   /room_list/search                    "key" over the rooms (name, room id, the owner's short id)
 *                                        and the users (name, short id): SearchViewModel's
 *                                        {rooms, users, nextUrl} ("nextUrl" is the page asked for);
 *                                        each word is remembered for the viewer, each room or user
 *                                        found counts as one hit
 *   /room_list/getHotSearchList          the rooms and users with the most hits, ten each
 *                                        ({hotRoomList, hotUserList})
 *   /room_service/create_room_config     CreateRoomConfig: the viewer's own room (cover, name,
 *                                        announcement), or its profile picture
 *   /room_service/create_room            "roomName", "announce", "roomHead": the viewer's own room
 *                                        (made when it has none), and the viewer enters it
 *                                        (RoomInfoV2)
 *   /room_list/discover/countryList      DiscoverCountryListResponse: featuredList a page of rooms,
 *                                        the viewer's country first, then by liveliness; list the
 *                                        room events on now or to come (EventData)
 *   /room_service/room_event/create      "roomId" (a room the viewer owns or is an admin of), "name",
 *                                        "desc", "startTime", "endTime" (seconds): the new event;
 *                                        the room gets push 2212 with the number of its events to come
 *   /room_service/room_event/list        a page of the events on now or to come, soonest first
 *                                        (RoomEventsData of RoomEvents)
 *   /room_service/room_event/room_list   "roomId", "page": a page of that room's events on now or to
 *                                        come, soonest first (RoomEventsData of RoomEvents)
 *   /room_service/room_event/mine        "type" 0 the viewer's events and those it subscribed to,
 *                                        still to end; 1 those that ended
 *   /room_service/room_event/sub_event   "eventId", "subOpt" 0 subscribes, 1 cancels (or "opt" 1
 *                                        subscribes, 2 cancels)
 *   /room_service/room_event/detail      "eventId": EventData
 *   /room_service/room_event/delete      "eid": the owner of its room deletes it
 *   /room_list/roomRankList              the rooms, the senders and the receivers ranked by the
 *   /room_list/sendRankList              diamonds of the gifts sent in the last seven days
 *   /room_list/receiveRankList           ({list: [{aid (users only), room_id, name, head, total,
 *                                        and a user's vipMedal, gender, age, ulvl}]})
 *                                        A gift that lifts its ranked room past another into the
 *                                        rooms' top three pushes 2172 to the room (GiftApi)
 *   /game/sud/matching                   "gameType": the viewer is matched with the first other
 *                                        user waiting for that game, in that user's room
 *                                        (MatchGameData {roomId, gameType, matchedPlayers}); with
 *                                        nobody waiting, the viewer waits (matchedPlayers empty)
 *   /game/sud/gameRoomMatching           "gameType": the match dialog's "create a game": the
 *                                        viewer's own game room of a game played in one, else the
 *                                        viewer's own room (60 when the viewer has none)
 *   /room_list/new/gameListByType        "gameType" (0 any): DiscoverGameData, itemInfoList the game
 *                                        list and list a page of the rooms playing a game (a Sud
 *                                        round waiting or running, or a game room), the most
 *                                        watched first: DiscoverGameBean {room_id, room_name,
 *                                        room_head, country, game_type, status (2 running, 1
 *                                        waiting), roomLevel, online, user_heads (the players')}
 *   /room_service/video/navi_video_list  a page of the rooms in video mode (roomMode 2), the most
 *   /room_service/visitor/video/...      watched first: WatchListBean {roomId, title, thumbnails (of
 *                                        the video it plays, else the room's),
 *                                        personCount, micPersonList}
 * gameItems() is the game list (DiscoverGameItemBean) of the popular list and the social page:
 * the games of the state, each with the users waiting for it as its players online.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Locale;
import java.util.Map;

public final class HomeDiscoverApi {

    /** gameRoomMatching's answer to a viewer with no room of their own (MainViewModel.startNewMatching) */
    static final int NO_ROOM = 60;

    /** The part of the state these paths keep. */
    public static final class State {
        /** uid to its search words, newest first */
        public Map<String, List<String>> searches = new LinkedHashMap<>();
        /** "room:<roomId>" or "user:<uid>" to the times a search found it */
        public Map<String, Integer> searchHits = new LinkedHashMap<>();
        public List<Event> events = new ArrayList<>();
        public int nextEventId = 1;
        /** the games offered: gameType, name and itemType (1 quick match) */
        public List<Game> games = new ArrayList<>(List.of(new Game(1, "Ludo"), new Game(2, "Carrom"), new Game(3, "UMO"), new Game(GameApi.KNIFE, "Knife Challenge")));
        /** gameType to the uids waiting for a match, first come first */
        public Map<Integer, List<String>> waiting = new LinkedHashMap<>();
    }

    public static final class Game {
        public int gameType;
        public String name;
        public int itemType = 1;

        public Game(int gameType, String name) {
            this.gameType = gameType;
            this.name = name;
        }
    }

    /** A room event; times in seconds. */
    public static final class Event {
        public int eventId;
        public String roomId;
        public String name = "";
        public String desc = "";
        public String cover = "";
        public long startTime;
        public long endTime;
        public Set<String> subscribers = new LinkedHashSet<>();
    }

    private HomeDiscoverApi() {
    }

    static void register(StandInServer server) {
        server.route("/room_list/search", HomeDiscoverApi::search);
        server.route("/room_list/getHotSearchList", HomeDiscoverApi::hotSearch);
        server.route("/room_service/create_room_config", HomeDiscoverApi::createConfig);
        server.route("/room_service/create_room", HomeDiscoverApi::createRoom);
        server.route("/room_list/discover/countryList", HomeDiscoverApi::discover);
        server.route("/room_service/room_event/create", HomeDiscoverApi::createEvent);
        server.route("/room_service/room_event/list", HomeDiscoverApi::eventList);
        server.route("/room_service/room_event/room_list", HomeDiscoverApi::roomEventList);
        server.route("/room_service/room_event/mine", HomeDiscoverApi::mineEvents);
        server.route("/room_service/room_event/sub_event", HomeDiscoverApi::subEvent);
        server.route("/room_service/room_event/detail", c -> eventData(c.store, event(c, "eventId"), c.requireUser()));
        server.route("/room_service/room_event/delete", HomeDiscoverApi::deleteEvent);
        server.route("/room_list/roomRankList", c -> ranking(c, "room"));
        server.route("/room_list/sendRankList", c -> ranking(c, "send"));
        server.route("/room_list/receiveRankList", c -> ranking(c, "receive"));
        server.route("/game/sud/matching", HomeDiscoverApi::matching);
        server.route("/game/sud/gameRoomMatching", HomeDiscoverApi::gameRoomMatching);
        server.route("/room_list/new/gameListByType", HomeDiscoverApi::gameRooms);
        server.route("/room_service/video/navi_video_list", HomeDiscoverApi::videoRooms);
        server.route("/room_service/visitor/video/navi_video_list", HomeDiscoverApi::videoRooms);
    }

    private static State state(Call c) {
        if (c.store.data.homeDiscover == null) c.store.data.homeDiscover = new State();
        return c.store.data.homeDiscover;
    }

    private static boolean hidden(Call c, Store.User viewer, String uid) {
        return viewer != null && c.store.blockedEitherWay(viewer.uid, uid);
    }

    // ---- search

    private static boolean matches(String key, String... values) {
        for (String v : values) if (v != null && v.toLowerCase(Locale.ROOT).contains(key)) return true;
        return false;
    }

    /** SearchUserBean */
    static JsonObject searchUser(Store store, Store.User u) {
        JsonObject o = Views.userRow(store, u);
        o.addProperty("sstatus", Views.inRoomId(store, u.uid).isEmpty() ? 0 : 1);
        o.addProperty("identify", u.identify);
        o.addProperty("viplevel", u.viplevel);
        o.add("ridInfo", Views.ridData(u));
        return o;
    }

    static JsonElement search(Call c) {
        Store store = c.store;
        Store.User viewer = c.viewer();
        String word = c.need("key");
        String key = word.toLowerCase(Locale.ROOT);
        State state = state(c);
        List<JsonObject> rooms = new ArrayList<>();
        List<JsonObject> users = new ArrayList<>();
        List<String> found = new ArrayList<>();
        for (Store.Room r : store.data.rooms.values()) {
            Store.User owner = store.user(r.owner);
            if (hidden(c, viewer, r.owner) || (viewer != null && r.blocked.contains(viewer.uid))) continue;
            if (!matches(key, r.name, r.roomId, owner == null ? "" : String.valueOf(owner.rid))) continue;
            rooms.add(Views.roomListBean(store, r));
            found.add("room:" + r.roomId);
        }
        for (Store.User u : store.data.users.values()) {
            if (!u.banReason.isEmpty() || hidden(c, viewer, u.uid)) continue;
            if (!matches(key, u.name, String.valueOf(u.rid))) continue;
            users.add(searchUser(store, u));
            found.add("user:" + u.uid);
        }
        if (!c.str("nextUrl").isEmpty()) c.params.put("page", c.str("nextUrl"));
        JsonObject roomPage = Views.page(c, rooms);
        JsonObject userPage = Views.page(c, users);
        if (c.page() == 1) {
            for (String f : found) state.searchHits.merge(f, 1, Integer::sum);
            if (viewer != null) {
                List<String> words = state.searches.computeIfAbsent(viewer.uid, k -> new ArrayList<>());
                words.remove(word);
                words.add(0, word);
                while (words.size() > 20) words.remove(words.size() - 1);
            }
            store.save();
        }
        JsonObject o = new JsonObject();
        o.add("rooms", roomPage.get("list"));
        o.add("users", userPage.get("list"));
        String next = roomPage.get("nextUrl").getAsString();
        o.addProperty("nextUrl", next.isEmpty() ? userPage.get("nextUrl").getAsString() : next);
        return o;
    }

    static JsonElement hotSearch(Call c) {
        Store store = c.store;
        Store.User viewer = c.viewer();
        List<Map.Entry<String, Integer>> hits = new ArrayList<>(state(c).searchHits.entrySet());
        hits.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        JsonArray rooms = new JsonArray();
        JsonArray users = new JsonArray();
        for (Map.Entry<String, Integer> e : hits) {
            String id = e.getKey().substring(5);
            if (e.getKey().startsWith("room:") && rooms.size() < 10) {
                Store.Room r = store.data.rooms.get(id);
                if (r == null || hidden(c, viewer, r.owner)) continue;
                JsonObject o = Views.roomListBean(store, r);
                o.addProperty("tag", r.recreationTag);
                rooms.add(o);
            } else if (e.getKey().startsWith("user:") && users.size() < 10) {
                Store.User u = store.user(id);
                if (u == null || !u.banReason.isEmpty() || hidden(c, viewer, u.uid)) continue;
                JsonObject o = Views.userRow(store, u);
                o.add("badge", new JsonArray());
                users.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("hotRoomList", rooms);
        o.add("hotUserList", users);
        return o;
    }

    // ---- creating one's room

    static JsonElement createConfig(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room mine = c.store.roomOf(viewer.uid);
        JsonObject o = new JsonObject();
        o.addProperty("roomHead", mine == null ? viewer.head : mine.head);
        o.addProperty("roomName", mine == null ? "" : mine.name);
        o.addProperty("announce", mine == null ? "" : mine.announce);
        return o;
    }

    static JsonElement createRoom(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        String name = c.str("roomName").trim();
        if (name.isEmpty()) throw new ApiError(ApiError.ERROR, "Please enter the room's name");
        Store.Room room = store.roomOf(viewer.uid);
        if (room == null) room = store.newRoom(viewer, System.currentTimeMillis());
        room.name = name;
        room.announce = c.str("announce").trim();
        if (!c.str("roomHead").isEmpty()) room.head = c.str("roomHead");
        RoomApi.enter(c, room, viewer);
        return RoomApi.roomInfo(c, room, viewer, true);
    }

    // ---- the discover page

    static JsonElement discover(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        List<Store.Room> rooms = new ArrayList<>();
        for (Store.Room r : store.data.rooms.values()) {
            if (store.blockedEitherWay(viewer.uid, r.owner) || r.blocked.contains(viewer.uid)) continue;
            rooms.add(r);
        }
        Comparator<Store.Room> mine = Comparator.comparingInt(r -> !viewer.country.isEmpty() && viewer.country.equalsIgnoreCase(r.country) ? 0 : 1);
        rooms.sort(mine.thenComparing(Comparator.comparingInt((Store.Room r) -> Views.online(store, r)).reversed())
                .thenComparing(Comparator.comparingLong((Store.Room r) -> r.lastActiveAt).reversed()));
        List<JsonObject> beans = new ArrayList<>();
        for (Store.Room r : rooms) beans.add(Views.roomListBean(store, r));
        JsonObject page = Views.page(c, beans);
        JsonArray events = new JsonArray();
        long now = System.currentTimeMillis() / 1000;
        for (Event e : upcoming(c, now)) events.add(eventData(store, e, viewer));
        JsonObject o = new JsonObject();
        o.add("featuredList", page.get("list"));
        o.add("list", events);
        o.add("nextUrl", page.get("nextUrl"));
        return o;
    }

    // ---- room events

    private static List<Event> upcoming(Call c, long now) {
        List<Event> out = new ArrayList<>();
        for (Event e : state(c).events) if (e.endTime > now && c.store.data.rooms.containsKey(e.roomId)) out.add(e);
        out.sort(Comparator.comparingLong(e -> e.startTime));
        return out;
    }

    private static int status(Event e, long now) {
        return now >= e.endTime ? 2 : now >= e.startTime ? 1 : 0;
    }

    static Event event(Call c, String key) {
        int id = c.integer(key, 0);
        for (Event e : state(c).events) if (e.eventId == id) return e;
        throw new ApiError(ApiError.ERROR, "This event does not exist");
    }

    /** EventData */
    static JsonObject eventData(Store store, Event e, Store.User viewer) {
        Store.Room r = store.data.rooms.get(e.roomId);
        Store.User owner = r == null ? null : store.user(r.owner);
        JsonObject o = new JsonObject();
        o.addProperty("eventId", e.eventId);
        o.addProperty("eventCoverUrl", e.cover);
        o.addProperty("name", e.name);
        o.addProperty("description", e.desc);
        o.addProperty("status", status(e, System.currentTimeMillis() / 1000));
        o.addProperty("roomId", e.roomId);
        o.addProperty("roomName", r == null ? "" : r.name);
        o.addProperty("roomHead", r == null ? "" : r.head);
        o.add("ridData", owner == null ? new JsonObject() : Views.ridData(owner));
        o.addProperty("startTime", e.startTime);
        o.addProperty("endTime", e.endTime);
        o.addProperty("online", r == null ? 0 : Views.online(store, r));
        o.addProperty("isSubscribed", viewer != null && e.subscribers.contains(viewer.uid) ? 1 : 0);
        return o;
    }

    /** RoomEvents */
    static JsonObject roomEvents(Store store, Event e, Store.User viewer) {
        JsonObject o = eventData(store, e, viewer);
        o.remove("description");
        o.addProperty("eventId", String.valueOf(e.eventId));
        o.addProperty("desc", e.desc);
        Store.Room r = store.data.rooms.get(e.roomId);
        Store.User owner = r == null ? null : store.user(r.owner);
        o.addProperty("rid", owner == null ? 0 : owner.rid);
        o.addProperty("subNum", e.subscribers.size());
        return o;
    }

    private static JsonObject eventPage(Call c, List<Event> events, Store.User viewer) {
        List<JsonObject> rows = new ArrayList<>();
        for (Event e : events) rows.add(roomEvents(c.store, e, viewer));
        JsonObject page = Views.page(c, rows);
        page.remove("loadTime");
        return page;
    }

    static JsonElement createEvent(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room room = RoomApi.room(c);
        if (!RoomApi.manager(room, viewer.uid)) throw new ApiError(ApiError.ERROR, "Only the room's owner and admins can hold its events");
        Event e = new Event();
        e.name = c.need("name");
        e.desc = c.str("desc");
        e.cover = c.str("eventCoverUrl");
        e.startTime = Long.parseLong(c.need("startTime"));
        e.endTime = Long.parseLong(c.need("endTime"));
        if (e.endTime <= e.startTime) throw new ApiError(ApiError.ERROR, "The event must end after it starts");
        State state = state(c);
        e.eventId = state.nextEventId++;
        e.roomId = room.roomId;
        state.events.add(e);
        c.store.save();
        int num = 0;
        for (Event o : upcoming(c, System.currentTimeMillis() / 1000)) if (o.roomId.equals(room.roomId)) num++;
        c.link.pushToRoom(room.roomId, Proto.ROOM_EVENT_NUM, Proto.roomEventNum(num), false, null);
        return roomEvents(c.store, e, viewer);
    }

    static JsonElement eventList(Call c) {
        Store.User viewer = c.requireUser();
        return eventPage(c, upcoming(c, System.currentTimeMillis() / 1000), viewer);
    }

    static JsonElement roomEventList(Call c) {
        Store.User viewer = c.requireUser();
        String roomId = RoomApi.room(c).roomId;
        List<Event> out = new ArrayList<>();
        for (Event e : upcoming(c, System.currentTimeMillis() / 1000)) if (e.roomId.equals(roomId)) out.add(e);
        return eventPage(c, out, viewer);
    }

    static JsonElement mineEvents(Call c) {
        Store.User viewer = c.requireUser();
        boolean past = c.integer("type", 0) == 1;
        long now = System.currentTimeMillis() / 1000;
        List<Event> out = new ArrayList<>();
        for (Event e : state(c).events) {
            Store.Room r = c.store.data.rooms.get(e.roomId);
            if (r == null || (!r.owner.equals(viewer.uid) && !e.subscribers.contains(viewer.uid))) continue;
            if ((e.endTime <= now) == past) out.add(e);
        }
        out.sort(past ? Comparator.comparingLong((Event e) -> e.endTime).reversed() : Comparator.comparingLong((Event e) -> e.startTime));
        return eventPage(c, out, viewer);
    }

    static JsonElement subEvent(Call c) {
        Store.User viewer = c.requireUser();
        Event e = event(c, "eventId");
        boolean subscribe = c.params.containsKey("subOpt") ? c.integer("subOpt", 0) == 0 : c.integer("opt", 1) == 1;
        if (subscribe) e.subscribers.add(viewer.uid);
        else e.subscribers.remove(viewer.uid);
        c.store.save();
        return new JsonObject();
    }

    static JsonElement deleteEvent(Call c) {
        Store.User viewer = c.requireUser();
        Event e = event(c, "eid");
        Store.Room r = c.store.data.rooms.get(e.roomId);
        if (r != null && !r.owner.equals(viewer.uid)) throw new ApiError(ApiError.ERROR, "Only the room's owner can delete its events");
        state(c).events.remove(e);
        c.store.save();
        return new JsonObject();
    }

    // ---- rankings

    /** The rooms, senders or receivers by the diamonds of the gifts of the last seven days, highest first. */
    static List<Map.Entry<String, Long>> ranked(Store store, String kind) {
        long since = System.currentTimeMillis() - 7L * 24 * 3600_000L;
        Map<String, Long> sums = new LinkedHashMap<>();
        for (Store.GiftEvent e : store.data.giftLog) {
            if (e.at < since || e.currency != 1) continue;
            String key = kind.equals("room") ? e.roomId : kind.equals("send") ? e.from : e.to;
            if (key == null || key.isEmpty()) continue;
            sums.merge(key, e.value, Long::sum);
        }
        List<Map.Entry<String, Long>> ranked = new ArrayList<>(sums.entrySet());
        ranked.sort(Map.Entry.<String, Long>comparingByValue().reversed());
        return ranked;
    }

    /**
     * A gift in roomId moved the room up the room ranking (before: the ranking before the gift),
     * past another room into the top three: the room gets push 2172 with its rank and the top three
     * before and after.
     */
    static void roomRankChanged(Call c, String roomId, List<Map.Entry<String, Long>> before) {
        List<Map.Entry<String, Long>> after = ranked(c.store, "room");
        int was = rankOf(before, roomId), now = rankOf(after, roomId);
        if (was == 0 || now >= was || now > 3) return;
        Store.Room room = c.store.data.rooms.get(roomId);
        c.link.pushToRoom(roomId, Proto.ROOM_RANK_CHANGE,
                Proto.roomRankChange(room.name, now, topThree(c.store, before), topThree(c.store, after)), false, null);
    }

    private static int rankOf(List<Map.Entry<String, Long>> ranked, String key) {
        for (int i = 0; i < ranked.size(); i++) if (ranked.get(i).getKey().equals(key)) return i + 1;
        return 0;
    }

    private static List<byte[]> topThree(Store store, List<Map.Entry<String, Long>> ranked) {
        List<byte[]> out = new ArrayList<>();
        for (Map.Entry<String, Long> e : ranked) {
            Store.Room r = store.data.rooms.get(e.getKey());
            Store.User owner = r == null ? null : store.user(r.owner);
            if (owner != null && out.size() < 3) out.add(Proto.rankUser(owner, r.name, r.head, e.getValue()));
        }
        return out;
    }

    static JsonElement ranking(Call c, String kind) {
        Store store = c.store;
        Store.User viewer = c.viewer();
        List<Map.Entry<String, Long>> ranked = ranked(store, kind);
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Long> e : ranked) {
            JsonObject o;
            if (kind.equals("room")) {
                Store.Room r = store.data.rooms.get(e.getKey());
                if (r == null || hidden(c, viewer, r.owner)) continue;
                o = new JsonObject();
                o.addProperty("room_id", r.roomId);
                o.addProperty("name", r.name);
                o.addProperty("head", r.head);
            } else {
                Store.User u = store.user(e.getKey());
                if (u == null || hidden(c, viewer, u.uid)) continue;
                o = Views.userRow(store, u);
                o.addProperty("room_id", Views.inRoomId(store, u.uid));
            }
            o.addProperty("total", String.valueOf(e.getValue()));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    // ---- games and matching

    /** The game list (DiscoverGameItemBean) of the popular list and the social page. */
    static JsonArray gameItems(Store store) {
        State state = store.data.homeDiscover;
        JsonArray items = new JsonArray();
        if (state == null) return items;
        for (Game g : state.games) {
            JsonObject o = new JsonObject();
            o.addProperty("itemType", g.itemType);
            o.addProperty("gameType", g.gameType);
            o.addProperty("itemIcon", "");
            o.addProperty("itemName", g.name);
            List<String> waiting = state.waiting.get(g.gameType);
            o.addProperty("itemOnlineCount", waiting == null ? 0 : waiting.size());
            o.addProperty("onlineVersion", 0);
            items.add(o);
        }
        return items;
    }

    static JsonElement matching(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        int gameType = c.integer("gameType", 0);
        List<String> waiting = state(c).waiting.computeIfAbsent(gameType, k -> new ArrayList<>());
        waiting.remove(viewer.uid);
        JsonObject o = new JsonObject();
        o.addProperty("gameType", gameType);
        JsonArray players = new JsonArray();
        for (String uid : waiting) {
            Store.User other = store.user(uid);
            if (other == null || store.blockedEitherWay(viewer.uid, uid)) continue;
            String room = Views.inRoomId(store, uid);
            if (room.isEmpty()) room = Views.ownRoomId(store, other);
            if (room.isEmpty()) room = Views.ownRoomId(store, viewer);
            if (room.isEmpty()) continue;
            if (GameApi.playsInGameRoom(gameType)) room = GameApi.gameRoom(store, gameType, other).roomId;
            waiting.remove(uid);
            players.add(uid);
            players.add(viewer.uid);
            o.addProperty("roomId", room);
            o.add("matchedPlayers", players);
            store.save();
            return o;
        }
        waiting.add(viewer.uid);
        store.save();
        o.addProperty("roomId", Views.ownRoomId(store, viewer));
        o.add("matchedPlayers", players);
        return o;
    }

    static JsonElement gameRoomMatching(Call c) {
        Store.User viewer = c.requireUser();
        int gameType = c.integer("gameType", 0);
        String room = GameApi.playsInGameRoom(gameType) ? GameApi.gameRoom(c.store, gameType, viewer).roomId : Views.ownRoomId(c.store, viewer);
        if (room.isEmpty()) throw new ApiError(NO_ROOM, "Create a room first");
        JsonObject o = new JsonObject();
        o.addProperty("gameType", gameType);
        o.addProperty("roomId", room);
        o.add("matchedPlayers", new JsonArray());
        return o;
    }

    /** The game a room plays: its Sud round's (waiting or running) or its game room's; 0 none. */
    private static int playing(Store store, Store.Room r) {
        GameApi.SudRound round = store.data.games.sudRounds.get(r.roomId);
        if (round != null && round.status != 0) return round.gameType;
        Integer game = store.data.games.gameRooms.get(r.roomId);
        return game == null ? 0 : game;
    }

    static JsonElement gameRooms(Call c) {
        Store store = c.store;
        Store.User viewer = c.viewer();
        int gameType = c.integer("gameType", 0);
        List<Store.Room> rooms = new ArrayList<>();
        for (Store.Room r : store.data.rooms.values()) {
            int type = playing(store, r);
            if (type == 0 || (gameType != 0 && type != gameType)) continue;
            if (hidden(c, viewer, r.owner) || (viewer != null && r.blocked.contains(viewer.uid))) continue;
            rooms.add(r);
        }
        rooms.sort(Comparator.comparingInt((Store.Room r) -> Views.online(store, r)).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Room r : rooms) {
            GameApi.SudRound round = store.data.games.sudRounds.get(r.roomId);
            JsonObject o = new JsonObject();
            o.addProperty("room_id", r.roomId);
            o.addProperty("room_name", r.name);
            o.addProperty("room_head", r.head);
            o.addProperty("country", r.country);
            o.addProperty("game_type", playing(store, r));
            o.addProperty("status", round != null && round.status == 2 ? 2 : 1);
            o.addProperty("roomLevel", r.roomLevel);
            o.addProperty("online", Views.online(store, r));
            JsonArray heads = new JsonArray();
            if (round != null) {
                for (String uid : round.players) {
                    Store.User u = store.user(uid);
                    if (u != null) heads.add(u.head);
                }
            }
            o.add("user_heads", heads);
            rows.add(o);
        }
        JsonObject page = Views.page(c, rows);
        page.remove("loadTime");
        page.add("itemInfoList", gameItems(store));
        return page;
    }

    // ---- rooms watching videos

    static JsonElement videoRooms(Call c) {
        Store store = c.store;
        Store.User viewer = c.viewer();
        List<Store.Room> rooms = new ArrayList<>();
        for (Store.Room r : store.data.rooms.values()) {
            if (r.roomMode != 2 || hidden(c, viewer, r.owner) || (viewer != null && r.blocked.contains(viewer.uid))) continue;
            rooms.add(r);
        }
        rooms.sort(Comparator.comparingInt((Store.Room r) -> Views.online(store, r)).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Room r : rooms) {
            JsonObject bean = Views.roomListBean(store, r);
            JsonObject o = new JsonObject();
            o.addProperty("roomId", r.roomId);
            RoomVideoApi.Playing playing = RoomVideoApi.playing(store, r.roomId);
            o.addProperty("title", playing != null ? playing.video.title : r.name);
            o.addProperty("thumbnails", playing != null ? playing.video.thumbnails : r.head);
            o.addProperty("personCount", Views.online(store, r));
            o.add("micPersonList", bean.get("micPersonList"));
            rows.add(o);
        }
        JsonObject page = Views.page(c, rows);
        page.remove("loadTime");
        return page;
    }
}
