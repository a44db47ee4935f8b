/*
 * Exercises the wallet's balance and history and the VIP page through taps under Robolectric,
 * checking the server's user record after each step. Tests seed level, expiry time and diamonds
 * directly on the store's user, then start the main screen. vipPage() and confirm() are the two
 * steps of a VIP purchase; WalletExtrasJobsTest calls them too, which is why they are public and
 * static. Times are milliseconds from System.currentTimeMillis, counted in DAY units. The expiry
 * test depends on order: its first main screen shows the notice, and its second must not.
 */
package in.lanrelin.liveher.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import in.lanrelin.liveher.AccountJobsKit;
import in.lanrelin.liveher.LauncherKit;
import in.lanrelin.liveher.MainActivity;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.StandInServerTest;
import in.lanrelin.liveher.SplashActivity;
import in.lanrelin.liveher.dialog.VipBuyConfirmDialog;
import in.lanrelin.liveher.dialog.VipSoonExpiredDialog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import standin.server.Store;

/**
 * Wallet and VIP (P1, P3, P6, P7) against the stand-in server: the balance and history of the
 * wallet, VIP bought from the diamonds with its balance and level checks, and the VIP expiry
 * notice of the main screen, once per expiry. Billing stays unpaid: nothing here buys diamonds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletJobsTest extends StandInServerTest {
    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000. The 24L makes the product a long.
     */
    private static final long DAY = 24L * 3600 * 1000;
    /**
     * Runs before every test body, ahead of any sign-in.
     */
    @Before
    public void online() {
        AccountJobsKit.online();
    }

    @Test
    public void theWalletShowsTheServersBalance() throws Exception {
        Store.User me = server.store().user(signIn("wally@example.com"));
        // 1234 diamonds are expected back grouped with a comma, as "1,234".
        me.diamonds = 1234;
        WalletActivity wallet = LauncherKit.meRow(LauncherKit.startMain(), R.id.mPanel1View, WalletActivity.class);
        TextView balance = wallet.findViewById(R.id.mTxtBalanceNums);
        assertNotNull("the balance is shown", waitFor(() -> "1,234".contentEquals(balance.getText())));
    }

    @Test
    public void theWalletHistoryListsTheDiamondChanges() throws Exception {
        Store.User me = server.store().user(signIn("hist@example.com"));
        // A change of -300 diamonds labelled "VIP 1" is recorded on the server before the wallet
        // opens, so the details screen has to list it.
        server.store().charge(me, 1, -300, "VIP 1", "30 days");
        WalletActivity wallet = LauncherKit.meRow(LauncherKit.startMain(), R.id.mPanel1View, WalletActivity.class);
        tap(((android.view.ViewGroup) wallet.findViewById(R.id.mToolbar)).getChildAt(2)); // the details icon
        WalletDetailsActivity details = LauncherKit.next(WalletDetailsActivity.class);
        assertNotNull(waitFor(() -> findText(details.getWindow().getDecorView(), "VIP 1")));
    }

    /** The VIP page, opened from the main screen's me tab, once its cards have loaded. */
    public static NewVipActivity vipPage(MainActivity main) throws Exception {
        // view_me_my_decorations_vip_bg_click is the me tab's row that opens the VIP page.
        NewVipActivity vip = LauncherKit.meRow(main, R.id.view_me_my_decorations_vip_bg_click, NewVipActivity.class);
        // Four pages of VIP cards are expected. The tests treat the card index as the level minus
        // one.
        assertNotNull("the VIP cards load", waitFor(() -> vip.getMViewModel().getPageSize() == 4));
        return vip;
    }

    /** Confirms the purchase in the confirmation that the screen shows. */
    public static void confirm(FragmentActivity activity) throws Exception {
        // Scans the support fragments and returns the confirmation only once its view exists, so
        // the button lookup below never meets a null view.
        VipBuyConfirmDialog dialog = waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof VipBuyConfirmDialog && f.getView() != null) return (VipBuyConfirmDialog) f;
            }
            return null;
        });
        assertNotNull("the purchase is confirmed first", dialog);
        // The confirm button has the same id, mPurchaseTv, as the page's own buy button, so it is
        // looked up within the dialog's view rather than the activity.
        tap(dialog.getView().findViewById(R.id.mPurchaseTv));
    }

    @Test
    public void vipIsBoughtWithDiamonds() throws Exception {
        // 1000 diamonds less the 300 that VIP 1 costs leaves 700. The expiry has to be more than
        // 29 × DAY beyond the clock at the check.
        Store.User me = server.store().user(signIn("vip@example.com"));
        me.diamonds = 1000;
        NewVipActivity vip = vipPage(LauncherKit.startMain());
        tap(vip.findViewById(R.id.mPurchaseTv));
        confirm(vip);
        assertNotNull("VIP 1 runs", waitFor(() -> me.viplevel == 1));
        assertEquals(700, me.diamonds);
        assertTrue(me.vipExpireAt > System.currentTimeMillis() + 29 * DAY);
    }

    @Test
    public void vipIsNotBoughtWithoutEnoughDiamonds() throws Exception {
        Store.User me = server.store().user(signIn("poor@example.com"));
        // 100 diamonds are fewer than the 300 VIP 1 takes, so the purchase is refused with the
        // toast and the record is left as seeded.
        me.diamonds = 100;
        NewVipActivity vip = vipPage(LauncherKit.startMain());
        tap(vip.findViewById(R.id.mPurchaseTv));
        confirm(vip);
        assertEquals("Not enough diamonds", waitFor(ShadowToast::getTextOfLatestToast));
        assertEquals(0, me.viplevel);
        assertEquals(100, me.diamonds);
    }

    @Test
    public void aLevelBelowTheRunningVipCannotBeBought() throws Exception {
        Store.User me = server.store().user(signIn("high@example.com"));
        // A running VIP 2 with ten days left puts card 1, the level-2 card, in front.
        me.viplevel = 2;
        me.vipExpireAt = System.currentTimeMillis() + 10 * DAY;
        NewVipActivity vip = vipPage(LauncherKit.startMain());
        androidx.viewpager.widget.ViewPager cards = vip.findViewById(R.id.vipCardViewPager);
        assertNotNull("the running level's card is in front", waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 4 && cards.getCurrentItem() == 1));
        // The step view's field "selected" is read by reflection and has to match the card index,
        // 1.
        assertEquals("the steps mark it", 1, (int) org.robolectric.util.ReflectionHelpers.getField(vip.findViewById(R.id.mStepView), "selected"));
        // Dragging right by 80% of the pager's width brings the previous card, index 0, the VIP 1
        // card.
        swipe(cards, cards.getWidth() * 0.8f, 0);
        assertNotNull("the lower level's card comes in front", waitFor(() -> cards.getCurrentItem() == 0 ? true : null));
        tap(vip.findViewById(R.id.mPurchaseTv));
        // Buying the lower level is refused on the page itself: the toast names the running level,
        // no confirmation fragment appears, and the level stays 2.
        assertEquals("Your VIP 2 is higher than this level", waitFor(ShadowToast::getTextOfLatestToast));
        for (Fragment f : vip.getSupportFragmentManager().getFragments()) assertFalse(f instanceof VipBuyConfirmDialog);
        assertEquals(2, me.viplevel);
    }

    private static Fragment soonExpired(MainActivity main) {
        // Returns the first expiry notice among the main screen's fragments, or null, so that it
        // can feed waitFor.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof VipSoonExpiredDialog) return f;
        return null;
    }

    @Test
    public void aVipRunningOutSoonIsToldOncePerExpiry() throws Exception {
        Store.User me = server.store().user(signIn("soon@example.com"));
        me.viplevel = 2;
        // The expiry lies only one day ahead, close enough for the notice to show.
        me.vipExpireAt = System.currentTimeMillis() + DAY;
        // Today's day number is whole days since the epoch; a clock of 3 × DAY + 5 ms gives 3.
        me.lastSignDay = System.currentTimeMillis() / DAY;
        MainActivity main = LauncherKit.startMain();
        Fragment notice = waitFor(() -> soonExpired(main));
        assertNotNull("the expiry notice shows", notice);
        // A tap on the subtitle, inside the dialog, must leave it showing.
        tap(notice.requireView().findViewById(R.id.mSubTitleView));
        android.app.Dialog shown = ((androidx.fragment.app.DialogFragment) notice).getDialog();
        assertTrue("a finger on its words leaves it open", shown != null && shown.isShowing());

        MainActivity again = LauncherKit.startMain();
        // The second main screen waits until its view model carries the expiry popup data, so the
        // same expiry is known to this start too.
        assertNotNull("the second start has the expiry too", waitFor(() -> again.getViewModel().getContainer().getValue().getVipExpirePopup()));
        // Two seconds are idled so that a notice, had this start been going to show one, would
        // already be among the fragments.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // The notice was shown for this expiry on the first start, so the second start must not
        // add it again.
        assertNull("not twice for the same expiry", soonExpired(again));
    }
}
