package in.lanrelin.liveher.live.newroom.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import in.lanrelin.liveher.MainActivity;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.StandInServerTest;
import in.lanrelin.liveher.ui.act.RoomSettingActivity;
import in.lanrelin.liveher.widget.dialog.RoomPasswordDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import standin.server.Store;

/**
 * Room core (E) and room chat (F) against the stand-in server: entering a room through the app's
 * room entry, taking a seat, fee and password rooms, following, muting all seats, sending and
 * receiving public-screen messages, being kicked and leaving. Each test signs in a new user; the
 * app's process-wide state (room session, long link, activity list) is reset between tests as a
 * new process would have it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoomJobsTest extends StandInServerTest {

    @org.junit.After
    public void letTapsThrough() {
        // a seat tap blocks taps for a while through a static flag; the time passes, as it would for a user
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** E1: a room card's tap opens the room screen; the server has the user in the room, the top bar names it and the join logs the card as its source; there, another room's card asks first, and its Yes enters that room. */
    @Test
    public void enteringARoomJoinsItAndShowsIt() throws Exception {
        String uid = signInAndLink("e1@example.com");
        Store.Room room = seededRoom(0);
        YSRoomActivity act = enter(room.name);
        assertNotNull("the server has the user in the room", waitFor(() -> room.roomId.equals(server.store().currentRoom(uid)) ? true : null));
        assertNotNull("the top bar names the room", waitFor(() -> act.getTopFunBinding().txtPublishName.getText().toString().equals(room.name) ? true : null));
        assertNotNull("the join logs where the room was entered from", waitFor(() -> org.robolectric.shadows.ShadowLog.getLogsForTag("Thinking").stream()
                .anyMatch(l -> l.msg.startsWith("event=room_join ") && l.msg.contains("room_id=" + room.roomId + ", source=180-hot")) ? true : null));

        Store.Room other = seededRoom(1);
        tapRoomCard(other.name);
        android.app.Dialog ask = dialogShowing(act.getString(R.string.have_room_dialog_tips));
        assertNotNull("another room's card asks before leaving this one", ask);
        assertEquals("its cancel stays", "Go back", ((android.widget.TextView) ask.findViewById(R.id.txtCancel)).getText().toString());
        assertEquals("its confirm goes", "Yes", ((android.widget.TextView) ask.findViewById(R.id.txtConfirm)).getText().toString());
        tap(ask.findViewById(R.id.txtConfirm));
        Robolectric.buildActivity(YSRoomActivity.class, started(YSRoomActivity.class)).setup();
        assertNotNull("Yes enters the other room", waitFor(() -> other.roomId.equals(server.store().currentRoom(uid)) ? true : null));
    }

    /** E3: a tap on a free seat, the Classic theme's last (15th), takes it: the server seats the user there; the seat shows the user. */
    @Test
    public void tappingAFreeSeatTakesIt() throws Exception {
        String uid = signInAndLink("e3@example.com");
        Store.Room room = seededRoom(1);
        YSRoomActivity act = enterAndWait(room, uid);
        in.lanrelin.liveher.live.newroom.view.BaseLiveView seat = waitFor(() -> {
            java.util.List<in.lanrelin.liveher.live.newroom.view.BaseLiveView> seats = act.getBinding().layoutRoomViewMic.getMMicList();
            return seats.size() == 15 && seats.get(14).isFree() ? seats.get(14) : null;
        });
        assertNotNull("the seats are drawn", seat);
        tap(seat);
        assertEquals("the server seats the user there", 14, waitFor(() -> seatOf(room, uid)).index);
        assertNotNull("the seat shows the user", waitFor(() -> uid.equals(seat.getAid()) ? true : null));
    }

    /** E3 (queue): in a room whose mics go by the queue (privilege 3) the bottom bar offers the queue, and a visitor's tap on a seat queues them. */
    @Test
    public void aQueueRoomsSeatQueuesTheVisitor() throws Exception {
        String uid = signInAndLink("e3q@example.com");
        Store.Room room = seededRoom(2);
        room.privilege = 3;
        YSRoomActivity act = enterAndWait(room, uid);
        assertNotNull("the queue's entry shows", waitFor(() -> act.getBottomFunBinding().viewRoomBottomApply.isShown() ? true : null));
        tap(freeSeat(act));
        assertNotNull("the server queues the user", waitFor(() -> room.micApplies.contains(uid) ? true : null));
        assertNull("and seats nobody", seatOf(room, uid));
    }

    /** E8: a tap on another user's seat opens the user card with the user's name and level; F1: its @ starts a message to the user. */
    @Test
    public void theUserCardShowsTheUser() throws Exception {
        String uid = signInAndLink("e8@example.com");
        Store.Room room = seededRoom(3);
        Store.User other = server.store().user(room.owner);
        other.ulvl = 7;
        YSRoomActivity act = enterAndWait(room, uid);
        post("/room_service/join", other, "roomId", room.roomId);
        post("/room_service/room_mic_up", other, "roomId", room.roomId, "index", "2");
        in.lanrelin.liveher.live.newroom.view.BaseLiveView seat = waitFor(() -> act.getBinding().layoutRoomViewMic.getViewLiveByAid(other.uid));
        assertNotNull("the seat shows the user", seat);
        tap(seat);
        in.lanrelin.liveher.live.newroom.dialog.RoomUserInfoCardDialog card = waitFor(() -> (in.lanrelin.liveher.live.newroom.dialog.RoomUserInfoCardDialog)
                act.getSupportFragmentManager().findFragmentByTag(in.lanrelin.liveher.live.newroom.dialog.RoomUserInfoCardDialog.class.getName()));
        assertNotNull("the card opens", card);
        assertNotNull("the card shows the name", waitFor(() -> card.getView() != null
                && other.name.equals(((android.widget.TextView) card.getView().findViewById(R.id.mTxtName)).getText().toString()) ? true : null));
        assertEquals("Lv.7", ((android.widget.TextView) card.getView().findViewById(R.id.mULevelView)).getText().toString());
        tap(waitFor(() -> { View at = card.getDialog().findViewById(R.id.mImgAt); return at.isClickable() ? at : null; }));
        assertNotNull("the @ names the user in the input", waitFor(() ->
                act.getBinding().includeInputView.etChat.getText().toString().contains("@" + other.name) ? true : null));
    }

    /** E1: the owner renames the room; the room's top bar shows the new name (push 2168). */
    @Test
    public void aRenamedRoomShowsItsNewName() throws Exception {
        String uid = signInAndLink("e1r@example.com");
        Store.Room room = seededRoom(4);
        YSRoomActivity act = enterAndWait(room, uid);
        post("/room_service/update_room_info", server.store().user(room.owner), "roomId", room.roomId, "name", "Renamed room");
        assertNotNull("the top bar shows the new name", waitFor(() -> act.getTopFunBinding().txtPublishName.getText().toString().equals("Renamed room") ? true : null));
    }

    /** G8: a double tap on the room's like view likes the room on the server. */
    @Test
    public void aDoubleTapLikesTheRoom() throws Exception {
        String uid = signInAndLink("g8@example.com");
        Store.Room room = seededRoom(5);
        YSRoomActivity act = enterAndWait(room, uid);
        tap(act.getBinding().mLikeView);
        tap(act.getBinding().mLikeView);
        assertNotNull("the server counts one like", waitFor(() -> Long.valueOf(1).equals(server.store().data.roomLikes.get(room.roomId)) ? true : null));
    }

    /** F1: a typed message goes to the room and shows on the public screen; another user's arrives over the long link; the card's @ mentions its user. */
    @Test
    public void roomMessagesGoOutAndComeIn() throws Exception {
        String uid = signInAndLink("f1@example.com");
        Store.Room room = seededRoom(2);
        YSRoomActivity act = enterAndWait(room, uid);
        tap(act.getBottomFunBinding().viewRoomBottomInput);
        act.getBinding().includeInputView.etChat.setText("hello from f1");
        tap(act.getBinding().includeInputView.btnSend);
        assertNotNull("my message reaches the public screen", waitFor(() -> onPublicScreen(act, "hello from f1")));

        Store.User other = server.store().user(room.owner);
        post("/room_service/join", other, "roomId", room.roomId);
        post("/room_service/room_msg", other, "roomId", room.roomId, "content", "welcome f1", "msgType", "1");
        assertNotNull("the owner's message reaches the public screen", waitFor(() -> onPublicScreen(act, "welcome f1")));

        in.lanrelin.liveher.live.newroom.dialog.RoomUserInfoCardDialog card = RoomManageJobsTest.openCard(act, other);
        tap(waitFor(() -> { View at = card.getDialog().findViewById(R.id.mImgAt); return at.isClickable() ? at : null; }));
        assertNotNull("the owner's card's @ starts a message to the owner",
                waitFor(() -> act.getBinding().includeInputView.etChat.getText().toString().contains("@" + other.name) ? true : null));
    }

    /** F1: a game notice (966) with its user's head, on a row that last showed a big win's lock (968), loads that head. */
    @Test
    public void aGameNoticeRowLoadsItsUsersHead() {
        in.lanrelin.liveher.live.adapter.GameNotificationMessageHolder row = new in.lanrelin.liveher.live.adapter.GameNotificationMessageHolder(
                new android.widget.FrameLayout(RuntimeEnvironment.getApplication()));
        in.lanrelin.liveher.model.RoomNoticificationMessageBean notice = new in.lanrelin.liveher.model.RoomNoticificationMessageBean();
        notice.messageType = 968;
        row.setData(notice);
        notice = new in.lanrelin.liveher.model.RoomNoticificationMessageBean();
        notice.messageType = 966;
        notice.setUser_head("http://127.0.0.1/head/966.png");
        notice.setText("Tom joined the game");
        row.setData(notice);
        com.bumptech.glide.request.Request load = new com.bumptech.glide.request.target.DrawableImageViewTarget(row.itemView.findViewById(R.id.ivHead)).getRequest();
        assertTrue("the row loads the user's head", String.valueOf(load).contains("model=http://127.0.0.1/head/966.png"));
    }

    /**
     * E6 and E2: in a room of their own, which offers him no follow, the owner sets, changes and removes its password from the room menu, which then reads
     * Locked or Unlocked, and the server keeps each; a password room asks for the password; a wrong one keeps the user out, the
     * right one lets them in; the visitor's prompt is titled Room password.
     */
    @Test
    public void aPasswordRoomLetsInOnlyWithThePassword() throws Exception {
        String uid = signInAndLink("e2@example.com");
        Store.Room own = RoomManageJobsTest.ownRoom(uid);
        YSRoomActivity mine = enterAndWait(own, uid);
        assertNotNull("the room greets its owner", waitFor(() -> ofType(mine, 941)));
        assertNull("and asks him not to follow his own room", ofType(mine, 908));
        ownerPassword(mine, R.string.str_unlock, "9753", "Change password");
        assertNotNull("the server keeps the password", waitFor(() -> "9753".equals(own.password) && own.roomType == 1 ? true : null));
        ownerPassword(mine, R.string.str_lock, "1357", "Change password");
        assertNotNull("and the changed one", waitFor(() -> "1357".equals(own.password) ? true : null));
        ownerPassword(mine, R.string.str_lock, "", "Remove password");
        assertNotNull("and removes it", waitFor(() -> own.password.isEmpty() && own.roomType == 0 ? true : null));
        ownerPassword(mine, R.string.str_unlock, null, "Back");
        roomMenuItem(mine, mine.getString(R.string.str_exit));
        assertNotNull("the owner leaves the room", waitFor(() -> server.store().currentRoom(uid) == null ? true : null));

        Store.Room room = seededRoom(3);
        room.password = "2468";
        room.roomType = 1;
        enter(room.name);
        RoomPasswordDialog dialog = dialog(RoomPasswordDialog.class);
        assertNotNull("the password is asked for", dialog);
        View title = findText(dialog.getWindow().getDecorView(), "Room password");
        assertTrue("its title says so, within the window", title != null && RoomGamesJobsTest.whole(title));
        android.widget.EditText pwd = dialog.findViewById(R.id.edtPsw);
        pwd.setText("1111");
        tap(dialog.findViewById(R.id.txtConfirm));
        assertNotNull("a wrong password is told", waitFor(() -> dialog.findViewById(R.id.txtWrong).getVisibility() == View.VISIBLE ? true : null));
        assertNull("and keeps the user out", server.store().currentRoom(uid));
        pwd.setText("2468");
        pauseBeforeTappingAgain();
        tap(dialog.findViewById(R.id.txtConfirm));
        assertNotNull("the right one lets the user in", waitFor(() -> room.roomId.equals(server.store().currentRoom(uid)) ? true : null));
        // the app's join ends too, so that no late answer puts the next test's user in this room
        assertNotNull("the room screen joins", waitFor(() -> in.lanrelin.liveher.live.RoomBizV2.Companion.getInstance().getRoomID().isEmpty() ? null : true));
    }

    /** E14: leaving through the room menu's exit takes the user out of the room on the server. */
    @Test
    public void quittingLeavesTheRoom() throws Exception {
        String uid = signInAndLink("e14@example.com");
        Store.Room room = seededRoom(4);
        YSRoomActivity act = enterAndWait(room, uid);
        tap(bottomMenu(act).findViewById(R.id.tv_room_menu));
        in.lanrelin.liveher.live.newroom.dialog.RoomMenuDialog menu = dialog(in.lanrelin.liveher.live.newroom.dialog.RoomMenuDialog.class);
        assertNotNull("the room menu opens", menu);
        assertFalse("a visitor has no mode to choose", menu.getBinding().viewMode.isShown());
        tap(menu.getBinding().layoutRoot); // a touch beside the menu closes it
        assertFalse("the menu closes", menu.isShowing());
        pauseBeforeTappingAgain();
        tap(bottomMenu(act).findViewById(R.id.tv_room_menu));
        menu = dialog(in.lanrelin.liveher.live.newroom.dialog.RoomMenuDialog.class);
        tap(item(menu.getWindow().getDecorView(), act.getString(R.string.str_exit)));
        assertNotNull("the server has the user out", waitFor(() -> server.store().currentRoom(uid) == null ? true : null));
        assertTrue(act.isFinishing());
    }

    /**
     * E5: the top bar's follow button follows the room on the server; the room's info lists its event under More, with no Create
     * for a visitor, unfollows it and follows it again,
     * its Join pays the fee and makes a member, and its Joined leaves the room: no member, no follower, the screen closes.
     */
    @Test
    public void theFollowButtonFollowsTheRoom() throws Exception {
        String uid = signInAndLink("e5@example.com");
        Store.Room room = seededRoom(5);
        room.fee = 20;
        long start = System.currentTimeMillis() / 1000 + 3600;
        post("/room_service/room_event/create", server.store().user(room.owner), "roomId", room.roomId,
                "name", "Poem hour", "desc", "", "startTime", String.valueOf(start), "endTime", String.valueOf(start + 3600));
        YSRoomActivity act = enterAndWait(room, uid);
        tap(shown(act.getTopFunBinding().txtRoomFollow));
        assertNotNull("the server has the user among the room's followers", waitFor(() -> room.followers.contains(uid) ? true : null));

        tap(act.getTopFunBinding().vieweHeadInfo);
        android.app.Dialog info = waitFor(() -> {
            for (androidx.fragment.app.Fragment f : act.getSupportFragmentManager().getFragments())
                if (f instanceof in.lanrelin.liveher.live.newroom.dialog.RoomInfoV2Dialog) return ((androidx.fragment.app.DialogFragment) f).getDialog();
            return null;
        });
        assertNotNull("the room's name opens its info", info);
        View pages = info.findViewById(R.id.viewPager);
        tap(findText(info.getWindow().getDecorView(), "More"));
        assertNotNull("its More tab lists the room's event", waitFor(() -> { // a frame turns the pager
            pages.computeScroll(); View e = findText(info.getWindow().getDecorView(), "Poem hour"); return e != null && RoomGamesJobsTest.whole(e) ? e : null; }));
        assertFalse("and offers a visitor no Create", info.findViewById(R.id.txtCreate).isShown());
        pauseBeforeTappingAgain();
        tap(findText(info.getWindow().getDecorView(), "Basics"));
        tap(waitFor(() -> { pages.computeScroll(); View v = info.findViewById(R.id.layoutInfoFollowed); return RoomGamesJobsTest.whole(v) ? v : null; }));
        assertNotNull("its unfollow leaves the followers", waitFor(() -> room.followers.contains(uid) ? null : true));
        pauseBeforeTappingAgain();
        tap(shown(info.findViewById(R.id.layoutInfoFollow)));
        assertNotNull("and its follow joins them again", waitFor(() -> room.followers.contains(uid) ? true : null));
        pauseBeforeTappingAgain();
        tap(shown(info.findViewById(R.id.layoutInfoJoin)));
        tap(dialog(in.lanrelin.liveher.widget.dialog.TipCommonDialog.class).findViewById(R.id.txtConfirm));
        assertNotNull("its join pays the fee and makes a member", waitFor(() -> room.members.contains(uid) ? true : null));
        assertEquals(1000 - 20, server.store().user(uid).diamonds);
        tap(shown(info.findViewById(R.id.layoutInfoJoined)));
        tap(dialog(in.lanrelin.liveher.widget.dialog.TipCommonDialog.class).findViewById(R.id.txtConfirm));
        assertNotNull("its leave drops the membership and the follow", waitFor(() -> room.members.contains(uid) || room.followers.contains(uid) ? null : true));
        assertNull("and takes the user out of the room", server.store().currentRoom(uid));
        assertTrue(act.isFinishing());
    }

    /** E2 (fee): a visitor's tap on a seat of a fee room asks to pay; confirming pays the owner, makes a member and seats the user. */
    @Test
    public void aFeeRoomsSeatIsTakenAfterPayingTheFee() throws Exception {
        String uid = signInAndLink("fee@example.com");
        Store.Room room = seededRoom(0);
        room.fee = 30;
        server.store().user(uid).diamonds = 100;
        long ownerBefore = server.store().user(room.owner).diamonds;
        confirmFee(enterAndWait(room, uid));
        assertNotNull("the user is seated", waitFor(() -> seatOf(room, uid)));
        assertTrue(room.members.contains(uid));
        assertEquals(70, server.store().user(uid).diamonds);
        assertEquals(ownerBefore + 30, server.store().user(room.owner).diamonds);
    }

    /** E2 (fee), balance check: without enough diamonds the fee is not paid and no seat is taken; topped up, the same seat asks again. */
    @Test
    public void aFeeRoomsSeatStaysFreeWithoutTheDiamonds() throws Exception {
        String uid = signInAndLink("poor@example.com");
        Store.Room room = seededRoom(1);
        room.fee = 30;
        server.store().user(uid).diamonds = 10;
        YSRoomActivity act = enterAndWait(room, uid);
        confirmFee(act);
        assertNotNull("the user is told", waitFor(() -> act.getViewModel().getUiStateFlow().getValue().getMToast()));
        assertEquals(10, server.store().user(uid).diamonds);
        assertTrue(!room.members.contains(uid) && seatOf(room, uid) == null);
        server.store().user(uid).diamonds = 100;
        letTapsThrough();
        confirmFee(act);
        assertNotNull("the user is seated", waitFor(() -> seatOf(room, uid)));
        assertEquals(70, server.store().user(uid).diamonds);
    }

    /** E4: a vice owner mutes every seat from the bottom bar's menu; the server mutes the room's mics. */
    @Test
    public void aViceOwnerMutesAllMics() throws Exception {
        String uid = signInAndLink("e4@example.com");
        Store.Room room = seededRoom(3);
        room.admins.add(uid);
        room.vices.add(uid);
        View menu = bottomMenu(enterAndWait(room, uid));
        tap(menu.findViewById(R.id.tv_speak_forbid));
        assertNotNull("the server mutes all mics", waitFor(() -> room.muteAll == 1 ? true : null));
    }

    /**
     * E6: an admin opens the room's settings from the room menu and touches each lock's row by its words; the server keeps each lock
     * and its switch shows it; the tag row's dialog lists the tags and the chosen one is kept; the mic row's options and the row name
     * the same rule, reopened too, as the tag row names the chosen tag; the chat level limit's words say who may chat.
     */
    @Test
    public void anAdminSetsTheLocksFromTheSettings() throws Exception {
        String uid = signInAndLink("e6@example.com");
        Store.Room room = seededRoom(2);
        room.admins.add(uid);
        YSRoomActivity act = enterAndWait(room, uid);
        RoomSettingActivity settings = openSettings(act);
        View screen = settings.getWindow().getDecorView();
        tap(findText(screen, "Chat level limit"));
        android.app.Dialog limit = dialog(in.lanrelin.liveher.widget.dialog.RoomMemberFeeDialog.class);
        android.widget.TextView tips = limit.findViewById(R.id.txtTips), level = limit.findViewById(R.id.txtFees);
        assertEquals("the limit's words say who may chat", "Users at this level or below cannot chat; users above it can.", tips.getText().toString());
        assertEquals("its field names a level", "Level", level.getText().toString());
        assertTrue("both within the window", RoomGamesJobsTest.whole(tips) && RoomGamesJobsTest.whole(level));
        ((android.widget.EditText) limit.findViewById(R.id.editFee)).setText("5");
        tap(findText(limit.getWindow().getDecorView(), settings.getString(R.string.confirm)));
        assertNotNull("the server keeps the chat level limit", waitFor(() -> room.textLimit == 5 && settings.getBinding().swTextLimit.isChecked() ? true : null));
        Store.User guest = server.store().user(seededRoom(0).owner);
        guest.ulvl = 5;
        post("/room_service/join", guest, "roomId", room.roomId);
        long sent = room.msgSeq;
        post("/room_service/room_msg", guest, "roomId", room.roomId, "content", "hi e6", "msgType", "1");
        assertEquals("the server refuses a Lv.5 user's message, as the input bar does", sent, room.msgSeq);
        tap(findText(screen, "Lock the chat"));
        assertNotNull("the server locks the chat", waitFor(() -> room.chatLocked == 1 && settings.getBinding().swLockText.isChecked() ? true : null));
        tap(findText(screen, "Lock pictures"));
        assertNotNull("the server locks the pictures", waitFor(() -> room.picLocked == 1 && settings.getBinding().swSendPic.isChecked() ? true : null));
        tap(findText(screen, "Room PK"));
        tap(findText(dialogShowing(settings.getString(R.string.enable_pk)).getWindow().getDecorView(), settings.getString(R.string.sure)));
        assertNotNull("the server opens the room to PKs", waitFor(() -> room.roomPk == 2 && settings.getBinding().swPk.isChecked() ? true : null));
        android.widget.TextView tag = settings.getBinding().txtRoomTag, mic = settings.getBinding().txtRoomMic;
        assertEquals("the tag row shows the room's tag", room.tagName, shown(tag).getText().toString());
        tap(settings.getBinding().layoutRoomTag);
        android.app.Dialog tags = dialog(in.lanrelin.liveher.widget.dialog.RoomTagDialog.class);
        tap(item(tags.getWindow().getDecorView(), "Sports"));
        tap(tags.findViewById(R.id.txtEditNameDone));
        assertNotNull("the server keeps the chosen tag and the row shows it", waitFor(() -> "Sports".equals(room.tagName) && "Sports".equals(tag.getText().toString()) ? true : null));
        tap(settings.getBinding().layoutRoomMic);
        tap(RoomManageJobsTest.option("Only members can take a mic"));
        assertNotNull("the server keeps the members' mics and the row names them", waitFor(() -> room.privilege == 2 && "Members".equals(mic.getText().toString()) ? true : null));
        pauseBeforeTappingAgain();
        tap(settings.getBinding().layoutRoomMic);
        tap(RoomManageJobsTest.option("Users apply to take a mic"));
        assertNotNull("the server keeps the applying and the row names it", waitFor(() -> room.privilege == 3 && "Apply".equals(mic.getText().toString()) ? true : null));
        settings.finish();
        RoomSettingActivity again = openSettings(act);
        assertEquals("reopened, the row names the same rule", "Apply", shown(again.getBinding().txtRoomMic).getText().toString());
        assertEquals("and the tag row the chosen tag", "Sports", shown(again.getBinding().txtRoomTag).getText().toString());
    }

    /** E4, gating: a visitor's bottom menu offers no mute-all. */
    @Test
    public void aVisitorsMenuHasNoMuteAll() throws Exception {
        String uid = signInAndLink("e4v@example.com");
        View menu = bottomMenu(enterAndWait(seededRoom(4), uid));
        assertEquals(View.GONE, menu.findViewById(R.id.tv_speak_forbid).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.tv_unspeak_allow).getVisibility());
    }

    /** F1, gating: in a room whose chat is locked a visitor's input bar is locked and says so. */
    @Test
    public void aLockedChatKeepsTheInputClosed() throws Exception {
        String uid = signInAndLink("f1lock@example.com");
        Store.Room room = seededRoom(5);
        room.chatLocked = 1;
        YSRoomActivity act = enterAndWait(room, uid);
        String locked = act.getString(R.string.live_no_allow_send);
        assertNotNull("the input bar says sending is locked", waitFor(() -> findText(act.getBottomFunBinding().getRoot(), locked)));
        assertTrue("and takes no tap", !act.getBottomFunBinding().viewRoomBottomInput.isEnabled());
        assertEquals(View.GONE, act.getBinding().linearInputRoot.getVisibility());
    }

    /** E15: kicked by the owner over the long link, the user is out of the room and told so. */
    @Test
    public void aKickedUserLeavesTheRoom() throws Exception {
        String uid = signInAndLink("e15@example.com");
        Store.Room room = seededRoom(2);
        enterAndWait(room, uid);
        assertNotNull("the room is joined", waitFor(() -> in.lanrelin.liveher.live.RoomBizV2.Companion.getInstance().getRoomID().isEmpty() ? null : true));
        post("/room_service/kick", server.store().user(room.owner), "roomId", room.roomId, "aid", uid);
        assertNotNull("the room closes", waitFor(() -> in.lanrelin.liveher.live.RoomBizV2.Companion.getInstance().getRoomID().isEmpty() ? true : null));
        assertNotNull("the user is told", dialog(in.lanrelin.liveher.widget.dialog.TipCommonDialog.class));
    }

    // ---------------------------------------------------------------- helpers

    /** Opens the bottom bar's "more" menu once the room is joined and returns its view. */
    public static View bottomMenu(YSRoomActivity act) throws Exception {
        assertNotNull("the room is joined", waitFor(() -> in.lanrelin.liveher.live.RoomBizV2.Companion.getInstance().getRoomID().isEmpty() ? null : true));
        tap(act.getBottomFunBinding().viewRoomBottomMenu);
        android.widget.PopupWindow popup = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertNotNull("the menu opens", popup);
        return popup.getContentView();
    }

    /** Opens the room's settings from the room menu's "more" row and builds the settings screen. */
    public static RoomSettingActivity openSettings(YSRoomActivity act) throws Exception {
        roomMenuItem(act, act.getString(R.string.str_more));
        Intent next = started(RoomSettingActivity.class);
        assertNotNull("the settings open", next);
        return Robolectric.buildActivity(RoomSettingActivity.class, next).setup().get();
    }

    /** A free seat of the screen (not the owner's first one), once the seats are drawn. */
    static in.lanrelin.liveher.live.newroom.view.BaseLiveView freeSeat(YSRoomActivity act) throws Exception {
        return waitFor(() -> {
            for (in.lanrelin.liveher.live.newroom.view.BaseLiveView v : act.getBinding().layoutRoomViewMic.getMMicList()) {
                if (v.getIndex() > 0 && v.isFree()) return v;
            }
            return null;
        });
    }

    /** Taps a free seat and confirms the fee dialog it brings. */
    static void confirmFee(YSRoomActivity act) throws Exception {
        tap(freeSeat(act));
        android.app.Dialog dialog = dialog(in.lanrelin.liveher.widget.dialog.TipCommonDialog.class);
        assertNotNull("the fee is asked for", dialog);
        tap(dialog.findViewById(R.id.txtConfirm));
    }

    public static YSRoomActivity enterAndWait(Store.Room room, String uid) throws Exception {
        YSRoomActivity act = enter(room.name);
        assertNotNull("the user is in the room", waitFor(() -> room.roomId.equals(server.store().currentRoom(uid)) ? true : null));
        waitFor(() -> in.lanrelin.liveher.live.RoomBizV2.Companion.getInstance().getRoomID().isEmpty() ? null : true);
        return act;
    }

    /** Opens the room menu from the bottom bar's menu and taps its entry with this name. */
    static void roomMenuItem(YSRoomActivity act, String name) throws Exception {
        tap(bottomMenu(act).findViewById(R.id.tv_room_menu));
        android.app.Dialog menu = dialog(in.lanrelin.liveher.live.newroom.dialog.RoomMenuDialog.class);
        assertNotNull("the room menu opens", menu);
        tap(item(menu.getWindow().getDecorView(), name));
    }

    /** The owner opens the password dialog by the room menu's lock entry (its words: lock), types pwd ("": taps Clear, null: nothing) and taps its confirm, which reads confirm. */
    static void ownerPassword(YSRoomActivity act, int lock, String pwd, String confirm) throws Exception {
        pauseBeforeTappingAgain();
        roomMenuItem(act, act.getString(lock));
        android.app.Dialog dialog = dialog(in.lanrelin.liveher.widget.dialog.RoomSettingPasswordDialog.class);
        View title = waitFor(() -> findText(dialog.getWindow().getDecorView(), "Room password"));
        assertNotNull("the dialog has its title", title);
        shown(title);
        View field = dialog.findViewById(R.id.groupPwd), fetching = dialog.findViewById(R.id.lavLoading);
        assertNotNull("the password's field shows once fetched", waitFor(() -> field.isShown() && !fetching.isShown() ? true : null));
        if ("".equals(pwd)) tap(dialog.findViewById(R.id.llClean));
        else if (pwd != null) ((android.widget.EditText) dialog.findViewById(R.id.edtPsw)).setText(pwd);
        android.widget.TextView button = dialog.findViewById(R.id.txtConfirm);
        assertEquals(confirm, button.getText().toString());
        tap(button);
        assertNotNull("the dialog closes", waitFor(() -> dialog.isShowing() ? null : true));
    }

    /** Opens the function center from the bottom bar's menu and taps its entry with this name. */
    static void functionCenterItem(YSRoomActivity act, String name) throws Exception {
        tap(bottomMenu(act).findViewById(R.id.tv_fun_center));
        androidx.fragment.app.DialogFragment center = waitFor(() ->
                (androidx.fragment.app.DialogFragment) act.getSupportFragmentManager().findFragmentByTag("function_center"));
        assertNotNull("the function center opens", center);
        tap(item(center.requireDialog().getWindow().getDecorView(), name));
    }

    static Store.Seat seatOf(Store.Room room, String uid) {
        for (Store.Seat s : room.seats) if (uid.equals(s.aid)) return s;
        return null;
    }

    /** A request of another user of the stand-in server, as its app would send it. */
    static String post(String path, Store.User user, String... params) throws Exception {
        StringBuilder q = new StringBuilder("uid=" + user.uid + "&token=" + server.store().issueToken(user));
        for (int i = 0; i < params.length; i += 2) {
            q.append('&').append(params[i]).append('=').append(java.net.URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                "http://" + server.host() + ":" + server.httpPort() + path + "?" + q).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().close();
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** The public screen's message list holds a message with this text. */
    static Boolean onPublicScreen(YSRoomActivity act, String text) {
        return onPublicScreen(act.mRoomMsgAdapter, text);
    }

    /** The public screen's first message of this type (a guide's row), or null. */
    static in.lanrelin.liveher.model.ZegoRoomMessage ofType(YSRoomActivity act, int type) {
        for (Object m : act.mRoomMsgAdapter.getAllData()) if (((in.lanrelin.liveher.model.ZegoRoomMessage) m).messageType == type) return (in.lanrelin.liveher.model.ZegoRoomMessage) m;
        return null;
    }

    /** This public screen's (a voice room's or a game room's) message list holds a message with this text. */
    static Boolean onPublicScreen(in.lanrelin.liveher.live.adapter.RoomMessageAdapter screen, String text) {
        for (Object m : screen.getAllData()) {
            if (text.equals(((in.lanrelin.liveher.model.ZegoRoomMessage) m).content)) return true;
        }
        return null;
    }

    public static Store.Room seededRoom(int i) {
        return server.store().data.rooms.values().toArray(new Store.Room[0])[i];
    }

    /** Taps the room's card on the main screen's room tab and builds the room screen it starts. */
    public static YSRoomActivity enter(String roomName) throws Exception {
        tapRoomCard(roomName);
        Intent next = started(YSRoomActivity.class);
        assertNotNull("the room screen starts", next);
        return Robolectric.buildActivity(YSRoomActivity.class, next).setup().get();
    }

    /** Signs in (StandInServerTest.signIn) as a new user, whose main screen's heartbeat identifies the long link. */
    public static String signInAndLink(String email) throws Exception {
        String uid = StandInServerTest.signIn(email);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return uid;
    }
}
