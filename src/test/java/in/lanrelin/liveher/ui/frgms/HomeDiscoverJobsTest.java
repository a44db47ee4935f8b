/*
 * Drives the app's room tab, search screen, discover page, rankings, event screens, game and video
 * lists and the social page's game tiles under Robolectric. An in-process server answers the app,
 * and its store is seeded and read directly. Each test signs in a fresh account, reaches a screen
 * by taps from the main activity and builds each activity the app asks to start from that intent.
 * It then polls with waitFor, which retries a lambda until it returns non-null, until the UI or
 * the store shows the result. The helpers roomTab, openPage, countryRooms, eventsScreen,
 * enterOwnRoom and createEvent carry the navigation, and most of them need the main field set
 * first. Store reads and seeds mostly happen inside synchronized(server.store()) blocks.
 */
package in.lanrelin.liveher.ui.frgms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import in.lanrelin.liveher.MainActivity;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.SocialJobsSupport;
import in.lanrelin.liveher.StandInServerTest;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import standin.server.Store;

/**
 * Home and discover (C4-C11, D2) against the stand-in server, each from the launcher's room or
 * social tab by taps: search (rooms, users, history and hot searches), creating one's room, the
 * country rooms, the discover page, rankings, room events (created, listed, opened, deleted,
 * subscribed), the game rooms and the quick match of the popular list and of the social page's
 * games, and the video rooms.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeDiscoverJobsTest extends StandInServerTest {

    /**
     * Assigned by roomTab, or directly by a test, before any helper that reads it (enterOwnRoom,
     * eventsScreen, the tests' openPage calls). JUnit builds a new instance for each test, so it
     * is set again in every test.
     */
    private MainActivity main;

    /** Signs in, starts from the launcher and returns the room tab's view. */
    private View roomTab(String email) throws Exception {
        // Kept in the field so that later helpers reach the main activity's fragment manager and
        // pages.
        main = SocialJobsSupport.signInToMain(email);
        // requireView throws IllegalStateException if the room-tab fragment has no view yet, so a
        // missing page fails here rather than later as a null view.
        return SocialJobsSupport.page(main, HomeGroupFragment.class).requireView();
    }

    /** The activity of this type that the app starts next, built and shown. */
    private static <A extends Activity> A startedScreen(Class<A> type) throws Exception {
        // started(type) supplies the intent the app issued for that activity, so the extras the
        // app put in reach it. setup() then takes the activity through create, start, resume and
        // visible before it is returned.
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    /**
     * Account uids are keyed in the store by "3:" followed by the email. The lookup takes no lock
     * of its own, and many callers invoke it from inside their own synchronized blocks.
     */
    private static String uidOf(String email) {
        return server.store().data.accounts.get("3:" + email);
    }

    /** C8: a room is found by its name; the server keeps the word and counts the hit. */
    @Test
    public void searchFindsARoomByItsName() throws Exception {
        // A tap on the room tab's search entry makes the app start SearchActivity, which
        // startedScreen then builds from that intent.
        tap(roomTab("c8@example.com").findViewById(R.id.mSearchView));
        Activity search = startedScreen(in.lanrelin.liveher.ui.act.SearchActivity.class);
        ((EditText) search.findViewById(R.id.mSearchEdit)).setText("tea");
        tap(search.findViewById(R.id.mSearchTxt));
        View root = search.getWindow().getDecorView();
        // The decor view covers every fragment of the search screen, so the room is found
        // whichever tab shows it.
        assertNotNull("the room found is listed", waitFor(() -> findText(root, "Tea House")));
        // The store is locked while it is read, as every store access in this class that is not a
        // single call does.
        synchronized (server.store()) {
            // The server keeps each user's searched words. A list holding only "tea" proves that
            // exactly one search reached it.
            assertEquals(List.of("tea"), server.store().data.homeDiscover.searches.get(uidOf("c8@example.com")));
        }
    }

    /** C8, the box left empty: nothing is searched until a word is typed. */
    @Test
    public void anEmptySearchBoxSearchesNothing() throws Exception {
        // Same route as the search above, but this time the button is tapped once with the box
        // still empty.
        tap(roomTab("c8b@example.com").findViewById(R.id.mSearchView));
        Activity search = startedScreen(in.lanrelin.liveher.ui.act.SearchActivity.class);
        // An empty search. The single-entry list checked below shows that this tap sent nothing to
        // the server.
        tap(search.findViewById(R.id.mSearchTxt));
        ((EditText) search.findViewById(R.id.mSearchEdit)).setText("Cricket");
        tap(search.findViewById(R.id.mSearchTxt));
        // Waiting for the second search's result means the server has handled it before its stored
        // words are read.
        assertNotNull(waitFor(() -> findText(search.getWindow().getDecorView(), "Cricket Talk")));
        synchronized (server.store()) {
            // Had the empty tap been sent, the list would hold a second word before "Cricket".
            assertEquals("only the word typed reached the server", List.of("Cricket"),
                    server.store().data.homeDiscover.searches.get(uidOf("c8b@example.com")));
        }
    }

    /** C8: a user is found by name on the users' page, and a tap opens the user's page. */
    @Test
    public void searchFindsAUserOnTheUsersPage() throws Exception {
        tap(roomTab("c8u@example.com").findViewById(R.id.mSearchView));
        Activity search = startedScreen(in.lanrelin.liveher.ui.act.SearchActivity.class);
        ((EditText) search.findViewById(R.id.mSearchEdit)).setText("Priya");
        tap(search.findViewById(R.id.mSearchTxt));
        // The tab at index 1 of mTab is the users page, and tapping its view switches the pager
        // there.
        tap(((com.google.android.material.tabs.TabLayout) search.findViewById(R.id.mTab)).getTabAt(1).view);
        // Polls the fragment manager for the SearchHistoryFragment whose type field is 1, the one
        // behind the users tab, and returns its view once the fragment exists.
        View users = waitFor(() -> {
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) search).getSupportFragmentManager().getFragments()) {
                if (f instanceof SearchHistoryFragment && ((SearchHistoryFragment) f).type == 1) return f.getView();
            }
            return null;
        });
        View priya = waitFor(() -> { // the user's row, not the chip of the word searched before
            View found = findText(users, "Priya");
            // row climbs from the matched text to its list item, and the item's parent is the
            // RecyclerView whose children are then scanned.
            ViewGroup list = found == null ? null : (ViewGroup) row(found).getParent();
            // The list != null condition ends the loop at once when nothing matched yet, so the
            // lambda returns null and waitFor polls again. Children that are SearchHistoryView are
            // skipped, so a chip holding the earlier searched word is never taken for the user's
            // row.
            for (int i = 0; list != null && i < list.getChildCount(); i++)
                if (!(list.getChildAt(i) instanceof in.lanrelin.liveher.widget.SearchHistoryView) && findText(list.getChildAt(i), "Priya") != null) return list.getChildAt(i);
            return null;
        });
        assertNotNull("the user found is listed", priya);
        tap(priya);
        // started(...) gives the intent the app issued for PersonalInfoActivity. Its "aid" extra
        // must carry the tapped user's uid.
        Intent page = started(in.lanrelin.liveher.ui.act.PersonalInfoActivity.class);
        assertEquals(SocialJobsSupport.uidOf(server, "Priya"), page.getStringExtra("aid"));
    }

    /** C8: a user searched often is a hot search on the users page, also when no room is. */
    @Test
    public void aHotUserShowsOnTheUsersPageWhenNoRoomIsHot() throws Exception {
        // Three hits are seeded under "user:" plus the uid, with nothing searched. The user
        // becomes hot through this seed alone, and it is the only hit count this test adds.
        synchronized (server.store()) {
            server.store().data.homeDiscover.searchHits.put("user:" + SocialJobsSupport.uidOf(server, "Priya"), 3);
        }
        tap(roomTab("c8hu@example.com").findViewById(R.id.mSearchView));
        Activity search = startedScreen(in.lanrelin.liveher.ui.act.SearchActivity.class);
        // No word is typed, so the users tab shows its hot searches rather than search results.
        tap(((com.google.android.material.tabs.TabLayout) search.findViewById(R.id.mTab)).getTabAt(1).view);
        View users = waitFor(() -> {
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) search).getSupportFragmentManager().getFragments()) {
                if (f instanceof SearchHistoryFragment && ((SearchHistoryFragment) f).type == 1) return f.getView();
            }
            return null;
        });
        assertNotNull("the hot user shows", waitFor(() -> findText(users, "Priya")));
    }

    /** C8: the search screen shows the words searched before and the hot searches; a word of the history searches again. */
    @Test
    public void theSearchScreenShowsTheHistoryAndHotSearches() throws Exception {
        // The room tab's view is kept so its search entry can be tapped twice, once for each
        // search screen.
        View tab = roomTab("c8h@example.com");
        tap(tab.findViewById(R.id.mSearchView));
        Activity first = startedScreen(in.lanrelin.liveher.ui.act.SearchActivity.class);
        ((EditText) first.findViewById(R.id.mSearchEdit)).setText("tea");
        tap(first.findViewById(R.id.mSearchTxt));
        // Waiting for the result ensures the server has counted the first hit before this screen
        // is closed.
        assertNotNull(waitFor(() -> findText(first.getWindow().getDecorView(), "Tea House")));
        // The first screen is finished so that the second tap starts, and the test builds, a new
        // search screen.
        first.finish();
        tap(tab.findViewById(R.id.mSearchView));
        Activity search = startedScreen(in.lanrelin.liveher.ui.act.SearchActivity.class);
        View root = search.getWindow().getDecorView();
        // After one search the found room appears among the hot searches of the new screen.
        assertNotNull("the room searched before is a hot search", waitFor(() -> findText(root, "Tea House")));
        View word = waitFor(() -> findText(root, "tea"));
        assertNotNull("the history shows the word", word);
        tap(word);
        // The room's id is derived from its owner's uid by Store.roomIdOf. The owner is found in
        // the store by display name.
        String teaHouse = Store.roomIdOf(SocialJobsSupport.uidOf(server, "Yusuf"));
        assertNotNull("the word is searched again", waitFor(() -> {
            synchronized (server.store()) {
                // The count reaches 2 only after the first typed search and the search made by
                // tapping the history word. Until then the lambda returns null and waitFor keeps
                // polling.
                return Integer.valueOf(2).equals(server.store().data.homeDiscover.searchHits.get("room:" + teaHouse)) ? true : null;
            }
        }));
    }

    /**
     * A new user creates a room with this name from the room tab's create-room button and enters it;
     * the app then holds it as the user's room. The server's room.
     */
    private Store.Room enterOwnRoom(String email, String name) throws Exception {
        // The create-room button opens a dialog that is registered on the main activity's fragment
        // manager under the dialog class's full name as its tag.
        tap(roomTab(email).findViewById(R.id.mCreateRoomIv));
        androidx.fragment.app.DialogFragment dialog = waitFor(() -> (androidx.fragment.app.DialogFragment)
                main.getSupportFragmentManager().findFragmentByTag("in.lanrelin.liveher.dialog.CreateRoomDialog"));
        assertNotNull("the create-room dialog is shown", dialog);
        // The dialog's own window holds the sheet's fields, so they are looked up in its decor
        // view, not in the main activity.
        View sheet = dialog.requireDialog().getWindow().getDecorView();
        // The name is typed only after the dialog has filled its name box. That way the typed name
        // is the one that remains when Create is tapped.
        waitFor(() -> ((EditText) sheet.findViewById(R.id.edtName)).getText().length() > 0);
        ((EditText) sheet.findViewById(R.id.edtName)).setText(name);
        // Create sends the request, and the loop below polls the store's roomOf(uid) until the
        // server has made the room.
        tap(sheet.findViewById(R.id.mCreateBtn));
        String uid = uidOf(email);
        Store.Room room = waitFor(() -> {
            synchronized (server.store()) {
                return server.store().roomOf(uid);
            }
        });
        assertNotNull("the server made the room", room);
        // The microphone permission is granted before the room screen is built, as in every test
        // here that enters a room.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // The room screen is built from the intent the app issued after the room was created.
        startedScreen(in.lanrelin.liveher.live.newroom.act.YSRoomActivity.class);
        assertNotNull("the app holds the user's room", waitFor(() ->
                room.roomId.equals(in.lanrelin.liveher.live.RoomBizV2.Companion.getInstance().getMyRoomId()) ? true : null));
        return room;
    }

    /** C10: a new user creates a room from the room tab and enters it. */
    @Test
    public void aNewUserCreatesARoomAndEntersIt() throws Exception {
        // A fresh account is used, so the room found by roomOf is the one just created with this
        // name.
        Store.Room room = enterOwnRoom("c10@example.com", "Night Owls");
        assertEquals("Night Owls", room.name);
        // currentRoom reads which room the server has the user in, which must be the room the
        // owner just entered.
        assertEquals("the owner is in the room", room.roomId, server.store().currentRoom(uidOf("c10@example.com")));
    }

    /** The list row that holds the view. */
    private static View row(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        // The loop above climbs parents until the parent is a RecyclerView, so the view returned
        // is a list item. A view with no RecyclerView above it fails with an exception at the root
        // instead of returning.
        return v;
    }

    /** The room tab's page at index of the main screen, opened by a tap on its tab. */
    public static <F extends androidx.fragment.app.Fragment> F openPage(MainActivity main, int index, Class<F> type) throws Exception {
        // The room tab's view is looked up afresh on each call, so the helper works for any main
        // activity passed in.
        View tab = SocialJobsSupport.page(main, HomeGroupFragment.class).requireView();
        // The index picks a page of the room tab's pager: the callers use 2 for discover, 4 for
        // video and 5 for games. Tapping the tab lets the pager create that page's fragment.
        tap(((com.google.android.material.tabs.TabLayout) tab.findViewById(R.id.tab)).getTabAt(index).view);
        // page(main, type) finds the fragment of this class, which after the tap is the page just
        // opened.
        return SocialJobsSupport.page(main, type);
    }

    /** From the main screen's room tab, the discover page's country grid opens the room lists of that country. */
    static Activity countryRooms(MainActivity main, String country) throws Exception {
        // The discover page is the room tab's page at index 2.
        View discover = openPage(main, 2, DiscoverCountryFragment.class).requireView();
        // The search is limited to the country grid, so the same name shown elsewhere on the page
        // is not matched.
        View found = waitFor(() -> findText(discover.findViewById(R.id.countryList), country));
        assertNotNull("the country grid shows " + country, found);
        // The tap goes to the grid cell that holds the name, which opens
        // DiscoverCountryListActivity for that country.
        tap(row(found));
        return startedScreen(in.lanrelin.liveher.ui.act.DiscoverCountryListActivity.class);
    }

    /** C4: a country of the discover page lists the rooms of that country only. */
    @Test
    public void aCountryOfTheDiscoverPageListsItsRooms() throws Exception {
        // Called only to sign in and set main; the returned view is not needed.
        roomTab("c4@example.com");
        View root = countryRooms(main, "Egypt").getWindow().getDecorView();
        assertNotNull("an Egyptian room is listed", waitFor(() -> findText(root, "Amira's Lounge")));
        // Checked at once, after the matching room has loaded, so the other country's room had the
        // same chance to show.
        org.junit.Assert.assertNull("a Turkish one is not", findText(root, "Tea House"));
    }

    /** C5: the discover page shows the rooms, the viewer's country first, and the events to come, subscribed to, cancelled and shared there. */
    @Test
    public void theDiscoverPageShowsRoomsAndEvents() throws Exception {
        // The event starts an hour from now and lasts an hour, in epoch seconds. For example, at
        // 1,000,000 s it runs from 1,003,600 to 1,007,200. postAs must return 0 for the call to
        // count as done.
        String host = SocialJobsSupport.uidOf(server, "Yusuf");
        long start = System.currentTimeMillis() / 1000 + 3600;
        assertEquals(0, SocialJobsSupport.postAs(server, host, "/room_service/room_event/create",
                "{\"roomId\":\"" + Store.roomIdOf(host) + "\",\"name\":\"Tea Tasting\",\"desc\":\"\",\"startTime\":" + start + ",\"endTime\":" + (start + 3600) + "}"));
        roomTab("c5@example.com");
        View discover = openPage(main, 2, DiscoverCountryFragment.class).requireView();
        // item finds the entry in the events strip actList that shows the event's name.
        View event = item(discover.findViewById(R.id.actList), "Tea Tasting");
        assertEquals("an event not subscribed offers the subscription", "Subscribe",
                ((android.widget.TextView) event.findViewById(R.id.mBtnText)).getText().toString());
        // Subscribing first brings up the calendar offer as an AlertDialog, and its negative
        // button declines it.
        tap(event.findViewById(R.id.mButtonBg));
        tap(dialog(android.app.AlertDialog.class).getButton(android.content.DialogInterface.BUTTON_NEGATIVE)); // no calendar entry
        // The first stored event is the one created above. The subscription counts once its
        // subscriber set is not empty.
        assertNotNull("the server counts the subscription", waitFor(() -> server.store().data.homeDiscover.events.get(0).subscribers.isEmpty() ? null : true));
        // Waits out the app's tap debounce, so the next tap on the card is not dropped.
        pauseBeforeTappingAgain();
        // The row is found again, because the strip may rebind its rows after the subscription.
        tap(item(discover.findViewById(R.id.actList), "Tea Tasting").findViewById(R.id.mButtonBg));
        android.app.Dialog ask = dialog(in.lanrelin.liveher.widget.dialog.TipCommonDialog.class);
        // A subscribed card asks for confirmation in a TipCommonDialog before it cancels, and its
        // confirm button reads Unsubscribe.
        assertNotNull("cancelling is asked", findText(ask.getWindow().getDecorView(), "Cancel your subscription to this event?"));
        assertEquals("Unsubscribe", ((TextView) ask.findViewById(R.id.txtConfirm)).getText().toString());
        tap(ask.findViewById(R.id.txtConfirm));
        // Cancelling empties the event's subscriber set on the server.
        assertNotNull("the server cancels it", waitFor(() -> server.store().data.homeDiscover.events.get(0).subscribers.isEmpty() ? true : null));
        // the card's share opens the share sheet, whose copy link copies the server's link to the event; a second share opens it again
        String link = server.store().data.settings.get("shareBaseUrl").getAsString() + "event/" + server.store().data.homeDiscover.events.get(0).eventId
                + "?from=" + server.store().user(uidOf("c5@example.com")).rid;
        // The expected link above is shareBaseUrl from the server settings, then "event/" and the
        // event id, then "?from=" and the viewer's rid.
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) main.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        for (int i = 0; i < 2; i++) {
            // The clipboard is cleared each round, so the assertion can only pass on a copy made
            // in that round.
            clipboard.clearPrimaryClip();
            pauseBeforeTappingAgain();
            // Sharing twice checks that the sheet still opens and copies after it has been opened
            // and closed once.
            tap(item(discover.findViewById(R.id.actList), "Tea Tasting").findViewById(R.id.mShareIcon));
            android.app.Dialog sheet = dialog(in.lanrelin.liveher.live.share.RoomShareDialog.class);
            assertNotNull("the share sheet opens (share " + (i + 1) + ")", sheet);
            View copy = item(sheet.getWindow().getDecorView(), "Copy link");
            android.graphics.Rect seen = new android.graphics.Rect();
            // The copy entry must be fully drawn: its visible rect has the view's full height and
            // width, and its bottom is no lower than the main window.
            org.junit.Assert.assertTrue("its copy link lies within the window", copy.getGlobalVisibleRect(seen) && seen.height() == copy.getHeight()
                    && seen.width() == copy.getWidth() && seen.bottom <= main.getWindow().getDecorView().getHeight());
            tap(copy);
            // The first clip item must hold exactly the link built above.
            assertEquals("the event's link is copied", link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            // ShadowToast reports the text of the latest toast the app showed.
            assertEquals("Link copied", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            org.junit.Assert.assertFalse("and the sheet closes", sheet.isShowing());
        }
        // The featured rooms load separately from the events, so they are awaited here.
        assertNotNull("rooms are featured", waitFor(() -> findText(discover, "Lina's Music Room")));
        int[] titles = {R.id.txtRoomAct, R.id.txtCountries, R.id.txtMyCountry};
        String[] words = {"Events", "Countries", "My country"};
        // Each of the three section titles must hold its word and be visible over its full height.
        for (int i = 0; i < 3; i++) {
            TextView title = discover.findViewById(titles[i]);
            android.graphics.Rect seen = new android.graphics.Rect();
            org.junit.Assert.assertTrue(words[i] + " titles its part of the page", words[i].equals(title.getText().toString())
                    && title.getGlobalVisibleRect(seen) && seen.height() == title.getHeight());
        }
        // the first featured room's picture enters it (the server lists the viewer's country first, then the liveliest)
        assertNotNull("its name shows in its place", findText(discover.findViewById(R.id.viewContent1), "Tea House"));
        // Granted before the tap that opens the room screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        pauseBeforeTappingAgain();
        // imgPic1 is the picture of the first featured room, the one named in viewContent1.
        tap(discover.findViewById(R.id.imgPic1));
        startedScreen(in.lanrelin.liveher.live.newroom.act.YSRoomActivity.class);
        String uid = uidOf("c5@example.com");
        // The user counts as entered once the server's current room for them has the name Tea
        // House.
        assertNotNull("the user enters Tea House", waitFor(() -> {
            String room = server.store().currentRoom(uid);
            // currentRoom is null until the server has placed the user, so the null check avoids a
            // lookup with a null key.
            return room != null && "Tea House".equals(server.store().data.rooms.get(room).name) ? true : null;
        }));
    }

    /** C5: an event of the discover page shared to a friend: the card in their chat names the event's room and reads its ID, and a tap on it enters the room. */
    @Test
    public void anEventSharedToAFriendIsItsRoomsCard() throws Exception {
        // The host is looked up by display name, and the host's room is read from the store by its
        // derived id.
        String host = SocialJobsSupport.uidOf(server, "Priya");
        Store.Room room = server.store().data.rooms.get(Store.roomIdOf(host));
        long start = System.currentTimeMillis() / 1000 + 3600;
        assertEquals(0, SocialJobsSupport.postAs(server, host, "/room_service/room_event/create",
                "{\"roomId\":\"" + room.roomId + "\",\"name\":\"Karaoke Night\",\"desc\":\"\",\"startTime\":" + start + ",\"endTime\":" + (start + 3600) + "}"));
        roomTab("c5f@example.com");
        // The viewer's uid and the friend's uid are looked up once and used for the friendship and
        // the message check.
        String me = uidOf("c5f@example.com"), lina = SocialJobsSupport.uidOf(server, "Lina");
        // Friendship is seeded in both directions through Store.setOf, so each user has the other
        // in their friend set.
        synchronized (server.store()) {
            Store.setOf(server.store().data.friends, me).add(lina);
            Store.setOf(server.store().data.friends, lina).add(me);
        }
        View discover = openPage(main, 2, DiscoverCountryFragment.class).requireView();
        pauseBeforeTappingAgain(); // the page's tab took the last debounced tap
        tap(item(discover.findViewById(R.id.actList), "Karaoke Night").findViewById(R.id.mShareIcon));
        // The share sheet's friends entry is matched by the app's own string, so it does not
        // depend on the language of the text.
        tap(item(dialog(in.lanrelin.liveher.live.share.RoomShareDialog.class).getWindow().getDecorView(), main.getString(R.string.social_friends)));
        in.lanrelin.liveher.moments.ui.RoomShareFriendsActivity share = startedScreen(in.lanrelin.liveher.moments.ui.RoomShareFriendsActivity.class);
        // The friend is picked in the friends list before Send is tapped.
        tap(item(share.getWindow().getDecorView(), "Lina"));
        tap(share.getBinding().txtSend);
        // The share counts as sent once the store holds a message from the viewer to the friend.
        assertNotNull("Lina gets the share", waitFor(() -> {
            synchronized (server.store()) {
                for (Store.Message m : server.store().data.messages) if (me.equals(m.from) && lina.equals(m.to)) return m;
                return null;
            }
        }));
        // ChatJobsTest.chatWith opens the viewer's chat with the friend and returns its fragment.
        View chat = in.lanrelin.liveher.ui.fragment.ChatJobsTest.chatWith(main, me, "Lina").getView();
        // The card is found by the name of the event's room.
        View card = waitFor(() -> findText(chat, room.name));
        assertNotNull("the card names the event's room", card);
        while (card.findViewById(R.id.viewChatItemGiftContentBg) == null) card = (View) card.getParent();
        // The climb above stops at the view that holds viewChatItemGiftContentBg, which is the
        // card's body. Its label must read "ID:" followed by the host's rid.
        assertEquals("it reads the room's ID", "ID:" + server.store().user(host).rid, ((android.widget.TextView) findText(card, "ID:")).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // Tapping the card's background enters the room, after which the room screen is built from
        // the intent the app issued.
        tap(card.findViewById(R.id.viewChatItemGiftContentBg));
        startedScreen(in.lanrelin.liveher.live.newroom.act.YSRoomActivity.class);
        assertNotNull("its tap enters the room", waitFor(() -> room.roomId.equals(server.store().currentRoom(me)) ? true : null));
    }

    /** The discover page's countries follow the user's: a Gulf country set in the profile brings the Gulf's countries (CountryChangeEvent). */
    @Test
    public void theDiscoverPagesCountriesFollowTheUsersCountry() throws Exception {
        // This local main shadows the field, and openPage and the layout calls get it as an
        // argument.
        MainActivity main = SocialJobsSupport.signInToMain("c5g@example.com");
        // The country grid is kept and searched again in the polls below, after the user's country
        // changes.
        View countries = openPage(main, 2, DiscoverCountryFragment.class).requireView().findViewById(R.id.countryList);
        assertNotNull("the countries at large show", waitFor(() -> findText(countries, "Egypt")));
        // LauncherKit.meRow opens the profile edit screen from the edit icon of the me page.
        in.lanrelin.liveher.ui.act.PersonalInfoEditActivity edit = in.lanrelin.liveher.LauncherKit.meRow(main, R.id.mMeEditIv,
                in.lanrelin.liveher.ui.act.PersonalInfoEditActivity.class);
        // layout gives the edit screen's views their sizes before the country row is tapped.
        SocialJobsSupport.layout(edit);
        tap(edit.findViewById(R.id.view_country));
        // The picker is built from the intent the edit screen issued. The same intent is handed
        // back with its result below.
        Intent pick = started(in.lanrelin.liveher.ui.act.PhoneCodeSelectActivity.class);
        Activity picker = Robolectric.buildActivity(in.lanrelin.liveher.ui.act.PhoneCodeSelectActivity.class, pick).setup().get();
        assertNotNull("the countries are loaded", waitFor(() -> findText(picker.findViewById(R.id.recyclerview), "India")));
        ((EditText) picker.findViewById(R.id.search_src_text)).setText("Qatar");
        tap(item(picker.findViewById(R.id.rv_search), "Qatar"));
        // The picker's result code and intent are handed to the edit screen by receiveResult,
        // matched to its pending request by the intent, since the two activities were built
        // separately.
        shadowOf(edit).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertNotNull("the Gulf's countries show instead", waitFor(() -> {
            // The main activity is laid out on each poll, so the grid shows its new countries
            // before the check.
            SocialJobsSupport.layout(main);
            // Both conditions must hold: the new country is present and a country of the earlier
            // set is gone.
            return findText(countries, "Qatar") != null && findText(countries, "Egypt") == null ? true : null;
        }));
    }

    /** A gift of giftId from the host named from (given the diamonds) to the host named to, in the room of to. */
    private static void gift(String from, int giftId, String to) throws Exception {
        // Both uids are looked up by display name, and the gift goes into the room owned by the
        // receiver.
        String sender = SocialJobsSupport.uidOf(server, from);
        String receiver = SocialJobsSupport.uidOf(server, to);
        synchronized (server.store()) {
            // The sender's diamonds are set to 1000 so the send is not refused for lack of them.
            server.store().user(sender).diamonds = 1000;
        }
        // One gift of giftId is sent to one receiver, and the call must return 0.
        assertEquals(0, SocialJobsSupport.postAs(server, sender, "/gift/send_v2",
                "{\"giftId\":" + giftId + ",\"number\":1,\"roomId\":\"" + Store.roomIdOf(receiver) + "\",\"aids\":[\"" + receiver + "\"]}"));
    }

    /** The names of the rankings' first three, as their header shows them. */
    private static String topThree(View root) {
        // Joins the three header names with commas. A place that shows nothing adds an empty part,
        // so two names give a text such as "A,B,".
        return ((android.widget.TextView) root.findViewById(R.id.txtPkrankingTopviewName1)).getText() + ","
                + ((android.widget.TextView) root.findViewById(R.id.txtPkrankingTopviewName2)).getText() + ","
                + ((android.widget.TextView) root.findViewById(R.id.txtPkrankingTopviewName3)).getText();
    }

    /**
     * C11: the ranking card opens the rankings ordered by the gifts sent: the rooms, then the senders
     * (the first three in the header, the fourth in the list) and the receivers.
     */
    @Test
    public void theRankingsFollowTheGiftsSent() throws Exception {
        // Four senders each give one gift, with ids 4, 3, 2 and 1, to two receivers. The senders
        // are expected in that same order, and only two receivers means the third receiver place
        // stays empty.
        gift("Lina", 4, "Yusuf");
        gift("Omar", 3, "Priya");
        gift("Amira", 2, "Yusuf");
        gift("Rahul", 1, "Priya");
        View tab = roomTab("c11@example.com");
        androidx.viewpager2.widget.ViewPager2 ranks = tab.findViewById(R.id.mRankViewPager);
        // The ViewPager2's first child is its internal RecyclerView, whose layout manager gives
        // the card at each position.
        androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView) ranks.getChildAt(0);
        // The card at position 1 is the room ranking card.
        View roomCard = waitFor(() -> pages.getLayoutManager().findViewByPosition(1));
        assertNotNull("the room ranking card is shown", roomCard);
        tap(roomCard);
        in.lanrelin.liveher.ui.act.RankingActivity ranking = startedScreen(in.lanrelin.liveher.ui.act.RankingActivity.class);
        View root = ranking.getWindow().getDecorView();
        // Two rooms received gifts, so only the first two names are fixed; startsWith allows
        // whatever the third place shows.
        assertNotNull("the rooms are ranked", waitFor(() -> topThree(root).startsWith("Tea House,Bollywood Beats,") ? true : null));
        com.google.android.material.tabs.TabLayout tabs = ranking.findViewById(R.id.mTabLayout);
        tap(tabs.getTabAt(1).view);
        // Tab 1 ranks the senders, and exactly these three fill the header.
        assertNotNull("the senders are ranked", waitFor(() -> topThree(root).equals("Lina,Omar,Amira") ? true : null));
        View fourth = waitFor(() -> findText(ranking.findViewById(R.id.mRecyclerView), "Rahul"));
        assertNotNull("the fourth sender is listed", fourth);
        // The fourth sender is not in the header but in the list, and its row's rank reads 4.
        assertEquals("4", ((android.widget.TextView) row(fourth).findViewById(R.id.txtPkrankingItemRank)).getText().toString());
        // Tab 2 ranks the receivers.
        tap(tabs.getTabAt(2).view);
        assertNotNull("the receivers are ranked", waitFor(() -> topThree(root).startsWith("Yusuf,Priya,") ? true : null));
        // Earlier starts are cleared, so the check below sees only what the tap on the empty place
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        pauseBeforeTappingAgain();
        tap(root.findViewById(R.id.imgPkrankingTopviewHead3)); // two receivers: the third place is blank
        // The main looper is idled so that any work the tap posted runs before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("a blank place opens no one", null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The events screen, from the discover page's "more" of its events strip. */
    private in.lanrelin.liveher.ui.act.EventsListActivity eventsScreen() throws Exception {
        // This needs the main field set by roomTab or by the caller beforehand.
        View discover = openPage(main, 2, DiscoverCountryFragment.class).requireView();
        pauseBeforeTappingAgain(); // the page's tab took the last debounced tap
        // txtActMore is the "more" link of the discover page's events strip.
        tap(discover.findViewById(R.id.txtActMore));
        return startedScreen(in.lanrelin.liveher.ui.act.EventsListActivity.class);
    }

    /** The event form that the app starts next: its name, a start tomorrow at 20:30 by the day's and the hour's dialogs, and Create; the start. */
    public static java.util.Calendar createEvent(String name) throws Exception {
        // Builds RoomEventActivity from the intent the last tap issued, so the caller must have
        // tapped the add button first.
        Activity create = startedScreen(in.lanrelin.liveher.ui.act.RoomEventActivity.class);
        ((EditText) create.findViewById(R.id.mNameEt)).setText(name);
        tap(create.findViewById(R.id.mStartTimeTv));
        // The start is tomorrow at 20:30:00.000 in local time. Calendar.add rolls the month and
        // year over, so 31 January gives 1 February at 20:30.
        java.util.Calendar start = java.util.Calendar.getInstance();
        start.add(java.util.Calendar.DAY_OF_MONTH, 1);
        start.set(java.util.Calendar.HOUR_OF_DAY, 20);
        start.set(java.util.Calendar.MINUTE, 30);
        start.set(java.util.Calendar.SECOND, 0);
        start.set(java.util.Calendar.MILLISECOND, 0);
        // Tapping the start-time field brings up the date dialog first, then the time dialog once
        // a date is confirmed.
        android.app.DatePickerDialog date = dialog(android.app.DatePickerDialog.class);
        assertNotNull("the day is asked for", date);
        // Calendar.MONTH and DatePickerDialog both number months from 0, so the month passes
        // through unchanged.
        date.updateDate(start.get(java.util.Calendar.YEAR), start.get(java.util.Calendar.MONTH), start.get(java.util.Calendar.DAY_OF_MONTH));
        tap(date.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        android.app.TimePickerDialog time = dialog(android.app.TimePickerDialog.class);
        assertNotNull("then the hour", time);
        // The same hour and minute as the calendar, so the event's start equals the returned
        // value.
        time.updateTime(20, 30);
        tap(time.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // Create sends the form, and the returned Calendar lets callers compare it with the
        // server's start in seconds.
        tap(create.findViewById(R.id.mCreateTv));
        return start;
    }

    /** The server's event of this name, or null. */
    public static standin.server.HomeDiscoverApi.Event madeEvent(String name) {
        // A linear scan under the store's lock that returns the first event with the name. The
        // name must be unique among the stored events for the result to be the one intended.
        synchronized (server.store()) {
            for (standin.server.HomeDiscoverApi.Event e : server.store().data.homeDiscover.events) if (e.name.equals(name)) return e;
            return null;
        }
    }

    /** C9: a room's owner, who has not entered his room, creates an event on the events screen; it is on the owner's list of events to come, an event over on his past ones. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the tab titles measured as drawn
    public void anOwnerCreatesAnEventAndHisListShowsIt() throws Exception {
        // signIn returns the new account's uid, and the room is made directly in the store. The
        // owner therefore has a room he has not entered since the app started.
        Store.Room room = server.store().newRoom(server.store().user(signIn("c9c@example.com")), System.currentTimeMillis()); // his room, not entered since the app started
        // The main activity starts after the room exists, and main is set without roomTab.
        main = in.lanrelin.liveher.LauncherKit.startMain();
        long now = System.currentTimeMillis() / 1000;
        // A past event, from two hours ago to one hour ago, so it belongs under Past and not under
        // the events to come.
        assertEquals(0, SocialJobsSupport.postAs(server, room.owner, "/room_service/room_event/create",
                "{\"roomId\":\"" + room.roomId + "\",\"name\":\"Open Mic\",\"desc\":\"\",\"startTime\":" + (now - 7200) + ",\"endTime\":" + (now - 3600) + "}"));
        in.lanrelin.liveher.ui.act.EventsListActivity events = eventsScreen();
        // txtTitleMine switches the screen to my events, which is page 1 of its page adapter.
        tap(events.findViewById(R.id.txtTitleMine));
        View mine = events.getPageAdapter().getItem(1).requireView();
        // Before the new event exists, the upcoming list shows its empty text.
        assertNotNull("the owner has no events yet", waitFor(() -> findText(mine, events.getString(R.string.liveher_has_no_upcoming_events))));
        // The add button starts RoomEventActivity, which createEvent then builds and fills.
        tap(events.findViewById(R.id.imgAdd));
        java.util.Calendar start = createEvent("Poetry Evening");
        standin.server.HomeDiscoverApi.Event made = waitFor(() -> madeEvent("Poetry Evening"));
        assertNotNull("the server has the event", made);
        assertEquals(room.roomId, made.roomId);
        // The server keeps epoch seconds, so the calendar's milliseconds are divided by 1000.
        assertEquals(start.getTimeInMillis() / 1000, made.startTime);
        // The form sets no end time, yet the server's event ends 3600 s after its start.
        assertEquals("an hour long", made.startTime + 3600, made.endTime);
        assertNotNull("the owner's list shows it", waitFor(() -> findText(mine, "Poetry Evening")));
        com.google.android.material.tabs.TabLayout tabs = mine.findViewById(R.id.tabLayout);
        assertEquals("under the tab of events to come", "Upcoming", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        View pager = events.findViewById(R.id.viewPager); // the screen's, which a frame turns to my events
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView title = (TextView) findText(tabs.getTabAt(i).view, tabs.getTabAt(i).getText().toString());
            // computeScroll is called on each poll to advance the screen's pager. onScreen comes
            // from RoomManageJobsTest, and a title counts only when it is on screen in one line.
            assertNotNull("each tab's title reads whole on one line", waitFor(() -> { pager.computeScroll();
                return in.lanrelin.liveher.live.newroom.act.RoomManageJobsTest.onScreen(title) && title.getLineCount() == 1 ? true : null; }));
        }
        // The start must lie in the future, which is why the event is listed under the events to
        // come.
        org.junit.Assert.assertTrue("as the server's is", made.startTime > now);
        org.junit.Assert.assertNull("the event over is not there", findText(mine, "Open Mic"));
        // The Past tab is tapped by its text.
        tap(findText(mine, "Past"));
        View pages = mine.findViewById(R.id.viewPager);
        View over = waitFor(() -> { pages.computeScroll(); View v = findText(mine, "Open Mic"); return v != null && v.getGlobalVisibleRect(new android.graphics.Rect()) ? v : null; }); // a frame turns the pager
        assertNotNull("the past tab lists the event over", over);
        android.graphics.Rect strip = new android.graphics.Rect(), shown = new android.graphics.Rect();
        tabs.getGlobalVisibleRect(strip);
        row(over).getGlobalVisibleRect(shown);
        // The row's top must not lie above the bottom of the tab strip, so no part of the row is
        // hidden under the tabs.
        org.junit.Assert.assertTrue("below the tabs", shown.top >= strip.bottom);
        synchronized (server.store()) {
            // Only the event named Open Mic is checked: its server end time is not after the
            // test's now.
            for (standin.server.HomeDiscoverApi.Event e : server.store().data.homeDiscover.events) if (e.name.equals("Open Mic")) org.junit.Assert.assertTrue("as the server's is", e.endTime <= now);
        }
        // The upcoming event's view still exists in the pager but is no longer visible once the
        // Past tab shows.
        org.junit.Assert.assertFalse("and not the one to come", findText(mine, "Poetry Evening").getGlobalVisibleRect(new android.graphics.Rect()));
    }

    /** C9: the owner opens an event of his room from his list; its details show, and he deletes it. */
    @Test
    public void anOwnerOpensHisEventAndDeletesIt() throws Exception {
        // A fresh owner creates and enters his own room, then an event with a description is
        // created for that room two hours ahead.
        Store.Room room = enterOwnRoom("c9d@example.com", "Book Club");
        long start = System.currentTimeMillis() / 1000 + 7200;
        assertEquals(0, SocialJobsSupport.postAs(server, room.owner, "/room_service/room_event/create",
                "{\"roomId\":\"" + room.roomId + "\",\"name\":\"Reading Hour\",\"desc\":\"Chapter one\",\"startTime\":" + start + ",\"endTime\":" + (start + 3600) + "}"));
        in.lanrelin.liveher.ui.act.EventsListActivity events = eventsScreen();
        tap(events.findViewById(R.id.txtTitleMine));
        View mine = events.getPageAdapter().getItem(1).requireView();
        View name = waitFor(() -> findText(mine, "Reading Hour"));
        assertNotNull("the owner's list shows the event", name);
        // Tapping the event's list item opens RoomEventDetailActivity.
        tap(row(name));
        Activity detail = startedScreen(in.lanrelin.liveher.ui.act.RoomEventDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        assertNotNull("the details show its description", waitFor(() -> findText(root, "Chapter one")));
        assertNotNull("and its room", findText(root, "Book Club"));
        // Deleting removes the only stored event, so the store's event list becomes empty.
        tap(detail.findViewById(R.id.mDeleteTv));
        assertNotNull("the server deletes it", waitFor(() -> {
            synchronized (server.store()) {
                return server.store().data.homeDiscover.events.isEmpty() ? true : null;
            }
        }));
        // The owner's list must drop the event as well, not only the server.
        assertNotNull("the list drops it", waitFor(() -> findText(mine, "Reading Hour") == null ? true : null));
    }

    /** C9: an event a host created is listed on the events screen, and the user subscribes to it; a second tap in my events cancels it, and they drop it. */
    @Test
    public void anEventCreatedIsListedAndSubscribedTo() throws Exception {
        // The host is looked up by display name, and the event starts two hours ahead in the
        // host's room.
        String host = SocialJobsSupport.uidOf(server, "Priya");
        long start = System.currentTimeMillis() / 1000 + 7200;
        assertEquals(0, SocialJobsSupport.postAs(server, host, "/room_service/room_event/create",
                "{\"roomId\":\"" + Store.roomIdOf(host) + "\",\"name\":\"Quiz Night\",\"desc\":\"\",\"startTime\":" + start + ",\"endTime\":" + (start + 3600) + "}"));
        roomTab("c9@example.com");
        Activity events = eventsScreen();
        View name = waitFor(() -> findText(events.getWindow().getDecorView(), "Quiz Night"));
        assertNotNull("the event is listed", name);
        // layoutSub is the row's subscribe control.
        tap(row(name).findViewById(R.id.layoutSub));
        String uid = uidOf("c9@example.com");
        // The subscription counts once the event named Quiz Night has the user's uid among its
        // subscribers.
        assertNotNull("the server counts the subscription", waitFor(() -> {
            synchronized (server.store()) {
                for (standin.server.HomeDiscoverApi.Event e : server.store().data.homeDiscover.events) {
                    if (e.name.equals("Quiz Night") && e.subscribers.contains(uid)) return e;
                }
                return null;
            }
        }));
        // The calendar offer comes after the subscription, and its negative button declines adding
        // a calendar entry.
        android.app.AlertDialog calendar = dialog(android.app.AlertDialog.class);
        assertNotNull("the subscribed event offers the calendar", calendar);
        tap(calendar.getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        View subscribed = waitFor(() -> { // the list redraws the row: a new row view, showing the state kept
            View now = findText(events.getWindow().getDecorView(), "Quiz Night");
            return now != null && events.getString(R.string.events_unsub).equals(
                    ((TextView) row(now).findViewById(R.id.txtSubText)).getText().toString()) ? row(now) : null;
        });
        assertNotNull("the row stays subscribed", subscribed);
        tap(events.findViewById(R.id.txtTitleMine)); // my events list it, and cancel it there
        View mine = ((in.lanrelin.liveher.ui.act.EventsListActivity) events).getPageAdapter().getItem(1).requireView();
        View listed = waitFor(() -> findText(mine, "Quiz Night"));
        assertNotNull("my events list the subscribed event", listed);
        // On a row already subscribed the same control asks before cancelling.
        tap(row(listed).findViewById(R.id.layoutSub));
        in.lanrelin.liveher.widget.dialog.TipCommonDialog ask = dialog(in.lanrelin.liveher.widget.dialog.TipCommonDialog.class);
        assertNotNull("the row is subscribed: cancelling is asked", ask);
        tap(ask.findViewById(R.id.txtConfirm));
        // The first stored event is the one created in this test, and an empty subscriber set
        // means it was cancelled.
        assertNotNull("the server cancels the subscription", waitFor(() -> {
            synchronized (server.store()) {
                return server.store().data.homeDiscover.events.get(0).subscribers.isEmpty() ? true : null;
            }
        }));
        String none = events.getString(R.string.liveher_has_no_upcoming_events);
        assertNotNull("my events reload without it: none to come", waitFor(() -> { // the row offers subscribing only until the list reloads
            View hint = findText(mine, none);
            android.graphics.Rect seen = new android.graphics.Rect();
            // The empty hint must show at full height within the window, and the event must be
            // gone from the list.
            return findText(mine, "Quiz Night") == null && hint != null && hint.getGlobalVisibleRect(seen) && seen.height() == hint.getHeight()
                    && seen.bottom <= events.getWindow().getDecorView().getHeight() ? true : null;
        }));
    }

    /** C6: the hot list's quick match pairs the user with a host waiting for the game, in his room. */
    @Test
    public void aQuickMatchTakesTheUserToTheHostWaiting() throws Exception {
        // The host registers as waiting to match for game type 1.
        String rahul = SocialJobsSupport.uidOf(server, "Rahul");
        assertEquals(0, SocialJobsSupport.postAs(server, rahul, "/game/sud/matching", "{\"gameType\":1}"));
        roomTab("c6@example.com");
        View hot = SocialJobsSupport.page(main, HotFragment.class).requireView();
        // findList returns the first RecyclerView of the hot page in depth-first order.
        androidx.recyclerview.widget.RecyclerView list = findList(hot);
        View ludo = waitFor(() -> {
            // Each poll scrolls to the last item and lays out, so the rows further down are bound
            // and can be matched.
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            SocialJobsSupport.layout(main);
            return findText(list, "Ludo");
        });
        assertNotNull("the quick-match entry shows Ludo", ludo);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // mLudoBg is the quick-match entry's tap area inside its list item.
        tap(row(ludo).findViewById(R.id.mLudoBg));
        startedScreen(in.lanrelin.liveher.live.newroom.act.YSRoomActivity.class);
        String uid = uidOf("c6@example.com");
        // Boolean.TRUE stops the poll once the user's current room is the waiting host's room.
        assertNotNull("the user enters the room of the host waiting", waitFor(() ->
                Store.roomIdOf(rahul).equals(server.store().currentRoom(uid)) ? Boolean.TRUE : null));
    }

    /** C6: the game tab lists the rooms playing a game, each card's status whole on its pill, and a tap enters one. */
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the status measured as drawn
    @Test
    public void theGameTabListsTheRoomsPlaying() throws Exception {
        String rahul = SocialJobsSupport.uidOf(server, "Rahul");
        String room = Store.roomIdOf(rahul);
        // The host joins his own room and then creates a round of game type 2 for two players in
        // it.
        assertEquals(0, SocialJobsSupport.postAs(server, rahul, "/room_service/join", "{\"roomId\":\"" + room + "\"}"));
        assertEquals(0, SocialJobsSupport.postAs(server, rahul, "/game/sud_game/create",
                "{\"roomId\":\"" + room + "\",\"gameType\":2,\"currency\":\"0\",\"currencyType\":1,\"playerNumber\":2}"));
        roomTab("c6g@example.com");
        // The game list is the room tab's page at index 5.
        View games = openPage(main, 5, GameRoomListFragment.class).requireView();
        View card = waitFor(() -> findText(games, "Cricket Talk"));
        assertNotNull("the room playing is listed", card);
        // This is checked right after a playing room has loaded, so a room without a game had the
        // same time to show.
        org.junit.Assert.assertNull("a room without a game is not", findText(games, "Tea House"));
        TextView status = row(card).findViewById(R.id.mGameStatus);
        View pill = row(card).findViewById(R.id.mLayoutGame);
        // The status must take one line, and its measured text width must not exceed the width
        // left after its padding. It must also sit directly in its pill and within the pill's
        // width and height.
        assertNotNull("its game's status reads whole, on its pill", waitFor(() -> {
            SocialJobsSupport.layout(main);
            return status.getLayout() != null && status.getLayout().getLineCount() == 1
                    && status.getPaint().measureText(status.getText().toString()) <= status.getWidth() - status.getTotalPaddingLeft() - status.getTotalPaddingRight()
                    && status.getParent() == pill && status.getRight() <= pill.getWidth() && status.getBottom() <= pill.getHeight() ? true : null;
        }));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // Tapping the room's list item enters that room.
        tap(row(card));
        startedScreen(in.lanrelin.liveher.live.newroom.act.YSRoomActivity.class);
        String uid = uidOf("c6g@example.com");
        assertNotNull("the user enters it", waitFor(() -> room.equals(server.store().currentRoom(uid)) ? true : null));
    }

    /** C6: with no game round running, the game tab says it has nothing to show, within the window and readable. */
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the words read as drawn
    @Test
    public void theGameTabSaysSoWhenNoRoundRuns() throws Exception {
        // No round is created in this test, so the game list has nothing to show.
        roomTab("c6e@example.com");
        View games = openPage(main, 5, GameRoomListFragment.class).requireView();
        android.graphics.Rect seen = new android.graphics.Rect();
        assertNotNull("the page says it has nothing to show", waitFor(() -> {
            // The hint is matched by the app's no_data_found string.
            TextView hint = (TextView) findText(games, main.getString(R.string.no_data_found));
            // drawn as a frame (readable draws the window, which turns the pager), then within the window
            return hint != null && readable(hint) && hint.getGlobalVisibleRect(seen) && seen.left >= 0 && seen.right <= games.getRootView().getWidth()
                    && seen.height() == hint.getHeight() ? true : null;
        }));
    }

    /** C7: the video tab lists the rooms in video mode. */
    @Test
    public void theVideoTabListsTheRoomsWatchingVideos() throws Exception {
        // Setting roomMode to 2 on the host's room makes it a video room for the list below.
        String lina = SocialJobsSupport.uidOf(server, "Lina");
        assertEquals(0, SocialJobsSupport.postAs(server, lina, "/room_service/update_room_info",
                "{\"roomId\":\"" + Store.roomIdOf(lina) + "\",\"roomMode\":2}"));
        roomTab("c7@example.com");
        // The video list is the room tab's page at index 4.
        View video = openPage(main, 4, WatchVideoListFragment.class).requireView();
        assertNotNull("the room watching videos is listed", waitFor(() -> findText(video, "Lina's Music Room")));
        // A room left in its voice mode must not be listed.
        org.junit.Assert.assertNull("a voice room is not", findText(video, "Tea House"));
    }

    /** D2: the social page shows five of the server's six games and a fold row; unfolded, the sixth game matches the user with its waiting host. */
    @Test
    public void theSocialPagesGamesUnfoldAndATileMatchesTheUser() throws Exception {
        // Two games, with ids 7 and 8, are added to the server's game list, which then holds the
        // six games the test expects.
        synchronized (server.store()) {
            server.store().data.homeDiscover.games.add(new standin.server.HomeDiscoverApi.Game(7, "Dominoes"));
            server.store().data.homeDiscover.games.add(new standin.server.HomeDiscoverApi.Game(8, "Billiards"));
        }
        String yusuf = SocialJobsSupport.uidOf(server, "Yusuf");
        // The host waits to match for game 8, the game hidden behind the fold until the list is
        // unfolded.
        assertEquals(0, SocialJobsSupport.postAs(server, yusuf, "/game/sud/matching", "{\"gameType\":8}"));
        main = SocialJobsSupport.signInToMain("d2@example.com");
        // The social page is reached from the bottom bar rather than from the room tab.
        tapTab(main, in.lanrelin.liveher.BottomBar.SOCIAL);
        SocialFragment social = SocialJobsSupport.page(main, SocialFragment.class);
        // The header view is null until the social page has created it, so the poll waits for it
        // and then takes its game list.
        View games = waitFor(() -> social.getMSocialPageHeaderView() == null ? null : social.getMSocialPageHeaderView().findViewById(R.id.mGameList));
        View fold = waitFor(() -> {
            SocialJobsSupport.layout(main);
            // The fold row is found by the app's show_more string, with a layout before each poll.
            return findText(games, main.getString(R.string.show_more));
        });
        assertNotNull("the list ends in its fold row", fold);
        org.junit.Assert.assertNull("the sixth game waits behind it", findText(games, "Billiards"));
        // Tapping the fold row's list item unfolds the list.
        tap(row(fold));
        View billiards = waitFor(() -> {
            SocialJobsSupport.layout(main);
            return findText(games, "Billiards");
        });
        assertNotNull("unfolded, every game shows", billiards);
        assertNotNull("each entry's name and count lie whole within the entry, and the entry within the list", waitFor(() -> {
            // Entries with no name view, such as the fold row, are skipped. Every other entry's
            // name and count need a height and must end within the entry, and the entry within the
            // list.
            for (int i = 0; i < ((ViewGroup) games).getChildCount(); i++) {
                View entry = ((ViewGroup) games).getChildAt(i), name = entry.findViewById(R.id.mTxtGameName), count = entry.findViewById(R.id.mTxtGameNum);
                if (name != null && (name.getHeight() == 0 || count.getHeight() == 0 || Math.max(name.getBottom(), count.getBottom()) > entry.getHeight() || entry.getBottom() > games.getHeight())) return null;
            }
            return true;
        }));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // Waits out the tap debounce after the fold row's tap, so the tap on the game is not
        // dropped.
        pauseBeforeTappingAgain();
        tap(row(billiards));
        startedScreen(in.lanrelin.liveher.live.newroom.act.YSRoomActivity.class);
        // The user enters the room of the host who is waiting for game 8.
        assertNotNull("the user enters the room of the host waiting", waitFor(() ->
                Store.roomIdOf(yusuf).equals(server.store().currentRoom(uidOf("d2@example.com"))) ? Boolean.TRUE : null));
    }

    /**
     * Depth-first search that returns the view itself if it is a RecyclerView, otherwise the first
     * one found among its children in order.
     */
    private static androidx.recyclerview.widget.RecyclerView findList(View v) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) return (androidx.recyclerview.widget.RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView found = findList(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        // Returned when neither the view nor anything below it is a RecyclerView.
        return null;
    }
}
