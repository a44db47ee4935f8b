package in.lanrelin.liveher.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.SocialJobsSupport;
import in.lanrelin.liveher.StandInServerTest;
import in.lanrelin.liveher.model.FriendBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import standin.server.Store;

/**
 * Friend requests (M6) against the stand-in server: the requests that others sent are listed in
 * NewFriendsActivity, and its accept and reject buttons settle them at the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FriendJobsTest extends StandInServerTest {

    /** Signs in, has each host ask to be friends and opens the request list once it shows them all. */
    private NewFriendsActivity requestsFrom(String email, String... hosts) throws Exception {
        String me = signIn(email);
        for (String host : hosts) {
            assertEquals(0, SocialJobsSupport.postAs(server, SocialJobsSupport.uidOf(server, host), "/user_info/friend/add_apply",
                    "{\"aid\":\"" + me + "\",\"msg\":\"Hi, I am " + host + "\"}"));
        }
        NewFriendsActivity screen = Robolectric.buildActivity(NewFriendsActivity.class).setup().get();
        assertNotNull("the requests are listed", waitFor(() -> screen.adapter.getCount() == hosts.length ? screen : null));
        return screen;
    }

    /** The row of the request of that host, as drawn. */
    private static View row(NewFriendsActivity screen, String host) throws Exception {
        return waitFor(() -> {
            SocialJobsSupport.layout(screen);
            ViewGroup list = screen.getRecyclerView().getRecyclerView();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (findText(list.getChildAt(i), "Hi, I am " + host) != null) return list.getChildAt(i);
            }
            return null;
        });
    }

    @Test
    public void acceptingARequestMakesFriendsAndRejectingOneDoesNot() throws Exception {
        NewFriendsActivity screen = requestsFrom("wes@example.com", "Amira", "Yusuf");
        String me = server.store().data.accounts.get("3:wes@example.com");
        String amira = SocialJobsSupport.uidOf(server, "Amira");
        String yusuf = SocialJobsSupport.uidOf(server, "Yusuf");

        tap(row(screen, "Amira").findViewById(R.id.ivItemAccept));
        assertNotNull("accepted at the server", waitFor(() -> server.store().friends(me, amira) ? Boolean.TRUE : null));
        tap(row(screen, "Yusuf").findViewById(R.id.ivItemReject));
        assertNotNull("the row shows the refusal", waitFor(() -> {
            for (FriendBean b : screen.adapter.getAllData()) if (b.getAid().equals(yusuf) && b.getOpt_type() == 2) return b;
            return null;
        }));
        assertFalse(server.store().friends(me, yusuf));
        for (Store.FriendApply a : server.store().data.friendApplies.get(me)) {
            assertEquals(a.from.equals(amira) ? 1 : 2, a.opt);
        }
    }
}
