/*
 * Puts gifts into the server's store, then walks the app's way to one user's gift wall: me tab,
 * following list, that user's profile, its top-gift row. It checks the wall's total and its row
 * for one gift, then sends one more gift from the wall. The private given() writes each gift both
 * to the store's log and to its per-user tally of gifts received, which is what the wall is built
 * from.
 */
package in.lanrelin.liveher.ui.act.giftwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import in.lanrelin.liveher.LauncherKit;
import in.lanrelin.liveher.StandInServerTest;
import in.lanrelin.liveher.ui.act.FriendFollowingFollowerActivity;
import in.lanrelin.liveher.ui.act.PersonalInfoActivity;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.gift_anim.dialog.GiftPanelDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import standin.server.Store;

/**
 * The gift wall (G9), opened from a profile's row of top gifts: a user's wall sums the gifts the
 * user received, one row a gift with its count and its biggest giver, and a gift sent from the wall
 * reaches its owner.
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
            // The wall's owner and the giver who outgives the signed-in user are the first two
            // seeded users.
            owner = uids[0];
            giver = uids[1];
            // Gift 1 reaches the owner three times from the giver and once from me, so its row
            // reads ×4 and names the giver (3 beats 1).
            given(store, giver, owner, 1, 3);
            given(store, me, owner, 1, 1);
            // Two of gift 2 makes a second kind of gift, so the profile's top list has two
            // entries.
            given(store, me, owner, 2, 2);
            // Following the owner puts the owner in the signed-in user's following list, the way
            // to the profile.
            Store.setOf(store.data.follows, me).add(owner);
        }
        // From the me tab: the users I follow, the owner's profile, its row of top gifts.
        in.lanrelin.liveher.MainActivity main = LauncherKit.startMain();
        LauncherKit.meTab(main);
        tap(main.findViewById(R.id.view_me_following_bg));
        FriendFollowingFollowerActivity following = LauncherKit.next(FriendFollowingFollowerActivity.class);
        tap(item(following.getWindow().getDecorView(), store.user(owner).name));
        PersonalInfoActivity page = LauncherKit.next(PersonalInfoActivity.class);
        View gifts = page.findViewById(R.id.mGiftTopList);
        // Two children in the top-gift list means both kinds of gift have loaded.
        assertNotNull("the profile shows the top gifts", waitFor(() -> gifts != null && gifts.isShown() && ((android.view.ViewGroup) gifts).getChildCount() == 2 ? true : null));
        // The user drags the page's header up, out of the way: it scrolls away above the tab page.
        int[] at = new int[2];
        page.findViewById(R.id.txtHomepageName).getLocationInWindow(at);
        View root = page.getWindow().getDecorView();
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        // Ten moves 20 ms apart, each 80 px higher, end the drag 800 px above where it started.
        for (int i = 1; i <= 10; i++) root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * i, android.view.MotionEvent.ACTION_MOVE, at[0], at[1] - 80 * i, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 220, android.view.MotionEvent.ACTION_UP, at[0], at[1] - 800, 0));
        // A second of idling lets the scroll settle before the top-gift row is tapped.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        tap(gifts);
        GiftWallActivity wall = LauncherKit.next(GiftWallActivity.class);
        TextView total = wall.findViewById(R.id.txtNum);
        assertNotNull("the wall sums the gifts' worth", waitFor(() -> "24".contentEquals(total.getText()) ? Boolean.TRUE : null));
        View rose = waitFor(() -> findText(wall.getWindow().getDecorView(), "Rose"));
        assertNotNull("the wall lists the Roses", rose);
        View row = rose;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // 3 + 1 = 4: the Roses of both givers add up on one row.
        assertEquals("×4", ((TextView) row.findViewById(R.id.txtGiftNum)).getText().toString());
        assertEquals(store.user(giver).name, ((TextView) row.findViewById(R.id.txtUserName)).getText().toString());

        tap(wall.findViewById(R.id.btn_send));
        GiftPanelDialog panel = dialog(GiftPanelDialog.class);
        assertNotNull("sending from the wall opens the gift panel", panel);
        View heart = waitFor(() -> findText(panel.getWindow().getDecorView(), "Heart"));
        assertNotNull(heart);
        while (!(heart.getParent() instanceof RecyclerView)) heart = (View) heart.getParent();
        tap(heart);
        // The send button's id comes from the gift_anim module's own R class.
        tap(panel.findViewById(in.lanrelin.liveher.gift_anim.R.id.viewGiftpanelSend));
        assertNotNull("the owner receives it", waitFor(() -> {
            synchronized (store) {
                // The owner had two of gift 2; the one sent from the wall makes it 3, and
                // getOrDefault reads 0 while the owner has no tally yet.
                return store.data.giftsReceived.getOrDefault(owner, java.util.Map.of()).getOrDefault(2, 0) == 3 ? Boolean.TRUE : null;
            }
        }));
    }

    private static void given(Store store, String from, String to, int giftId, int number) {
        Store.GiftEvent e = new Store.GiftEvent();
        e.from = from;
        e.to = to;
        e.giftId = giftId;
        e.number = number;
        // The callers hold the store's lock, so the log and the tally change together.
        e.currency = 1;
        // The price is widened to long before it is multiplied; value stays 0 if no gift has that
        // id.
        for (Store.Gift g : store.data.gifts) if (g.id == giftId) e.value = (long) g.price * number;
        e.at = System.currentTimeMillis();
        store.data.giftLog.add(e);
        // merge adds to any earlier count of that gift for that receiver: 3, then 1 more, gives 4.
        store.data.giftsReceived.computeIfAbsent(to, k -> new java.util.LinkedHashMap<>()).merge(giftId, number, Integer::sum);
    }
}
