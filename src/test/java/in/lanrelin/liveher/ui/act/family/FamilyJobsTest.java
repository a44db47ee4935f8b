/*
 * Walks through the family screens under Robolectric by tapping real views, with families,
 * members, requests and gift events set up directly in the server's store and checked there
 * afterwards. Changes to the store are made inside synchronized blocks on the store, so each setup
 * is made as one step. Finding a family by name, getting a list item to tap and reaching one's own
 * family home page are helpers from FamilyManageJobsTest. The ranking test seeds gifts through
 * gave(), whose values and ages decide the totals expected on both rankings.
 */
package in.lanrelin.liveher.ui.act.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static in.lanrelin.liveher.ui.act.family.FamilyManageJobsTest.family;
import static in.lanrelin.liveher.ui.act.family.FamilyManageJobsTest.itemOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import in.lanrelin.liveher.LauncherKit;
import in.lanrelin.liveher.StandInServerTest;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.ui.act.FamilyMemberListActivity;
import in.lanrelin.liveher.ui.act.FamilyPlazaListActivity;
import in.lanrelin.liveher.ui.act.FamilyRequestListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import standin.server.Store;

/**
 * Families (Q1 to Q4): the plaza lists the server's families, a family's home page leads to the
 * application, which the server keeps (and refuses, with its reason, to a member of another
 * family); the family's leader sees it on the home page and approves it in the request list, and
 * the applicant becomes a member, listed among the family's members. The member ranking (Q5)
 * orders the members by the gifts they gave in its period, the families' ranking the families by
 * their members' gifts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FamilyJobsTest extends StandInServerTest {
    /**
     * Runs before every test body, ahead of any sign-in.
     */
    @org.junit.Before
    public void online() {
        in.lanrelin.liveher.AccountJobsKit.online();
    }

    @Test
    public void aFamilyFoundOnThePlazaIsAppliedToFromItsHomePage() throws Exception {
        String me = signIn("joiner@example.com");
        // Nile Stars is found in the store by name, and the plaza is expected to list it alongside
        // Golden Voices.
        Store.Family family = family("Nile Stars");

        // For a user in no family, the me tab's family row is expected to open the plaza.
        FamilyManageJobsTest.tapMeTabsFamilyRow();
        Activity plaza = LauncherKit.next(FamilyPlazaListActivity.class);
        View row = waitFor(() -> findText(plaza.getWindow().getDecorView(), family.name));
        assertNotNull("the plaza lists " + family.name, row);
        assertNotNull(waitFor(() -> findText(plaza.getWindow().getDecorView(), "Golden Voices")));
        // The found view is the family's name text, and itemOf gives the row around it to tap.
        tap(itemOf(row));

        FamilyHomePageActivity home = LauncherKit.next(FamilyHomePageActivity.class);
        // The home page receives the family's rid as the "familyRid" extra.
        assertEquals(family.rid, home.getIntent().getIntExtra("familyRid", 0));
        // The ID text reads "ID:" followed by the rid once the family's data has loaded.
        assertNotNull("the home page shows the family", waitFor(() ->
                ((TextView) home.findViewById(R.id.mTxtFamilyId)).getText().toString().equals("ID:" + family.rid) ? Boolean.TRUE : null));
        tap(home.findViewById(R.id.mApplyJoin));

        FamilyApplyActivity apply = LauncherKit.next(FamilyApplyActivity.class);
        // The join button has to be enabled and the name shown before the message is typed, so the
        // tap acts on a screen that has its data.
        assertNotNull("the screen has its data", waitFor(() -> apply.findViewById(R.id.txtBtnJoin).isEnabled() && family.name.equals(((TextView) apply.findViewById(R.id.txtFamilyName)).getText().toString()) ? Boolean.TRUE : null));
        ((TextView) apply.findViewById(R.id.txtEnterMsg)).setText("I sing every night");
        android.graphics.Rect gradient = new android.graphics.Rect(), join = new android.graphics.Rect();
        // Join's text bounds have to lie inside the background's bounds without equalling them, so
        // the label sits strictly within its gradient.
        assertTrue("Join's words lie on its gradient", apply.findViewById(R.id.layoutBtn).getGlobalVisibleRect(gradient)
                && apply.findViewById(R.id.txtBtnJoin).getGlobalVisibleRect(join) && gradient.contains(join) && !gradient.equals(join));
        tap(apply.findViewById(R.id.txtBtnJoin));

        // Sending the application closes the screen, and the store's newest request is then the
        // one just sent.
        assertNotNull("the application is sent and the screen closes", waitFor(() -> apply.isFinishing() ? Boolean.TRUE : null));
        Store.FamilyRequest request = family.requests.get(family.requests.size() - 1);
        assertEquals(me, request.aid);
        assertEquals("I sing every night", request.content);
        // A newly sent request is stored with status 1; after approval in the next test it reads
        // 2.
        assertEquals(1, request.status);
    }

    @Test
    public void theLeaderApprovesAJoinRequestFromTheHomePage() throws Exception {
        String me = signIn("leader@example.com");
        Store store = server.store();
        String applicant;
        int rid;
        // The family, with this user as leader and only member, and one request for it are created
        // under the store's lock. nextFamilyRid and nextFamilyReqId hand out ids and advance.
        synchronized (store) {
            Store.Family family = new Store.Family();
            family.rid = rid = store.data.nextFamilyRid++;
            family.name = "Morning Tea";
            family.leader = me;
            family.members.add(me);
            // The applicant is the user at index 5 of the store's user keys, so the store must
            // hold at least six users.
            applicant = store.data.users.keySet().toArray(new String[0])[5];
            Store.FamilyRequest request = new Store.FamilyRequest();
            request.reqId = store.data.nextFamilyReqId++;
            request.aid = applicant;
            request.content = "Let me in";
            family.requests.add(request);
            store.data.families.put(rid, family);
        }

        FamilyHomePageActivity home = FamilyManageJobsTest.ownFamilyHome(store.data.families.get(rid));
        TextView applicants = home.findViewById(R.id.mTxtApplicantsNum);
        // The applicants count has to be visible and read "1", the single seeded request.
        assertNotNull("the leader sees one waiting request", waitFor(() ->
                applicants.getVisibility() == View.VISIBLE && "1".contentEquals(applicants.getText()) ? Boolean.TRUE : null));
        tap(home.findViewById(R.id.mFamilyApplicantsContent));

        FamilyRequestListActivity requests = LauncherKit.next(FamilyRequestListActivity.class);
        String name = store.user(applicant).name;
        View row = waitFor(() -> findText(requests.getWindow().getDecorView(), name));
        assertNotNull("the request list shows " + name, row);
        // Accept on the applicant's row sends the approval to the server.
        tap(itemOf(row).findViewById(R.id.ivItemAccept));

        // Membership is checked in the store, then status 2 on the request marks it approved.
        assertTrue("the applicant is a member", waitFor(() -> store.data.families.get(rid).members.contains(applicant) ? Boolean.TRUE : null) != null);
        assertEquals(2, store.data.families.get(rid).requests.get(0).status);

        // The member list is opened from the same home page and has to show the new member by
        // name.
        tap(home.findViewById(R.id.mAllMemberView));
        FamilyMemberListActivity members = LauncherKit.next(FamilyMemberListActivity.class);
        assertNotNull("the new member is listed", waitFor(() -> findText(members.getWindow().getDecorView(), name)));
    }

    @Test
    public void aMemberOfAnotherFamilyIsToldWhyItCannotApply() throws Exception {
        String me = signIn("member@example.com");
        Store.Family own = family("Golden Voices");
        Store.Family other = family("Nile Stars");
        // This user is put into Golden Voices directly in the store, so the server finds them in a
        // family when they apply to Nile Stars.
        synchronized (server.store()) {
            own.members.add(me);
        }
        // The number of Nile Stars' requests before applying, kept to show afterwards that none
        // was added.
        int before = other.requests.size();
        // from one's own family, the hall lists the others
        tap(FamilyManageJobsTest.ownFamilyHome(own).findViewById(R.id.mFamilyHall));
        Activity plaza = LauncherKit.next(FamilyPlazaListActivity.class);
        View row = waitFor(() -> findText(plaza.getWindow().getDecorView(), other.name));
        assertNotNull("the plaza lists " + other.name, row);
        tap(itemOf(row));
        FamilyHomePageActivity home = LauncherKit.next(FamilyHomePageActivity.class);
        assertNotNull("the home page shows the family", waitFor(() ->
                ((TextView) home.findViewById(R.id.mTxtFamilyId)).getText().toString().equals("ID:" + other.rid) ? Boolean.TRUE : null));
        tap(home.findViewById(R.id.mApplyJoin));
        FamilyApplyActivity apply = LauncherKit.next(FamilyApplyActivity.class);
        assertNotNull("the screen has its data", waitFor(() -> other.name.equals(((TextView) apply.findViewById(R.id.txtFamilyName)).getText().toString()) ? Boolean.TRUE : null));
        tap(apply.findViewById(R.id.txtBtnJoin));

        // The server's refusal reason is shown as a toast.
        assertNotNull("the server's reason is shown", waitFor(() ->
                "You are already in a family".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) ? Boolean.TRUE : null));
        // After the refusal the join button is enabled again and the screen stays open.
        assertTrue("the join button is back", apply.findViewById(R.id.txtBtnJoin).isEnabled());
        assertTrue(!apply.isFinishing());
        assertEquals(before, other.requests.size());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the title drawn on its page
    public void theMemberRankingOrdersMembersByTheGiftsTheyGaveThisWeek() throws Exception {
        String me = signIn("ranked@example.com");
        Store store = server.store();
        Store.Family family = family("Golden Voices");
        String other;
        synchronized (store) {
            family.members.add(me);
            // The leader gives 500 today and 5000 forty days ago, this user 300 today, and Nile
            // Stars' leader 1000 today. Golden Voices' total for today is 500 + 300 = 800.
            other = family.leader;
            gave(store, other, 500, 0);
            gave(store, me, 300, 0);
            gave(store, other, 5000, 40);
            gave(store, family("Nile Stars").leader, 1000, 0);
        }
        FamilyHomePageActivity home = FamilyManageJobsTest.ownFamilyHome(family);
        tap(home.findViewById(R.id.mFamilyRankView));
        in.lanrelin.liveher.ui.act.FamilyMemberRankActivity rank = LauncherKit.next(in.lanrelin.liveher.ui.act.FamilyMemberRankActivity.class);

        View screen = rank.getWindow().getDecorView();
        // The week page lists this user's 300. The leader's 5500 (500 + 5000) must not appear,
        // since the 5000 is forty days old.
        assertNotNull("this week's ranking shows my 300", waitFor(() -> findText(screen, "300")));
        assertNotNull("and the leader", findText(screen, store.user(other).name));
        assertNull("whose older gifts count only for all time", findText(screen, "5500"));
        // The gap to the rank above is 500 - 300 = 200.
        assertNotNull("my row tells the gap to the rank above", waitFor(() -> findText(rank.findViewById(R.id.mMyRankLayout), "200 behind the previous rank")));
        androidx.viewpager.widget.ViewPager pager = rank.findViewById(R.id.mMainPagerView);
        // The top-1 avatar comes from the current page's fragment, fetched through the pager's
        // adapter.
        View avatar = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).requireView().findViewById(R.id.mTop1Avatar);
        android.graphics.Rect podium = new android.graphics.Rect(), tabs = new android.graphics.Rect();
        // The avatar has to be fully visible, its visible height equal to its height, with its top
        // not above the tabs' bottom.
        assertTrue("the podium lies below the tabs, within the window", avatar.getGlobalVisibleRect(podium) && podium.height() == avatar.getHeight()
                && rank.findViewById(R.id.mTabLayout).getGlobalVisibleRect(tabs) && podium.top >= tabs.bottom);
        TextView title = (TextView) findText(rank.findViewById(R.id.mToolBar), "Member ranking");
        assertTrue("the title reads on its page", title.getGlobalVisibleRect(new android.graphics.Rect()) && readable(title));

        tap(home.findViewById(R.id.viewRank)); // the families' ranking, whose rule icon explains it
        FamilyRankActivity families = LauncherKit.next(FamilyRankActivity.class);
        // Today's ranking puts Nile Stars first with 1000 and Golden Voices second with 800.
        assertNotNull("the day's ranking opens on today's: first the family whose members gave most today", waitFor(() ->
                "Nile Stars".equals(((TextView) families.findViewById(R.id.mTop1Name)).getText().toString()) ? true : null));
        assertEquals("1000", ((TextView) families.findViewById(R.id.mTop1Contribution)).getText().toString());
        assertEquals("Golden Voices", ((TextView) families.findViewById(R.id.mTop2Name)).getText().toString());
        assertEquals("800", ((TextView) families.findViewById(R.id.mTop2Contribution)).getText().toString());
        for (TextView words : new TextView[]{(TextView) findText(families.findViewById(R.id.mToolBar), "Family ranking"), (TextView) findText(families.findViewById(R.id.mTabLayout), "Day"),
                (TextView) findText(families.findViewById(R.id.mTabLayout), "Week"), families.findViewById(R.id.mTop1Name), families.findViewById(R.id.mTop1Contribution)}) {
            assertTrue(words.getText() + " reads on its page", readable(words));
        }
        // The ids run second, first, third, the podium's order from left to right.
        int page = families.getWindow().getDecorView().getWidth(), ids[] = {R.id.mTop2Name, R.id.mTop1Name, R.id.mTop3Name};
        android.graphics.Rect[] names = new android.graphics.Rect[3];
        for (int i = 0; i < 3; i++) {
            View name = families.findViewById(ids[i]), third = (View) name.getParent();
            android.graphics.Rect seen = new android.graphics.Rect();
            // Each place's container has to be fully visible and wider than 7/24 of the window,
            // just under a third. At 360dp and xhdpi the window is 720 px wide, so each must
            // exceed 210 px, and the name has to lie inside it.
            assertTrue("the podium's places share the page, each about a third, whole within the window", third.getGlobalVisibleRect(seen) && seen.width() == third.getWidth()
                    && seen.width() > page * 7 / 24 && name.getGlobalVisibleRect(names[i] = new android.graphics.Rect()) && seen.contains(names[i]));
        }
        // Neighbouring names must not overlap: second with first, and first with third.
        assertTrue("the names stay apart", !android.graphics.Rect.intersects(names[0], names[1]) && !android.graphics.Rect.intersects(names[1], names[2]));
        tap(((android.view.ViewGroup) families.findViewById(R.id.mToolBar)).getChildAt(2));
        in.lanrelin.liveher.dialog.FamilyRankTipsDialog tips = dialog(in.lanrelin.liveher.dialog.FamilyRankTipsDialog.class);
        // The dialog has to show the whole family_rank_tip string resource.
        assertNotNull("the ranking's explanation shows", findText(tips.getWindow().getDecorView(), families.getString(R.string.family_rank_tip)));
        tap(tips.findViewById(R.id.mOkBtn));
        assertTrue("OK closes it", !tips.isShowing());
    }

    /** Q5: a later page of the member ranking shows its period, and a tap on it picks another. */
    @Test
    public void theMemberRankingsWeekPagePicksLastWeek() throws Exception {
        String me = signIn("weeks@example.com");
        Store.Family family = family("Golden Voices");
        synchronized (server.store()) {
            family.members.add(me);
        }
        FamilyHomePageActivity home = FamilyManageJobsTest.ownFamilyHome(family);
        tap(home.findViewById(R.id.mFamilyRankView));
        in.lanrelin.liveher.ui.act.FamilyMemberRankActivity rank = LauncherKit.next(in.lanrelin.liveher.ui.act.FamilyMemberRankActivity.class);
        androidx.viewpager.widget.ViewPager pager = rank.findViewById(R.id.mMainPagerView);
        // The tab labelled with the rank_monthly string is tapped, and page 1 of the pager is
        // checked next.
        tap(findText(rank.findViewById(R.id.mTabLayout), rank.getString(R.string.rank_monthly)));
        // getItem(1) returns page 1's fragment through the adapter; its view holds the period
        // picker.
        View page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).requireView();
        TextView period = page.findViewById(R.id.mSelectTimeView);
        assertNotNull("the page shows its period", waitFor(() -> "This week".equals(period.getText().toString()) ? true : null));
        // Tapping the period opens its choices, and picking "Last week" has to change the shown
        // period at once.
        tap(period);
        tap(findText(page.findViewById(R.id.mSelectTimeContentView), "Last week"));
        assertEquals("Last week", period.getText().toString());
    }

    /** uid sent a gift worth value diamonds, days ago. */
    private static void gave(Store store, String uid, long value, int days) {
        // The sender and receiver are both uid, and giftId, number and currency are fixed at 1, so
        // only the value and the age differ between calls.
        Store.GiftEvent e = new Store.GiftEvent();
        e.from = uid;
        e.to = uid;
        e.giftId = 1;
        e.number = 1;
        e.currency = 1;
        e.value = value;
        // days × 24L × 3,600,000 is done in long arithmetic; 40 days is 3,456,000,000 ms, beyond
        // the int range.
        e.at = System.currentTimeMillis() - days * 24L * 3600_000L;
        store.data.giftLog.add(e);
    }
}
