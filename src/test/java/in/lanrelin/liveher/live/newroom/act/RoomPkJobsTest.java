package in.lanrelin.liveher.live.newroom.act;

import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.enterAndWait;
import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.post;
import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.seededRoom;
import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.signInAndLink;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import com.brarimex.room_pk.ui.act.CreatorPKActivity;
import com.brarimex.room_pk.ui.dialog.SettingPkTimeDialog;
import in.lanrelin.liveher.MainActivity;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.SocialJobsSupport;
import in.lanrelin.liveher.StandInServerTest;
import in.lanrelin.liveher.widget.dialog.PkInviteDialog;
import in.lanrelin.liveher.widget.dialog.YSBottomDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import standin.server.PkApi;
import standin.server.Store;

/**
 * Room PK (J) against the stand-in server: starting a room PK from the function center and
 * inviting a room, accepting an invitation, the PK square, and the PK bar's scores in the room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoomPkJobsTest extends StandInServerTest {

    @org.junit.After
    public void letTapsThrough() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** The signed-in user's own room, made as the app's create-room screen would. */
    static Store.Room ownRoom(String uid, String name) throws Exception {
        post("/room_service/create_room", server.store().user(uid), "roomName", name);
        return server.store().roomOf(uid);
    }

    /** The user and this friend are friends (a request and its acceptance). */
    static void befriend(String uid, Store.User friend) throws Exception {
        post("/user_info/friend/add_apply", server.store().user(uid), "aid", friend.uid, "msg", "hi");
        post("/user_info/friend/handle_apply", friend, "aid", uid, "opt", "1");
    }

    private static PkApi.Pk pkOf(String roomId) {
        for (PkApi.Pk p : server.store().data.pks.values()) if (p.roomId.equals(roomId)) return p;
        return null;
    }

    /** A room PK of the seeded room's owner, as its app would create it; returns its pid. */
    private static String roomPkOf(Store.Room room) throws Exception {
        server.store().user(room.owner).diamonds = 100;
        post("/room_pk/create", server.store().user(room.owner), "room_id", room.roomId, "pk_type", "2", "pk_time", "5");
        return pkOf(room.roomId).pid;
    }

    /** A text of the room's PK bar, null while it is not there. */
    private static TextView bar(YSRoomActivity act, int id) {
        return act.findViewById(id);
    }

    /** Opens the function center's PK entry and picks the PK's time (a radio id) on the CreatorPKActivity it starts. */
    private static CreatorPKActivity createPk(YSRoomActivity act, String entry, int timeId) throws Exception {
        RoomJobsTest.functionCenterItem(act, entry);
        CreatorPKActivity create = Robolectric.buildActivity(CreatorPKActivity.class, started(CreatorPKActivity.class)).setup().get();
        tap(create.getBinding().txtCreatorpkSelectpktimes);
        SettingPkTimeDialog time = dialog(SettingPkTimeDialog.class);
        tap(time.findViewById(timeId));
        tap(time.findViewById(com.brarimex.room_pk.R.id.txtSettingpktimeOk));
        pauseBeforeTappingAgain();
        return create;
    }

    /**
     * J1: the owner starts a room PK from the function center (the room is told) and invites another room, whose owner is told;
     * the create screen's labels tell how long a PK lasts and how a room PK scores.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the title and Done drawn on the screen
    public void theOwnerStartsARoomPkAndInvitesARoom() throws Exception {
        String uid = signInAndLink("j1@example.com");
        Store.Room mine = ownRoom(uid, "J1 room");
        Store.Room other = seededRoom(0);
        YSRoomActivity act = enterAndWait(mine, uid);
        CreatorPKActivity create = createPk(act, "Room PK", com.brarimex.room_pk.R.id.rbSettingpktime5mins);
        TextView scores = create.getBinding().mPkRoomSendPknums, minutes = create.getBinding().mMinText;
        assertEquals("the room PK tells how it scores", "Each room scores the diamonds of the gifts sent in it", scores.getText().toString());
        assertEquals("and how long it lasts", "A PK lasts 2 to 30 minutes", minutes.getText().toString());
        assertTrue("both within the window", RoomGamesJobsTest.whole(scores) && RoomGamesJobsTest.whole(minutes));
        TextView title = create.getBinding().relativeToolbarRoot.title, tips = create.getBinding().mPkCreateTips, done = create.getBinding().mDoneText;
        assertEquals("Popularity PK", title.getText().toString());
        assertEquals("Create a PK", tips.getText().toString());
        assertTrue("the title and tips read, within the window", RoomGamesJobsTest.whole(title) && readable(title) && RoomGamesJobsTest.whole(tips) && readable(tips));
        assertTrue("Done is a button whose words read", RoomGamesJobsTest.whole(done) && done.getBackground() != null && readable(done));
        tap(create.getBinding().mDoneText);
        PkApi.Pk pk = waitFor(() -> pkOf(mine.roomId));
        assertNotNull("the server holds the PK", pk);
        assertEquals(5, pk.minutes);
        assertEquals("a room PK, scored by the rooms' gifts", 2, pk.type);
        assertNotNull("the room is told of the room PK (instruction 718)", waitFor(() -> {
            for (Object m : act.mRoomMsgAdapter.getAllData()) if (((in.lanrelin.liveher.model.ZegoRoomMessage) m).messageType == 718) return true;
            return null;
        }));
        YSBottomDialog invite = dialog(YSBottomDialog.class);
        assertNotNull("the rooms to invite are offered", invite);
        View row = item(invite.getWindow().getDecorView(), other.name);
        assertTrue("the room's name reads on its row", readable(row.findViewById(com.brarimex.room_pk.R.id.txtInvitefirendItemName)));
        tap(row);
        // the app's sign that the room is picked: Invite lights up (white on yellow); before it, Invite sends nothing
        TextView send = invite.findViewById(com.brarimex.room_pk.R.id.txtInvitedialogInvite);
        assertNotNull("the room is picked", waitFor(() -> send.getCurrentTextColor() == android.graphics.Color.WHITE ? true : null));
        tap(send);
        assertNotNull("the other room's owner is invited", waitFor(() -> pk.invited.contains(other.owner) ? true : null));
    }

    /** Once: a room picked, the invite sheet closed and opened again shows a fresh list with no room picked. */
    @Test
    public void aReopenedInviteSheetHasNoRoomPicked() throws Exception {
        String uid = signInAndLink("j1r@example.com");
        Store.Room mine = ownRoom(uid, "J1r room");
        Store.Room other = seededRoom(2);
        YSRoomActivity act = enterAndWait(mine, uid);
        post("/room_pk/create", server.store().user(uid), "room_id", mine.roomId, "pk_type", "2", "pk_time", "5");
        TextView invite = waitFor(() -> bar(act, R.id.txtPkInvite) != null && bar(act, R.id.txtPkInvite).isShown() ? bar(act, R.id.txtPkInvite) : null);
        tap(invite);
        YSBottomDialog rooms = dialog(YSBottomDialog.class);
        tap(item(rooms.getWindow().getDecorView(), other.name));
        TextView send = rooms.findViewById(com.brarimex.room_pk.R.id.txtInvitedialogInvite);
        assertNotNull("the room is picked", waitFor(() -> send.getCurrentTextColor() == android.graphics.Color.WHITE ? true : null));
        tap(rooms.findViewById(com.brarimex.room_pk.R.id.mSelectRoomClose));
        pauseBeforeTappingAgain();
        tap(invite);
        assertNotNull("the fresh list has no room picked: Invite is off", waitFor(() -> !send.isEnabled() ? true : null));
    }

    /** J1: anybody in a room starts a mic PK played for a chosen gift and invites a friend, who is told. */
    @Test
    public void aMicPkForAGiftInvitesAFriend() throws Exception {
        String uid = signInAndLink("j1m@example.com");
        Store.Room room = seededRoom(1);
        Store.User friend = server.store().user(seededRoom(2).owner);
        befriend(uid, friend);
        YSRoomActivity act = enterAndWait(room, uid);
        CreatorPKActivity create = createPk(act, "Mic PK", com.brarimex.room_pk.R.id.rbSettingpktime2mins);
        tap(create.getBinding().txtCreatorpkSelectpkgift);
        YSBottomDialog gifts = dialog(YSBottomDialog.class);
        tap(item(gifts.getWindow().getDecorView(), "Heart"));
        tap(gifts.findViewById(com.brarimex.room_pk.R.id.mOk));
        pauseBeforeTappingAgain();
        tap(create.getBinding().mDoneText);
        PkApi.Pk pk = waitFor(() -> pkOf(room.roomId));
        assertNotNull("the server holds the PK", pk);
        assertEquals("played for the chosen gift", 2, pk.gid);
        YSBottomDialog invite = waitFor(() -> {
            for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d instanceof YSBottomDialog && d.isShowing() && findText(d.getWindow().getDecorView(), friend.name) != null) return (YSBottomDialog) d;
            }
            return null;
        });
        assertNotNull("the friends to invite are offered", invite);
        tap(item(invite.getWindow().getDecorView(), friend.name));
        tap(invite.findViewById(com.brarimex.room_pk.R.id.txtInvitedialogInvite));
        assertNotNull("the friend is invited", waitFor(() -> pk.invited.contains(friend.uid) ? true : null));
    }

    /** J2: the invited room's owner accepts the invitation; the PK runs between both rooms and shows in the room. */
    @Test
    public void theInvitedOwnerAcceptsAndThePkRuns() throws Exception {
        String uid = signInAndLink("j2@example.com");
        Store.Room mine = ownRoom(uid, "J2 room");
        Store.Room other = seededRoom(1);
        YSRoomActivity act = enterAndWait(mine, uid);
        String pid = roomPkOf(other);
        post("/room_pk/invite_room", server.store().user(other.owner), "aid", uid, "room_id", other.roomId, "pid", pid);
        PkInviteDialog invitation = dialog(PkInviteDialog.class);
        assertNotNull("the invitation shows", invitation);
        tap(invitation.findViewById(R.id.txt_pk_accept));
        PkApi.Pk pk = server.store().data.pks.get(pid);
        assertNotNull("the PK runs against my room", waitFor(() -> pk.status == 1 && mine.roomId.equals(pk.challengerRoomId) ? true : null));
        assertNotNull("the room shows the PK", waitFor(() ->
                bar(act, R.id.txtPkBlue) != null && bar(act, R.id.txtPkBlue).getText().toString().equals(mine.name + " 0") ? true : null));
    }

    /** J2, a mic PK: a friend's invitation is accepted; the user enters the friend's room and is the PK's challenger. */
    @Test
    public void anInvitedFriendAcceptsAMicPk() throws Exception {
        String uid = signInAndLink("j2m@example.com");
        Store.Room pkRoom = seededRoom(4);
        Store.User friend = server.store().user(pkRoom.owner);
        YSRoomActivity act = inAnotherRoom(uid, friend);
        friend.diamonds = 100;
        post("/room_pk/create", friend, "room_id", pkRoom.roomId, "pk_type", "0", "pk_time", "5", "pk_gid", "2", "pk_gicon", "");
        PkApi.Pk pk = pkOf(pkRoom.roomId);
        post("/room_pk/invite_friend", friend, "aid", uid, "room_id", pkRoom.roomId, "pk_game_id", pk.pid);
        PkInviteDialog invitation = dialog(PkInviteDialog.class);
        assertNotNull("the invitation shows", invitation);
        tap(invitation.findViewById(R.id.txt_pk_accept));
        leaveFor(act, uid, pkRoom);
        assertNotNull("and challenges in the friend's PK", waitFor(() -> pk.status == 1 && uid.equals(pk.challenger) ? true : null));
    }

    /** J4: a gift sent in a room during its PK moves that side's score on the PK bar (above the seats, both whole); at the PK's end the bar names the winner. */
    @Test
    public void aGiftDuringThePkMovesTheScore() throws Exception {
        String uid = signInAndLink("j4@example.com");
        Store.Room room = seededRoom(2);
        Store.Room other = seededRoom(3);
        YSRoomActivity act = enterAndWait(room, uid);
        String pid = roomPkOf(room);
        post("/room_pk/join", server.store().user(other.owner), "pid", pid);
        assertNotNull("the PK shows", waitFor(() -> bar(act, R.id.txtPkRed) != null
                && bar(act, R.id.txtPkRed).getText().toString().equals(room.name + " 0") ? true : null));
        View pkBar = (View) bar(act, R.id.txtPkRed).getParent(), seat = act.getBinding().layoutRoomViewMic.getMMicList().get(0);
        android.graphics.Rect pkRect = new android.graphics.Rect(), seatRect = new android.graphics.Rect();
        assertTrue("the bar and the seats show whole, apart", RoomGamesJobsTest.whole(pkBar) && RoomGamesJobsTest.whole(seat)
                && pkBar.getGlobalVisibleRect(pkRect) && seat.getGlobalVisibleRect(seatRect) && !android.graphics.Rect.intersects(pkRect, seatRect));
        Store.User sender = server.store().user(other.owner);
        sender.diamonds = 1000;
        post("/room_service/join", sender, "roomId", room.roomId);
        post("/gift/send_v2", sender, "roomId", room.roomId, "giftId", "3", "number", "2", "aids", room.owner);
        int worth = 2 * server.store().data.gifts.get(2).price;
        assertNotNull("the room's side counts the gift", waitFor(() ->
                bar(act, R.id.txtPkRed).getText().toString().equals(room.name + " " + worth) ? true : null));
        PkApi.Pk pk = server.store().data.pks.get(pid);
        assertEquals(worth, pk.creatorScore);
        // the PK's time runs out (its start moves back by its length): at its end the bar names the side with more gifts
        synchronized (PkApi.class) {
            pk.startedAt -= pk.minutes * 60_000L;
        }
        String winner = act.getString(R.string.room_pk_winner, server.store().user(room.owner).name);
        assertNotNull("the bar names the winner", waitFor(() -> winner.equals(bar(act, R.id.txtPkTime).getText().toString()) ? true : null));
        assertEquals("the server's winner", room.owner, pk.winner);
    }

    /**
     * J4: a friend's new PK is announced by a banner sliding over the room; a tap on it joins that
     * PK and enters its room (after the user agrees to leave the room he is in).
     */
    @Test
    public void aFriendsPkBannerJoinsThatPk() throws Exception {
        String uid = signInAndLink("j4b@example.com");
        Store.Room pkRoom = seededRoom(3);
        Store.User friend = server.store().user(pkRoom.owner);
        YSRoomActivity act = inAnotherRoom(uid, friend);
        friend.diamonds = 100;
        post("/room_pk/create", friend, "room_id", pkRoom.roomId, "pk_type", "0", "pk_time", "5", "pk_gid", "2", "pk_gicon", "");
        tap(banner(act, friend.name));
        in.lanrelin.liveher.widget.dialog.TipCommonDialog confirm = dialog(in.lanrelin.liveher.widget.dialog.TipCommonDialog.class);
        tap(shown(confirm.findViewById(R.id.txtConfirm)));
        PkApi.Pk pk = pkOf(pkRoom.roomId);
        assertNotNull("the user joins the friend's PK", waitFor(() -> pk.status == 1 && uid.equals(pk.challenger) ? true : null));
        leaveFor(act, uid, pkRoom);
    }

    /** J4: a friend's room PK that starts is announced by a banner over the room (2118); a tap on it enters the friend's room. */
    @Test
    public void aFriendsPkStartBannerEntersItsRoom() throws Exception {
        String uid = signInAndLink("j4s@example.com");
        Store.Room pkRoom = seededRoom(3);
        Store.User friend = server.store().user(pkRoom.owner);
        YSRoomActivity act = inAnotherRoom(uid, friend);
        post("/room_pk/join", server.store().user(seededRoom(4).owner), "pid", roomPkOf(pkRoom));
        tap(banner(act, act.getString(R.string.social_broadcast_pk_start, friend.name)));
        leaveFor(act, uid, pkRoom);
    }

    /**
     * The user, a friend of this user, is in another room (the first seeded one); frames follow the
     * clock, as on a device: the banners slide on while the user taps them.
     */
    private static YSRoomActivity inAnotherRoom(String uid, Store.User friend) throws Exception {
        befriend(uid, friend);
        YSRoomActivity act = enterAndWait(seededRoom(0), uid);
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        return act;
    }

    /** The banner sliding over the room that shows this text, once it shows. */
    private static View banner(YSRoomActivity act, String text) throws Exception {
        return waitFor(() -> {
            View v = findText(act.getBinding().frameBroadcastAnimRoot, text);
            while (v != null && v.getId() != in.lanrelin.liveher.room_broadcast.R.id.viewRoomBroadcastAnimView) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            if (v == null) return null;
            int[] at = new int[2]; // the user taps the banner once its middle has slid onto the screen
            v.getLocationInWindow(at);
            float x = at[0] + v.getWidth() / 2f;
            return x >= 0 && x < v.getRootView().getWidth() ? v : null;
        });
    }

    /** The user agrees to leave the room he is in, and enters this one: its screen. */
    static YSRoomActivity leaveFor(YSRoomActivity act, String uid, Store.Room room) throws Exception {
        android.app.Dialog leave = dialogShowing(act.getString(R.string.have_room_dialog_tips));
        assertNotNull("the user is asked before leaving this room", leave);
        tap(shown(leave.findViewById(R.id.txtConfirm))); // frames follow the clock: the dialog is laid out at the next one
        YSRoomActivity next = Robolectric.buildActivity(YSRoomActivity.class, started(YSRoomActivity.class)).setup().get();
        assertNotNull("and enters " + room.name, waitFor(() -> room.roomId.equals(server.store().currentRoom(uid)) ? true : null));
        return next;
    }

    /** J3: the room tab's PK square lists a waiting PK; a challenge enters its room and joins it. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the card's texts drawn on the page
    public void theSquareListsAPkAndAChallengeJoinsIt() throws Exception {
        Store.Room room = seededRoom(4);
        Store.User creator = server.store().user(room.owner);
        creator.diamonds = 100;
        post("/room_pk/create", creator, "room_id", room.roomId, "pk_type", "0", "pk_time", "5", "pk_gid", "1", "pk_gicon", "");
        MainActivity main = SocialJobsSupport.signInToMain("j3@example.com");
        String uid = server.store().data.accounts.get("3:j3@example.com");
        View card = item(pkSquare(main), creator.name);
        TextView time = card.findViewById(com.brarimex.room_pk.R.id.imgPkgardenItemPktimes), challenger = card.findViewById(com.brarimex.room_pk.R.id.txtPkgardenItemChallengername);
        assertEquals("the card tells the PK's time", "5 min", time.getText().toString());
        assertNotNull("its time and challenger show", waitFor(() -> {
            drawFrame(main.getWindow().getDecorView());
            return RoomGamesJobsTest.whole(time) && RoomGamesJobsTest.whole(challenger) ? true : null;
        }));
        assertTrue("and read", readable(time) && readable(challenger));
        tap(card);
        Dialog confirm = waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog());
        tap(confirm.findViewById(com.brarimex.room_pk.R.id.mConfirm));
        YSRoomActivity act = Robolectric.buildActivity(YSRoomActivity.class, started(YSRoomActivity.class)).setup().get();
        PkApi.Pk pk = pkOf(room.roomId);
        assertNotNull("the user challenges in the PK's room", waitFor(() -> pk.status == 1 && uid.equals(pk.challenger) ? true : null));
        assertNotNull("the room shows the PK", waitFor(() -> bar(act, R.id.txtPkBlue) != null
                && bar(act, R.id.txtPkBlue).getText().toString().startsWith(server.store().user(uid).name) ? true : null));
    }

    /** J3: a running PK on the square is watched: a tap enters its room, and the PK keeps its two sides. */
    @Test
    public void aRunningPkOnTheSquareIsWatched() throws Exception {
        Store.Room room = seededRoom(4);
        Store.Room other = seededRoom(5);
        String pid = roomPkOf(room);
        post("/room_pk/join", server.store().user(other.owner), "pid", pid);
        MainActivity main = SocialJobsSupport.signInToMain("j3w@example.com");
        String uid = server.store().data.accounts.get("3:j3w@example.com");
        tap(item(pkSquare(main), server.store().user(room.owner).name));
        Robolectric.buildActivity(YSRoomActivity.class, started(YSRoomActivity.class)).setup();
        assertNotNull("the user enters the PK's room", waitFor(() -> room.roomId.equals(server.store().currentRoom(uid)) ? true : null));
        assertEquals("a watcher does not join the PK", other.roomId, server.store().data.pks.get(pid).challengerRoomId);
    }

    /** Draws the window once, as a frame does: the tab's page turning into view moves to where its scroll is by now. */
    private static void drawFrame(View root) {
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
    }

    /** The room tab's PK square page, opened by its tab. */
    private static View pkSquare(MainActivity main) throws Exception {
        View home = SocialJobsSupport.page(main, in.lanrelin.liveher.ui.frgms.HomeGroupFragment.class).requireView();
        tap(((com.google.android.material.tabs.TabLayout) home.findViewById(R.id.tab)).getTabAt(3).view);
        return SocialJobsSupport.page(main, com.brarimex.room_pk.ui.fragms.PkGardenFragment.class).requireView();
    }

    /** Once: inviting a room that is already in a PK is refused, and nobody is invited. */
    @Test
    public void aRoomInAPkCannotBeInvited() throws Exception {
        String uid = signInAndLink("j5@example.com");
        Store.Room mine = ownRoom(uid, "J5 room");
        Store.Room busy = seededRoom(5);
        YSRoomActivity act = enterAndWait(mine, uid);
        roomPkOf(busy);
        post("/room_pk/create", server.store().user(uid), "room_id", mine.roomId, "pk_type", "2", "pk_time", "5");
        TextView invite = waitFor(() -> bar(act, R.id.txtPkInvite) != null && bar(act, R.id.txtPkInvite).isShown() ? bar(act, R.id.txtPkInvite) : null);
        tap(invite);
        YSBottomDialog rooms = dialog(YSBottomDialog.class);
        tap(item(rooms.getWindow().getDecorView(), busy.name));
        tap(rooms.findViewById(com.brarimex.room_pk.R.id.txtInvitedialogInvite));
        assertNotNull("the user is told", waitFor(() -> "This room is already in a PK".equals(ShadowToast.getTextOfLatestToast()) ? true : null));
        assertTrue("nobody is invited", pkOf(mine.roomId).invited.isEmpty());
    }
}
