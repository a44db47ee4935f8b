/*
 * Part of the stand-in server (test code): the videos that a room in video mode watches together
 * (com.sq.live.video).
 *
 *   /video/video_list                      "nextUrl" "" first, then the nextUrl the last page gave;
 *                                          "keyword" keeps the videos whose title holds it:
 *                                          {videoList: [Video], nextUrl}
 *   /room_service/video/get_room_videos    "roomId": {videoInfo: the video the room plays (where
 *                                          it is now, status 1 plays, 2 paused) or null}
 *   /room_service/video/video_switch       "roomId", "videoId" (empty: no video): a manager switches
 *                                          the room's video; push 2144 VideoSwitchMessage to everyone
 *                                          in the room
 *   /room_service/video/opt_videos         "roomId", "videoId", "opt" 1 play, 2 pause, 3 seek, 4 end,
 *                                          5 report, "progressTime": a manager's player; push 2142
 *                                          RoomVideoInfoMessage to the others (the end: 2144 off)
 *   /room_service/video/suggest            "roomId", "videoId": someone in the room suggests a video;
 *                                          push 2150 RoomVideoSuggestMessage to the room
 * The videos are the state's catalogue (seeded).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class RoomVideoApi {

    public static final int VIDEO_INFO = 2142;
    public static final int VIDEO_SWITCH = 2144;
    public static final int VIDEO_SUGGEST = 2150;
    private static final int PAGE = 10;

    public static final class Video {
        public String videoId = "";
        public String title = "";
        public long duration;
        public String thumbnails = "";
    }

    /** A room's video: where it was at {@code since} and whether it plays. */
    public static final class Playing {
        public Video video;
        public float progress;
        public int status = 1;
        public long since;

        float now(long at) {
            float p = status == 1 ? progress + (at - since) / 1000f : progress;
            return Math.min(p, video.duration);
        }
    }

    public static final class State {
        public List<Video> videos = new ArrayList<>();
        /** roomId to the video it plays */
        public Map<String, Playing> rooms = new LinkedHashMap<>();

        public State() {
            String[][] seed = {
                {"kJQP7kiw5Fk", "Despacito", "282"}, {"JGwWNGJdvx8", "Shape of You", "263"},
                {"RgKAFK5djSk", "See You Again", "237"}, {"OPf0YbXqDm0", "Uptown Funk", "270"},
                {"fRh_vgS2dFE", "Sorry", "206"}, {"09R8_2nJtjg", "Sugar", "302"},
                {"hT_nvWreIhg", "Counting Stars", "284"}, {"CevxZvSJLk8", "Roar", "270"},
                {"YQHsXMglC9A", "Hello", "367"}, {"lp-EO5I60KA", "Thinking Out Loud", "297"},
                {"nfWlot6h_JM", "Shake It Off", "242"}, {"pRpeEdMmmQ0", "Waka Waka", "211"},
            };
            for (String[] s : seed) {
                Video v = new Video();
                v.videoId = s[0];
                v.title = s[1];
                v.duration = Long.parseLong(s[2]);
                v.thumbnails = "https://i.ytimg.com/vi/" + s[0] + "/hqdefault.jpg";
                videos.add(v);
            }
        }
    }

    private RoomVideoApi() {
    }

    static void register(StandInServer server) {
        server.route("/video/video_list", RoomVideoApi::list);
        server.route("/room_service/video/get_room_videos", c -> info(c, RoomApi.room(c)));
        server.route("/room_service/video/video_switch", RoomVideoApi::switchVideo);
        server.route("/room_service/video/opt_videos", RoomVideoApi::opt);
        server.route("/room_service/video/suggest", RoomVideoApi::suggest);
    }

    private static State state(Call c) {
        if (c.store.data.roomVideo == null) c.store.data.roomVideo = new State();
        return c.store.data.roomVideo;
    }

    /** The room's video now, or null. */
    public static Playing playing(Store store, String roomId) {
        return store.data.roomVideo == null ? null : store.data.roomVideo.rooms.get(roomId);
    }

    private static Video video(Call c, String videoId) {
        for (Video v : state(c).videos) if (v.videoId.equals(videoId)) return v;
        throw new ApiError(ApiError.ERROR, "This video does not exist");
    }

    private static JsonObject json(Video v) {
        JsonObject o = new JsonObject();
        o.addProperty("videoId", v.videoId);
        o.addProperty("title", v.title);
        o.addProperty("duration", v.duration);
        o.addProperty("thumbnails", v.thumbnails);
        return o;
    }

    static JsonElement list(Call c) {
        c.requireUser();
        String key = c.str("keyword").trim().toLowerCase(Locale.ROOT);
        List<Video> found = new ArrayList<>();
        for (Video v : state(c).videos) if (v.title.toLowerCase(Locale.ROOT).contains(key)) found.add(v);
        int from = Math.min(Math.max(c.integer("nextUrl", 0), 0), found.size());
        int to = Math.min(from + PAGE, found.size());
        JsonArray rows = new JsonArray();
        for (Video v : found.subList(from, to)) rows.add(json(v));
        JsonObject data = new JsonObject();
        data.add("videoList", rows);
        data.addProperty("nextUrl", to < found.size() ? String.valueOf(to) : "");
        return data;
    }

    static JsonElement info(Call c, Store.Room r) {
        c.requireUser();
        Playing p = playing(c.store, r.roomId);
        JsonObject data = new JsonObject();
        if (p != null) {
            JsonObject v = json(p.video);
            v.addProperty("progressTime", p.now(System.currentTimeMillis()));
            v.addProperty("status", p.status);
            data.add("videoInfo", v);
        }
        return data;
    }

    static JsonElement switchVideo(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = RoomApi.managed(c, viewer);
        String videoId = c.str("videoId").trim();
        if (videoId.isEmpty()) {
            state(c).rooms.remove(r.roomId);
        } else {
            Playing p = new Playing();
            p.video = video(c, videoId);
            p.since = System.currentTimeMillis();
            state(c).rooms.put(r.roomId, p);
        }
        c.store.save();
        c.link.pushToRoom(r.roomId, VIDEO_SWITCH, videoSwitch(videoId.isEmpty() ? 0 : 1, viewer), false, null, viewer.uid);
        return info(c, r);
    }

    static JsonElement opt(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = RoomApi.managed(c, viewer);
        Playing p = playing(c.store, r.roomId);
        if (p == null || !p.video.videoId.equals(c.str("videoId").trim())) {
            throw new ApiError(ApiError.ERROR, "The room is not playing this video");
        }
        int opt = c.integer("opt", 0);
        float at;
        try {
            at = Float.parseFloat(c.str("progressTime").trim());
        } catch (NumberFormatException e) {
            at = p.now(System.currentTimeMillis());
        }
        if (opt == 4) {
            state(c).rooms.remove(r.roomId);
            c.store.save();
            c.link.pushToRoom(r.roomId, VIDEO_SWITCH, videoSwitch(0, viewer), false, null, viewer.uid);
            return info(c, r);
        }
        if (opt < 1 || opt > 5) throw new ApiError(ApiError.ERROR, "Unknown video operation");
        p.progress = Math.max(0, Math.min(at, p.video.duration));
        p.since = System.currentTimeMillis();
        if (opt == 1) p.status = 1;
        if (opt == 2) p.status = 2;
        c.store.save();
        if (opt != 5) c.link.pushToRoom(r.roomId, VIDEO_INFO, videoInfoMessage(p), false, viewer.uid, viewer.uid);
        return info(c, r);
    }

    static JsonElement suggest(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = RoomApi.room(c);
        if (!r.roomId.equals(c.store.currentRoom(viewer.uid))) throw new ApiError(ApiError.ERROR, "You are not in this room");
        Playing p = new Playing();
        p.video = video(c, c.need("videoId"));
        byte[] info = roomVideoInfo(p);
        byte[] user = Proto.uname(viewer, 0, c.store.isNewUser(viewer, System.currentTimeMillis()));
        c.link.pushToRoom(r.roomId, VIDEO_SUGGEST, Proto.write(out -> {
            out.writeByteArray(2, info);
            out.writeByteArray(3, user);
        }), false, null, viewer.uid);
        return new JsonObject();
    }

    /** VideoSwitchMessage: 2 videoSwitch, 3 aid, 4 name, 5 head. */
    private static byte[] videoSwitch(int on, Store.User by) {
        return Proto.write(out -> {
            if (on != 0) out.writeInt32(2, on);
            out.writeString(3, by.uid);
            if (!by.name.isEmpty()) out.writeString(4, by.name);
            if (!by.head.isEmpty()) out.writeString(5, by.head);
        });
    }

    /** RoomVideoInfo: 1 videoId, 2 title, 3 cover, 4 status, 5 duration (seconds). */
    private static byte[] roomVideoInfo(Playing p) {
        return Proto.write(out -> {
            out.writeString(1, p.video.videoId);
            out.writeString(2, p.video.title);
            out.writeString(3, p.video.thumbnails);
            out.writeInt32(4, p.status);
            out.writeInt64(5, p.video.duration);
        });
    }

    /** RoomVideoInfoMessage: 2 videoInfo. */
    private static byte[] videoInfoMessage(Playing p) {
        byte[] info = roomVideoInfo(p);
        return Proto.write(out -> out.writeByteArray(2, info));
    }
}
