package in.lanrelin.liveher.live.newroom.act;

import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.enterAndWait;
import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.seededRoom;
import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.signInAndLink;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import in.lanrelin.liveher.game.ludo.dialog.LudoDialog;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.StandInServerTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import standin.server.GameApi;
import standin.server.Store;

/**
 * Room games (H) against the stand-in server: the play center of the voice room, the Sud games
 * played in it, and their results.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoomGamesJobsTest extends StandInServerTest {

    @org.junit.After
    public void letTapsThrough() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** H1: the bottom bar's game button opens the play center with the server's games and lucky games. */
    @Test
    public void theGameButtonOpensThePlayCenter() throws Exception {
        String uid = signInAndLink("h1@example.com");
        Store.Room room = seededRoom(0);
        YSRoomActivity act = enterAndWait(room, uid);
        View center = playCenter(act);
        assertNotNull("the room's games show", item(center, "Ludo"));
        tap(center.findViewById(R.id.tvPlayCenterLucky));
        assertNotNull("the lucky games show", item(center, "Lucky dice"));
    }

    /** H3 (and the other first-commit game dialogs): Domino's dialog creates a round that the server keeps, its fee paid. */
    @Test
    public void dominoIsCreatedFromItsDialog() throws Exception {
        String uid = signInAndLink("h3@example.com");
        Store.Room room = seededRoom(3);
        YSRoomActivity act = enterAndWait(room, uid);
        tap(RoomJobsTest.freeSeat(act));
        assertNotNull("the user takes a seat", waitFor(() -> RoomJobsTest.seatOf(room, uid)));
        long coins = server.store().user(uid).coins;
        tap(item(playCenter(act), "Domino"));
        com.brarimex.game.domino.dialog.DominoDialog domino = dialog(com.brarimex.game.domino.dialog.DominoDialog.class);
        assertNotNull("the Domino dialog opens", domino);
        tap(shown(domino.findViewById(R.id.txtDominoCreate)));
        GameApi.SudRound round = waitFor(() -> server.store().data.games.sudRounds.get(room.roomId));
        assertNotNull("the server has the round", round);
        assertEquals(5, round.gameType);
        assertEquals("the fee is paid", coins - round.currency, server.store().user(uid).coins);
    }

    /** H2's mistake: not on a seat, creating Ludo asks the user to take one and creates nothing. */
    @Test
    public void ludoAsksForASeatFirst() throws Exception {
        String uid = signInAndLink("h2b@example.com");
        Store.Room room = seededRoom(2);
        YSRoomActivity act = enterAndWait(room, uid);
        LudoDialog ludo = openLudo(act);
        tap(shown(ludo.findViewById(R.id.txtLudoCreate)));
        assertNotNull("the user is asked to take a seat", dialog(in.lanrelin.liveher.game.ludo.dialog.LudoConfirmDialog.class));
        assertNull("no round is created", server.store().data.games.sudRounds.get(room.roomId));
    }

    /**
     * H10: a match from the social tab's game list takes the user to the game room of the host
     * waiting; the room loads the game's page from the server's game settings, and a tap on a free
     * seat seats the user there.
     */
    @Test
    public void aMatchOpensTheGameRoomWhichLoadsItsGame() throws Exception {
        String host = in.lanrelin.liveher.SocialJobsSupport.uidOf(server, "Rahul");
        assertEquals(0, in.lanrelin.liveher.SocialJobsSupport.postAs(server, host, "/game/sud/matching", "{\"gameType\":" + GameApi.KNIFE + "}"));
        in.lanrelin.liveher.MainActivity main = in.lanrelin.liveher.SocialJobsSupport.signInToMain("h10@example.com");
        tapTab(main, in.lanrelin.liveher.BottomBar.SOCIAL);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        assertNotNull("the social tab lists the game", waitFor(() -> {
            in.lanrelin.liveher.SocialJobsSupport.layout(main);
            return findText(main.getWindow().getDecorView(), "Knife Challenge");
        }));
        tap(item(main.getWindow().getDecorView(), "Knife Challenge"));
        android.content.Intent room = started(YSGameRoomActivity.class);
        assertNotNull("the match opens the game room", room);
        YSGameRoomActivity act = org.robolectric.Robolectric.buildActivity(YSGameRoomActivity.class, room).setup().get();
        Store.Room gameRoom = server.store().data.rooms.get("g:" + GameApi.KNIFE + ":" + host);
        assertNotNull("the user is in the host's game room", waitFor(() -> gameRoom.roomId.equals(server.store().currentRoom(me("h10@example.com"))) ? true : null));
        assertNotNull("the game's page loads", waitFor(() -> {
            String url = shadowOf(act.getBinding().mGameView).getLastLoadedUrl();
            return url != null && url.startsWith(GameApi.gameConfig(server.store(), gameRoom).get("gameUrl").getAsString()) ? true : null;
        }));
        in.lanrelin.liveher.live.newroom.view.GameRoomMicLayout seats = act.getBinding().mRoomMicLayout;
        View free = waitFor(() -> seats.getChildCount() > 1 ? seats.getChildAt(1) : null);
        tap(free);
        assertNotNull("the server seats the user", waitFor(() -> RoomJobsTest.seatOf(gameRoom, me("h10@example.com"))));
    }

    // ---------------------------------------------------------------- helpers

    /** Taps the bottom bar's game button once the room is joined and returns the play center's view. */
    /** The uid of the account of this e-mail. */
    static String me(String email) {
        for (Store.User u : server.store().data.users.values()) if (email.equals(u.email)) return u.uid;
        return "";
    }

    /** Opens the play center and taps its Ludo. */
    static LudoDialog openLudo(YSRoomActivity act) throws Exception {
        tap(item(playCenter(act), "Ludo"));
        LudoDialog ludo = dialog(LudoDialog.class);
        assertNotNull("the Ludo panel opens", ludo);
        return ludo;
    }

    static View playCenter(YSRoomActivity act) throws Exception {
        assertNotNull("the room is joined", waitFor(() -> in.lanrelin.liveher.live.RoomBizV2.Companion.getInstance().getRoomID().isEmpty() ? null : true));
        tap(act.getBottomFunBinding().viewRoomBottomGame);
        Dialog dialog = waitFor(() -> {
            androidx.fragment.app.Fragment f = act.getSupportFragmentManager().findFragmentByTag("RoomPlayCenterDialog");
            return f instanceof androidx.fragment.app.DialogFragment ? ((androidx.fragment.app.DialogFragment) f).getDialog() : null;
        });
        assertNotNull("the play center opens", dialog);
        return dialog.getWindow().getDecorView();
    }
}
