package in.lanrelin.liveher.ui.frgms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;
import in.lanrelin.liveher.BottomBar;
import in.lanrelin.liveher.MainActivity;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.SocialJobsSupport;
import in.lanrelin.liveher.StandInServerTest;
import in.lanrelin.liveher.live.newroom.view.SocialHeadView;
import in.lanrelin.liveher.live.newroom.view.SocialHomeView;
import in.lanrelin.liveher.model.response.SocialRecommendUser;
import in.lanrelin.liveher.widget.MainBottomBar;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import standin.server.Store;

/**
 * The social tab (D1) against the stand-in server: the find-friends list of every country (a new user's card tagged) or of one,
 * its paging, greeting the users picked on the planet header, and a card's button (say hi, then chat; join the user's room).
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SocialJobsTest extends StandInServerTest {
    /**
     * Set by every openSocial call and read afterwards for strings, the support fragment manager
     * and the view model, so it only holds the activity of the test now running.
     */
    private MainActivity main;

    /**
     * Signs in, switches the bottom bar to the social tab and waits until the fragment has its
     * page adapter, so callers can use getMSocialPageAdapter without a null check.
     */
    private SocialFragment openSocial(String email) throws Exception {
        main = SocialJobsSupport.signInToMain(email);
        tapTab(main, BottomBar.SOCIAL);
        SocialFragment social = SocialJobsSupport.page(main, SocialFragment.class);
        assertNotNull("the social tab shows its list", waitFor(() -> social.getMSocialPageAdapter()));
        return social;
    }

    /** The names of the users that the find-friends list shows, once it shows at least min of them. */
    private static Set<String> listed(SocialFragment social, int min) throws Exception {
        // Rebuilds the set on every poll; the TreeSet sorts and drops duplicates, so two users
        // sharing a name count once toward min.
        return waitFor(() -> {
            Set<String> names = new TreeSet<>();
            for (SocialRecommendUser u : social.getMSocialPageAdapter().getAllData()) {
                // An exact class match keeps plain user rows and leaves out entries of any
                // subclass of SocialRecommendUser that the adapter also holds.
                if (u.getClass() == SocialRecommendUser.class) names.add(u.getName());
            }
            // Null keeps waitFor polling: with min 4 and three names listed it returns null and
            // tries again.
            return names.size() >= min ? names : null;
        });
    }

    /**
     * Builds the expected names from the server's own store, taking only seeded accounts; a null
     * country matches every seeded user.
     */
    private static Set<String> hostsOf(String country) {
        Set<String> names = new TreeSet<>();
        for (Store.User u : server.store().data.users.values()) {
            if (u.account.startsWith("seed:") && (country == null || country.equals(u.country))) names.add(u.name);
        }
        return names;
    }

    @Test
    public void socialTabListsThePeopleOfEveryCountry() throws Exception {
        // the hosts joined today, new users, but Yusuf joined a month ago and came back today
        Store.User yusuf = server.store().user(server.store().data.accounts.get("0:seed:yusuf"));
        // The parenthesised assignment sets lastLoginAt to now and createdAt 30 × 24 × 3,600,000
        // ms earlier, making Yusuf an old account seen today, unlike the hosts created today.
        yusuf.createdAt = (yusuf.lastLoginAt = System.currentTimeMillis()) - 30 * 24 * 3600_000L;
        SocialFragment social = openSocial("sam@example.com");
        Set<String> hosts = hostsOf(null);
        // Waits for at least as many names as there are seeded hosts; other users may be listed
        // too, hence containsAll rather than equals.
        Set<String> shown = listed(social, hosts.size());
        assertNotNull("the find-friends list fills", shown);
        assertTrue(shown.containsAll(hosts));
        // a new user's card carries the new-user tag within the window; the card of the one who came back does not
        assertFalse("Yusuf's card (the first) is not tagged new", card(social, "Yusuf").findViewById(R.id.mNewUserView).isShown());
        android.widget.ImageView tag = card(social, "Priya").findViewById(R.id.mNewUserView).findViewById(R.id.mImg);
        android.graphics.Rect seen = new android.graphics.Rect();
        // The tag counts as seen only when its whole picture is on screen: the visible rect must
        // match the view's full width and height and be taller than zero, so a clipped tag keeps
        // the wait going.
        assertNotNull("Priya's (the next) is, the tag's picture within the window", waitFor(() -> tag != null && tag.getDrawable() != null && tag.isShown()
                && tag.getGlobalVisibleRect(seen) && seen.height() == tag.getHeight() && seen.width() == tag.getWidth() && seen.height() > 0 ? true : null));
    }

    /** The find-friends card of this user, its name within the window, once the user has scrolled the list down to it. */
    private static View card(SocialFragment social, String name) throws Exception {
        in.lanrelin.liveher.widget.easyrecyclerview.EasyRecyclerView list = social.requireView().findViewById(R.id.mPageRecyclerView);
        return waitFor(() -> {
            ViewGroup rows = list.getRecyclerView();
            for (int i = 0; i < rows.getChildCount(); i++) {
                android.widget.TextView uname = rows.getChildAt(i).findViewById(R.id.mUnameTv);
                android.graphics.Rect seen = new android.graphics.Rect();
                // A row qualifies only if it has both a name and the new-user view, the name
                // matches, and the name's visible height equals its full height, so a name cut by
                // the window's edge is not taken.
                if (uname != null && rows.getChildAt(i).findViewById(R.id.mNewUserView) != null && name.equals(uname.getText().toString())
                        && uname.getGlobalVisibleRect(seen) && seen.height() == uname.getHeight()) return rows.getChildAt(i);
            }
            // A negative dy of 30% of the list's height scrolls the list further down before the
            // next poll.
            swipe(list, 0, -0.3f * list.getHeight());
            return null;
        });
    }

    @Test
    public void choosingACountryListsOnlyItsPeople() throws Exception {
        SocialFragment social = openSocial("cara@example.com");
        listed(social, 1);
        // Lays the activity out again on each poll before searching the list for the country row's
        // text.
        View countryRow = waitFor(() -> {
            SocialJobsSupport.layout(main);
            return findText(social.requireView().findViewById(R.id.mPageRecyclerView), main.getString(R.string.string_select_country));
        });
        tap(countryRow);
        // The row starts the picker by intent; the test builds that activity itself from the
        // captured intent and taps India in it.
        android.content.Intent pick = started(in.lanrelin.liveher.ui.act.PhoneCodeSelectActivity.class);
        android.app.Activity picker = org.robolectric.Robolectric.buildActivity(in.lanrelin.liveher.ui.act.PhoneCodeSelectActivity.class, pick).setup().get();
        tap(item(picker.getWindow().getDecorView(), "India"));
        // the system hands the picker's answer back to the screen that asked
        org.robolectric.Shadows.shadowOf(main).receiveResult(pick, org.robolectric.Shadows.shadowOf(picker).getResultCode(),
                org.robolectric.Shadows.shadowOf(picker).getResultIntent());
        assertNotNull("the country row names the country", waitFor(() -> findText(social.requireView().findViewById(R.id.mPageRecyclerView), "India")));
        // Any exception from listed becomes null, so the outer wait keeps polling until the names
        // equal exactly the seeded users whose country is "IN", which can lag behind the row's new
        // label.
        Set<String> shown = waitFor(() -> {
            try {
                Set<String> names = listed(social, 1);
                return names != null && names.equals(hostsOf("IN")) ? names : null;
            } catch (Exception e) {
                return null;
            }
        });
        assertEquals(hostsOf("IN"), shown);
    }

    @Test
    public void loadingMoreAddsTheNextPageUntilTheLast() throws Exception {
        // A page size of 4 makes the first response hold four users; the finally block puts 20
        // back so later tests against the same server are not paged by four.
        server.store().data.settings.addProperty("pageSize", 4);
        try {
            SocialFragment social = openSocial("paul@example.com");
            assertEquals(4, listed(social, 4).size());
            // After the first page the next-page value is "2"; once the last page has loaded it is
            // empty, as the end of the test checks.
            assertEquals("2", main.getViewModel().getContainer().getValue().getMFindFriendData().getNextUrl());
            // Expects every store user but one to be listed once all pages are in.
            int all = server.store().data.users.size() - 1;
            View list = social.requireView().findViewById(R.id.mPageRecyclerView);
            // the user scrolls the list up to its end, where the next page loads
            assertNotNull("the next page comes", waitFor(() -> {
                // Each poll swipes up by 60% of the list's height, driving the list to its end so
                // the next page is requested, until the plain user rows reach the expected count.
                swipe(list, 0, -list.getHeight() * 0.6f);
                return social.getMSocialPageAdapter().getAllData().stream().filter(u -> u.getClass() == SocialRecommendUser.class).count() >= all ? true : null;
            }));
            assertEquals(all, listed(social, all).size());
            // Passes only when the sticky label is showing and its top sits at the same screen y
            // as the list's top.
            View sticky = social.requireView().findViewById(R.id.mStickyCountryTv);
            assertNotNull("scrolled past the country row, its label sticks over the list's top", waitFor(() ->
                    sticky.isShown() && topOf(sticky) == topOf(list) ? true : null));
            assertEquals("", main.getViewModel().getContainer().getValue().getMFindFriendData().getNextUrl());
        } finally {
            server.store().data.settings.addProperty("pageSize", 20);
        }
    }

    @Test
    public void greetingSendsAMessageToThePickedUsers() throws Exception {
        SocialFragment social = openSocial("gail@example.com");
        // The signed-in user's id, used to find this user's messages in the store.
        String uid = waitFor(() -> in.lanrelin.liveher.utils.PreferenceUtils.INSTANCE.getPrefString("uid", ""));
        View header = social.getMSocialPageHeaderView();
        SocialHeadView head = waitFor(() -> {
            // the planet turns to its circle after 4 s untouched, where the heads show their check boxes
            for (SocialHeadView h : heads(header, new ArrayList<>())) {
                if (h.getVisibility() == View.VISIBLE && h.getUser() != null && h.isAttachedToWindow() && h.findViewById(R.id.mCheckBox).isShown()) return h;
            }
            return null;
        });
        assertNotNull("the planet shows recommended users", head);
        String aid = head.getUser().getAid();
        // Ticks one head, then the centre head sends the greeting to the ticked users.
        tap(head.findViewById(R.id.mCheckBox));
        tap(header.findViewById(R.id.mCenterHead));

        Store.Message sent = waitFor(() -> {
            for (Store.Message m : server.store().data.messages) if (uid.equals(m.from) && aid.equals(m.to)) return m;
            return null;
        });
        assertNotNull("the greeting reaches " + aid, sent);
        // Returning null while the greeted aid is still in the view model's recommend list keeps
        // the wait going until the list drops it.
        assertNotNull("the greeted user leaves the planet", waitFor(() -> {
            List<SocialRecommendUser> left = main.getViewModel().getContainer().getValue().getRecommendUserList();
            for (SocialRecommendUser u : left) if (u.getAid().equals(aid)) return null;
            return Boolean.TRUE;
        }));
    }

    /** Say hi under a card's name (a finger on its words) greets that user; the card then offers Chat, which opens the chat with that user. */
    @Test
    public void sayHiOnACardGreetsThatUserThenChatOpensTheChat() throws Exception {
        // Clearing Yusuf's current room makes his card offer the greeting, whose text is asserted
        // below, rather than entering a room.
        String yusuf = SocialJobsSupport.uidOf(server, "Yusuf");
        // Locks the store object while changing it, as the in-room test also does.
        synchronized (server.store()) {
            server.store().setCurrentRoom(yusuf, null);
        }
        SocialFragment social = openSocial("hana@example.com");
        String uid = waitFor(() -> in.lanrelin.liveher.utils.PreferenceUtils.INSTANCE.getPrefString("uid", ""));
        View name = card(social, "Yusuf").findViewById(R.id.mUnameTv);
        // A one-element array lets the lambda hand the found button back out.
        View[] words = new View[1];
        in.lanrelin.liveher.widget.easyrecyclerview.EasyRecyclerView list = social.requireView().findViewById(R.id.mPageRecyclerView);
        View sticky = social.requireView().findViewById(R.id.mStickyCountryTv);
        assertNotNull("the user scrolls the button under Yusuf's name into view, below the sticky country bar", waitFor(() -> {
            words[0] = null; // the first button below the name on screen
            // Keeps the topmost tvEnterRoom lying below Yusuf's name on screen, which is the
            // button of his own card.
            for (int i = 0; i < list.getRecyclerView().getChildCount(); i++) {
                View w = list.getRecyclerView().getChildAt(i).findViewById(R.id.tvEnterRoom);
                if (w != null && topOf(w) > topOf(name) && (words[0] == null || topOf(w) < topOf(words[0]))) words[0] = w;
            }
            // The usable top is the bottom of the sticky bar when it shows, else the list's top;
            // the button must lie wholly between it and the list's bottom.
            int top = sticky.isShown() ? topOf(sticky) + sticky.getHeight() : topOf(list);
            if (words[0] != null && topOf(words[0]) >= top && topOf(words[0]) + words[0].getHeight() <= topOf(list) + list.getHeight()) return true;
            // A button above the usable top scrolls the list back by 10% of its height; otherwise
            // the list scrolls on by 10%.
            swipe(list, 0, (words[0] != null && topOf(words[0]) < top ? 0.1f : -0.1f) * list.getHeight());
            return null;
        }));
        assertEquals(main.getString(R.string.social_friend_send_greet), ((android.widget.TextView) words[0]).getText().toString());
        tap(words[0]); // a finger on the words of the button under the name
        assertNotNull("the server holds the greeting to Yusuf", waitFor(() -> {
            for (Store.Message m : server.store().data.messages) if (uid.equals(m.from) && yusuf.equals(m.to)) return m;
            return null;
        }));
        String chat = main.getString(R.string.social_friend_send_chat);
        // card throws if it cannot find Yusuf's card in time; the catch turns that into null so
        // the wait keeps polling until the button reads Chat.
        View chatCard = waitFor(() -> {
            try {
                View c = card(social, "Yusuf");
                return chat.equals(((android.widget.TextView) c.findViewById(R.id.tvEnterRoom)).getText().toString()) ? c : null;
            } catch (Exception e) {
                return null;
            }
        });
        assertNotNull("the card offers Chat", chatCard);
        pauseBeforeTappingAgain();
        tap(chatCard.findViewById(R.id.llEnterRoom));
        View named = waitFor(() -> {
            // The chat opens inside a RoomChatDialog; its ChatFragment's txt_to_name view names
            // the other party.
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (!(f instanceof in.lanrelin.liveher.widget.dialog.RoomChatDialog)) continue;
                in.lanrelin.liveher.ui.fragment.ChatFragment c = ((in.lanrelin.liveher.widget.dialog.RoomChatDialog) f).getChatFragment();
                if (c != null && c.getView() != null) return c.getView().findViewById(R.id.txt_to_name);
            }
            return null;
        });
        assertNotNull("the chat opens", named);
        assertEquals("with Yusuf", "Yusuf", ((android.widget.TextView) named).getText().toString());
    }

    /** The cards are as tall as their content: scrolling down, a user sees a card after the first whole within the window. */
    @Test
    public void aSecondCardLiesWholeWithinTheWindow() throws Exception {
        SocialFragment social = openSocial("wendy@example.com");
        listed(social, 3);
        // The name of the first plain user row, which the check below passes over.
        String first = social.getMSocialPageAdapter().getAllData().stream().filter(u -> u.getClass() == SocialRecommendUser.class).findFirst().get().getName();
        in.lanrelin.liveher.widget.easyrecyclerview.EasyRecyclerView list = social.requireView().findViewById(R.id.mPageRecyclerView);
        assertNotNull("a card after " + first + "'s lies whole within the window", waitFor(() -> {
            ViewGroup rows = list.getRecyclerView();
            for (int i = 0; i < rows.getChildCount(); i++) {
                android.widget.TextView uname = rows.getChildAt(i).findViewById(R.id.mUnameTv);
                android.graphics.Rect seen = new android.graphics.Rect();
                // Unlike card, this compares the whole row's visible height with its full height,
                // so only a card lying entirely in the window passes.
                if (uname != null && rows.getChildAt(i).findViewById(R.id.mNewUserView) != null && !first.equals(uname.getText().toString())
                        && rows.getChildAt(i).getGlobalVisibleRect(seen) && seen.height() == rows.getChildAt(i).getHeight()) return true;
            }
            swipe(list, 0, -0.3f * list.getHeight());
            return null;
        }));
    }

    /** The in-room button of a user in a room enters that room. */
    @Test
    public void theInRoomButtonEntersThatUsersRoom() throws Exception {
        Store store = server.store();
        // Takes the first room in the store's iteration order, then marks its owner as seen and
        // inside that room.
        Store.Room room = store.data.rooms.values().iterator().next();
        Store.User host = store.user(room.owner);
        synchronized (store) {
            store.seen(host.uid);
            store.setCurrentRoom(host.uid, room.roomId);
        }
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        SocialFragment social = openSocial("rory@example.com");
        String uid = waitFor(() -> in.lanrelin.liveher.utils.PreferenceUtils.INSTANCE.getPrefString("uid", ""));
        View card = card(social, host.name);
        assertEquals(main.getString(R.string.social_friend_enter_room), ((android.widget.TextView) card.findViewById(R.id.tvEnterRoom)).getText().toString());
        // Clears earlier started intents so started(YSRoomActivity) returns the one this tap
        // sends.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(card.findViewById(R.id.llEnterRoom));
        // Builds and sets up the room activity from that intent; the server should then report
        // this user's current room as the host's room.
        org.robolectric.Robolectric.buildActivity(in.lanrelin.liveher.live.newroom.act.YSRoomActivity.class,
                started(in.lanrelin.liveher.live.newroom.act.YSRoomActivity.class)).setup();
        assertNotNull("the server has me in " + host.name + "'s room", waitFor(() -> room.roomId.equals(store.currentRoom(uid)) ? true : null));
    }

    /** A SocialHomeView, built as a layout builds it, shows one head for each user of its list, in order. */
    @Test
    public void theSocialRingShowsAHeadForEachUser() {
        // The two-argument constructor, with null attributes, is the one layout inflation calls.
        SocialHomeView ring = new SocialHomeView(org.robolectric.RuntimeEnvironment.getApplication(), null);
        List<SocialRecommendUser> users = new ArrayList<>();
        for (String name : new String[] {"Ann", "Bob", "Cy"}) {
            users.add(new SocialRecommendUser(name, name, "", 0, "", "", 0, 0, 0, new ArrayList<>(), false));
        }
        ring.setUserList(users);
        List<String> shown = new ArrayList<>();
        // Collects visible heads in view-tree order, so the assertion checks both one head per
        // user and their order.
        for (SocialHeadView h : heads(ring, new ArrayList<>())) if (h.getVisibility() == View.VISIBLE) shown.add(h.getUser().getName());
        assertEquals(java.util.Arrays.asList("Ann", "Bob", "Cy"), shown);
    }

    /**
     * The y of the view's top-left corner on screen, from getLocationOnScreen's second slot.
     */
    private static int topOf(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at[1];
    }

    /**
     * Walks the tree depth first, adding each SocialHeadView without looking inside it, and
     * returns out so callers can iterate the result directly.
     */
    private static List<SocialHeadView> heads(View v, List<SocialHeadView> out) {
        if (v instanceof SocialHeadView) out.add((SocialHeadView) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) heads(((ViewGroup) v).getChildAt(i), out);
        return out;
    }
}
