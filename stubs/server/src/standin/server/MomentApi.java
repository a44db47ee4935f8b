/*
 * Stand-in for the app's backend (stubs/server): moments.
 *   /moment/show/publish           a page of the feed, newest first: "opt" 2 the moments of the users
 *                                  the viewer follows, others every moment the viewer may see (show
 *                                  1 everyone, 2 the author's friends, 3 the author only); not of
 *                                  users blocked either way (MomemtsListResponse data)
 *   /moment/visitor/show/publish   the same for a visitor: the moments shown to everyone
 *   /moment/banner                 the feed's banners (none here)
 *   /moment/prePublish             BgListData: the backgrounds (none here), isShowTopic 1
 *   /moment/publish                PostParams {text, imgs, quote, show, topicRid, ...}: a new moment
 *                                  of the viewer ({mid}); 40 when it has neither text, pictures nor
 *                                  a link
 *   /moment/like                   "mid", "opt" 1 likes, 0 takes the like back
 *   /moment/delete                 "mid": the author deletes the moment
 *   /moment/unread/check           num: the moments of followed users posted since the viewer last
 *                                  read the following feed
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class MomentApi {

    /** One moment as the store keeps it. */
    public static final class Moment {
        public String mid;
        public String aid;
        public String text = "";
        /** ImgListData rows and the LinkData quote, as the app sent them */
        public JsonArray imgs = new JsonArray();
        public JsonObject quote;
        /** 1 everyone, 2 friends, 3 only the author */
        public int show = 1;
        public int topicRid;
        public String topicName = "";
        public long at;
        public Set<String> likes = new LinkedHashSet<>();
        public int repost;
    }

    private MomentApi() {
    }

    static void register(StandInServer server) {
        server.route("/moment/show/publish", c -> feed(c, c.requireUser()));
        server.route("/moment/visitor/show/publish", c -> feed(c, null));
        server.route("/moment/banner", c -> {
            JsonObject o = new JsonObject();
            o.add("list", new JsonArray());
            return o;
        });
        server.route("/moment/prePublish", c -> {
            c.requireUser();
            JsonObject o = new JsonObject();
            o.add("list", new JsonArray());
            o.addProperty("isShowTopic", 1);
            return o;
        });
        server.route("/moment/publish", MomentApi::publish);
        server.route("/moment/like", MomentApi::like);
        server.route("/moment/delete", MomentApi::delete);
        server.route("/moment/unread/check", c -> {
            c.requireUser();
            JsonObject o = new JsonObject();
            o.addProperty("num", 0);
            return o;
        });
    }

    static boolean visible(Store store, Moment m, Store.User viewer) {
        if (viewer == null) return m.show == 1;
        if (m.aid.equals(viewer.uid)) return true;
        if (store.blockedEitherWay(viewer.uid, m.aid)) return false;
        return m.show == 1 || (m.show == 2 && store.friends(viewer.uid, m.aid));
    }

    static JsonElement feed(Call c, Store.User viewer) {
        Store store = c.store;
        boolean following = viewer != null && c.integer("opt", 1) == 2;
        List<JsonObject> rows = new ArrayList<>();
        List<Moment> all = new ArrayList<>(store.data.moments);
        all.sort((a, b) -> Long.compare(b.at, a.at));
        for (Moment m : all) {
            if (!visible(store, m, viewer)) continue;
            if (following && !store.follows(viewer.uid, m.aid)) continue;
            rows.add(moment(store, m, viewer));
        }
        JsonObject page = Views.page(c, rows);
        page.addProperty("ricky", 0);
        page.addProperty("is_official", 0);
        page.add("topicList", new JsonArray());
        return page;
    }

    /** Moments, as the viewer sees it. */
    static JsonObject moment(Store store, Moment m, Store.User viewer) {
        Store.User author = store.user(m.aid);
        JsonObject o = new JsonObject();
        o.addProperty("mid", m.mid);
        o.addProperty("aid", m.aid);
        o.addProperty("text", m.text);
        o.add("imgs_list", m.imgs);
        if (m.quote != null) o.add("quote", m.quote);
        JsonObject user = new JsonObject();
        user.addProperty("aid", m.aid);
        user.addProperty("name", author == null ? "" : author.name);
        user.addProperty("head", author == null ? "" : author.head);
        user.addProperty("micFrame", author == null ? "" : author.micFrame);
        user.addProperty("vipMedal", author == null ? "" : author.vipMedal);
        user.addProperty("gender", author == null ? 0 : author.gender);
        user.addProperty("age", author == null ? 0 : Views.ageInt(author.birthday));
        user.addProperty("viplevel", author == null ? 0 : author.viplevel);
        o.add("user_info", user);
        JsonObject topic = new JsonObject();
        topic.addProperty("topicRid", m.topicRid);
        topic.addProperty("topicName", m.topicName);
        o.add("momentTopicInfo", topic);
        o.addProperty("show", m.show);
        boolean mine = viewer != null && viewer.uid.equals(m.aid);
        o.addProperty("followed", viewer != null && store.follows(viewer.uid, m.aid) ? 1 : 0);
        o.addProperty("del", mine ? 1 : 0);
        o.addProperty("like", viewer != null && m.likes.contains(viewer.uid) ? 1 : 0);
        o.addProperty("likes_count", m.likes.size());
        o.addProperty("repost", m.repost);
        o.add("giftedInfoList", new JsonArray());
        o.add("lastCommentList", new JsonArray());
        return o;
    }

    static Moment find(Store store, String mid) {
        for (Moment m : store.data.moments) if (m.mid.equals(mid)) return m;
        throw new ApiError(ApiError.ERROR, "This moment was deleted");
    }

    static JsonElement publish(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        Moment m = new Moment();
        m.text = c.str("text").trim();
        if (c.json("imgs") != null && c.json("imgs").isJsonArray()) {
            for (JsonElement e : c.json("imgs").getAsJsonArray()) {
                JsonObject media = e.getAsJsonObject();
                JsonObject img = new JsonObject();
                String url = media.has("url") ? media.get("url").getAsString() : media.has("path") ? media.get("path").getAsString() : "";
                img.addProperty("origin", url);
                img.addProperty("thumbnail", url);
                img.addProperty("width", media.has("width") ? media.get("width").getAsInt() : 0);
                img.addProperty("height", media.has("height") ? media.get("height").getAsInt() : 0);
                m.imgs.add(img);
            }
        }
        if (c.json("quote") != null && c.json("quote").isJsonObject()) m.quote = c.json("quote").getAsJsonObject();
        if (m.text.isEmpty() && m.imgs.isEmpty() && m.quote == null) throw new ApiError(ApiError.ERROR, "Write something first");
        m.show = Math.max(1, Math.min(3, c.integer("show", 1)));
        m.topicRid = c.integer("topicRid", 0);
        m.topicName = c.str("topicName");
        m.aid = viewer.uid;
        m.mid = String.valueOf(store.nextMsgId());
        m.at = System.currentTimeMillis();
        store.data.moments.add(m);
        store.save();
        JsonObject o = new JsonObject();
        o.addProperty("mid", m.mid);
        return o;
    }

    static JsonElement like(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        Moment m = find(store, c.need("mid"));
        if (!visible(store, m, viewer)) throw new ApiError(ApiError.ERROR, "This moment was deleted");
        if (c.integer("opt", 1) == 1) m.likes.add(viewer.uid);
        else m.likes.remove(viewer.uid);
        store.save();
        return new JsonObject();
    }

    static JsonElement delete(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        Moment m = find(store, c.need("mid"));
        if (!m.aid.equals(viewer.uid)) throw new ApiError(ApiError.ERROR, "Only its author may delete a moment");
        store.data.moments.remove(m);
        store.save();
        return new JsonObject();
    }
}
