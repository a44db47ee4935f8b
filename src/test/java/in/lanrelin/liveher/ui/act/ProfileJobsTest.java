/*
 * Robolectric tests of the profile, Me and settings screens run against an in-process server whose
 * store each test seeds directly. Each test signs in, writes users, visits, blocks, follows or
 * settings into server.store(), starts MainActivity and opens a screen through one of its Me rows
 * with LauncherKit.meRow. Assertions poll with waitFor until the screen or the store agree. The
 * store's User objects are the ones the server reads, so a test can change one partway through, as
 * the VIP test does, and the next request sees it. pauseBeforeTappingAgain separates taps on the
 * same screen.
 */
package in.lanrelin.liveher.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Switch;
import in.lanrelin.liveher.AccountJobsKit;
import in.lanrelin.liveher.LauncherKit;
import in.lanrelin.liveher.MainActivity;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.StandInServerTest;
import in.lanrelin.liveher.widget.dialog.VisitorUnlockDialog;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import standin.server.Store;

/**
 * Profile / Me / settings (N4, N5, N9, N11) against the stand-in server: my followers and
 * followings, the visitors of my page and the VIP gate of stealth visits, my block list with
 * unblocking, and the settings screen's server-held switches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfileJobsTest extends StandInServerTest {
    /**
     * Runs before every test in this class, ahead of that test's sign-in.
     */
    @Before
    public void online() {
        AccountJobsKit.online();
    }

    /**
     * The new user is created with the current time and given a name. Tests then find that user's
     * row by the name's text, so the names within one test must differ.
     */
    private static Store.User otherUser(String name) {
        Store.User u = server.store().newUser(System.currentTimeMillis());
        u.name = name;
        return u;
    }

    /**
     * The same stealth switch is tapped twice: first below VIP 2, then after the user's VIP level
     * is raised in the store. Only the second tap may reach the server.
     */
    @Test
    public void myVisitorsAreListedAndStealthVisitsWaitForTheVipLevel() throws Exception {
        Store.User me = server.store().user(signIn("vic@example.com"));
        Store.Visit visit = new Store.Visit();
        visit.uid = otherUser("Vera Visitor").uid;
        visit.at = System.currentTimeMillis();
        // computeIfAbsent creates my visitor list on the first visit, so the seeded visit is
        // listed whether or not the list existed.
        server.store().data.visitors.computeIfAbsent(me.uid, k -> new ArrayList<>()).add(visit);

        MainActivity main = LauncherKit.startMain();
        VisitorListActivity visitors = LauncherKit.meRow(main, R.id.view_me_visitors_bg, VisitorListActivity.class);
        View root = visitors.getWindow().getDecorView();
        assertNotNull("the visitor is listed", waitFor(() -> findText(root, "Vera Visitor")));

        // The cast works because the switch itself carries the label text that findText matches.
        Switch stealth = (Switch) findText(root, visitors.getString(R.string.visitors_stealth)); // the switch by its words
        tap(stealth);
        assertNotNull("below VIP 2 the unlock offer shows", dialog(VisitorUnlockDialog.class));
        assertFalse(stealth.isChecked());
        assertEquals(0, me.invisibleVisits);

        // This edits the very User the server serves. From now on it reads VIP 2 until 86400000
        // ms, or 24 hours, from now.
        me.viplevel = 2;
        me.vipExpireAt = System.currentTimeMillis() + 86400000L;
        // Advances the main looper's clock by 1100 ms, past the one second the comment names, so
        // the next tap is not taken as a repeat.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100)); // one tap a second
        pauseBeforeTappingAgain();
        // Opens the visitors screen anew from the same MainActivity, so its switch is a fresh view
        // rather than the refused one.
        VisitorListActivity again = LauncherKit.meRow(main, R.id.view_me_visitors_bg, VisitorListActivity.class);
        assertNotNull("the visitor is listed again", waitFor(() -> findText(again.getWindow().getDecorView(), "Vera Visitor")));
        Switch stealthNow = (Switch) findText(again.getWindow().getDecorView(), again.getString(R.string.visitors_stealth));
        tap(stealthNow);
        // Both must hold at once: the store counts the stealth setting as 1, and the new switch
        // shows checked.
        assertNotNull("stealth visits are on", waitFor(() -> me.invisibleVisits == 1 && stealthNow.isChecked()));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // rows as high as their drawn text
    public void aBlockedUserIsListedAndCanBeUnblocked() throws Exception {
        Store.User me = server.store().user(signIn("bea@example.com"));
        // newRoom returns a room of mine whose blocked set receives Kim. Only the room block list,
        // checked at the end, should show Kim; the user block list should not.
        server.store().newRoom(me, System.currentTimeMillis()).blocked.add(otherUser("Kicked Kim").uid); // her room, which she has not entered, blocks Kim
        Store.User blocked = otherUser("Blocked Bob");
        Store.setOf(server.store().data.blocks, me.uid).add(blocked.uid);
        Store.setOf(server.store().data.blocks, me.uid).add(otherUser("Blocked Ann").uid); // the latest, listed first

        // Settings' block-list row leads to a menu of two lists: users and rooms.
        tap(LauncherKit.meRow(LauncherKit.startMain(), R.id.view_me_settings_bg, SettingActivity.class).findViewById(R.id.cl_block_list));
        BlockedListActivity menu = LauncherKit.next(BlockedListActivity.class);
        assertTrue("the block lists' menu bar spans the window, its title clear of the back arrow", barSpansTheWindow(menu.getBinding().ysToolbar));
        tap(menu.findViewById(R.id.layoutUser)); // the users' block list, beside the room's
        in.lanrelin.liveher.ui.act.block.user.UserBlockedListActivity list = LauncherKit.next(in.lanrelin.liveher.ui.act.block.user.UserBlockedListActivity.class);
        View root = list.getWindow().getDecorView();
        assertNotNull("the blocked user is listed", waitFor(() -> findText(root, "Blocked Bob")));
        android.widget.EditText search = list.getBinding().edtSearch;
        android.graphics.Rect seen = new android.graphics.Rect();
        // A visible rectangle as wide as the view means the field is not clipped sideways. It must
        // also take more than half of the window's width.
        assertTrue("the search field takes the row's width on the screen", search.getGlobalVisibleRect(seen) && seen.width() == search.getWidth()
                && search.getWidth() > root.getWidth() / 2);
        assertEquals("and says what it searches", "Search by name or ID", search.getHint().toString());
        tap(search);
        search.setText("ann");
        // Sends the keyboard's search action directly, as the search key would, so filtering does
        // not depend on a text watcher.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertNotNull("the search lists Ann alone", waitFor(() -> findText(root, "Blocked Ann") != null && findText(root, "Blocked Bob") == null ? true : null));
        search.setText("zed");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // back is the toolbar's first child, the same back arrow that barSpansTheWindow checks.
        View none = waitFor(() -> findText(root, "No results")), bar = list.getBinding().ysToolbar, back = ((android.view.ViewGroup) bar).getChildAt(0);
        android.graphics.Rect searchRow = new android.graphics.Rect(), hint = new android.graphics.Rect(), arrow = new android.graphics.Rect();
        // The three rectangles must stack from top to bottom: the arrow ends at or above the
        // search row, and the search row ends at or above the No results text.
        assertTrue("with no rows the bar stays on top with its back arrow, and No results lies under the search row", none != null
                && back.isShown() && back.getGlobalVisibleRect(arrow) && list.getBinding().layoutTopSearch.getGlobalVisibleRect(searchRow)
                && none.getGlobalVisibleRect(hint) && arrow.bottom <= searchRow.top && searchRow.bottom <= hint.top);
        tap(list.getBinding().imgClear);
        assertNotNull("clearing it lists Bob again", waitFor(() -> findText(root, "Blocked Bob")));

        // The toolbar's menu text is tapped before any delete icon is sought. The wait below
        // accepts an icon only once it is shown.
        tap(list.getBinding().ysToolbar.getMenuText());
        // The lookup walks up from Bob's name to the view whose parent is the RecyclerView, which
        // is his whole row. The delete icon is then found inside his row and not in Ann's.
        tap(waitFor(() -> {
            View row = findText(root, "Blocked Bob"); // Bob's row is the second
            while (row != null && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
            View del = row == null ? null : row.findViewById(R.id.imgDel);
            return del != null && del.isShown() ? del : null;
        }));
        Dialog confirm = dialog(in.lanrelin.liveher.widget.dialog.TipCommonDialog.class);
        assertNotNull("unblocking is offered", findText(confirm.getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(R.string.remove_blacklist)));
        tap(confirm.findViewById(R.id.txtConfirm));
        // Exactly one blocked user remains, and it is not Bob, so Ann is still blocked at the
        // server.
        assertNotNull("the server unblocks Bob alone", waitFor(() -> Store.setOf(server.store().data.blocks, me.uid).size() == 1 && !Store.setOf(server.store().data.blocks, me.uid).contains(blocked.uid) ? true : null));
        // The adapter drops to one row only after the server's answer. A local change alone would
        // not show here in the store check above.
        assertNotNull("his row goes", waitFor(() -> list.blockAdapter.getItemCount() == 1 ? true : null));
        pauseBeforeTappingAgain();
        // Here the delete icon is looked up in the name's direct parent, not by walking up to the
        // row as above.
        tap(waitFor(() -> { View row = findText(root, "Blocked Ann"); View del = row == null ? null : ((View) row.getParent()).findViewById(R.id.imgDel);
            return del != null && del.isShown() ? del : null; }));
        tap(dialog(in.lanrelin.liveher.widget.dialog.TipCommonDialog.class).findViewById(R.id.txtConfirm));
        // Both the adapter and my block set at the server must be empty before the wait ends.
        assertNotNull("the last row goes", waitFor(() -> list.blockAdapter.getItemCount() == 0 && Store.setOf(server.store().data.blocks, me.uid).isEmpty() ? true : null));
        assertTrue("the emptied list's bar keeps the window's width, its title clear of the back arrow", barSpansTheWindow(bar));
        // Returns to the BlockedListActivity still held as menu, whose rooms row is tapped next.
        list.onBackPressed(); // back to the block lists, to her room's
        tap(menu.findViewById(R.id.layoutRoom));
        View rooms = LauncherKit.next(in.lanrelin.liveher.ui.act.block.room.RoomBlockedListActivity.class).getWindow().getDecorView();
        assertNotNull("her room's block list lists Kim", waitFor(() -> findText(rooms, "Kicked Kim")));
    }

    /** The title bar (YSToolBarView3) spans its window, and its title (second child) lies clear of its back arrow (first). */
    public static boolean barSpansTheWindow(View bar) {
        // getGlobalVisibleRect returns false for a child with nothing on screen, which makes the
        // result false. The width is compared with the root view's width. Rect.intersects counts
        // only overlap, so an arrow ending at x=100 and a title starting at x=100 pass.
        android.graphics.Rect arrow = new android.graphics.Rect(), title = new android.graphics.Rect();
        android.view.ViewGroup g = (android.view.ViewGroup) bar;
        return g.getChildAt(0).getGlobalVisibleRect(arrow) && g.getChildAt(1).getGlobalVisibleRect(title)
                && bar.getWidth() == bar.getRootView().getWidth() && !android.graphics.Rect.intersects(arrow, title);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the tab titles measured as drawn
    public void myFollowersAndFollowingsAreListed() throws Exception {
        Store.User me = server.store().user(signIn("fay@example.com"));
        Store.User fan = otherUser("Fan Fiona");
        Store.User idol = otherUser("Idol Ian");
        // The follows map goes from a follower to the users that follower follows, so this entry
        // makes Fiona my follower.
        Store.setOf(server.store().data.follows, fan.uid).add(me.uid);
        Store.setOf(server.store().data.follows, me.uid).add(idol.uid);

        FriendFollowingFollowerActivity lists = LauncherKit.meRow(LauncherKit.startMain(), R.id.view_me_followers_bg, FriendFollowingFollowerActivity.class);
        View root = lists.getWindow().getDecorView();
        assertNotNull("my follower is listed", waitFor(() -> findText(root, "Fan Fiona")));
        // The title ends with the follower count, which is 1 for Fiona alone.
        assertNotNull("the title counts them", waitFor(() -> lists.titleTxt.getText().toString().endsWith("(1)") ? Boolean.TRUE : null));
        com.google.android.material.tabs.TabLayout tabs = lists.findViewById(R.id.tab);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            android.widget.TextView title = (android.widget.TextView) findText(tabs.getTabAt(i).view, tabs.getTabAt(i).getText().toString());
            // Each tab's title is found by its own text, and it must lie on screen in a single
            // line.
            assertTrue("each tab's title reads whole on one line", in.lanrelin.liveher.live.newroom.act.RoomManageJobsTest.onScreen(title) && title.getLineCount() == 1);
        }
        tap(tabs.getTabAt(1).view);
        assertNotNull("the one I follow is listed", waitFor(() -> findText(root, "Idol Ian")));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the sheets' words measured as drawn
    public void theSettingsShowTheServersSwitchesAndSendAToggle() throws Exception {
        Store.User me = server.store().user(signIn("set@example.com"));
        // A ride setting of 1 at the server should show as the hide-ride switch checked. The
        // refuse-friends setting is left unset and should show unchecked.
        me.settings.put("ride", 1);
        SettingActivity settings = LauncherKit.meRow(LauncherKit.startMain(), R.id.view_me_settings_bg, SettingActivity.class);
        android.widget.CompoundButton hideRide = settings.findViewById(R.id.switch_hide_ride);
        android.widget.CompoundButton refuseFriends = settings.findViewById(R.id.switch_refuse_to_add_f);
        assertNotNull("the server's switches are shown", waitFor(hideRide::isChecked));
        assertFalse(refuseFriends.isChecked());

        tap(refuseFriends);
        // Calling equals on the Integer literal gives false, not an exception, while the key is
        // still absent from the settings map.
        assertNotNull("the server keeps the toggle", waitFor(() -> Integer.valueOf(1).equals(me.settings.get("accept_add_friend"))));
        assertTrue(refuseFriends.isChecked());

        pauseBeforeTappingAgain();
        tap(settings.findViewById(R.id.cl_about));
        AboutActivity about = LauncherKit.next(AboutActivity.class);
        // The expected text is built from the installed package's versionName with a leading V.
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals("the about screen reads the version", "V" + version, about.getBinding().tvVersionName.getText().toString());
        // rows and pages are paired by index: the privacy row opens the privacy page, the
        // agreement row the terms page, and the third row the community page.
        int[] rows = {R.id.rlAboutPrivacyPolicy, R.id.rlAboutUserAgreement, R.id.rlLoginPrivacyDesc2};
        String[] pages = {"/privacy.html", "/terms_of_service.html", "/community.html"};
        for (int i = 0; i < rows.length; i++) {
            pauseBeforeTappingAgain();
            tap(about.findViewById(rows[i]));
            // started returns the Intent that launched WebActivity. Its url and title extras are
            // checked against the row just tapped.
            android.content.Intent page = started(WebActivity.class);
            assertTrue("each row opens its page", page.getStringExtra("url").endsWith(pages[i]));
            assertNotNull("and shows the words of its title", findText(about.findViewById(rows[i]), page.getStringExtra("title")));
        }

        pauseBeforeTappingAgain();
        tap(settings.findViewById(R.id.view_layout_language));
        Dialog language = dialog(in.lanrelin.liveher.widget.dialog.SettingLanguageDialog.class);
        // The id is used as it stands in the layout.
        android.widget.TextView english = language.findViewById(R.id.rbt_engilish);
        assertTrue("the language sheet is wide enough for a language on one line", english.getText().toString().equals("English") && english.getLineCount() == 1);
        tap(language.findViewById(R.id.txtSettinglangCancel));
        pauseBeforeTappingAgain();
        tap(settings.findViewById(R.id.cl_dark_mode));
        Dialog dark = dialog(in.lanrelin.liveher.widget.dialog.SelectDarkModeDialog.class);
        // choices and words are paired by index, so rb_hight_light must read Off and rb_dark must
        // read On.
        int[] choices = {R.id.rb_follow_system, R.id.rb_hight_light, R.id.rb_dark};
        String[] words = {"Follow system", "Off", "On"};
        for (int i = 0; i < choices.length; i++) {
            android.widget.TextView choice = dark.findViewById(choices[i]);
            assertTrue("each dark-mode choice reads its words on one line", choice.getText().toString().equals(words[i]) && choice.getLineCount() == 1);
        }
        tap(dark.findViewById(R.id.rb_dark));
        // The night mode is read straight from AppCompatDelegate's process-wide default, not from
        // any view.
        assertEquals("a tap on Dark (its words: On) sets the night mode", androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES, androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode());
        // NightModeUtil must report night mode on and following the system off. Choosing On should
        // not leave the follow-system choice in place.
        assertTrue("and keeps it", in.lanrelin.liveher.utils.NightModeUtil.getNightMode() && !in.lanrelin.liveher.utils.NightModeUtil.getSystemMode());
    }
}
