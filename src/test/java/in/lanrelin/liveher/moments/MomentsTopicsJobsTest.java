/*
 * Tests the moments and topics features end to end under Robolectric. Each test seeds the test
 * server's store or calls its API as another user, signs in, taps through the real screens, and
 * then checks the store and the screens. ask and post act as other users and fail on any nonzero
 * code. feedShowing, row and next find the feed, a feed row and the next started screen by
 * polling, because loading and binding happen after each tap. count reads notices straight from
 * the store and ownTopic inserts a topic into it directly; several tests hold the store's lock
 * while they touch it because the server uses the store while the app runs.
 */
package in.lanrelin.liveher.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import in.lanrelin.liveher.BottomBar;
import in.lanrelin.liveher.MainActivity;
import in.lanrelin.liveher.SocialJobsSupport;
import in.lanrelin.liveher.StandInServerTest;
import in.lanrelin.liveher.moments.ui.MomentDetailActivity;
import in.lanrelin.liveher.moments.ui.MomentsNoticeActivity;
import in.lanrelin.liveher.moments.ui.MomentsPostActivity;
import in.lanrelin.liveher.ui.frgms.MomentsListRecommentFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import standin.server.MomentApi;
import standin.server.TopicApi;

/**
 * Moments and topics (L3-L8) against the stand-in server, from the moments tab by taps: a like and
 * a repost from the feed, a comment in the moment's page (deleted from its menu), the notices it
 * makes and the moments dot, a follow from the author's profile, the menu, and topics; an empty
 * comment is not sent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MomentsTopicsJobsTest extends StandInServerTest {

    /** The answer's data to a request that uid makes (a fresh token). */
    private static JsonElement ask(String uid, String path, String json) throws Exception {
        // Fails with the whole answer as the message unless code is 0, so a refusal shows what the
        // server said. Returns only the data member.
        JsonObject answer = SocialJobsSupport.answerAs(server, uid, path, json);
        assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
        return answer.get("data");
    }

    private static MomentApi.Moment post(String uid, String text) throws Exception {
        // Always publishes with show 1, then takes the new mid from the answer.
        String mid = ask(uid, "/moment/publish", "{\"text\":\"" + text + "\",\"show\":1}").getAsJsonObject().get("mid").getAsString();
        // Returns the store's own object rather than the answer, so the tests can watch its likes,
        // comments and counters change as the app acts. If the store lacks that mid, the test
        // fails with the mid as the message.
        for (MomentApi.Moment m : server.store().data.moments) if (m.mid.equals(mid)) return m;
        throw new AssertionError(mid);
    }

    /** Signs in and opens the moments tab; returns its recommended feed once it shows text. */
    static MomentsListRecommentFragment feedShowing(MainActivity main, String text) throws Exception {
        tapTab(main, BottomBar.MOMENT);
        ViewPager pager = main.findViewById(in.lanrelin.liveher.R.id.mainViewpager);
        // Waits until the pager is on the moments page before looking up the fragment, so the
        // lookup does not happen while another page is current.
        waitFor(() -> pager.getCurrentItem() == BottomBar.MOMENT.index() ? Boolean.TRUE : null);
        MomentsListRecommentFragment feed = SocialJobsSupport.page(main, MomentsListRecommentFragment.class);
        assertNotNull("the feed shows " + text, waitFor(() -> {
            SocialJobsSupport.layout(main);
            return findText(feed.getView(), text);
        }));
        return feed;
    }

    /** The feed's row that shows text. */
    private static View row(MainActivity main, MomentsListRecommentFragment feed, String text) {
        // Lays out first so the text can be found, then climbs from the text view to the
        // RecyclerView's direct child, which is the row. The text must be on screen; otherwise
        // there is no view to climb from.
        SocialJobsSupport.layout(main);
        View v = findText(feed.getView(), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /**
     * Polls the application's queue of started screens; every poll consumes the intent it reads,
     * so skipped intents are lost. The first intent that is kept must be for type. The screen is
     * then built and set up from that intent, because Robolectric only records starts.
     */
    @SuppressWarnings("unchecked")
    private static <A extends Activity> A next(Class<A> type) throws Exception {
        // The utility library's own transparent screen (blankj UtilsTransActivity) is passed over.
        Intent intent = waitFor(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Returning null for a skipped intent makes the wait poll again for the next one.
            return started == null || started.getComponent().getClassName().startsWith("com.blankj") ? null : started;
        });
        assertNotNull("a screen opens", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Counts one type of notice in the user's list straight from the store; a user with no list
     * counts 0. It does not lock the store itself, so callers that need a stable read wrap it in
     * synchronized.
     */
    private static int count(String uid, int type) {
        int n = 0;
        for (MomentApi.Notice notice : server.store().data.social.notices.getOrDefault(uid, new java.util.ArrayList<>())) if (notice.type == type) n++;
        return n;
    }

    @Test
    public void aLikeAndARepostFromTheFeedCountForTheAuthor() throws Exception {
        String lina = SocialJobsSupport.uidOf(server, "Lina");
        MomentApi.Moment moment = post(lina, "Morning run by the sea");
        MainActivity main = SocialJobsSupport.signInToMain("liker@example.com");
        String me = in.lanrelin.liveher.utils.PreferenceUtils.INSTANCE.getPrefString("uid", "");
        MomentsListRecommentFragment feed = feedShowing(main, moment.text);

        // Rows are looked up again before each tap because the feed may rebind and replace its
        // views between steps.
        tap(row(main, feed, moment.text).findViewById(R.id.imgMomentsLike));
        // moment is the store's own object, so its likes set changes once the server handles the
        // tap.
        assertNotNull("the like reaches the server", waitFor(() -> moment.likes.contains(me)));
        String yusuf = SocialJobsSupport.uidOf(server, "Yusuf");
        // The count is read through another user's detail request, so it comes from the server and
        // not from the liker's screen.
        JsonObject seen = ask(yusuf, "/moment/moment_detail", "{\"mid\":\"" + moment.mid + "\"}").getAsJsonObject();
        assertEquals("another user sees the like", 1, seen.get("likes_count").getAsInt());
        assertEquals("the author is told", 1, count(lina, 1));

        // The share button opens a dialog; the latest dialog is that one, and its repost option
        // opens the post screen.
        tap(row(main, feed, moment.text).findViewById(R.id.btn_share));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.imgRepost));
        MomentsPostActivity repost = next(MomentsPostActivity.class);
        repost.binding.edtMoments.setText("Worth a look");
        tap(repost.binding.ysToolbar.getMenuText());
        // The original moment's repost counter goes from 0 to 1 once the repost is published.
        assertNotNull("the repost counts on the moment", waitFor(() -> moment.repost == 1));
        // Another user's feed starts with the repost, which carries its own words and the quoted
        // moment's mid under quote.action.
        JsonArray yusufFeed = ask(yusuf, "/moment/show/publish", "{}").getAsJsonObject().getAsJsonArray("list");
        assertEquals("Worth a look", yusufFeed.get(0).getAsJsonObject().get("text").getAsString());
        assertEquals(moment.mid, yusufFeed.get(0).getAsJsonObject().getAsJsonObject("quote").get("action").getAsString());
    }

    @Test
    public void aMomentIsSharedWithAFriendInTheirChat() throws Exception {
        MomentApi.Moment moment = post(SocialJobsSupport.uidOf(server, "Lina"), "Our band's first gig");
        MainActivity main = SocialJobsSupport.signInToMain("sharer@example.com");
        String me = in.lanrelin.liveher.utils.PreferenceUtils.INSTANCE.getPrefString("uid", "");
        String yusuf = SocialJobsSupport.uidOf(server, "Yusuf");
        String omar = SocialJobsSupport.uidOf(server, "Omar");
        // Makes both users friends of the sharer in both directions, under the store's lock.
        synchronized (server.store()) {
            for (String friend : new String[] {yusuf, omar}) {
                standin.server.Store.setOf(server.store().data.friends, me).add(friend);
                standin.server.Store.setOf(server.store().data.friends, friend).add(me);
            }
        }
        tap(row(main, feedShowing(main, moment.text), moment.text).findViewById(R.id.btn_share));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.imgShare));
        in.lanrelin.liveher.moments.ui.MomentsShareFriendsActivity share = next(in.lanrelin.liveher.moments.ui.MomentsShareFriendsActivity.class);
        // The share screen's friend list loads after it opens; the wait ends once one of the two
        // friends is shown.
        assertNotNull("the friends are listed", waitFor(() -> {
            SocialJobsSupport.layout(share);
            return findText(share.binding.recyclerview, "Omar");
        }));
        // The user looks Yusuf up by the search box.
        share.binding.edtSearch.setText("yus");
        // Fires the search action on the box, as the keyboard's search key would.
        share.binding.edtSearch.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Ends only when the list shows the matching friend and no longer the other one, so a list
        // that still shows both keeps it waiting.
        View friend = waitFor(() -> {
            SocialJobsSupport.layout(share);
            return findText(share.binding.recyclerview, "Omar") == null ? findText(share.binding.recyclerview, "Yusuf") : null;
        });
        assertNotNull("the search finds Yusuf alone", friend);
        while (!(friend.getParent() instanceof RecyclerView)) friend = (View) friend.getParent();
        // Taps the whole row, reached by climbing to the RecyclerView's child, to select that
        // friend.
        tap(friend);
        share.binding.edtMoments.setText("You have to hear this");
        tap(share.binding.mCreateBtn);
        // Polls the store's messages under its lock for one from the sharer to the chosen friend.
        standin.server.Store.Message sent = waitFor(() -> {
            synchronized (server.store()) {
                for (standin.server.Store.Message m : server.store().data.messages) if (me.equals(m.from) && yusuf.equals(m.to)) return m;
            }
            return null;
        });
        assertNotNull("Yusuf gets the moment in his chat", sent);
        assertEquals("You have to hear this", sent.msg);
        // The message's info is a JSON card whose title, content and action hold the moment's
        // text, its author's name and its mid.
        JsonObject card = com.google.gson.JsonParser.parseString(sent.info).getAsJsonObject();
        assertEquals("Yusuf's card reads the moment's words", moment.text, card.get("title").getAsString());
        assertEquals("and its author", "Lina", card.get("content").getAsString());
        assertEquals("and opens the moment", moment.mid, card.get("action").getAsString());
        // No message anywhere in the store is addressed to the friend who was left out.
        synchronized (server.store()) {
            for (standin.server.Store.Message m : server.store().data.messages) assertTrue("Omar gets nothing", !omar.equals(m.to));
        }
        tapTab(main, BottomBar.CHAT);
        in.lanrelin.liveher.ui.frgms.MessageFragment chats = SocialJobsSupport.page(main, in.lanrelin.liveher.ui.frgms.MessageFragment.class);
        SocialJobsSupport.layout(main);
        View chatRow = item(chats.getView(), "Yusuf");
        android.widget.TextView preview = chatRow.findViewById(R.id.txtMsgItemMsgContent);
        // The chat list previews the share with the app's reward_message string, read from
        // resources.
        assertEquals("the chat list names a share", main.getString(R.string.reward_message), preview.getText().toString());
        tap(chatRow);
        // The chat opens as a dialog fragment tagged RoomChatDialog in the chat list's child
        // fragment manager.
        in.lanrelin.liveher.widget.dialog.RoomChatDialog dialog = waitFor(() ->
                (in.lanrelin.liveher.widget.dialog.RoomChatDialog) chats.getChildFragmentManager().findFragmentByTag("RoomChatDialog"));
        // Waits until the chat fragment inside the dialog has a view and the card's text is shown
        // in it.
        View shared = waitFor(() -> dialog.getChatFragment() == null || dialog.getChatFragment().getView() == null ? null
                : findText(dialog.getChatFragment().getView(), moment.text));
        assertNotNull("the chat's card shows the moment's words", shared);
        android.graphics.Rect at = new android.graphics.Rect();
        // A visible rectangle as tall as the view means the card is fully inside the window and
        // not clipped.
        assertTrue("within the window", shared.getGlobalVisibleRect(at) && at.height() == shared.getHeight());
        while (shared.findViewById(R.id.viewChatItemGiftContentBg) == null) shared = (View) shared.getParent();
        // Clears earlier starts so that next sees only what the card's tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The tappable part of the card is the gift-content background, found by climbing from the
        // text.
        tap(shared.findViewById(R.id.viewChatItemGiftContentBg));
        MomentDetailActivity detail = next(MomentDetailActivity.class);
        assertNotNull("its tap opens the moment", waitFor(() -> {
            SocialJobsSupport.layout(detail);
            return findText(detail.binding.rvMoment, moment.text);
        }));
    }

    /** L4: a Me-tab banner that jumps to a moment (jump code 30, the moment's id as its actionValue) opens the moment's page. */
    @Test
    public void aMeBannerOpensTheMomentItNames() throws Exception {
        MomentApi.Moment moment = post(SocialJobsSupport.uidOf(server, "Lina"), "Sunset from the roof");
        // A single banner stored under meBanners before sign-in, so the Me tab loads it on its
        // first request.
        JsonObject banner = new JsonObject();
        banner.addProperty("atype", 30);
        banner.addProperty("actionValue", moment.mid);
        JsonArray banners = new JsonArray();
        banners.add(banner);
        synchronized (server.store()) {
            server.store().data.settings.add("meBanners", banners);
        }
        MainActivity main = SocialJobsSupport.signInToMain("banner@example.com");
        tapTab(main, BottomBar.ME);
        android.view.ViewGroup column = SocialJobsSupport.page(main, in.lanrelin.liveher.ui.frgms.MeFragment.class).getView()
                .findViewById(in.lanrelin.liveher.R.id.mLinearBannerRoot);
        // Waits for the banner column to get its first child, which is the banner to tap.
        View shown = waitFor(() -> column.getChildCount() > 0 ? column.getChildAt(0) : null);
        assertNotNull("the banner shows", shown);
        // Clears earlier starts so that next sees only what the banner's tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(shown);
        MomentDetailActivity detail = next(MomentDetailActivity.class);
        assertNotNull("the moment's page shows it", waitFor(() -> {
            SocialJobsSupport.layout(detail);
            return findText(detail.binding.rvMoment, moment.text);
        }));
    }

    @Test
    public void aCommentWithAMentionInTheMomentsPageReachesEveryone() throws Exception {
        String lina = SocialJobsSupport.uidOf(server, "Lina");
        String yusuf = SocialJobsSupport.uidOf(server, "Yusuf");
        MomentApi.Moment moment = post(lina, "New song tonight");
        MainActivity main = SocialJobsSupport.signInToMain("commenter@example.com");
        MomentsListRecommentFragment feed = feedShowing(main, moment.text);

        // Wraps the existing commentList handler: it answers exactly as before and counts each
        // call, so the test knows when the page has loaded its comments.
        java.util.concurrent.atomic.AtomicInteger listed = new java.util.concurrent.atomic.AtomicInteger();
        standin.server.StandInServer.Handler comments = server.handler("/moment/commentList");
        server.route("/moment/commentList", call -> { JsonElement answer = comments.handle(call); listed.incrementAndGet(); return answer; });
        // Tapping the row's share_layout opens the moment's page.
        tap(row(main, feed, moment.text).findViewById(R.id.share_layout));
        MomentDetailActivity detail = next(MomentDetailActivity.class);
        assertNotNull("the page shows the moment", waitFor(() -> {
            SocialJobsSupport.layout(detail);
            return findText(detail.binding.rvMoment, moment.text);
        }));
        // the user writes once the page has its comments (their answer, if later, would clear the comment sent)
        assertNotNull("the page has its comments", waitFor(() -> listed.get() > 0 ? true : null));
        // Waits before typing and tapping, because the comment list has only just been loaded.
        pauseBeforeTappingAgain();
        detail.binding.etComment.setText("Can't wait, ");
        detail.binding.etComment.setSelection(detail.binding.etComment.length());
        // The friend picker's answer: a mention of Yusuf.
        detail.binding.etComment.addAtMaskSpan("Yusuf", yusuf, 0xff3366ff);
        tap(detail.binding.imgSend);
        // Waits for the first comment in the store's moment and returns it, so the wait ends once
        // the server has it.
        assertNotNull("the comment reaches the server", waitFor(() -> moment.comments.isEmpty() ? null : moment.comments.get(0)));
        // This single comment produces one notice of type 2 for the author and one of type 3 for
        // the mentioned user.
        assertEquals(1, count(lina, 2));
        assertEquals("the mention tells Yusuf", 1, count(yusuf, 3));
        // Read back as the mentioned user: the comment starts with the typed words, and its
        // at_list names the mentioned uid.
        JsonArray seen = ask(yusuf, "/moment/commentList", "{\"mid\":\"" + moment.mid + "\"}").getAsJsonObject().getAsJsonArray("list");
        assertTrue(seen.get(0).getAsJsonObject().get("comment").getAsString().startsWith("Can't wait"));
        assertEquals(yusuf, seen.get(0).getAsJsonObject().getAsJsonArray("at_list").get(0).getAsJsonObject().get("aid").getAsString());

        // The commenter deletes it from its menu (a long press on the comment).
        View comment = waitFor(() -> {
            // The new comment must be laid out in the page's list before it can be long-pressed.
            SocialJobsSupport.layout(detail);
            return findText(detail.binding.rvComments, "Can't wait");
        });
        while (!(comment.getParent() instanceof RecyclerView)) comment = (View) comment.getParent();
        // A real press and hold through touch events, so the row's long-click handling runs as it
        // would for a finger.
        longPress(comment);
        // Delete in the comment's menu, then Confirm in the confirmation dialog.
        tap(dialog(in.lanrelin.liveher.moments.dialog.MomentsCommentMenuDialog.class).findViewById(R.id.txtDelete));
        tap(dialog(in.lanrelin.liveher.widget.dialog.TipCommonDialog.class).findViewById(in.lanrelin.liveher.R.id.txtConfirm));
        // The store's moment loses the comment once the server handles the delete.
        assertNotNull("the server drops the comment", waitFor(() -> moment.comments.isEmpty()));
        // The page's list must lose the text as well, so it is laid out again on every poll.
        assertNotNull("the page drops it", waitFor(() -> {
            SocialJobsSupport.layout(detail);
            return findText(detail.binding.rvComments, "Can't wait") == null;
        }));
    }

    /** A finger held on the view's centre past the long-press time, through its window's root. */
    private static void longPress(View v) {
        // Aims at the view's centre in window coordinates; for example, a view at (0, 300) sized
        // 720 by 120 is pressed at (360, 360).
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // The down event goes through the root view so that normal touch dispatch reaches the row.
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Runs the main looper 100 ms past the long-press timeout so the pending long-press
        // callback fires before the finger lifts.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout() + 100));
        // The up event keeps the down event's time as its downTime, so the two form one gesture.
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aGiftFromTheFeedAndTheLikesShowInTheMomentsPage() throws Exception {
        String lina = SocialJobsSupport.uidOf(server, "Lina");
        MomentApi.Moment moment = post(lina, "Sunset over the bay");
        // Another user likes the moment over the API before sign-in, so the page's likes tab has
        // an entry.
        ask(SocialJobsSupport.uidOf(server, "Yusuf"), "/moment/like", "{\"mid\":\"" + moment.mid + "\",\"opt\":1}");
        MainActivity main = SocialJobsSupport.signInToMain("onlooker@example.com");
        String me = in.lanrelin.liveher.utils.PreferenceUtils.INSTANCE.getPrefString("uid", "");
        MomentsListRecommentFragment feed = feedShowing(main, moment.text);

        // The row's send_gift_layout opens the gift panel; GiftJobsTest.sendGift then sends the
        // gift named Heart from it.
        tap(row(main, feed, moment.text).findViewById(R.id.send_gift_layout));
        in.lanrelin.liveher.gift_anim.dialog.GiftPanelDialog panel = dialog(in.lanrelin.liveher.gift_anim.dialog.GiftPanelDialog.class);
        assertNotNull("the gift panel opens", panel);
        in.lanrelin.liveher.gift_anim.GiftJobsTest.sendGift(panel, "Heart");
        // Exactly one gift is recorded on the store's moment.
        assertNotNull("the gift counts on the moment", waitFor(() -> moment.gifts.size() == 1));
        synchronized (server.store()) {
            assertEquals("the author is told of the gift", 1, count(lina, 7));
        }
        // The row's gift total must read 10 after this single gift; the row is looked up again
        // because the feed may rebind it.
        assertNotNull("the row shows the gifts' worth", waitFor(() -> ((android.widget.TextView) row(main, feed, moment.text)
                .findViewById(R.id.txtGifted)).getText().toString().equals("10")));
        panel.dismiss();

        // Opens the moment's page from the row after the panel is closed.
        tap(row(main, feed, moment.text).findViewById(R.id.share_layout));
        MomentDetailActivity detail = next(MomentDetailActivity.class);
        SocialJobsSupport.layout(detail);
        tap(detail.binding.txtTabLikes);
        assertNotNull("the likes list Yusuf", waitFor(() -> {
            SocialJobsSupport.layout(detail);
            return findText(detail.binding.rvLikes, "Yusuf");
        }));
        tap(detail.binding.txtTabGifts);
        View giver = waitFor(() -> {
            SocialJobsSupport.layout(detail);
            // Waits until the gifts list holds exactly one row and takes it.
            return detail.binding.rvGifts.getChildCount() == 1 ? detail.binding.rvGifts.getChildAt(0) : null;
        });
        assertNotNull("the gift is listed", giver);
        // Takes the icon URL's part from gift_icon/ onwards, which is the key of its bytes in the
        // store's object map, decodes it with ImageIO and keeps the colour at (48, 48).
        String icon = server.store().data.gifts.stream().filter(g -> g.name.equals("Heart")).findFirst().get().icon;
        int heart = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(
                server.store().data.objects.get(icon.substring(icon.indexOf("gift_icon/"))).bytes())).getRGB(48, 48);
        // Compares the centre pixel of the row's bitmap with that colour, so any other picture
        // fails; a drawable that is not a bitmap yet means it is still loading.
        assertNotNull("the row shows the gift's picture", waitFor(() -> {
            android.graphics.drawable.Drawable shown = ((android.widget.ImageView) giver.findViewById(R.id.imgGift)).getDrawable();
            if (!(shown instanceof android.graphics.drawable.BitmapDrawable)) return false;
            android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) shown).getBitmap();
            return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) == heart;
        }));
        // Tapping the giver's avatar starts the profile screen, whose aid extra must be the
        // signed-in user.
        tap(giver.findViewById(R.id.imgHead));
        assertEquals("the gift is the user's", me, started(in.lanrelin.liveher.ui.act.PersonalInfoActivity.class).getStringExtra("aid"));
    }

    @Test
    public void aMomentsPushOpensTheMomentFromTheLauncher() throws Exception {
        MomentApi.Moment moment = post(SocialJobsSupport.uidOf(server, "Lina"), "Guess who sang tonight");
        // Signs in without opening the main screen; the launcher is reached later through the
        // notification.
        signIn("pushed@example.com");
        // The user has left the app when the push comes, so FCM's library shows it in the tray.
        android.app.ActivityManager.RunningAppProcessInfo away = new android.app.ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), android.os.Process.myPid(), null);
        // Lists this app's only process as cached, so the app looks like it is in the background
        // when the message arrives.
        away.importance = android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((android.app.ActivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setProcesses(java.util.Collections.singletonList(away));
        // The extras give the title and body that the tray shows, and actionType and actionConfig
        // carry the moment's mid for the tap.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "moment-" + moment.mid)
                .putExtra("gcm.n.e", "1").putExtra("gcm.n.title", "Lina").putExtra("gcm.n.body", moment.text)
                .putExtra("actionType", "9").putExtra("actionConfig", "{\"actionValue\":\"" + moment.mid + "\"}");
        // The service is created and handed the intent directly, as the platform would deliver it.
        Robolectric.buildService(in.lanrelin.liveher.msg.service.FcmService.class).create().get().handleIntent(push);
        android.app.NotificationManager tray = (android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // Picks the tray notification whose text equals the moment's text.
        android.app.Notification shown = waitFor(() -> {
            for (android.app.Notification n : shadowOf(tray).getAllNotifications()) {
                if (moment.text.equals(String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)))) return n;
            }
            return null;
        });
        assertNotNull("the push shows in the tray", shown);
        // Clears earlier starts so that what the content intent starts is first in the queue.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shown.contentIntent.send(); // the user taps it
        // Each screen is built by hand from the intent it was started with: the launcher first,
        // then the main screen, which in turn opens the moment.
        Robolectric.buildActivity(in.lanrelin.liveher.SplashActivity.class, started(in.lanrelin.liveher.SplashActivity.class)).setup();
        Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup();
        MomentDetailActivity detail = next(MomentDetailActivity.class);
        assertNotNull("the moment's page shows it", waitFor(() -> {
            SocialJobsSupport.layout(detail);
            return findText(detail.binding.rvMoment, moment.text);
        }));
    }

    @Test
    public void anEmptyCommentIsNotSent() throws Exception {
        MomentApi.Moment moment = post(SocialJobsSupport.uidOf(server, "Lina"), "Quiet evening");
        MainActivity main = SocialJobsSupport.signInToMain("blank@example.com");
        tap(row(main, feedShowing(main, moment.text), moment.text).findViewById(R.id.share_layout));
        MomentDetailActivity detail = next(MomentDetailActivity.class);
        assertNotNull(waitFor(() -> {
            SocialJobsSupport.layout(detail);
            return findText(detail.binding.rvMoment, moment.text);
        }));
        // Whitespace only. A send button that stays enabled means no request is under way, and the
        // store's moment must still have no comments.
        detail.binding.etComment.setText("   ");
        tap(detail.binding.imgSend);
        assertTrue("nothing is being sent", detail.binding.imgSend.isEnabled());
        assertTrue(moment.comments.isEmpty());
    }

    @Test
    public void theNoticesShowWhatOthersDidTakeAReplyAndLeadToTheMoment() throws Exception {
        MainActivity main = SocialJobsSupport.signInToMain("noticed@example.com");
        String me = in.lanrelin.liveher.utils.PreferenceUtils.INSTANCE.getPrefString("uid", "");
        // The signed-in user is the author here, so the notices belong to them.
        MomentApi.Moment moment = post(me, "My first painting");
        String yusuf = SocialJobsSupport.uidOf(server, "Yusuf");
        // Another user's like and comment make two unread notices, checked before any screen has
        // read them.
        ask(yusuf, "/moment/like", "{\"mid\":\"" + moment.mid + "\",\"opt\":1}");
        ask(yusuf, "/moment/comment", "{\"mid\":\"" + moment.mid + "\",\"content\":\"Beautiful colours\"}");
        assertEquals(2, ask(me, "/moment/unread/check", "{}").getAsJsonObject().get("new_notifications_num").getAsInt());
        // Opens the moments tab, which holds the notices button.
        feedShowing(main, moment.text);

        tap(main.findViewById(in.lanrelin.liveher.R.id.imgNotice));
        MomentsNoticeActivity notices = next(MomentsNoticeActivity.class);
        // Waits for the notices list to show the comment; after that the server's unread count
        // must be 0.
        View comment = waitFor(() -> {
            SocialJobsSupport.layout(notices);
            return findText(notices.binding.recyclerview, "Beautiful colours");
        });
        assertNotNull("the comment's notice is listed", comment);
        assertEquals("read notices are no longer new", 0, ask(me, "/moment/unread/check", "{}").getAsJsonObject().get("new_notifications_num").getAsInt());
        View noticeRow = comment;
        while (!(noticeRow.getParent() instanceof RecyclerView)) noticeRow = (View) noticeRow.getParent();

        // The reply control opens the input, and the keyboard helper shrinks the window as a real
        // keyboard would.
        tap(noticeRow.findViewById(R.id.viewReply));
        keyboard(notices, true);
        notices.binding.etChat.setText("Thank you! ");
        notices.binding.etChat.setSelection(notices.binding.etChat.length());
        // Befriends the commenter in the store just before the @ picker loads its list.
        standin.server.Store.setOf(server.store().data.friends, me).add(yusuf);
        tap(notices.binding.imgAt); // @ Yusuf: the keyboard goes while the picker is open, and comes back with the pick
        // The keyboard goes down while the picker is in front and comes back up afterwards,
        // matching what a device does.
        keyboard(notices, false);
        MomentsJobsTest.pickFriend(notices, "Yusuf");
        keyboard(notices, true);
        // The reply becomes the moment's second comment, after the commenter's first.
        tap(notices.binding.imgSend);
        assertNotNull("the reply reaches the server", waitFor(() -> moment.comments.size() == 2));
        // Under the store's lock: the reply starts with the typed words followed by the mention,
        // and the commenter gets one notice each of types 2 and 3.
        synchronized (server.store()) {
            assertTrue(moment.comments.get(1).text, moment.comments.get(1).text.startsWith("Thank you! @Yusuf"));
            assertEquals("Yusuf is told of the reply", 1, count(yusuf, 2));
            assertEquals("and of the mention", 1, count(yusuf, 3));
        }
        // The keyboard is lowered before the row is tapped, and the row opens the moment's page
        // with its mid as an extra.
        keyboard(notices, false);
        tap(noticeRow);
        assertEquals(moment.mid, next(MomentDetailActivity.class).getIntent().getStringExtra("mid"));

        tap(notices.binding.layoutTitle); // the menu: Likes leaves only the like, with no pull
        // After the menu choice, the comment's notice leaves the list while the liked notice
        // stays.
        tap(notices.binding.txtTypeLikes);
        assertNotNull("only the like is listed", waitFor(() -> {
            SocialJobsSupport.layout(notices);
            return findText(notices.binding.recyclerview, "Beautiful colours") == null
                    && findText(notices.binding.recyclerview, notices.getString(R.string.social_notice_liked)) != null;
        }));
    }

    @Test
    public void theMomentsDotShowsNewNoticesUntilTheFollowingFeedIsRead() throws Exception {
        MainActivity main = SocialJobsSupport.signInToMain("dotted@example.com");
        // The user's own moment is liked by another user, which gives one unread notice.
        MomentApi.Moment moment = post(in.lanrelin.liveher.utils.PreferenceUtils.INSTANCE.getPrefString("uid", ""), "Kites on the beach");
        ask(SocialJobsSupport.uidOf(server, "Yusuf"), "/moment/like", "{\"mid\":\"" + moment.mid + "\",\"opt\":1}");
        // A pull on the feed, after which the moments tab's red dot must become visible.
        View list = feedShowing(main, moment.text).getView().findViewById(in.lanrelin.liveher.R.id.recyclerview);
        swipe(list, 0, list.getHeight() * 0.8f);
        View dot = ((in.lanrelin.liveher.widget.MainBottomBar) main.findViewById(in.lanrelin.liveher.R.id.mBottomBar)).getRedDotViewByPosition(BottomBar.MOMENT);
        assertNotNull("the like lights the moments dot", waitFor(() -> dot.getVisibility() == View.VISIBLE));

        View tabs = SocialJobsSupport.page(main, in.lanrelin.liveher.ui.frgms.MomentGroupFragment.class).getView().findViewById(in.lanrelin.liveher.R.id.tab);
        // Opening the Following tab is what clears the dot.
        tap(findText(tabs, main.getString(in.lanrelin.liveher.R.string.start_moment_following)));
        assertNotNull("reading the following feed clears it", waitFor(() -> dot.getVisibility() == View.GONE));

        // the following feed's two tabs: the followed topics, and back to the posts
        View following = SocialJobsSupport.page(main, in.lanrelin.liveher.ui.frgms.MomentsListFollowFragment.class).requireView();
        // The following feed has its own pager; tapping radioTopic must move it to page 1, and
        // tapping radioPost back to page 0.
        ViewPager pages = following.findViewById(in.lanrelin.liveher.R.id.viewPager);
        tap(shown(following.findViewById(in.lanrelin.liveher.R.id.radioTopic)));
        assertNotNull("the topics show", waitFor(() -> pages.getCurrentItem() == 1 ? true : null));
        tap(following.findViewById(in.lanrelin.liveher.R.id.radioPost));
        assertNotNull("the posts show again", waitFor(() -> pages.getCurrentItem() == 0 ? true : null));
    }

    @Test
    public void aFollowFromTheAuthorsProfileShowsInTheFeed() throws Exception {
        String lina = SocialJobsSupport.uidOf(server, "Lina");
        MomentApi.Moment moment = post(lina, "Lanterns on the river");
        MainActivity main = SocialJobsSupport.signInToMain("fan@example.com");
        String me = in.lanrelin.liveher.utils.PreferenceUtils.INSTANCE.getPrefString("uid", "");
        MomentsListRecommentFragment feed = feedShowing(main, moment.text);
        // While the user does not follow the author, the row's follow control is visible.
        assertEquals("the row offers to follow Lina", View.VISIBLE, row(main, feed, moment.text).findViewById(R.id.mFollow).getVisibility());

        tap(row(main, feed, moment.text).findViewById(R.id.share_layout));
        MomentDetailActivity detail = next(MomentDetailActivity.class);
        // Waits until the page has its single moment row and takes that row's avatar.
        View head = waitFor(() -> {
            SocialJobsSupport.layout(detail);
            return detail.binding.rvMoment.getChildCount() == 1 ? detail.binding.rvMoment.getChildAt(0).findViewById(R.id.imgHead) : null;
        });
        tap(head);
        // The profile is built from the intent that the avatar tap recorded.
        in.lanrelin.liveher.ui.act.PersonalInfoActivity page = Robolectric.buildActivity(in.lanrelin.liveher.ui.act.PersonalInfoActivity.class,
                started(in.lanrelin.liveher.ui.act.PersonalInfoActivity.class)).setup().get();
        assertNotNull("the profile shows Lina", waitFor(() -> findText(page.getWindow().getDecorView(), "Lina")));
        // The follow button's background view is the tap target; the server must then record the
        // follow.
        tap(page.findViewById(in.lanrelin.liveher.R.id.viewPersonalInfoFollowBg));
        assertNotNull("the server keeps the follow", waitFor(() -> server.store().follows(me, lina)));
        // The feed row hides its follow control without the feed being reopened.
        assertNotNull("the feed's row no longer offers it", waitFor(() -> row(main, feed, moment.text).findViewById(R.id.mFollow).getVisibility() == View.GONE));
    }

    /**
     * The device's soft keyboard rising over the screen's lower third or going down, as the window
     * sees it (its visible frame, the display's size here, shrinks or grows back); Robolectric
     * shows none.
     */
    private static void keyboard(Activity screen, boolean up) {
        View decor = screen.getWindow().getDecorView();
        // When up, the display's height becomes two thirds of the decor's height; for example, a
        // 1280 px decor gives 853 px by integer division. When down, it is the full height again.
        shadowOf(org.robolectric.shadows.ShadowDisplay.getDefaultDisplay()).setHeight(up ? decor.getHeight() * 2 / 3 : decor.getHeight());
        // The global-layout dispatch has to follow the height change, because listeners read the
        // new frame only when it fires.
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        SocialJobsSupport.layout(screen);
    }

    /** Taps the menu entry or dialog button that shows text in the latest dialog. */
    private static void tapInDialog(String text) throws Exception {
        // Only a dialog that is still showing is searched, so a dismissed one from an earlier step
        // cannot match.
        View button = waitFor(() -> {
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog == null || !dialog.isShowing() ? null : findText(dialog.getWindow().getDecorView(), text);
        });
        assertNotNull("the dialog offers " + text, button);
        tap(button);
    }

    @Test
    public void theAuthorDeletesAMomentFromItsMenu() throws Exception {
        MainActivity main = SocialJobsSupport.signInToMain("tidy@example.com");
        String me = in.lanrelin.liveher.utils.PreferenceUtils.INSTANCE.getPrefString("uid", "");
        MomentApi.Moment moment = post(me, "An old photo");
        MomentsListRecommentFragment feed = feedShowing(main, moment.text);

        // The row's iv_more opens its menu; delete and then confirm are chosen by their shown
        // text.
        tap(row(main, feed, moment.text).findViewById(R.id.iv_more));
        tapInDialog(main.getString(R.string.delete_moment));
        tapInDialog(main.getString(R.string.confirm));
        // contains compares against the same object, so this wait ends once the moment is gone
        // from the store's list.
        assertNotNull("the moment is deleted", waitFor(() -> !server.store().data.moments.contains(moment)));
        // No entry in another user's feed carries the deleted mid.
        JsonArray seen = ask(SocialJobsSupport.uidOf(server, "Yusuf"), "/moment/show/publish", "{}").getAsJsonObject().getAsJsonArray("list");
        for (JsonElement e : seen) assertTrue(!moment.mid.equals(e.getAsJsonObject().get("mid").getAsString()));
    }

    @Test
    public void anotherUsersMomentIsReportedFromItsMenu() throws Exception {
        MomentApi.Moment moment = post(SocialJobsSupport.uidOf(server, "Lina"), "Cheap diamonds, message me");
        MainActivity main = SocialJobsSupport.signInToMain("reporter@example.com");
        tap(row(main, feedShowing(main, moment.text), moment.text).findViewById(R.id.iv_more));
        // Clears earlier starts so that started finds the screen opened by the report choice.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tapInDialog(main.getString(R.string.post_report));
        // The report page gets the moment's mid and its author's aid as extras.
        Intent report = started(in.lanrelin.liveher.ui.act.WebActivity.class);
        assertEquals("the report page is told the moment", moment.mid, report.getStringExtra("mid"));
        assertEquals(moment.aid, report.getStringExtra("aid"));
    }

    @Test
    public void anOfficialAccountPinsItsMomentUntilTheChosenTime() throws Exception {
        MainActivity main = SocialJobsSupport.signInToMain("news@example.com");
        String me = in.lanrelin.liveher.utils.PreferenceUtils.INSTANCE.getPrefString("uid", "");
        // Marks the signed-in user as official in the store before posting and before the feed
        // loads.
        synchronized (server.store()) {
            server.store().user(me).official = 1;
        }
        MomentApi.Moment moment = post(me, "Festival week starts");
        MomentsListRecommentFragment feed = feedShowing(main, moment.text);

        tap(row(main, feed, moment.text).findViewById(R.id.iv_more));
        tapInDialog(main.getString(R.string.top));
        in.lanrelin.liveher.moments.dialog.MomentTopDateSelectDialog date = dialog(in.lanrelin.liveher.moments.dialog.MomentTopDateSelectDialog.class);
        assertNotNull("the date picker opens", date);
        // The picker starts at the end of today.
        java.util.Calendar end = java.util.Calendar.getInstance();
        // Today at 23:59:59.000 in the default time zone, the value that saving the picker
        // unchanged must store.
        end.set(java.util.Calendar.HOUR_OF_DAY, 23);
        end.set(java.util.Calendar.MINUTE, 59);
        end.set(java.util.Calendar.SECOND, 59);
        end.set(java.util.Calendar.MILLISECOND, 0);
        // Saves without changing the picker, so its starting value is what gets stored.
        tap(date.findViewById(R.id.mSaveView));
        assertNotNull("the moment is pinned", waitFor(() -> moment.topUntil > 0 ? Boolean.TRUE : null));
        // topUntil holds that instant in milliseconds.
        assertEquals(end.getTimeInMillis(), moment.topUntil);
        // Another user then posts a newer moment, yet the pinned one must still lead a third
        // user's feed, marked with top 1.
        post(SocialJobsSupport.uidOf(server, "Lina"), "Fresh bread this morning");
        JsonObject first = ask(SocialJobsSupport.uidOf(server, "Yusuf"), "/moment/show/publish", "{}").getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("the pinned moment leads the others' feed", moment.mid, first.get("mid").getAsString());
        assertEquals(1, first.get("top").getAsInt());
    }

    @Test
    public void aLongPressCopiesTheMomentsText() throws Exception {
        MomentApi.Moment moment = post(SocialJobsSupport.uidOf(server, "Lina"), "Recipe: lemon rice");
        MainActivity main = SocialJobsSupport.signInToMain("copier@example.com");
        View row = row(main, feedShowing(main, moment.text), moment.text);
        // The row must be shown and have a width before the long click, so the click reaches a
        // laid-out view.
        assertTrue("the row is shown", row.isShown() && row.getWidth() > 0);
        row.performLongClick();
        tapInDialog(main.getString(R.string.social_copy));
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) main.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The clipboard's first item holds the moment's full text.
        assertEquals(moment.text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private static TopicApi.Topic topicNamed(String name) {
        // Searches the store's topics for an exact name match and fails the test if none has it.
        for (TopicApi.Topic t : server.store().data.social.topics.values()) if (t.name.equals(name)) return t;
        throw new AssertionError(name);
    }

    /** Opens the topic's home from the topic line of a moment in the topic. */
    private static in.lanrelin.liveher.ui.act.TopicHomeActivity topicHome(MainActivity main, String moment) throws Exception {
        MomentsListRecommentFragment feed = feedShowing(main, moment);
        // The row's mTopicView is the topic line; its tap starts the topic's home, which is built
        // and laid out here.
        tap(row(main, feed, moment).findViewById(R.id.mTopicView));
        in.lanrelin.liveher.ui.act.TopicHomeActivity home = next(in.lanrelin.liveher.ui.act.TopicHomeActivity.class);
        SocialJobsSupport.layout(home);
        return home;
    }

    @Test
    public void aUserFollowsATopicFromItsHomePage() throws Exception {
        TopicApi.Topic karaoke = topicNamed("Karaoke Nights");
        // Publishes into the topic by its rid, with no show given.
        ask(SocialJobsSupport.uidOf(server, "Lina"), "/moment/publish", "{\"text\":\"Duet tonight\",\"topicRid\":\"" + karaoke.rid + "\"}");
        MainActivity main = SocialJobsSupport.signInToMain("karaoke@example.com");
        String me = in.lanrelin.liveher.utils.PreferenceUtils.INSTANCE.getPrefString("uid", "");
        in.lanrelin.liveher.ui.act.TopicHomeActivity home = topicHome(main, "Duet tonight");
        // That text on the page shows it has loaded this particular topic.
        assertNotNull("the topic's page knows the topic", waitFor(() -> findText(home.binding.getRoot(), "Share the songs")));

        tap(home.binding.mFollowTv);
        assertNotNull("the follow reaches the server", waitFor(() -> karaoke.followers.contains(me)));
        // The page shows 2, one more than the count before the follow.
        assertNotNull("the page counts the new follower", waitFor(() -> "2".equals(home.binding.mFollowNumTv.getText().toString())));
        JsonObject seen = ask(SocialJobsSupport.uidOf(server, "Yusuf"), "/moment/topic/members",
                "{\"topicRid\":\"" + karaoke.rid + "\",\"page\":\"1\"}").getAsJsonObject();
        // Another user reads the same follower count from the server.
        assertEquals("another user sees the new follower", 2, seen.getAsJsonObject("momentTopic").get("followers").getAsInt());
    }

    @Test
    public void theTopicsOwnPageLeavesOutTheTopicLineOfItsMoments() throws Exception {
        ask(SocialJobsSupport.uidOf(server, "Lina"), "/moment/publish", "{\"text\":\"Encore tonight\",\"topicRid\":\"" + topicNamed("Karaoke Nights").rid + "\"}");
        in.lanrelin.liveher.ui.act.TopicHomeActivity home = topicHome(SocialJobsSupport.signInToMain("encore@example.com"), "Encore tonight");
        // On the topic's own page, the row for a moment in that topic keeps its topic line hidden.
        assertEquals(View.GONE, item(home.binding.getRoot(), "Encore tonight").findViewById(R.id.mTopicView).getVisibility());
    }

    @Test
    public void theTopicSquareListsTopicsAndTheSearchFindsOneByItsName() throws Exception {
        MomentApi.Moment moment = post(SocialJobsSupport.uidOf(server, "Lina"), "Rainy day plans");
        MainActivity main = SocialJobsSupport.signInToMain("seeker@example.com");
        // The feed's RecyclerView is the parent of any of its rows.
        RecyclerView list = (RecyclerView) row(main, feedShowing(main, moment.text), moment.text).getParent();
        // The topics' header, as shown (a header that a refresh replaced may linger while it leaves).
        View more = waitFor(() -> {
            // A header counts only if it is shown and has a width, which skips a copy that a
            // refresh is removing.
            SocialJobsSupport.layout(main);
            for (int i = 0; i < list.getChildCount(); i++) {
                View v = list.getChildAt(i).findViewById(R.id.mMoreTv);
                if (v != null && v.isShown() && v.getWidth() > 0) return v;
            }
            return null;
        });
        assertNotNull("the feed's topics show", more);
        tap(more);
        in.lanrelin.liveher.moments.ui.TopicSquareActivity square = next(in.lanrelin.liveher.moments.ui.TopicSquareActivity.class);
        assertNotNull("the square lists the first category's topic", waitFor(() -> {
            SocialJobsSupport.layout(square);
            return findText(square.binding.mTopicSquareContainer, "Karaoke Nights");
        }));

        // The search screen runs the query through the keyboard's search action, fired by hand.
        tap(square.binding.imgSearch);
        in.lanrelin.liveher.moments.ui.TopicSearchActivity search = next(in.lanrelin.liveher.moments.ui.TopicSearchActivity.class);
        search.binding.viewHomeRoomListSearchBg.setText("ludo");
        search.binding.viewHomeRoomListSearchBg.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        View found = waitFor(() -> {
            SocialJobsSupport.layout(search);
            return findText(search.binding.mFragmentContainer, "Ludo Masters");
        });
        assertNotNull("the search finds the topic by its name", found);
        // The other topic must not match the query.
        assertEquals(null, findText(search.binding.mFragmentContainer, "Karaoke Nights"));
        while (!(found.getParent() instanceof RecyclerView)) found = (View) found.getParent();
        // Taps the result's row, reached by climbing to the RecyclerView's child, and the topic's
        // home must open with its own text.
        tap(found);
        in.lanrelin.liveher.ui.act.TopicHomeActivity home = next(in.lanrelin.liveher.ui.act.TopicHomeActivity.class);
        assertNotNull("its home page opens", waitFor(() -> {
            SocialJobsSupport.layout(home);
            return findText(home.binding.getRoot(), "Wins, losses and lucky rolls");
        }));
    }

    /**
     * The user's own topic, followed by Yusuf and Omar (no path of the app creates topics), with
     * Yusuf's moment in it.
     */
    private static TopicApi.Topic ownTopic(String me, String name, String yusufSays) throws Exception {
        String yusuf = SocialJobsSupport.uidOf(server, "Yusuf");
        TopicApi.Topic mine = new TopicApi.Topic();
        // Under the store's lock: takes the next topic rid and advances the counter, sets the
        // owner, adds three followers including the owner, and files the topic under its rid.
        synchronized (server.store()) {
            mine.rid = server.store().data.social.nextTopicRid++;
            mine.name = name;
            mine.owner = me;
            mine.followers.add(me);
            mine.followers.add(yusuf);
            mine.followers.add(SocialJobsSupport.uidOf(server, "Omar"));
            server.store().data.social.topics.put(mine.rid, mine);
        }
        // The moment is published after the topic exists, over the API as a follower, with the
        // topic's rid.
        ask(yusuf, "/moment/publish", "{\"text\":\"" + yusufSays + "\",\"topicRid\":\"" + mine.rid + "\"}");
        return mine;
    }

    /** On from the launcher that the sign-in restarted to the main screen, as SocialJobsSupport.signInToMain goes. */
    private static MainActivity mainAfterSignIn() throws Exception {
        // After signIn, the first queued start is the launcher, which is built first; the main
        // screen it starts next is waited for and built.
        Robolectric.buildActivity(in.lanrelin.liveher.SplashActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        return Robolectric.buildActivity(MainActivity.class,
                waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())).setup().get();
    }

    @Test
    public void theOwnerBlocksAFollowerFromTheTopicByTheMenuOfHisMoment() throws Exception {
        // signIn returns the signed-in user's id, which becomes the topic's owner.
        String me = signIn("keeper@example.com");
        String yusuf = SocialJobsSupport.uidOf(server, "Yusuf");
        TopicApi.Topic mine = ownTopic(me, "Early Birds", "First light over the hills");
        in.lanrelin.liveher.ui.act.TopicHomeActivity home = topicHome(mainAfterSignIn(), "First light over the hills");
        View moment = waitFor(() -> {
            SocialJobsSupport.layout(home);
            return findText(home.binding.getRoot(), "First light over the hills");
        });
        assertNotNull("the topic's page lists the moment", moment);
        while (!(moment.getParent() instanceof RecyclerView)) moment = (View) moment.getParent();
        // The moment's iv_more opens the owner's menu; block and then confirm are chosen by their
        // shown text.
        tap(moment.findViewById(R.id.iv_more));
        tapInDialog(home.getString(R.string.post_block));
        tapInDialog(home.getString(R.string.confirm));
        // The author of the moment ends up in the topic's blocked set and gets one notice of type
        // 15.
        assertNotNull("Yusuf is blocked in the topic", waitFor(() -> mine.blocked.contains(yusuf)));
        assertEquals("Yusuf is told", 1, count(yusuf, 15));
        // A third follower's view of the topic's page lists nothing, since the blocked member's
        // moment was its only one.
        JsonArray seen = ask(SocialJobsSupport.uidOf(server, "Omar"), "/moment/topic/topicHomeRecommend",
                "{\"topicRid\":\"" + mine.rid + "\",\"page\":\"1\"}").getAsJsonObject().getAsJsonArray("list");
        assertEquals("his moments leave the topic's page", 0, seen.size());
    }

    @Test
    public void theOwnerUnblocksAMemberFromTheTopicsBlockedList() throws Exception {
        String me = signIn("warden@example.com");
        String yusuf = SocialJobsSupport.uidOf(server, "Yusuf");
        TopicApi.Topic mine = ownTopic(me, "Quiet Corner", "Anyone up?");
        // Moves the member from followers to blocked directly, the state that a block leaves
        // behind.
        synchronized (server.store()) {
            mine.followers.remove(yusuf);
            mine.blocked.add(yusuf);
        }
        // Opened as the topic-block notice opens it (MomentsNoticeActivity), with the topic.
        in.lanrelin.liveher.model.TopicItem topic = new in.lanrelin.liveher.model.TopicItem();
        // The screen is opened with a TopicItem that carries only the rid, in the data extra.
        topic.topicRid = mine.rid;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), in.lanrelin.liveher.moments.ui.TopicBlockedListActivity.class).putExtra("data", topic);
        in.lanrelin.liveher.moments.ui.TopicBlockedListActivity list = Robolectric.buildActivity(in.lanrelin.liveher.moments.ui.TopicBlockedListActivity.class, intent).setup().get();
        // Unblocking the only blocked member must remove them from the store's set and leave the
        // list showing its empty view.
        tap(item(list.getWindow().getDecorView(), "Yusuf").findViewById(R.id.mUnblockTv));
        assertNotNull("Yusuf is unblocked", waitFor(() -> !mine.blocked.contains(yusuf)));
        assertNotNull("and leaves the list", waitFor(() -> list.binding.txtEmpty.isShown()));
    }

    @Test
    public void theOwnerMakesAFollowerAnAdministratorAndDescribesTheTopicWithANewCover() throws Exception {
        String me = signIn("owner@example.com");
        String yusuf = SocialJobsSupport.uidOf(server, "Yusuf");
        TopicApi.Topic mine = ownTopic(me, "Night Owls", "Who is still awake?");
        MainActivity main = mainAfterSignIn();
        in.lanrelin.liveher.ui.act.TopicHomeActivity home = topicHome(main, "Who is still awake?");
        // The cover image opens the topic's profile, which lists the members.
        tap(home.binding.mBgImage);
        in.lanrelin.liveher.moments.ui.TopicProfileActivity profile = next(in.lanrelin.liveher.moments.ui.TopicProfileActivity.class);
        View member = waitFor(() -> {
            SocialJobsSupport.layout(profile);
            return findText(profile.getWindow().getDecorView(), "Yusuf");
        });
        assertNotNull("the members are listed", member);
        while (member.findViewById(R.id.mMenuIv) == null) member = (View) member.getParent();
        // The member row's menu offers set_admin, which adds the member to the topic's admins and
        // sends them one notice of type 13.
        tap(member.findViewById(R.id.mMenuIv));
        tapInDialog(main.getString(R.string.set_admin));
        assertNotNull("Yusuf is an administrator", waitFor(() -> mine.admins.contains(yusuf)));
        assertEquals("Yusuf is told", 1, count(yusuf, 13));
        JsonObject seen = ask(yusuf, "/moment/topic/members", "{\"topicRid\":\"" + mine.rid + "\",\"page\":\"1\"}").getAsJsonObject();
        // The new admin reads their own role as 2 from the members endpoint.
        assertEquals("Yusuf sees his role", 2, seen.get("role").getAsInt());

        // The owner describes the topic in its settings.
        tap(profile.binding.mToolBar.getMenuText());
        // The profile's toolbar menu text opens the topic's settings.
        in.lanrelin.liveher.moments.ui.TopicSettingActivity settings = next(in.lanrelin.liveher.moments.ui.TopicSettingActivity.class);
        SocialJobsSupport.layout(settings);
        // The announcement dialog's done button must store the text as the topic's announce, which
        // another member then reads from the server.
        tap(settings.binding.layoutTopicAnnounce);
        in.lanrelin.liveher.moments.dialog.EditTopicDescDialog describe = dialog(in.lanrelin.liveher.moments.dialog.EditTopicDescDialog.class);
        ((android.widget.EditText) describe.findViewById(R.id.edtEditNameName)).setText("Talk until sunrise");
        tap(describe.findViewById(R.id.txtEditNameDone));
        assertNotNull("the description reaches the server", waitFor(() -> "Talk until sunrise".equals(mine.announce)));
        assertEquals("Yusuf sees it", "Talk until sunrise", ask(yusuf, "/moment/topic/members",
                "{\"topicRid\":\"" + mine.rid + "\",\"page\":\"1\"}").getAsJsonObject().getAsJsonObject("momentTopic").get("announce").getAsString());

        // L8: and renames it.
        pauseBeforeTappingAgain();
        // The rename must reach both the store and the settings screen's name line.
        tap(settings.binding.layoutTopicName);
        in.lanrelin.liveher.moments.dialog.EditTopicNameDialog rename = dialog(in.lanrelin.liveher.moments.dialog.EditTopicNameDialog.class);
        ((android.widget.EditText) rename.findViewById(R.id.edtEditNameName)).setText("Early Birds");
        tap(rename.findViewById(R.id.txtEditNameDone));
        assertNotNull("the new name reaches the server", waitFor(() -> "Early Birds".equals(mine.name)));
        assertNotNull("the settings show it", waitFor(() -> "Early Birds".equals(settings.binding.txtTopicName.getText().toString())));

        // And gives it a new cover, uploaded to the object store.
        in.lanrelin.liveher.AccountJobsKit.online();
        pauseBeforeTappingAgain();
        tap(settings.binding.layoutTopicHead);
        in.lanrelin.liveher.ui.act.UploadJobsTest.pick(settings, "image/*", in.lanrelin.liveher.ui.act.UploadJobsTest.png(40, 30));
        // The topic's head stays empty until the upload finishes, so the wait ends on the new
        // value.
        String cover = waitFor(() -> mine.head.isEmpty() ? null : mine.head);
        assertNotNull("the topic takes the new cover", cover);
        // The stored object decodes to width 40, so it holds the picked picture.
        assertEquals(40, javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(in.lanrelin.liveher.ui.act.UploadJobsTest.stored(cover))).getWidth());
    }
}
