/*
 * These tests drive the app under Robolectric against an in-process server whose Store they read
 * and change directly, always under the store's lock when a server thread may touch the same data.
 * Every flow starts the same way: tapMeTabsFamilyRow starts the main screen, opens the me tab and
 * taps its family row. From there, ownFamilyHome checks that the home page carries the family's
 * rid, and manageSheet and informationPage go on to the member list or the options dialog.
 * familyLedBy puts a family into the store before any screen opens, so the app loads it from the
 * server. The tests assert on views and on the Store objects that the server's handlers change.
 */
package in.lanrelin.liveher.ui.act.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import in.lanrelin.liveher.AccountJobsKit;
import in.lanrelin.liveher.LauncherKit;
import in.lanrelin.liveher.MainActivity;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.StandInServerTest;
import in.lanrelin.liveher.ui.act.FamilyMemberListActivity;
import in.lanrelin.liveher.ui.act.FamilyPlazaListActivity;
import in.lanrelin.liveher.ui.act.FamilyPlazaSearchActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import standin.server.Store;

/**
 * Families from the me tab (Q1, Q3): without a family its row leads to the plaza, which says when
 * it has none and whose search finds a family by name; with one, the row opens one's own family, whose leader makes a member
 * an admin or removes one from the member list, whose leader renames it and whose member leaves it
 * from its information page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FamilyManageJobsTest extends StandInServerTest {
    @Before
    public void online() {
        // Runs before every test of this class, ahead of the sign-in each test does itself.
        AccountJobsKit.online();
    }

    @Test
    public void theMeTabsFamilyRowSearchesThePlazaByName() throws Exception {
        signIn("seeker@example.com");
        // The store must already hold a family named "Nile Stars"; family() throws an
        // AssertionError otherwise.
        Store.Family family = family("Nile Stars");
        java.util.Map<Integer, Store.Family> founded;
        // The families are copied in their order and then cleared, so the plaza's first load finds
        // none; the copy is put back once the empty hint has been seen, before the search runs.
        synchronized (server.store()) {
            founded = new java.util.LinkedHashMap<>(server.store().data.families);
            server.store().data.families.clear();
        }
        tapMeTabsFamilyRow();

        FamilyPlazaListActivity plaza = LauncherKit.next(FamilyPlazaListActivity.class);
        View none = plaza.findViewById(R.id.mHintView).findViewById(R.id.tvHint);
        // The lambda yields null until the hint lies wholly within the window, so waitFor keeps
        // polling until then.
        assertNotNull("the plaza, with no family yet, says so within the window", waitFor(() -> in.lanrelin.liveher.live.newroom.act.RoomGamesJobsTest.whole(none) ? true : null));
        synchronized (server.store()) {
            server.store().data.families.putAll(founded);
        }
        // The toolbar's third child (index 2) is the control that opens the plaza's search.
        tap(((ViewGroup) plaza.findViewById(R.id.mToolBar)).getChildAt(2));
        FamilyPlazaSearchActivity search = LauncherKit.next(FamilyPlazaSearchActivity.class);
        EditText key = search.findViewById(R.id.viewHomeRoomListSearchBg);
        // The lower-case key "nile" must still find "Nile Stars", and the editor action stands for
        // the keyboard's search key.
        key.setText("nile");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View row = waitFor(() -> findText(search.getWindow().getDecorView(), family.name));
        assertNotNull("the search finds " + family.name, row);
        // "Golden Voices" is another family in the store, which a name search for "nile" must
        // leave out.
        assertNull("and only it", findText(search.getWindow().getDecorView(), "Golden Voices"));
        // a user's next tap comes after the app's one-second window of debounced clicks
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The tap goes to the list row found by itemOf, because the text view inside it is not
        // what takes the click.
        tap(itemOf(row));

        FamilyHomePageActivity home = LauncherKit.next(FamilyHomePageActivity.class);
        // The home page reads the family from the "familyRid" extra; the default 0 makes a missing
        // extra fail the check.
        assertEquals(family.rid, home.getIntent().getIntExtra("familyRid", 0));
    }

    /** The leader's sheet that manages the member, opened from the member list of the family's home page. */
    private static android.app.Dialog manageSheet(Store.Family family, String member) throws Exception {
        FamilyHomePageActivity home = ownFamilyHome(family);
        // The member row is tapped only once it has been laid out with a height; an unmeasured
        // view takes no tap.
        waitFor(() -> home.findViewById(R.id.mAllMemberView).getHeight() > 0 ? Boolean.TRUE : null);
        tap(home.findViewById(R.id.mAllMemberView));

        FamilyMemberListActivity members = LauncherKit.next(FamilyMemberListActivity.class);
        // The row is matched by the member's display name from the store, not by uid.
        View row = waitFor(() -> findText(members.getWindow().getDecorView(), server.store().user(member).name));
        assertNotNull("the member is listed", row);
        tap(itemOf(row).findViewById(R.id.txtManage));
        // The latest dialog shown is taken to be the manage sheet that the tap on txtManage
        // opened.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theLeaderOpensTheFamilyFromTheMeTabAndMakesAMemberAdmin() throws Exception {
        Store.Family family = familyLedBy(signIn("chief@example.com"), "Evening Choir");
        // Index 1 is the second of the members; familyLedBy adds the leader first and one more
        // user after it.
        String member = family.members.toArray(new String[0])[1];
        android.widget.TextView makeAdmin = manageSheet(family, member).findViewById(R.id.mCancelAdminTv);
        // The same view, mCancelAdminTv, reads "Make admin" for a member who is not yet an admin.
        assertEquals("Make admin", makeAdmin.getText().toString());
        tap(makeAdmin);
        // The family object is the one the store holds, so the server's change shows on it without
        // another lookup.
        assertNotNull("the server makes the member an admin", waitFor(() -> family.admins.contains(member) ? Boolean.TRUE : null));
    }

    @Test
    public void theLeaderRemovesAMemberFromTheFamily() throws Exception {
        Store.Family family = familyLedBy(signIn("captain@example.com"), "River Rowers");
        String member = family.members.toArray(new String[0])[1];
        tap(manageSheet(family, member).findViewById(R.id.mRemoveTv));
        // The confirmation's OK button is found by its text, taken from the app's own resources.
        String ok = RuntimeEnvironment.getApplication().getString(R.string.ok_text);
        tap(findText(dialogShowing(ok).getWindow().getDecorView(), ok));
        assertNotNull("the server removes the member", waitFor(() -> {
            synchronized (server.store()) {
                return family.members.contains(member) ? null : Boolean.TRUE;
            }
        }));
        // Only the leader is left: the two members from familyLedBy, less the removed one.
        assertEquals(1, family.members.size());
    }

    /** One's own family's information page, from the options of its home page. */
    private static FamilyInformationActivity informationPage(Store.Family family) throws Exception {
        FamilyHomePageActivity home = ownFamilyHome(family);
        // Waiting for the family's name means the page has its data before its menu is tapped.
        assertNotNull("the page shows the family", waitFor(() -> findText(home.getWindow().getDecorView(), family.name)));
        // Waits out the one-second window of debounced clicks that opened after the me-tab tap.
        pauseBeforeTappingAgain();
        tap(home.findViewById(R.id.mFamilyMenu));
        android.app.Dialog options = dialog(in.lanrelin.liveher.dialog.FamilyHomeOptDialog.class);
        assertNotNull("the family's options open", options);
        // The txtDesc entry of the options dialog leads to the information page.
        tap(options.findViewById(R.id.txtDesc));
        return LauncherKit.next(FamilyInformationActivity.class);
    }

    @Test
    public void theLeaderRenamesTheFamilyFromItsInformationPage() throws Exception {
        Store.Family family = familyLedBy(signIn("namer@example.com"), "Quiet Hours");
        FamilyInformationActivity info = informationPage(family);
        assertNotNull("the page shows the name", waitFor(() -> findText(info.getWindow().getDecorView(), "Quiet Hours")));
        tap(info.findViewById(R.id.layoutName));
        android.app.Dialog edit = dialog(in.lanrelin.liveher.widget.dialog.EditSaveDialog.class);
        assertNotNull("the name is offered to edit", edit);
        ((EditText) edit.findViewById(R.id.edtEditContent)).setText("Loud Hours");
        tap(edit.findViewById(R.id.txtEditSave));
        // The rename is checked on the store's object under its lock, because the server thread
        // writes the name.
        assertNotNull("the server renames the family", waitFor(() -> {
            synchronized (server.store()) {
                return "Loud Hours".equals(family.name) ? Boolean.TRUE : null;
            }
        }));
        assertNotNull("the page shows the new name", waitFor(() -> findText(info.getWindow().getDecorView(), "Loud Hours")));
        pauseBeforeTappingAgain();
        // The member row is tapped only after the new name shows, so the rename has finished
        // first.
        tap(info.findViewById(R.id.layoutMember));
        assertEquals("its members row opens the family's member list", family.rid,
                LauncherKit.next(FamilyMemberListActivity.class).getIntent().getIntExtra("familyRid", 0));
    }

    @Test
    public void theLeaderDismissesTheFamilyAndTakesItBack() throws Exception {
        Store.Family family = familyLedBy(signIn("founder@example.com"), "Morning Larks");
        FamilyInformationActivity info = informationPage(family);
        android.widget.TextView button = info.findViewById(R.id.txtBtnJoin);
        android.widget.TextView tips = info.findViewById(R.id.txtTips);
        // For the leader, the join button txtBtnJoin carries the dismissal instead.
        assertNotNull("the leader is offered the dismissal", waitFor(() -> "Dismiss family".contentEquals(button.getText()) ? true : null));
        // The date is formatted like the page's text: the pattern yyyy.MM.dd in an English locale.
        // The family was created just now in familyLedBy, so the page counts it as day 1.
        String founded = new java.text.SimpleDateFormat("yyyy.MM.dd", java.util.Locale.ENGLISH).format(new java.util.Date(family.createdAt));
        assertEquals("You founded this family on " + founded + " (day 1)", tips.getText().toString());
        pauseBeforeTappingAgain();
        tap(button);
        String confirm = RuntimeEnvironment.getApplication().getString(R.string.confirm);
        // The confirmation's question names the family.
        android.app.Dialog ask = dialogShowing("Dismiss the family Morning Larks?");
        tap(findText(ask.getWindow().getDecorView(), confirm));
        assertNotNull("the page offers to take it back", waitFor(() -> "Cancel dismissal".contentEquals(button.getText()) ? true : null));
        // dismissAt is read only after the label has changed, so the server's answer has already
        // come.
        org.junit.Assert.assertTrue("the server runs the dismissal", family.dismissAt > 0);
        assertNotNull("and counts the hours", findText(tips, "The family will be dismissed in"));
        pauseBeforeTappingAgain();
        // The same button, now labelled "Cancel dismissal", takes the dismissal back; dismissAt
        // returns to 0.
        tap(button);
        assertNotNull("the server keeps the family", waitFor(() -> {
            synchronized (server.store()) {
                return family.dismissAt == 0 ? Boolean.TRUE : null;
            }
        }));
    }

    @Test
    public void aMemberLeavesTheFamilyFromItsInformationPage() throws Exception {
        String me = signIn("leaver@example.com");
        // Another seeded user (index 3) leads the family, so the signed-in user joins below as a
        // plain member.
        Store.Family family = familyLedBy(server.store().data.users.keySet().toArray(new String[0])[3], "Desert Hikers");
        synchronized (server.store()) {
            // Added under the lock before any screen opens, so the server lists this user among
            // the members.
            family.members.add(me);
        }
        FamilyInformationActivity info = informationPage(family);
        pauseBeforeTappingAgain();
        tap(info.findViewById(R.id.layoutMember));
        FamilyMemberListActivity members = LauncherKit.next(FamilyMemberListActivity.class);
        assertNotNull("the members are listed", waitFor(() -> findText(members.findViewById(R.id.memberView), server.store().user(family.leader).name)));
        // The member list offers its search field only to a leader.
        org.junit.Assert.assertFalse("a plain member has no search field", members.findViewById(R.id.edtSearch).isShown());
        // For a member, the same txtBtnJoin view offers to leave instead of to dismiss.
        android.widget.TextView leave = info.findViewById(R.id.txtBtnJoin);
        String label = info.getString(R.string.giu_family);
        assertNotNull("a member is offered to leave", waitFor(() -> label.contentEquals(leave.getText()) ? true : null));
        // A member's tip says when the family was founded, where the leader's says "You founded".
        assertNotNull("the page tells when it was founded", findText(info.findViewById(R.id.txtTips), "This family was founded on "));
        pauseBeforeTappingAgain();
        tap(leave);
        String confirm = RuntimeEnvironment.getApplication().getString(R.string.confirm);
        tap(findText(dialogShowing(confirm).getWindow().getDecorView(), confirm));
        assertNotNull("the server lets the member go", waitFor(() -> {
            synchronized (server.store()) {
                return family.members.contains(me) ? null : Boolean.TRUE;
            }
        }));
    }

    /** A family that the user leads, with one more member. */
    public static Store.Family familyLedBy(String leader, String name) {
        Store store = server.store();
        Store.Family family = new Store.Family();
        synchronized (store) {
            // The post-increment hands out a fresh rid and moves the store's counter on for the
            // next family.
            family.rid = store.data.nextFamilyRid++;
            family.name = name;
            family.leader = leader;
            family.members.add(leader);
            // The second member is the seeded user at index 4, so the store needs at least five
            // users. If that user is the leader, the members hold fewer than two.
            family.members.add(store.data.users.keySet().toArray(new String[0])[4]);
            family.createdAt = System.currentTimeMillis();
            // Keyed by rid, so the server finds the family by the rid that the screens pass as
            // "familyRid".
            store.data.families.put(family.rid, family);
        }
        // Returns the very object the store holds, so the tests can watch the server's changes on
        // it.
        return family;
    }

    /** The family's home page, opened from the launcher's Me tab by its member. */
    public static FamilyHomePageActivity ownFamilyHome(Store.Family family) throws Exception {
        tapMeTabsFamilyRow();
        FamilyHomePageActivity home = LauncherKit.next(FamilyHomePageActivity.class);
        // This fails when the signed-in user's family row opens a family other than the one given.
        assertEquals("the row opens my own family", family.rid, home.getIntent().getIntExtra("familyRid", 0));
        return home;
    }

    /** Starts the app from the launcher, opens the me tab and taps its family row. */
    public static void tapMeTabsFamilyRow() throws Exception {
        MainActivity main = LauncherKit.startMain();
        LauncherKit.meTab(main);
        tap(main.findViewById(R.id.view_family_bg_click));
    }

    static Store.Family family(String name) {
        // Returns the first family with that exact name in the map's order, read without the
        // store's lock.
        for (Store.Family f : server.store().data.families.values()) if (f.name.equals(name)) return f;
        throw new AssertionError("no family " + name);
    }

    /** The row of a list that holds the view. */
    static View itemOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }
}
