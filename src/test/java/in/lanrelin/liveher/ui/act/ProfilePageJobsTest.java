package in.lanrelin.liveher.ui.act;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import com.google.android.material.tabs.TabLayout;
import in.lanrelin.liveher.AccountJobsKit;
import in.lanrelin.liveher.MainActivity;
import in.lanrelin.liveher.ui.frgms.MeFragment;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.SocialJobsSupport;
import in.lanrelin.liveher.StandInServerTest;
import in.lanrelin.liveher.widget.dialog.BlockUserDialog;
import in.lanrelin.liveher.widget.dialog.HomePageOptDialog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import standin.server.MomentApi;
import standin.server.ProfileApi;
import standin.server.Store;

/**
 * A user's profile page (N1, N2) against the stand-in server: opened from my followers, it shows the
 * user's info, moments and badges; from it I follow and block the user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfilePageJobsTest extends StandInServerTest {
    @Before
    public void online() {
        AccountJobsKit.online();
    }

    /** A user who follows me, with one moment and the badge 104; returns the user. */
    private static Store.User follower(String myUid, String name, String moment) {
        Store store = server.store();
        synchronized (store) {
            Store.User u = store.newUser(System.currentTimeMillis());
            u.name = name;
            Store.setOf(store.data.follows, u.uid).add(myUid);
            MomentApi.Moment m = new MomentApi.Moment();
            m.mid = String.valueOf(store.nextMsgId());
            m.aid = u.uid;
            m.text = moment;
            m.at = System.currentTimeMillis();
            store.data.moments.add(m);
            ProfileApi.Held held = new ProfileApi.Held();
            held.badgeId = 104;
            held.gainedAt = System.currentTimeMillis();
            ProfileApi.held(store, u.uid).add(held);
            return u;
        }
    }

    /** My followers list, then a tap on the named follower: the follower's profile page. */
    private static PersonalInfoActivity openFromMyFollowers(String name) throws Exception {
        Intent followers = new Intent(RuntimeEnvironment.getApplication(), FriendFollowingFollowerActivity.class).putExtra("type", 2);
        FriendFollowingFollowerActivity lists = Robolectric.buildActivity(FriendFollowingFollowerActivity.class, followers).setup().get();
        View row = waitFor(() -> findText(lists.getWindow().getDecorView(), name));
        assertNotNull("the follower is listed", row);
        while (!((View) row.getParent()).getClass().getName().contains("RecyclerView")) row = (View) row.getParent();
        tap(row);
        Intent profile = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("the profile opens", profile);
        PersonalInfoActivity page = Robolectric.buildActivity(PersonalInfoActivity.class, profile).setup().get();
        assertNotNull("the profile shows the name", waitFor(() -> findText(page.getWindow().getDecorView(), name)));
        return page;
    }

    @Test
    public void aProfileShowsTheUsersMomentsAndBadges() throws Exception {
        String me = signIn("pam@example.com");
        Store.User pia = follower(me, "Pia Page", "Sunset at the pier");
        PersonalInfoActivity page = openFromMyFollowers("Pia Page");
        View root = page.getWindow().getDecorView();
        TabLayout tabs = page.findViewById(R.id.tab);

        tap(tabs.getTabAt(page.getMomentIndex()).view);
        assertNotNull("the moments page lists the user's moment", waitFor(() -> findText(root, "Sunset at the pier")));
        tap(tabs.getTabAt(2).view);
        String badge = ProfileApi.badge(server.store(), 104).name;
        assertNotNull("the badges page shows the user's badge", waitFor(() -> findText(root, badge)));
        assertTrue(pia.uid.length() > 0);
    }

    @Test
    public void fromAProfileIFollowAndBlockTheUser() throws Exception {
        String me = signIn("fib@example.com");
        Store.User fay = follower(me, "Fay Follow", "Hello there");
        PersonalInfoActivity page = openFromMyFollowers("Fay Follow");

        tap(page.findViewById(R.id.viewPersonalInfoFollowBg));
        assertNotNull("the server keeps the follow", waitFor(() -> server.store().follows(me, fay.uid)));

        tap(page.findViewById(R.id.menu_item_setting));
        Dialog options = dialog(HomePageOptDialog.class);
        assertNotNull("the profile's menu opens", options);
        tap(options.findViewById(R.id.txtBlock));
        Dialog confirm = dialog(BlockUserDialog.class);
        assertNotNull("the block is asked to be confirmed", confirm);
        tap(confirm.findViewById(R.id.tvDesc));
        tap(confirm.findViewById(R.id.tvBlock));
        assertNotNull("the server keeps the block", waitFor(() -> Store.setOf(server.store().data.blocks, me).contains(fay.uid)));
    }

    /** Taps the nearest clickable view around the text shown in root. */
    private static void tapText(View root, String text) throws Exception {
        View v = waitFor(() -> findText(root, text));
        assertNotNull("shown: " + text, v);
        while (!v.isClickable()) v = (View) v.getParent();
        tap(v);
    }

    @Test
    public void myLevelComesFromMyExperience() throws Exception {
        MainActivity main = SocialJobsSupport.signInToMain("lev@example.com");
        Store.User me = server.store().user(in.lanrelin.liveher.utils.PreferenceUtils.INSTANCE.getPrefString("uid", ""));
        me.exp = 450;
        tapText(main.findViewById(R.id.mBottomBar), main.getString(R.string.me));
        MeFragment mePage = SocialJobsSupport.page(main, MeFragment.class);
        tap(mePage.getView().findViewById(R.id.view_me_level_bg_click));

        Intent next = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        MyLevelActivity level = Robolectric.buildActivity(MyLevelActivity.class, next).setup().get();
        View root = level.getWindow().getDecorView();
        assertNotNull("level 3 takes 300 experience", waitFor(() -> findText(root, level.getString(R.string.my_level_value, 3))));
        assertNotNull("150 of the 300 to level 4", findText(root, level.getString(R.string.my_level_exp, 150, 300)));
        assertTrue(me.ulvl == 3);
    }

    @Test
    public void myNewNameIsSavedFromTheProfileEditor() throws Exception {
        Store.User me = server.store().user(signIn("nia@example.com"));
        PersonalInfoEditActivity edit = Robolectric.buildActivity(PersonalInfoEditActivity.class).setup().get();
        assertNotNull("the profile is loaded", waitFor(edit::getMPageData));

        tap(edit.findViewById(R.id.view_name));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.edtEditContent)).setText("  Nora Newname ");
        tap(dialog.findViewById(R.id.txtEditSave));
        assertNotNull("the server keeps the trimmed name", waitFor(() -> "Nora Newname".equals(me.name)));
        assertNotNull("the editor shows it", waitFor(() -> findText(edit.getWindow().getDecorView(), "Nora Newname")));
    }

    @Test
    public void theBadgeWallShowsWhichBadgesIHold() throws Exception {
        MainActivity main = SocialJobsSupport.signInToMain("bad@example.com");
        String uid = in.lanrelin.liveher.utils.PreferenceUtils.INSTANCE.getPrefString("uid", "");
        synchronized (server.store()) {
            ProfileApi.Held held = new ProfileApi.Held();
            held.badgeId = 101;
            held.gainedAt = System.currentTimeMillis();
            ProfileApi.held(server.store(), uid).add(held);
        }
        tapText(main.findViewById(R.id.mBottomBar), main.getString(R.string.me));
        MeFragment mePage = SocialJobsSupport.page(main, MeFragment.class);
        tap(mePage.getView().findViewById(R.id.view_me_badge_bg_click));

        Intent next = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Badge3Activity wall = Robolectric.buildActivity(Badge3Activity.class, next).setup().get();
        View root = wall.getWindow().getDecorView();
        ProfileApi.Badge mine = ProfileApi.badge(server.store(), 101);
        ProfileApi.Badge notMine = ProfileApi.badge(server.store(), 102);
        View held = waitFor(() -> findText(root, mine.name));
        assertNotNull("the wall lists the badge I hold", held);
        View locked = findText(root, notMine.name);
        assertNotNull("and the one I do not", locked);
        assertTrue("only the held one is unlocked", ((View) held.getParent()).findViewById(R.id.imgLevelbadgeItemLock).getVisibility() != View.VISIBLE
                && ((View) locked.getParent()).findViewById(R.id.imgLevelbadgeItemLock).getVisibility() == View.VISIBLE);

        View row = held;
        while (!row.isClickable()) row = (View) row.getParent();
        tap(row);
        Dialog desc = ShadowDialog.getLatestDialog();
        assertNotNull("a tap shows what the badge is for", findText(desc.getWindow().getDecorView(), mine.desc));
    }

    @Test
    public void theLanguageChosenBeforeSigningInRestartsTheAppInArabic() throws Exception {
        startProviders();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Robolectric.buildActivity(in.lanrelin.liveher.SplashActivity.class, launch).setup();
        MainActivity visitor = in.lanrelin.liveher.LauncherKit.next(MainActivity.class);
        tapTab(visitor, in.lanrelin.liveher.BottomBar.ME);
        LoginActivity login = in.lanrelin.liveher.LauncherKit.next(LoginActivity.class);

        tap(login.findViewById(R.id.viewLaung));
        tap(dialog(in.lanrelin.liveher.widget.dialog.SelectLangDialog.class).findViewById(R.id.mTxtLangTypeTwo));
        in.lanrelin.liveher.LauncherKit.next(in.lanrelin.liveher.SplashActivity.class);
        MainActivity again = in.lanrelin.liveher.LauncherKit.next(MainActivity.class);
        assertNotNull("the restarted app names the room lists in Arabic", waitFor(() -> findText(again.getWindow().getDecorView(), "الرائج")));
    }
}
