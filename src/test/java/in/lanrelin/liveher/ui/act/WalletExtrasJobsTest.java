/*
 * Drives the wallet screens under Robolectric through real taps against the test server, then
 * checks both what the screens show and what the server's store records. Each test signs in,
 * writes balances straight onto the store's user record, starts the main screen and walks to the
 * wallet, exchange, VIP or room screen. wallet() and exchangeOffers() are the shared first steps,
 * and each returns only after the server's data is on screen. Assertions on me.diamonds and
 * me.coins read the same user object the tests seeded. waitFor is given suppliers that yield null
 * until their condition holds, and its result is asserted non-null.
 */
package in.lanrelin.liveher.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import in.lanrelin.liveher.AccountJobsKit;
import in.lanrelin.liveher.LauncherKit;
import in.lanrelin.liveher.MainActivity;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.StandInServerTest;
import in.lanrelin.liveher.dialog.VipBuyConfirmDialog;
import in.lanrelin.liveher.widget.dialog.NoCoinDialog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.server.Store;

/**
 * The wallet's extras from the me tab (P1, P2, P4, P5, P8): a diamond pack tapped goes to Play
 * Billing, which has no store here, so nothing is paid or credited; coins exchanged for diamonds at the server's
 * rate (and refused above the coins one has), a purchase short of diamonds leading to the recharge
 * prompt and the wallet, the recharge agents of the server's settings, and (P5) the first-recharge
 * package that a room offers to one who has not recharged yet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletExtrasJobsTest extends StandInServerTest {
    /**
     * Runs before every test body, ahead of any sign-in or screen start.
     */
    @Before
    public void online() {
        AccountJobsKit.online();
    }

    /** Signs in with the given wallet and opens the wallet from the me tab's panel. */
    private static WalletActivity wallet(String email, long diamonds, long coins) throws Exception {
        // The balances go onto the server's user record before the wallet opens, so the screen has
        // to fetch them to show them.
        Store.User me = server.store().user(signIn(email));
        me.diamonds = diamonds;
        me.coins = coins;
        // mPanel1View is the me tab's row that leads to WalletActivity, and meRow returns the
        // activity it opened.
        WalletActivity wallet = LauncherKit.meRow(LauncherKit.startMain(), R.id.mPanel1View, WalletActivity.class);
        android.widget.TextView rate = wallet.findViewById(R.id.txtWalletExchange);
        // The rate text is waited on until it reads "100 = 1". Returning only after that means the
        // server's wallet data has arrived before callers start tapping.
        assertNotNull("the wallet shows the server's rate", waitFor(() -> "100 = 1".contentEquals(rate.getText()) ? Boolean.TRUE : null));
        return wallet;
    }

    /** The exchange screen opened from the wallet's coins page, with the server's offers listed. */
    private static RecyclerView exchangeOffers(WalletActivity wallet) throws Exception {
        // Tab 1 is the coins page. On it, the view with the same id as the rate text is tapped to
        // open the exchange screen.
        TabLayout tabs = wallet.findViewById(R.id.tab);
        tap(tabs.getTabAt(1).view);
        tap(wallet.findViewById(R.id.txtWalletExchange));
        ExchangeDiamondActivity exchange = LauncherKit.next(ExchangeDiamondActivity.class);
        RecyclerView offers = exchange.findViewById(R.id.recyclerView);
        // Four offers are expected, and the tests pick them by position: offer 0 costs 1000 coins
        // for 10 diamonds, and offer 1 costs more than 1500 coins.
        assertNotNull("the offers are listed", waitFor(() -> offers.getChildCount() == 4 ? Boolean.TRUE : null));
        return offers;
    }

    /**
     * With 5 diamonds and 1500 coins, offer 0 ends at 5 + 10 = 15 diamonds and 1500 - 1000 = 500
     * coins.
     */
    @Test
    public void coinsAreExchangedForDiamondsAtTheServersRate() throws Exception {
        WalletActivity wallet = wallet("swap@example.com", 5, 1500);
        // The user is fetched again by its account key, since wallet() returns only the activity.
        Store.User me = server.store().user(server.store().data.accounts.get("3:swap@example.com"));
        tap(exchangeOffers(wallet).getChildAt(0));
        // The coins are asserted only after the diamonds reach 15, which marks that the server has
        // applied the exchange.
        assertNotNull("10 diamonds for 1000 coins", waitFor(() -> me.diamonds == 15 ? Boolean.TRUE : null));
        assertEquals(500, me.coins);
    }

    @Test
    public void anExchangeAboveTheCoinsIsRefused() throws Exception {
        WalletActivity wallet = wallet("short@example.com", 5, 1500);
        Store.User me = server.store().user(server.store().data.accounts.get("3:short@example.com"));
        // Offer 1 costs more than the 1500 coins held, so the refusal toast shows and both seeded
        // balances stay unchanged.
        tap(exchangeOffers(wallet).getChildAt(1));
        assertEquals("Not enough coins", waitFor(ShadowToast::getTextOfLatestToast));
        assertEquals(5, me.diamonds);
        assertEquals(1500, me.coins);
    }

    @Test
    public void aVipShortOfDiamondsLeadsToTheRechargePromptAndTheWallet() throws Exception {
        // Only diamonds are seeded: 100, short of the 300 that VIP 1 takes in WalletJobsTest.
        Store.User me = server.store().user(signIn("broke@example.com"));
        me.diamonds = 100;
        // The VIP page and confirmation steps are shared with WalletJobsTest, so both files take
        // the same path to a purchase.
        NewVipActivity vip = WalletJobsTest.vipPage(LauncherKit.startMain());
        tap(vip.findViewById(R.id.mPurchaseTv));
        WalletJobsTest.confirm(vip);

        // Both the type and isShowing are checked, since the latest dialog could be an earlier one
        // or one already closed.
        Dialog prompt = waitFor(() -> ShadowDialog.getLatestDialog() instanceof NoCoinDialog && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertNotNull("the recharge prompt shows", prompt);
        assertEquals("Not enough balance. Recharge to go on.", ((android.widget.TextView) prompt.findViewById(R.id.txtDialogRechargeTips)).getText().toString());
        // The refusal leaves the level at 0 and the 100 diamonds untouched on the server.
        assertEquals(0, me.viplevel);
        assertEquals(100, me.diamonds);
        // Going on from the prompt is expected to bring WalletActivity as the next started screen.
        tap(prompt.findViewById(R.id.txtDialogRechargeGoTo));
        LauncherKit.next(WalletActivity.class);
    }

    @Test
    public void theWalletListsTheServersRechargeAgents() throws Exception {
        // Empty balances are enough here, as only the contact entry is used.
        WalletActivity wallet = wallet("agent@example.com", 0, 0);
        tap(wallet.findViewById(R.id.txtWalletContactUs));
        // The second agent in the server's settings is chosen, so the settings must hold at least
        // two agents. Its row is then found by its text in the latest dialog's window.
        String agent = server.store().data.settings.getAsJsonArray("agents").get(1).getAsString();
        // While no dialog exists yet this yields null, which keeps the wait going instead of
        // dereferencing a null dialog.
        View row = waitFor(() -> ShadowDialog.getLatestDialog() == null ? null
                : findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), agent));
        assertNotNull("the agents are offered", row);
        tap(row);
        // The tap has to start an activity; its intent is read from the shadow application's queue
        // of started activities.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only the agent's digits are kept in the expected chat address, so an entry such as "+12
        // 34" gives "1234".
        assertEquals("https://wa.me/" + agent.replaceAll("[^0-9]", ""), chat.getDataString());
    }

    @Test
    public void aDiamondPackTappedGoesToBillingWhichStaysUnpaid() throws Exception {
        // 20 diamonds are seeded so the test can show they are still 20 after the tap.
        WalletActivity wallet = wallet("buyer@example.com", 20, 0);
        Store.User me = server.store().user(server.store().data.accounts.get("3:buyer@example.com"));
        // The packs sit inside an EasyRecyclerView, so its inner RecyclerView is taken to reach
        // the first pack's view holder.
        RecyclerView packs = ((in.lanrelin.liveher.widget.easyrecyclerview.EasyRecyclerView) wallet.findViewById(R.id.recyclerview)).getRecyclerView();
        assertNotNull("the server's packs are listed", waitFor(() -> packs.findViewHolderForAdapterPosition(0)));
        tap(packs.findViewHolderForAdapterPosition(0).itemView);
        // The app reports the payment service's absence by a toast, and the test waits for any
        // toast text.
        String told = waitFor(ShadowToast::getTextOfLatestToast);
        assertNotNull("the app tells that the payment service is not there", told);
        // The expected text is the string resource formatted with an empty argument, with the
        // leftover "()" removed. The toast has any parenthesised part removed, and the greedy
        // pattern cuts from its first "(" to its last ")". The comparison therefore ignores
        // whatever detail the app put in the parentheses.
        assertEquals(wallet.getString(R.string.pay_not_connected, "").replace("()", ""), told.replaceAll("\\(.*\\)", ""));
        // Nothing is credited: the balance stays at the seeded 20.
        assertEquals(20, me.diamonds);
    }

    @Test
    public void aRoomOffersTheFirstRechargePackageBeforeAnyRecharge() throws Exception {
        // The user is signed in and never recharges, the state in which the room makes the offer.
        String uid = signIn("first@example.com");
        // The record-audio permission is granted on the shadow application up front, before the
        // room screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        MainActivity main = LauncherKit.startMain();
        // The first room in the store's map is used, and its name is then looked up on the main
        // screen.
        Store.Room room = server.store().data.rooms.values().iterator().next();
        View card = waitFor(() -> findText(main.getWindow().getDecorView(), room.name));
        assertNotNull("the room tab lists " + room.name, card);
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        tap(card);
        LauncherKit.next(in.lanrelin.liveher.live.newroom.act.YSRoomActivity.class);
        // The server's record of the user's current room confirms the room was really joined
        // before the clock is moved.
        assertNotNull("the user is in the room", waitFor(() -> room.roomId.equals(server.store().currentRoom(uid)) ? true : null));
        // The main looper's clock moves 11 seconds ahead, so tasks posted with delays up to that
        // span run, among them the offer checked next.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11));

        Dialog offer = waitFor(() -> ShadowDialog.getLatestDialog() instanceof in.lanrelin.liveher.gift_anim.dialog.RechargeGreatPackageDialog
                ? ShadowDialog.getLatestDialog() : null);
        assertNotNull("the first-recharge package is offered", offer);
        // The first reward's name comes from the server's settings, so the dialog has to show the
        // server's list rather than text of its own.
        String reward = server.store().data.settings.getAsJsonArray("firstRechargeRewards").get(0).getAsJsonObject().get("name").getAsString();
        assertNotNull("with the server's rewards", waitFor(() -> findText(offer.getWindow().getDecorView(), reward)));
        // Going on from the offer is expected to bring WalletActivity next.
        tap(offer.findViewById(R.id.txtRechargeGo));
        LauncherKit.next(WalletActivity.class);
    }
}
