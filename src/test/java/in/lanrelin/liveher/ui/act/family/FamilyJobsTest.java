package in.lanrelin.liveher.ui.act.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import in.lanrelin.liveher.StandInServerTest;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.ui.act.FamilyMemberListActivity;
import in.lanrelin.liveher.ui.act.FamilyPlazaListActivity;
import in.lanrelin.liveher.ui.act.FamilyRequestListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import standin.server.Store;

/**
 * Families (Q1 to Q4): the plaza lists the server's families, a family's home page leads to the
 * application, which the server keeps (and refuses, with its reason, to a member of another
 * family); the family's leader sees it on the home page and approves it in the request list, and
 * the applicant becomes a member, listed among the family's members. The member ranking (Q5)
 * orders the members by the gifts they gave in its period.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FamilyJobsTest extends StandInServerTest {

    @Test
    public void aFamilyFoundOnThePlazaIsAppliedToFromItsHomePage() throws Exception {
        String me = signIn("joiner@example.com");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        Store.Family family = family("Nile Stars");

        Activity plaza = Robolectric.buildActivity(FamilyPlazaListActivity.class).setup().get();
        View row = waitFor(() -> findText(plaza.getWindow().getDecorView(), family.name));
        assertNotNull("the plaza lists " + family.name, row);
        assertNotNull(waitFor(() -> findText(plaza.getWindow().getDecorView(), "Golden Voices")));
        tap(itemOf(row));

        FamilyHomePageActivity home = start(FamilyHomePageActivity.class);
        assertEquals(family.rid, home.getIntent().getIntExtra("familyRid", 0));
        assertNotNull("the home page shows the family", waitFor(() ->
                ((TextView) home.findViewById(R.id.mTxtFamilyId)).getText().toString().equals("ID:" + family.rid) ? Boolean.TRUE : null));
        tap(home.findViewById(R.id.mApplyJoin));

        FamilyApplyActivity apply = start(FamilyApplyActivity.class);
        assertNotNull("the screen has its data", waitFor(() -> apply.findViewById(R.id.txtBtnJoin).isEnabled() && family.name.equals(((TextView) apply.findViewById(R.id.txtFamilyName)).getText().toString()) ? Boolean.TRUE : null));
        ((TextView) apply.findViewById(R.id.txtEnterMsg)).setText("I sing every night");
        tap(apply.findViewById(R.id.txtBtnJoin));

        assertNotNull("the application is sent and the screen closes", waitFor(() -> apply.isFinishing() ? Boolean.TRUE : null));
        Store.FamilyRequest request = family.requests.get(family.requests.size() - 1);
        assertEquals(me, request.aid);
        assertEquals("I sing every night", request.content);
        assertEquals(1, request.status);
    }

    @Test
    public void theLeaderApprovesAJoinRequestFromTheHomePage() throws Exception {
        String me = signIn("leader@example.com");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        Store store = server.store();
        String applicant;
        int rid;
        synchronized (store) {
            Store.Family family = new Store.Family();
            family.rid = rid = store.data.nextFamilyRid++;
            family.name = "Morning Tea";
            family.leader = me;
            family.members.add(me);
            applicant = store.data.users.keySet().toArray(new String[0])[5];
            Store.FamilyRequest request = new Store.FamilyRequest();
            request.reqId = store.data.nextFamilyReqId++;
            request.aid = applicant;
            request.content = "Let me in";
            family.requests.add(request);
            store.data.families.put(rid, family);
        }

        Intent open = new Intent(RuntimeEnvironment.getApplication(), FamilyHomePageActivity.class).putExtra("familyRid", rid);
        FamilyHomePageActivity home = Robolectric.buildActivity(FamilyHomePageActivity.class, open).setup().get();
        TextView applicants = home.findViewById(R.id.mTxtApplicantsNum);
        assertNotNull("the leader sees one waiting request", waitFor(() ->
                applicants.getVisibility() == View.VISIBLE && "1".contentEquals(applicants.getText()) ? Boolean.TRUE : null));
        tap(home.findViewById(R.id.mFamilyApplicantsContent));

        FamilyRequestListActivity requests = start(FamilyRequestListActivity.class);
        String name = store.user(applicant).name;
        View row = waitFor(() -> findText(requests.getWindow().getDecorView(), name));
        assertNotNull("the request list shows " + name, row);
        tap(itemOf(row).findViewById(R.id.ivItemAccept));

        assertTrue("the applicant is a member", waitFor(() -> store.data.families.get(rid).members.contains(applicant) ? Boolean.TRUE : null) != null);
        assertEquals(2, store.data.families.get(rid).requests.get(0).status);

        tap(home.findViewById(R.id.mAllMemberView));
        FamilyMemberListActivity members = start(FamilyMemberListActivity.class);
        assertNotNull("the new member is listed", waitFor(() -> findText(members.getWindow().getDecorView(), name)));
    }

    @Test
    public void aMemberOfAnotherFamilyIsToldWhyItCannotApply() throws Exception {
        String me = signIn("member@example.com");
        Store.Family own = family("Golden Voices");
        Store.Family other = family("Nile Stars");
        synchronized (server.store()) {
            own.members.add(me);
        }
        int before = other.requests.size();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FamilyApplyActivity.class).putExtra("familyRid", other.rid);
        FamilyApplyActivity apply = Robolectric.buildActivity(FamilyApplyActivity.class, open).setup().get();
        assertNotNull("the screen has its data", waitFor(() -> other.name.equals(((TextView) apply.findViewById(R.id.txtFamilyName)).getText().toString()) ? Boolean.TRUE : null));
        tap(apply.findViewById(R.id.txtBtnJoin));

        assertNotNull("the server's reason is shown", waitFor(() ->
                "You are already in a family".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) ? Boolean.TRUE : null));
        assertTrue("the join button is back", apply.findViewById(R.id.txtBtnJoin).isEnabled());
        assertTrue(!apply.isFinishing());
        assertEquals(before, other.requests.size());
    }

    @Test
    public void theMemberRankingOrdersMembersByTheGiftsTheyGaveThisWeek() throws Exception {
        String me = signIn("ranked@example.com");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        Store store = server.store();
        Store.Family family = family("Golden Voices");
        String other;
        synchronized (store) {
            family.members.add(me);
            other = family.leader;
            gave(store, other, 10, 0);
            gave(store, me, 300, 0);
            gave(store, other, 5000, 40);
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FamilyHomePageActivity.class).putExtra("familyRid", family.rid);
        FamilyHomePageActivity home = Robolectric.buildActivity(FamilyHomePageActivity.class, open).setup().get();
        tap(home.findViewById(R.id.mFamilyRankView));
        in.lanrelin.liveher.ui.act.FamilyMemberRankActivity rank = start(in.lanrelin.liveher.ui.act.FamilyMemberRankActivity.class);

        View screen = rank.getWindow().getDecorView();
        assertNotNull("this week's ranking shows my 300", waitFor(() -> findText(screen, "300")));
        assertNotNull("and the leader", findText(screen, store.user(other).name));
        assertNull("whose older gifts count only for all time", findText(screen, "5010"));
    }

    /** uid sent a gift worth value diamonds, days ago. */
    private static void gave(Store store, String uid, long value, int days) {
        Store.GiftEvent e = new Store.GiftEvent();
        e.from = uid;
        e.to = uid;
        e.giftId = 1;
        e.number = 1;
        e.currency = 1;
        e.value = value;
        e.at = System.currentTimeMillis() - days * 24L * 3600_000L;
        store.data.giftLog.add(e);
    }

    private static Store.Family family(String name) {
        for (Store.Family f : server.store().data.families.values()) if (f.name.equals(name)) return f;
        throw new AssertionError("no family " + name);
    }

    /** The row of a list that holds the view. */
    private static View itemOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** Builds the activity that the app started last, which must be of the given class. */
    private static <T extends Activity> T start(Class<T> type) throws Exception {
        Intent next = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull(type.getSimpleName() + " is started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
