package in.lanrelin.liveher.ui.act.giftwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import in.lanrelin.liveher.StandInServerTest;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.gift_anim.dialog.GiftPanelDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import standin.server.Store;

/**
 * The gift wall (G9): a user's wall sums the gifts the user received, one row a gift with its
 * count and its biggest giver, and a gift sent from the wall reaches its owner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GiftWallJobsTest extends StandInServerTest {

    @Test
    public void theWallCountsTheGiftsReceivedAndSendsOneMore() throws Exception {
        String me = signIn("wall@example.com");
        Store store = server.store();
        String owner;
        String giver;
        synchronized (store) {
            String[] uids = store.data.users.keySet().toArray(new String[0]);
            owner = uids[0];
            giver = uids[1];
            given(store, giver, owner, 1, 3);
            given(store, me, owner, 1, 1);
            given(store, me, owner, 2, 2);
        }

        Intent open = new Intent(RuntimeEnvironment.getApplication(), GiftWallActivity.class).putExtra("aid", owner);
        GiftWallActivity wall = Robolectric.buildActivity(GiftWallActivity.class, open).setup().get();
        TextView total = wall.findViewById(R.id.txtNum);
        assertNotNull("the wall sums the gifts' worth", waitFor(() -> "24".contentEquals(total.getText()) ? Boolean.TRUE : null));
        View rose = waitFor(() -> findText(wall.getWindow().getDecorView(), "Rose"));
        assertNotNull("the wall lists the Roses", rose);
        View row = rose;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        assertEquals("×4", ((TextView) row.findViewById(R.id.txtGiftNum)).getText().toString());
        assertEquals(store.user(giver).name, ((TextView) row.findViewById(R.id.txtUserName)).getText().toString());

        tap(wall.findViewById(R.id.btn_send));
        GiftPanelDialog panel = dialog(GiftPanelDialog.class);
        assertNotNull("sending from the wall opens the gift panel", panel);
        View heart = waitFor(() -> findText(panel.getWindow().getDecorView(), "Heart"));
        assertNotNull(heart);
        while (!(heart.getParent() instanceof RecyclerView)) heart = (View) heart.getParent();
        tap(heart);
        tap(panel.findViewById(in.lanrelin.liveher.gift_anim.R.id.viewGiftpanelSend));
        assertNotNull("the owner receives it", waitFor(() -> {
            synchronized (store) {
                return store.data.giftsReceived.getOrDefault(owner, java.util.Map.of()).getOrDefault(2, 0) == 1 ? Boolean.TRUE : null;
            }
        }));
    }

    private static void given(Store store, String from, String to, int giftId, int number) {
        Store.GiftEvent e = new Store.GiftEvent();
        e.from = from;
        e.to = to;
        e.giftId = giftId;
        e.number = number;
        e.currency = 1;
        for (Store.Gift g : store.data.gifts) if (g.id == giftId) e.value = (long) g.price * number;
        e.at = System.currentTimeMillis();
        store.data.giftLog.add(e);
    }
}
