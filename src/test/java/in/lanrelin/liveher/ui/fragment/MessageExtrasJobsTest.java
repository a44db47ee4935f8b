/*
 * Robolectric tests that drive the app's real screens against an in-process server whose store
 * they read and change directly. Each test signs a new account in, makes something happen on the
 * server (posting as a seeded host, calling a server helper that pushes over the long link, or
 * handing a data push to the messaging service), then polls with waitFor until the screen or the
 * store reaches the expected state. The static opened and openedFrom fields carry the last
 * chat-settings launch so that a test can hand that screen's result back to the chat. The
 * after-test hook clears the process-wide chat and banner state that the next test would otherwise
 * inherit.
 */
package in.lanrelin.liveher.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import in.lanrelin.liveher.MainActivity;
import in.lanrelin.liveher.SocialJobsSupport;
import in.lanrelin.liveher.SplashActivity;
import in.lanrelin.liveher.StandInServerTest;
import in.lanrelin.liveher.model.ChatDataBean;
import in.lanrelin.liveher.msg.service.FcmService;
import in.lanrelin.liveher.widget.dialog.RoomChatDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import standin.server.Store;

/**
 * Chat settings, flash photos, greetings, official messages, pushes, their notifications and the
 * notification options (M3, M4, M7, M8, M9, M10, M11) against the stand-in server: a chat is pinned,
 * intercepted for the days picked and given a background from its settings (flash photos: ChatJobsTest);
 * an official reward is listed in the chat tab and paid into the wallet, a gift pack shows its awards; a tapped chat
 * notification opens the app on the chat with its sender, whose history comes from the server; a
 * message on the home screen shows its banner, which opens the chat; a VIP bought is announced over
 * the long link, and so is an account revoked, which signs out; the notification options and the greetings switch show and set the server's switches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessageExtrasJobsTest extends StandInServerTest {

    /**
     * A chat left open by the ended test stays open in ChatUtils for the process, and a banner whose
     * close the ended test's main looper dropped stays in NotificationUtil, bound to that test's screen;
     * the next test's start is a new process.
     */
    @org.junit.After
    public void endTheOpenChatAndBanners() throws Exception {
        // Clears the chat that ChatUtils still holds as open, so the next test's incoming messages
        // are not treated as belonging to an open chat.
        in.lanrelin.liveher.utils.ChatUtils.getInstance().endChat();
        // getDeclaredField finds the field whatever its access, and setAccessible lets the read
        // through if it is not public; if the field is renamed, this throws NoSuchFieldException
        // and every test fails in teardown.
        java.lang.reflect.Field banners = in.lanrelin.liveher.utils.notification.NotificationUtil.class.getDeclaredField("banners");
        banners.setAccessible(true);
        ((java.util.Map<?, ?>) banners.get(in.lanrelin.liveher.utils.notification.NotificationUtil.getInstance())).clear();
    }

    /** M9: the push of a chat message is posted as a notification; its tap opens that chat. */
    @Test
    public void aTappedChatNotificationOpensTheChatWithItsSender() throws Exception {
        // The returned main screen is not kept, because the tap on the notification starts its own
        // splash and main screens below.
        SocialJobsSupport.signInToMain("push@example.com");
        // The accounts map is keyed by a prefixed sign-in email and gives the new account's uid.
        String me = server.store().data.accounts.get("3:push@example.com");
        String omar = SocialJobsSupport.uidOf(server, "Omar");
        // The message is stored on the server first, so the chat that the notification opens can
        // load it as history; 0 is the server's answer code for success.
        assertEquals(0, SocialJobsSupport.postAs(server, omar, "/message/send", "{\"aid\":\"" + me + "\",\"msgType\":1,\"msg\":\"Are you coming?\"}"));

        // The push service delivers the message's data push, as FCM hands it to the app.
        JsonObject custom = new JsonObject();
        // The custom payload carries the sender's uid and name and the receiver's uid, serialised
        // to a string as a data field of the push.
        custom.addProperty("aid", omar);
        custom.addProperty("name", "Omar");
        custom.addProperty("to_uid", me);
        // The service is created directly, so onMessageReceived runs in the test without any real
        // messaging connection.
        FcmService fcm = Robolectric.buildService(FcmService.class).create().get();
        // The builder's argument is the message's to field; the data keys t, title, body and
        // custom are what the service reads, with 1002 as the push type under test.
        fcm.onMessageReceived(new RemoteMessage.Builder(me + "@fcm.googleapis.com").addData("t", "1002")
                .addData("title", "Omar").addData("body", "Are you coming?").addData("custom", custom.toString()).build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting may happen after the call returns, so the shadow manager's notifications are
        // polled until one has the sender's name as its title.
        Notification posted = waitFor(() -> {
            for (Notification n : shadowOf(manager).getAllNotifications()) {
                // String.valueOf turns a notification without a title into the text null instead
                // of throwing, so unrelated notifications are skipped.
                if ("Omar".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) return n;
            }
            return null;
        });
        assertNotNull("the chat notification is posted", posted);

        // Earlier starts are dropped, so started below sees only the activities that the tap
        // launches.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Sending the content PendingIntent is recorded by Robolectric as an activity start, as a
        // real tap would be.
        posted.contentIntent.send(); // the user taps the notification
        // The splash screen is built from the recorded intent and taken through setup, and it then
        // forwards to the main screen with the push's extras.
        Robolectric.buildActivity(SplashActivity.class, started(SplashActivity.class)).setup();
        Intent next = started(MainActivity.class);
        assertNotNull("the app opens its home screen", next);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The chat must show the server's own copy of the message, which proves its history was
        // fetched from the server.
        ChatDataBean row = openChatRow(main, "Are you coming?");
        assertNotNull("the chat with the sender opens with the server's message", row);
        assertEquals(omar, row.getFromUid());

        // The next start without a push stays on the home screen.
        MainActivity again = in.lanrelin.liveher.LauncherKit.startMain();
        // Waiting for the profile makes sure the home screen has loaded, so the check below cannot
        // pass only because nothing has run yet.
        assertNotNull("the home screen reads the profile", waitFor(() -> again.getViewModel().getContainer().getValue().getMMeData()));
        // Runs any main-looper work delayed by up to two seconds, so a chat that would open late
        // would already be in the fragment list.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        for (Fragment f : again.getSupportFragmentManager().getFragments()) {
            assertFalse("the chat does not open again", f instanceof RoomChatDialog);
        }
    }

    /** The row of this text in a chat opened over the main screen, once the chat shows it. */
    private static ChatDataBean openChatRow(MainActivity main, String text) throws InterruptedException {
        // Polls the main screen's fragments, because the chat dialog, its inner chat fragment and
        // that fragment's view each appear at different times.
        return waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // A dialog whose chat fragment is not attached yet is skipped rather than read,
                // and is looked at again on the next poll.
                if (!(f instanceof RoomChatDialog) || ((RoomChatDialog) f).getChatFragment() == null) continue;
                ChatFragment chat = ((RoomChatDialog) f).getChatFragment();
                // A chat fragment without a view has no adapter data on screen yet.
                if (chat.getView() == null) continue;
                // The adapter's items are not all chat messages, so only ChatDataBean rows are
                // compared by their message text.
                for (Object o : chat.chat2Adapter.getAllData()) {
                    if (o instanceof ChatDataBean && text.equals(((ChatDataBean) o).getMsg())) return (ChatDataBean) o;
                }
            }
            // Null tells waitFor that no matching row has shown yet.
            return null;
        });
    }

    /** A new follower's push (3034) shows on the Me tab: the follower count and its dot. */
    @Test
    public void aNewFollowerShowsOnTheMeTab() throws Exception {
        // The follower push reaches the app only over the long link, so the link's connection is
        // awaited before the follow is posted.
        MainActivity main = SocialJobsSupport.signInToMain("fans@example.com");
        String me = server.store().data.accounts.get("3:fans@example.com");
        assertNotNull("the long link identifies", waitFor(() -> server.link().connected(me) ? true : null));
        in.lanrelin.liveher.LauncherKit.meTab(main);
        // The binding is taken before the follow, so the views checked below are the ones that the
        // push has to update.
        in.lanrelin.liveher.databinding.FragmentMeBinding tab = SocialJobsSupport.page(main, in.lanrelin.liveher.ui.frgms.MeFragment.class).getBinding();
        android.widget.TextView followers = tab.txtMeFollowerNums;
        // Posting as the seeded host, who follows the new account, makes the server send the push.
        assertEquals(0, SocialJobsSupport.postAs(server, SocialJobsSupport.uidOf(server, "Omar"), "/user_info/actor/add_follow", "{\"aid\":\"" + me + "\"}"));
        // A new account starts with no followers, so a count of 1 means the push updated the
        // count.
        assertNotNull("the count shows the new follower", waitFor(() -> "1".equals(followers.getText().toString()) ? true : null));
        // The unread dot is checked only after the count has changed, when both updates have been
        // applied.
        assertEquals(android.view.View.VISIBLE, tab.unMeFollowersUnread.getVisibility());
    }

    /** M10: a message that comes over the long link while I am on the home screen shows its banner; the banner's tap opens that chat. */
    @Test
    public void aMessageOnTheHomeScreenShowsABannerThatOpensTheChat() throws Exception {
        MainActivity main = SocialJobsSupport.signInToMain("banner@example.com");
        String me = server.store().data.accounts.get("3:banner@example.com");
        // The banner comes from a message over the long link, so the client must be connected
        // before the message is posted.
        assertNotNull("the long link identifies", waitFor(() -> server.link().connected(me) ? true : null));
        String omar = SocialJobsSupport.uidOf(server, "Omar");
        assertEquals(0, SocialJobsSupport.postAs(server, omar, "/message/send", "{\"aid\":\"" + me + "\",\"msgType\":1,\"msg\":\"Dinner at eight?\"}"));
        // The banner is added to the window's decor view, so the message text is searched for
        // there rather than in a fragment.
        android.view.View text = waitFor(() -> findText(main.getWindow().getDecorView(), "Dinner at eight?"));
        assertNotNull("the chat banner shows the message", text);
        android.view.View banner = text;
        while (banner.getParent() != main.getWindow().getDecorView()) banner = (android.view.View) banner.getParent();
        // An effectively final copy, so that the lambda below can read it.
        android.view.View shownBanner = banner;
        // A translation of 0 means the slide-in has ended, so the touch below lands on the banner
        // where it rests.
        assertNotNull("the banner has come down", waitFor(() -> shownBanner.getTranslationY() == 0f ? true : null));
        // A swipe of zero distance gives the banner a press and a release without movement, which
        // it handles as a tap rather than a drag.
        swipe(banner, 0, 0);
        // The chat must open over the main screen and show the message, and that row must come
        // from the sender.
        ChatDataBean row = openChatRow(main, "Dinner at eight?");
        assertNotNull("the chat with the sender opens", row);
        assertEquals(omar, row.getFromUid());
    }

    /** M4: from a conversation of the chat tab, its settings pin the chat at the server. */
    @Test
    public void aChatIsPinnedFromItsSettings() throws Exception {
        MainActivity main = SocialJobsSupport.signInToMain("pin@example.com");
        String me = server.store().data.accounts.get("3:pin@example.com");
        String lina = SocialJobsSupport.uidOf(server, "Lina");
        // The message creates the conversation that the chat tab lists, which the test then opens.
        assertEquals(0, SocialJobsSupport.postAs(server, lina, "/message/send", "{\"aid\":\"" + me + "\",\"msgType\":1,\"msg\":\"Pin me\"}"));
        tapTab(main, in.lanrelin.liveher.BottomBar.CHAT);
        in.lanrelin.liveher.ui.frgms.MessageFragment list = SocialJobsSupport.page(main, in.lanrelin.liveher.ui.frgms.MessageFragment.class);
        assertNotNull("the chat tab lists the conversations", list);
        // Lays the screen out, so that list items have sizes and positions for the tap.
        SocialJobsSupport.layout(main);
        tap(item(list.getView(), "Pin me"));
        // The chat dialog is added to the list fragment's own child manager under the tag
        // RoomChatDialog.
        RoomChatDialog dialog = waitFor(() -> (RoomChatDialog) list.getChildFragmentManager().findFragmentByTag("RoomChatDialog"));
        ChatFragment chat = waitFor(() -> dialog.getChatFragment() != null && dialog.getChatFragment().getView() != null ? dialog.getChatFragment() : null);
        assertNotNull("the chat opens", chat);
        in.lanrelin.liveher.ui.act.ChatSettingsActivity settings = chatSettings(chat);
        android.widget.CompoundButton pin = settings.findViewById(in.lanrelin.liveher.R.id.switchChatSettingsStickyChat);
        // The pin switch is shown only once the chat's settings have come from the server, so
        // tapping earlier could act on a stale state.
        assertNotNull("the pin state has come", waitFor(() -> pin.getVisibility() == android.view.View.VISIBLE ? true : null));
        SocialJobsSupport.layout(settings);
        // The title row is tapped, not the switch, so the test goes through the row's own click
        // handling.
        tap(settings.findViewById(in.lanrelin.liveher.R.id.txtChatSettingsStickychatTitle));
        // Pins are kept per user, then per other side; getOrDefault avoids a null before the first
        // pin is stored.
        assertNotNull("the server keeps the pin", waitFor(() -> server.store().data.messageExtras.pins.getOrDefault(me, java.util.Map.of()).containsKey(lina) ? true : null));
        assertNotNull("the switch shows the pin", waitFor(() -> pin.isChecked() ? true : null));
    }

    /** M10: a VIP bought from the Me tab is announced by the server's activation push. */
    @Test
    public void aBoughtVipIsAnnouncedByTheActivationPush() throws Exception {
        // Signs in without opening a screen, then starts the main screen from the launcher.
        Store.User me = server.store().user(signIn("vip@example.com"));
        MainActivity main = in.lanrelin.liveher.LauncherKit.startMain();
        // The activation pop-up is pushed over the long link, so the connection is awaited before
        // buying.
        assertNotNull("the long link identifies", waitFor(() -> server.link().connected(me.uid) ? true : null));
        in.lanrelin.liveher.ui.act.NewVipActivity vip = in.lanrelin.liveher.ui.act.WalletJobsTest.vipPage(main);
        tap(vip.findViewById(in.lanrelin.liveher.R.id.mPurchaseTv));
        // Confirms the purchase in the VIP page's dialog, which makes the server charge and
        // activate the VIP.
        in.lanrelin.liveher.ui.act.WalletJobsTest.confirm(vip);
        in.lanrelin.liveher.dialog.VipActiveDialog active = waitFor(() -> shownFragment(vip, in.lanrelin.liveher.dialog.VipActiveDialog.class));
        assertNotNull("the VIP activation pop-up shows", active);
        // The pop-up must carry the level that the server has stored for the user, not a level
        // worked out by the app.
        assertEquals("the pop-up tells the level the server runs", me.viplevel, active.getData().getVipLevel());
        // The server keeps expiry in milliseconds while the pop-up takes seconds, for example
        // 1,700,000,000,123 becomes 1,700,000,000.
        assertEquals(me.vipExpireAt / 1000, active.getData().getExpireTime());
    }

    /**
     * M10, over a web game: a VIP bought elsewhere (the user's other device) pops up over the
     * full-screen web game, a screen that restores its dialogs; re-created (a rotation), it shows
     * the same pop-up again.
     */
    @Test
    public void theActivationPopUpOverAWebGameComesBackWhenTheScreenIsRecreated() throws Exception {
        // The store is locked because server threads read it, and this is the only place the
        // Me-tab banner list is set.
        synchronized (server.store()) {
            JsonObject banner = new JsonObject();
            // A banner of type 18 whose URL points at the first listed web game, which is what
            // makes the Me tab open the game screen.
            banner.addProperty("atype", 18);
            banner.addProperty("url", standin.server.GameApi.webGameUrl(standin.server.GameApi.WEB_GAMES[0][0]));
            com.google.gson.JsonArray banners = new com.google.gson.JsonArray();
            banners.add(banner);
            // The setting must be in place before sign-in, because the Me tab reads its banners
            // when it loads.
            server.store().data.settings.add("meBanners", banners);
        }
        MainActivity main = SocialJobsSupport.signInToMain("vipweb@example.com");
        Store.User me = server.store().user(server.store().data.accounts.get("3:vipweb@example.com"));
        assertNotNull("the long link identifies", waitFor(() -> server.link().connected(me.uid) ? true : null));
        tapTab(main, in.lanrelin.liveher.BottomBar.ME);
        android.view.ViewGroup column = SocialJobsSupport.page(main, in.lanrelin.liveher.ui.frgms.MeFragment.class).getView().findViewById(in.lanrelin.liveher.R.id.mLinearBannerRoot);
        // Taps the first banner once the column has been filled from the server.
        tap(waitFor(() -> column.getChildCount() > 0 ? column.getChildAt(0) : null));
        // The controller is kept, because the test later recreates the game screen through it.
        org.robolectric.android.controller.ActivityController<in.lanrelin.liveher.ui.act.WebGameActivity> game =
                Robolectric.buildActivity(in.lanrelin.liveher.ui.act.WebGameActivity.class, started(in.lanrelin.liveher.ui.act.WebGameActivity.class)).setup();
        synchronized (server.store()) {
            // Gives the user enough diamonds for the purchase, under the store's lock like other
            // writes.
            me.diamonds = 100000;
        }
        // The purchase is posted directly as the user, not through the game screen, as if it came
        // from another device.
        assertEquals(0, SocialJobsSupport.postAs(server, me.uid, "/vip/buy", "{\"vipLevel\":1}"));
        assertNotNull("the pop-up shows over the game", waitFor(() -> shownFragment(game.get(), in.lanrelin.liveher.dialog.VipActiveDialog.class)));
        // recreate destroys the screen and builds a new one from its saved state, as a rotation
        // does.
        in.lanrelin.liveher.ui.act.WebGameActivity again = game.recreate().get();
        // The pop-up found here belongs to the new screen, so it must have been brought back from
        // the saved state.
        in.lanrelin.liveher.dialog.VipActiveDialog back = waitFor(() -> shownFragment(again, in.lanrelin.liveher.dialog.VipActiveDialog.class));
        assertNotNull("re-created, the screen shows it again", back);
        assertEquals("of the same level", 1, back.getData().getVipLevel());
    }

    /** M10: an account revoked by the server is told so over the long link; acknowledged, the app ends its session. */
    @Test
    public void aRevokedAccountIsToldAndSignedOut() throws Exception {
        SocialJobsSupport.signInToMain("revoked@example.com");
        Store.User me = server.store().user(server.store().data.accounts.get("3:revoked@example.com"));
        assertNotNull("the long link identifies", waitFor(() -> server.link().connected(me.uid) ? true : null));
        // The server helper marks the account as revoked with the given reason and pushes the
        // notice over the long link.
        standin.server.MessageExtrasApi.revoke(server.store(), server.link(), me.uid, "Spam in rooms", 1);
        in.lanrelin.liveher.widget.dialog.AccountManagerDialog notice = dialog(in.lanrelin.liveher.widget.dialog.AccountManagerDialog.class);
        assertNotNull("the account notice shows", notice);
        assertNotNull("it tells the server's reason", findText(notice.getWindow().getDecorView(), "Spam in rooms"));
        // Drops earlier starts, so the login screen found below is the one started by the
        // acknowledgement.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(notice.findViewById(in.lanrelin.liveher.R.id.txtAccountManagerIknow));
        // The acknowledgement must lead to the login screen.
        started(in.lanrelin.liveher.ui.act.LoginActivity.class);
        // An empty default means the test passes whether the saved uid has been removed or set to
        // empty.
        assertEquals("the app forgets the session", "", in.lanrelin.liveher.utils.PreferenceUtils.INSTANCE.getPrefString("uid", ""));
    }

    /** M8: an official reward message shows in the chat tab; its row opens the list and the reward. */
    @Test
    public void anOfficialRewardIsListedAndPaidIntoTheWallet() throws Exception {
        MainActivity main = SocialJobsSupport.signInToMain("official@example.com");
        Store.User me = server.store().user(server.store().data.accounts.get("3:official@example.com"));
        // The balance is read before the reward is sent, so the payout below can be checked
        // against it.
        long before = me.diamonds;
        assertNotNull("the long link identifies", waitFor(() -> server.link().connected(me.uid) ? true : null));
        // Sends an official message of 50 diamonds to the user through the server, over the long
        // link.
        standin.server.MessageExtrasApi.official(server.store(), server.link(), me.uid, 1, "Welcome", "A welcome gift of 50 diamonds", 50);
        tapTab(main, in.lanrelin.liveher.BottomBar.CHAT);
        in.lanrelin.liveher.ui.frgms.MessageFragment list = SocialJobsSupport.page(main, in.lanrelin.liveher.ui.frgms.MessageFragment.class);
        assertNotNull("the chat tab lists the conversations", list);
        SocialJobsSupport.layout(main);
        android.view.View row = item(list.getView(), "A welcome gift of 50 diamonds");
        // Official messages share a single row in the chat tab, whose name label tells it apart
        // from the chats.
        assertEquals("the system messages' row", "Official messages", ((android.widget.TextView) row.findViewById(in.lanrelin.liveher.R.id.txtMsgItemName)).getText().toString());
        assertEquals("the row counts the unread message", android.view.View.VISIBLE, row.findViewById(in.lanrelin.liveher.R.id.viewMsgItemUnread).getVisibility());
        tap(row);
        // The official list is built from the intent that the row's tap recorded.
        in.lanrelin.liveher.ui.act.OfficialActivity official = Robolectric.buildActivity(in.lanrelin.liveher.ui.act.OfficialActivity.class,
                started(in.lanrelin.liveher.ui.act.OfficialActivity.class)).setup().get();
        SocialJobsSupport.layout(official);
        // The first official entry of this user must be marked read by the server once the list
        // has opened.
        assertNotNull("the server counts it read", waitFor(() -> server.store().data.messageExtras.officials.get(me.uid).get(0).read ? true : null));
        assertNotNull("and its row shows it read (HaveReadEvent 2)", waitFor(() -> {
            // Lays the main screen out again on each poll, because the read state reaches its list
            // only after the event.
            SocialJobsSupport.layout(main);
            android.view.View read = findText(list.getView(), "A welcome gift of 50 diamonds");
            while (read != null && read.findViewById(in.lanrelin.liveher.R.id.viewMsgItemUnread) == null) read = (android.view.View) read.getParent();
            // isShown is false when the dot or any of its ancestors is hidden, which covers a row
            // hidden in either way.
            return read != null && !read.findViewById(in.lanrelin.liveher.R.id.viewMsgItemUnread).isShown() ? true : null;
        }));
        tap(item(official.getWindow().getDecorView(), "A welcome gift of 50 diamonds"));
        android.app.Dialog reward = dialog(in.lanrelin.liveher.widget.dialog.DiamondsRewardDialog.class);
        assertNotNull("the reward shows", reward);
        assertNotNull("the reward tells its diamonds", findText(reward.getWindow().getDecorView(), "50"));
        // The balance is read straight from the store, for example 0 before and 50 after.
        assertEquals("the server paid the reward into the wallet", before + 50, me.diamonds);
    }

    /** M8: a gift pack of the operator's side shows its awards in Official messages. */
    @Test
    public void anOfficialGiftPackShowsItsAwards() throws Exception {
        MainActivity main = SocialJobsSupport.signInToMain("giftpack@example.com");
        String icon = picture("awards/rose.png");
        // The first pack has one award and the second has two, both with 0 diamonds, so only the
        // awards are shown.
        standin.server.MessageExtrasApi.official(server.store(), server.link(), server.store().data.accounts.get("3:giftpack@example.com"), 1,
                "Welcome pack", "Your first gifts", 0, new standin.server.MessageExtrasApi.Award(icon, "Crown", "x1"));
        standin.server.MessageExtrasApi.official(server.store(), server.link(), server.store().data.accounts.get("3:giftpack@example.com"), 1,
                "Gift pack", "Your weekly gifts", 0, new standin.server.MessageExtrasApi.Award(icon, "Rose", "x3"),
                new standin.server.MessageExtrasApi.Award(icon, "Golden car", "7 days"));
        tapTab(main, in.lanrelin.liveher.BottomBar.CHAT);
        in.lanrelin.liveher.ui.frgms.MessageFragment list = SocialJobsSupport.page(main, in.lanrelin.liveher.ui.frgms.MessageFragment.class);
        SocialJobsSupport.layout(main);
        // The list row shows the latest official message, which is the second pack.
        tap(item(list.getView(), "Your weekly gifts"));
        in.lanrelin.liveher.ui.act.OfficialActivity official = Robolectric.buildActivity(in.lanrelin.liveher.ui.act.OfficialActivity.class,
                started(in.lanrelin.liveher.ui.act.OfficialActivity.class)).setup().get();
        // Checks awards from both packs, which shows that each pack's item is as tall as its
        // content and is not clipped.
        for (String name : new String[] {"Rose", "Golden car", "Crown"}) { // both packs, each the height of its content
            // The loop variable is effectively final for each pass, so the lambda can capture it.
            assertNotNull(name + " shows within the window", waitFor(() -> {
                SocialJobsSupport.layout(official);
                android.view.View v = findText(official.getWindow().getDecorView(), name);
                return v != null && in.lanrelin.liveher.live.newroom.act.RoomGamesJobsTest.whole(v) ? true : null;
            }));
        }
    }

    /** M11: Settings' push row opens the notification options as the server holds them; a toggle goes to the server. */
    @Test
    public void theNotificationOptionsShowAndSetTheServersSwitches() throws Exception {
        Store.User me = server.store().user(signIn("noti@example.com"));
        // Turning private messages off before opening the options shows whether the screen reads
        // the server's state.
        me.settings.put("private_message", 0);
        in.lanrelin.liveher.ui.act.SettingActivity settings = settings();
        tap(settings.findViewById(in.lanrelin.liveher.R.id.cl_push_notifications));
        in.lanrelin.liveher.ui.act.NotiOptionsActivity options = in.lanrelin.liveher.LauncherKit.next(in.lanrelin.liveher.ui.act.NotiOptionsActivity.class);
        android.view.ViewGroup rows = options.findViewById(in.lanrelin.liveher.R.id.optionList);
        // The options are built from the server's list, so their rows appear only after it
        // arrives; two rows are expected.
        assertNotNull("the options come from the server", waitFor(() -> rows.getChildCount() == 2 ? true : null));
        // The row order follows the server's list: room live first, private messages second.
        android.widget.CompoundButton roomLive = rows.getChildAt(0).findViewById(in.lanrelin.liveher.R.id.optionSwitch);
        android.widget.CompoundButton privateMessages = rows.getChildAt(1).findViewById(in.lanrelin.liveher.R.id.optionSwitch);
        assertEquals(true, roomLive.isChecked());
        assertEquals(false, privateMessages.isChecked());
        SocialJobsSupport.layout(options);
        tap(privateMessages);
        // The tap must turn the switch on and send 1 to the server for this key.
        assertNotNull("the server keeps the switch", waitFor(() -> Integer.valueOf(1).equals(me.settings.get("private_message")) ? true : null));
    }

    /** A small picture in the server's object store; returns its address. */
    public static String picture(String name) throws Exception {
        // Writes an 8 by 8 RGB PNG into memory, so the screens that load the address get a real
        // image.
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        standin.server.ObjectStoreApi.StoredObject photo = new standin.server.ObjectStoreApi.StoredObject();
        photo.data = java.util.Base64.getEncoder().encodeToString(png.toByteArray());
        photo.type = "image/png";
        // Stored under the given name; calling again with the same name replaces the earlier
        // object.
        server.store().data.objects.put(name, photo);
        // The address points at the server's HTTP port, where the stored object is served under
        // its name.
        return "http://" + server.host() + ":" + server.httpPort() + "/" + name;
    }

    /** The open chat's settings, from its menu button. */
    private static in.lanrelin.liveher.ui.act.ChatSettingsActivity chatSettings(ChatFragment chat) throws Exception {
        // Earlier starts are cleared, so started picks the settings screen that the menu launches.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(shown(chat.getView().findViewById(in.lanrelin.liveher.R.id.iv_menu)));
        // The activity and intent are kept, so that a test can later hand the settings' result
        // back to the chat's screen.
        openedFrom = chat.requireActivity();
        opened = started(in.lanrelin.liveher.ui.act.ChatSettingsActivity.class);
        // The settings screen is built from the recorded intent and laid out before its views are
        // used.
        in.lanrelin.liveher.ui.act.ChatSettingsActivity settings = Robolectric.buildActivity(in.lanrelin.liveher.ui.act.ChatSettingsActivity.class,
                opened).setup().get();
        SocialJobsSupport.layout(settings);
        return settings;
    }

    /** How and from where the last chat settings were opened (their answer goes back to the chat). */
    private static Intent opened;
    /**
     * Written by every call of chatSettings; only the last launch is kept.
     */
    private static android.app.Activity openedFrom;

    /** Signs in, opens the chat with the host of that name from the chat tab, then its settings. */
    private static in.lanrelin.liveher.ui.act.ChatSettingsActivity settingsOfChatWith(String email, String host) throws Exception {
        MainActivity main = SocialJobsSupport.signInToMain(email);
        // The chat is opened through the helper of the chat tests, using the uid that the sign-in
        // has created.
        return chatSettings(ChatJobsTest.chatWith(main, server.store().data.accounts.get("3:" + email), host));
    }

    /** M4: the block row of a chat's settings asks to confirm; confirmed, the server blocks the other side. */
    @Test
    public void aChatsSettingsBlockTheOtherSide() throws Exception {
        in.lanrelin.liveher.ui.act.ChatSettingsActivity settings = settingsOfChatWith("chatblock@example.com", "Rahul");
        String me = server.store().data.accounts.get("3:chatblock@example.com");
        String rahul = SocialJobsSupport.uidOf(server, "Rahul");
        tap(settings.findViewById(in.lanrelin.liveher.R.id.txtChatSettingsBlock));
        // The settings screen finishes with result code 100 rather than blocking by itself.
        assertEquals("the settings close with the block asked for", 100, shadowOf(settings).getResultCode());
        // Robolectric does not pass results between activities built by hand, so the result is
        // delivered to the chat's activity here.
        shadowOf(openedFrom).receiveResult(opened, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        in.lanrelin.liveher.widget.dialog.BlockUserDialog confirm = dialog(in.lanrelin.liveher.widget.dialog.BlockUserDialog.class);
        assertNotNull("the block is asked to be confirmed", confirm);
        tap(confirm.findViewById(in.lanrelin.liveher.R.id.tvDesc));
        tap(confirm.findViewById(in.lanrelin.liveher.R.id.tvBlock));
        // blocks is read under the store's lock, because the block is written by a server thread.
        assertNotNull("the server keeps the block", waitFor(() -> {
            synchronized (server.store()) {
                return server.store().blocks(me, rahul) ? true : null;
            }
        }));
    }

    /** M4: a chat's settings intercept the other side's messages for the days picked; the server keeps them. */
    @Test
    public void aChatIsInterceptedForTheDaysPicked() throws Exception {
        in.lanrelin.liveher.ui.act.ChatSettingsActivity settings = settingsOfChatWith("intercept@example.com", "Omar");
        String me = server.store().data.accounts.get("3:intercept@example.com");
        String omar = SocialJobsSupport.uidOf(server, "Omar");
        tap(settings.findViewById(in.lanrelin.liveher.R.id.txtChatSettingsInterceptTitle));
        in.lanrelin.liveher.dialog.ChatMessageInterceptDialog days = dialog(in.lanrelin.liveher.dialog.ChatMessageInterceptDialog.class);
        assertNotNull("the intercept days are offered", days);
        tap(days.findViewById(in.lanrelin.liveher.R.id.spinner));
        android.widget.PopupWindow choices = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertNotNull("the day choices open", choices);
        // The choice is matched by the text that the app's own day helper makes for 3, so the
        // match follows the app's language.
        tap(item(choices.getContentView(), in.lanrelin.liveher.utils.ArLanguageUtil.INSTANCE.getDayTransform(settings, 3)));
        // The time is taken just before confirming, so that the time left to the interception is
        // measured from the request.
        long asked = System.currentTimeMillis();
        tap(days.findViewById(in.lanrelin.liveher.R.id.txtOk));
        // The interception end time is kept per user, then per other side; it is null until the
        // server stores it.
        Long until = waitFor(() -> {
            synchronized (server.store()) {
                return server.store().data.messageExtras.intercepts.getOrDefault(me, java.util.Map.of()).get(omar);
            }
        });
        assertNotNull("the server intercepts the other side", until);
        long day = 24L * 3600 * 1000;
        // Rounding absorbs the short delay, for example 259,200,450 ms divided by 86,400,000 is
        // 3.000005, which rounds to 3.
        assertEquals("for the three days picked", 3, Math.round((until - asked) / (double) day));
        // The sender's post still succeeds; the interception acts only on the receiving side.
        assertEquals(0, SocialJobsSupport.postAs(server, omar, "/message/send", "{\"aid\":\"" + me + "\",\"msgType\":1,\"msg\":\"Still there?\"}"));
        synchronized (server.store()) {
            for (Store.Message m : server.store().data.messages) {
                // Each stored copy of that text must list the receiver in deletedBy, so it stays
                // hidden from that user.
                if ("Still there?".equals(m.msg)) assertTrue("the intercepted message stays out of my chat", m.deletedBy.contains(me));
            }
        }
    }

    /** M4: a VIP picks a chat background of the server's list in the chat's settings; its settings close on it. */
    @Test
    public void aVipPicksAChatBackground() throws Exception {
        com.google.gson.JsonArray backgrounds = new com.google.gson.JsonArray();
        backgrounds.add(picture("chat/backgrounds/dawn.png"));
        // Set before sign-in, so the themes screen finds the single background in the server's
        // settings.
        server.store().data.settings.add("chatBackgrounds", backgrounds);
        in.lanrelin.liveher.ui.act.ChatSettingsActivity settings = settingsOfChatWith("theme@example.com", "Priya");
        // The VIP level is raised once the settings are open, before the background list is opened
        // from them.
        server.store().user(server.store().data.accounts.get("3:theme@example.com")).viplevel = 1;
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(settings.findViewById(in.lanrelin.liveher.R.id.txtChatSettingsSetChat));
        in.lanrelin.liveher.ui.act.ChatThemesActivity themes = in.lanrelin.liveher.LauncherKit.next(in.lanrelin.liveher.ui.act.ChatThemesActivity.class);
        // the upload tile, the default one, then the server's backgrounds
        android.view.View tile = waitFor(() -> {
            SocialJobsSupport.layout(themes);
            // Position 2 is the first of the server's backgrounds, after the upload tile at 0 and
            // the default tile at 1.
            androidx.recyclerview.widget.RecyclerView.ViewHolder h = themes.getRecyclerView().getRecyclerView().findViewHolderForAdapterPosition(2);
            return h == null ? null : h.itemView;
        });
        assertNotNull("the server's background is offered", tile);
        tap(tile);
        assertNotNull("the chosen background closes the list", waitFor(() -> themes.isFinishing() ? true : null));
        // The settings closing shows that the chosen background was passed back to the chat's
        // screens.
        assertNotNull("the new background reaches the chat's screens: its settings close", waitFor(() -> settings.isFinishing() ? true : null));
    }

    /** Settings, reached from the Me tab of the launcher's main screen. */
    private static in.lanrelin.liveher.ui.act.SettingActivity settings() throws Exception {
        // Starts a new main screen and opens Settings through the settings row of the Me tab.
        return in.lanrelin.liveher.LauncherKit.meRow(in.lanrelin.liveher.LauncherKit.startMain(),
                in.lanrelin.liveher.R.id.view_me_settings_bg, in.lanrelin.liveher.ui.act.SettingActivity.class);
    }

    /** M7: Settings' greetings switch shows that the server rejects my greetings; turned off, the server takes greetings again. */
    @Test
    public void theGreetingsSwitchIsKeptByTheServer() throws Exception {
        Store.User me = server.store().user(signIn("greet@example.com"));
        // Rejecting greetings is set on the server before any screen is opened.
        me.settings.put("rejectGreet", 1);
        String omar = SocialJobsSupport.uidOf(server, "Omar");
        // A batch greeting to this user; the server accepts the call even while the user rejects
        // greetings.
        assertEquals(0, SocialJobsSupport.postAs(server, omar, "/message/batchSend", "{\"aids\":[\"" + me.uid + "\"]}"));
        // A new account has no messages, so every message counted goes to the greetings.
        assertEquals("a greeting is not delivered", 0, greetingsTo(me.uid));
        in.lanrelin.liveher.ui.act.SettingActivity settings = settings();
        android.widget.CompoundButton reject = settings.findViewById(in.lanrelin.liveher.R.id.m_reject_greeting_switch);
        // The switch must show the server's reject state when Settings loads.
        assertNotNull("the switch shows the server's state", waitFor(() -> reject.isChecked() ? true : null));
        SocialJobsSupport.layout(settings);
        tap(reject);
        // The tap must store 0 for the key on the server.
        assertNotNull("the server keeps the switch", waitFor(() -> Integer.valueOf(0).equals(me.settings.get("rejectGreet")) ? true : null));
        assertEquals(0, SocialJobsSupport.postAs(server, omar, "/message/batchSend", "{\"aids\":[\"" + me.uid + "\"]}"));
        // With the switch off, the same batch send now delivers one message.
        assertEquals("now it is", 1, greetingsTo(me.uid));
    }

    /** M7: the greetings inbox, its view gone while it stays (as a pager's page), takes the next state without touching views. */
    @Test
    public void theGreetingsInboxWithoutItsViewTakesTheNextStateQuietly() throws Exception {
        signIn("inbox@example.com");
        MainActivity main = in.lanrelin.liveher.LauncherKit.startMain();
        // The inbox is added straight to the content view, outside any pager.
        NewGreetingFragment inbox = new NewGreetingFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, inbox).commitNow();
        in.lanrelin.liveher.viewmodel.NewGreetingViewModel model = new androidx.lifecycle.ViewModelProvider(main).get(in.lanrelin.liveher.viewmodel.NewGreetingViewModel.class);
        // Waits until the first load has finished, so that the detach below cannot race a load
        // still running.
        assertNotNull("the inbox has loaded", waitFor(() -> inbox.isFirstVisibleDone() && model.getUiStateFlow().getValue().getLoadState()
                != in.lanrelin.liveher.viewmodel.NewGreetingViewModel.LoadState.LOADING ? true : null));
        // Detaching destroys the fragment's view but keeps the fragment and its view model.
        main.getSupportFragmentManager().beginTransaction().detach(inbox).commitNow();
        // A one-element array, so the handler lambda can record the exception.
        Throwable[] thrown = {null};
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        // Catches any exception that reaches this thread's uncaught handler while the new state is
        // delivered on the main looper.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> thrown[0] = e);
        try {
            model.fetchList();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        } finally {
            // The earlier handler is restored even if the calls throw, so later code does not keep
            // this one.
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        assertEquals(null, thrown[0]);
    }

    /**
     * Counts the messages addressed to this uid, under the store's lock because server threads
     * append messages.
     */
    private static int greetingsTo(String uid) {
        synchronized (server.store()) {
            return (int) server.store().data.messages.stream().filter(m -> uid.equals(m.to)).count();
        }
    }

    /**
     * Returns the first fragment of the type that has a view, or null so that waitFor keeps
     * polling.
     */
    private static <F extends Fragment> F shownFragment(androidx.fragment.app.FragmentActivity act, Class<F> type) {
        for (Fragment f : act.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        return null;
    }
}
