package in.lanrelin.liveher.live.newroom.act;

import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.enterAndWait;
import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.post;
import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.seededRoom;
import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.signInAndLink;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import in.lanrelin.liveher.StandInServerTest;
import in.lanrelin.liveher.model.ZegoRoomMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import standin.server.Store;

/**
 * The room's lucky games (I) against the stand-in server: the dice of the emoji panel, the lucky
 * box, the lucky dice, roshambo, truth or dare and the lucky wheel, each started in a room by taps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LuckyGamesJobsTest extends StandInServerTest {

    @org.junit.After
    public void letTapsThrough() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** I3: the emoji panel's dice asks the server to roll; the number it drew shows on the public screen. */
    @Test
    public void theEmojiPanelsDiceShowsTheServersRoll() throws Exception {
        String uid = signInAndLink("i3@example.com");
        Store.Room room = seededRoom(0);
        YSRoomActivity act = enterAndWait(room, uid);
        tap(act.getBottomFunBinding().viewRoomBottomEmoji);
        tap(item(act.getBinding().emojiView, "Dice"));
        String roll = waitFor(() -> server.store().data.luckyGames.dice.isEmpty() ? null : server.store().data.luckyGames.dice.get(0));
        assertNotNull("the server rolls the dice", roll);
        String shown = waitFor(() -> {
            for (Object m : act.mRoomMsgAdapter.getAllData()) {
                ZegoRoomMessage msg = (ZegoRoomMessage) m;
                if (msg.messageType == 247) return msg.content.replaceAll("\\D", "");
            }
            return null;
        });
        assertEquals("the public screen shows the server's roll", roll, room.roomId + " " + uid + " " + shown);
    }

    /** I1: a lucky box another user sends comes to the room; the user grabs it and gets the share the server split off for them. */
    @Test
    public void aLuckyBoxIsGrabbedForAShareOfIt() throws Exception {
        String uid = signInAndLink("i1@example.com");
        Store.Room room = seededRoom(1);
        YSRoomActivity act = enterAndWait(room, uid);
        Store.User owner = server.store().user(room.owner);
        long before = server.store().user(uid).diamonds;
        post("/room_service/join", owner, "roomId", room.roomId);
        post("/game/box/send_lucky_box", owner, "room_id", room.roomId, "money", "1000", "num", "4", "msg", "good luck");
        tap(waitFor(() -> act.findViewById(in.lanrelin.liveher.luckybox.R.id.mTxtGo)));
        tap(waitFor(() -> act.findViewById(in.lanrelin.liveher.luckybox.R.id.imgLuckyboxClaimBox)));
        in.lanrelin.liveher.luckybox.dialog.LuckyBoxResultDilaog result = dialog(in.lanrelin.liveher.luckybox.dialog.LuckyBoxResultDilaog.class);
        assertNotNull("the grabbed share shows", result);
        Integer share = server.store().data.luckyGames.boxes.get(0).grabbed.get(uid);
        assertNotNull("the server gave the user a share", share);
        assertEquals("the wallet holds the share", before + share, server.store().user(uid).diamonds);
        assertEquals("the dialog shows the share", String.valueOf(share),
                ((android.widget.TextView) result.findViewById(in.lanrelin.liveher.luckybox.R.id.txtNum)).getText().toString());
    }
}
