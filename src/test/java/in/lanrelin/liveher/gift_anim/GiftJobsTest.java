package in.lanrelin.liveher.gift_anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import in.lanrelin.liveher.StandInServerTest;
import in.lanrelin.liveher.MainActivity;
import in.lanrelin.liveher.loginv2.LoginManager;
import in.lanrelin.liveher.gift_anim.dialog.GiftPanelDialog;
import in.lanrelin.liveher.live.RoomBizV2;
import in.lanrelin.liveher.live.newroom.dialog.RoomLikeRankDialog;
import in.lanrelin.liveher.live.newroom.act.YSRoomActivity;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.server.Store;

/**
 * Gifts in a voice room (G1, G2, G8): the gift panel lists the server's catalogue; a gift sent from
 * it is paid from the sender's wallet and counted for the user on the mic, or for each user on a
 * mic; a wallet that is short leaves everything as it was and says why. A gift that another user
 * sends shows in the room's messages, from where the receiver answers it. A like from the like
 * ranking counts for the room, which the ranking then lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GiftJobsTest extends StandInServerTest {

    @Test
    public void aGiftFromThePanelIsPaidAndReachesTheUserOnTheMic() throws Exception {
        String me = signIn("giver@example.com");
        String host = seatedHost(0);
        GiftPanelDialog panel = openPanel(host);

        sendGift(panel, "Teddy");

        assertNotNull("the host receives the gift", waitFor(() -> received(host, 3) == 1 ? Boolean.TRUE : null));
        assertEquals(1000 - 99, server.store().user(me).diamonds);
        assertNotNull("the panel shows the new balance", waitFor(() ->
                ((TextView) panel.findViewById(R.id.txtGiftpanelDiamonds)).getText().toString().contains("901") ? Boolean.TRUE : null));
    }

    @Test
    public void allMicsSendsOneGiftToEachUserOnAMic() throws Exception {
        String me = signIn("allmic@example.com");
        String host = seatedHost(3);
        String guest;
        synchronized (server.store()) {
            guest = server.store().data.users.keySet().toArray(new String[0])[4];
            server.store().roomOf(host).seats.get(1).aid = guest;
            server.store().seen(guest);
            server.store().setCurrentRoom(guest, Store.roomIdOf(host));
        }
        GiftPanelDialog panel = openPanel(host);
        waitFor(() -> panel.getPeopleAdapter().getCount() == 2 // and the panel is not in its empty-room mode
                && panel.findViewById(R.id.txtGiftpanelAllMic).getVisibility() == View.VISIBLE ? Boolean.TRUE : null);
        tap(panel.findViewById(R.id.txtGiftpanelAllMic));

        sendGift(panel, "Heart");

        assertNotNull("both on the mics receive it", waitFor(() -> received(host, 2) == 1 && received(guest, 2) == 1 ? Boolean.TRUE : null));
        assertEquals(1000 - 2 * 10, server.store().user(me).diamonds);
    }

    @Test
    public void aLikeFromTheLikeRankingCountsForTheRoomAndRanksIt() throws Exception {
        String me = signIn("liker@example.com");
        server.store().newRoom(server.store().user(me), System.currentTimeMillis()); // the ranking offers the like to a user with a room of their own
        String host = seatedHost(5);
        String roomId = Store.roomIdOf(host);
        synchronized (server.store()) {
            server.store().data.roomLikes.put(roomId, 4L);
        }
        YSRoomActivity room = enterRoom(host);
        tap(in.lanrelin.liveher.live.newroom.act.RoomJobsTest.bottomMenu(room).findViewById(in.lanrelin.liveher.R.id.tv_room_menu));
        Dialog menu = dialog(in.lanrelin.liveher.live.newroom.dialog.RoomMenuDialog.class);
        assertNotNull("the room menu opens", menu);
        tap(item(menu.getWindow().getDecorView(), room.getString(in.lanrelin.liveher.R.string.str_like_rank)));
        RoomLikeRankDialog ranking = waitFor(() -> {
            for (androidx.fragment.app.Fragment f : room.getSupportFragmentManager().getFragments()) if (f instanceof RoomLikeRankDialog) return (RoomLikeRankDialog) f;
            return null;
        });
        assertNotNull("the like ranking opens", ranking);
        View like = waitFor(() -> ranking.getDialog() == null ? null : ranking.getDialog().findViewById(in.lanrelin.liveher.R.id.mLikeRoomView));
        assertNotNull("the like ranking opens", like);
        android.widget.TextView likes = ranking.getBinding().mTop1Likes;
        assertNotNull("the ranking shows the room's likes", waitFor(() -> "4".equals(likes.getText().toString()) ? Boolean.TRUE : null));
        tap(shown(like));

        assertNotNull("the room got the like", waitFor(() -> server.store().data.roomLikes.getOrDefault(roomId, 0L) == 5L ? Boolean.TRUE : null));
        assertNotNull("the ranking's count follows the like", waitFor(() -> "5".equals(likes.getText().toString()) ? Boolean.TRUE : null));
        assertEquals("at the top stands the room", server.store().data.rooms.get(roomId).name, ranking.getBinding().mTop1Name.getText().toString());
    }

    @Test
    public void aShortWalletSendsNothingAndSaysWhy() throws Exception {
        String me = signIn("short@example.com");
        synchronized (server.store()) {
            server.store().user(me).diamonds = 50;
        }
        String host = seatedHost(1);
        GiftPanelDialog panel = openPanel(host);

        sendGift(panel, "Teddy");

        assertNotNull("the server's reason is shown", waitFor(() -> "Not enough diamonds".equals(ShadowToast.getTextOfLatestToast()) ? Boolean.TRUE : null));
        assertEquals(50, server.store().user(me).diamonds);
        assertEquals(0, received(host, 3));
    }

    @Test
    public void aGiftFromAnotherUserShowsInTheRoomAndCanBeAnsweredFromThere() throws Exception {
        String me = signIn("thanker@example.com");
        String host = seatedHost(2);
        YSRoomActivity room = enterRoom(host);

        assertNotNull("the viewer's long link is in the room", waitFor(() ->
                server.link().connected(me) && Store.roomIdOf(host).equals(server.store().currentRoom(me)) ? Boolean.TRUE : null));
        // the host sends three Roses to the viewer from the host's own app
        synchronized (server.store()) {
            server.store().user(host).diamonds = 100;
        }
        assertEquals(0, in.lanrelin.liveher.SocialJobsSupport.postAs(server, host, "/gift/send_v2",
                "{\"giftId\":1,\"number\":3,\"aids\":[\"" + me + "\"],\"roomId\":\"" + Store.roomIdOf(host) + "\",\"sendType\":0}"));

        View root = room.getWindow().getDecorView();
        View count = waitFor(() -> findText(root, "x3"));
        assertNotNull("the room's messages show the gift", count);
        View message = count;
        while (!(message.getParent() instanceof RecyclerView)) message = (View) message.getParent();
        View thank = message.findViewById(in.lanrelin.liveher.R.id.imgGiftResend);
        assertEquals("the receiver may answer it", View.VISIBLE, thank.getVisibility());
        tap(thank);
        GiftPanelDialog panel = dialog(GiftPanelDialog.class);
        assertNotNull("the panel opens for the sender", panel);
        assertEquals(host, panel.getPeopleAdapter().getAllData().get(0).getAid());
    }

    /** G1: at 360 x 640 dp the grid's second row shows its gifts' names and prices whole; a gift of it is sent. */
    @Test
    public void aGiftOfTheSecondRowIsReadAndSent() throws Exception {
        String me = signIn("row2@example.com");
        server.store().user(me).diamonds = 2000;
        String host = seatedHost(4);
        GiftPanelDialog panel = openPanel(host);
        View name = waitFor(() -> findText(panel.getWindow().getDecorView(), "Sports Car"));
        TextView price = ((View) name.getParent()).findViewById(R.id.txtGiftPrice);
        assertEquals("1999", price.getText().toString());
        for (View label : new View[] {name, price}) {
            android.graphics.Rect seen = new android.graphics.Rect();
            assertTrue("the second row's name and price show whole", label.getGlobalVisibleRect(seen) && seen.height() == label.getHeight());
        }
        sendGift(panel, "Sports Car");
        assertNotNull("the host receives it", waitFor(() -> received(host, 5) == 1 ? Boolean.TRUE : null));
        assertEquals(1, server.store().user(me).diamonds);
    }

    /** The n-th seeded host sits on the first mic of its own room and is in it. */
    public static String seatedHost(int n) {
        Store store = server.store();
        synchronized (store) {
            String host = store.data.users.keySet().toArray(new String[0])[n];
            Store.Room room = store.roomOf(host);
            room.seats.get(0).aid = host;
            store.seen(host);
            store.setCurrentRoom(host, room.roomId);
            return host;
        }
    }

    /** Enters the host's room by a tap on its card in the main screen's room tab. */
    private static YSRoomActivity enterRoom(String host) throws Exception {
        String roomId = Store.roomIdOf(host);
        YSRoomActivity room = in.lanrelin.liveher.live.newroom.act.RoomJobsTest.enter(server.store().data.rooms.get(roomId).name);
        assertNotNull("the room is joined", waitFor(() -> roomId.equals(RoomBizV2.Companion.getInstance().getRoomID()) ? Boolean.TRUE : null));
        return room;
    }

    /** Enters the host's room and opens the gift panel for the users on the mics. */
    public static GiftPanelDialog openPanel(String host) throws Exception {
        YSRoomActivity room = enterRoom(host);
        assertNotNull("the host is on a mic", waitFor(() -> room.getBinding().layoutRoomViewMic.isOnMic(host) ? Boolean.TRUE : null));
        // the panel takes its empty-room mode from the online users when it opens
        assertNotNull("the room shows its online users", waitFor(() -> room.getTopFunBinding().roomUserList.getChildCount() > 0 ? Boolean.TRUE : null));
        tap(room.getBottomFunBinding().viewRoomBottomGift);
        GiftPanelDialog dialog = dialog(GiftPanelDialog.class);
        assertNotNull("the gift panel opens", dialog);
        return dialog;
    }

    /** Picks the named gift of the catalogue in the panel and taps send. */
    public static void sendGift(GiftPanelDialog panel, String name) throws Exception {
        View root = panel.getWindow().getDecorView();
        View label = waitFor(() -> findText(root, name));
        assertNotNull("the panel lists the server's " + name, label);
        View item = label;
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        tap(item);
        waitFor(() -> panel.getCurrentGift() != null && name.equals(panel.getCurrentGift().getGname()) ? Boolean.TRUE : null);
        tap(panel.findViewById(R.id.viewGiftpanelSend));
    }

    private static int received(String uid, int giftId) {
        synchronized (server.store()) {
            Map<Integer, Integer> gifts = server.store().data.giftsReceived.get(uid);
            Integer n = gifts == null ? null : gifts.get(giftId);
            return n == null ? 0 : n;
        }
    }
}
