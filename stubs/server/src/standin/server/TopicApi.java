/*
 * Stand-in for the app's backend (stubs/server): moment topics. A topic has an owner (role 1),
 * administrators (2), followers (3) and users blocked in it (4); its moments are the moments posted
 * with its topicRid. Fields are TopicItem's; roles are the viewer's.
 *   /moment/topic/members             "topicRid", "page": {momentTopic, membersList (owner, admins,
 *                                     followers, then the blocked), nextUrl, role}
 *   /moment/topic/opt                 "topicRid" with "userTopicType" (1 follow, 2 unfollow, 3 block
 *                                     "aid", 4 make "aid" an administrator, 5 take it back, 6 unblock
 *                                     "aid") or with "momentTopicType" and "momentId" (1 remove from
 *                                     the topic, 2 set hot, 3 cancel hot); acting on others needs a
 *                                     higher role
 *   /moment/topic/update              "topicRid" with "name", "announce" or "head" (owner or admin)
 *   /moment/topic/topicHomeRecommend  "topicRid", "opt" 1 hot (most liked first), else newest
 *   /moment/topic/category            [{categoryId, name}]; categoryTopics "categoryId": its topics
 *   /moment/topic/search "key", hotSearch, related "aid" (topics the user runs or follows),
 *   selectList (recently used and the others), each {list, nextId}
 * The feed's topicList is the topics with the most followers. Being made an administrator or
 * blocked in a topic is a notice (types 13 and 15, comment_id the topicRid).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class TopicApi {

    public static final class Topic {
        public int rid;
        public String name = "";
        public String head = "";
        public String announce = "";
        public int category;
        public String owner;
        public Set<String> admins = new LinkedHashSet<>();
        public Set<String> followers = new LinkedHashSet<>();
        public Set<String> blocked = new LinkedHashSet<>();
        /** moment ids set hot in this topic */
        public Set<String> hot = new LinkedHashSet<>();
    }

    static final String[] CATEGORIES = {"Music", "Daily life", "Games"};

    private TopicApi() {
    }

    /** The seed topics: each run by one of the first hosts. */
    static void seed(Store store, String[] uids) {
        String[][] topics = {
                // name, announce, category
                {"Karaoke Nights", "Share the songs you sang tonight", "0"},
                {"Street Food", "The best bites in your city", "1"},
                {"Ludo Masters", "Wins, losses and lucky rolls", "2"},
        };
        for (int i = 0; i < topics.length; i++) {
            Topic t = new Topic();
            t.rid = store.data.social.nextTopicRid++;
            t.name = topics[i][0];
            t.announce = topics[i][1];
            t.category = Integer.parseInt(topics[i][2]);
            t.owner = uids[i];
            t.followers.add(uids[i]);
            store.data.social.topics.put(t.rid, t);
        }
    }

    static void register(StandInServer server) {
        server.route("/moment/topic/members", TopicApi::members);
        server.route("/moment/topic/opt", TopicApi::opt);
        server.route("/moment/topic/update", TopicApi::update);
        server.route("/moment/topic/topicHomeRecommend", TopicApi::moments);
        server.route("/moment/topic/category", c -> {
            JsonArray list = new JsonArray();
            for (int i = 0; i < CATEGORIES.length; i++) {
                JsonObject o = new JsonObject();
                o.addProperty("categoryId", i);
                o.addProperty("name", CATEGORIES[i]);
                list.add(o);
            }
            return list;
        });
        server.route("/moment/topic/categoryTopics", c -> list(c, t -> t.category == c.integer("categoryId", -1)));
        server.route("/moment/topic/search", c -> {
            String key = c.str("key").trim().toLowerCase();
            return list(c, t -> !key.isEmpty() && t.name.toLowerCase().contains(key));
        });
        server.route("/moment/topic/hotSearch", c -> list(c, t -> true));
        server.route("/moment/topic/related", c -> {
            String aid = c.str("aid").isEmpty() ? c.requireUser().uid : c.str("aid");
            return list(c, t -> t.owner.equals(aid) || t.followers.contains(aid));
        });
        server.route("/moment/topic/selectList", c -> {
            Store.User viewer = c.requireUser();
            JsonObject o = list(c, t -> !t.blocked.contains(viewer.uid));
            JsonArray recent = new JsonArray();
            List<MomentApi.Moment> mine = new ArrayList<>(c.store.data.moments);
            for (int i = mine.size() - 1; i >= 0; i--) {
                MomentApi.Moment m = mine.get(i);
                Topic t = c.store.data.social.topics.get(m.topicRid);
                if (m.aid.equals(viewer.uid) && t != null && recent.size() < 3) recent.add(topic(c.store, t, viewer));
            }
            o.add("recentlyUseList", recent);
            return o;
        });
    }

    /** The topics by followers, most first. */
    static List<Topic> popular(Store store) {
        List<Topic> all = new ArrayList<>(store.data.social.topics.values());
        all.sort((a, b) -> b.followers.size() - a.followers.size());
        return all;
    }

    static JsonObject list(Call c, java.util.function.Predicate<Topic> which) {
        Store.User viewer = c.viewer();
        List<JsonObject> rows = new ArrayList<>();
        for (Topic t : popular(c.store)) if (which.test(t)) rows.add(topic(c.store, t, viewer));
        JsonObject page = Views.page(c, rows);
        // These lists page by "nextId".
        page.add("nextId", page.remove("nextUrl"));
        return page;
    }

    static int role(Topic t, String uid) {
        if (uid == null) return 0;
        if (t.owner.equals(uid)) return 1;
        if (t.admins.contains(uid)) return 2;
        if (t.blocked.contains(uid)) return 4;
        return t.followers.contains(uid) ? 3 : 0;
    }

    /** TopicItem: the topic as the viewer sees it. */
    static JsonObject topic(Store store, Topic t, Store.User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("topicRid", t.rid);
        o.addProperty("name", t.name);
        o.addProperty("head", t.head);
        o.addProperty("announce", t.announce);
        o.addProperty("followers", t.followers.size());
        int moments = 0;
        for (MomentApi.Moment m : store.data.moments) if (m.topicRid == t.rid) moments++;
        o.addProperty("momentNum", moments);
        o.addProperty("followStatus", viewer != null && t.followers.contains(viewer.uid) ? 1 : 0);
        o.addProperty("role", role(t, viewer == null ? null : viewer.uid));
        return o;
    }

    static Topic find(Call c) {
        Topic t = c.store.data.social.topics.get(c.integer("topicRid", 0));
        if (t == null) throw new ApiError(ApiError.ERROR, "This topic does not exist");
        return t;
    }

    static JsonElement members(Call c) {
        Store store = c.store;
        Store.User viewer = c.viewer();
        Topic t = find(c);
        int self = role(t, viewer == null ? null : viewer.uid);
        List<String> uids = new ArrayList<>();
        uids.add(t.owner);
        uids.addAll(t.admins);
        for (String uid : t.followers) if (!uids.contains(uid)) uids.add(uid);
        // Only the owner and administrators see who is blocked.
        if (self == 1 || self == 2) uids.addAll(t.blocked);
        List<JsonObject> rows = new ArrayList<>();
        for (String uid : uids) {
            Store.User u = store.user(uid);
            if (u == null) continue;
            JsonObject o = Views.userRow(store, u);
            o.addProperty("role", role(t, uid));
            o.addProperty("selfRole", self);
            rows.add(o);
        }
        JsonObject data = Views.page(c, rows);
        data.add("membersList", data.remove("list"));
        data.add("momentTopic", topic(store, t, viewer));
        data.addProperty("role", self);
        return data;
    }

    static JsonElement opt(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        Topic t = find(c);
        int self = role(t, viewer.uid);
        if (!c.str("momentTopicType").isEmpty()) {
            MomentApi.Moment m = MomentApi.find(store, c.need("momentId"));
            if (m.topicRid != t.rid) throw new ApiError(ApiError.ERROR, "This moment is not in the topic");
            if (self != 1 && self != 2) throw new ApiError(ApiError.ERROR, "Only the topic's owner and administrators may do this");
            switch (c.integer("momentTopicType", 0)) {
                case 1: m.topicRid = 0; m.topicName = ""; t.hot.remove(m.mid); break;
                case 2: t.hot.add(m.mid); break;
                case 3: t.hot.remove(m.mid); break;
                default: throw new ApiError(ApiError.ERROR, "Unknown action");
            }
            store.save();
            return new JsonObject();
        }
        int action = c.integer("userTopicType", 0);
        if (action == 1) {
            if (t.blocked.contains(viewer.uid)) throw new ApiError(ApiError.ERROR, "You are blocked in this topic");
            t.followers.add(viewer.uid);
        } else if (action == 2) {
            if (self == 1) throw new ApiError(ApiError.ERROR, "The owner keeps following the topic");
            t.followers.remove(viewer.uid);
            t.admins.remove(viewer.uid);
        } else {
            Store.User other = c.userParam("aid");
            int theirs = role(t, other.uid);
            boolean ownerOnly = action == 4 || action == 5;
            if (ownerOnly ? self != 1 : !(self == 1 || self == 2) || (theirs != 0 && theirs <= self)) {
                throw new ApiError(ApiError.ERROR, "You may not do this in the topic");
            }
            if (action == 3) {
                t.followers.remove(other.uid);
                t.admins.remove(other.uid);
                t.blocked.add(other.uid);
                MomentApi.notify(store, other.uid, 15, viewer.uid, "", String.valueOf(t.rid), t.name);
            } else if (action == 4) {
                if (!t.followers.contains(other.uid)) throw new ApiError(ApiError.ERROR, "Only a follower can be an administrator");
                t.admins.add(other.uid);
                MomentApi.notify(store, other.uid, 13, viewer.uid, "", String.valueOf(t.rid), t.name);
            } else if (action == 5) {
                t.admins.remove(other.uid);
            } else if (action == 6) {
                t.blocked.remove(other.uid);
            } else {
                throw new ApiError(ApiError.ERROR, "Unknown action");
            }
        }
        store.save();
        return new JsonObject();
    }

    static JsonElement update(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        Topic t = find(c);
        int self = role(t, viewer.uid);
        if (self != 1 && self != 2) throw new ApiError(ApiError.ERROR, "Only the topic's owner and administrators may edit it");
        if (c.params.containsKey("name")) {
            String name = c.str("name").trim();
            if (name.isEmpty()) throw new ApiError(ApiError.ERROR, "The name is empty");
            for (Topic other : store.data.social.topics.values()) {
                if (other != t && other.name.equalsIgnoreCase(name)) throw new ApiError(ApiError.ERROR, "This name is taken");
            }
            t.name = name;
            for (MomentApi.Moment m : store.data.moments) if (m.topicRid == t.rid) m.topicName = name;
        }
        if (c.params.containsKey("announce")) t.announce = c.str("announce").trim();
        if (c.params.containsKey("head")) t.head = c.str("head").trim();
        store.save();
        return topic(store, t, viewer);
    }

    static JsonElement moments(Call c) {
        Store store = c.store;
        Store.User viewer = c.viewer();
        Topic t = find(c);
        boolean hot = c.integer("opt", 0) == 1;
        List<MomentApi.Moment> all = new ArrayList<>();
        for (MomentApi.Moment m : store.data.moments) {
            if (m.topicRid == t.rid && MomentApi.visible(store, m, viewer) && !t.blocked.contains(m.aid)) all.add(m);
        }
        all.sort((a, b) -> hot ? (t.hot.contains(a.mid) != t.hot.contains(b.mid) ? (t.hot.contains(a.mid) ? -1 : 1) : b.likes.size() - a.likes.size()) : Long.compare(b.at, a.at));
        int self = role(t, viewer == null ? null : viewer.uid);
        List<JsonObject> rows = new ArrayList<>();
        for (MomentApi.Moment m : all) {
            JsonObject o = MomentApi.moment(store, m, viewer);
            JsonObject info = o.getAsJsonObject("momentTopicInfo");
            boolean manager = self == 1 || self == 2;
            info.addProperty("hotByTopic", t.hot.contains(m.mid) ? 1 : 0);
            info.addProperty("showSetAsHot", manager ? (t.hot.contains(m.mid) ? 2 : 1) : 0);
            info.addProperty("showUnBindMoment", manager ? 1 : 0);
            info.addProperty("showBlockUser", manager && role(t, m.aid) != 1 && !m.aid.equals(viewer.uid) ? 1 : 0);
            rows.add(o);
        }
        return Views.page(c, rows);
    }
}
