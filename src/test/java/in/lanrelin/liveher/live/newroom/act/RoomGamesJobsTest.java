package in.lanrelin.liveher.live.newroom.act;

import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.enterAndWait;
import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.seededRoom;
import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.signInAndLink;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.StandInServerTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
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

    // ---------------------------------------------------------------- helpers

    /** Taps the bottom bar's game button once the room is joined and returns the play center's view. */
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
