/*
 * Stand-in for the app's backend (stubs/server): moments.
 *   /moment/show/publish           a page of the feed, newest first: "opt" 2 the moments of the users
 *                                  the viewer follows, others every moment the viewer may see (show
 *                                  1 everyone, 2 the author's friends, 3 the author only); not of
 *                                  users blocked either way (MomemtsListResponse data)
 *   /moment/visitor/show/publish   the same for a visitor: the moments shown to everyone
 *   /moment/banner                 the feed's banners (none here)
 *   /moment/prePublish             BgListData: the backgrounds (settings momentBackgrounds, none
 *                                  by default), isShowTopic 1
 *   /moment/publish                PostParams {text, imgs, quote, show, topicRid, theme, ...}: a new
 *                                  moment of the viewer ({mid}); 40 when it has neither text, pictures
 *                                  nor a link, or a paid background (theme) the wallet cannot pay:
 *                                  else its price is charged; each of at_list is told (notice type 3)
 *   /moment/like                   "mid", "opt" 1 likes, 0 takes the like back
 *   /moment/delete                 "mid": the author deletes the moment
 *   /moment/unread/check           new_notifications_num: the viewer's notices not read yet (also
 *                                  the feed's "ricky")
 *   /moment/moment_detail, /moment/visitor/moment_detail   "mid": the moment as the feed shows it
 *   /moment/comment                CommentParams {content, mid, cid, aid, at_list}: a comment (a reply
 *                                  when cid names one); notices go to the moment's author and the
 *                                  replied user (type 2) and to each mentioned user (type 3); 40 when
 *                                  empty. Answers {comment: CommentData} and the notice's fields
 *   /moment/commentList            "mid", "page": its comments, newest first
 *   /moment/del/comment            "mid", "comment_id": by the comment's or the moment's author
 *   /moment/set/top                "mid", "opt" 1 pins until "topMomentEndTime" (epoch seconds), 2
 *                                  unpins, by its author: a pinned moment leads the feeds until then
 *                                  (the app offers it on official moments, is_official: the author's)
 *   /moment/noticeList             "opt" 0 all, 1 likes, 2 comments, 3 mentions, 4 gifts, 5 topics;
 *                                  a page of notices, newest first; reading marks them read
 *   /moment/clearNotice            "opt": deletes the viewer's notices of that kind
 *   /moment/like_list, /moment/visitor/like_list   "mid", "page": the users who like it, latest first
 *   /moment/rewardList             "mid", "page": the gifts sent to it (GiftedInfo), latest first; a
 *                                  gift of the panel (GiftApi) with "mid" is sent to the moment: it
 *                                  counts in giftTotalPrice and tells the author (notice type 7)
 * A like (opt 1) tells the author (notice type 1); a repost (a quote of type 1 whose action is a
 * moment's mid) counts on the moment reposted.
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
        /** the background (BgData) of the post screen, or null */
        public JsonObject theme;
        /** 1 everyone, 2 friends, 3 only the author */
        public int show = 1;
        public int topicRid;
        public String topicName = "";
        public long at;
        public Set<String> likes = new LinkedHashSet<>();
        public int repost;
        /** epoch milliseconds until which the moment is pinned */
        public long topUntil;
        /** oldest first */
        public List<Comment> comments = new ArrayList<>();
        /** the gifts sent to it, oldest first */
        public List<Gifted> gifts = new ArrayList<>();
    }

    public static final class Gifted {
        public String uid;
        public String icon;
        public long value;
    }

    public static final class Comment {
        public String cid;
        public String uid;
        public String text;
        /** MomentsAt rows {aid, name} */
        public JsonArray atList = new JsonArray();
        public long at;
    }

    /** A notice of a user: type 1 like, 2 comment, 3 mention, 7 gift, 11-16 topic events. */
    public static final class Notice {
        public int type;
        public String from;
        public String mid = "";
        public String commentId = "";
        public String content = "";
        public long at;
        public boolean read;
    }

    /** The moments' notices (uid to its notices, oldest first) and topics, kept in the store's data. */
    public static final class Social {
        public java.util.Map<String, List<Notice>> notices = new java.util.LinkedHashMap<>();
        public java.util.Map<Integer, TopicApi.Topic> topics = new java.util.LinkedHashMap<>();
        public int nextTopicRid = 301;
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
            o.add("list", backgrounds(c.store));
            o.addProperty("isShowTopic", 1);
            return o;
        });
        server.route("/moment/publish", MomentApi::publish);
        server.route("/moment/like", MomentApi::like);
        server.route("/moment/delete", MomentApi::delete);
        server.route("/moment/unread/check", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("new_notifications_num", unread(c.store, c.requireUser()));
            return o;
        });
        server.route("/moment/moment_detail", c -> detail(c, c.requireUser()));
        server.route("/moment/visitor/moment_detail", c -> detail(c, null));
        server.route("/moment/comment", MomentApi::comment);
        server.route("/moment/commentList", MomentApi::comments);
        server.route("/moment/del/comment", MomentApi::deleteComment);
        server.route("/moment/set/top", MomentApi::setTop);
        server.route("/moment/noticeList", MomentApi::notices);
        server.route("/moment/like_list", c -> likes(c, c.requireUser()));
        server.route("/moment/visitor/like_list", c -> likes(c, null));
        server.route("/moment/rewardList", c -> {
            Moment m = seen(c, c.requireUser());
            List<JsonObject> rows = new ArrayList<>();
            for (int i = m.gifts.size() - 1; i >= 0; i--) rows.add(gifted(c.store, m.gifts.get(i)));
            return Views.page(c, rows);
        });
        server.route("/moment/clearNotice", c -> {
            Store.User viewer = c.requireUser();
            int opt = c.integer("opt", 0);
            c.store.data.social.notices.getOrDefault(viewer.uid, new ArrayList<>()).removeIf(n -> ofKind(n, opt));
            c.store.save();
            return new JsonObject();
        });
    }

    static int unread(Store store, Store.User viewer) {
        int n = 0;
        for (Notice notice : store.data.social.notices.getOrDefault(viewer.uid, new ArrayList<>())) if (!notice.read) n++;
        return n;
    }

    /** Adds a notice for uid of what from did, unless from is uid. */
    static void notify(Store store, String uid, int type, String from, String mid, String commentId, String content) {
        if (uid == null || uid.equals(from) || store.user(uid) == null) return;
        Notice n = new Notice();
        n.type = type;
        n.from = from;
        n.mid = mid;
        n.commentId = commentId;
        n.content = content;
        n.at = System.currentTimeMillis();
        store.data.social.notices.computeIfAbsent(uid, k -> new ArrayList<>()).add(n);
    }

    static boolean ofKind(Notice n, int opt) {
        switch (opt) {
            case 1: return n.type == 1;
            case 2: return n.type == 2;
            case 3: return n.type == 3;
            case 4: return n.type == 7;
            case 5: return n.type >= 11 && n.type <= 16;
            default: return true;
        }
    }

    static boolean pinned(Moment m) {
        return m.topUntil > System.currentTimeMillis();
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
        all.sort((a, b) -> pinned(a) != pinned(b) ? (pinned(a) ? -1 : 1) : Long.compare(b.at, a.at));
        for (Moment m : all) {
            if (!visible(store, m, viewer)) continue;
            if (following && !store.follows(viewer.uid, m.aid)) continue;
            rows.add(moment(store, m, viewer));
        }
        JsonObject page = Views.page(c, rows);
        page.addProperty("ricky", viewer == null ? 0 : unread(store, viewer));
        page.addProperty("is_official", 0);
        JsonArray topics = new JsonArray();
        for (TopicApi.Topic t : TopicApi.popular(store)) if (topics.size() < 5) topics.add(TopicApi.topic(store, t, viewer));
        page.add("topicList", topics);
        return page;
    }

    /** Moments, as the viewer sees it. */
    static JsonObject moment(Store store, Moment m, Store.User viewer) {
        Store.User author = store.user(m.aid);
        JsonObject o = new JsonObject();
        o.addProperty("mid", m.mid);
        o.addProperty("aid", m.aid);
        o.addProperty("text", m.text);
        o.addProperty("ctime", m.at / 1000);
        if (m.theme != null) o.add("theme", m.theme);
        o.add("imgs_list", m.imgs);
        if (m.quote != null) o.add("quote", m.quote);
        JsonObject user = author == null ? new JsonObject() : Views.userRow(store, author);
        user.addProperty("aid", m.aid);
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
        o.addProperty("top", pinned(m) ? 1 : 0);
        o.addProperty("is_official", author == null ? 0 : author.official);
        // The latest gift of each sender, latest first, and the worth of them all.
        JsonArray gifted = new JsonArray();
        Set<String> senders = new java.util.HashSet<>();
        long worth = 0;
        for (int i = m.gifts.size() - 1; i >= 0; i--) {
            worth += m.gifts.get(i).value;
            if (senders.add(m.gifts.get(i).uid)) gifted.add(gifted(store, m.gifts.get(i)));
        }
        o.add("giftedInfoList", gifted);
        o.addProperty("giftTotalPrice", worth);
        JsonArray last = new JsonArray();
        for (int i = m.comments.size() - 1; i >= 0 && last.size() < 3; i--) last.add(comment(store, m, m.comments.get(i), viewer));
        o.add("lastCommentList", last);
        return o;
    }

    /** CommentData: a comment as the viewer sees it. */
    static JsonObject comment(Store store, Moment m, Comment cm, Store.User viewer) {
        Store.User author = store.user(cm.uid);
        JsonObject o = new JsonObject();
        o.addProperty("cid", cm.cid);
        o.addProperty("uid", cm.uid);
        o.addProperty("name", author == null ? "" : author.name);
        o.addProperty("head", author == null ? "" : author.head);
        o.addProperty("comment", cm.text);
        o.add("at_list", cm.atList);
        o.addProperty("del", viewer != null && (viewer.uid.equals(cm.uid) || viewer.uid.equals(m.aid)) ? 1 : 0);
        o.addProperty("ctime", cm.at / 1000);
        return o;
    }

    static Moment find(Store store, String mid) {
        for (Moment m : store.data.moments) if (m.mid.equals(mid)) return m;
        throw new ApiError(ApiError.ERROR, "This moment was deleted");
    }

    /** The moment "mid" of the request, when the viewer may see it. */
    static Moment seen(Call c, Store.User viewer) {
        Moment m = find(c.store, c.need("mid"));
        if (!visible(c.store, m, viewer)) throw new ApiError(ApiError.ERROR, "This moment was deleted");
        return m;
    }

    /** The post screen's backgrounds: settings momentBackgrounds, BgData {id, url, preview, costType 0 free, 1 diamonds, 2 coins, price}. */
    static JsonArray backgrounds(Store store) {
        return store.data.settings.has("momentBackgrounds") ? store.data.settings.getAsJsonArray("momentBackgrounds") : new JsonArray();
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
        if (m.quote != null && m.quote.has("type") && m.quote.get("type").getAsInt() == 1 && m.quote.has("action")) {
            for (Moment q : store.data.moments) if (q.mid.equals(m.quote.get("action").getAsString())) q.repost++;
        }
        if (c.json("theme") != null && c.json("theme").isJsonObject()) {
            int id = c.json("theme").getAsJsonObject().get("id").getAsInt();
            for (JsonElement e : backgrounds(store)) if (e.getAsJsonObject().get("id").getAsInt() == id) m.theme = e.getAsJsonObject();
            if (m.theme == null) throw new ApiError(ApiError.ERROR, "This background is no longer offered");
            int currency = m.theme.get("costType").getAsInt(), price = m.theme.get("price").getAsInt();
            if (currency != 0 && (currency == 2 ? viewer.coins : viewer.diamonds) < price) throw new ApiError(ApiError.ERROR, "Not enough balance for this background");
            if (currency != 0) store.charge(viewer, currency, -price, "Moment background", m.theme.get("url").getAsString());
        }
        m.show = Math.max(1, Math.min(3, c.integer("show", 1)));
        m.topicRid = c.integer("topicRid", 0);
        TopicApi.Topic topic = store.data.social.topics.get(m.topicRid);
        if (m.topicRid != 0 && (topic == null || topic.blocked.contains(viewer.uid))) throw new ApiError(ApiError.ERROR, "You cannot post in this topic");
        m.topicName = topic == null ? "" : topic.name;
        m.aid = viewer.uid;
        m.mid = String.valueOf(store.nextMsgId());
        m.at = System.currentTimeMillis();
        store.data.moments.add(m);
        if (c.json("at_list") != null && c.json("at_list").isJsonArray()) {
            for (JsonElement e : c.json("at_list").getAsJsonArray()) notify(store, e.getAsJsonObject().get("aid").getAsString(), 3, viewer.uid, m.mid, "", m.text);
        }
        store.save();
        JsonObject o = new JsonObject();
        o.addProperty("mid", m.mid);
        return o;
    }

    static JsonElement like(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        Moment m = seen(c, viewer);
        if (c.integer("opt", 1) == 1) {
            if (m.likes.add(viewer.uid)) notify(store, m.aid, 1, viewer.uid, m.mid, "", "");
        } else m.likes.remove(viewer.uid);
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

    static JsonElement detail(Call c, Store.User viewer) {
        return moment(c.store, seen(c, viewer), viewer);
    }

    static JsonElement comment(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        Moment m = seen(c, viewer);
        Comment cm = new Comment();
        cm.text = c.str("content").trim();
        if (cm.text.isEmpty()) throw new ApiError(ApiError.ERROR, "Write a comment first");
        cm.cid = String.valueOf(store.nextMsgId());
        cm.uid = viewer.uid;
        cm.at = System.currentTimeMillis();
        if (c.json("at_list") != null && c.json("at_list").isJsonArray()) cm.atList = c.json("at_list").getAsJsonArray();
        m.comments.add(cm);
        notify(store, m.aid, 2, viewer.uid, m.mid, cm.cid, cm.text);
        String replied = c.str("aid");
        if (!c.str("cid").isEmpty() && !replied.equals(m.aid)) notify(store, replied, 2, viewer.uid, m.mid, cm.cid, cm.text);
        for (JsonElement e : cm.atList) {
            String aid = e.getAsJsonObject().has("aid") ? e.getAsJsonObject().get("aid").getAsString() : "";
            notify(store, aid, 3, viewer.uid, m.mid, cm.cid, cm.text);
        }
        store.save();
        // The answer is the comment as a notice of it (MomemtsCommentResponse) with the comment itself.
        Notice n = new Notice();
        n.type = 2;
        n.from = viewer.uid;
        n.mid = m.mid;
        n.commentId = cm.cid;
        n.content = cm.text;
        n.at = cm.at;
        JsonObject o = notice(store, n);
        o.add("comment", comment(store, m, cm, viewer));
        return o;
    }

    /** GiftedInfo: a gift sent to a moment. */
    static JsonObject gifted(Store store, Gifted g) {
        Store.User from = store.user(g.uid);
        JsonObject o = new JsonObject();
        o.addProperty("icon", g.icon);
        o.addProperty("head", from == null ? "" : from.head);
        o.addProperty("uid", g.uid);
        return o;
    }

    /** A gift of the panel sent to the moment mid (GiftApi): it counts on the moment and tells its author. */
    static void gifted(Store store, String mid, Store.User from, Store.Gift gift, int number) {
        Moment m = find(store, mid);
        Gifted g = new Gifted();
        g.uid = from.uid;
        g.icon = gift.icon;
        g.value = (long) gift.price * number;
        m.gifts.add(g);
        notify(store, m.aid, 7, from.uid, m.mid, "", "");
    }

    /** MomentsLikeListResponse: the users who like the moment, latest first (FriendData rows). */
    static JsonElement likes(Call c, Store.User viewer) {
        List<String> uids = new ArrayList<>(seen(c, viewer).likes);
        java.util.Collections.reverse(uids);
        List<JsonObject> rows = new ArrayList<>();
        for (String uid : uids) {
            Store.User u = c.store.user(uid);
            if (u == null) continue;
            JsonObject o = Views.userRow(c.store, u);
            o.addProperty("viplevel", u.viplevel);
            rows.add(o);
        }
        return Views.page(c, rows);
    }

    /** MomentsNotice.Notice fields of a notice. */
    static JsonObject notice(Store store, Notice n) {
        Store.User from = store.user(n.from);
        JsonObject o = new JsonObject();
        o.addProperty("type", n.type);
        o.addProperty("aid", n.from);
        o.addProperty("name", from == null ? "" : from.name);
        o.addProperty("head", from == null ? "" : from.head);
        o.addProperty("mid", n.mid);
        o.addProperty("comment_id", n.commentId);
        o.addProperty("content", n.content);
        String img = "";
        for (Moment m : store.data.moments) {
            if (m.mid.equals(n.mid) && m.imgs.size() > 0) img = m.imgs.get(0).getAsJsonObject().get("thumbnail").getAsString();
        }
        o.addProperty("img", img);
        o.addProperty("ctime", n.at / 1000);
        return o;
    }

    static JsonElement comments(Call c) {
        Store store = c.store;
        Store.User viewer = c.viewer();
        Moment m = seen(c, viewer);
        List<JsonObject> rows = new ArrayList<>();
        for (int i = m.comments.size() - 1; i >= 0; i--) rows.add(comment(store, m, m.comments.get(i), viewer));
        return Views.page(c, rows);
    }

    static JsonElement deleteComment(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        Moment m = find(store, c.need("mid"));
        String cid = c.need("comment_id");
        boolean removed = m.comments.removeIf(cm -> cm.cid.equals(cid) && (cm.uid.equals(viewer.uid) || m.aid.equals(viewer.uid)));
        if (!removed) throw new ApiError(ApiError.ERROR, "This comment was deleted");
        store.save();
        return new JsonObject();
    }

    static JsonElement setTop(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        Moment m = find(store, c.need("mid"));
        if (!m.aid.equals(viewer.uid)) throw new ApiError(ApiError.ERROR, "Only its author may pin a moment");
        if (c.integer("opt", 1) == 1) {
            long until = Long.parseLong(c.need("topMomentEndTime")) * 1000;
            if (until <= System.currentTimeMillis()) throw new ApiError(ApiError.ERROR, "Choose a later date");
            m.topUntil = until;
        } else {
            m.topUntil = 0;
        }
        store.save();
        return new JsonObject();
    }

    static JsonElement notices(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        int opt = c.integer("opt", 0);
        List<JsonObject> rows = new ArrayList<>();
        List<Notice> mine = store.data.social.notices.getOrDefault(viewer.uid, new ArrayList<>());
        for (int i = mine.size() - 1; i >= 0; i--) {
            Notice n = mine.get(i);
            if (!ofKind(n, opt)) continue;
            rows.add(notice(store, n));
            n.read = true;
        }
        store.save();
        return Views.page(c, rows);
    }
}
