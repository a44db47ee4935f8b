/*
 * Stand-in for the app's backend (stubs/server): families (paths of the family screens' Retrofit
 * interfaces). A user belongs to one family at most; the leader and the admins handle its join
 * requests.
 *   /family/plaza/list         FamilyPlazaData {list of FamilyPlazaItem {rid, name, head, announce,
 *                              members, maxMembers, devote}, nextUrl (the page after, "" at the
 *                              end; the app sends it back as "nextUrl"), uLevel, minLevel}
 *   /family/plaza/search       the same for "key": a part of the name or the whole rid
 *   /family/details            FamilyDetails of "familyRid": info, members, ranking (the three
 *                              members who gave most), memberStatus (0 none, -2 leader or admin of
 *                              this family, else the rid of the family the viewer is in or waits
 *                              for), applicants (requests waiting; leader and admins only)
 *   /family/member_room/list   the rooms the family's members are in now, as LiveBean pages
 *   /family/apply              "familyRid", "content": a join request (40 when the viewer is in a
 *                              family or waits for one already, or the family is full)
 *   /family/request/list       the family's join requests (type 1; type 2 invitations: none),
 *                              newest first, for its leader and admins
 *   /family/request/approval   "reqId", "approvalType" 1 approve (the applicant joins) / 2 refuse
 *   /family/member/list        the members (role 1 leader, 2 admin, 0 member), leader first, then
 *                              admins, then by the worth of the gifts they gave; "role" is the
 *                              viewer's; paged by "nextUrl"
 *   /family/member/rank_list   "familyId", "rankType" 0 this week (the last 7 days), 1 this month
 *                              (30 days), 2 all time: the members by the worth of the gifts they
 *                              gave in it (RankItem, devote and rank as text), and the viewer's own
 *                              place ("-" outside the family)
 *   /family/rank/list          "start", "end" (days, "yyyy-MM-dd"): the families by the worth of
 *                              the gifts their members gave in those days (FamilyRankItem {rid,
 *                              head, name, memberNum, devote}, counts as text)
 *   /family/info               FamilyInformation of "familyRid" for the viewer: role (1 leader, 2
 *                              admin, 0 member), status 1 when the viewer may edit, familyStatus 1
 *                              while a dismissal runs, dismissFamilyH (hours left of the setting
 *                              "familyDismissHours"; then the family is gone)
 *   /family/update             "familyRid" and one of "name", "head", "announce" (leader, admins)
 *   /family/cancel             "type" 1 with "quit" 1: a member leaves; "type" 1: the leader starts
 *                              the dismissal; "type" 2: the leader takes it back
 *   /family/member/search      the members whose name holds "key" or whose id is "key"
 *   /family/member/operation   "aid", "opType" 1 make admin, 2 take admin away (leader), 3 remove
 *                              from the family (the leader anyone, an admin plain members)
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class FamilyApi {

    /** Level a user needs to join a family. */
    static final int MIN_LEVEL = 1;

    private FamilyApi() {
    }

    static void register(StandInServer server) {
        server.route("/family/plaza/list", c -> plaza(c, ""));
        server.route("/family/plaza/search", c -> plaza(c, c.need("key")));
        server.route("/family/details", FamilyApi::details);
        server.route("/family/member_room/list", FamilyApi::memberRooms);
        server.route("/family/apply", FamilyApi::apply);
        server.route("/family/request/list", FamilyApi::requests);
        server.route("/family/request/approval", FamilyApi::approval);
        server.route("/family/member/list", FamilyApi::members);
        server.route("/family/member/rank_list", FamilyApi::memberRank);
        server.route("/family/rank/list", FamilyApi::familyRank);
        server.route("/family/info", FamilyApi::info);
        server.route("/family/update", FamilyApi::update);
        server.route("/family/cancel", FamilyApi::cancel);
        server.route("/family/member/search", c -> memberRows(c, c.str("key").trim()));
        server.route("/family/member/operation", FamilyApi::operation);
    }

    /** The family the user is a member of, or null. */
    static Store.Family familyOf(Store store, String uid) {
        dismissDue(store);
        for (Store.Family f : store.data.families.values()) if (f.members.contains(uid)) return f;
        return null;
    }

    static boolean manages(Store.Family f, String uid) {
        return uid.equals(f.leader) || f.admins.contains(uid);
    }

    private static Store.Family family(Call c) {
        Store.Family f = c.store.data.families.get(c.integer("familyRid", -1));
        if (f == null) throw new ApiError(ApiError.ERROR, "This family does not exist");
        return f;
    }

    private static Store.FamilyRequest waiting(Store store, String uid) {
        for (Store.Family f : store.data.families.values()) {
            for (Store.FamilyRequest r : f.requests) if (r.status == 1 && r.aid.equals(uid)) return r;
        }
        return null;
    }

    private static int familyOfRequest(Store store, Store.FamilyRequest request) {
        for (Store.Family f : store.data.families.values()) if (f.requests.contains(request)) return f.rid;
        return 0;
    }

    /** One page of rows; page is the nextUrl the app sends back ("" or "1" the first). */
    private static JsonObject page(Call c, List<JsonObject> rows, int page) {
        int size = (int) c.store.setting("pageSize", 20);
        int from = Math.min((page - 1) * size, rows.size());
        int to = Math.min(from + size, rows.size());
        JsonArray list = new JsonArray();
        for (JsonObject o : rows.subList(from, to)) list.add(o);
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("nextUrl", to < rows.size() ? String.valueOf(page + 1) : "");
        return data;
    }

    private static int pageOf(String marker) {
        try {
            return Math.max(Integer.parseInt(marker.trim()), 1);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    static JsonElement plaza(Call c, String key) {
        Store.User viewer = c.requireUser();
        List<JsonObject> rows = new ArrayList<>();
        List<Store.Family> families = new ArrayList<>(c.store.data.families.values());
        families.sort(Comparator.comparingLong((Store.Family f) -> -f.devote));
        for (Store.Family f : families) {
            if (!key.isEmpty() && !f.name.toLowerCase().contains(key.toLowerCase()) && !String.valueOf(f.rid).equals(key)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("rid", f.rid);
            o.addProperty("name", f.name);
            o.addProperty("head", f.head);
            o.addProperty("announce", f.announce);
            o.addProperty("members", f.members.size());
            o.addProperty("maxMembers", f.maxMember);
            o.addProperty("devote", f.devote);
            rows.add(o);
        }
        JsonObject data = page(c, rows, pageOf(c.str("nextUrl")));
        data.addProperty("uLevel", viewer.ulvl);
        data.addProperty("minLevel", MIN_LEVEL);
        return data;
    }

    static JsonElement details(Call c) {
        Store.User viewer = c.requireUser();
        Store.Family f = family(c);
        JsonObject info = new JsonObject();
        info.addProperty("rid", f.rid);
        info.addProperty("name", f.name);
        info.addProperty("head", f.head);
        info.addProperty("announce", f.announce);
        info.addProperty("devote", f.devote);
        info.addProperty("level", f.level);
        info.addProperty("ctime", f.createdAt / 1000);
        JsonObject members = new JsonObject();
        members.addProperty("curMember", f.members.size());
        members.addProperty("maxMember", f.maxMember);
        // the members who gave most gifts (worth in diamonds), at most three
        List<String> givers = new ArrayList<>(f.members);
        givers.sort(Comparator.comparingLong((String uid) -> -given(c.store, uid)));
        JsonArray ranking = new JsonArray();
        for (String uid : givers.subList(0, Math.min(3, givers.size()))) {
            Store.User u = c.store.user(uid);
            if (u == null) {
                ranking.add(JsonNull.INSTANCE);
                continue;
            }
            JsonObject r = new JsonObject();
            r.addProperty("aid", u.uid);
            r.addProperty("name", u.name);
            r.addProperty("head", u.head);
            r.addProperty("devote", given(c.store, uid));
            ranking.add(r);
        }
        int status;
        if (manages(f, viewer.uid)) {
            status = -2;
        } else {
            Store.Family own = familyOf(c.store, viewer.uid);
            Store.FamilyRequest request = own == null ? waiting(c.store, viewer.uid) : null;
            status = own != null ? own.rid : request != null ? familyOfRequest(c.store, request) : 0;
        }
        int applicants = 0;
        if (status == -2) for (Store.FamilyRequest r : f.requests) if (r.status == 1) applicants++;
        JsonObject share = new JsonObject();
        share.addProperty("familyRid", f.rid);
        JsonObject o = new JsonObject();
        o.add("info", info);
        o.add("members", members);
        o.add("ranking", ranking);
        o.addProperty("memberStatus", status);
        o.addProperty("applicants", applicants);
        o.add("share", share);
        return o;
    }

    static long given(Store store, String uid) {
        return given(store, uid, 0);
    }

    private static long given(Store store, String uid, long since) {
        return given(store, uid, since, Long.MAX_VALUE);
    }

    /** The worth in diamonds of the gifts uid sent from the millisecond time since until before until. */
    private static long given(Store store, String uid, long since, long until) {
        long sum = 0;
        for (Store.GiftEvent e : store.data.giftLog) if (uid.equals(e.from) && e.currency == 1 && e.at >= since && e.at < until) sum += e.value;
        return sum;
    }

    static JsonElement memberRooms(Call c) {
        c.requireUser();
        Store.Family f = family(c);
        List<String> seen = new ArrayList<>();
        List<JsonObject> rows = new ArrayList<>();
        for (String uid : f.members) {
            String roomId = Views.inRoomId(c.store, uid);
            Store.Room room = roomId.isEmpty() ? null : c.store.data.rooms.get(roomId);
            if (room == null || seen.contains(roomId)) continue;
            seen.add(roomId);
            rows.add(Views.liveBean(c.store, room));
        }
        return page(c, rows, c.page());
    }

    static JsonElement apply(Call c) {
        Store.User viewer = c.requireUser();
        Store.Family f = family(c);
        if (familyOf(c.store, viewer.uid) != null) throw new ApiError(ApiError.ERROR, "You are already in a family");
        if (waiting(c.store, viewer.uid) != null) throw new ApiError(ApiError.ERROR, "You have already applied to a family");
        if (viewer.ulvl < MIN_LEVEL) throw new ApiError(ApiError.ERROR, "Your level is too low to join a family");
        if (f.members.size() >= f.maxMember) throw new ApiError(ApiError.ERROR, "This family is full");
        Store.FamilyRequest r = new Store.FamilyRequest();
        r.reqId = c.store.data.nextFamilyReqId++;
        r.aid = viewer.uid;
        r.content = c.str("content");
        r.at = System.currentTimeMillis();
        f.requests.add(r);
        c.store.save();
        return JsonNull.INSTANCE;
    }

    static JsonElement requests(Call c) {
        Store.User viewer = c.requireUser();
        Store.Family f = family(c);
        if (!manages(f, viewer.uid)) throw new ApiError(ApiError.ERROR, "Only the family's leader and admins see its requests");
        List<JsonObject> rows = new ArrayList<>();
        if (c.integer("type", 1) != 2) {
            for (int i = f.requests.size() - 1; i >= 0; i--) {
                Store.FamilyRequest r = f.requests.get(i);
                Store.User u = c.store.user(r.aid);
                if (u == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("reqId", r.reqId);
                o.addProperty("aid", u.uid);
                o.addProperty("name", u.name);
                o.addProperty("head", u.head);
                o.addProperty("micFrame", StoreApi.wornFrame(c.store, u.uid));
                o.addProperty("gender", u.gender);
                o.addProperty("age", u.birthday.isEmpty() ? 0 : Views.ageInt(u.birthday));
                o.addProperty("uLevel", u.ulvl);
                o.addProperty("content", r.content);
                o.addProperty("ctime", r.at / 1000);
                o.addProperty("status", r.status);
                o.add("badgeList", new JsonArray());
                rows.add(o);
            }
        }
        JsonObject data = page(c, rows, c.page());
        data.addProperty("rejectFee", 0);
        return data;
    }

    static JsonElement approval(Call c) {
        Store.User viewer = c.requireUser();
        Store.Family f = family(c);
        if (!manages(f, viewer.uid)) throw new ApiError(ApiError.ERROR, "Only the family's leader and admins handle its requests");
        int reqId = c.integer("reqId", -1);
        Store.FamilyRequest request = null;
        for (Store.FamilyRequest r : f.requests) if (r.reqId == reqId) request = r;
        if (request == null) throw new ApiError(ApiError.ERROR, "This request does not exist");
        if (request.status != 1) throw new ApiError(ApiError.ERROR, "This request has been handled");
        if (c.integer("approvalType", 0) == 1) {
            if (familyOf(c.store, request.aid) != null) {
                request.status = 3;
                c.store.save();
                throw new ApiError(ApiError.ERROR, "This user is already in a family");
            }
            if (f.members.size() >= f.maxMember) throw new ApiError(ApiError.ERROR, "This family is full");
            f.members.add(request.aid);
            request.status = 2;
        } else {
            request.status = 3;
        }
        c.store.save();
        return JsonNull.INSTANCE;
    }

    static int role(Store.Family f, String uid) {
        return uid.equals(f.leader) ? 1 : f.admins.contains(uid) ? 2 : 0;
    }

    static JsonElement members(Call c) {
        return memberRows(c, "");
    }

    /** The member list, or with a key the members whose name holds it or whose id is it. */
    static JsonElement memberRows(Call c, String key) {
        Store.User viewer = c.requireUser();
        Store.Family f = family(c);
        List<String> uids = new ArrayList<>(f.members);
        uids.sort(Comparator.comparingInt((String uid) -> uid.equals(f.leader) ? 0 : f.admins.contains(uid) ? 1 : 2)
                .thenComparingLong(uid -> -given(c.store, uid)));
        List<JsonObject> rows = new ArrayList<>();
        for (String uid : uids) {
            Store.User u = c.store.user(uid);
            if (u == null) continue;
            if (!key.isEmpty() && !u.name.toLowerCase().contains(key.toLowerCase()) && !key.equals(u.uid) && !key.equals(String.valueOf(u.rid))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("aid", u.uid);
            o.addProperty("name", u.name);
            o.addProperty("head", u.head);
            o.addProperty("micFrame", StoreApi.wornFrame(c.store, u.uid));
            o.addProperty("gender", u.gender);
            o.addProperty("age", u.birthday.isEmpty() ? 0 : Views.ageInt(u.birthday));
            o.addProperty("level", u.ulvl);
            o.addProperty("devote", given(c.store, uid));
            o.addProperty("role", role(f, uid));
            o.addProperty("itemType", 0);
            rows.add(o);
        }
        JsonObject data = page(c, rows, pageOf(c.str("nextUrl")));
        data.addProperty("role", f.members.contains(viewer.uid) ? role(f, viewer.uid) : -1);
        return data;
    }

    static JsonElement memberRank(Call c) {
        Store.User viewer = c.requireUser();
        Store.Family f = c.store.data.families.get(c.integer("familyId", -1));
        if (f == null) throw new ApiError(ApiError.ERROR, "This family does not exist");
        int type = c.integer("rankType", 0);
        long since = type == 2 ? 0 : System.currentTimeMillis() - (type == 1 ? 30L : 7L) * 24 * 3600_000L;
        List<String> uids = new ArrayList<>(f.members);
        uids.sort(Comparator.comparingLong((String uid) -> -given(c.store, uid, since)));
        JsonArray list = new JsonArray();
        JsonObject mine = null;
        for (int i = 0; i < uids.size(); i++) {
            Store.User u = c.store.user(uids.get(i));
            if (u == null) continue;
            long devote = given(c.store, u.uid, since);
            JsonObject o = rankItem(c.store, u, role(f, u.uid), devote, String.valueOf(i + 1));
            o.addProperty("previousDiffer", String.valueOf(i == 0 ? 0 : given(c.store, uids.get(i - 1), since) - devote));
            list.add(o);
            if (u.uid.equals(viewer.uid)) mine = o;
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.add("myRank", mine != null ? mine : rankItem(c.store, viewer, 0, 0, "-"));
        return o;
    }

    static JsonElement familyRank(Call c) {
        c.requireUser();
        java.time.ZoneId zone = java.time.ZoneId.systemDefault();
        long since = java.time.LocalDate.parse(c.need("start")).atStartOfDay(zone).toInstant().toEpochMilli();
        long until = java.time.LocalDate.parse(c.need("end")).plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli();
        java.util.Map<Store.Family, Long> sums = new java.util.HashMap<>();
        for (Store.Family f : c.store.data.families.values()) {
            long sum = 0;
            for (String uid : f.members) sum += given(c.store, uid, since, until);
            sums.put(f, sum);
        }
        List<Store.Family> families = new ArrayList<>(sums.keySet());
        families.sort(Comparator.comparingLong((Store.Family f) -> -sums.get(f)).thenComparingInt(f -> f.rid));
        JsonArray list = new JsonArray();
        for (Store.Family f : families) {
            JsonObject o = new JsonObject();
            o.addProperty("rid", f.rid);
            o.addProperty("head", f.head);
            o.addProperty("name", f.name);
            o.addProperty("memberNum", String.valueOf(f.members.size()));
            o.addProperty("devote", String.valueOf(sums.get(f)));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    private static JsonObject rankItem(Store store, Store.User u, int role, long devote, String rank) {
        JsonObject o = new JsonObject();
        o.addProperty("aid", u.uid);
        o.addProperty("name", u.name);
        o.addProperty("head", u.head);
        o.addProperty("micFrame", StoreApi.wornFrame(store, u.uid));
        o.addProperty("gender", u.gender);
        o.addProperty("age", u.birthday.isEmpty() ? 0 : Views.ageInt(u.birthday));
        o.addProperty("level", u.ulvl);
        o.addProperty("role", role);
        o.addProperty("devote", String.valueOf(devote));
        o.addProperty("rank", rank);
        o.addProperty("previousDiffer", "0");
        return o;
    }

    // ---- family information and management (/family/info, update, cancel, member search and operation)

    private static long dismissMillis(Store store) {
        return store.setting("familyDismissHours", 24) * 3600_000L;
    }

    /** Families whose dismissal ran its time are gone. */
    private static void dismissDue(Store store) {
        long now = System.currentTimeMillis();
        store.data.families.values().removeIf(f -> f.dismissAt > 0 && now - f.dismissAt >= dismissMillis(store));
    }

    private static Store.Family ownFamily(Call c, Store.User viewer) {
        dismissDue(c.store);
        Store.Family f = family(c);
        if (!f.members.contains(viewer.uid)) throw new ApiError(ApiError.ERROR, "You are not in this family");
        return f;
    }

    static JsonElement info(Call c) {
        Store.User viewer = c.requireUser();
        dismissDue(c.store);
        Store.Family f = family(c);
        long now = System.currentTimeMillis();
        JsonObject o = new JsonObject();
        o.addProperty("rid", f.rid);
        o.addProperty("name", f.name);
        o.addProperty("head", f.head);
        o.addProperty("announce", f.announce);
        o.addProperty("member", f.members.size());
        o.addProperty("maxMember", f.maxMember);
        o.addProperty("role", f.members.contains(viewer.uid) ? role(f, viewer.uid) : 0);
        o.addProperty("status", manages(f, viewer.uid) ? 1 : 0);
        o.addProperty("familyStatus", f.dismissAt > 0 ? 1 : 0);
        o.addProperty("createTime", f.createdAt / 1000);
        o.addProperty("createDays", (now - f.createdAt) / (24 * 3600_000L) + 1);
        o.addProperty("dismissFamilyH", f.dismissAt > 0 ? (f.dismissAt + dismissMillis(c.store) - now + 3599_999L) / 3600_000L : 0);
        return o;
    }

    static JsonElement update(Call c) {
        Store.User viewer = c.requireUser();
        Store.Family f = ownFamily(c, viewer);
        if (!manages(f, viewer.uid)) throw new ApiError(ApiError.ERROR, "Only the family's leader and admins edit it");
        if (c.params.containsKey("name")) {
            String name = c.str("name").trim();
            if (name.isEmpty()) throw new ApiError(ApiError.ERROR, "The family needs a name");
            f.name = name;
        }
        if (c.params.containsKey("announce")) f.announce = c.str("announce");
        if (c.params.containsKey("head")) f.head = c.str("head");
        c.store.save();
        return JsonNull.INSTANCE;
    }

    static JsonElement cancel(Call c) {
        Store.User viewer = c.requireUser();
        Store.Family f = ownFamily(c, viewer);
        boolean leader = viewer.uid.equals(f.leader);
        if (c.integer("type", 0) == 1 && "1".equals(c.str("quit"))) {
            if (leader) throw new ApiError(ApiError.ERROR, "The leader dismisses the family instead of leaving it");
            f.members.remove(viewer.uid);
            f.admins.remove(viewer.uid);
        } else if (!leader) {
            throw new ApiError(ApiError.ERROR, "Only the family's leader dismisses it");
        } else {
            f.dismissAt = c.integer("type", 0) == 1 ? System.currentTimeMillis() : 0;
        }
        c.store.save();
        return JsonNull.INSTANCE;
    }

    static JsonElement operation(Call c) {
        Store.User viewer = c.requireUser();
        Store.Family f = ownFamily(c, viewer);
        String aid = c.str("aid");
        if (!f.members.contains(aid)) throw new ApiError(ApiError.ERROR, "This user is not in the family");
        int type = c.integer("opType", 0);
        boolean leader = viewer.uid.equals(f.leader);
        if (aid.equals(f.leader) || !(leader || (type == 3 && f.admins.contains(viewer.uid) && !f.admins.contains(aid)))) {
            throw new ApiError(ApiError.ERROR, "You cannot manage this member");
        }
        if (type == 1) {
            f.admins.add(aid);
        } else if (type == 2) {
            f.admins.remove(aid);
        } else if (type == 3) {
            f.members.remove(aid);
            f.admins.remove(aid);
        } else {
            throw new ApiError(ApiError.ERROR, "Unknown operation");
        }
        c.store.save();
        return JsonNull.INSTANCE;
    }
}
