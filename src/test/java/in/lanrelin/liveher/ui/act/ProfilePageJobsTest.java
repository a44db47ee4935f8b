/*
 * Drives the app's screens under Robolectric against the HTTP server held by the base class, and
 * checks each outcome both in the views and in the server's Store. A test seeds server data inside
 * a block synchronized on the store, reaches a screen by taps through the launcher, the me tab or
 * a follower list, then polls with waitFor until the expected view or store value appears.
 * Robolectric only records the activities the app starts, so the helpers read the next started
 * intent and build that activity themselves before the test can touch it. Every test first runs
 * online(), then signs in, or goes to the sign-in screen as a visitor, before it seeds anything
 * tied to a user id.
 */
package in.lanrelin.liveher.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
 * user's banner, moments, badges and honours; from it I follow and block the user. Also my level and its
 * level-up (N7), my profile editor and its tags (N3), badges and wearing them (N6), a host's guardians (N8), the
 * daily task's reward (N13), a unique id bought in the store (N12), and before signing in the language, the
 * privacy policy (B6) and Google (B2).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfilePageJobsTest extends StandInServerTest {
    /**
     * Runs before every test, so each one starts with the app able to reach the server.
     */
    @Before
    public void online() {
        AccountJobsKit.online();
    }

    /** A user who follows me, with one moment and the badge 104; returns the user. */
    private static Store.User follower(String myUid, String name, String moment) {
        // Every write below is made under the store's monitor, the same lock this file takes
        // before any other write it makes to shared store data.
        Store store = server.store();
        synchronized (store) {
            // The creation time comes from the wall clock, so each seeded user has its own joined
            // date.
            Store.User u = store.newUser(System.currentTimeMillis());
            u.name = name;
            // The follows map is keyed by the follower and holds the uids that user follows, so
            // adding my uid here makes the new user one of my followers.
            Store.setOf(store.data.follows, u.uid).add(myUid);
            MomentApi.Moment m = new MomentApi.Moment();
            // The moment takes its id from the store's running message counter, so moments seeded
            // in one test do not share an id.
            m.mid = String.valueOf(store.nextMsgId());
            m.aid = u.uid;
            m.text = moment;
            m.at = System.currentTimeMillis();
            store.data.moments.add(m);
            // Badge 104 is the badge the profile's badges tab is later expected to show by the
            // name the server gives it.
            ProfileApi.Held held = new ProfileApi.Held();
            held.badgeId = 104;
            held.gainedAt = System.currentTimeMillis();
            ProfileApi.held(store, u.uid).add(held);
            return u;
        }
    }

    /** The me tab's followers, then a tap on the named follower: the follower's profile page. */
    private static PersonalInfoActivity openFromMyFollowers(String name) throws Exception {
        // Opens the main screen, taps the followers row on the me tab and returns the follower
        // list once it is built.
        FriendFollowingFollowerActivity lists = in.lanrelin.liveher.LauncherKit.meRow(in.lanrelin.liveher.LauncherKit.startMain(),
                R.id.view_me_followers_bg, FriendFollowingFollowerActivity.class);
        // Polls because the list fills only after the server's reply reaches the adapter.
        View row = waitFor(() -> findText(lists.getWindow().getDecorView(), name));
        assertNotNull("the follower is listed", row);
        while (!((View) row.getParent()).getClass().getName().contains("RecyclerView")) row = (View) row.getParent();
        tap(row);
        // The tap only records an intent, so the test reads it and builds the profile activity
        // from it on the next line.
        Intent profile = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("the profile opens", profile);
        PersonalInfoActivity page = Robolectric.buildActivity(PersonalInfoActivity.class, profile).setup().get();
        // Waiting for the name makes sure the profile request has been answered before the caller
        // looks at any tab.
        assertNotNull("the profile shows the name", waitFor(() -> findText(page.getWindow().getDecorView(), name)));
        return page;
    }

    @Test
    public void aProfileShowsTheUsersMomentsAndBadges() throws Exception {
        String me = signIn("pam@example.com");
        Store.User pia = follower(me, "Pia Page", "Sunset at the pier");
        synchronized (server.store()) {
            // Two honours are seeded, so the honour wall below is expected to hold exactly two
            // items.
            server.store().data.heldHonors.put(pia.uid, new java.util.ArrayList<>(java.util.List.of(201, 203)));
        }
        PersonalInfoActivity page = openFromMyFollowers("Pia Page");
        View root = page.getWindow().getDecorView();
        TabLayout tabs = page.findViewById(R.id.tab);
        // The page shows the user's numeric rid as the ID, not the uid.
        View id = waitFor(() -> findText(page.findViewById(R.id.txtHomepageId), String.valueOf(pia.rid)));
        assertTrue("whose page it is: the name and the ID within the window", in.lanrelin.liveher.live.newroom.act.RoomManageJobsTest.onScreen(findText(root, "Pia Page"))
                && in.lanrelin.liveher.live.newroom.act.RoomManageJobsTest.onScreen(id));

        // The moments tab's position is asked of the page rather than fixed, while the profile tab
        // is checked at 0 and the badges tab is tapped at 2.
        tap(tabs.getTabAt(page.getMomentIndex()).view);
        assertNotNull("the moments page lists the user's moment", waitFor(() -> findText(root, "Sunset at the pier")));
        assertEquals("under its title", "Moments", String.valueOf(tabs.getTabAt(page.getMomentIndex()).getText()));
        assertEquals("beside the profile's", "Profile", String.valueOf(tabs.getTabAt(0).getText()));
        tap(tabs.getTabAt(2).view);
        String badge = ProfileApi.badge(server.store(), 104).name;
        assertNotNull("the badges page shows the user's badge", waitFor(() -> findText(root, badge)));

        androidx.recyclerview.widget.RecyclerView honours = page.findViewById(R.id.viewHonorList);
        // Waits until both honours are drawn, then takes the second one.
        View achievement = waitFor(() -> honours.getChildCount() == 2 ? honours.getChildAt(1) : null);
        assertNotNull("the honour wall shows the user's two honours", achievement);
        tap(achievement);
        Dialog list = dialog(in.lanrelin.liveher.live.newroom.dialog.HonorListDialog.class);
        assertNotNull("a tap opens the honour list", list);
        // The dialog is expected to show the description of the third honour in the server's full
        // honour list.
        String held = ProfileApi.honors(server.store()).get(2).desc;
        View desc = waitFor(() -> findText(list.getWindow().getDecorView(), held));
        assertNotNull("which shows the tapped achievement", desc);
        // The selection marker is looked for in the same row as the description, so it proves that
        // row is the one marked.
        assertTrue("marked as the one tapped", ((View) desc.getParent()).findViewById(R.id.viewSel).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aSwipeOnTheProfileTabBringsTheGiftWallsStripThatOpensTheWall() throws Exception {
        String me = signIn("strip@example.com");
        Store.User gil = follower(me, "Gil Gifts", "Hi");
        synchronized (server.store()) {
            // The bio repeats a sentence twelve times, which makes the profile tab long enough to
            // scroll.
            gil.desc = "A long bio that goes on and on about music, travel and the sea. ".repeat(12);
            // The map gives the user three of gift 1, so the gift wall strip has something to
            // show.
            server.store().data.giftsReceived.put(gil.uid, new java.util.LinkedHashMap<>(java.util.Map.of(1, 3)));
        }
        PersonalInfoActivity page = openFromMyFollowers("Gil Gifts");
        View gifts = shown(page.findViewById(R.id.mGiftTopList));
        assertTrue("a user with no family: no family label", !page.findViewById(R.id.mTxtFamily).isShown());
        // An upward drag of 1600 pixels on the page's pager scrolls the profile content.
        swipe(page.findViewById(R.id.vpHomePage), 0, -1600);
        int[] strip = new int[2], bar = new int[2];
        gifts.getLocationInWindow(strip);
        page.findViewById(R.id.clHomepageBottomRoot).getLocationInWindow(bar);
        // Location [1] is the y in the window: the strip must start at or below the window's top
        // and end at or above the bottom bar's top edge.
        assertTrue("the swipe brings the gift wall's strip above the bottom bar", strip[1] >= 0 && strip[1] + gifts.getHeight() <= bar[1]);
        tap(gifts);
        assertNotNull("a finger on it opens the gift wall", in.lanrelin.liveher.LauncherKit.next(in.lanrelin.liveher.ui.act.giftwall.GiftWallActivity.class));
    }

    /** "Sent" on a user's page is the diamonds' worth of the gifts he sent, none for one who only got them. */
    @Test
    public void aProfilesSentCountsTheGiftsTheUserSent() throws Exception {
        String me = signIn("sent@example.com");
        Store.User sam = follower(me, "Sam Sender", "Hi"), rita = follower(me, "Rita Receiver", "Hi");
        // Finds the gift by its name in the server's catalogue; get() throws if the catalogue has
        // no such gift.
        Store.Gift teddy = server.store().data.gifts.stream().filter(g -> "Teddy".equals(g.name)).findFirst().get();
        synchronized (server.store()) {
            // Gives the sender exactly the diamonds for three of the gift, so the send can succeed
            // with nothing left over.
            sam.diamonds = teddy.price * 3;
        }
        // Sends three of the gift to the receiver through the server's own endpoint, with 0
        // expected as the call's result.
        assertEquals(0, SocialJobsSupport.postAs(server, sam.uid, "/gift/send_v2", "{\"giftId\":" + teddy.id + ",\"number\":3,\"aids\":[\"" + rita.uid + "\"]}"));
        for (Store.User u : new Store.User[] {sam, rita}) {
            PersonalInfoActivity page = openFromMyFollowers(u.name);
            // Only the sender's Sent shows the gifts' worth, three times the gift's price; the
            // receiver's shows 0.
            String sent = String.valueOf(u == sam ? teddy.price * 3 : 0);
            android.widget.TextView count = page.findViewById(R.id.mGiftSentNumTv);
            assertNotNull(u.name + "'s Sent reads " + sent, waitFor(() -> sent.equals(count.getText().toString()) ? true : null));
            android.widget.TextView joined = page.findViewById(R.id.tvJoinedTime);
            // Instant.toString is ISO-8601 in UTC, so its first ten characters are the date; a
            // creation time of 0 would read "Joined on 1970-01-01".
            assertEquals("the joined time reads in words", "Joined on " + java.time.Instant.ofEpochMilli(u.createdAt).toString().substring(0, 10), joined.getText().toString());
        }
    }

    @Test
    public void aProfilesBannerShowsTheUsersVideoThenPhotos() throws Exception {
        String me = signIn("ban@example.com");
        Store.User bea = follower(me, "Bea Banner", "Hi all");
        synchronized (server.store()) {
            // The empty middle entry is expected to be dropped: the video and the two photos make
            // the three banner pages checked below.
            bea.banner.addAll(java.util.List.of("https://cdn.app.example/p/1.jpg", "", "https://cdn.app.example/p/2.jpg"));
            bea.videoUrl = "https://cdn.app.example/v/1.mp4";
            // The switch set to 1 is what puts the video into the banner ahead of the photos.
            bea.showVideoSwitch = 1;
        }
        PersonalInfoActivity page = openFromMyFollowers("Bea Banner");
        androidx.viewpager.widget.ViewPager banner = page.findViewById(R.id.vpBanner);
        assertNotNull("the banner pages the video and the two photos", waitFor(() -> banner.getAdapter().getCount() == 3 ? true : null));
        // The first page's first child must be a VideoView while the pager sits on page 0.
        assertTrue("the video first", banner.getCurrentItem() == 0 && ((android.view.ViewGroup) banner.getChildAt(0)).getChildAt(0) instanceof android.widget.VideoView);
        // The indicator holds one child for each of the three banner pages.
        assertTrue("one marker a page", ((android.view.ViewGroup) page.findViewById(R.id.piHomepageIndicator)).getChildCount() == 3);
    }

    @Test
    public void fromAProfileIFollowAndBlockTheUser() throws Exception {
        String me = signIn("fib@example.com");
        Store.User fay = follower(me, "Fay Follow", "Hello there");
        PersonalInfoActivity page = openFromMyFollowers("Fay Follow");

        tap(page.findViewById(R.id.viewPersonalInfoFollowBg));
        // The follow is proven on the server, not just by the button's look.
        assertNotNull("the server keeps the follow", waitFor(() -> server.store().follows(me, fay.uid)));

        tap(page.findViewById(R.id.menu_item_setting));
        Dialog options = dialog(HomePageOptDialog.class);
        assertNotNull("the profile's menu opens", options);
        tap(options.findViewById(R.id.txtBlock));
        Dialog confirm = dialog(BlockUserDialog.class);
        assertNotNull("the block is asked to be confirmed", confirm);
        // The description is tapped before the block button, as a user would read the prompt
        // before confirming.
        tap(confirm.findViewById(R.id.tvDesc));
        tap(confirm.findViewById(R.id.tvBlock));
        // The blocks map is keyed by the blocker, so my set must hold the blocked user's uid.
        assertNotNull("the server keeps the block", waitFor(() -> Store.setOf(server.store().data.blocks, me).contains(fay.uid)));
    }

    @Test
    public void fromAProfileIAskTheUserToBeFriends() throws Exception {
        String me = signIn("afr@example.com");
        Store.User ada = follower(me, "Ada Add", "Hi all");
        PersonalInfoActivity page = openFromMyFollowers("Ada Add");

        tap(page.findViewById(R.id.viewPersonalInfoBottomChatBg));
        Dialog ask = dialog(in.lanrelin.liveher.widget.dialog.FriendRequestDialog.class);
        assertNotNull("the friend request asks for a greeting", ask);
        ((android.widget.EditText) findText(ask.getWindow().getDecorView(), page.getString(R.string.widgets_friend_request_greeting))).setText("Be my friend, Ada");
        tap(findText(ask.getWindow().getDecorView(), page.getString(R.string.widgets_send)));
        assertNotNull("the server keeps the request with its greeting", waitFor(() -> {
            synchronized (server.store()) {
                // Requests are filed under the receiver's uid; a missing entry reads as an empty
                // list, so the poll returns null and keeps waiting.
                for (Store.FriendApply a : server.store().data.friendApplies.getOrDefault(ada.uid, new java.util.ArrayList<>())) {
                    if (me.equals(a.from) && "Be my friend, Ada".equals(a.msg)) return true;
                }
                return null;
            }
        }));
    }

    @Test
    public void aProfileIsSharedWithItsLinkAndReportedOnTheReportPage() throws Exception {
        String me = signIn("shr@example.com");
        Store.User sam = follower(me, "Sam Share", "Hi all");
        PersonalInfoActivity page = openFromMyFollowers("Sam Share");
        // Clears what the profile's opening recorded, so the next started intent is the share
        // sheet.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        tap(page.findViewById(R.id.menu_item_setting));
        tap(dialog(HomePageOptDialog.class).findViewById(R.id.txtShare));
        Intent chooser = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("the share sheet opens", chooser);
        // A chooser intent carries the original share intent in EXTRA_INTENT, and the link text
        // sits in that inner intent's EXTRA_TEXT.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The link names the shared user's rid and adds my rid as its from parameter.
        assertTrue(text, text.startsWith("Come and meet Sam Share!") && text.contains("user/" + sam.rid + "?from=" + server.store().user(me).rid));
        // Runs the main looper's pending work so the loading dialog can be dismissed before the
        // check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse("the loading closes once the link has come", page.getDialogFragment().isShowing());

        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the menu's buttons take one tap a second
        tap(page.findViewById(R.id.menu_item_setting));
        tap(dialog(HomePageOptDialog.class).findViewById(R.id.txtReport));
        Intent report = started(WebActivity.class);
        // The report page is the fixed report URL, with the reported user's uid passed as the aid
        // extra.
        assertTrue("the report page is about the user", in.lanrelin.liveher.config.ConstantParams.REPORT_H5_URL.equals(report.getStringExtra("url"))
                && sam.uid.equals(report.getStringExtra("aid")));
        assertEquals("the server serves it", 200, pageStatus(report));
    }

    /** The HTTP status of the page that the web screen of this intent loads. */
    static int pageStatus(Intent web) throws Exception {
        // Builds the web screen so it loads its URL, then reads the URL the WebView was last asked
        // to load.
        WebActivity screen = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        String url = shadowOf((android.webkit.WebView) screen.findViewById(R.id.mWebView)).getLastLoadedUrl();
        // Fetches that URL with a plain connection and returns the status code the server answers
        // with.
        return ((java.net.HttpURLConnection) new java.net.URL(url).openConnection()).getResponseCode();
    }

    @Test
    public void myLevelComesFromMyExperience() throws Exception {
        MainActivity main = SocialJobsSupport.signInToMain("lev@example.com");
        // The signed-in uid is read from the app's preferences, where signing in keeps it.
        Store.User me = server.store().user(in.lanrelin.liveher.utils.PreferenceUtils.INSTANCE.getPrefString("uid", ""));
        // 450 experience is expected to show level 3, with 150 against 300 in the progress text to
        // level 4.
        me.exp = 450;
        in.lanrelin.liveher.LauncherKit.meTab(main);
        MeFragment mePage = SocialJobsSupport.page(main, MeFragment.class);
        tap(mePage.getView().findViewById(R.id.view_me_level_bg_click));

        Intent next = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        MyLevelActivity level = Robolectric.buildActivity(MyLevelActivity.class, next).setup().visible().get();
        View root = level.getWindow().getDecorView();
        assertNotNull("level 3 takes 300 experience", waitFor(() -> findText(root, level.getString(R.string.my_level_value, 3))));
        assertNotNull("150 of the 300 to level 4", findText(root, level.getString(R.string.my_level_exp, 150, 300)));
        // The server's own user record must also hold level 3.
        assertTrue(me.ulvl == 3);

        assertNotNull("the level badges are previewed", findText(root, "Lv.5 Badge"));
        tap(level.findViewById(R.id.txtMylevelLevelBadge));
        View badges = in.lanrelin.liveher.LauncherKit.next(LevelBadgeActivity.class).getWindow().getDecorView();
        assertNotNull("their list opens", waitFor(() -> findText(badges, "Lv.10 Badge")));
        View reached = (View) findText(badges, "Lv.1 Badge").getParent();
        // At level 3 the Lv.1 badge's lock is hidden while the Lv.5 badge's lock still shows.
        assertTrue("level 3 has reached the first only", !reached.findViewById(R.id.imgLevelbadgeItemLock).isShown()
                && ((View) findText(badges, "Lv.5 Badge").getParent()).findViewById(R.id.imgLevelbadgeItemLock).isShown());
        tap(level.findViewById(R.id.txtMylevelBubbleLevel));
        View bubbles = in.lanrelin.liveher.LauncherKit.next(LevelChatBubbleActivity.class).getWindow().getDecorView();
        assertNotNull("the chat bubbles' list opens", waitFor(() -> findText(bubbles, "Lv.10 Bubble")));
    }

    @Test
    public void aGiftThatLiftsMyLevelBringsTheLevelUpCelebration() throws Exception {
        String me = signIn("lvup@example.com");
        synchronized (server.store()) {
            // 95 experience plus the 10 that the gift is said to give makes 105, which is expected
            // to reach level 2.
            server.store().user(me).exp = 95;
        }
        // Opens the gift panel from a room with a seated host, so the gift has someone to go to.
        in.lanrelin.liveher.gift_anim.dialog.GiftPanelDialog panel = in.lanrelin.liveher.gift_anim.GiftJobsTest.openPanel(in.lanrelin.liveher.gift_anim.GiftJobsTest.seatedHost(0));
        in.lanrelin.liveher.gift_anim.GiftJobsTest.sendGift(panel, "Heart");

        Dialog up = dialog(in.lanrelin.liveher.widget.dialog.LevelUp2Dialog.class);
        assertNotNull("the level reached is celebrated", up);
        assertNotNull("95 and the gift's 10 diamonds reach level 2", findText(up.getWindow().getDecorView(), "Lv.2"));
        assertTrue(server.store().user(me).ulvl == 2);
    }

    @Test
    public void theDaysFirstGiftCompletesTheGiftTaskAndPaysItsReward() throws Exception {
        String me = signIn("task@example.com");
        long coins = server.store().user(me).coins;
        synchronized (server.store()) {
            // Gson's JsonParser is lenient here, so the unquoted keys and single-quoted strings
            // parse into one daily task worth 20 coins.
            server.store().data.settings.add("dailyTasks", com.google.gson.JsonParser.parseString("[{key: 'send_gift', title: 'Send a gift', coins: 20}]"));
        }
        in.lanrelin.liveher.gift_anim.dialog.GiftPanelDialog panel = in.lanrelin.liveher.gift_anim.GiftJobsTest.openPanel(in.lanrelin.liveher.gift_anim.GiftJobsTest.seatedHost(1));
        in.lanrelin.liveher.gift_anim.GiftJobsTest.sendGift(panel, "Rose");

        assertNotNull("the task-complete banner tells the reward", dialogShowing("Send a gift: +20 coins"));
        // The coin balance is compared with the one read before the gift: exactly 20 more once the
        // reward is paid.
        assertNotNull("which the wallet got", waitFor(() -> {
            synchronized (server.store()) {
                return server.store().user(me).coins == coins + 20 ? true : null;
            }
        }));

        WebActivity center = in.lanrelin.liveher.LauncherKit.meRow(in.lanrelin.liveher.LauncherKit.startMain(), R.id.view_me_task_bg_click, WebActivity.class);
        String url = shadowOf((android.webkit.WebView) center.findViewById(R.id.mWebView)).getLastLoadedUrl();
        // The task center's address must be built from the server's current host and HTTP port.
        assertTrue("the task center follows the host switch: " + url, url.startsWith("http://" + server.host() + ":" + server.httpPort() + "/h5/task_center/"));
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            String html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            // Reads the task center page straight from the server and expects it to show the task
            // as done.
            assertTrue(html, html.contains("Send a gift: +20 coins, done"));
        }
    }

    @Test
    public void myNewNameIsSavedFromTheProfileEditor() throws Exception {
        Store.User me = server.store().user(signIn("nia@example.com"));
        PersonalInfoEditActivity edit = in.lanrelin.liveher.LauncherKit.meRow(in.lanrelin.liveher.LauncherKit.startMain(),
                R.id.mMeEditIv, PersonalInfoEditActivity.class);
        // Waits for the editor's page data, since the name row works on the loaded profile.
        assertNotNull("the profile is loaded", waitFor(edit::getMPageData));

        tap(edit.findViewById(R.id.view_name));
        // The name editor is the latest dialog shown after the tap.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.edtEditContent)).setText("  Nora Newname ");
        tap(dialog.findViewById(R.id.txtEditSave));
        assertNotNull("the server keeps the trimmed name", waitFor(() -> "Nora Newname".equals(me.name)));
        assertNotNull("the editor shows it", waitFor(() -> findText(edit.getWindow().getDecorView(), "Nora Newname")));
    }

    /** The profile editor names my star sign, which the server tells by number from my birthday. */
    @Test
    public void theEditorNamesMyStarSign() throws Exception {
        Store.User me = server.store().user(signIn("gem@example.com"));
        // 1 June falls in Gemini, the sign the editor must name from the server's number.
        me.birthday = "1990-06-01";
        PersonalInfoEditActivity edit = in.lanrelin.liveher.LauncherKit.meRow(in.lanrelin.liveher.LauncherKit.startMain(),
                R.id.mMeEditIv, PersonalInfoEditActivity.class);
        assertNotNull("the profile is loaded", waitFor(edit::getMPageData));
        assertEquals("Gemini", ((android.widget.TextView) edit.findViewById(R.id.txtConst)).getText().toString());
    }

    @Test
    public void theTagsIPickInTheEditorShowOnMyProfile() throws Exception {
        Store.User me = server.store().user(signIn("tag@example.com"));
        MainActivity main = in.lanrelin.liveher.LauncherKit.startMain();
        PersonalInfoEditActivity edit = in.lanrelin.liveher.LauncherKit.meRow(main, R.id.mMeEditIv, PersonalInfoEditActivity.class);
        assertNotNull("the profile is loaded", waitFor(edit::getMPageData));

        tap(edit.findViewById(R.id.txt_tag_edit));
        View tags = dialogShowing(edit.getString(R.string.widgets_choose_tags_title)).getWindow().getDecorView();
        // Waits for the offered labels to arrive before tapping any.
        assertNotNull("the labels on offer are listed", waitFor(() -> findText(tags, "Travel")));
        tap(findText(tags, "Travel"));
        tap(findText(tags, "Music"));
        tap(findText(tags, edit.getString(R.string.widgets_save)));
        assertNotNull("the server keeps the two labels", waitFor(() -> {
            synchronized (server.store()) {
                // The expected order is not the order of the taps, so the check relies on the
                // order chosen returns the labels in.
                return java.util.List.of("Music", "Travel").equals(standin.server.LabelApi.chosen(server.store(), me.uid)) ? true : null;
            }
        }));
        assertNotNull("the editor shows them", waitFor(() -> findText(edit.findViewById(R.id.tagView), "Music")));

        // The head image on the me tab opens my own profile, whose interests tab must show the
        // saved labels.
        tap(main.findViewById(R.id.img_me_head));
        PersonalInfoActivity profile = in.lanrelin.liveher.LauncherKit.next(PersonalInfoActivity.class);
        View interests = profile.findViewById(R.id.tabLayoutInterests);
        assertNotNull("my profile shows them", waitFor(() -> findText(interests, "Travel") != null && findText(interests, "Music") != null ? true : null));
    }

    @Test
    public void aStepReachedInMyProfilesProgressPaysItsReward() throws Exception {
        Store.User me = server.store().user(signIn("prg@example.com"));
        long coins;
        synchronized (server.store()) {
            // Gender and bio are filled before the editor opens, as the step set at 50 is expected
            // to be reached.
            me.gender = 1;
            me.desc = "Hello there";
            // One profile task at 50 worth 30 coins; its key is what the server records as done,
            // with an info: prefix.
            server.store().data.settings.add("infoTasks", com.google.gson.JsonParser.parseString("[{process: 50, key: 'info_half', text: 'Half way', coins: 30}]"));
            // The balance is read under the same lock, so the later check compares against 30 more
            // than this.
            coins = me.coins;
        }
        PersonalInfoEditActivity edit = in.lanrelin.liveher.LauncherKit.meRow(in.lanrelin.liveher.LauncherKit.startMain(),
                R.id.mMeEditIv, PersonalInfoEditActivity.class);
        android.view.ViewGroup steps = edit.findViewById(R.id.rewardIconsContainer);
        // Waits until the first reward icon is drawn, which is the only step seeded.
        View reward = waitFor(() -> steps.getChildCount() > 0 ? steps.getChildAt(0) : null);
        assertNotNull("the progress shows the step's reward", reward);
        tap(reward);

        // The dialog is found by the multiplication sign followed by 30, the reward's count.
        Dialog shown = dialogShowing("\u00d730");
        assertNotNull("the reward dialog shows the count", shown);
        assertNotNull("under its title", findText(shown.getWindow().getDecorView(), edit.getString(R.string.interest_tag_reward_title)));
        tap(shown.findViewById(R.id.mDialogCloseIv));
        // Polls until the dialog reports it is no longer showing.
        assertNotNull("its close shuts it", waitFor(() -> shown.isShowing() ? null : true));
        assertNotNull("and paid into the wallet", waitFor(() -> {
            synchronized (server.store()) {
                // The payment counts only if the coins rose by exactly 30 and the step is recorded
                // as done.
                return me.coins == coins + 30 && Store.setOf(server.store().data.tasksDone, me.uid).contains("info:info_half") ? true : null;
            }
        }));
    }

    /** Signs in holding the badge, then the me tab's badge row: the badge wall. */
    private static Badge3Activity badgeWallHolding(String email, int badgeId) throws Exception {
        // Signs in first, since the badge is added under the uid that the sign-in writes to the
        // preferences.
        MainActivity main = SocialJobsSupport.signInToMain(email);
        String uid = in.lanrelin.liveher.utils.PreferenceUtils.INSTANCE.getPrefString("uid", "");
        // The badge is added after sign-in but before the badge row is tapped, so the wall's load
        // already sees it.
        synchronized (server.store()) {
            ProfileApi.Held held = new ProfileApi.Held();
            held.badgeId = badgeId;
            held.gainedAt = System.currentTimeMillis();
            ProfileApi.held(server.store(), uid).add(held);
        }
        in.lanrelin.liveher.LauncherKit.meTab(main);
        MeFragment mePage = SocialJobsSupport.page(main, MeFragment.class);
        tap(mePage.getView().findViewById(R.id.view_me_badge_bg_click));

        Intent next = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Builds the badge wall from the recorded intent, as Robolectric does not start it.
        return Robolectric.buildActivity(Badge3Activity.class, next).setup().get();
    }

    @Test
    public void theBadgeWallShowsWhichBadgesIHold() throws Exception {
        Badge3Activity wall = badgeWallHolding("bad@example.com", 101);
        View root = wall.getWindow().getDecorView();
        ProfileApi.Badge mine = ProfileApi.badge(server.store(), 101);
        ProfileApi.Badge notMine = ProfileApi.badge(server.store(), 102);
        View held = waitFor(() -> findText(root, mine.name));
        assertNotNull("the wall lists the badge I hold", held);
        View locked = findText(root, notMine.name);
        assertNotNull("and the one I do not", locked);
        // The lock is hidden on the held badge's item and shown on the other badge's item.
        assertTrue("only the held one is unlocked", ((View) held.getParent()).findViewById(R.id.imgLevelbadgeItemLock).getVisibility() != View.VISIBLE
                && ((View) locked.getParent()).findViewById(R.id.imgLevelbadgeItemLock).getVisibility() == View.VISIBLE);

        View row = held;
        while (!row.isClickable()) row = (View) row.getParent();
        tap(row);
        Dialog desc = ShadowDialog.getLatestDialog();
        assertNotNull("a tap shows what the badge is for", findText(desc.getWindow().getDecorView(), mine.desc));
    }

    @Test
    public void aBadgeIHoldIsWornFromTheWearingSheet() throws Exception {
        Badge3Activity wall = badgeWallHolding("wear@example.com", 104);
        String uid = in.lanrelin.liveher.utils.PreferenceUtils.INSTANCE.getPrefString("uid", "");
        ProfileApi.Badge mine = ProfileApi.badge(server.store(), 104);
        // The tab's custom view sits inside the tab view, so its parent is what takes the tap.
        tap((View) wall.getTableLayout().getTabAt(1).getCustomView().getParent());
        assertEquals("the tab strip turns the wall's pages", 1, wall.getViewPager().getCurrentItem());
        // Clears recorded intents, so the next started activity is the wearing page.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(wall.findViewById(R.id.txt_wear));
        WearBadgeActivity wear = in.lanrelin.liveher.LauncherKit.next(WearBadgeActivity.class);

        // The first slot opens the sheet of badges that can be worn.
        tap(wear.findViewById(R.id.viewBage1));
        Dialog sheet = dialog(in.lanrelin.liveher.widget.dialog.MyBadgeDialog.class);
        assertNotNull("the wearing sheet opens", sheet);
        // The tab layout's first child is its strip of tabs, and its third child is the tab tapped
        // here.
        tap(((android.widget.LinearLayout) ((TabLayout) sheet.findViewById(R.id.xtablayout)).getChildAt(0)).getChildAt(2));
        View badge = waitFor(() -> findText(sheet.getWindow().getDecorView(), mine.name));
        assertNotNull("the sheet lists the medal I hold", badge);
        // The tap goes to the click area in the badge's own row.
        tap(((View) badge.getParent()).findViewById(R.id.viewClick));

        assertNotNull("the server keeps it worn", waitFor(() -> {
            synchronized (server.store()) {
                // The entry added by badgeWallHolding is expected at index 0, and worn set to 1
                // marks it worn.
                return ProfileApi.held(server.store(), uid).get(0).worn == 1 ? true : null;
            }
        }));
        android.widget.TextView slot = wear.findViewById(R.id.txtBadge1);
        assertNotNull("the first slot shows it", waitFor(() -> mine.name.equals(slot.getText().toString()) ? true : null));
        // The name must sit in the first slot's own view and lie within the window.
        assertTrue("its name in its slot, within the window", slot.getParent() == wear.findViewById(R.id.viewBage1)
                && in.lanrelin.liveher.live.newroom.act.RoomManageJobsTest.onScreen(slot));
    }

    /** The launcher as a visitor, then the me tab: the sign-in screen. */
    private static LoginActivity loginFromLauncher() throws Exception {
        startProviders();
        // The package's launch intent starts the splash screen, as tapping the launcher icon
        // would.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Robolectric.buildActivity(in.lanrelin.liveher.SplashActivity.class, launch).setup();
        MainActivity visitor = in.lanrelin.liveher.LauncherKit.next(MainActivity.class);
        // With nobody signed in, the me tab sends the visitor to the sign-in screen that is
        // returned.
        tapTab(visitor, in.lanrelin.liveher.BottomBar.ME);
        return in.lanrelin.liveher.LauncherKit.next(LoginActivity.class);
    }

    @Test
    public void theLanguageChosenBeforeSigningInRestartsTheAppInArabic() throws Exception {
        LoginActivity login = loginFromLauncher();

        tap(login.findViewById(R.id.viewLaung));
        // The second language in the list is picked, and the app then goes back through the splash
        // into a new main screen.
        tap(dialog(in.lanrelin.liveher.widget.dialog.SelectLangDialog.class).findViewById(R.id.mTxtLangTypeTwo));
        in.lanrelin.liveher.LauncherKit.next(in.lanrelin.liveher.SplashActivity.class);
        MainActivity again = in.lanrelin.liveher.LauncherKit.next(MainActivity.class);
        // Polls because the restarted main screen fills its room lists after it starts.
        assertNotNull("the restarted app names the room lists in Arabic", waitFor(() -> findText(again.getWindow().getDecorView(), "الرائج")));
        assertNotNull("and the bottom bar's tabs", findText(again.findViewById(R.id.mBottomBar), "الدردشة"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the consent's words drawn where a finger finds them
    public void signingInWithoutAcceptingThePrivacyPolicyAsksFirst() throws Exception {
        LoginActivity login = loginFromLauncher();
        // Clears earlier intents, so each started() below reads the page opened by the touch just
        // made.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        android.widget.TextView policy = shown(login.findViewById(R.id.txtLoginPolicy)); // a touch on its words User Agreement, then Privacy Policy
        for (String[] link : new String[][] {{"User Agreement", "/agreement.html"}, {"Privacy Policy", "/privacy.html"}}) {
            touchWords(policy, link[0]);
            Intent page = started(WebActivity.class);
            // Each link opens the web page whose address ends in its path, titled by the link's
            // words.
            assertTrue("opens the page of " + link[0], page.getStringExtra("url").endsWith(link[1]));
            assertEquals("under its name", link[0], page.getStringExtra("title"));
        }

        // After this tap the box is expected to be unticked, since the email sign-in that follows
        // meets the privacy dialog.
        tap(login.findViewById(R.id.ivLoginCheck));
        tap(login.findViewById(R.id.imgLoginEmailLayout));
        // Cancelling the first prompt brings up a second one rather than ending the flow.
        tap(dialog(in.lanrelin.liveher.widget.dialog.UserPrivacyPolicyDialog.class).findViewById(R.id.mTxtCancle));
        android.app.Dialog second = dialog(in.lanrelin.liveher.widget.dialog.UserPrivacyPolicySecondTipDialog.class);
        touchWords(shown(second.findViewById(R.id.tvDesc)), "Community guidelines");
        assertEquals("the second prompt's guidelines open under their name", "Community guidelines", started(WebActivity.class).getStringExtra("title"));
        tap(second.findViewById(R.id.tvAgree));
        // Agreeing in the second prompt ticks the box on the sign-in screen.
        assertTrue("the second prompt's Agree accepts the policy", ((android.widget.CheckBox) login.findViewById(R.id.ivLoginCheck)).isChecked());
        // No activity was recorded, so the email tap that raised the prompts does not go on to
        // sign in.
        assertTrue("but the tap made before it signs nobody in", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);

        pauseBeforeTappingAgain();
        tap(login.findViewById(R.id.imgLoginEmailLayout));
        // With the policy accepted, the same tap now opens the email sign-in screen.
        started(EmailLoginActivity.class);
    }

    /** A finger's touch on the given words of a text. */
    private static void touchWords(android.widget.TextView text, String words) {
        // Aims two characters past the start of the words, so the touch lands inside them; if the
        // words are absent, indexOf gives -1 and the aim falls on the second character.
        int at = text.getText().toString().indexOf(words) + 2, line = text.getLayout().getLineForOffset(at);
        int[] window = new int[2];
        text.getLocationInWindow(window);
        // Adds the view's window position, its total left padding and the character's horizontal
        // offset in the layout to get the window x.
        float x = window[0] + text.getTotalPaddingLeft() + text.getLayout().getPrimaryHorizontal(at);
        // The y is the middle of the line holding that character, between its top and bottom.
        float y = window[1] + text.getTotalPaddingTop() + (text.getLayout().getLineTop(line) + text.getLayout().getLineBottom(line)) / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // Sends a down and an up at the same point 100 ms apart through the root view, so the
        // touch takes the full dispatch path a finger's would.
        text.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        text.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A button a finger takes (48 dp each way), whole within its window. */
    static boolean fingerSizedOnScreen(View button) {
        android.graphics.Rect seen = new android.graphics.Rect();
        // Under this file's xhdpi qualifier the density is 2, so 48 dp comes to 96 pixels.
        float finger = 48 * button.getResources().getDisplayMetrics().density;
        // The visible rectangle must match the view's full size, so a button that is clipped or
        // partly off screen fails even if it is large enough.
        return button.getGlobalVisibleRect(seen) && seen.width() == button.getWidth() && seen.height() == button.getHeight()
                && seen.width() >= finger && seen.height() >= finger;
    }

    @Test
    public void aGoogleAccountSignsInAsANewUser() throws Exception {
        LoginActivity login = loginFromLauncher();
        // The button is looked up as a TextView, so its label is checked directly.
        assertTrue("Google's button is a finger's size on the screen", fingerSizedOnScreen(login.findViewById(R.id.frameLoginGp)));
        assertEquals("and names Google", "Google", ((android.widget.TextView) login.findViewById(R.id.frameLoginGp)).getText().toString());
        tap(login.findViewById(R.id.frameLoginGp));

        // The sign-in service hands back the account the user picked, as its sign-in screen does.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        assertNotNull("the app asks Google for an account", asked);
        // Builds a signed-in account with the library's factory method, naming the account whose
        // email the server is later expected to key.
        com.google.android.gms.auth.api.signin.GoogleSignInAccount account = com.google.android.gms.auth.api.signin.GoogleSignInAccount.zaa(
                "g-1001", "id-token-gina", "gina@example.com", "Gina Google", "Gina", "Google", null, 4102444800L, "g-1001", new java.util.HashSet<>());
        // Hands the account back to the sign-in screen as the result of the request it started.
        shadowOf(login).receiveResult(asked.intent, android.app.Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));

        // Polls until the app writes a non-empty uid, since an empty string means no session yet.
        String uid = waitFor(() -> {
            String value = in.lanrelin.liveher.utils.PreferenceUtils.INSTANCE.getPrefString("uid", "");
            return value.isEmpty() ? null : value;
        });
        assertNotNull("the session is kept", uid);
        synchronized (server.store()) {
            // The accounts key joins a provider number and the email: 1 for the Google account
            // here, 2 for the Facebook one below.
            assertTrue("the server made the Google account's user", uid.equals(server.store().data.accounts.get("1:gina@example.com"))
                    && "Gina Google".equals(server.store().user(uid).name));
        }
    }

    @Test
    public void aFacebookAccountSignsInWithTheProfileTheGraphApiGives() throws Exception {
        synchronized (server.store()) {
            java.util.Map<String, String> fern = new java.util.HashMap<>();
            fern.put("id", "fb-2002");
            fern.put("name", "Fern Facebook");
            fern.put("email", "fern@example.com");
            // The server answers a Graph profile request for this token with these fields, so the
            // id, name and email must match the token built below.
            server.store().data.facebookTokens.put("fb-token-fern", fern);
        }
        // Facebook's hosts are the stand-in's (the SDK's own domain setting), reached over TLS.
        try (standin.server.TlsFront graph = standin.server.TlsFront.start(server).install()) {
            // Points the SDK at the test domain; the TLS front is closed when the try block ends.
            com.facebook.FacebookSdk.setFacebookDomain(standin.server.TlsFront.DOMAIN);
            LoginActivity login = loginFromLauncher();
            View facebook = login.findViewById(R.id.fremeLoginFb);
            assertTrue("Facebook's button is a finger's size on the screen", fingerSizedOnScreen(facebook));
            tap(facebook);

            // The SDK's sign-in screen hands back the access token of the account the user signed in with.
            org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
            assertNotNull("the app asks Facebook to sign in", asked);
            // The original request is read from the recorded intent, so the token result is built
            // for the very request the app made.
            com.facebook.login.LoginClient.Request request = asked.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
            // The token string and user id match the seeded profile, so the server can resolve the
            // profile from the token.
            com.facebook.AccessToken token = new com.facebook.AccessToken("fb-token-fern", com.facebook.FacebookSdk.getApplicationId(), "fb-2002",
                    java.util.Arrays.asList("email", "public_profile"), new java.util.ArrayList<>(), new java.util.ArrayList<>(),
                    com.facebook.AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
            // Returns the token result to the sign-in screen, as the SDK's own screen would after
            // a successful sign-in.
            shadowOf(login).receiveResult(asked.intent, android.app.Activity.RESULT_OK,
                    new Intent().putExtra("com.facebook.LoginFragment:Result", com.facebook.login.LoginClient.Result.createTokenResult(request, token)));

            String uid = waitFor(() -> {
                String value = in.lanrelin.liveher.utils.PreferenceUtils.INSTANCE.getPrefString("uid", "");
                return value.isEmpty() ? null : value;
            });
            assertNotNull("the session is kept", uid);
            synchronized (server.store()) {
                assertTrue("the server made the user of the Facebook profile", uid.equals(server.store().data.accounts.get("2:fern@example.com"))
                        && "Fern Facebook".equals(server.store().user(uid).name));
            }
        }
    }

    /** The host's profile, open beneath, redraws its top three guardians from the ranking (UpdateProtectTop3Event). */
    @Test
    public void aHostsGuardiansAreRankedByTheirGiftsAndAFriendBecomesOne() throws Exception {
        // Signs in through the room tests' helper, which also prepares what entering a room needs.
        String me = in.lanrelin.liveher.live.newroom.act.RoomJobsTest.signInAndLink("grd@example.com");
        Store.Room room = in.lanrelin.liveher.live.newroom.act.RoomJobsTest.seededRoom(1);
        Store store = server.store();
        Store.User host;
        synchronized (store) {
            // The seeded room's owner is the host whose guardians are checked.
            host = store.user(room.owner);
            Store.User gus = store.newUser(System.currentTimeMillis());
            gus.name = "Gus Guard";
            // The guards map is keyed by the host and holds the uids of that host's guardians.
            Store.setOf(store.data.guards, host.uid).add(gus.uid);
            // Two gifts of 300 and 220 diamonds from the guardian sum to 520, the value the
            // ranking page must show.
            for (int value : new int[] {300, 220}) {
                Store.GiftEvent gift = new Store.GiftEvent();
                gift.from = gus.uid;
                gift.to = host.uid;
                // Currency 1 is the one the ranking counts as diamonds in this test.
                gift.currency = 1;
                gift.value = value;
                store.data.giftLog.add(gift);
            }
            // Friendship is added both ways, since the test later lets me become a guardian as a
            // friend.
            Store.setOf(store.data.friends, me).add(host.uid);
            Store.setOf(store.data.friends, host.uid).add(me);
            // The host following me puts the host into my followers, where openFromMyFollowers
            // finds the name.
            Store.setOf(store.data.follows, host.uid).add(me);
        }
        // The host joins the room on the server, so the profile offers the way into it.
        SocialJobsSupport.postAs(server, host.uid, "/room_service/join", "{\"roomId\":\"" + room.roomId + "\"}");
        PersonalInfoActivity profile = openFromMyFollowers(host.name);
        android.view.ViewGroup top = waitFor(() -> profile.findViewById(R.id.mProtectList));
        // Only the seeded guardian exists yet, so the profile's guardian row holds one child.
        assertNotNull("the profile shows the host's one guardian", waitFor(() -> top.getChildCount() == 1 ? true : null));
        // The microphone permission is granted before entering, so the room opens without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        tap(shown(profile.findViewById(R.id.viewInRoom)));
        in.lanrelin.liveher.live.newroom.act.YSRoomActivity act = in.lanrelin.liveher.LauncherKit.next(in.lanrelin.liveher.live.newroom.act.YSRoomActivity.class);
        assertNotNull("I follow the host into the room", waitFor(() -> room.roomId.equals(store.currentRoom(me)) ? true : null));
        // Waits until the room client has a room id, as the room's own controls need a joined
        // room.
        waitFor(() -> in.lanrelin.liveher.live.RoomBizV2.Companion.getInstance().getRoomID().isEmpty() ? null : true);

        tap(act.getTopFunBinding().txtRoomUserNum);
        // Polls until the online users dialog is resumed, using the helper at the end of the file.
        in.lanrelin.liveher.live.newroom.dialog.OnlineUserDialog online = waitFor(() -> resumed(act, in.lanrelin.liveher.live.newroom.dialog.OnlineUserDialog.class));
        assertNotNull("the online users open", online);
        tap(item(online.getView(), host.name));
        in.lanrelin.liveher.live.newroom.dialog.RoomUserInfoCardDialog card = waitFor(() -> resumed(act, in.lanrelin.liveher.live.newroom.dialog.RoomUserInfoCardDialog.class));
        assertNotNull("the host's card opens", card);
        android.view.ViewGroup guardians = card.getView().findViewById(R.id.mLinearProtecter);
        assertNotNull("the card shows the host's guardians", waitFor(() -> guardians.getChildCount() > 0 ? true : null));
        tap(shown(card.getView().findViewById(R.id.mConstraintProtecter)));

        ProtectActivity guards = in.lanrelin.liveher.LauncherKit.next(ProtectActivity.class);
        View gus = waitFor(() -> findText(guards.getWindow().getDecorView(), "Gus Guard"));
        assertNotNull("the host's guardian is ranked", gus);
        assertNotNull("by the diamonds of the gifts given", findText(guards.getWindow().getDecorView(), "520"));
        // With one guardian he must be drawn in the first place, in the view whose id is the
        // top-one name.
        assertEquals("the first opening puts him first on the podium", R.id.mTop1Name, gus.getId());
        android.graphics.Rect at = new android.graphics.Rect();
        // The visible rectangle's height equals the view's, so his name is not clipped.
        assertTrue("where he lies within the window", gus.getGlobalVisibleRect(at) && at.height() == gus.getHeight());
        // No rank number view exists, so no row below the podium is drawn.
        assertNull("and no row below ranks him fourth", guards.findViewById(R.id.mRankNum));
        android.graphics.Rect avatar = new android.graphics.Rect(), frame = new android.graphics.Rect();
        guards.findViewById(R.id.mTop1Avatar).getGlobalVisibleRect(avatar);
        guards.findViewById(R.id.mTop1MicFrame).getGlobalVisibleRect(frame);
        // The frame's rectangle holds the avatar's, is wider and shares its centre, so it rings
        // the avatar.
        assertTrue("his worn frame rings his avatar", frame.contains(avatar) && frame.width() > avatar.width()
                && frame.centerX() == avatar.centerX() && frame.centerY() == avatar.centerY());
        tap(guards.findViewById(R.id.mProtectBtnLayout));
        // Polls the store until my uid appears among the host's guardians.
        assertNotNull("a friend becomes a guardian", waitFor(() -> {
            synchronized (store) {
                return Store.setOf(store.data.guards, host.uid).contains(me) ? true : null;
            }
        }));
        assertNotNull("the profile beneath shows both guardians", waitFor(() -> top.getChildCount() == 2 ? true : null));
        android.widget.TextView second = guards.findViewById(R.id.mTop2Name);
        assertNotNull("I stand second on the podium", waitFor(() -> store.user(me).name.equals(second.getText().toString()) ? true : null));
        tap(guards.findViewById(R.id.mTop1Bg));
        // The first place opens a profile whose aid extra is the first guardian's uid.
        assertEquals("the first guardian's place opens his profile", SocialJobsSupport.uidOf(server, "Gus Guard"),
                started(PersonalInfoActivity.class).getStringExtra("aid"));
        // a gift sent from the page raises my guard value on it
        tap(guards.findViewById(R.id.mBigBottomBtn));
        in.lanrelin.liveher.gift_anim.GiftJobsTest.sendGift(dialog(in.lanrelin.liveher.gift_anim.dialog.GiftPanelDialog.class), "Heart");
        com.yy.mobile.rollingtextview.RollingTextView value = guards.findViewById(R.id.mProtectVal);
        // A Heart sent from the page lifts my guard value to 10.
        assertNotNull("my guard value follows the gift", waitFor(() -> "10".equals(value.getText().toString()) ? true : null));
    }

    /** The store's unique-id tile: the page of the ids on sale. */
    private static UniqueIDStoreActivity uniqueIds() throws Exception {
        // Opens the store and taps its tile at index 7, which leads to the unique id page.
        in.lanrelin.liveher.mall.MallExtrasJobsTest.tapStoreTile(7);
        return in.lanrelin.liveher.LauncherKit.next(UniqueIDStoreActivity.class);
    }

    @Test
    public void aFreeUniqueIdBoughtInTheStoreBecomesMyId() throws Exception {
        Store.User me = server.store().user(signIn("uni@example.com"));
        synchronized (server.store()) {
            me.diamonds = 1000;
        }
        UniqueIDStoreActivity ids = uniqueIds();
        // Finds the item showing 8888 and taps it to start the purchase.
        View eights = item(ids.getWindow().getDecorView(), "8888");
        tap(eights);
        tap(dialog(in.lanrelin.liveher.widget.dialog.SimpleConfirmAndCancelDialog.class).findViewById(R.id.txtConfirm));

        assertNotNull("the id is mine, paid from my diamonds", waitFor(() -> {
            synchronized (server.store()) {
                // The id becomes my rid and the balance falls from 1000 to 200, so the id is paid
                // with 800 diamonds.
                return me.rid == 8888 && me.diamonds == 200 ? true : null;
            }
        }));
        String inUse = ids.getString(R.string.mall_unique_in_use);
        assertNotNull("the store shows it in use", waitFor(() -> {
            View id = findText(ids.getWindow().getDecorView(), "8888");
            // The in use label is looked for beside the id's text, in the same parent, so it
            // belongs to that id.
            return id == null ? null : findText((View) id.getParent(), inUse);
        }));
    }

    @Test
    public void anIdSomeoneHoldsIsShownInUseAndNotOffered() throws Exception {
        signIn("uni2@example.com");
        synchronized (server.store()) {
            // Another user already holds 7777 as a rid, so the store must mark it in use.
            server.store().newUser(System.currentTimeMillis()).rid = 7777;
        }
        UniqueIDStoreActivity ids = uniqueIds();
        View sevens = item(ids.getWindow().getDecorView(), "7777");
        assertNotNull("a held id is in use", findText(sevens, ids.getString(R.string.mall_unique_in_use)));
        tap(sevens);
        // Runs pending main looper work so any dialog the tap would raise has been shown before
        // the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertTrue("and no buy is offered", !(d instanceof in.lanrelin.liveher.widget.dialog.SimpleConfirmAndCancelDialog));
        }
    }

    /** The resumed fragment of this type on the activity. */
    private static <T extends androidx.fragment.app.Fragment> T resumed(androidx.fragment.app.FragmentActivity act, Class<T> type) {
        // Returns the first fragment of the type that is resumed, or null, which lets waitFor keep
        // polling until the dialog is on screen.
        for (androidx.fragment.app.Fragment f : act.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.isResumed()) return type.cast(f);
        return null;
    }
}
