/*
 * Drives the moments tab and the post screen under Robolectric against a test server whose store
 * the tests seed and read directly. Server-side setup goes through postAs, which publishes as a
 * named user over the API. The screens are reached by signing in and tapping. posted polls the
 * store until a moment shows up, so server-side checks wait instead of reading once. pickFriend is
 * public so the topics tests can reuse it, and this class borrows their feedShowing.
 */
package in.lanrelin.liveher.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import in.lanrelin.liveher.BottomBar;
import in.lanrelin.liveher.MainActivity;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.SocialJobsSupport;
import in.lanrelin.liveher.StandInServerTest;
import in.lanrelin.liveher.moments.ui.MomentsFriendsActivity;
import in.lanrelin.liveher.moments.ui.MomentsPostActivity;
import in.lanrelin.liveher.moments.ui.TopicSelectActivity;
import in.lanrelin.liveher.ui.frgms.MomentsListRecommentFragment;
import in.lanrelin.liveher.widget.MainBottomBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import standin.server.MomentApi;

/**
 * Moments (L1, L2) against the stand-in server: the moments tab lists what others posted and a pull
 * brings newer ones, and the post screen publishes a moment with a friend mentioned (refused while the
 * wallet cannot pay its background, then posted again from my page), and a second one; a post with
 * nothing in it is not sent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MomentsJobsTest extends StandInServerTest {

    /**
     * Publishes text as the named user through the publish endpoint and requires result code 0.
     * show goes into the request unchanged: the tests use 1 and 2, and a 2 keeps the moment out of
     * a stranger's feed below. The text is placed into the JSON without escaping, so it must not
     * contain a quote or a backslash. Returns the text so the test can use it for later lookups.
     */
    private static String postAs(String host, String text, int show) throws Exception {
        assertEquals(0, SocialJobsSupport.postAs(server, SocialJobsSupport.uidOf(server, host), "/moment/publish",
                "{\"text\":\"" + text + "\",\"show\":" + show + "}"));
        return text;
    }

    @Test
    public void theMomentsTabListsWhatOthersPosted() throws Exception {
        String everyone = postAs("Lina", "Sunset over the dunes", 1);
        String friends = postAs("Yusuf", "Only for my friends", 2);
        // The moment's id comes from the store because the comment requests below must name it.
        String mid = posted(SocialJobsSupport.uidOf(server, "Lina"), everyone).mid;
        // Two comments from two other users on the same moment, each required to succeed, so the
        // row has two comment lines whose positions can be compared.
        for (String[] c : new String[][]{{"Yusuf", "Lovely colours"}, {"Omar", "Warm evening"}}) {
            assertEquals(0, SocialJobsSupport.postAs(server, SocialJobsSupport.uidOf(server, c[0]), "/moment/comment",
                    "{\"mid\":\"" + mid + "\",\"content\":\"" + c[1] + "\"}"));
        }
        // Signs in as a new user, switches to the moments tab and looks up the recommended feed
        // among the main pager's pages.
        MainActivity main = SocialJobsSupport.signInToMain("xena@example.com");
        tapTab(main, BottomBar.MOMENT);
        MomentsListRecommentFragment feed = SocialJobsSupport.page(main, MomentsListRecommentFragment.class);
        // Lays the screen out on every poll so that rows bound since the last poll are measured
        // before the text search runs.
        View shown = waitFor(() -> {
            SocialJobsSupport.layout(main);
            return findText(feed.getView(), everyone);
        });
        assertNotNull("the feed shows " + everyone, shown);
        // This runs only after the public moment is shown, so a missing friends-only row means it
        // was filtered out, not that it has not loaded yet.
        assertNull("a friends-only moment of a stranger stays hidden", findText(feed.getView(), friends));
        View first = findText(feed.getView(), "Lovely colours"), second = findText(feed.getView(), "Warm evening");
        assertNotNull("the row shows both comments", second);
        int[] at1 = new int[2], at2 = new int[2];
        first.getLocationInWindow(at1);
        second.getLocationInWindow(at2);
        // Either order passes as long as the two comment views do not overlap vertically. For
        // example, the first at y=400 with height 40 and the second at y=440 passes because 440 >=
        // 400 + 40.
        assertTrue("one below the other", at2[1] >= at1[1] + first.getHeight() || at1[1] >= at2[1] + second.getHeight());

        // L1: pulling the feed down brings what was posted since.
        String later = postAs("Lina", "Stars over the camp", 1);
        // The feed's list is the view that takes the pull gesture; the drag covers 80% of its
        // height, for example 800 px on a 1000 px list.
        View list = feed.getView().findViewById(R.id.recyclerview);
        swipe(list, 0, list.getHeight() * 0.8f);
        // This moment was published after the first load, so only the refresh can bring it into
        // the feed.
        assertNotNull("the refreshed feed shows " + later, waitFor(() -> {
            SocialJobsSupport.layout(main);
            return findText(feed.getView(), later);
        }));
    }

    @Test
    public void aFeedRowTellsWhenTheMomentWasPosted() throws Exception {
        String text = postAs("Lina", "Fresh bread from the oven", 1);
        // Three hours before the device's clock (under Robolectric the wall clock counts from 1970 with the uptime).
        posted(SocialJobsSupport.uidOf(server, "Lina"), text).at = android.os.SystemClock.uptimeMillis() - 3 * 3600_000L;
        // The feed is opened only after the timestamp is moved back, so its first load already
        // carries the earlier time. 3 * 3600_000 is 10,800,000 ms, which the row must show as 3
        // hours ago.
        View row = item(MomentsTopicsJobsTest.feedShowing(SocialJobsSupport.signInToMain("tia@example.com"), text).getView(), text);
        // The time is read from the same row that holds the moment's text, so another moment's
        // time cannot satisfy the check.
        assertEquals("3 hours ago", ((android.widget.TextView) row.findViewById(R.id.txtTime)).getText().toString());
    }

    @Test
    public void aMomentOnABackgroundShowsOnItsPictureInTheFeed() throws Exception {
        // One background with id 3 and price 0 goes into the settings under momentBackgrounds
        // before any client loads them.
        com.google.gson.JsonArray backgrounds = new com.google.gson.JsonArray();
        backgrounds.add(com.google.gson.JsonParser.parseString("{\"id\":3,\"url\":\"https://liveher-media.oss-ap-southeast-1.aliyuncs.com/preset_head/female_1.png\",\"preview\":\"\",\"costType\":0,\"price\":0}"));
        server.store().data.settings.add("momentBackgrounds", backgrounds);
        // Publishes straight to the server with theme id 3, so only the feed's rendering of that
        // theme is under test.
        assertEquals(0, SocialJobsSupport.postAs(server, SocialJobsSupport.uidOf(server, "Lina"), "/moment/publish",
                "{\"text\":\"Sweet dreams\",\"show\":1,\"theme\":{\"id\":3}}"));
        View text = findText(MomentsTopicsJobsTest.feedShowing(SocialJobsSupport.signInToMain("uma@example.com"), "Sweet dreams").getView(), "Sweet dreams");
        // The view that holds the text is imgBg itself, so the text is drawn on the background
        // view and not in a separate row.
        assertEquals("the text lies on the background", R.id.imgBg, text.getId());
        // The picture arrives later than the text, so the test waits for a background drawable to
        // be set on that view.
        assertNotNull("which shows its picture", waitFor(() -> text.getBackground() != null ? true : null));
    }

    /** Opens the post screen from the moments tab's post button of the main screen; returns the screen. */
    public static MomentsPostActivity postScreen(MainActivity main) throws Exception {
        // The post button is on the moments tab, so the tab is selected first; LauncherKit.next
        // then returns the post screen that the tap started.
        tapTab(main, BottomBar.MOMENT);
        tap(main.findViewById(in.lanrelin.liveher.R.id.imgPost));
        return in.lanrelin.liveher.LauncherKit.next(MomentsPostActivity.class);
    }

    /** The screen that the post screen's control starts for a result, once it starts. */
    private static android.content.Intent startedForResult(MomentsPostActivity post, View control) throws Exception {
        // Each poll takes the next recorded start-for-result of the post screen, so the wait ends
        // only once the tap has started something. The request code is dropped and only the intent
        // is returned.
        tap(control);
        return waitFor(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = org.robolectric.Shadows.shadowOf(post).getNextStartedActivityForResult();
            return next == null ? null : next.intent;
        });
    }

    /** Picks the friend of this name in the @ picker that the screen starts for its result, and hands the pick back to the screen. */
    public static void pickFriend(android.app.Activity screen, String name) throws Exception {
        // Takes recorded starts-for-result until it finds one aimed at the friends picker. Any
        // other start taken along the way is consumed and not returned.
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = waitFor(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult();
            return next != null && next.intent.getComponent() != null && MomentsFriendsActivity.class.getName().equals(next.intent.getComponent().getClassName()) ? next : null;
        });
        assertNotNull("the @ picker opens", picker);
        // The picker is built by hand from the captured intent, because Robolectric records the
        // start without launching the screen.
        MomentsFriendsActivity friends = Robolectric.buildActivity(MomentsFriendsActivity.class, picker.intent).setup().get();
        tap(item(friends.getWindow().getDecorView(), name));
        tap(friends.findViewById(R.id.txtDone));
        // Hands the picker's result code and data back to the screen with the same request code it
        // asked with, so the screen's result handler matches it.
        org.robolectric.Shadows.shadowOf(screen).callOnActivityResult(picker.requestCode, org.robolectric.Shadows.shadowOf(friends).getResultCode(),
                org.robolectric.Shadows.shadowOf(friends).getResultIntent());
    }

    /** The moment of this user that starts with this text at the server, once it is there. */
    private static MomentApi.Moment posted(String me, String text) throws Exception {
        // Matches on the author id and a prefix of the text, because the stored text may continue
        // past what the test checks. Returns null while nothing matches, so the wait keeps
        // polling.
        return waitFor(() -> {
            for (MomentApi.Moment m : server.store().data.moments) if (me.equals(m.aid) && m.text.startsWith(text)) return m;
            return null;
        });
    }

    @Test
    public void thePostScreenPublishesAMoment() throws Exception {
        // One paid background, id 7 at price 20, which the user's 10 diamonds below cannot cover.
        com.google.gson.JsonArray backgrounds = new com.google.gson.JsonArray();
        backgrounds.add(com.google.gson.JsonParser.parseString("{\"id\":7,\"url\":\"https://cdn.example.com/bg/stars.png\",\"preview\":\"\",\"costType\":1,\"price\":20}"));
        server.store().data.settings.add("momentBackgrounds", backgrounds);
        MainActivity main = SocialJobsSupport.signInToMain("yara@example.com");
        // The signed-in user's id, read from the app's preferences under the key uid.
        String me = in.lanrelin.liveher.utils.PreferenceUtils.INSTANCE.getPrefString("uid", "");
        server.store().user(me).diamonds = 10; // short of the background's 20
        String lina = SocialJobsSupport.uidOf(server, "Lina");
        // Adds the other user to this user's friend set so the @ picker has someone to offer.
        standin.server.Store.setOf(server.store().data.friends, me).add(lina);
        MomentsPostActivity post = postScreen(main);
        // A paid background, confirmed with its price.
        tap(post.binding.imgBg);
        in.lanrelin.liveher.moments.dialog.MomentsChooseBGDialog choose = dialog(in.lanrelin.liveher.moments.dialog.MomentsChooseBGDialog.class);
        androidx.recyclerview.widget.RecyclerView paid = choose.findViewById(R.id.rvDiamond);
        // The paid list fills after the dialog opens; its first child is the only paid background
        // configured.
        tap(waitFor(() -> paid.getChildAt(0)));
        // Waits before the next tap, because the price confirmation follows straight after the
        // pick.
        pauseBeforeTappingAgain();
        tap(dialog(in.lanrelin.liveher.moments.dialog.MomentBgTipDialog.class).findViewById(R.id.tvOk));
        // The chooser is closed by hand so that later taps reach the post screen.
        choose.dismiss();
        // The screen's controls take a finger: the photo, @friends and topic pickers, the link, who sees it.
        assertEquals(android.content.Intent.ACTION_GET_CONTENT, startedForResult(post, post.binding.imgPic).getAction());
        // The cursor is moved to the end so the mention is inserted after the words, which is why
        // the server later holds My first moment @Lina.
        post.binding.edtMoments.setText("My first moment ");
        post.binding.edtMoments.setSelection(post.binding.edtMoments.length());
        tap(post.binding.imgAt);
        pickFriend(post, "Lina");
        // Only checks that the topic control starts the topic picker; no topic is chosen.
        assertEquals(TopicSelectActivity.class.getName(), startedForResult(post, post.binding.mTopicLayout.getBinding().mAddView).getComponent().getClassName());
        tap(post.binding.imgLink);
        // The link dialog is only opened and closed; no link is added.
        in.lanrelin.liveher.moments.dialog.AddLinkDialog addLink = dialog(in.lanrelin.liveher.moments.dialog.AddLinkDialog.class);
        assertNotNull("the link dialog opens", addLink);
        addLink.dismiss();
        tap(post.binding.layoutPublic);
        pauseBeforeTappingAgain();
        // The visibility dialog's second setting is the one the server later records as show 2.
        tap(dialog(in.lanrelin.liveher.moments.dialog.MomentPublicDialog.class).findViewById(R.id.txtSetting2));
        // The toolbar's menu text acts as the send button. With 10 diamonds against a price of 20,
        // the server refuses.
        tap(post.binding.ysToolbar.getMenuText());
        // The server refuses the background; topped up, I post it again from my page.
        assertNotNull("the refusal is told", waitFor(() -> "Not enough balance for this background".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) ? true : null));
        // Raised to 50 so that the retry can pay: 50 - 20 leaves the 30 checked below.
        server.store().user(me).diamonds = 50;
        in.lanrelin.liveher.LauncherKit.meTab(main);
        // The retry is started from the user's own page, which opens from the Me tab's avatar.
        tap(main.findViewById(R.id.img_me_head));
        tap(in.lanrelin.liveher.LauncherKit.next(in.lanrelin.liveher.ui.act.PersonalInfoActivity.class).findViewById(R.id.txtPostAgain));
        MomentApi.Moment first = posted(me, "My first moment @Lina");
        assertNotNull("the moment reaches the server", first);
        assertEquals("for friends only", 2, first.show);
        assertEquals("on the background chosen", 7, first.theme.get("id").getAsInt());
        assertEquals("which is paid for", 30, server.store().user(me).diamonds);
        // Waits for a notice of type 3 about this moment in the mentioned user's list. A user with
        // no notices yet reads as an empty list.
        assertNotNull("the mention tells Lina", waitFor(() -> server.store().data.social.notices.getOrDefault(lina, java.util.List.of()).stream().anyMatch(n -> n.type == 3 && n.mid.equals(first.mid)) ? true : null));

        // L2: a second moment in the same session is posted too.
        in.lanrelin.liveher.LauncherKit.endFinished();
        pauseBeforeTappingAgain();
        // A new post screen from the same signed-in main screen; no background or visibility is
        // chosen this time.
        MomentsPostActivity again = postScreen(main);
        again.binding.edtMoments.setText("And a second one");
        tap(again.binding.ysToolbar.getMenuText());
        assertNotNull("the second moment reaches the server", posted(me, "And a second one"));
    }

    @Test
    public void anEmptyPostIsNotSent() throws Exception {
        MomentsPostActivity post = postScreen(SocialJobsSupport.signInToMain("zoe@example.com"));
        // The store's size before the attempt; an unchanged size afterwards shows that nothing was
        // added.
        int before = server.store().data.moments.size();
        // Whitespace only, which the screen must treat as empty.
        post.binding.edtMoments.setText("   ");
        tap(post.binding.ysToolbar.getMenuText());
        // The expected toast text comes from the app's resources, so it follows whatever locale
        // the test runs in.
        String empty = RuntimeEnvironment.getApplication().getString(R.string.social_post_empty);
        assertNotNull("the user is told", waitFor(() -> empty.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) ? true : null));
        assertEquals(before, server.store().data.moments.size());
        assertFalse("the screen stays open", post.isFinishing());
    }
}
