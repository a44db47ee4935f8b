package in.lanrelin.liveher.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import in.lanrelin.liveher.LauncherKit;
import in.lanrelin.liveher.MainActivity;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.SocialJobsSupport;
import in.lanrelin.liveher.StandInServerTest;
import in.lanrelin.liveher.model.FriendBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import standin.server.Store;

/**
 * Friend requests (M6) against the stand-in server: a request pushed over the long link shows a
 * banner, which opens NewFriendsActivity; it lists the requests that others sent, and its accept and
 * reject buttons settle them at the server; the friend accepted, the first row of my friends (N4),
 * opens her page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FriendJobsTest extends StandInServerTest {

    /**
     * Signs in and starts the app; each host asks to be friends, and the in-app banner of the last
     * request, tapped, opens the request list, which shows them all.
     */
    private NewFriendsActivity requestsFrom(String email, String... hosts) throws Exception {
        String me = signIn(email);
        MainActivity main = LauncherKit.startMain();
        assertNotNull("the long link identifies", waitFor(() -> server.link().connected(me) ? Boolean.TRUE : null));
        for (String host : hosts) {
            assertEquals(0, SocialJobsSupport.postAs(server, SocialJobsSupport.uidOf(server, host), "/user_info/friend/add_apply",
                    "{\"aid\":\"" + me + "\",\"msg\":\"Hi, I am " + host + "\"}"));
        }
        String last = hosts[hosts.length - 1];
        View banner = waitFor(() -> {
            View b = main.getWindow().getDecorView().findViewById(in.lanrelin.liveher.lib_common.R.id.layoutInAppNotification);
            return b != null && b.isShown() && b.getTranslationY() == 0f && findText(b, last) != null ? b : null;
        });
        assertNotNull("a banner tells of the request", banner);
        swipe(banner, 0, 0); // the banner takes a finger's touch (its touch listener), not a click: a touch that does not move
        NewFriendsActivity screen = LauncherKit.next(NewFriendsActivity.class);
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
        assertEquals("Accepted", ((android.widget.TextView) row(screen, "Amira").findViewById(R.id.txtStatus)).getText().toString());
        assertEquals("Declined", ((android.widget.TextView) row(screen, "Yusuf").findViewById(R.id.txtStatus)).getText().toString());
        for (Store.FriendApply a : server.store().data.friendApplies.get(me)) {
            assertEquals(a.from.equals(amira) ? 1 : 2, a.opt);
        }

        // N4: my new friend, the first row of my friends, opens her page.
        FriendFollowingFollowerActivity friends = LauncherKit.meRow(LauncherKit.startMain(), R.id.view_me_friends_bg, FriendFollowingFollowerActivity.class);
        tap(item(friends.getWindow().getDecorView(), "Amira"));
        assertEquals(amira, LauncherKit.next(PersonalInfoActivity.class).getIntent().getStringExtra("aid"));
    }

    /**
     * M2, M6: a stranger's chat shows, in place of its input bar, the add-friend bar with its words; a tap on it
     * asks for a greeting, and the request with that greeting is held at the server for her.
     */
    @Test
    public void theAddFriendBarOfAStrangersChatAsksHerToBeFriends() throws Exception {
        MainActivity main = SocialJobsSupport.signInToMain("s19a-chatbar@x.test");
        String me = server.store().data.accounts.get("3:s19a-chatbar@x.test");
        String lina = SocialJobsSupport.uidOf(server, "Lina");
        in.lanrelin.liveher.ui.fragment.ChatFragment chat = in.lanrelin.liveher.ui.fragment.ChatJobsTest.opened(
                in.lanrelin.liveher.ui.fragment.ChatJobsTest.listing(main, me, "Lina", "Hi, who are you?"), "Hi, who are you?");
        android.widget.TextView words = shown(chat.requireView().findViewById(R.id.chat_addfriend_tv));
        assertEquals(main.getString(R.string.rzd_muyxir), words.getText().toString());
        assertTrue("its words are readable", readable(words));
        tap(chat.requireView().findViewById(R.id.txt_chat_addfriend));
        android.app.Dialog ask = dialog(in.lanrelin.liveher.widget.dialog.FriendRequestDialog.class);
        assertNotNull("the friend request asks for a greeting", ask);
        ((android.widget.EditText) findText(ask.getWindow().getDecorView(), main.getString(R.string.widgets_friend_request_greeting))).setText("Lina, be my friend");
        tap(findText(ask.getWindow().getDecorView(), main.getString(R.string.widgets_send)));
        assertNotNull("the server holds the request for Lina", waitFor(() -> {
            synchronized (server.store()) {
                for (Store.FriendApply a : server.store().data.friendApplies.getOrDefault(lina, new java.util.ArrayList<>())) {
                    if (me.equals(a.from) && "Lina, be my friend".equals(a.msg)) return true;
                }
                return null;
            }
        }));
    }
}
