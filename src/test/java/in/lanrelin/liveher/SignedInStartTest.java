package in.lanrelin.liveher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.viewpager.widget.ViewPager;
import in.lanrelin.liveher.live.newroom.act.YSRoomActivity;
import in.lanrelin.liveher.widget.MainBottomBar;
import java.time.Duration;
import org.junit.Test;
import standin.server.Store;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * E-mail sign-in (B5) against the stand-in server: register_or_login makes the account, the app keeps
 * its session and starts again from the launcher; the main screen reads the profile from actor/me,
 * the long link's identify is answered, and each main tab (A2) is tapped and drawn to
 * target/screens/. A signed-in user's screens are drawn there too: the voice room opened from the
 * room tab's first card, the Me tab scrolled to its rows, and the settings and wallet that its rows
 * open.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SignedInStartTest extends StandInServerTest {
    @Test
    public void emailSignInMakesTheAccountReadsTheProfileAndIdentifies() throws Exception {
        String uid = signIn("ann@example.com");
        assertEquals(uid, server.store().data.accounts.get("3:ann@example.com"));
        MainActivity main = startAgain();
        String name = server.store().user(uid).name;
        assertNotNull("the profile comes from actor/me", waitFor(() -> {
            Object me = main.getViewModel().getContainer().getValue().getMMeData();
            return me != null && name.equals(((in.lanrelin.liveher.model.MeBean) me).getName()) ? me : null;
        }));
        assertTrue("the long link identifies", waitFor(() -> server.link().connected(uid) ? Boolean.TRUE : null) != null);

        ViewPager pager = main.findViewById(R.id.mainViewpager);
        Store.Room first = server.store().data.rooms.values().iterator().next();
        String empty = main.getString(R.string.no_data_found);
        // by page: social: the room's host among the users online; rooms: the server's room; moments
        // and chats: the empty hint under the tab strip (no moments, no conversations yet); me: the user's name
        String[] shows = {server.store().user(first.owner).name, first.name, empty, empty, name};
        for (BottomBar tab : new BottomBar[] {BottomBar.ROOM, BottomBar.SOCIAL, BottomBar.MOMENT, BottomBar.CHAT, BottomBar.ME}) {
            tap(tabCell(main, tab));
            waitFor(() -> pager.getCurrentItem() == tab.index() ? Boolean.TRUE : null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals(tab.index(), pager.getCurrentItem());
            View page = pageOf(pager);
            assertTrue(tab + " shows its page", page.getVisibility() == View.VISIBLE && page.getHeight() > 0);
            String text = shows[tab.index()];
            View shown = waitFor(() -> findText(page, text));
            assertNotNull(tab + " shows " + text, shown);
            View strip = page.findViewById(R.id.tab);
            if (strip != null) assertTrue(tab + ": " + text + " under the tab strip", top(shown) >= top(strip) + strip.getHeight());
            AppStartTest.screenshot(main.getWindow().getDecorView(), tab.name().toLowerCase());
        }
    }

    /** The room tab's first card opens the voice room; the Me tab's rows open settings and the wallet. */
    @Test
    public void theRoomTheMeRowsSettingsAndWalletAreDrawn() throws Exception {
        signIn("bea@example.com");
        AccountJobsKit.online();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity main = startAgain();
        ViewPager pager = main.findViewById(R.id.mainViewpager);

        String roomName = server.store().data.rooms.values().iterator().next().name;
        View card = waitFor(() -> findText(pageOf(pager), roomName));
        assertNotNull("the room tab lists " + roomName, card);
        tap(clickable(card));
        YSRoomActivity room = (YSRoomActivity) next(YSRoomActivity.class);
        assertNotNull("the top bar names the room", waitFor(() -> findText(room.getTopFunBinding().getRoot(), roomName)));
        for (View v : new View[] {room.getBottomFunBinding().viewRoomBottomInput, room.getBottomFunBinding().viewRoomBottomMenu,
                room.getTopFunBinding().imgRoomTopSetting}) {
            assertTrue("shown with a size: " + v, v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        }
        AppStartTest.screenshot(room.getWindow().getDecorView(), "voice_room");

        tap(tabCell(main, BottomBar.ME));
        View settingsRow = main.findViewById(R.id.view_me_settings_bg);
        ScrollView scroll = main.findViewById(R.id.scroll_view);
        assertNotNull("the Me tab shows its wallet", waitFor(() -> main.findViewById(R.id.mPanel1View).isShown() ? Boolean.TRUE : null));
        AppStartTest.screenshot(main.getWindow().getDecorView(), "me");
        scroll.scrollTo(0, main.findViewById(R.id.mPanel2View).getTop());
        AppStartTest.screenshot(main.getWindow().getDecorView(), "me_rows");
        String version = main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName;
        assertNotNull("the app has its version name", version);
        assertNotNull("the Me tab's footer shows it", waitFor(() -> findText(scroll, "V" + version)));

        tap(settingsRow);
        Activity settings = next(in.lanrelin.liveher.ui.act.SettingActivity.class);
        for (int row : new int[] {R.id.clLanguage, R.id.cl_dark_mode, R.id.cl_block_list, R.id.cl_about, R.id.cl_logout, R.id.switch_message}) {
            View v = settings.findViewById(row);
            assertTrue("settings shows " + v, v.isShown() && v.getHeight() > 0);
        }
        AppStartTest.screenshot(settings.getWindow().getDecorView(), "settings");

        tap(main.findViewById(R.id.mPanel1View));
        Activity wallet = next(in.lanrelin.liveher.ui.act.WalletActivity.class);
        String price = server.store().data.settings.getAsJsonArray("products").get(0).getAsJsonObject().get("origin").getAsString();
        assertNotNull("the coins page lists the products", waitFor(() -> findText(wallet.findViewById(R.id.viewpager), price)));
        AppStartTest.screenshot(wallet.getWindow().getDecorView(), "wallet");
    }

    /** Starts again from the launcher, as the app does after signing in, and returns the main screen. */
    private static MainActivity startAgain() throws Exception {
        LauncherKit.next(SplashActivity.class);
        return LauncherKit.next(MainActivity.class);
    }

    /** Builds the activity of the class given when the app starts it. */
    private static Activity next(Class<? extends Activity> type) throws Exception {
        Intent intent = waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return i != null && type.getName().equals(i.getComponent().getClassName()) ? i : null;
        });
        assertNotNull(type.getSimpleName() + " starts", intent);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return activity;
    }

    /** The bottom bar's cell of a tab, the view a user taps. */
    private static View tabCell(MainActivity main, BottomBar tab) {
        MainBottomBar bar = main.findViewById(R.id.mBottomBar);
        return ((ViewGroup) bar.getChildAt(0)).getChildAt(tab.index());
    }

    /** The pager's page on screen. */
    private static View pageOf(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() - pager.getScrollX() == 0 && child.getVisibility() == View.VISIBLE) return child;
        }
        return pager;
    }

    private static int top(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at[1];
    }

    private static View clickable(View view) {
        View v = view;
        while (!v.isClickable()) v = (View) v.getParent();
        return v;
    }
}
