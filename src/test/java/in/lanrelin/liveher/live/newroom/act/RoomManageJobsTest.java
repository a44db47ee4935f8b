package in.lanrelin.liveher.live.newroom.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.enterAndWait;
import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.roomMenuItem;
import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.seededRoom;
import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.signInAndLink;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import in.lanrelin.liveher.MainActivity;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.StandInServerTest;
import in.lanrelin.liveher.ui.act.UploadJobsTest;
import in.lanrelin.liveher.live.RoomBizV2;
import in.lanrelin.liveher.live.newroom.dialog.OnlineUserDialog;
import in.lanrelin.liveher.live.newroom.dialog.RoomBackgroundDialog;
import in.lanrelin.liveher.live.newroom.dialog.RoomCloseTipsDialog;
import in.lanrelin.liveher.live.newroom.dialog.RoomEffectsDialog;
import in.lanrelin.liveher.live.newroom.dialog.RoomInfoV2Dialog;
import in.lanrelin.liveher.live.newroom.dialog.RoomLevelDescDialog;
import in.lanrelin.liveher.live.newroom.dialog.RoomLevelInfoDialog;
import in.lanrelin.liveher.live.newroom.dialog.RoomUserInfoCardDialog;
import in.lanrelin.liveher.service.BrariMexService;
import in.lanrelin.liveher.ui.act.RoomActionRecordsActivity;
import in.lanrelin.liveher.ui.act.RoomMicThemeActivity;
import in.lanrelin.liveher.ui.act.RoomSettingActivity;
import in.lanrelin.liveher.ui.frgms.OnlineSearchFragment;
import in.lanrelin.liveher.ui.frgms.RoomOnlineNewUserFragment;
import in.lanrelin.liveher.ui.frgms.RoomOnlineUserFragment;
import in.lanrelin.liveher.ui.frgms.RoomBackgroundMineFragment;
import in.lanrelin.liveher.ui.act.block.room.RoomBlockedListActivity;
import in.lanrelin.liveher.moments.ui.RoomShareFriendsActivity;
import in.lanrelin.liveher.widget.dialog.RoomDismissDialog;
import in.lanrelin.liveher.widget.dialog.TipCommonDialog;
import in.lanrelin.liveher.loginv2.LoginManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import standin.server.RoomBackgroundApi;
import standin.server.RoomExtrasApi;
import standin.server.Store;

