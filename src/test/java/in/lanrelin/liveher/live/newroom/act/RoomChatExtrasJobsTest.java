package in.lanrelin.liveher.live.newroom.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.enterAndWait;
import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.post;
import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.seededRoom;
import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.signInAndLink;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import in.lanrelin.liveher.MainActivity;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.StandInServerTest;
import in.lanrelin.liveher.dialog.RepeatMsgDialog;
import in.lanrelin.liveher.gift_anim.dialog.GiftPanelDialog;
import in.lanrelin.liveher.live.RoomBizV2;
import in.lanrelin.liveher.live.newroom.dialog.RoomContributionDialog;
import in.lanrelin.liveher.loginv2.LoginManager;
import in.lanrelin.liveher.widget.dialog.TipCommonDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import standin.server.RoomChatExtrasApi;
import standin.server.Store;

/**
 * Room chat and gift extras (F2-F7, G2-G7) against the stand-in server: each test signs in a new
 * user, enters a seeded room from the main screen and works by taps in the room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoomChatExtrasJobsTest extends StandInServerTest {

    /** G7: a gift in the room moves the top bar's contribution count; its tap lists the room's senders. */
    @Test
    public void theContributionRowRanksTheRoomsSenders() throws Exception {
        String uid = signInAndLink("g7@example.com");
        Store.Room room = seededRoom(0);
        YSRoomActivity act = enterAndWait(room, uid);
        Store.User sender = server.store().user(seededRoom(1).owner);
        sender.diamonds = 1000;
        post("/room_service/join", sender, "roomId", room.roomId);
        post("/gift/send_v2", sender, "roomId", room.roomId, "giftId", "3", "number", "2", "aids", room.owner);
        View found = waitFor(() -> findText(act.getTopFunBinding().linearLiveContribution, "198"));
        assertNotNull("the room's gift worth reaches the top bar", found);
        View count = found;
        while (count.getParent() != act.getTopFunBinding().linearLiveContribution) count = (View) count.getParent();
        tap(count);
        DialogFragment ranks = waitFor(() -> dialog(act, RoomContributionDialog.class));
        assertNotNull("the ranks open", ranks);
        assertNotNull("the senders' rank names the sender", waitFor(() -> findText(ranks.requireView(), sender.name)));
        assertNotNull("and its tab their total", waitFor(() -> findText(ranks.requireView(), act.getString(R.string.room_contribution_senders) + " 198")));
        View mine = waitFor(() -> findText(ranks.requireView(), server.store().user(uid).name));
        assertNotNull("the own-rank bar names the viewer", mine);
        View bar = (View) mine.getParent();
        assertEquals("who is outside the ranking", "-", ((android.widget.TextView) bar.findViewById(R.id.txtRankTop)).getText().toString());
        assertEquals("with nothing sent", "0", ((android.widget.TextView) bar.findViewById(R.id.txtRankNum)).getText().toString());
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue("the bar shows whole", bar.getGlobalVisibleRect(seen) && seen.height() == bar.getHeight());
    }

    /** G7: a gift that lifts the room past another in the rooms' ranking (push 2172) shows the room its new place. */
    @Test
    public void aGiftLiftingTheRoomInTheRankingShowsItsPlace() throws Exception {
        String uid = signInAndLink("g7r@example.com");
        Store.Room room = seededRoom(3);
        Store.Room rival = seededRoom(4);
        YSRoomActivity act = enterAndWait(room, uid);
        Store.User sender = server.store().user(seededRoom(1).owner);
        sender.diamonds = 1000;
        post("/gift/send_v2", sender, "roomId", rival.roomId, "giftId", "3", "number", "2", "aids", rival.owner);
        post("/gift/send_v2", sender, "roomId", room.roomId, "giftId", "3", "number", "1", "aids", room.owner);
        post("/gift/send_v2", sender, "roomId", room.roomId, "giftId", "3", "number", "2", "aids", room.owner);
        Dialog change = dialog(in.lanrelin.liveher.widget.dialog.RoomRankingChangeDialog.class);
        assertNotNull("the room is told", change);
        assertNotNull("its new place", findText(change.getWindow().getDecorView(), room.name + " is now No.1 in the room ranking"));
        assertNotNull("and its new total at the top", waitFor(() -> findText(change.getWindow().getDecorView(), "297")));
    }


    /** F4: an admin clears the public screen from the bottom menu; the server records it and the screen is emptied. */
    @Test
    public void anAdminClearsThePublicScreen() throws Exception {
        String uid = signInAndLink("f4@example.com");
        Store.Room room = seededRoom(2);
        room.admins.add(uid);
        YSRoomActivity act = enterAndWait(room, uid);
        Store.User owner = server.store().user(room.owner);
        post("/room_service/join", owner, "roomId", room.roomId);
        post("/room_service/room_msg", owner, "roomId", room.roomId, "content", "before the clear", "msgType", "1");
        assertNotNull("the owner's message is on the screen", waitFor(() -> onScreen(act, "before the clear")));
        tap(act.getBottomFunBinding().viewRoomBottomMenu);
        PopupWindow menu = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        tap(menu.getContentView().findViewById(R.id.tv_msg_clear));
        Dialog confirm = waitFor(() -> ShadowDialog.getLatestDialog() instanceof TipCommonDialog ? ShadowDialog.getLatestDialog() : null);
        assertEquals("each button says what it does", "Keep the messages on the screen? Confirm | Clear", ((android.widget.TextView) confirm.findViewById(R.id.txtContent)).getText()
                + " " + ((android.widget.TextView) confirm.findViewById(R.id.txtCancel)).getText() + " | " + ((android.widget.TextView) confirm.findViewById(R.id.txtConfirm)).getText());
        tap(confirm.findViewById(R.id.txtConfirm));
        assertNotNull("the server records the clear", waitFor(() -> {
            RoomChatExtrasApi.Extras extras = server.store().data.roomChatExtras.get(room.roomId);
            return extras != null && !extras.clears.isEmpty() && extras.clears.get(0).startsWith(uid + "@") ? true : null;
        }));
        assertNotNull("the screen is emptied", waitFor(() -> onScreen(act, "before the clear") == null ? true : null));
        room.admins.remove(uid);
    }

    /** F3: the input bar's repeat button sends the typed text three times, paid from the wallet. */
    @Test
    public void aRepeatedMessageIsPaidFromTheWallet() throws Exception {
        String uid = signInAndLink("f3@example.com");
        Store.Room room = seededRoom(3);
        server.store().user(uid).diamonds = 100;
        RepeatMsgDialog dialog = openRepeat(enterAndWait(room, uid), "again and again");
        tap(dialog.requireView().findViewById(R.id.imgAddTime));
        tap(dialog.requireView().findViewById(R.id.tvOk));
        assertNotNull("the wallet pays 3 x 3 diamonds", waitFor(() -> server.store().user(uid).diamonds == 91 ? true : null));
        synchronized (server.store()) { // the handler has paid and is still writing the message
            assertEquals(uid + " x 3: again and again", server.store().data.roomChatExtras.get(room.roomId).repeats.get(0));
        }
    }

    /** F3, balance check: without the diamonds nothing is sent and the draft stays in the open dialog. */
    @Test
    public void aRepeatedMessageNeedsTheDiamonds() throws Exception {
        String uid = signInAndLink("f3poor@example.com");
        Store.Room room = seededRoom(3);
        server.store().user(uid).diamonds = 5;
        RepeatMsgDialog dialog = openRepeat(enterAndWait(room, uid), "too expensive");
        tap(dialog.requireView().findViewById(R.id.tvOk));
        assertNotNull("the user is told", waitFor(() -> "Not enough diamonds".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) ? true : null));
        assertEquals(5, server.store().user(uid).diamonds);
        assertTrue(dialog.isAdded());
        RoomChatExtrasApi.Extras extras = server.store().data.roomChatExtras.get(room.roomId);
        assertTrue(extras == null || extras.repeats.stream().noneMatch(r -> r.startsWith(uid)));
    }

    /** F5: a newcomer's entry row and welcome row in the room, each marked "New"; the welcome button sends the server's welcome words, naming the newcomer. */
    @Test
    public void theWelcomeButtonGreetsANewcomer() throws Exception {
        String uid = signInAndLink("f5@example.com");
        Store.Room room = seededRoom(4);
        YSRoomActivity act = enterAndWait(room, uid);
        Store.User newcomer = newcomerIn(room, "Newcomer Five");
        android.widget.TextView name = waitFor(() -> {
            android.widget.TextView v = act.getBinding().listMessage.findViewById(R.id.txtRoomJoinItemName);
            return v != null && newcomer.name.equals(v.getText().toString()) && RoomManageJobsTest.onScreen(v) ? v : null;
        });
        assertNotNull("the newcomer's entry row names the newcomer", name);
        assertTrue("in a light colour on the room's crimson", android.graphics.Color.luminance(name.getCurrentTextColor()) > 0.7f);
        View tag = ((View) name.getParent()).findViewById(R.id.viewNew);
        assertTrue("its new-user tag says so", tag instanceof android.widget.TextView && "New".equals(((android.widget.TextView) tag).getText().toString()) && RoomManageJobsTest.onScreen(tag));
        View welcome = waitFor(() -> act.getBinding().listMessage.findViewById(R.id.imgMsg));
        assertNotNull("the newcomer's row shows", welcome);
        assertNotNull("the welcome row marks the newcomer new", waitFor(() -> {
            View newbie = ((View) welcome.getParent()).findViewById(R.id.tvWelcomeTagNewbie);
            return "New".equals(((android.widget.TextView) newbie).getText().toString()) && RoomManageJobsTest.onScreen(newbie) ? true : null;
        }));
        tap(welcome);
        assertNotNull("the welcome names the newcomer", waitFor(() -> onScreen(act, "Welcome to " + room.name + ", Newcomer Five!")));
    }

    /** F5: a manager's invite button on a newcomer's row seats the newcomer (InviteMic). */
    @Test
    public void theInviteButtonSeatsANewcomer() throws Exception {
        String uid = signInAndLink("f5i@example.com");
        Store.Room room = seededRoom(3);
        room.admins.add(uid);
        YSRoomActivity act = enterAndWait(room, uid);
        Store.User newcomer = newcomerIn(room, "Newcomer Six");
        View invite = waitFor(() -> act.getBinding().listMessage.findViewById(R.id.imgMic));
        assertNotNull("the newcomer's row shows", invite);
        tap(invite);
        assertNotNull("the server seats the newcomer", waitFor(() -> RoomJobsTest.seatOf(room, newcomer.uid)));
    }

    /** F1 (quick message): the say-hi guide row a room shows on entering opens the input (FastMsgEvent); the typed text goes to the room. */
    @Test
    public void theSayHiRowSendsAQuickMessage() throws Exception {
        String uid = signInAndLink("f1q@example.com");
        Store.Room room = seededRoom(2);
        YSRoomActivity act = enterAndWait(room, uid);
        long sent = room.msgSeq;
        tap(guideRow(act, in.lanrelin.liveher.live.adapter.RoomMsgGuidHolder.class));
        View input = act.getBinding().includeInputView.etChat;
        assertNotNull("the input opens", waitFor(() -> input.isShown() ? true : null));
        act.getBinding().includeInputView.etChat.setText("hi from the guide");
        tap(act.getBinding().includeInputView.btnSend);
        assertNotNull("the message reaches the public screen", waitFor(() -> onScreen(act, "hi from the guide")));
        assertTrue("the server sent it to the room", room.msgSeq > sent);
    }

    /** E3 (mic guide): in a free-mic room the take-a-seat guide row (TakeMicEvent) seats the user. */
    @Test
    public void theTakeASeatRowSeatsTheUser() throws Exception {
        String uid = signInAndLink("e3g@example.com");
        Store.Room room = seededRoom(5);
        room.head = "http://" + server.host() + ":" + server.httpPort() + "/h5/room5.png"; // the guide shows the room's picture
        YSRoomActivity act = enterAndWait(room, uid);
        tap(guideRow(act, in.lanrelin.liveher.live.adapter.RoomMicGuidHolder.class));
        Store.Seat seat = waitFor(() -> RoomJobsTest.seatOf(room, uid));
        assertNotNull("the server seats the user", seat);
        assertNotNull("the seat shows the user", waitFor(() -> {
            for (in.lanrelin.liveher.live.newroom.view.BaseLiveView v : act.getBinding().layoutRoomViewMic.getMMicList()) {
                if (v.getIndex() == seat.index && uid.equals(v.getAid())) return true;
            }
            return null;
        }));
    }

    /** G2: a gift another user sends in the room plays its notice here: sender, receiver and gift; its icon flies to the receiver. */
    @Test
    public void aGiftInTheRoomPlaysItsAnimation() throws Exception {
        String uid = signInAndLink("g2@example.com");
        Store.Room room = seededRoom(5);
        YSRoomActivity act = enterAndWait(room, uid);
        java.util.List<View> played = notices(act);
        java.util.List<View> flights = added(act.getWindow().getDecorView().findViewById(R.id.mInteractionAnimContainer));
        Store.User sender = server.store().user(seededRoom(0).owner);
        sender.diamonds = 1000;
        post("/room_service/join", sender, "roomId", room.roomId);
        post("/gift/send_v2", sender, "roomId", room.roomId, "giftId", "2", "number", "1", "aids", room.owner);
        View row = waitFor(() -> played.isEmpty() ? null : played.get(0));
        assertNotNull("the gift's notice plays", row);
        assertEquals(sender.name, ((android.widget.TextView) row.findViewById(in.lanrelin.liveher.gift_anim.R.id.mSenderName)).getText().toString());
        assertEquals(server.store().user(room.owner).name,
                ((android.widget.TextView) row.findViewById(in.lanrelin.liveher.gift_anim.R.id.mReceiveName)).getText().toString());
        // one icon to the middle of the screen, then one flight to the one receiver
        assertNotNull("the gift's icon flies to the receiver", waitFor(() -> flights.size() >= 2 ? true : null));
    }

    /** G2 (ride): a user who bought and wears a ride enters the room; here its entry effect plays. */
    @Test
    public void aWornRideEntersWithItsEffect() throws Exception {
        String uid = signInAndLink("ride@example.com");
        Store.Room room = seededRoom(3);
        YSRoomActivity act = enterAndWait(room, uid);
        java.util.List<View> played = notices(act);
        comesRiding(room.roomId);
        assertNotNull("the ride's effect plays", waitFor(() -> rideOf(played)));
    }

    /** G3: a lucky gift sent from the panel draws its multiple on the server; the win shows in the reward box and is paid. */
    @Test
    public void aLuckyGiftsWinShowsAndIsPaid() throws Exception {
        String uid = signInAndLink("g3@example.com");
        Store.Room room = seededRoom(1);
        synchronized (server.store()) {
            room.seats.get(0).aid = room.owner;
            server.store().setCurrentRoom(room.owner, room.roomId);
            server.store().data.settings.add("luckyGiftTimes", com.google.gson.JsonParser.parseString("[10]"));
        }
        YSRoomActivity act = enterAndWait(room, uid);
        assertNotNull("the host is on a mic", waitFor(() -> act.getBinding().layoutRoomViewMic.isOnMic(room.owner) ? true : null));
        // the win comes as the user's push 2108, unacked: only a link that identified gets it
        assertNotNull("the long link identifies", waitFor(() -> server.link().connected(uid) ? true : null));
        tap(act.getBottomFunBinding().viewRoomBottomGift);
        Dialog panel = waitFor(() -> ShadowDialog.getLatestDialog() instanceof GiftPanelDialog ? ShadowDialog.getLatestDialog() : null);
        assertNotNull("the gift panel opens", panel);
        View label = waitFor(() -> findText(panel.getWindow().getDecorView(), "Lucky Clover"));
        View item = label;
        while (!(item.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) item = (View) item.getParent();
        tap(item);
        waitFor(() -> ((GiftPanelDialog) panel).getCurrentGift() != null ? true : null);
        tap(panel.findViewById(in.lanrelin.liveher.gift_anim.R.id.viewGiftpanelSend));
        Dialog box = waitFor(() -> ShadowDialog.getLatestDialog() instanceof in.lanrelin.liveher.gift_anim.dialog.LuckyGiftRewardDialog
                ? ShadowDialog.getLatestDialog() : null);
        assertNotNull("the win shows", box);
        assertEquals("5 coins x 10 are paid back", 1000 - 5 + 50, server.store().user(uid).coins);
        server.store().data.settings.remove("luckyGiftTimes");
    }

    /** G1, the backpack: a gift the user holds is sent from the panel's backpack page; it leaves the backpack, not the wallet, and the page shows the ones left. */
    @Test
    public void aBackpackGiftIsSentFromTheBackpack() throws Exception {
        String uid = signInAndLink("g1b@example.com");
        String host = in.lanrelin.liveher.gift_anim.GiftJobsTest.seatedHost(1);
        server.store().data.backpack.put(uid, new java.util.HashMap<>(java.util.Map.of(3, 3)));
        long diamonds = server.store().user(uid).diamonds;
        int received = server.store().data.giftsReceived.getOrDefault(host, java.util.Map.of()).getOrDefault(3, 0);
        GiftPanelDialog panel = in.lanrelin.liveher.gift_anim.GiftJobsTest.openPanel(host);
        tap(shown(panel.findViewById(in.lanrelin.liveher.gift_anim.R.id.mBagIv)));
        View teddy = waitFor(() -> findText(panel.getWindow().getDecorView(), "Teddy x3"));
        assertNotNull("the backpack page lists the gifts held", teddy);
        tap(RoomManageJobsTest.rowOf(teddy));
        waitFor(() -> panel.getCurrentGift() != null ? true : null);
        tap(panel.findViewById(in.lanrelin.liveher.gift_anim.R.id.viewGiftpanelSend));
        assertNotNull("the page shows the ones left", waitFor(() -> findText(panel.getWindow().getDecorView(), "Teddy x2")));
        assertEquals("they left the backpack", 2, (int) server.store().data.backpack.get(uid).get(3));
        assertEquals("not the wallet", diamonds, server.store().user(uid).diamonds);
        assertEquals("the host has it", received + 1, (int) server.store().data.giftsReceived.get(host).get(3));
    }

    /** G4: a gift past the server's threshold in another room is announced here by a banner naming its sender. */
    @Test
    public void aBigGiftElsewhereIsAnnouncedHere() throws Exception {
        String uid = signInAndLink("g4@example.com");
        YSRoomActivity act = enterAndWait(seededRoom(2), uid);
        java.util.List<java.util.List<View>> banners = bigGiftBanners(act);
        Store.Room other = seededRoom(3);
        Store.User sender = server.store().user(seededRoom(4).owner);
        sender.diamonds = 5000;
        post("/room_service/join", sender, "roomId", other.roomId);
        post("/gift/send_v2", sender, "roomId", other.roomId, "giftId", "4", "number", "1", "aids", other.owner);
        assertNotNull("the banner names the sender", waitFor(() -> {
            for (java.util.List<View> layer : banners) for (View b : layer) if (findTextAnyState(b, sender.name)) return true;
            return null;
        }));
    }

    /** The big-gift banners shown over the screen from now on, a list a layer. */
    private static java.util.List<java.util.List<View>> bigGiftBanners(android.app.Activity act) {
        java.util.List<java.util.List<View>> banners = new java.util.concurrent.CopyOnWriteArrayList<>();
        ((android.view.ViewGroup) act.getWindow().getDecorView()).setOnHierarchyChangeListener(new android.view.ViewGroup.OnHierarchyChangeListener() {
            @Override public void onChildViewAdded(View parent, View child) {
                if (child.getId() == com.brarimex.merge.R.id.controller_bigGiftBroadcastParent) banners.add(added((android.view.ViewGroup) child));
            }
            @Override public void onChildViewRemoved(View parent, View child) { }
        });
        return banners;
    }

    /** G4 by FCM (t 90): a big gift told to the user alone shows its banner over the home screen, naming the sender. */
    @Test
    public void aBigGiftPushIsAnnouncedOnTheHomeScreen() throws Exception {
        MainActivity main = in.lanrelin.liveher.SocialJobsSupport.signInToMain("g4fcm@example.com");
        java.util.List<java.util.List<View>> banners = bigGiftBanners(main);
        com.google.gson.JsonObject custom = new com.google.gson.JsonObject();
        custom.addProperty("to_uid", server.store().data.accounts.get("3:g4fcm@example.com"));
        custom.addProperty("fromName", "Rahul");
        custom.addProperty("toName", "Lina");
        custom.addProperty("number", 9);
        Robolectric.setupService(in.lanrelin.liveher.msg.service.FcmService.class).onMessageReceived(
                new com.google.firebase.messaging.RemoteMessage.Builder("standin@fcm.googleapis.com").addData("t", "90").addData("custom", custom.toString()).build());
        assertNotNull("the banner tells the gift", waitFor(() -> {
            for (java.util.List<View> layer : banners) if (anyHolds(layer, "Rahul sent Lina a big gift x9") != null) return true;
            return null;
        }));
    }

    /** G4 (VIP): a VIP bought by someone elsewhere is announced in the room by a banner naming the buyer. */
    @Test
    public void aVipBoughtElsewhereIsAnnouncedHere() throws Exception {
        String uid = signInAndLink("g4vip@example.com");
        YSRoomActivity act = enterAndWait(seededRoom(5), uid);
        java.util.List<View> banners = added(act.getBinding().frameBroadcastAnimRoot);
        Store.User buyer = server.store().user(seededRoom(1).owner);
        buyer.diamonds = 1000;
        post("/vip/buy", buyer, "vipLevel", "1");
        assertNotNull("the banner names the buyer", waitFor(() -> anyHolds(banners, buyer.name + " activated VIP1")));
    }

    /** G4 (winning): a lucky gift's big win in another room is announced here by a banner telling the winner and the win. */
    @Test
    public void aBigWinElsewhereIsAnnouncedHere() throws Exception {
        String uid = signInAndLink("g4win@example.com");
        YSRoomActivity act = enterAndWait(seededRoom(0), uid);
        java.util.List<View> banners = added(act.getBinding().frameBroadcastAnimRoot);
        Store.Room other = seededRoom(2);
        Store.User winner = server.store().user(seededRoom(3).owner);
        synchronized (server.store()) {
            server.store().data.settings.add("luckyGiftTimes", com.google.gson.JsonParser.parseString("[10]"));
            winner.coins = 1000;
        }
        post("/room_service/join", winner, "roomId", other.roomId);
        post("/gift/send_v2", winner, "roomId", other.roomId, "giftId", "6", "number", "1", "aids", other.owner);
        assertNotNull("the banner tells the win", waitFor(() -> anyHolds(banners, winner.name + " won 50 coins with Lucky Clover x10")));
    }

    /** G5: a quiz vote the owner starts shows its icon in the room; from it the user votes for both options of its "Multiple choice" page (words within their rows and read on them), and the server tallies both. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the rows drawn
    public void aRoomVoteIsCastFromItsIcon() throws Exception {
        String uid = signInAndLink("g5@example.com");
        Store.Room room = seededRoom(0);
        YSRoomActivity act = enterAndWait(room, uid);
        Store.User owner = server.store().user(room.owner);
        in.lanrelin.liveher.dialog.VoteDialog vote = quizVoteOpened(act, room, "Which drink?", "[\"Tea\",\"Coffee\"]");
        androidx.recyclerview.widget.RecyclerView options = vote.requireView().findViewById(R.id.mRecyclerView);
        View coffee = waitFor(() -> findText(options, "Coffee"));
        android.graphics.Rect words = new android.graphics.Rect(), row = new android.graphics.Rect();
        coffee.getGlobalVisibleRect(words);
        while (coffee.getParent() != options) coffee = (View) coffee.getParent();
        assertTrue("the option's words lie within its row", coffee.getGlobalVisibleRect(row) && row.contains(words) && words.width() == findText(coffee, "Coffee").getWidth());
        assertTrue("an unpicked option's words read on their row", readable((android.widget.TextView) findText(coffee, "Coffee")));
        tap(coffee);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // a user's pace: the rows drop a tap within 100 ms of the last
        tap(item(options, "Tea")); // the page reads "Multiple choice"
        tap(vote.requireView().findViewById(R.id.mVoteBtn));
        assertNotNull("the server counts the vote for Tea and Coffee", waitFor(() -> java.util.List.of(0, 1).equals(ballot(room, uid)) ? true : null));
        int id;
        synchronized (server.store()) {
            id = latestVote(room).id;
        }
        post("/activity/vote/quizVote", owner, "roomId", room.roomId, "voteId", String.valueOf(id), "optionList", "[\"1\"]");
        String two = act.getString(R.string.vote_num, "2");
        assertNotNull("the open vote counts both voters", waitFor(() -> two.equals(((android.widget.TextView) vote.requireView()
                .findViewById(R.id.mVotingUserNum)).getText().toString()) ? true : null));
    }

    /** G5: the admin votes in the owner's quiz vote and ends it from its page; the public screen shows its result with each option's count, and the page's counts read within their rows. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the counts drawn
    public void anAdminEndsAVoteAndThePublicScreenShowsItsResult() throws Exception {
        String uid = signInAndLink("g5end@example.com");
        Store.Room room = seededRoom(1);
        room.admins.add(uid);
        YSRoomActivity act = enterAndWait(room, uid);
        in.lanrelin.liveher.dialog.VoteDialog vote = quizVoteOpened(act, room, "Next theme night?", "[\"Retro\",\"Qawwali\"]");
        androidx.recyclerview.widget.RecyclerView options = vote.requireView().findViewById(R.id.mRecyclerView);
        tap(item(options, "Retro"));
        tap(vote.requireView().findViewById(R.id.mVoteBtn));
        assertNotNull("the server counts the admin's vote", waitFor(() -> java.util.List.of(0).equals(ballot(room, uid)) ? true : null));
        tap(vote.requireView().findViewById(R.id.mEndVoteLayout));
        tap(dialog(TipCommonDialog.class).findViewById(R.id.txtConfirm));
        androidx.recyclerview.widget.RecyclerView result = guideRow(act, in.lanrelin.liveher.live.adapter.RoomVoteResultHolder.class).findViewById(R.id.mRecyclerView);
        assertNotNull("the public screen shows each option with its count", waitFor(() -> result.getChildCount() == 2 && findText(result.getChildAt(0), "Retro") != null
                && findText(result.getChildAt(0), "1") != null && findText(result.getChildAt(1), "Qawwali") != null && findText(result.getChildAt(1), "0") != null
                && readable((android.widget.TextView) result.getChildAt(1).findViewById(R.id.mNum)) ? true : null));
        for (String option : new String[] {"Retro", "Qawwali"}) {
            android.widget.TextView count = shown((android.widget.TextView) item(options, option).findViewById(R.id.mVoteNum));
            android.graphics.Rect row = new android.graphics.Rect(), number = new android.graphics.Rect();
            ((View) count.getParent()).getGlobalVisibleRect(row);
            row.inset(row.height() / 2, 0);
            assertTrue(option + "'s count reads within its row", count.getGlobalVisibleRect(number) && row.contains(number) && readable(count));
        }
        assertTrue("the picked option's words read on its row", readable((android.widget.TextView) item(options, "Retro").findViewById(R.id.mContentText)));
        room.admins.remove(uid);
    }

    /** G5: a visitor who voted keeps the vote page open; when the owner ends the vote, the page turns to its end with each option's count. */
    @Test
    public void aVoterSeesTheVoteEndOnItsOpenPage() throws Exception {
        String uid = signInAndLink("g5seen@example.com");
        Store.Room room = seededRoom(0);
        YSRoomActivity act = enterAndWait(room, uid);
        in.lanrelin.liveher.dialog.VoteDialog vote = quizVoteOpened(act, room, "Which language next week?", "[\"Urdu\",\"Tamil\"]");
        tap(item(vote.requireView(), "Tamil"));
        tap(vote.requireView().findViewById(R.id.mVoteBtn));
        assertNotNull("the server counts the vote", waitFor(() -> java.util.List.of(1).equals(ballot(room, uid)) ? true : null));
        String id;
        synchronized (server.store()) {
            id = String.valueOf(latestVote(room).id);
        }
        post("/activity/vote/close", server.store().user(room.owner), "roomId", room.roomId, "voteId", id);
        assertNotNull("the open page reads that the vote is over", waitFor(() -> findText(vote.requireView(), act.getString(R.string.voting_completed))));
        assertEquals("0", shown((android.widget.TextView) item(vote.requireView(), "Urdu").findViewById(R.id.mVoteNum)).getText().toString());
        assertEquals("1", shown((android.widget.TextView) item(vote.requireView(), "Tamil").findViewById(R.id.mVoteNum)).getText().toString());
    }

    /**
     * G5: an admin creates a gift vote from the form of the room's votes (title, gift, two users of the room); the user
     * votes for an option by sending it the vote's gift, and the server counts it. The gift list and the user list,
     * closed by their choices, stop following the vote's gifts and users.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the name measured as drawn
    public void aGiftVoteCountsTheGiftSentFromIt() throws Exception {
        String uid = signInAndLink("g5g@example.com");
        Store.Room room = seededRoom(2);
        room.admins.add(uid);
        YSRoomActivity act = enterAndWait(room, uid);
        Store.User owner = server.store().user(room.owner);
        Store.User other = server.store().user(seededRoom(3).owner);
        post("/room_service/join", other, "roomId", room.roomId);
        View form = endedVoteOpensVotes(act, room, owner, "Sea or mountains?").requireView();
        tap(shown(form.findViewById(R.id.mTitle)));
        Dialog title = waitFor(() -> latest(in.lanrelin.liveher.live.newroom.dialog.VoteAddTitleDialog.class));
        ((android.widget.EditText) title.findViewById(R.id.edtTitle)).setText("Best singer");
        tap(title.findViewById(R.id.txtAdd));
        tap(form.findViewById(R.id.mGift));
        Dialog gifts = waitFor(() -> latest(in.lanrelin.liveher.live.newroom.dialog.VoteGiftListDialog.class));
        tap(item(gifts.findViewById(R.id.viewList), "Heart"));
        kotlinx.coroutines.flow.StateFlow<Integer> followers = new androidx.lifecycle.ViewModelProvider(act)
                .get(in.lanrelin.liveher.live.newroom.RoomViewModel.class).getMVoteGiftListFlow().getSubscriptionCount();
        assertNotNull("the closed gift list no longer follows the vote gifts", waitFor(() -> followers.getValue() == 0 ? true : null, 3000));
        tap(form.findViewById(R.id.imgAdd));
        Dialog users = waitFor(() -> latest(in.lanrelin.liveher.live.newroom.dialog.VoteGiftFriendsDialog.class));
        tap(item(users.findViewById(R.id.viewList), owner.name));
        tap(item(users.findViewById(R.id.viewList), other.name));
        tap(users.findViewById(R.id.txtAdd));
        kotlinx.coroutines.flow.StateFlow<Integer> listeners = new androidx.lifecycle.ViewModelProvider(act)
                .get(in.lanrelin.liveher.live.newroom.RoomViewModel.class).getMVoteUserListFlow().getSubscriptionCount();
        assertNotNull("the closed user list no longer follows the vote users", waitFor(() -> listeners.getValue() == 0 ? true : null, 3000));
        tap(form.findViewById(R.id.mCreateBtn));
        in.lanrelin.liveher.dialog.GiftVoteDialog vote = waitFor(() -> dialog(act, in.lanrelin.liveher.dialog.GiftVoteDialog.class));
        assertNotNull("the created gift vote opens", vote);
        assertTrue("another user's name reads on the page", readable(item(vote.requireView(), other.name).findViewById(R.id.txtName)));
        android.graphics.Rect name = new android.graphics.Rect(), button = new android.graphics.Rect();
        View txtVote = item(vote.requireView(), other.name).findViewById(R.id.txtVote);
        assertTrue("the option's name and its Vote button lie side by side in one row within the window", item(vote.requireView(), other.name).findViewById(R.id.txtName).getGlobalVisibleRect(name)
                && txtVote.getGlobalVisibleRect(button) && button.width() == txtVote.getWidth() && name.right <= button.left && name.top < button.bottom && button.top < name.bottom);
        tap(item(vote.requireView(), other.name).findViewById(R.id.txtVote));
        Dialog panel = waitFor(() -> ShadowDialog.getLatestDialog() instanceof GiftPanelDialog && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertNotNull("the gift panel opens for the option", panel);
        waitFor(() -> ((GiftPanelDialog) panel).getCurrentGift() != null ? true : null);
        tap(panel.findViewById(in.lanrelin.liveher.gift_anim.R.id.viewGiftpanelSend));
        assertNotNull("the server counts a Heart for the second option as a vote", waitFor(() -> java.util.List.of(1).equals(ballot(room, uid)) ? true : null));
        panel.onBackPressed();
        tap(voteIcon(act));
        in.lanrelin.liveher.dialog.GiftVoteDialog ranked = waitFor(() -> dialog(act, in.lanrelin.liveher.dialog.GiftVoteDialog.class));
        assertEquals("reopened, the page ranks the Heart's option first", "1", ((android.widget.TextView) item(ranked.requireView(), other.name).findViewById(R.id.txtIndex)).getText().toString());
        synchronized (server.store()) {
            RoomChatExtrasApi.Vote v = latestVote(room);
            assertEquals("Best singer", v.title);
            assertEquals(2, v.giftId);
            assertEquals(java.util.List.of(owner.uid, other.uid), v.options);
        }
    }

    /** G5: the help icon on a running vote's page opens the vote FAQ, whose rule lines read on it. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the rules drawn
    public void theVoteHelpIconOpensItsRules() throws Exception {
        String uid = signInAndLink("g5f@example.com");
        Store.Room room = seededRoom(0);
        in.lanrelin.liveher.dialog.VoteDialog vote = quizVoteOpened(enterAndWait(room, uid), room, "Next theme night?", "[\"Retro\",\"Qawwali\"]");
        tap(vote.requireView().findViewById(R.id.mTipHelp));
        Dialog faq = dialog(in.lanrelin.liveher.live.newroom.dialog.VoteFAQDialog.class);
        assertNotNull("the FAQ opens", faq);
        for (int rule : new int[] {R.string.vote_rule_start, R.string.vote_rule_end, R.string.vote_rule_ballot, R.string.vote_rule_gift}) {
            View line = findText(faq.getWindow().getDecorView(), vote.getString(rule));
            assertTrue("the FAQ's rule reads: " + vote.getString(rule), line != null && line.getParent() instanceof in.lanrelin.liveher.widget.VoteRuleText
                    && readable((android.widget.TextView) line));
        }
    }

    /**
     * G5: an ended quiz vote is in the room's vote records, which an admin opens from the vote's row on the public screen;
     * back in the votes, the admin starts a new quiz vote.
     */
    @Test
    public void anAdminSeesTheVoteRecordsAndStartsAQuizVote() throws Exception {
        String uid = signInAndLink("g5r@example.com");
        Store.Room room = seededRoom(1);
        room.admins.add(uid);
        YSRoomActivity act = enterAndWait(room, uid);
        Store.User owner = server.store().user(room.owner);
        in.lanrelin.liveher.live.newroom.dialog.RoomVoteDialog votes = endedVoteOpensVotes(act, room, owner, "Sea or mountains?");
        tap(votes.requireView().findViewById(R.id.imgRoomVoteZoom));
        in.lanrelin.liveher.live.newroom.dialog.RoomVoteRecordDialog records = waitFor(() -> dialog(act, in.lanrelin.liveher.live.newroom.dialog.RoomVoteRecordDialog.class));
        assertNotNull("the records open", records);
        tap(records.requireView().findViewById(R.id.tabVoteQuiz));
        View row = waitFor(() -> findText(records.requireView(), "Sea or mountains?"));
        assertNotNull("the quiz records hold the vote", row);
        assertNotNull("with its creator", findText((View) row.getParent(), owner.name));
        tap(records.requireView().findViewById(R.id.imgBack));
        tap(votes.requireView().findViewById(R.id.tabVoteQuiz));
        View form = votes.requireView();
        waitFor(() -> form.findViewById(R.id.etTitle) != null && form.findViewById(R.id.etTitle).isShown() ? true : null);
        ((android.widget.EditText) form.findViewById(R.id.etTitle)).setText("Tea or coffee?");
        ((android.widget.EditText) form.findViewById(R.id.etOption1)).setText("Tea");
        ((android.widget.EditText) form.findViewById(R.id.etOption2)).setText("Coffee");
        tap(form.findViewById(R.id.tvCreate));
        assertNotNull("the server runs the admin's quiz vote", waitFor(() -> {
            synchronized (server.store()) {
                java.util.List<RoomChatExtrasApi.Vote> all = server.store().data.roomChatExtras.get(room.roomId).votes;
                RoomChatExtrasApi.Vote v = all.get(all.size() - 1);
                return all.size() == 2 && v.status == 1 && uid.equals(v.by) && v.type == 1 && "Tea or coffee?".equals(v.title) && v.options.equals(java.util.List.of("Tea", "Coffee")) ? true : null;
            }
        }));
        room.admins.remove(uid);
    }

    /** F7: in the room, the function center's chat history lists a friend's chat and an official reward; the chat's row opens the chat, whose text reaches the friend, and the reward's row the list and the reward there; the room stays. */
    @Test
    public void anOfficialMessageIsReadWithoutLeavingTheRoom() throws Exception {
        String uid = signInAndLink("f7@example.com");
        Store.User friend = server.store().user(seededRoom(2).owner);
        RoomPkJobsTest.befriend(uid, friend);
        post("/message/send", friend, "aid", uid, "msgType", "1", "msg", "See you in the room");
        YSRoomActivity act = enterAndWait(seededRoom(1), uid);
        standin.server.MessageExtrasApi.official(server.store(), server.link(), uid, 1, "Room gift", "A room gift of 30 diamonds", 30);
        tap(RoomJobsTest.bottomMenu(act).findViewById(R.id.tv_fun_center));
        DialogFragment center = waitFor(() -> (DialogFragment) act.getSupportFragmentManager().findFragmentByTag("function_center"));
        tap(item(center.requireDialog().getWindow().getDecorView(), act.getString(R.string.chat_history)));
        in.lanrelin.liveher.widget.dialog.RoomChatMsgDialog chats = waitFor(() -> dialog(act, in.lanrelin.liveher.widget.dialog.RoomChatMsgDialog.class));
        assertNotNull("the chat history opens", chats);
        tap(item(chats.requireView(), "See you in the room"));
        // open once its history has come (the chat's first row is the safety notice)
        in.lanrelin.liveher.ui.fragment.ChatFragment chat = waitFor(() -> {
            DialogFragment d = inChatHistory(chats, "RoomChatDialog");
            in.lanrelin.liveher.ui.fragment.ChatFragment c = d == null ? null : ((in.lanrelin.liveher.widget.dialog.RoomChatDialog) d).getChatFragment();
            return c != null && c.getView() != null && !c.chat2Adapter.getAllData().isEmpty() ? c : null;
        });
        assertNotNull("the friend's chat opens in the room", chat);
        View page = chat.requireView();
        ((android.widget.EditText) page.findViewById(R.id.et_chat)).setText("On my way");
        tap(page.findViewById(R.id.btn_send));
        assertNotNull("the friend gets the text", waitFor(() -> {
            synchronized (server.store()) {
                for (Store.Message m : server.store().data.messages) if (uid.equals(m.from) && friend.uid.equals(m.to) && "On my way".equals(m.msg)) return true;
            }
            return null;
        }));
        post("/message/send", friend, "aid", uid, "msgType", "1", "msg", "Coming too");
        View list = page.findViewById(R.id.recycler_view);
        assertNotNull("the friend's reply shows in the open chat's list", waitFor(() -> {
            View row = findText(list, "Coming too");
            if (row == null || !row.isShown() || row.getHeight() == 0) return null;
            int[] at = new int[2], listAt = new int[2];
            row.getLocationOnScreen(at);
            list.getLocationOnScreen(listAt);
            return at[1] >= listAt[1] && at[1] + row.getHeight() <= listAt[1] + list.getHeight() ? true : null;
        }, 20000));
        inChatHistory(chats, "RoomChatDialog").dismiss();
        tap(item(chats.requireView(), "A room gift of 30 diamonds"));
        DialogFragment official = waitFor(() -> inChatHistory(chats, "RoomChatOfficialDialog"));
        assertNotNull("the official messages open in the room", official);
        tap(item(official.requireView(), "A room gift of 30 diamonds"));
        Dialog reward = dialog(in.lanrelin.liveher.widget.dialog.DiamondsRewardDialog.class);
        assertNotNull("the reward tells its diamonds", findText(reward.getWindow().getDecorView(), "30"));
        assertTrue("the room stays", !act.isFinishing());
    }

    /** The dialog with this tag that a page of the room's chat history opened, once it has its view. */
    private static DialogFragment inChatHistory(DialogFragment chats, String tag) {
        for (Fragment f : chats.getChildFragmentManager().getFragments()) {
            Fragment d = f.getChildFragmentManager().findFragmentByTag(tag);
            if (d != null && d.getView() != null) return (DialogFragment) d;
        }
        return null;
    }

    /** F6: the bottom menu's gathering calls friends to the room with a text; the server keeps it and the list shows it. */
    @Test
    public void aGatheringCallsFriendsToTheRoom() throws Exception {
        String uid = signInAndLink("f6@example.com");
        Store.Room room = seededRoom(2);
        YSRoomActivity act = enterAndWait(room, uid);
        tap(RoomJobsTest.bottomMenu(act).findViewById(R.id.iv_square));
        in.lanrelin.liveher.dialog.GatherFriendMsgDialog gather = waitFor(() -> dialog(act, in.lanrelin.liveher.dialog.GatherFriendMsgDialog.class));
        assertNotNull("the gathering opens", gather);
        ((android.widget.EditText) gather.requireView().findViewById(R.id.mMsgEdit)).setText("Party in my room");
        tap(gather.requireView().findViewById(R.id.mSend));
        assertNotNull("the list shows the gathering", waitFor(() -> findText(gather.requireView().findViewById(R.id.mRecyclerView), "Party in my room")));
        synchronized (server.store()) {
            standin.server.GatheringApi.Gathering g = server.store().data.roomChatExtras.get("").gatherings.get(0);
            assertEquals(uid + " in " + room.roomId + ": Party in my room", g.uid + " in " + g.roomId + ": " + g.msg);
        }
    }

    /** F6: a friend's gathering shows over the bottom bar of the room the user is in; its tap enters the friend's room. */
    @Test
    public void aFriendsGatheringLeadsToHisRoom() throws Exception {
        String uid = signInAndLink("f6b@example.com");
        Store.Room party = seededRoom(2);
        Store.User friend = server.store().user(party.owner);
        RoomPkJobsTest.befriend(uid, friend);
        YSRoomActivity act = enterAndWait(seededRoom(0), uid);
        post("/room_service/join", friend, "roomId", party.roomId);
        post("/room_service/gathering", friend, "roomId", party.roomId, "type", "0", "msg", "Come to my party");
        tap(item(act.getBinding().mGatherContainer, "Come to my party"));
        RoomPkJobsTest.leaveFor(act, uid, party);
    }

    /** G6: each gift in the room fuels its rocket, whose icon shows the fuel; past a level, those in the room get its reward, the icon follows, and its tap opens the rocket ranking the sender, and the user on the background of his own row. */
    @Test
    public void aGiftFuelsTheRoomRocket() throws Exception {
        String uid = signInAndLink("g6@example.com");
        Store.Room room = seededRoom(4);
        YSRoomActivity act = enterAndWait(room, uid);
        androidx.recyclerview.widget.RecyclerView icons = act.getBinding().listActivityIcon;
        java.util.function.Function<String, View> rocketShowing = level -> {
            for (int i = 0; i < icons.getChildCount(); i++) {
                View icon = icons.getChildAt(i);
                if (icons.getChildViewHolder(icon) instanceof in.lanrelin.liveher.live.adapter.RoomRocketV2Holder && findText(icon, level) != null) return icon;
            }
            return null;
        };
        assertNotNull("the rocket's icon shows level 1", waitFor(() -> rocketShowing.apply(act.getString(R.string.rocket_level_1))));
        Store.User sender = server.store().user(seededRoom(0).owner);
        sender.diamonds = 5000;
        post("/room_service/join", sender, "roomId", room.roomId);
        post("/gift/send_v2", sender, "roomId", room.roomId, "giftId", "2", "number", "25", "aids", room.owner);
        assertNotNull("250 of the level's 1000 fill a quarter of it", waitFor(() -> {
            View level1 = rocketShowing.apply(act.getString(R.string.rocket_level_1));
            return level1 != null && ((in.lanrelin.liveher.live.newroom.view.RocketEnergyProgressView) level1.findViewById(R.id.mProgressBar)).getMProgress() == 25 ? true : null;
        }));
        post("/gift/send_v2", sender, "roomId", room.roomId, "giftId", "4", "number", "2", "aids", room.owner);
        View icon = waitFor(() -> rocketShowing.apply(act.getString(R.string.rocket_level_2)));
        assertNotNull("1290 of fuel takes the rocket to level 2", icon);
        in.lanrelin.liveher.dialog.RoomRocketV2AwardDialog award = waitFor(() -> dialog(act, in.lanrelin.liveher.dialog.RoomRocketV2AwardDialog.class));
        assertNotNull("the launch's reward shows", award);
        synchronized (server.store()) {
            assertTrue("the reward is the user's", server.store().data.owned.get(uid).stream().anyMatch(o -> o.resId == 102));
        }
        tap(award.requireView().findViewById(R.id.mOkTv));
        tap(waitFor(() -> rocketShowing.apply(act.getString(R.string.rocket_level_2))));
        in.lanrelin.liveher.dialog.RoomRocketV2Dialog rocket = waitFor(() -> dialog(act, in.lanrelin.liveher.dialog.RoomRocketV2Dialog.class));
        assertNotNull("the rocket opens", rocket);
        assertNotNull("its ranking names the sender", waitFor(() -> findText(rocket.requireView(), sender.name)));
        String me = server.store().user(uid).name;
        assertNotNull("and my own row, on its background", waitFor(() -> {
            for (androidx.fragment.app.Fragment page : rocket.getChildFragmentManager().getFragments())
                if (page instanceof in.lanrelin.liveher.ui.frgms.RoomRocketRankV2Fragment && page.getView() != null) return findText(page.getView().findViewById(R.id.mRankMeLayout), me);
            return null;
        }));
    }

    // ---------------------------------------------------------------- helpers

    /**
     * The views added to group from now on, also those that an animation shows and removes again
     * between two looks at the screen; the list fills as they come.
     */
    static java.util.List<View> added(android.view.ViewGroup group) {
        java.util.List<View> views = new java.util.concurrent.CopyOnWriteArrayList<>();
        group.setOnHierarchyChangeListener(new android.view.ViewGroup.OnHierarchyChangeListener() {
            @Override public void onChildViewAdded(View parent, View child) { views.add(child); }
            @Override public void onChildViewRemoved(View parent, View child) { }
        });
        return views;
    }

    /** The first seeded host buys and wears a ride (101) and comes into the room. */
    static void comesRiding(String roomId) throws Exception {
        Store.User rider = server.store().user(seededRoom(0).owner);
        rider.diamonds = 1000;
        post("/user_info/new_store/goods/buy", rider, "res_id", "101", "res_type", "3");
        post("/user_info/new_store/goods/set", rider, "res_type", "3", "res_id", "101", "action", "1");
        post("/room_service/join", rider, "roomId", roomId);
    }

    /** The first of these views that plays a ride's entry effect, or null. */
    static View rideOf(java.util.List<View> views) {
        for (View v : views) if (v instanceof com.opensource.svgaplayer.SVGAImageView) return v;
        return null;
    }

    /** The views the room's notice column (gift notices, entry effects) shows from now on. */
    static java.util.List<View> notices(YSRoomActivity act) {
        return added(act.getWindow().getDecorView().findViewById(R.id.mNumberAnimContainer));
    }

    /** Whether a text view under view, shown or not yet, holds text. */
    static boolean findTextAnyState(View view, String text) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) if (findTextAnyState(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** True once one of views, shown or not yet, holds text; null before. */
    static Boolean anyHolds(java.util.List<View> views, String text) {
        for (View v : views) if (findTextAnyState(v, text)) return true;
        return null;
    }

    /** The option indexes uid voted for in the room's latest vote (null before any). */
    static java.util.List<Integer> ballot(Store.Room room, String uid) {
        synchronized (server.store()) {
            return latestVote(room).ballots.get(uid);
        }
    }

    /** The room's latest vote; call it holding the store's lock. */
    static RoomChatExtrasApi.Vote latestVote(Store.Room room) {
        java.util.List<RoomChatExtrasApi.Vote> all = server.store().data.roomChatExtras.get(room.roomId).votes;
        return all.get(all.size() - 1);
    }

    /** The dialog of this type when it is the latest one showing. */
    static Dialog latest(Class<? extends Dialog> type) {
        Dialog d = ShadowDialog.getLatestDialog();
        return type.isInstance(d) && d.isShowing() ? d : null;
    }

    /** The owner (coming in) starts and ends a quiz vote titled title; the admin opens the room's votes from its row on the public screen. */
    static in.lanrelin.liveher.live.newroom.dialog.RoomVoteDialog endedVoteOpensVotes(YSRoomActivity act, Store.Room room, Store.User owner, String title) throws Exception {
        post("/room_service/join", owner, "roomId", room.roomId);
        String created = post("/activity/vote/create", owner, "roomId", room.roomId, "type", "1", "title", title, "duration", "600",
                "optionList", "[\"Sea\",\"Mountains\"]");
        String voteId = com.google.gson.JsonParser.parseString(created).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
        post("/activity/vote/close", owner, "roomId", room.roomId, "voteId", voteId);
        View open = waitFor(() -> {
            View b = act.getBinding().listMessage.findViewById(R.id.mButton);
            return b != null && b.isShown() ? b : null;
        });
        assertNotNull("the vote's row shows", open);
        tap(open);
        in.lanrelin.liveher.live.newroom.dialog.RoomVoteDialog votes = waitFor(() -> dialog(act, in.lanrelin.liveher.live.newroom.dialog.RoomVoteDialog.class));
        assertNotNull("with no vote running, the admin's votes open", votes);
        return votes;
    }

    /** A user new to the app, with this name, who comes into the room. */
    static Store.User newcomerIn(Store.Room room, String name) throws Exception {
        Store.User newcomer = server.store().newUser(System.currentTimeMillis());
        newcomer.name = name;
        post("/room_service/join", newcomer, "roomId", room.roomId);
        return newcomer;
    }

    /** The public screen's row of this holder, once it shows. */
    static View guideRow(YSRoomActivity act, Class<?> holder) throws Exception {
        androidx.recyclerview.widget.RecyclerView list = act.getBinding().listMessage;
        View row = waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (holder.isInstance(list.getChildViewHolder(list.getChildAt(i)))) return list.getChildAt(i);
            }
            return null;
        });
        StringBuilder types = new StringBuilder();
        for (Object m : act.mRoomMsgAdapter.getAllData()) types.append(((in.lanrelin.liveher.model.ZegoRoomMessage) m).messageType).append(' ');
        assertNotNull(holder.getSimpleName() + " shows on the public screen (" + types + list.getChildCount() + ")", row);
        return row;
    }

    /** The owner (coming in) starts a quiz vote titled title on options (a JSON array); the user opens it from its icon. */
    static in.lanrelin.liveher.dialog.VoteDialog quizVoteOpened(YSRoomActivity act, Store.Room room, String title, String options) throws Exception {
        Store.User owner = server.store().user(room.owner);
        post("/room_service/join", owner, "roomId", room.roomId);
        post("/activity/vote/create", owner, "roomId", room.roomId, "type", "1", "title", title, "duration", "600", "optionList", options);
        tap(voteIcon(act));
        in.lanrelin.liveher.dialog.VoteDialog vote = waitFor(() -> dialog(act, in.lanrelin.liveher.dialog.VoteDialog.class));
        assertNotNull("the vote opens", vote);
        return vote;
    }

    /** The running vote's icon in the room's activity column, once it shows. */
    static View voteIcon(YSRoomActivity act) throws Exception {
        androidx.recyclerview.widget.RecyclerView icons = act.getBinding().listActivityIcon;
        View icon = waitFor(() -> {
            for (int i = 0; i < icons.getChildCount(); i++) {
                if (icons.getChildViewHolder(icons.getChildAt(i)) instanceof in.lanrelin.liveher.live.adapter.RoomVoteHolder) return icons.getChildAt(i);
            }
            return null;
        });
        assertNotNull("the vote's icon shows", icon);
        return icon;
    }

    /** Opens the input bar, types text and opens the repeat dialog from it. */
    static RepeatMsgDialog openRepeat(YSRoomActivity act, String text) throws Exception {
        tap(act.getBottomFunBinding().viewRoomBottomInput);
        act.getBinding().includeInputView.etChat.setText(text);
        tap(act.getBinding().includeInputView.btnRepeat);
        RepeatMsgDialog dialog = waitFor(() -> dialog(act, RepeatMsgDialog.class));
        assertNotNull("the repeat dialog opens", dialog);
        return dialog;
    }

    /** The public screen holds a message whose text contains text. */
    static Boolean onScreen(YSRoomActivity act, String text) {
        for (Object m : act.mRoomMsgAdapter.getAllData()) {
            String content = ((in.lanrelin.liveher.model.ZegoRoomMessage) m).content;
            if (content != null && content.contains(text)) return true;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends DialogFragment> T dialog(YSRoomActivity act, Class<T> type) {
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return (T) f;
        }
        return null;
    }
}
