/*
 * Stand-in for the app's backend (stubs/server): inside a room. Roles: 0 owner, 1 admin, 3 member,
 * 2 visitor; owner and admins manage the room. Seats: status 0 free, 1 taken, 2 locked; mute 1.
 * Every seat change raises the room's micVersion and pushes 2070 RoomMicInfoChangeMessage to the
 * room (the app then reads /room_service/mic_list).
 *   /room_service/join                 "roomId", "pwd": RoomInfoV2 and the user is in the room (push
 *                                      2020 type 1 to the others); a password room without the right
 *                                      "pwd" answers needPwd 1 beside data, without the RTC token
 *                                      (owner, admins and members need none); 46 blocked from the
 *                                      room, 47 blocked by its owner. "member" 1: becomes a member,
 *                                      paying the room's fee in diamonds (55 when short); entering
 *                                      pushes 2002 EnterRoomMessage too
 *   /room_service/pwd_check            "roomId", "pwd": the right password enters the room
 *                                      (CheckRoomPwdResponse: tokens, roomMic, roomActor); else 40
 *   /room_service/get_pwd              the password, for owner and admins
 *   /room_service/set_pwd              "pwd" ("" removes it): push 2060 to the room
 *   /room_service/quit                 leaves the room and its seat (push 2020 type 2)
 *   /room_service/get_room_info        RoomInfoV2 without entering
 *   /room_service/mic_list             RoomMic {version, list}
 *   /room_service/room_mic_up          "index" (-1: the first free seat): UpDownMicData; 666 when
 *                                      the room takes mics by queue (privilege 3) and "micType" is
 *                                      not 2, 2002 with the fee for a non-member of a fee room
 *   /room_service/room_mic_down        leaves the seat
 *   /room_service/lock_mic             "index", "opt" 1 locks (its user leaves it), 2 opens; managers
 *   /room_service/mute_mic             "index", "opt" 1 opens, 2 mutes, or (game rooms) "opType" 1
 *                                      mutes, 2 opens; a manager or the seat's user: MuteMicData
 *   /room_service/mute_all_mic         "opt" 2 mutes every seat (the owner's too; a seat freed
 *                                      or taken stays so), 1 opens them; managers
 *   /room_service/opt_mic              "aid", "opt" 1 seats aid on the first free seat, 2 takes aid
 *                                      off (push 2042 to aid); managers ("gameId": GameApi's
 *                                      invitation to the round)
 *   /room_service/mic_apply            "applyType" 1 queues the viewer for a mic (667 when the mics
 *                                      are free or the viewer manages the room: take one directly),
 *                                      2 leaves the queue, 3 a manager seats "aid" from the queue;
 *                                      managers in the room get push 2216: the queue page answers
 *   /room_service/mic_apply_list       page of the queue: ApplyActor {list, nextUrl, total, applyCount}
 *   /room_service/room_actor_list      the users in the room, owner and admins first, a page of
 *   /room_service/room_actors_detail   RoomOnlineUserBean: {list, total_actors, next_page (0: last)}
 *   /room_service/room_actors_search   the users in the room whose name or short id contains "key"
 *   /room_service/update_room_info     any of name, head, announce, theme, privi / privilege (1 free,
 *                                      2 members, 3 queue), roomMode,
 *                                      feetype (0 none, 2 fee) with fee; managers (push 2168):
 *                                      {room_head, roomName, announce, mic_list, muteAll}
 *   /room_service/getTagList           "roomId": {tagId (the room's tag, -1 none), tagList [{id, tag}]}
 *                                      from the settings' roomTags (id: place in the list, from 1)
 *   /room_service/updateTag            "roomId", "tagId": the room's tag becomes that one; managers
 *   /room_service/chat/lock, pic/lock  "room_id", "opt" 1 locks the text chat / pictures, 0 opens
 *                                      (push 2048 / 2050)
 *   /room_service/text/limit           "room_id", "limit" (user level needed to type; -1 none; push 2052)
 *   /room_service/operate_pk           "roomId", "room_pk" 2 opens the room to room PKs, 1 closes it
 *   /room_service/send_emoji           "room_id", "icon_file" or "nameText", "cycles": push 2058
 *   /room_service/open_camera          "opt" 1 the viewer's camera on its seat is on, 0 off: push 2026
 *   /room_service/follow/add, /del     follows or unfollows the room (the join tells the owner
 *                                      isFollowRoom 1: his own room needs no follow)
 *   /room_service/set_admin            "aid" becomes admin ("is_vice" 1: vice owner, at most
 *                                      settings maxVices, else 44) / cancel_admin stops being one
 *                                      ("is_vice" 1: stays admin); owner
 *   /room_service/search_member        page of the room's members (owner, admins, members; "key"
 *                                      narrows by name or short id): RoomMemberUserBean
 *   /room_service/del_member           "aid" (empty: the viewer) stops being a member
 *   /room_service/kick                 "aid" leaves the room and may not come back (46); managers;
 *                                      push 2090 RoomKickOutMessage to aid
 *   /room_service/room_msg             "content", "msgType": push 2006 SendRoomPushMessage to the
 *                                      room; 40 when the chat is locked for the viewer
 *   /room_service/room_heart           keeps the viewer in "roomId"
 *   /room_service/room_block_list      page of the users kicked from "roomId" (newest first) with who
 *   /room_service/search_room_block    kicked them (optName) and when (ctime); the search by "key"
 *   /room_service/remove_room_block    lets "aid" back in; managers
 *   /room_service/getToken             a fresh RTC token for the viewer in "roomId" (data: the token)
 *   /room_service/ban_msg              "aid" may no longer type in the room (push 2036 to aid);
 *                                      cancel/ban_msg undoes it; managers
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class RoomApi {

    static final int OWNER = 0;
    static final int ADMIN = 1;
    static final int VISITOR = 2;
    static final int MEMBER = 3;

    private RoomApi() {
    }

    static void register(StandInServer server) {
        server.route("/room_service/join", RoomApi::join);
        server.route("/room_service/pwd_check", RoomApi::pwdCheck);
        server.route("/room_service/get_pwd", RoomApi::getPwd);
        server.route("/room_service/set_pwd", RoomApi::setPwd);
        server.route("/room_service/quit", RoomApi::quit);
        server.route("/room_service/get_room_info", c -> roomInfo(c, room(c), c.requireUser(), false));
        server.route("/room_service/mic_list", c -> roomMic(c.store, room(c)));
        server.route("/room_service/room_mic_up", RoomApi::micUp);
        server.route("/room_service/room_mic_down", RoomApi::micDown);
        server.route("/room_service/lock_mic", RoomApi::lockMic);
        server.route("/room_service/mute_mic", RoomApi::muteMic);
        server.route("/room_service/mute_all_mic", RoomApi::muteAll);
        server.route("/room_service/opt_mic", RoomApi::optMic);
        server.route("/room_service/mic_apply", RoomApi::micApply);
        server.route("/room_service/mic_apply_list", RoomApi::micApplyList);
        server.route("/room_service/room_actor_list", RoomApi::actors);
        server.route("/room_service/room_actors_detail", RoomApi::actors);
        server.route("/room_service/room_actors_search", RoomApi::actors);
        server.route("/room_service/update_room_info", RoomApi::update);
        server.route("/room_service/getTagList", RoomApi::tagList);
        server.route("/room_service/updateTag", RoomApi::updateTag);
        server.route("/room_service/chat/lock", c -> lock(c, true));
        server.route("/room_service/pic/lock", c -> lock(c, false));
        server.route("/room_service/text/limit", RoomApi::textLimit);
        server.route("/room_service/operate_pk", RoomApi::operatePk);
        server.route("/room_service/send_emoji", RoomApi::emoji);
        server.route("/room_service/open_camera", RoomApi::openCamera);
        server.route("/room_service/follow/add", c -> followRoom(c, true));
        server.route("/room_service/follow/del", c -> followRoom(c, false));
        server.route("/room_service/set_admin", c -> admin(c, true));
        server.route("/room_service/cancel_admin", c -> admin(c, false));
        server.route("/room_service/del_member", RoomApi::delMember);
        server.route("/room_service/search_member", RoomApi::members);
        server.route("/room_service/kick", RoomApi::kick);
        server.route("/room_service/room_msg", RoomApi::roomMsg);
        server.route("/room_service/room_heart", RoomApi::heart);
        server.route("/room_service/getToken", RoomApi::token);
        server.route("/room_service/room_block_list", RoomApi::blockList);
        server.route("/room_service/search_room_block", RoomApi::blockList);
        server.route("/room_service/remove_room_block", RoomApi::unblock);
        server.route("/room_service/ban_msg", c -> banText(c, true));
        server.route("/room_service/cancel/ban_msg", c -> banText(c, false));
    }

    // ---- helpers

    static Store.Room room(Call c) {
        String id = c.str("roomId").trim();
        if (id.isEmpty()) id = c.str("room_id").trim();
        if (id.isEmpty()) throw new ApiError(ApiError.ERROR, "roomId is empty");
        Store.Room room = c.store.data.rooms.get(id);
        if (room == null) throw new ApiError(ApiError.ERROR, "This room does not exist");
        return room;
    }

    static int role(Store.Room r, String uid) {
        if (r.owner.equals(uid)) return OWNER;
        if (r.admins.contains(uid)) return ADMIN;
        if (r.members.contains(uid)) return MEMBER;
        return VISITOR;
    }

    static boolean manager(Store.Room r, String uid) {
        int role = role(r, uid);
        return role == OWNER || role == ADMIN;
    }

    static Store.Room managed(Call c, Store.User viewer) {
        Store.Room r = room(c);
        if (!manager(r, viewer.uid)) throw new ApiError(ApiError.ERROR, "Only the owner and admins can do this");
        return r;
    }

    static String streamId(Store.Room r, String uid) {
        return r.roomId + "_" + uid;
    }

    static Store.Seat seatOf(Store.Room r, String uid) {
        for (Store.Seat s : r.seats) if (uid.equals(s.aid)) return s;
        return null;
    }

    static Store.Seat seat(Store.Room r, int index) {
        for (Store.Seat s : r.seats) if (s.index == index) return s;
        throw new ApiError(ApiError.ERROR, "No such mic");
    }

    static JsonArray micList(Store store, Store.Room r) {
        JsonArray list = new JsonArray();
        for (Store.Seat s : r.seats) {
            Store.User u = s.aid.isEmpty() ? null : store.user(s.aid);
            JsonObject o = new JsonObject();
            o.addProperty("index", s.index);
            o.addProperty("status", u != null ? 1 : s.lock == 1 ? 2 : 0);
            o.addProperty("mute", s.mute);
            JsonObject user = new JsonObject();
            user.addProperty("aid", u == null ? "" : u.uid);
            user.addProperty("name", u == null ? "" : u.name);
            user.addProperty("head", u == null ? "" : u.head);
            user.addProperty("streamId", u == null ? "" : streamId(r, u.uid));
            user.addProperty("role", u == null ? 0 : role(r, u.uid));
            user.addProperty("viceHost", u != null && r.vices.contains(u.uid) ? 1 : 0);
            user.addProperty("vip_level", u == null ? 0 : u.viplevel);
            user.addProperty("vipMedal", u == null ? "" : u.vipMedal);
            user.addProperty("mic_frame", u == null ? "" : StoreApi.wornFrame(store, u.uid));
            user.addProperty("ripple_url", "");
            user.addProperty("voice_type", 0);
            o.add("user", user);
            list.add(o);
        }
        return list;
    }

    static JsonObject roomMic(Store store, Store.Room r) {
        JsonObject o = new JsonObject();
        o.addProperty("version", r.micVersion);
        o.add("list", micList(store, r));
        return o;
    }

    static JsonObject roomActor(Store store, Store.Room r) {
        JsonObject o = new JsonObject();
        o.addProperty("totalActors", Views.online(store, r));
        return o;
    }

    /** The seats changed: a new version, pushed to the room. */
    static void micChanged(Call c, Store.Room r) {
        r.micVersion++;
        c.store.save();
        c.link.pushToRoom(r.roomId, Proto.MIC_CHANGE, Proto.micChange(r.micVersion), false, null);
    }

    /** RoomInfoV2 as viewer sees it; the RTC token only once the viewer may enter. */
    static JsonObject roomInfo(Call c, Store.Room r, Store.User viewer, boolean withToken) {
        Store store = c.store;
        Store.User owner = store.user(r.owner);
        JsonObject config = new JsonObject();
        config.addProperty("roomId", r.roomId);
        config.addProperty("roomName", r.name);
        config.addProperty("roomHead", r.head);
        config.addProperty("announce", r.announce);
        config.addProperty("tag", r.recreationTag);
        config.addProperty("tagName", r.tagName);
        config.addProperty("fee", r.fee);
        config.addProperty("pwd", r.password.isEmpty() ? 0 : 1);
        config.addProperty("privilege", r.privilege);
        config.addProperty("roomMode", r.roomMode);
        config.addProperty("roomPk", r.roomPk);
        config.addProperty("chatLocked", r.chatLocked);
        config.addProperty("picLocked", r.picLocked);
        config.addProperty("textLimit", r.textLimit == 0 ? -1 : r.textLimit);
        config.addProperty("msgLimitNum", 0);
        config.addProperty("msgLimitTime", 0);
        config.addProperty("repeatMsgCost", 3);
        config.add("welcomeWord", new JsonArray());
        config.addProperty("followWord", "Follow " + r.name + " to find it again");
        config.addProperty("followTime", 0);
        config.addProperty("sayHelloTime", 0);
        config.addProperty("onMicTipTime", 0);
        config.addProperty("activityRoomPolicy", "");
        config.addProperty("streamId", withToken ? streamId(r, viewer.uid) : "");
        config.addProperty("zegoToken", withToken ? rtcToken(store, r, viewer) : "");
        config.addProperty("agoraToken", "");
        config.addProperty("agoraRtmToken", "");
        JsonObject actorConfig = new JsonObject();
        for (String k : new String[]{"hideAll", "hideGift", "hideRide", "hideGiftRideVoice", "hideMic", "hideGiftMsg", "hideGifAuto", "hideEnterRoomMsg"}) {
            actorConfig.addProperty(k, viewer.settings.getOrDefault("actor." + k, 0));
        }
        config.add("actorRoomConfig", actorConfig);
        config.add("roomGameConfig", GameApi.gameConfig(c.store, r));
        config.addProperty("themeUrl", RoomBackgroundApi.url(store, r.theme));
        long exp = RoomExtrasApi.experience(store, r);
        config.addProperty("roomLevel", RoomExtrasApi.level(exp));
        config.addProperty("roomExp", exp);
        config.addProperty("levelUpRoomExp", RoomExtrasApi.expFor(RoomExtrasApi.level(exp) + 1));
        java.util.Set<String> members = new java.util.HashSet<>(r.members);
        members.add(r.owner);
        members.addAll(r.admins);
        config.addProperty("roomMembersNum", members.size());
        config.addProperty("adminNum", r.admins.size());
        config.addProperty("roomFansNum", r.followers.size());

        int role = role(r, viewer.uid);
        JsonObject visitor = new JsonObject();
        visitor.addProperty("myName", viewer.name);
        visitor.addProperty("myHead", viewer.head);
        visitor.addProperty("oName", owner == null ? "" : owner.name);
        visitor.addProperty("role", role);
        visitor.addProperty("admin", role == ADMIN ? 1 : 0);
        visitor.addProperty("viceHost", r.vices.contains(viewer.uid) ? 1 : 0);
        visitor.addProperty("vip", viewer.viplevel);
        visitor.addProperty("userLevel", viewer.ulvl);
        visitor.addProperty("reportLevel", 0);
        visitor.addProperty("isMember", role == MEMBER || role == ADMIN ? 1 : 0);
        visitor.addProperty("isFollowRoom", r.followers.contains(viewer.uid) || r.owner.equals(viewer.uid) ? 1 : 0);
        visitor.addProperty("applyCount", 0);
        visitor.addProperty("firstHead", "");

        JsonObject ownerView = new JsonObject();
        ownerView.addProperty("aid", r.owner);
        ownerView.addProperty("name", owner == null ? "" : owner.name);
        ownerView.addProperty("head", owner == null ? "" : owner.head);
        ownerView.add("ridData", owner == null ? new JsonObject() : Views.ridData(owner));
        ownerView.addProperty("ulvl", owner == null ? 0 : owner.ulvl);
        ownerView.addProperty("gender", owner == null ? 0 : owner.gender);
        ownerView.addProperty("age", owner == null ? 0 : Views.ageInt(owner.birthday));

        JsonObject o = new JsonObject();
        o.addProperty("roomId", r.roomId);
        o.addProperty("ownerId", r.owner);
        o.add("roomConfig", config);
        o.add("roomVisitor", visitor);
        o.add("roomOwner", ownerView);
        o.add("roomMic", roomMic(store, r));
        o.add("roomActor", roomActor(store, r));
        return o;
    }

    /** A token for the RTC login of this user in this room (the RTC service is not served here). */
    static String rtcToken(Store store, Store.Room r, Store.User u) {
        return store.newToken();
    }

    /** Puts the viewer into the room and tells the others. */
    static void enter(Call c, Store.Room r, Store.User viewer) {
        Store store = c.store;
        String before = store.currentRoom(viewer.uid);
        if (before != null && !before.equals(r.roomId)) leave(c, store.data.rooms.get(before), viewer);
        boolean already = r.roomId.equals(before) && store.isOnline(viewer.uid);
        store.seen(viewer.uid);
        store.setCurrentRoom(viewer.uid, r.roomId);
        store.save();
        if (!already) {
            c.link.pushToRoom(r.roomId, Proto.ROOM_USER_CHANGE, Proto.roomUserChange(viewer, 1, Views.online(store, r)), false, viewer.uid, viewer.uid);
            int role = role(r, viewer.uid);
            JsonObject look = new JsonObject();
            look.addProperty("B", StoreApi.wornFrame(store, viewer.uid));
            look.addProperty("C", "");
            look.addProperty("D", "");
            look.addProperty("E", 0);
            look.addProperty("F", 0);
            look.addProperty("G", 0);
            look.addProperty("H", 0);
            look.addProperty("I", 0);
            look.addProperty("J", 0);
            look.addProperty("K", Views.age(viewer.birthday));
            look.addProperty("L", viewer.gender);
            look.addProperty("M", role);
            // the ride the user wears enters with the user: its effect file (StoreApi)
            JsonObject ride = StoreApi.wornRide(store, viewer.uid);
            look.addProperty("N", ride == null ? "" : ride.get("source_url").getAsString());
            look.addProperty("O", ride == null ? "" : ride.get("source_md5").getAsString());
            look.addProperty("P", "");
            look.addProperty("Q", "");
            byte[] uname = Proto.uname(viewer, role, store.isNewUser(viewer, System.currentTimeMillis()));
            c.link.pushToRoom(r.roomId, Proto.ENTER_ROOM, Proto.enterRoom(look.toString(), uname), false, viewer.uid, viewer.uid);
        }
    }

    /** Takes the user out of the room and off its seat. */
    static void leave(Call c, Store.Room r, Store.User u) {
        if (r == null) return;
        Store store = c.store;
        Store.Seat seat = seatOf(r, u.uid);
        boolean wasIn = r.roomId.equals(store.currentRoom(u.uid));
        if (wasIn) store.setCurrentRoom(u.uid, null);
        r.micApplies.remove(u.uid);
        if (seat != null) {
            seat.aid = "";
            seat.mute = r.muteAll;
            micChanged(c, r);
        }
        store.save();
        if (wasIn) {
            c.link.pushToRoom(r.roomId, Proto.ROOM_USER_CHANGE, Proto.roomUserChange(u, 2, Views.online(store, r)), false, u.uid, u.uid);
        }
    }

    // ---- join and leave

    static JsonElement join(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        Store.Room r = room(c);
        if (r.blocked.contains(viewer.uid)) throw new ApiError(46, "You have been blocked from this room");
        if (store.blocks(r.owner, viewer.uid)) throw new ApiError(47, "The owner of this room has blocked you");
        int role = role(r, viewer.uid);
        if (c.integer("member", 0) == 1) {
            if (role == VISITOR) {
                if (r.fee > 0) {
                    if (viewer.diamonds < r.fee) throw new ApiError(ApiError.NOT_ENOUGH_COINS, "Not enough diamonds");
                    store.charge(viewer, 1, -r.fee, "Room membership", r.name);
                    Store.User owner = store.user(r.owner);
                    if (owner != null) store.charge(owner, 1, r.fee, "Room membership fee", viewer.name);
                }
                r.members.add(viewer.uid);
                store.save();
            }
            return new JsonObject();
        }
        boolean needPwd = !r.password.isEmpty() && role == VISITOR && !r.password.equals(c.str("pwd"));
        if (needPwd) {
            c.top.addProperty("needPwd", 1);
            return roomInfo(c, r, viewer, false);
        }
        enter(c, r, viewer);
        return roomInfo(c, r, viewer, true);
    }

    static JsonElement pwdCheck(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        Store.Room r = room(c);
        if (r.blocked.contains(viewer.uid)) throw new ApiError(46, "You have been blocked from this room");
        if (!r.password.isEmpty() && role(r, viewer.uid) == VISITOR && !r.password.equals(c.str("pwd"))) {
            throw new ApiError(ApiError.ERROR, "Wrong password");
        }
        enter(c, r, viewer);
        JsonObject o = new JsonObject();
        o.addProperty("streamId", streamId(r, viewer.uid));
        o.addProperty("zegoToken", rtcToken(store, r, viewer));
        o.addProperty("agoraToken", "");
        o.addProperty("agoraRtmToken", "");
        o.addProperty("roomMode", r.roomMode);
        o.add("roomMic", roomMic(store, r));
        o.add("roomActor", roomActor(store, r));
        return o;
    }

    static JsonElement getPwd(Call c) {
        Store.Room r = managed(c, c.requireUser());
        JsonObject o = new JsonObject();
        o.addProperty("pwd", r.password);
        return o;
    }

    static JsonElement setPwd(Call c) {
        Store.Room r = managed(c, c.requireUser());
        String pwd = c.str("pwd").trim();
        if (c.integer("type", pwd.isEmpty() ? 0 : 1) == 0) pwd = "";
        if (!pwd.isEmpty() && !pwd.matches("[0-9]{4,8}")) throw new ApiError(ApiError.ERROR, "The password must be 4 to 8 digits");
        r.password = pwd;
        if (!pwd.isEmpty()) r.roomType = 1;
        else if (r.roomType == 1) r.roomType = 0;
        c.store.save();
        c.link.pushToRoom(r.roomId, Proto.CHANGE_PWD, new byte[0], false, null);
        return new JsonObject();
    }

    static JsonElement quit(Call c) {
        Store.User viewer = c.requireUser();
        leave(c, room(c), viewer);
        return new JsonObject();
    }

    // ---- seats

    private static JsonObject upDown(Call c, Store.Room r, int fee) {
        JsonObject o = new JsonObject();
        o.add("mic_list", micList(c.store, r));
        o.addProperty("mic_version", r.micVersion);
        o.addProperty("fee", fee);
        return o;
    }

    private static JsonObject muteData(Call c, Store.Room r) {
        JsonObject o = new JsonObject();
        o.add("mic_list", micList(c.store, r));
        o.addProperty("muteAll", r.muteAll);
        return o;
    }

    private static void requireIn(Call c, Store.Room r, Store.User u) {
        if (!r.roomId.equals(c.store.currentRoom(u.uid))) throw new ApiError(ApiError.ERROR, "You are not in this room");
    }

    static Store.Seat freeSeat(Store.Room r) {
        for (Store.Seat s : r.seats) if (s.aid.isEmpty() && s.lock == 0) return s;
        return null;
    }

    static JsonElement micUp(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = room(c);
        requireIn(c, r, viewer);
        int role = role(r, viewer.uid);
        boolean manager = role == OWNER || role == ADMIN;
        if (!manager && r.privilege == 3 && c.integer("micType", 1) != 2) {
            throw new ApiError(666, "Apply for a mic first");
        }
        if (!manager && role != MEMBER && r.fee > 0) {
            JsonObject data = upDown(c, r, r.fee);
            throw new ApiError(2002, "Join the room to take a mic", data);
        }
        int index = c.integer("index", -1);
        Store.Seat seat = index < 0 ? freeSeat(r) : seat(r, index);
        if (seat == null) throw new ApiError(ApiError.ERROR, "All mics are taken");
        if (seat.aid.equals(viewer.uid)) return upDown(c, r, 0);
        if (!seat.aid.isEmpty()) throw new ApiError(ApiError.ERROR, "This mic is taken");
        if (seat.lock == 1 && !manager) throw new ApiError(ApiError.ERROR, "This mic is locked");
        Store.Seat old = seatOf(r, viewer.uid);
        if (old != null) {
            old.aid = "";
            old.mute = r.muteAll;
        }
        seat.aid = viewer.uid;
        seat.lock = 0;
        seat.mute = r.muteAll;
        r.micApplies.remove(viewer.uid);
        micChanged(c, r);
        return upDown(c, r, 0);
    }

    static JsonElement micDown(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = room(c);
        Store.Seat seat = seatOf(r, viewer.uid);
        if (seat != null) {
            seat.aid = "";
            seat.mute = r.muteAll;
            micChanged(c, r);
        }
        return upDown(c, r, 0);
    }

    static JsonElement lockMic(Call c) {
        Store.Room r = managed(c, c.requireUser());
        Store.Seat seat = seat(r, c.integer("index", -1));
        int opt = c.integer("opt", 1);
        if (opt == 1) {
            seat.lock = 1;
            seat.aid = "";
            seat.mute = r.muteAll;
        } else {
            seat.lock = 0;
        }
        micChanged(c, r);
        return upDown(c, r, 0);
    }

    static JsonElement muteMic(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = room(c);
        Store.Seat seat = seat(r, c.integer("index", -1));
        boolean own = viewer.uid.equals(seat.aid);
        if (!own && !manager(r, viewer.uid)) throw new ApiError(ApiError.ERROR, "Only the owner and admins can do this");
        // the voice room sends opt (1 opens, 2 mutes), the game room opType (1 mutes, 2 opens)
        boolean mute = c.params.containsKey("opType") ? c.integer("opType", 1) == 1 : c.integer("opt", 2) == 2;
        seat.mute = mute ? 1 : 0;
        micChanged(c, r);
        return muteData(c, r);
    }

    static JsonElement muteAll(Call c) {
        Store.Room r = managed(c, c.requireUser());
        r.muteAll = c.integer("opt", 2) == 2 ? 1 : 0;
        for (Store.Seat s : r.seats) s.mute = r.muteAll;
        micChanged(c, r);
        return muteData(c, r);
    }

    static JsonElement optMic(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = managed(c, viewer);
        Store.User u = c.userParam("aid");
        if (c.integer("opt", 1) == 1) {
            if (!r.roomId.equals(c.store.currentRoom(u.uid))) throw new ApiError(ApiError.ERROR, "This user is not in the room");
            if (seatOf(r, u.uid) == null) {
                Store.Seat seat = freeSeat(r);
                if (seat == null) throw new ApiError(ApiError.ERROR, "All mics are taken");
                seat.aid = u.uid;
                seat.mute = r.muteAll;
                micChanged(c, r);
            }
            GameApi.invite(c, r, u);
        } else {
            Store.Seat seat = seatOf(r, u.uid);
            if (seat != null) {
                seat.aid = "";
                seat.mute = r.muteAll;
                micChanged(c, r);
                c.link.pushToUser(u.uid, Proto.REMOVE_SEAT, Proto.byManager(viewer, 0), false);
            }
        }
        return upDown(c, r, 0);
    }

    // ---- the mic queue

    static JsonElement micApply(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        Store.Room r = room(c);
        requireIn(c, r, viewer);
        int type = c.integer("applyType", 1);
        switch (type) {
            case 1:
                if (r.privilege != 3 || manager(r, viewer.uid)) throw new ApiError(667, "Take a mic directly");
                if (seatOf(r, viewer.uid) != null) throw new ApiError(ApiError.ERROR, "You are on a mic already");
                if (!r.micApplies.contains(viewer.uid)) r.micApplies.add(viewer.uid);
                break;
            case 2:
                r.micApplies.remove(viewer.uid);
                break;
            case 3: {
                if (!manager(r, viewer.uid)) throw new ApiError(ApiError.ERROR, "Only the owner and admins can do this");
                Store.User u = c.userParam("aid");
                if (!r.micApplies.remove(u.uid)) throw new ApiError(ApiError.ERROR, "This user is not waiting for a mic");
                if (r.roomId.equals(store.currentRoom(u.uid)) && seatOf(r, u.uid) == null) {
                    Store.Seat seat = freeSeat(r);
                    if (seat == null) {
                        r.micApplies.add(0, u.uid);
                        throw new ApiError(ApiError.ERROR, "All mics are taken");
                    }
                    seat.aid = u.uid;
                    seat.mute = r.muteAll;
                    micChanged(c, r);
                }
                break;
            }
            default:
                throw new ApiError(ApiError.ERROR, "Unknown applyType");
        }
        store.save();
        Store.User first = r.micApplies.isEmpty() ? null : store.user(r.micApplies.get(0));
        byte[] change = Proto.micApplyChange(r.micApplies.size(), first == null ? "" : first.head);
        for (String uid : store.usersIn(r.roomId)) {
            if (manager(r, uid)) c.link.pushToUser(uid, Proto.MIC_APPLY_CHANGE, change, false);
        }
        return micApplyList(c);
    }

    static JsonElement micApplyList(Call c) {
        Store store = c.store;
        c.requireUser();
        Store.Room r = room(c);
        List<JsonObject> rows = new ArrayList<>();
        for (String uid : r.micApplies) {
            Store.User u = store.user(uid);
            if (u == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("aid", u.uid);
            o.addProperty("name", u.name);
            o.addProperty("head", u.head);
            o.addProperty("micFrame", StoreApi.wornFrame(store, u.uid));
            o.addProperty("vipMedal", u.vipMedal);
            o.addProperty("userLevel", u.ulvl);
            o.add("badgeList", new JsonArray());
            o.addProperty("gender", u.gender);
            o.addProperty("age", Views.ageInt(u.birthday));
            rows.add(o);
        }
        JsonObject page = Views.page(c, rows);
        page.remove("loadTime");
        page.addProperty("total", rows.size());
        page.addProperty("applyCount", rows.size());
        return page;
    }

    // ---- users in the room

    static JsonObject onlineUser(Store store, Store.Room r, Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("head", u.head);
        o.addProperty("aid", u.uid);
        o.addProperty("age", Views.ageInt(u.birthday));
        o.addProperty("gender", u.gender);
        o.addProperty("vip_level", u.viplevel);
        o.addProperty("identify", u.identify);
        o.addProperty("name", u.name);
        o.addProperty("micFrame", StoreApi.wornFrame(store, u.uid));
        o.addProperty("vipMedal", u.vipMedal);
        o.addProperty("ulvl", u.ulvl);
        o.addProperty("type", 0);
        int role = role(r, u.uid);
        o.addProperty("role", role);
        o.add("badge", new JsonArray());
        o.addProperty("greetStatus", 0);
        o.addProperty("viceHost", r.vices.contains(u.uid) ? 1 : 0);
        o.addProperty("role_type", 0); // the app's header rows take 1-4; a user's row is 0
        o.addProperty("joinCartonIcon", "");
        o.addProperty("gameRunning", 0);
        o.add("contributionRankData", new JsonObject());
        o.addProperty("isNewUser", store.isNewUser(u, System.currentTimeMillis()) ? 1 : 0);
        return o;
    }

    static JsonElement actors(Call c) {
        Store store = c.store;
        c.requireUser();
        Store.Room r = room(c);
        String key = c.str("key").trim().toLowerCase();
        boolean newOnly = c.path.endsWith("room_actor_list") && c.integer("type", 0) == 1;
        List<Store.User> users = new ArrayList<>();
        for (String uid : store.usersIn(r.roomId)) {
            Store.User u = store.user(uid);
            if (u == null) continue;
            if (!key.isEmpty() && !u.name.toLowerCase().contains(key) && !String.valueOf(u.rid).contains(key)) continue;
            if (newOnly && !store.isNewUser(u, System.currentTimeMillis())) continue;
            users.add(u);
        }
        users.sort(Comparator.comparingInt((Store.User u) -> {
            int role = role(r, u.uid);
            return role == OWNER ? 0 : role == ADMIN ? 1 : role == MEMBER ? 2 : 3;
        }).thenComparing(Comparator.comparingInt((Store.User u) -> u.ulvl).reversed()));
        List<JsonObject> rows = new ArrayList<>();
        for (Store.User u : users) rows.add(onlineUser(store, r, u));
        JsonObject page = Views.page(c, rows);
        JsonObject o = new JsonObject();
        o.add("list", page.get("list"));
        o.addProperty("total_actors", Views.online(store, r));
        String next = page.get("nextUrl").getAsString();
        o.addProperty("next_page", next.isEmpty() ? 0 : Integer.parseInt(next));
        return o;
    }

    // ---- settings

    static JsonElement update(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = managed(c, viewer);
        boolean info = false;
        if (c.params.containsKey("name")) {
            String name = c.str("name").trim();
            if (name.isEmpty() || name.length() > 40) throw new ApiError(ApiError.ERROR, "The room name must be 1 to 40 characters");
            r.name = name;
            info = true;
        }
        if (c.params.containsKey("head")) {
            r.head = c.str("head").trim();
            info = true;
        }
        if (c.params.containsKey("theme")) {
            r.theme = c.str("theme").trim();
            info = true;
        }
        if (c.params.containsKey("announce")) {
            String announce = c.str("announce").trim();
            if (announce.length() > 500) throw new ApiError(ApiError.ERROR, "The announcement is too long");
            if (!announce.equals(r.announce)) {
                r.announce = announce;
                c.link.pushToRoom(r.roomId, Proto.ANNOUNCE, Proto.announce(announce), false, null, viewer.uid);
            }
        }
        String privi = c.params.containsKey("privilege") ? c.str("privilege") : c.str("privi");
        if (!privi.isEmpty()) {
            int p = c.integer(c.params.containsKey("privilege") ? "privilege" : "privi", 1);
            r.privilege = p == 2 || p == 3 ? p : 1;
        }
        if (c.params.containsKey("roomMode")) {
            int mode = c.integer("roomMode", 1);
            if (mode != 1 && mode != 2) throw new ApiError(ApiError.ERROR, "Unknown room mode");
            r.roomMode = mode;
        }
        if (c.params.containsKey("feetype")) {
            int type = c.integer("feetype", 0);
            int fee = c.integer("fee", 0);
            if (type == 2 && fee <= 0) throw new ApiError(ApiError.ERROR, "The fee must be above 0");
            r.fee = type == 2 ? fee : 0;
            r.roomType = type == 2 ? 2 : r.password.isEmpty() ? 0 : 1;
        }
        c.store.save();
        if (info) c.link.pushToRoom(r.roomId, Proto.ROOM_INFO_CHANGE, Proto.roomInfoChange(c.store, r), false, null);
        return withRoomHead(muteData(c, r), r);
    }

    static JsonElement tagList(Call c) {
        c.requireUser();
        Store.Room r = room(c);
        JsonArray tags = c.store.data.settings.getAsJsonArray("roomTags");
        JsonArray list = new JsonArray();
        int tagId = -1;
        for (int i = 0; i < tags.size(); i++) {
            JsonObject t = new JsonObject();
            t.addProperty("id", i + 1);
            t.addProperty("tag", tags.get(i).getAsString());
            list.add(t);
            if (tags.get(i).getAsString().equals(r.tagName)) tagId = i + 1;
        }
        JsonObject o = new JsonObject();
        o.addProperty("tagId", tagId);
        o.add("tagList", list);
        return o;
    }

    static JsonElement updateTag(Call c) {
        Store.Room r = managed(c, c.requireUser());
        JsonArray tags = c.store.data.settings.getAsJsonArray("roomTags");
        int id = c.integer("tagId", 0);
        if (id < 1 || id > tags.size()) throw new ApiError(ApiError.ERROR, "No such tag");
        r.tagName = tags.get(id - 1).getAsString();
        c.store.save();
        return new JsonObject();
    }

    static JsonElement lock(Call c, boolean chat) {
        Store.User viewer = c.requireUser();
        Store.Room r = managed(c, viewer);
        int opt = c.integer("opt", 0) == 1 ? 1 : 0;
        if (chat) r.chatLocked = opt;
        else r.picLocked = opt;
        c.store.save();
        c.link.pushToRoom(r.roomId, chat ? Proto.OPT_CHAT : Proto.OPT_PIC, Proto.roomOpt(opt, viewer), false, null, viewer.uid);
        return withRoomHead(new JsonObject(), r);
    }

    static JsonElement textLimit(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = managed(c, viewer);
        int limit = c.integer("limit", -1);
        r.textLimit = limit <= 0 ? -1 : limit;
        c.store.save();
        c.link.pushToRoom(r.roomId, Proto.TXT_LIMIT, Proto.roomOpt(r.textLimit, viewer), false, null, viewer.uid);
        return withRoomHead(new JsonObject(), r);
    }

    static JsonElement operatePk(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = managed(c, viewer);
        r.roomPk = c.integer("room_pk", 1) == 2 ? 2 : 1;
        c.store.save();
        return withRoomHead(new JsonObject(), r);
    }

    /** The room's picture, name and announcement, which the answers of the settings' changes carry. */
    private static JsonObject withRoomHead(JsonObject o, Store.Room r) {
        o.addProperty("room_head", r.head);
        o.addProperty("roomName", r.name);
        o.addProperty("announce", r.announce);
        return o;
    }

    static JsonElement followRoom(Call c, boolean on) {
        Store.User viewer = c.requireUser();
        Store.Room r = room(c);
        if (on) {
            if (r.owner.equals(viewer.uid)) throw new ApiError(ApiError.ERROR, "This is your own room");
            r.followers.add(viewer.uid);
        } else {
            r.followers.remove(viewer.uid);
        }
        c.store.save();
        return new JsonObject();
    }

    static JsonElement admin(Call c, boolean on) {
        Store.User viewer = c.requireUser();
        Store.Room r = room(c);
        if (!r.owner.equals(viewer.uid)) throw new ApiError(ApiError.ERROR, "Only the owner can do this");
        Store.User u = c.userParam("aid");
        if (u == viewer) throw new ApiError(ApiError.ERROR, "You own this room");
        boolean vice = c.integer("is_vice", 0) == 1;
        if (on) {
            if (vice && !r.vices.contains(u.uid) && r.vices.size() >= c.store.setting("maxVices", 2)) {
                throw new ApiError(44, "A room has at most " + c.store.setting("maxVices", 2) + " vice owners");
            }
            r.admins.add(u.uid);
            r.members.add(u.uid);
            if (vice) r.vices.add(u.uid);
        } else if (vice) {
            r.vices.remove(u.uid);
        } else {
            r.admins.remove(u.uid);
            r.vices.remove(u.uid);
        }
        c.store.save();
        if (seatOf(r, u.uid) != null) micChanged(c, r);
        return new JsonObject();
    }

    static JsonElement delMember(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = room(c);
        String aid = c.str("aid").trim();
        if (aid.isEmpty() || aid.equals(viewer.uid)) {
            if (r.owner.equals(viewer.uid)) throw new ApiError(ApiError.ERROR, "You own this room");
            r.members.remove(viewer.uid);
            r.admins.remove(viewer.uid);
            r.vices.remove(viewer.uid);
        } else {
            if (!manager(r, viewer.uid) || aid.equals(r.owner)) throw new ApiError(ApiError.ERROR, "Only the owner and admins can do this");
            if (r.admins.contains(aid) && !r.owner.equals(viewer.uid)) throw new ApiError(ApiError.ERROR, "Only the owner can remove an admin");
            r.members.remove(aid);
            r.admins.remove(aid);
            r.vices.remove(aid);
        }
        c.store.save();
        return new JsonObject();
    }

    static JsonElement kick(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = managed(c, viewer);
        Store.User u = c.userParam("aid");
        int role = role(r, u.uid);
        if (role == OWNER || (role == ADMIN && !r.owner.equals(viewer.uid))) throw new ApiError(ApiError.ERROR, "You cannot kick this user");
        r.blocked.add(u.uid);
        r.blockedBy.put(u.uid, viewer.uid + "@" + System.currentTimeMillis());
        r.members.remove(u.uid);
        r.admins.remove(u.uid);
        r.vices.remove(u.uid);
        c.link.pushToUser(u.uid, Proto.KICK_OUT, Proto.kickOut(viewer, "You were removed from the room"), true);
        leave(c, r, u);
        return new JsonObject();
    }

    static JsonElement roomMsg(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        Store.Room r = room(c);
        requireIn(c, r, viewer);
        boolean manager = manager(r, viewer.uid);
        if (r.chatLocked == 1 && !manager) throw new ApiError(ApiError.ERROR, "The chat of this room is locked");
        if (r.textBanned.contains(viewer.uid)) throw new ApiError(ApiError.ERROR, "You may not chat in this room");
        if (r.textLimit > 0 && viewer.ulvl <= r.textLimit && !manager) {
            throw new ApiError(ApiError.ERROR, "Only users above level " + r.textLimit + " can chat in this room");
        }
        String content = c.str("content");
        if (content.trim().isEmpty()) throw new ApiError(ApiError.ERROR, "The message is empty");
        if (content.length() > 500) throw new ApiError(ApiError.ERROR, "The message is too long");
        int type = c.integer("msgType", 1);
        long now = System.currentTimeMillis();
        r.msgSeq++;
        long msgId = r.msgSeq;
        JsonObject msg = new JsonObject();
        msg.addProperty("fromUserID", viewer.uid);
        msg.addProperty("fromUserName", viewer.name);
        msg.addProperty("fromUserHead", viewer.head);
        msg.addProperty("content", content);
        msg.addProperty("messageType", type);
        msg.addProperty("messageID", (int) msgId);
        msg.addProperty("age", Views.ageInt(viewer.birthday));
        msg.addProperty("gender", viewer.gender);
        store.save();
        byte[] uname = Proto.uname(viewer, role(r, viewer.uid), store.isNewUser(viewer, now));
        c.link.pushToRoom(r.roomId, Proto.ROOM_PUSH, Proto.roomPush(type, uname, msg.toString(), msgId, now), false, viewer.uid, viewer.uid);
        JsonObject o = new JsonObject();
        o.addProperty("content", content);
        return o;
    }

    static JsonElement heart(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = room(c);
        if (r.blocked.contains(viewer.uid)) throw new ApiError(46, "You have been blocked from this room");
        if (!r.roomId.equals(c.store.currentRoom(viewer.uid))) c.store.setCurrentRoom(viewer.uid, r.roomId);
        return new JsonObject();
    }

    static JsonElement token(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = room(c);
        requireIn(c, r, viewer);
        return new com.google.gson.JsonPrimitive(rtcToken(c.store, r, viewer));
    }

    static JsonElement banText(Call c, boolean on) {
        Store.User viewer = c.requireUser();
        Store.Room r = managed(c, viewer);
        Store.User u = c.userParam("aid");
        if (on) {
            int role = role(r, u.uid);
            if (role == OWNER || (role == ADMIN && !r.owner.equals(viewer.uid))) throw new ApiError(ApiError.ERROR, "You cannot do this to this user");
            r.textBanned.add(u.uid);
            c.link.pushToUser(u.uid, Proto.OPT_BAND_TXT, Proto.byManager(viewer, 1), false);
        } else {
            r.textBanned.remove(u.uid);
        }
        c.store.save();
        return new JsonObject();
    }

    static JsonElement blockList(Call c) {
        Store store = c.store;
        Store.Room r = managed(c, c.requireUser());
        String key = c.str("key").trim().toLowerCase();
        List<String> uids = new ArrayList<>(r.blocked);
        java.util.Collections.reverse(uids);
        List<JsonObject> rows = new ArrayList<>();
        for (String uid : uids) {
            Store.User u = store.user(uid);
            if (u == null) continue;
            if (!key.isEmpty() && !u.name.toLowerCase().contains(key) && !String.valueOf(u.rid).contains(key)) continue;
            String by = r.blockedBy.getOrDefault(uid, "@0");
            int at = by.lastIndexOf('@');
            Store.User opt = store.user(by.substring(0, at));
            JsonObject o = new JsonObject();
            o.addProperty("aid", u.uid);
            o.addProperty("name", u.name);
            o.addProperty("head", u.head);
            o.addProperty("micFrame", StoreApi.wornFrame(store, u.uid));
            o.addProperty("vipMedal", u.vipMedal);
            o.addProperty("optName", opt == null ? "" : opt.name);
            o.addProperty("ctime", Long.parseLong(by.substring(at + 1)) / 1000);
            rows.add(o);
        }
        JsonObject page = Views.page(c, rows);
        page.remove("loadTime");
        return page;
    }

    static JsonElement unblock(Call c) {
        Store.Room r = managed(c, c.requireUser());
        String aid = c.need("aid");
        r.blocked.remove(aid);
        r.blockedBy.remove(aid);
        c.store.save();
        return new JsonObject();
    }

    static JsonElement members(Call c) {
        Store store = c.store;
        c.requireUser();
        Store.Room r = room(c);
        String key = c.str("key").trim().toLowerCase();
        java.util.Set<String> uids = new java.util.LinkedHashSet<>();
        uids.add(r.owner);
        uids.addAll(r.admins);
        uids.addAll(r.members);
        List<JsonObject> rows = new ArrayList<>();
        for (String uid : uids) {
            Store.User u = store.user(uid);
            if (u == null) continue;
            if (!key.isEmpty() && !u.name.toLowerCase().contains(key) && !String.valueOf(u.rid).contains(key)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("age", Views.ageInt(u.birthday));
            o.addProperty("gender", u.gender);
            o.addProperty("aid", u.uid);
            o.addProperty("head", u.head);
            o.addProperty("micFrame", StoreApi.wornFrame(store, u.uid));
            o.addProperty("name", u.name);
            o.add("badgeList", new JsonArray());
            o.addProperty("ulvl", u.ulvl);
            o.addProperty("role", role(r, u.uid));
            o.addProperty("viceHost", r.vices.contains(u.uid) ? 1 : 0);
            o.addProperty("viplevel", u.viplevel);
            o.addProperty("vipMedal", u.vipMedal);
            rows.add(o);
        }
        JsonObject page = Views.page(c, rows);
        page.remove("loadTime");
        return page;
    }

    static JsonElement emoji(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = room(c);
        requireIn(c, r, viewer);
        String icon = c.str("icon_file").trim();
        String name = c.str("nameText").trim();
        if (icon.isEmpty() && name.isEmpty()) throw new ApiError(ApiError.ERROR, "icon_file is empty");
        int cycles = Math.max(1, c.integer("cycles", 1));
        c.link.pushToRoom(r.roomId, Proto.EMOJI, Proto.emoji(icon, name, cycles), false, viewer.uid, viewer.uid);
        return new JsonObject();
    }

    static JsonElement openCamera(Call c) {
        Store.User viewer = c.requireUser();
        Store.Room r = room(c);
        requireIn(c, r, viewer);
        Store.Seat seat = null;
        for (Store.Seat s : r.seats) if (s.aid.equals(viewer.uid)) seat = s;
        if (seat == null) throw new ApiError(ApiError.ERROR, "Take a seat first");
        seat.camera = c.integer("opt", 0) == 1 ? viewer.uid : "";
        c.store.save();
        c.link.pushToRoom(r.roomId, Proto.OPEN_CAM, new byte[0], false, viewer.uid, viewer.uid);
        return new JsonObject();
    }
}