/**
 * Inside the voice room (E7, E9-E19) against the stand-in server: members and admins, online users,
 * background, mic theme, effects, mode, minimising and leaving, notices, records, share, level and
 * banners. Each test signs in a new user who enters a room of its own state and taps the room's views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoomManageJobsTest extends StandInServerTest {

    /** E7: the owner opens the room's info, whose header reads the server's counts, its members tab, and makes a member an admin. */
    @Test
    public void theOwnerMakesAMemberAnAdmin() throws Exception {
        String uid = signInAndLink("e7@example.com");
        Store.Room room = ownRoom(uid);
        Store.User member = server.store().user(seededRoom(0).owner);
        room.members.add(member.uid);
        room.followers.add(member.uid);
        YSRoomActivity act = enterAndWait(room, uid);
        tap(act.getTopFunBinding().vieweHeadInfo);
        RoomInfoV2Dialog info = waitFor(() -> shown(act.getSupportFragmentManager(), RoomInfoV2Dialog.class));
        assertNotNull("the room's info opens", info);
        assertNotNull("its header reads the server's 2 members, 0 admins, 1 follower", waitFor(() -> "2".equals(info.getBinding().txtMember.getText().toString())
                && "0".equals(info.getBinding().txtAdmin.getText().toString()) && "1".equals(info.getBinding().txtLike.getText().toString()) && onScreen(info.getBinding().txtLike) ? true : null));
        tap(info.getBinding().viewTab.getTabAt(1).view);
        View row = waitFor(() -> findText(info.getBinding().viewPager, member.name));
        assertNotNull("the member is listed", row);
        tap(rowOf(row).findViewById(R.id.imgMenu));
        tap(option(act.getString(R.string.set_admin)));
        assertNotNull("the server makes the member an admin", waitFor(() -> room.admins.contains(member.uid) ? true : null));
    }

    /** E3 (queue): in a queue room (privilege 3) with two waiting, an admin's queue entry opens the list of both, with no seat for him to take; its invite seats the first. */
    @Test
    public void anAdminOpensTheQueueOfTwo() throws Exception {
        String uid = signInAndLink("e3a@example.com");
        Store.Room room = seededRoom(2);
        room.privilege = 3;
        room.admins.add(uid);
        java.util.List<String> waiting = java.util.List.of(seededRoom(0).owner, seededRoom(1).owner);
        synchronized (server.store()) {
            for (String w : waiting) server.store().setCurrentRoom(w, room.roomId);
            room.micApplies.addAll(waiting);
        }
        YSRoomActivity act = enterAndWait(room, uid);
        View entry = act.getBottomFunBinding().viewRoomBottomApply;
        assertNotNull("the admin sees the queue's entry", waitFor(() -> entry.isShown() ? true : null));
        tap(entry);
        in.lanrelin.liveher.live.newroom.dialog.MicApplyListDialog list = waitFor(() ->
                shown(act.getSupportFragmentManager(), in.lanrelin.liveher.live.newroom.dialog.MicApplyListDialog.class));
        assertNotNull("the queue's list opens", list);
        for (String w : waiting) {
            assertNotNull("the list shows who waits", waitFor(() -> findText(list.requireView(), server.store().user(w).name)));
        }
        assertEquals(act.getString(R.string.voice_applicant_award_var, "2"), list.getBinding().txtTitle.getText().toString());
        assertEquals("the server's queue holds both", waiting, room.micApplies);
        assertFalse("an admin's queue offers him no seat (" + list.getBinding().txtApply.getText() + ")", list.getBinding().txtApply.isShown());
        tap(rowOf(findText(list.requireView(), server.store().user(waiting.get(0)).name)).findViewById(R.id.imgInvite));
        assertNotNull("the invite seats the first", waitFor(() -> act.getBinding().layoutRoomViewMic.getViewLiveByAid(waiting.get(0))));
        assertNotNull("on the server", RoomJobsTest.seatOf(room, waiting.get(0)));
        assertEquals("the second still waits", waiting.subList(1, 2), room.micApplies);
    }

    /** E7: the owner lets a kicked user back in from the room's block list, opened from the room's settings. */
    @Test
    public void theOwnerLetsAKickedUserBackIn() throws Exception {
        String uid = signInAndLink("e7b@example.com");
        Store.Room room = ownRoom(uid);
        Store.User kicked = server.store().user(seededRoom(5).owner);
        RoomJobsTest.post("/room_service/kick", server.store().user(uid), "roomId", room.roomId, "aid", kicked.uid);
        YSRoomActivity act = enterAndWait(room, uid);
        RoomSettingActivity settings = RoomJobsTest.openSettings(act);
        tap(waitFor(() -> { View v = settings.findViewById(R.id.layoutRoomBlocked); return v != null && v.isShown() ? v : null; }));
        RoomBlockedListActivity blocked = Robolectric.buildActivity(RoomBlockedListActivity.class, started(RoomBlockedListActivity.class)).setup().visible().get();
        View row = waitFor(() -> findText(blocked.getWindow().getDecorView(), kicked.name));
        assertNotNull("the kicked user is listed", row);
        android.widget.EditText search = blocked.getBinding().edtSearch;
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue("the search takes the row's width on the screen and says what it searches", search.getGlobalVisibleRect(seen)
                && seen.width() > blocked.getWindow().getDecorView().getWidth() / 2 && "Search by name or ID".equals(String.valueOf(search.getHint())));
        tap(blocked.getBinding().ysToolbar.getMenuText());
        tap(waitFor(() -> {
            View name = findText(blocked.getWindow().getDecorView(), kicked.name);
            View del = name == null ? null : rowOf(name).findViewById(R.id.imgDel);
            return del != null && del.isShown() ? del : null;
        }));
        tap(dialog(TipCommonDialog.class).findViewById(R.id.txtConfirm));
        assertNotNull("the server lets the user back in", waitFor(() -> room.blocked.contains(kicked.uid) ? null : true));
        assertNotNull("with the last row gone the bar keeps the window's width", waitFor(() -> findText(blocked.getWindow().getDecorView(), kicked.name) == null
                && in.lanrelin.liveher.ui.act.ProfileJobsTest.barSpansTheWindow(blocked.getBinding().ysToolbar) ? true : null));
    }

    /** E5: the owner's room info (Basics) offers Setting, which opens his room's settings, and no follow. */
    @Test
    public void theOwnersRoomInfoOpensItsSettings() throws Exception {
        String uid = signInAndLink("e5own@example.com");
        Store.Room room = ownRoom(uid);
        YSRoomActivity act = enterAndWait(room, uid);
        tap(act.getTopFunBinding().vieweHeadInfo);
        RoomInfoV2Dialog info = waitFor(() -> shown(act.getSupportFragmentManager(), RoomInfoV2Dialog.class));
        View setting = waitFor(() -> { View v = info.getView().findViewById(R.id.layoutInfoSetting); return v != null && v.isShown() ? v : null; });
        assertNotNull("the owner's info offers Setting", setting);
        assertFalse("and no follow", info.getView().findViewById(R.id.layoutInfoFollow).isShown() || info.getView().findViewById(R.id.layoutInfoFollowed).isShown());
        tap(setting);
        assertEquals("its Setting opens the room's settings", room.roomId, started(RoomSettingActivity.class).getStringExtra("roomId"));
    }

    /** E5: a visitor's room info opens the owner's card from the owner's row, again once that card was closed. */
    @Test
    public void theOwnersRowOpensHisCardAgain() throws Exception {
        Store.Room room = seededRoom(4);
        YSRoomActivity act = enterAndWait(room, signInAndLink("e5card@example.com"));
        tap(act.getTopFunBinding().vieweHeadInfo);
        RoomInfoV2Dialog info = waitFor(() -> shown(act.getSupportFragmentManager(), RoomInfoV2Dialog.class));
        assertNotNull("the room's info opens", info);
        String owner = server.store().user(room.owner).name;
        RoomUserInfoCardDialog[] last = {null};
        for (String time : new String[] {"once", "again"}) {
            tap(waitFor(() -> { View v = info.getView().findViewById(R.id.layoutOwnerInfo); return v != null && v.isShown() ? v : null; }));
            RoomUserInfoCardDialog card = waitFor(() -> { RoomUserInfoCardDialog c = shown(act.getSupportFragmentManager(), RoomUserInfoCardDialog.class); return c != last[0] ? c : null; });
            assertNotNull("the owner's card opens " + time, card);
            android.widget.TextView name = card.getDialog().findViewById(R.id.mTxtName);
            assertNotNull("it names the owner", waitFor(() -> owner.contentEquals(name.getText()) ? true : null));
            card.getDialog().onBackPressed();
            assertNotNull("back closes it", waitFor(() -> card.isAdded() ? null : true));
            last[0] = card;
            pauseBeforeTappingAgain();
        }
    }

    /** E6: while the owner's password is fetched, its field is not shown; fetched, the field holds it. */
    @Test
    public void theOwnersPasswordShowsOnceFetched() throws Exception {
        String uid = signInAndLink("e6own@example.com");
        Store.Room room = ownRoom(uid);
        room.password = "4321";
        room.roomType = 1;
        YSRoomActivity act = enterAndWait(room, uid);
        Dialog dialog;
        synchronized (server.store()) { // the server answers the fetch once this ends
            roomMenuItem(act, act.getString(R.string.str_lock));
            dialog = dialog(in.lanrelin.liveher.widget.dialog.RoomSettingPasswordDialog.class);
            View fetching = dialog.findViewById(R.id.lavLoading);
            assertNotNull("the fetch shows", waitFor(() -> fetching.isShown() ? true : null));
            assertFalse("the field does not", dialog.findViewById(R.id.edtPsw).isShown());
        }
        android.widget.EditText field = dialog.findViewById(R.id.edtPsw);
        assertNotNull("fetched, the field shows the password", waitFor(() -> field.isShown() && "4321".equals(field.getText().toString()) ? true : null));
    }

    /** E9 and F5: the online users' new-users tab lists a newcomer to the room; its greet button welcomes the newcomer on the public screen; the newcomer's row in the online users' tab opens the newcomer's card. */
    @Test
    public void theNewUsersTabGreetsANewcomer() throws Exception {
        String uid = signInAndLink("e9n@example.com");
        Store.Room room = seededRoom(3);
        YSRoomActivity act = enterAndWait(room, uid);
        RoomJobsTest.post("/room_service/join", server.store().user(room.owner), "roomId", room.roomId);
        Store.User newcomer = RoomChatExtrasJobsTest.newcomerIn(room, "Newcomer Nine");
        tap(act.getTopFunBinding().txtRoomUserNum);
        OnlineUserDialog online = waitFor(() -> shown(act.getSupportFragmentManager(), OnlineUserDialog.class));
        assertNotNull("the online users open", online);
        // each group of the users in the room has its title row: the owner's, the visitors'
        for (String title : new String[]{"Owner", "Visitors"}) {
            assertNotNull(title + " heads its group", waitFor(() -> {
                View head = findText(online.getView(), title);
                return head != null && head.getGlobalVisibleRect(new android.graphics.Rect()) ? head : null;
            }));
        }
        tap(online.getBinding().viewTab.getTabAt(1).view);
        View row = waitFor(() -> {
            for (Fragment f : online.getChildFragmentManager().getFragments()) {
                if (f instanceof RoomOnlineNewUserFragment && f.getView() != null) return findText(f.getView(), newcomer.name);
            }
            return null;
        });
        assertNotNull("the newcomer is listed", row);
        tap(rowOf(row).findViewById(R.id.mImgGreet));
        assertNotNull("the greeting names the newcomer", waitFor(() -> RoomChatExtrasJobsTest.onScreen(act, newcomer.name)));
        // back on the online users' tab, the newcomer's row (a visitor's) opens the newcomer's card
        tap(online.getBinding().viewTab.getTabAt(0).view);
        tap(rowOf(waitFor(() -> {
            for (Fragment f : online.getChildFragmentManager().getFragments()) {
                if (f instanceof RoomOnlineUserFragment && f.getView() != null) return findText(f.getView(), newcomer.name);
            }
            return null;
        })));
        RoomUserInfoCardDialog card = waitFor(() -> shown(act.getSupportFragmentManager(), RoomUserInfoCardDialog.class));
        assertNotNull("the newcomer's card opens", card);
        android.widget.TextView name = card.getDialog().findViewById(R.id.mTxtName);
        assertNotNull("it names the newcomer", waitFor(() -> newcomer.name.contentEquals(name.getText()) ? true : null));
    }


    /** E9 and E8: the online users' search finds another user in the room by name; a tap opens the user's card, whose menu lets the owner remove the user. */
    @Test
    public void theOnlineSearchFindsAUserInTheRoom() throws Exception {
        String uid = signInAndLink("e9@example.com");
        Store.Room room = ownRoom(uid);
        Store.User other = server.store().user(seededRoom(1).owner);
        RoomJobsTest.post("/room_service/join", other, "roomId", room.roomId);
        YSRoomActivity act = enterAndWait(room, uid);
        RoomUserInfoCardDialog card = openCard(act, other);
        tap(waitFor(() -> { View more = card.getDialog().findViewById(R.id.mImgMore); return more.isClickable() ? more : null; }));
        String remove = act.getString(R.string.roomuserinfocarddialog_Removeroom);
        tap(findText(dialogShowing(remove).getWindow().getDecorView(), remove));
        tap(dialog(in.lanrelin.liveher.widget.dialog.RoomRemoveUserDialog.class).findViewById(R.id.tvAgree));
        assertNotNull("the server removes the user", waitFor(() -> room.blocked.contains(other.uid) ? true : null));
    }

    /** The user's card, opened through the online users' search by the user's name and a tap on the row found. */
    static RoomUserInfoCardDialog openCard(YSRoomActivity act, Store.User other) throws Exception {
        tap(act.getTopFunBinding().txtRoomUserNum);
        OnlineUserDialog online = waitFor(() -> shown(act.getSupportFragmentManager(), OnlineUserDialog.class));
        assertNotNull("the online users open", online);
        tap(online.getBinding().imgSearch);
        OnlineSearchFragment search = waitFor(() -> shown(online.getChildFragmentManager(), OnlineSearchFragment.class));
        assertNotNull("the search opens", search);
        search.getBinding().mSearchView.setText(other.name.substring(0, 3));
        search.getBinding().mSearchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View row = waitFor(() -> findText(search.getBinding().mRecyclerView, other.name));
        assertNotNull("the search finds the user", row);
        tap(rowOf(row));
        RoomUserInfoCardDialog card = waitFor(() -> shown(act.getSupportFragmentManager(), RoomUserInfoCardDialog.class));
        assertNotNull("the user's card opens", card);
        return card;
    }

    /** E14: the close button's minimise leaves the screen but keeps the user in the room, with the room's service running. */
    @Test
    public void minimisingKeepsTheRoom() throws Exception {
        String uid = signInAndLink("e14m@example.com");
        Store.Room room = seededRoom(2);
        YSRoomActivity act = enterAndWait(room, uid);
        tap(act.getTopFunBinding().imgRoomClose);
        Dialog close = waitFor(() -> ShadowDialog.getLatestDialog() instanceof RoomCloseTipsDialog ? ShadowDialog.getLatestDialog() : null);
        assertNotNull("the close choices open", close);
        tap(close.findViewById(R.id.img_mini));
        assertTrue("the screen closes", act.isFinishing());
        Intent service = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (BrariMexService.class.getName().equals(i.getComponent().getClassName())) service = i;
        }
        assertNotNull("the room's service keeps the voice", service);
        assertEquals("the server keeps the user in the room", room.roomId, server.store().currentRoom(uid));
        BrariMexService running = Robolectric.buildService(BrariMexService.class, service).create().startCommand(0, 1).get();
        android.app.Notification notice = shadowOf(running).getLastForegroundNotification();
        assertEquals("its notification tells so", act.getString(R.string.service_text), notice.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString());
        assertEquals("and leads back to the room", YSRoomActivity.class.getName(), shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** E15: a room dismissed by the operator tells the user why; acknowledging leaves the room. */
    @Test
    public void aDismissedRoomTellsTheUser() throws Exception {
        String uid = signInAndLink("e15d@example.com");
        Store.Room room = seededRoom(3);
        YSRoomActivity act = enterAndWait(room, uid);
        RoomExtrasApi.dismiss(server, room.roomId, "This room broke the rules");
        Dialog notice = waitFor(() -> ShadowDialog.getLatestDialog() instanceof RoomDismissDialog ? ShadowDialog.getLatestDialog() : null);
        assertNotNull("the user is told", notice);
        assertNotNull("why", findText(notice.getWindow().getDecorView(), "This room broke the rules"));
        assertTrue("the room has ended here", RoomBizV2.Companion.getInstance().getRoomID().isEmpty());
        tap(notice.findViewById(R.id.txt_room_dismiss_iknow));
        assertTrue("the room's screen closes", act.isFinishing());
    }

    /**
     * E15: a user in a room loses the network (the long link drops, the device is offline): after three
     * unanswered heartbeats and three more offline ones, 15 s apart, the room closes and tells the user.
     */
    @Test
    public void aLostNetworkTellsTheUser() throws Exception {
        String uid = signInAndLink("e15n@example.com");
        YSRoomActivity act = enterAndWait(seededRoom(1), uid);
        try {
            server.link().down(true);
            shadowOf((android.net.ConnectivityManager) act.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            assertNotNull("the room closes", waitFor(() -> RoomBizV2.Companion.getInstance().getRoomID().isEmpty() ? true : null, 150_000));
        } finally {
            server.link().down(false);
        }
        Dialog notice = dialog(in.lanrelin.liveher.widget.dialog.RoomDisconnectDialog.class);
        assertNotNull("the user is told", notice);
        tap(notice.findViewById(R.id.txtOk));
        assertTrue("the room's screen closes", act.isFinishing());
    }

    /** E15: a manager takes the user off a seat (push 2042): the seat is free and the user is told by whom. */
    @Test
    public void aManagerTakingTheUserOffASeatTellsTheUser() throws Exception {
        String uid = signInAndLink("e15r@example.com");
        Store.Room room = seededRoom(1);
        enterAndWait(room, uid);
        Store.User owner = server.store().user(room.owner);
        RoomJobsTest.post("/room_service/opt_mic", owner, "roomId", room.roomId, "aid", uid, "opt", "1");
        RoomJobsTest.post("/room_service/opt_mic", owner, "roomId", room.roomId, "aid", uid, "opt", "2");
        Dialog notice = dialog(in.lanrelin.liveher.widget.dialog.RoomRemoveMicByDialog.class);
        assertNotNull("the user is told", notice);
        assertNotNull("by whom", findText(notice.getWindow().getDecorView(), owner.name));
        assertNull("the seat is free", RoomJobsTest.seatOf(room, uid));
        tap(notice.findViewById(R.id.tvAgree));
        assertTrue("the notice closes", !notice.isShowing());
    }

    /** E15: the user, a manager, bans another's text once its confirmation names him, and lifts it from his card again; a manager bans the user's text (push 2036, opt 1): the server keeps the ban and the user is told by whom. */
    @Test
    public void aManagerBanningTheUsersTextTellsTheUser() throws Exception {
        String uid = signInAndLink("e15b@example.com");
        Store.Room room = seededRoom(3);
        Store.User other = server.store().user(seededRoom(1).owner);
        room.admins.add(uid);
        RoomJobsTest.post("/room_service/join", other, "roomId", room.roomId);
        YSRoomActivity act = enterAndWait(room, uid);
        RoomUserInfoCardDialog card = openCard(act, other);
        tap(waitFor(() -> { View more = card.getDialog().findViewById(R.id.mImgMore); return more.isClickable() ? more : null; }));
        String ban = act.getString(R.string.roomuserinfocarddialog_Locknewaccount);
        tap(findText(dialogShowing(ban).getWindow().getDecorView(), ban));
        Dialog confirm = dialog(in.lanrelin.liveher.widget.dialog.RoomBanTextDialog.class);
        assertEquals("Stop " + other.name + " from chatting in this room?", ((android.widget.TextView) confirm.findViewById(R.id.tvName)).getText().toString());
        tap(confirm.findViewById(R.id.tvAgree));
        assertNotNull("the server keeps that ban", waitFor(() -> room.textBanned.contains(other.uid) ? true : null));
        // the online users' search still lists him beneath: his card again offers to lift the ban
        OnlineSearchFragment search = shown(shown(act.getSupportFragmentManager(), OnlineUserDialog.class).getChildFragmentManager(), OnlineSearchFragment.class);
        tap(rowOf(findText(search.getBinding().mRecyclerView, other.name)));
        RoomUserInfoCardDialog again = waitFor(() -> shown(act.getSupportFragmentManager(), RoomUserInfoCardDialog.class));
        tap(waitFor(() -> { View more = again.getDialog().findViewById(R.id.mImgMore); return more.isClickable() ? more : null; }));
        String allow = act.getString(R.string.Unlock);
        tap(findText(dialogShowing(allow).getWindow().getDecorView(), allow));
        assertNotNull("his card lets the user lift that ban", waitFor(() -> room.textBanned.contains(other.uid) ? null : true));
        Store.User owner = server.store().user(room.owner);
        RoomJobsTest.post("/room_service/ban_msg", owner, "roomId", room.roomId, "aid", uid);
        Dialog notice = dialog(in.lanrelin.liveher.widget.dialog.RoomBanTextByDialog.class);
        assertNotNull("the user is told", notice);
        assertNotNull("by whom", findText(notice.getWindow().getDecorView(), owner.name));
        assertTrue("the server keeps the ban", room.textBanned.contains(uid));
    }

    /** C9: an event the owner creates (push 2212) shows on the room's events icon, whose tap lists it below the sheet's tabs; an admin of the room adds one by the sheet's add: the server holds it for the room, and the sheet, pulled, lists it. */
    @Test
    public void aNewEventShowsOnTheEventsIcon() throws Exception {
        String uid = signInAndLink("e18e@example.com");
        YSRoomActivity own = enterAndWait(ownRoom(uid), uid); // the add is for a user with a room of his own
        Store.Room room = seededRoom(2);
        room.admins.add(uid);
        tapRoomCard(room.name);
        YSRoomActivity act = RoomPkJobsTest.leaveFor(own, uid, room);
        waitFor(() -> room.roomId.equals(RoomBizV2.Companion.getInstance().getRoomID()) ? true : null); // the app takes the room's pushes
        in.lanrelin.liveher.widget.dialog.RoomEventDialog events = eventsOpened(act, room);
        View title = waitFor(() -> findText(events.requireView(), "Quiz night"));
        assertNotNull("and list it", title);
        assertEquals("its row takes the dialog's width", events.requireView().findViewById(R.id.mViewpager).getWidth(), rowOf(title).getWidth());
        View sheet = events.requireView();
        android.graphics.Rect whole = new android.graphics.Rect(), tabs = new android.graphics.Rect(), list = new android.graphics.Rect(), row = new android.graphics.Rect(), add = new android.graphics.Rect();
        sheet.getGlobalVisibleRect(whole);
        sheet.findViewById(R.id.mTabLayout).getGlobalVisibleRect(tabs);
        sheet.findViewById(R.id.mViewpager).getGlobalVisibleRect(list);
        sheet.findViewById(R.id.imgAdd).getGlobalVisibleRect(add);
        assertTrue("the tabs lie above the list", tabs.bottom <= list.top);
        assertEquals("the list takes the rest of the sheet, down to the admin's add", add.top, list.bottom);
        assertEquals("which ends the sheet", whole.bottom - sheet.getPaddingBottom(), add.bottom);
        assertTrue("its row shows whole within the sheet", rowOf(title).getGlobalVisibleRect(row) && row.height() == rowOf(title).getHeight() && whole.contains(row));
        tap(sheet.findViewById(R.id.imgAdd));
        in.lanrelin.liveher.ui.frgms.HomeDiscoverJobsTest.createEvent("Karaoke hour");
        standin.server.HomeDiscoverApi.Event made = waitFor(() -> in.lanrelin.liveher.ui.frgms.HomeDiscoverJobsTest.madeEvent("Karaoke hour"));
        assertNotNull("the server holds the admin's event", made);
        assertEquals("for the room", room.roomId, made.roomId);
        swipe(sheet.findViewById(R.id.mViewpager), 0, list.height() * 0.8f);
        assertNotNull("the room's events list it, whole", waitFor(() -> { View v = findText(sheet, "Karaoke hour"); return v != null && RoomGamesJobsTest.whole(v) ? v : null; }));
    }

    /** The room's owner creates an event to come (push 2212); the user taps the events icon that counts it and the room's events open. */
    static in.lanrelin.liveher.widget.dialog.RoomEventDialog eventsOpened(YSRoomActivity act, Store.Room room) throws Exception {
        long now = System.currentTimeMillis() / 1000;
        RoomJobsTest.post("/room_service/room_event/create", server.store().user(room.owner), "roomId", room.roomId,
                "name", "Quiz night", "desc", "Questions", "startTime", String.valueOf(now + 3600), "endTime", String.valueOf(now + 7200));
        View icon = waitFor(() -> findText(act.getBinding().listActivityIcon, act.getString(R.string.room_events_count, 1)));
        assertNotNull("the events icon counts the event", icon);
        tap(rowOf(icon));
        in.lanrelin.liveher.widget.dialog.RoomEventDialog events = waitFor(() -> shown(act.getSupportFragmentManager(), in.lanrelin.liveher.widget.dialog.RoomEventDialog.class));
        assertNotNull("the room's events open", events);
        return events;
    }

    /** C9: an event on now in another room is joined from this room's events (RoomEventJoin): the events close and the user goes to that room. */
    @Test
    public void joiningAnEventOnNowGoesToItsRoom() throws Exception {
        String uid = signInAndLink("e18j@example.com");
        Store.Room room = seededRoom(2);
        Store.Room other = seededRoom(3);
        YSRoomActivity act = enterAndWait(room, uid);
        long now = System.currentTimeMillis() / 1000;
        RoomJobsTest.post("/room_service/room_event/create", server.store().user(other.owner), "roomId", other.roomId,
                "name", "Live quiz", "desc", "On now", "startTime", String.valueOf(now - 60), "endTime", String.valueOf(now + 3600));
        in.lanrelin.liveher.widget.dialog.RoomEventDialog events = eventsOpened(act, room);
        View live = waitFor(() -> findText(events.requireView(), "Live quiz"));
        assertNotNull("and list the event on now", live);
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue("its row shows whole in the list", rowOf(live).getGlobalVisibleRect(seen) && seen.height() == rowOf(live).getHeight());
        tap(rowOf(live).findViewById(R.id.layoutJoin));
        assertNotNull("the events close", waitFor(() -> events.isAdded() ? null : true));
        RoomPkJobsTest.leaveFor(act, uid, other);
    }

    /** E16: an admin's kick shows in the owner's room action records, opened from the room's settings; its row opens the admin's profile. */
    @Test
    public void theRecordsShowAnAdminsKick() throws Exception {
        String uid = signInAndLink("e16@example.com");
        Store.Room room = ownRoom(uid);
        Store.User admin = server.store().user(seededRoom(4).owner);
        Store.User kicked = server.store().user(seededRoom(5).owner);
        room.admins.add(admin.uid);
        RoomJobsTest.post("/room_service/kick", admin, "roomId", room.roomId, "aid", kicked.uid);
        YSRoomActivity act = enterAndWait(room, uid);
        roomMenuItem(act, act.getString(R.string.str_more));
        RoomSettingActivity settings = Robolectric.buildActivity(RoomSettingActivity.class, started(RoomSettingActivity.class)).setup().visible().get();
        tap(waitFor(() -> { View v = settings.findViewById(R.id.layoutRoomRecords); return v != null && v.isShown() ? v : null; }));
        RoomActionRecordsActivity records = Robolectric.buildActivity(RoomActionRecordsActivity.class, started(RoomActionRecordsActivity.class)).setup().visible().get();
        assertNotNull("the kick is recorded", waitFor(() -> findText(records.getWindow().getDecorView(), "removed " + kicked.name)));
        assertNotNull("with the admin", findText(records.getWindow().getDecorView(), admin.name));
        tap(rowOf(findText(records.getWindow().getDecorView(), "removed " + kicked.name)));
        assertEquals("its row opens the admin's profile", admin.uid, started(in.lanrelin.liveher.ui.act.PersonalInfoActivity.class).getStringExtra("aid"));
    }

    /**
     * E11: the owner picks the classic mic theme from the room's menu; the server gives the room that theme and the room lays its
     * seats out in it, told by the theme screen (MicThemeChangeEvent) before it closes: the owner's long link is out of reach then, so
     * the server's push 2166 does not come.
     */
    @Test
    public void theOwnerPicksAMicTheme() throws Exception {
        String uid = signInAndLink("e11@example.com");
        Store.Room room = ownRoom(uid);
        RoomExtrasApi.extras(server.store(), room.roomId).micTheme = 4;
        YSRoomActivity act = enterAndWait(room, uid);
        roomMenuItem(act, act.getString(R.string.str_room_theme));
        RoomMicThemeActivity themes = Robolectric.buildActivity(RoomMicThemeActivity.class, started(RoomMicThemeActivity.class)).setup().visible().get();
        View classic = waitFor(() -> findText(themes.getWindow().getDecorView(), "Classic"));
        assertNotNull("the themes are listed", classic);
        tap(rowOf(classic));
        server.link().down(true);
        try {
            tap(themes.findViewById(R.id.txtConfirm));
            assertNotNull("the server gives the room the theme", waitFor(() -> RoomExtrasApi.extras(server.store(), room.roomId).micTheme == 1 ? true : null));
            assertNotNull("the room lays out its seats in it", waitFor(() ->
                    act.getBinding().layoutRoomViewMic.getCurrentTheme() == 1 && act.getBinding().layoutRoomViewMic.getMMicList().size() == 15 ? true : null));
        } finally {
            server.link().down(false);
        }
    }

    /** E12: hiding the gift effects and the entry messages in the room's effects keeps the choices on the server for the user once its back icon closes it; a guest who comes in shows no entry row. */
    @Test
    public void hidingGiftEffectsIsKept() throws Exception {
        String uid = signInAndLink("e12@example.com");
        YSRoomActivity act = enterAndWait(seededRoom(4), uid);
        tap(act.getBottomFunBinding().viewRoomBottomMenu);
        android.widget.PopupWindow popup = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        tap(popup.getContentView().findViewById(R.id.iv_room_special_effects));
        Dialog effects = waitFor(() -> ShadowDialog.getLatestDialog() instanceof RoomEffectsDialog ? ShadowDialog.getLatestDialog() : null);
        assertNotNull("the effects open", effects);
        android.graphics.Rect bar = new android.graphics.Rect(), hideAll = new android.graphics.Rect();
        assertTrue("the title bar shows", effects.findViewById(R.id.mToolBar).getGlobalVisibleRect(bar) && effects.findViewById(R.id.mHideAllEffects).getGlobalVisibleRect(hideAll));
        assertTrue("on top of the switches", bar.bottom <= hideAll.top);
        tap(effects.findViewById(R.id.mHideGiftSwitch));
        tap(effects.findViewById(R.id.mEnterRoomSwitch));
        tap(((android.view.ViewGroup) effects.findViewById(R.id.mToolBar)).getChildAt(0));
        assertNotNull("its back icon closes it", waitFor(() -> effects.isShowing() ? null : true));
        assertNotNull("the server keeps the gift effects hidden", waitFor(() -> Integer.valueOf(1).equals(server.store().user(uid).settings.get("actor.hideGift")) ? true : null));
        assertEquals("and the entry messages", Integer.valueOf(1), server.store().user(uid).settings.get("actor.hideEnterRoomMsg"));

        Store.User guest = server.store().user(seededRoom(0).owner);
        RoomJobsTest.post("/room_service/join", guest, "roomId", seededRoom(4).roomId);
        RoomJobsTest.post("/room_service/room_msg", guest, "roomId", seededRoom(4).roomId, "content", "hi e12", "msgType", "1");
        assertNotNull("a guest who comes in is heard", waitFor(() -> RoomJobsTest.onPublicScreen(act, "hi e12")));
        assertTrue("but the guest's entry is not shown", act.mRoomMsgAdapter.getAllData().stream().noneMatch(m -> ((in.lanrelin.liveher.model.ZegoRoomMessage) m).messageType == 946));
    }

    /** E17: the owner shares the room from the top bar to another app; the server counts the room's share. */
    @Test
    public void theOwnerSharesTheRoom() throws Exception {
        String uid = signInAndLink("e17@example.com");
        Store.Room room = ownRoom(uid);
        YSRoomActivity act = enterAndWait(room, uid);
        tap(waitFor(() -> act.getTopFunBinding().imgRoomShare.isShown() ? act.getTopFunBinding().imgRoomShare : null));
        tap(rowOf(option(act.getString(R.string.social_more))));
        Intent chooser = started(Intent.ACTION_CHOOSER);
        assertTrue("the link goes along", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains(room.roomId));
        assertNotNull("the server counts the share", waitFor(() -> RoomExtrasApi.extras(server.store(), room.roomId).shares == 1 ? true : null));
    }

    /** E17: the owner shares the room from the top bar to a friend, who gets the room's card as a message. */
    @Test
    public void theOwnerSharesTheRoomToAFriend() throws Exception {
        String uid = signInAndLink("e17f@example.com");
        Store.Room room = ownRoom(uid);
        Store.User friend = server.store().user(seededRoom(1).owner);
        synchronized (server.store()) {
            Store.setOf(server.store().data.friends, uid).add(friend.uid);
            Store.setOf(server.store().data.friends, friend.uid).add(uid);
        }
        YSRoomActivity act = enterAndWait(room, uid);
        tap(waitFor(() -> act.getTopFunBinding().imgRoomShare.isShown() ? act.getTopFunBinding().imgRoomShare : null));
        tap(rowOf(option(act.getString(R.string.social_friends))));
        RoomShareFriendsActivity share = Robolectric.buildActivity(RoomShareFriendsActivity.class, started(RoomShareFriendsActivity.class)).setup().visible().get();
        tap(item(share.getWindow().getDecorView(), friend.name));
        tap(share.getBinding().txtSend);
        assertNotNull("the friend gets the room", waitFor(() -> {
            synchronized (server.store()) {
                for (Store.Message m : server.store().data.messages) {
                    if (uid.equals(m.from) && friend.uid.equals(m.to) && m.info.contains("\"action\":\"" + room.roomId + "\"")) return true;
                }
            }
            return null;
        }));
    }

    /** E18: the owner opens the room's level from its info, with its tasks; today's experience counts the gifts sent in the room today. */
    @Test
    public void theRoomLevelCountsTodaysGifts() throws Exception {
        String uid = signInAndLink("e18@example.com");
        Store.Room room = ownRoom(uid);
        Store.GiftEvent gift = new Store.GiftEvent();
        gift.roomId = room.roomId;
        gift.from = seededRoom(0).owner;
        gift.to = uid;
        gift.currency = 1;
        gift.value = 120;
        gift.at = System.currentTimeMillis();
        server.store().data.giftLog.add(gift);
        YSRoomActivity act = enterAndWait(room, uid);
        tap(act.getTopFunBinding().vieweHeadInfo);
        RoomInfoV2Dialog info = waitFor(() -> shown(act.getSupportFragmentManager(), RoomInfoV2Dialog.class));
        assertNotNull("the room's info opens", info);
        tap(waitFor(() -> { View v = info.getView().findViewById(R.id.layoutRoomInfo); return v != null && v.isShown() ? v : null; }));
        Fragment level = waitFor(() -> {
            for (Fragment f : info.getChildFragmentManager().getFragments()) {
                for (Fragment d : f.getChildFragmentManager().getFragments()) {
                    if (d instanceof RoomLevelInfoDialog && d.getView() != null && findText(d.getView(), act.getString(R.string.level_exp, 120)) != null) return d;
                }
            }
            return null;
        });
        assertNotNull("today's experience comes from the room's gifts", level);
        assertNotNull("the level's perks show their pictures", waitFor(() -> {
            View perk = ((android.view.ViewGroup) level.getView().findViewById(R.id.viewInterest)).getChildAt(0);
            return perk != null ? ((android.widget.ImageView) perk.findViewById(R.id.imgIcon)).getDrawable() : null;
        }));
        assertTrue("the owner sees today's experience", onScreen(findText(level.getView(), act.getString(R.string.level_exp, 120))));
        assertNotNull("and the level's tasks", waitFor(() -> onScreen(((android.view.ViewGroup) level.getView().findViewById(R.id.viewTask)).getChildAt(0))));
        // 120 of the 100 that level 1 takes: its page tells its title and experience
        assertTrue("the level's page", onScreen(findText(level.getView(), "Level 1")) && onScreen(findText(level.getView(), "100 experience")));
        // the level's title bar, on top: its end icon tells how the level grows
        tap(((android.view.ViewGroup) level.getView().findViewById(R.id.mToolBar)).getChildAt(2));
        assertNotNull("the level's questions open", dialog(in.lanrelin.liveher.live.newroom.dialog.RoomLevelFAQDialog.class));
    }

    /**
     * E13: the owner switches the room to live mode from the room's menu; the server keeps the room's mode and the
     * seats become the live ones. On a seat the owner's camera icon gets its tip, and the front camera chosen there is
     * opened and told to the server.
     */
    @Test
    public void theOwnerSwitchesTheRoomMode() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        String uid = signInAndLink("e13@example.com");
        Store.Room room = ownRoom(uid);
        YSRoomActivity act = enterAndWait(room, uid);
        tap(act.getBottomFunBinding().viewRoomBottomMenu);
        android.widget.PopupWindow popup = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        tap(popup.getContentView().findViewById(R.id.tv_room_menu));
        Dialog menu = waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertNotNull("the room's menu opens", menu);
        tap(findText(menu.getWindow().getDecorView(), act.getString(R.string.room_mode_live))); // the mode by its words
        assertNotNull("the server keeps live mode", waitFor(() -> room.roomMode == 2 ? true : null));
        View seat = waitFor(() -> act.getBinding().layoutRoomViewMic.findViewById(R.id.one_mic) instanceof in.lanrelin.liveher.live.newroom.view.ThemeBigLiveView
                ? act.getBinding().layoutRoomViewMic.findViewById(R.id.one_mic) : null);
        assertNotNull("the seats are the live ones", seat);
        tap(seat.findViewById(R.id.img_seat_header));
        assertNotNull("the owner takes the seat", waitFor(() -> RoomJobsTest.seatOf(room, uid) != null && RoomBizV2.Companion.getInstance().isPublishing() ? true : null));
        assertNotNull("a while later the camera's tip shows", waitFor(() -> seat.findViewById(R.id.txt_live_video_tips).isShown() ? true : null));
        tap(seat.findViewById(R.id.img_cam));
        in.lanrelin.liveher.dialog.OpenCamDialog camera = dialog(in.lanrelin.liveher.dialog.OpenCamDialog.class);
        assertNotNull("the camera's actions open", camera);
        assertEquals(View.GONE, camera.findViewById(R.id.viewTurnoff).getVisibility());
        tap(camera.findViewById(R.id.viewFront));
        assertNotNull("the server knows the owner's camera is on", waitFor(() -> uid.equals(RoomJobsTest.seatOf(room, uid).camera) ? true : null));
        assertTrue("the camera is opened", in.lanrelin.liveher.live.api.ZegoApi.getInstance().isCameraEnabled());
        assertTrue("the tip is gone", !seat.findViewById(R.id.txt_live_video_tips).isShown());
    }

    /**
     * E10: the owner buys a background in the function center's store and the room shows it (a short wallet's purchase is
     * refused (55) and told); then the room takes a free one of the owner's.
     */
    @Test
    public void theOwnerChangesTheRoomBackground() throws Exception {
        String uid = signInAndLink("e10@example.com");
        Store.Room room = ownRoom(uid);
        long diamonds = server.store().user(uid).diamonds;
        server.store().user(uid).diamonds = 10;
        YSRoomActivity act = enterAndWait(room, uid);
        RoomJobsTest.functionCenterItem(act, act.getString(R.string.room_change_bg));
        RoomBackgroundDialog backgrounds = waitFor(() -> shown(act.getSupportFragmentManager(), RoomBackgroundDialog.class));
        assertNotNull("the backgrounds open", backgrounds);
        View starry = waitFor(() -> findText(backgrounds.getView(), "Starry Sky"));
        assertNotNull("the store lists its backgrounds", starry);
        tap(rowOf(starry).findViewById(R.id.txtBuy));
        tap(dialog(TipCommonDialog.class).findViewById(R.id.txtConfirm));
        assertNotNull("the refusal is told", waitFor(() -> "Not enough diamonds".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) ? true : null));
        assertEquals("and the room keeps its background", "", room.theme);
        server.store().user(uid).diamonds = diamonds;
        pauseBeforeTappingAgain();
        tap(rowOf(starry).findViewById(R.id.txtBuy));
        tap(dialog(TipCommonDialog.class).findViewById(R.id.txtConfirm));
        assertNotNull("the room takes the bought background", waitFor(() -> "21".equals(room.theme) ? true : null));
        synchronized (server.store()) {
            assertEquals("paid from the wallet", diamonds - 100, server.store().user(uid).diamonds);
        }
        assertNotNull("the room shows it", waitFor(() -> RoomBackgroundApi.url(server.store(), "21").equals(act.getBinding().roomBg.getRoomBg()) ? true : null));
        pauseBeforeTappingAgain();
        tap(backgrounds.getBinding().tabMine);
        View sunset = waitFor(() -> findText(backgrounds.getView(), "Sunset"));
        assertNotNull("the owner's own backgrounds are listed", sunset);
        tap(rowOf(sunset).findViewById(R.id.imgPreview));
        assertNotNull("the room shows the chosen background", waitFor(() -> RoomBackgroundApi.url(server.store(), "2").equals(act.getBinding().roomBg.getRoomBg()) ? true : null));
        // the VIP backgrounds' page offers VIP to an owner without it
        RoomBackgroundMineFragment mine = waitFor(() -> shown(backgrounds.getChildFragmentManager(), RoomBackgroundMineFragment.class));
        tap(mine.getBinding().tabLayout.getTabAt(1).view);
        Fragment vip = waitFor(() -> {
            for (Fragment f : mine.getChildFragmentManager().getFragments()) {
                if (f instanceof in.lanrelin.liveher.ui.frgms.RoomBackgroundMineDefFragment && ((in.lanrelin.liveher.ui.frgms.RoomBackgroundMineDefFragment) f).getType() == 1 && f.getView() != null) return f;
            }
            return null;
        });
        tap(shown(vip.getView().findViewById(R.id.viewViewOpen)));
        assertNotNull("the VIP page opens", started(in.lanrelin.liveher.ui.act.NewVipActivity.class));
    }

    /** E10: an owner with VIP uploads a picture of their own; the store keeps it and the room shows it as its background. */
    @Test
    public void theOwnerUploadsARoomBackground() throws Exception {
        String uid = signInAndLink("e10u@example.com");
        Store.Room room = ownRoom(uid);
        server.store().user(uid).viplevel = 4;
        YSRoomActivity act = enterAndWait(room, uid);
        RoomJobsTest.functionCenterItem(act, act.getString(R.string.room_change_bg));
        RoomBackgroundDialog backgrounds = waitFor(() -> shown(act.getSupportFragmentManager(), RoomBackgroundDialog.class));
        assertNotNull("the backgrounds open", backgrounds);
        tap(backgrounds.getBinding().tabMine);
        RoomBackgroundMineFragment mine = waitFor(() -> shown(backgrounds.getChildFragmentManager(), RoomBackgroundMineFragment.class));
        assertNotNull("the own backgrounds open", mine);
        tap(mine.getBinding().tabLayout.getTabAt(3).view);
        tap(waitFor(() -> { View v = backgrounds.getView().findViewById(R.id.viewUpload); return v != null && v.isShown() ? v : null; }));
        UploadJobsTest.pick(act, "image/*", UploadJobsTest.png(72, 128));
        String url = waitFor(() -> room.theme.isEmpty() ? null : RoomBackgroundApi.url(server.store(), room.theme));
        assertNotNull("the room takes the upload", url);
        assertTrue(url, url.startsWith("https://liveher-media.oss-ap-southeast-1.aliyuncs.com/room_theme/"));
        assertEquals("the store keeps the picture", 72, javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(UploadJobsTest.stored(url))).getWidth());
        assertNotNull("the room shows it", waitFor(() -> url.equals(act.getBinding().roomBg.getRoomBg()) ? true : null));
    }

    /** E18: gifts sent in the room raise its level, which the room's info shows to a user in it (push 2238); its level page shows the visitor no tasks. */
    @Test
    public void giftsRaiseTheRoomLevel() throws Exception {
        Store.Room room = seededRoom(2);
        YSRoomActivity act = inRoomWithGifts("e18l@example.com", room, seededRoom(3).owner);
        tap(act.getTopFunBinding().vieweHeadInfo);
        RoomInfoV2Dialog info = waitFor(() -> shown(act.getSupportFragmentManager(), RoomInfoV2Dialog.class));
        assertNotNull("the room's info opens", info);
        // 4 gifts of 99 diamonds: 396 of the 300 that level 2 takes
        assertNotNull("the room is at level 2", waitFor(() -> {
            View level = info.getView().findViewById(R.id.tvRoomLevel);
            return level != null && level.isShown() && "2".equals(((android.widget.TextView) level).getText().toString()) ? true : null;
        }));
        // the owner's row shows the owner that the join named, with the owner's level
        Store.User owner = server.store().user(room.owner);
        View ownerRow = shown(info.getView().findViewById(R.id.layoutOwnerInfo));
        assertNotNull("the owner's name", waitFor(() -> findText(ownerRow, owner.name)));
        // the page scrolls up to it and to the room's level row under it, within the sheet
        swipe((View) ownerRow.getParent().getParent(), 0, -ownerRow.getRootView().getHeight() / 2f);
        assertTrue("and level show", findText(ownerRow, "Lv." + owner.ulvl).getGlobalVisibleRect(new android.graphics.Rect()));
        android.widget.TextView levelNow = info.getView().findViewById(R.id.txtLevelNow), levelExp = info.getView().findViewById(R.id.txtLevelExp);
        // its level and experience as the server has them after the gifts: 396 of the 600 that level 3 takes
        assertNotNull("its level and experience show", waitFor(() -> "Lv.2".equals(levelNow.getText().toString()) && "396/600".equals(levelExp.getText().toString()) && onScreen(levelNow) && onScreen(levelExp) ? true : null));
        // the level's page opened from there shows a visitor no tasks: they are the owner's
        tap(shown(info.getView().findViewById(R.id.layoutLevelInfo)));
        Fragment page = waitFor(() -> {
            for (Fragment f : info.getChildFragmentManager().getFragments()) {
                for (Fragment d : f.getChildFragmentManager().getFragments()) if (d instanceof RoomLevelInfoDialog && d.getView() != null) return d;
            }
            return null;
        });
        assertFalse("a visitor sees no level tasks", page.getView().findViewById(R.id.viewTask).isShown());
        assertNotNull("the page tells the level's title and experience", waitFor(() -> onScreen(findText(page.getView(), "Level 2")) && onScreen(findText(page.getView(), "300 experience"))));
        // each perk that level 2 holds opens its own description, which names a span holding level 2: title, picture, description, OK
        for (String[] perk : new String[][] {{"Room badge", "Badge"}, {"Title card", "Title card"}, {"Room background", "Backgrounds"}, {"Voice wave", "Voice"}}) {
            tap(item(page.getView().findViewById(R.id.viewInterest), perk[0]));
            View desc = dialog(RoomLevelDescDialog.class).getWindow().getDecorView();
            View mic = desc.findViewById(R.id.imgTopMic);
            View[] parts = {desc.findViewById(R.id.txtTitle), desc.findViewById(R.id.imgTopBg), desc.findViewById(R.id.txtDesc), desc.findViewById(R.id.tvOk)};
            assertNotNull(perk[0] + "'s description reads in order within the window", waitFor(() -> {
                android.graphics.Rect above = new android.graphics.Rect(), at = new android.graphics.Rect();
                for (int i = 0; i < parts.length; above.set(at), i++) if (!onScreen(parts[i]) || !parts[i].getGlobalVisibleRect(at) || i > 0 && at.top < above.bottom) return null;
                return !mic.isShown() || ((android.widget.ImageView) mic).getDrawable() != null && onScreen(mic) ? true : null;
            }));
            assertEquals(perk[1], ((android.widget.TextView) parts[0]).getText().toString());
            assertEquals("Level 2 to 2", ((android.widget.TextView) parts[2]).getText().toString());
            tap(parts[3]);
            assertNotNull("OK closes it", waitFor(() -> desc.isAttachedToWindow() ? null : true));
        }
    }

    /** E18: a visitor opens, by its level words, the level page of a room whose gifts took it past the last level of the app config's pages (7): level 7's page shows. */
    @Test
    public void aVisitorOpensTheTopLevelsPage() throws Exception {
        Store.Room room = seededRoom(2);
        Store.User sender = server.store().user(seededRoom(3).owner);
        sender.diamonds = 4000;
        // before the visitor comes, 40 gifts of 99 diamonds: 3960, past the 3600 that a level 8 would take
        RoomJobsTest.post("/gift/send_v2", sender, "roomId", room.roomId, "giftId", "3", "number", "40", "aids", room.owner);
        YSRoomActivity act = enterAndWait(room, signInAndLink("e18t@example.com"));
        tap(act.getTopFunBinding().vieweHeadInfo);
        RoomInfoV2Dialog info = waitFor(() -> shown(act.getSupportFragmentManager(), RoomInfoV2Dialog.class));
        assertNotNull("the room's info opens", info);
        View row = info.getView().findViewById(R.id.layoutLevelInfo);
        android.widget.TextView levelNow = info.getView().findViewById(R.id.txtLevelNow), levelExp = info.getView().findViewById(R.id.txtLevelExp);
        assertNotNull("the room's experience shows", waitFor(() -> levelExp.getText().toString().startsWith("3960/") ? true : null));
        swipe((View) row.getParent().getParent(), 0, -row.getRootView().getHeight() / 2f);
        tap(shown(info.getView().findViewById(R.id.tvRoomLevel))); // a finger on the row's level words
        Fragment page = waitFor(() -> {
            for (Fragment f : info.getChildFragmentManager().getFragments()) {
                for (Fragment d : f.getChildFragmentManager().getFragments()) if (d instanceof RoomLevelInfoDialog && d.getView() != null) return d;
            }
            return null;
        });
        assertNotNull("the level words open the level page", page);
        assertNotNull("the page tells level 7's title and experience", waitFor(() -> onScreen(findText(page.getView(), "Level 7")) && onScreen(findText(page.getView(), "2800 experience")) ? true : null));
        assertEquals("as the room's info does", "Lv.7", levelNow.getText().toString());
    }

    /** E19: gifts in the room move its challenge of the day on; the user in it sees the progress, still takes seat 8 and opens the challenge's page. */
    @Test
    public void giftsMoveTheRoomChallenge() throws Exception {
        Store.Room room = seededRoom(4);
        YSRoomActivity act = inRoomWithGifts("e19@example.com", room, seededRoom(5).owner);
        View challenge = waitFor(() -> act.getBinding().viewRoomConquer.isShown() ? act.getBinding().viewRoomConquer : null);
        assertNotNull("the room's challenge shows", challenge);
        // 4 gifts of 99 diamonds towards the first target, 1000
        assertNotNull("with today's diamonds", findText(challenge, "396"));
        tap(act.getBinding().layoutRoomViewMic.getMMicList().get(7));
        String uid = in.lanrelin.liveher.utils.PreferenceUtils.INSTANCE.getPrefString("uid", "");
        assertEquals("seat 8 takes a tap while the challenge shows", 7, waitFor(() -> RoomJobsTest.seatOf(room, uid)).index);
        tap(challenge);
        assertTrue("its page opens", started(in.lanrelin.liveher.ui.act.WebActivity.class).getStringExtra("url").endsWith("roomId=" + room.roomId));
    }

    /** E19: the server's banner shows in the room and opens its page, the task center with the user's task done today; the bottom menu opens the task center too. */
    @Test
    public void theRoomBannerOpensTheTaskCenter() throws Exception {
        com.google.gson.JsonObject task = new com.google.gson.JsonObject();
        task.addProperty("key", "send_gift");
        task.addProperty("title", "Send a gift");
        task.addProperty("coins", 10);
        com.google.gson.JsonObject banner = new com.google.gson.JsonObject();
        banner.addProperty("bannerId", "tasks");
        banner.addProperty("title", "Daily tasks");
        banner.addProperty("url", "/h5/task_center/index.html");
        synchronized (server.store()) {
            server.store().data.settings.add("dailyTasks", new com.google.gson.JsonArray());
            server.store().data.settings.getAsJsonArray("dailyTasks").add(task);
            server.store().data.settings.getAsJsonArray("roomBanners").add(banner);
        }
        Store.Room room = seededRoom(2);
        String uid = signInAndLink("e19b@example.com");
        YSRoomActivity act = enterAndWait(room, uid);
        RoomJobsTest.post("/gift/send_v2", server.store().user(uid), "roomId", room.roomId, "giftId", "1", "number", "1", "aids", room.owner);
        View page = roomBannerPage(act);
        assertNotNull("the room's banner shows", page);
        tap(page);
        in.lanrelin.liveher.widget.dialog.TabWebDialog web = waitFor(() -> shown(act.getSupportFragmentManager(), in.lanrelin.liveher.widget.dialog.TabWebDialog.class));
        assertNotNull("the banner's page opens in the room", web);
        String url = shadowOf((android.webkit.WebView) web.requireView().findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://" + server.host() + ":" + server.httpPort() + "/h5/task_center/index.html?"));
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        try (java.io.InputStream in = connection.getInputStream()) {
            String html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(html, html.contains("Send a gift: +10 coins, done"));
        }
        web.dismiss();
        tap(RoomJobsTest.bottomMenu(act).findViewById(R.id.iv_recharge_get));
        assertEquals(in.lanrelin.liveher.config.ConstantParams.KEY_TASK_CENTER,
                started(in.lanrelin.liveher.ui.act.WebActivity.class).getStringExtra("url"));
    }

    /**
     * E19: a task done (push 2262) puts a red dot on the function center's tasks; the task center shows its reward, and the server's
     * push 2264, which the main screen hands to the room (TaskCenterRoomRedDotEvent), takes the dot away.
     */
    @Test
    public void theTasksRedDotGoesOnceTheTaskCenterShowsTheReward() throws Exception {
        synchronized (server.store()) {
            server.store().data.settings.add("dailyTasks", com.google.gson.JsonParser.parseString("[{\"key\":\"send_gift\",\"title\":\"Send a gift\",\"coins\":10}]"));
        }
        Store.Room room = seededRoom(2);
        String uid = signInAndLink("e19d@example.com");
        YSRoomActivity act = enterAndWait(room, uid);
        RoomJobsTest.post("/gift/send_v2", server.store().user(uid), "roomId", room.roomId, "giftId", "1", "number", "1", "aids", room.owner);
        waitFor(() -> act.getViewModel().getUiStateFlow().getValue().getHasTaskReward() ? true : null);
        View tasks = tasksTile(act);
        assertTrue("the tasks show a red dot", tasks.findViewById(R.id.viewPlayCenterReddot).isShown());
        tap(tasks);
        in.lanrelin.liveher.ui.act.WebActivity web = Robolectric.buildActivity(in.lanrelin.liveher.ui.act.WebActivity.class,
                started(in.lanrelin.liveher.ui.act.WebActivity.class)).setup().get();
        String url = shadowOf((android.webkit.WebView) web.findViewById(R.id.mWebView)).getLastLoadedUrl();
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertTrue("the task center shows the reward", new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("Send a gift: +10 coins, done"));
        }
        web.finish();
        assertNotNull("the room hears there is no reward left", waitFor(() -> act.getViewModel().getUiStateFlow().getValue().getHasTaskReward() ? null : true));
        assertTrue("the dot is gone", !tasksTile(act).findViewById(R.id.viewPlayCenterReddot).isShown());
    }

    /**
     * E19, N13: the banners of a task done (TaskRewardTipsDialog, as the room shows it for a task-complete push asking for
     * it, and ActTaskCompleteDialog, the task-complete popup's) close themselves after their five seconds though the user
     * sent the app to the background meanwhile.
     */
    @Test
    public void theTaskBannersCloseThemselvesWithTheAppInTheBackground() throws Exception {
        signInAndLink("e19c@example.com");
        StandInServerTest.tapRoomCard(seededRoom(2).name);
        org.robolectric.android.controller.ActivityController<YSRoomActivity> inRoom =
                Robolectric.buildActivity(YSRoomActivity.class, started(YSRoomActivity.class)).setup();
        FragmentManager manager = inRoom.get().getSupportFragmentManager();
        new in.lanrelin.liveher.widget.dialog.TaskRewardTipsDialog(() -> kotlin.Unit.INSTANCE).show(manager);
        new in.lanrelin.liveher.widget.dialog.ActTaskCompleteDialog(com.qualebex.proto.BrarimexProtoUser.UserCommonPopupMessage.parseFrom(new byte[0])).show(manager);
        assertNotNull("the banners show", waitFor(() -> shown(manager, in.lanrelin.liveher.widget.dialog.TaskRewardTipsDialog.class) != null
                && shown(manager, in.lanrelin.liveher.widget.dialog.ActTaskCompleteDialog.class) != null ? true : null));
        inRoom.pause().saveInstanceState(new android.os.Bundle()).stop();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        assertNull("the task's has closed", manager.findFragmentByTag("TaskRewardTipsDialog"));
        assertNull("the popup's has closed", manager.findFragmentByTag("ActTaskCompleteDialog"));
    }

    /** The function center's tasks tile, the function center opened from the bottom bar's menu. */
    static View tasksTile(YSRoomActivity act) throws Exception {
        tap(RoomJobsTest.bottomMenu(act).findViewById(R.id.tv_fun_center));
        androidx.fragment.app.DialogFragment center = waitFor(() -> shown(act.getSupportFragmentManager(), in.lanrelin.liveher.live.newroom.dialog.FunctionCenterDialog.class));
        assertNotNull("the function center opens", center);
        return item(center.requireDialog().getWindow().getDecorView(), act.getString(R.string.room_task_title));
    }

    /** The first page of the room's banners (the activity column's RoomBannerIconHolder), once it shows. */
    static View roomBannerPage(YSRoomActivity act) throws InterruptedException {
        androidx.recyclerview.widget.RecyclerView icons = act.getBinding().listActivityIcon;
        return waitFor(() -> {
            for (int i = 0; i < icons.getChildCount(); i++) {
                if (!(icons.getChildViewHolder(icons.getChildAt(i)) instanceof in.lanrelin.liveher.live.adapter.RoomBannerIconHolder)) continue;
                androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView)
                        ((in.lanrelin.liveher.widget.banner.Banner<?, ?>) icons.getChildAt(i).findViewById(R.id.viewBanner)).getViewPager2().getChildAt(0);
                if (pages.getChildCount() > 0 && pages.getChildAt(0).isShown()) return pages.getChildAt(0);
            }
            return null;
        });
    }

    /** E7, checked: a vice owner's member menu offers no admin roles, only the owner's does. */
    @Test
    public void aViceOwnerCannotMakeAdmins() throws Exception {
        String uid = signInAndLink("e7v@example.com");
        Store.Room room = seededRoom(0);
        room.admins.add(uid);
        room.vices.add(uid);
        Store.User member = server.store().user(seededRoom(1).owner);
        room.members.add(member.uid);
        YSRoomActivity act = enterAndWait(room, uid);
        tap(act.getTopFunBinding().vieweHeadInfo);
        RoomInfoV2Dialog info = waitFor(() -> shown(act.getSupportFragmentManager(), RoomInfoV2Dialog.class));
        tap(info.getBinding().viewTab.getTabAt(1).view);
        View row = waitFor(() -> findText(info.getBinding().viewPager, member.name));
        assertNotNull("the member is listed", row);
        tap(rowOf(row).findViewById(R.id.imgMenu));
        option(act.getString(R.string.widgets_remove_member));
        assertNull("no admin role is offered", findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), act.getString(R.string.set_admin)));
        room.admins.remove(uid);
        room.vices.remove(uid);
        room.members.remove(member.uid);
    }

    // ---------------------------------------------------------------- helpers

    /** A new user in the room, where another user (sender) then gives its owner 4 gifts of 99 diamonds. */
    static YSRoomActivity inRoomWithGifts(String email, Store.Room room, String sender) throws Exception {
        YSRoomActivity act = enterAndWait(room, signInAndLink(email));
        server.store().user(sender).diamonds = 1000;
        RoomJobsTest.post("/gift/send_v2", server.store().user(sender), "roomId", room.roomId, "giftId", "3", "number", "4", "aids", room.owner);
        return act;
    }

    /** The view is whole within its window (not only set shown). */
    public static boolean onScreen(View v) {
        android.graphics.Rect seen = new android.graphics.Rect();
        return v != null && v.isShown() && v.getGlobalVisibleRect(seen) && seen.width() == v.getWidth() && seen.height() == v.getHeight()
                && seen.bottom <= v.getRootView().getHeight();
    }

    /** The next activity started with this action. */
    static Intent started(String action) throws Exception {
        Intent next = waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return i != null && action.equals(i.getAction()) ? i : null;
        });
        assertNotNull(action + " starts", next);
        return next;
    }

    /** A room of the user's own, empty but for the owner. */
    static Store.Room ownRoom(String uid) {
        Store.Room room = server.store().roomOf(uid);
        return room != null ? room : server.store().newRoom(server.store().user(uid), System.currentTimeMillis());
    }

    /** The dialog fragment of this class that the manager shows, or null. */
    static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) if (type.isInstance(f) && f.isResumed()) return type.cast(f);
        return null;
    }

    /** The list row that holds view v. */
    static View rowOf(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The option with this text in the dialog shown last. */
    static View option(String text) throws Exception {
        View found = waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() ? findText(d.getWindow().getDecorView(), text) : null;
        });
        assertNotNull("offered: " + text, found);
        return found;
    }
}
