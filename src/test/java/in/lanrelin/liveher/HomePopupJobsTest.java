package in.lanrelin.liveher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import in.lanrelin.liveher.dialog.MainActivitiesDialog;
import in.lanrelin.liveher.live.newroom.act.YSRoomActivity;
import in.lanrelin.liveher.ui.frgms.ChatGroupFragment;
import in.lanrelin.liveher.ui.frgms.MessageFragment;
import in.lanrelin.liveher.ui.frgms.MessageFriendFragment;
import in.lanrelin.liveher.widget.MainBottomBar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import standin.server.Store;

/**
 * The home screen's pop-ups, links, the kept room, web pages and the friends online (A3-A10, M5, M9,
 * M11) against the stand-in server: the daily check-in pays the day's reward, the activities pop-up
 * opens its page, a quiet rooms tab recommends a room to enter, a room link and a tapped room push
 * enter the room, the bubble of a kept room and another room's banner go back into it, the chat tab
 * asks to turn notifications on, and so does a room followed; a low rating offers the feedback page; a banner's web page reports them
 * turned on, a banner's web pop-up shows its page, and the friends' list follows a friend into their room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomePopupJobsTest extends StandInServerTest {
    private static final long DAY = 24L * 3600 * 1000;

    @Before
    public void online() {
        AccountJobsKit.online();
    }

    /** A push's jump stays in FCMController for the process; the next test's start is a new process. */
    @org.junit.After
    public void forgetThePushsJump() {
        in.lanrelin.liveher.controller.FCMController.mJumpCallback = (context, scope) -> kotlin.Unit.INSTANCE;
    }

    /** From the signed-in launcher to MainActivity, as SocialJobsSupport.signInToMain goes on. */
    private static MainActivity startMain() throws Exception {
        return startMain(main -> { });
    }

    /** The same, with what is handed to the home screen before it is created. */
    private static MainActivity startMain(java.util.function.Consumer<MainActivity> before) throws Exception {
        return home(before).get();
    }

    /** The home screen's controller, reached from the signed-in launcher. */
    private static org.robolectric.android.controller.ActivityController<MainActivity> home(
            java.util.function.Consumer<MainActivity> before) throws Exception {
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(SplashActivity.class, restart).setup();
        Intent next = waitFor(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started != null && MainActivity.class.getName().equals(started.getComponent().getClassName()) ? started : null;
        });
        // The screen shown has the window's focus, as on a device (Robolectric's setup leaves it out).
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next);
        before.accept(main.get());
        return main.setup().windowFocusChanged(true);
    }

    private static <F extends Fragment> F shown(MainActivity main, Class<F> type) throws InterruptedException {
        return waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) return type.cast(f);
                if (type.isInstance(f) && f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                        && ((DialogFragment) f).getDialog().isShowing()) return type.cast(f);
            }
            return null;
        });
    }

    /** A4: the server's activity pop-up shows on the rooms tab; its button opens the activity's page. */
    @Test
    public void theActivityPopUpOpensItsPage() throws Exception {
        Store.User me = server.store().user(signIn("popup@example.com"));
        me.lastSignDay = System.currentTimeMillis() / DAY;
        String url = "http://" + server.host() + ":" + server.httpPort() + "/h5/summer";
        JsonObject item = new JsonObject();
        item.addProperty("bannerId", "7");
        item.addProperty("title", "Summer party");
        item.addProperty("url", url);
        JsonArray list = new JsonArray();
        list.add(item);
        JsonObject popup = new JsonObject();
        popup.addProperty("popupVersion", "summer-1");
        popup.add("list", list);
        server.store().data.settings.add("homePopup", popup);

        MainActivity main = startMain();
        MainActivitiesDialog dialog = shown(main, MainActivitiesDialog.class);
        assertNotNull("the activity pop-up shows", dialog);
        tap(((androidx.appcompat.app.AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent page = waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return i != null && i.getComponent().getClassName().endsWith(".WebActivity") ? i : null;
        });
        assertNotNull("the activity's page opens", page);
        assertEquals(url, page.getStringExtra("url"));
    }

    /**
     * A5: a quiet while on the rooms tab brings the server's recommendations: a user online to greet, tagged as
     * the new user she is, whom a finger on its words greets; the tab left and come back to, a room, which a finger
     * on its words enters.
     */
    @Test
    public void aQuietRoomsTabRecommendsARoomToEnter() throws Exception {
        String uid = signIn("recommend@example.com");
        server.store().user(uid).lastSignDay = System.currentTimeMillis() / DAY;
        for (int popType : new int[] {2, 6}) {
            JsonObject recommended = new JsonObject();
            recommended.addProperty("id", popType);
            recommended.addProperty("popLimit", 1);
            recommended.addProperty("silentTime", 1);
            server.store().data.settings.getAsJsonObject("recommendConfig").getAsJsonArray("voiceRecommendList").add(recommended);
        }
        Store.User amira = server.store().user(server.store().data.accounts.get("0:seed:amira"));
        server.store().seen(amira.uid);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        MainActivity main = startMain();
        View greet = shown(main, in.lanrelin.liveher.dialog.RecommendedRoomDialog.class).requireView();
        assertNotNull("the recommended user", findText(greet, amira.name));
        android.widget.ImageView tag = greet.findViewById(R.id.mNewUserView).findViewById(R.id.mImg);
        android.graphics.Rect seen = new android.graphics.Rect();
        assertNotNull("is tagged new, the tag's picture within the window", waitFor(() -> tag != null && tag.getDrawable() != null && tag.isShown()
                && tag.getGlobalVisibleRect(seen) && seen.height() == tag.getHeight() && seen.width() == tag.getWidth() && seen.height() > 0 ? true : null));
        tap(greet.findViewById(R.id.mActionTv));
        assertNotNull("a finger on Chat now greets her", waitFor(() -> {
            for (Store.Message m : server.store().data.messages) if (uid.equals(m.from) && amira.uid.equals(m.to)) return m;
            return null;
        }));
        tapTab(main, BottomBar.MOMENT);
        tapTab(main, BottomBar.ROOM);
        in.lanrelin.liveher.dialog.ChatRoomRecommendDialog dialog = dialog(in.lanrelin.liveher.dialog.ChatRoomRecommendDialog.class);
        assertNotNull("the room recommendation shows", dialog);
        View card = dialog.getWindow().getDecorView();
        tap(card.findViewById(R.id.mBtnTxt));
        Intent next = started(YSRoomActivity.class);
        assertNotNull("the recommended room opens", next);
        Robolectric.buildActivity(YSRoomActivity.class, next).setup();
        String roomId = waitFor(() -> server.store().currentRoom(uid));
        assertNotNull("the server has me in a room", roomId);
        assertNotNull("it is the room recommended", findText(card, server.store().data.rooms.get(roomId).name));
    }

    /** Signs in (the day's check-in already done) with the microphone allowed, as a start that enters rooms; returns my uid. */
    private static String signInForRooms(String email) throws Exception {
        String uid = signIn(email);
        server.store().user(uid).lastSignDay = System.currentTimeMillis() / DAY;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        return uid;
    }

    /** A7: a room link opened outside the app goes to the app, which starts and enters that room. */
    @Test
    public void aRoomLinkOpensTheAppInThatRoom() throws Exception {
        String uid = signInForRooms("link@example.com");
        Store.Room room = server.store().data.rooms.values().iterator().next();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("liveher://room?roomId=" + room.roomId))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        android.content.pm.ResolveInfo app = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertNotNull("the app takes the link", app);
        Robolectric.buildActivity(Class.forName(app.activityInfo.name).asSubclass(android.app.Activity.class), link).setup();
        Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup();
        Intent next = started(YSRoomActivity.class);
        assertNotNull("the linked room opens", next);
        Robolectric.buildActivity(YSRoomActivity.class, next).setup();
        assertNotNull("the server has me in the linked room", waitFor(() -> room.roomId.equals(server.store().currentRoom(uid)) ? true : null));
    }

    /** A7, M9: a room push that the system shows while the app is closed opens the app in that room when tapped. */
    @Test
    public void aTappedRoomPushOpensTheAppInThatRoom() throws Exception {
        String uid = signInForRooms("roompush@example.com");
        Store.Room room = server.store().data.rooms.values().iterator().next();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // the push's data, which the system hands to the launcher when its notification is tapped
        JsonObject config = new JsonObject();
        config.addProperty("actionValue", room.roomId);
        Intent tapped = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("actionType", "10").putExtra("actionConfig", config.toString());
        Robolectric.buildActivity(SplashActivity.class, tapped).setup();
        Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup();
        Robolectric.buildActivity(YSRoomActivity.class, started(YSRoomActivity.class)).setup();
        assertNotNull("the server has me in the pushed room", waitFor(() -> room.roomId.equals(server.store().currentRoom(uid)) ? true : null));
    }

    /** A8: back from a room keeps it; the home screen's bubble takes the user back into it. */
    @Test
    public void theBubbleOfAKeptRoomGoesBackIntoIt() throws Exception {
        String uid = signInForRooms("bubble@example.com");
        Store.Room room = server.store().data.rooms.values().iterator().next();
        org.robolectric.android.controller.ActivityController<MainActivity> home = home(main -> { });
        enterAndKeep(home, room, uid);
        View bubble = waitFor(() -> findKeepView(home.get().findViewById(android.R.id.content)));
        assertNotNull("the kept room's bubble shows", bubble);
        SocialJobsSupport.layout(home.get());
        tap(bubble);
        Intent back = started(YSRoomActivity.class);
        assertNotNull("the bubble opens the room screen", back);
        Robolectric.buildActivity(YSRoomActivity.class, back).setup();
        assertEquals("I am still in the kept room", room.roomId, server.store().currentRoom(uid));
    }

    /** A8: the bubble, dragged up twice and let go on the right, stays where each drag left it and keeps its close button there. */
    @Test
    public void theDraggedBubbleStaysWhereLetGo() throws Exception {
        String uid = signInForRooms("dragbubble@example.com");
        org.robolectric.android.controller.ActivityController<MainActivity> home = home(main -> { });
        enterAndKeep(home, server.store().data.rooms.values().iterator().next(), uid);
        View bubble = waitFor(() -> findKeepView(home.get().findViewById(android.R.id.content)));
        SocialJobsSupport.layout(home.get());
        View close = bubble.findViewById(R.id.view_close_r);
        float x = ((View) bubble.getParent()).getWidth() - 10f;
        // frames follow the clock, as on a device: each drag lets go while its close button still fades out
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        for (int drag = 1; drag <= 2; drag++) {
            long t = android.os.SystemClock.uptimeMillis();
            bubble.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 600, 0));
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            bubble.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, x, 500, 0));
            bubble.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 150, android.view.MotionEvent.ACTION_UP, x, 500, 0));
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            assertEquals("drag " + drag + " leaves the bubble where it was let go", -100f * drag, bubble.getTranslationY(), 0.5f);
            assertTrue("its close button shows again", close.isShown());
        }
    }

    /** A8: a floating MagicalLayout3, dragged 100 px to the right, follows the finger there. */
    @Test
    public void aFloatingLayoutFollowsTheFinger() {
        org.robolectric.android.controller.ActivityController<android.app.Activity> host = Robolectric.buildActivity(android.app.Activity.class).setup();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // the app recreates a new screen once
        android.app.Activity act = host.get();
        android.widget.FrameLayout screen = new android.widget.FrameLayout(act);
        act.setContentView(screen);
        in.lanrelin.liveher.widget.MagicalLayout3 floating = new in.lanrelin.liveher.widget.MagicalLayout3(act, null);
        screen.addView(floating, new android.widget.FrameLayout.LayoutParams(100, 100));
        SocialJobsSupport.layout(act);
        swipe(floating, 100, 0);
        assertEquals(100f, floating.getX(), 1f);
    }

    /** From the home screen, the room's card enters the room; back from it keeps the room, and the home screen shows again. */
    private static void enterAndKeep(org.robolectric.android.controller.ActivityController<MainActivity> home, Store.Room room, String uid)
            throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(item(home.get().getWindow().getDecorView(), room.name));
        home.pause();
        org.robolectric.android.controller.ActivityController<YSRoomActivity> inRoom =
                Robolectric.buildActivity(YSRoomActivity.class, started(YSRoomActivity.class)).setup();
        assertNotNull("the server has me in the room", waitFor(() -> room.roomId.equals(server.store().currentRoom(uid)) ? true : null));
        inRoom.get().onBackPressed();
        inRoom.pause().stop();
        home.resume();
    }

    /** The user, still in a room, confirms going to the other room. */
    private static void goToTheOtherRoom() throws Exception {
        in.lanrelin.liveher.widget.dialog.TipCommonDialog ask = dialog(in.lanrelin.liveher.widget.dialog.TipCommonDialog.class);
        assertNotNull("going to another room is asked", ask);
        tap(ask.findViewById(R.id.txtConfirm));
    }

    /** A8: a room kept, then another room entered from the home screen: that room's banner goes back to the room kept. */
    @Test
    public void anotherRoomsBannerGoesBackToTheRoomKept() throws Exception {
        String uid = signInForRooms("backroom@example.com");
        Store.Room[] rooms = server.store().data.rooms.values().toArray(new Store.Room[0]);
        org.robolectric.android.controller.ActivityController<MainActivity> home = home(main -> { });
        enterAndKeep(home, rooms[0], uid);
        // frames follow the clock, as on a device: the banner slides in and stays its minute while the user taps it
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(item(home.get().getWindow().getDecorView(), rooms[1].name));
        goToTheOtherRoom();
        home.pause();
        YSRoomActivity second = Robolectric.buildActivity(YSRoomActivity.class, started(YSRoomActivity.class)).setup().get();
        assertNotNull("the server has me in the second room", waitFor(() -> rooms[1].roomId.equals(server.store().currentRoom(uid)) ? true : null));
        android.view.ViewGroup column = second.getBinding().mReturnLastLayout;
        View banner = waitFor(() -> column.getChildCount() > 0 ? column.getChildAt(0) : null);
        assertNotNull("the banner back to the kept room shows", banner);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(banner);
        goToTheOtherRoom();
        Robolectric.buildActivity(YSRoomActivity.class, started(YSRoomActivity.class)).setup();
        assertNotNull("the server has me back in the kept room", waitFor(() -> rooms[0].roomId.equals(server.store().currentRoom(uid)) ? true : null));
    }

    private static View findKeepView(View v) {
        if (v instanceof in.lanrelin.liveher.widget.RoomKeepView) return v;
        if (!(v instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View found = findKeepView(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** A6: the home screen asks the store for an update; the update offered is downloaded and installed. */
    @Test
    public void anOfferedUpdateIsDownloadedAndInstalled() throws Exception {
        signIn("update@example.com");
        com.google.android.play.core.appupdate.testing.FakeAppUpdateManager store =
                new com.google.android.play.core.appupdate.testing.FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        store.setUpdateAvailable(2);
        // the store's update service: Play Core's own fake, handed in where the app creates its manager
        startMain(main -> {
            try {
                java.lang.reflect.Field manager = MainActivity.class.getDeclaredField("mAppUpdateManager$delegate");
                manager.setAccessible(true);
                manager.set(main, kotlin.LazyKt.lazyOf(store));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        assertNotNull("the update is offered", waitFor(() -> store.isConfirmationDialogVisible() ? true : null));
        store.userAcceptsUpdate();
        store.downloadStarts();
        store.downloadCompletes();
        assertNotNull("the downloaded update is installed", waitFor(() -> store.isInstallSplashScreenVisible() ? true : null));
    }

    /** A9: with notifications off, the chat tab asks to turn them on; its button opens the app's notification settings. */
    @Test
    public void theChatTabAsksToTurnOnNotifications() throws Exception {
        String uid = signIn("notify@example.com");
        server.store().user(uid).lastSignDay = System.currentTimeMillis() / DAY;
        android.app.NotificationManager nm = (android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(false);
        MainActivity main = startMain();
        tapTab(main, BottomBar.CHAT);
        ChatGroupFragment chats = SocialJobsSupport.page(main, ChatGroupFragment.class);
        assertNotNull("the chat tab shows", chats);
        in.lanrelin.liveher.dialog.PushNotificationDialog prompt = waitFor(() -> {
            for (Fragment f : chats.getChildFragmentManager().getFragments()) {
                if (f instanceof in.lanrelin.liveher.dialog.PushNotificationDialog && f.getView() != null) return (in.lanrelin.liveher.dialog.PushNotificationDialog) f;
            }
            return null;
        });
        assertNotNull("the notification prompt shows", prompt);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(prompt.getView().findViewById(R.id.mEnterNowTv));
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the notification settings open", settings);
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(main.getPackageName(), settings.getStringExtra(android.provider.Settings.EXTRA_APP_PACKAGE));
    }

    /** A9: the start page asks a new user to rate the app on the Me tab; a low score offers the server's feedback page. */
    @Test
    public void aLowRatingOffersTheServersFeedbackPage() throws Exception {
        String feedback = page("feedback");
        server.store().data.settings.addProperty("rateUsNewUsers", 1);
        server.store().data.settings.getAsJsonObject("startPage").addProperty("feedBackUrl", feedback);
        server.store().user(signIn("rate@example.com")).lastSignDay = System.currentTimeMillis() / DAY;
        MainActivity main = LauncherKit.startMain();
        LauncherKit.meTab(main);
        in.lanrelin.liveher.dialog.RateUsDialog rate = SocialJobsSupport.page(main, in.lanrelin.liveher.dialog.RateUsDialog.class);
        assertNotNull("the Me tab asks to rate the app", rate);
        tap(rate.getView().findViewById(R.id.mStar2));
        pauseBeforeTappingAgain();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(rate.getView().findViewById(R.id.mFeedbackTv));
        Intent page = started(in.lanrelin.liveher.ui.act.WebActivity.class);
        assertNotNull("two stars offer the feedback page", page);
        assertEquals(feedback, page.getStringExtra("url"));
    }

    /** A page of the stand-in server. */
    private static String page(String name) {
        return "http://" + server.host() + ":" + server.httpPort() + "/h5/" + name;
    }

    /** The server's one Me-tab banner of this jump code and page; the user taps it on the Me tab reached from the launcher. */
    private static MainActivity tapMeBanner(String uid, int atype, String url) throws Exception {
        server.store().user(uid).lastSignDay = System.currentTimeMillis() / DAY;
        JsonObject banner = new JsonObject();
        banner.addProperty("atype", atype);
        banner.addProperty("url", url);
        JsonArray banners = new JsonArray();
        banners.add(banner);
        server.store().data.settings.add("meBanners", banners);
        MainActivity main = LauncherKit.startMain();
        LauncherKit.meTab(main);
        android.view.ViewGroup column = main.findViewById(R.id.mLinearBannerRoot);
        assertNotNull("the banner shows", waitFor(() -> column.getChildCount() == 1 ? true : null));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(column.getChildAt(0));
        return main;
    }

    /** A10: a Me-tab banner opens its page from the server; back with notifications turned on, the page's screen tells the server. */
    @Test
    public void aBannersWebPageReportsNotificationsTurnedOn() throws Exception {
        Store.User me = server.store().user(signIn("web@example.com"));
        String url = page("checkin");
        android.app.NotificationManager nm = (android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(false);
        tapMeBanner(me.uid, 0, url);
        org.robolectric.android.controller.ActivityController<in.lanrelin.liveher.ui.act.WebActivity> web =
                Robolectric.buildActivity(in.lanrelin.liveher.ui.act.WebActivity.class, started(in.lanrelin.liveher.ui.act.WebActivity.class)).setup();
        String loaded = shadowOf((android.webkit.WebView) web.get().findViewById(R.id.mWebView)).getLastLoadedUrl();
        assertTrue("the page loads with the user's parameters: " + loaded, loaded.startsWith(url + "?") && loaded.contains("uid=" + me.uid));
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(loaded).openConnection();
        assertEquals("the server serves the page", 200, page.getResponseCode());
        page.disconnect();

        web.pause();
        shadowOf(nm).setNotificationsEnabled(true);
        web.resume();
        assertNotNull("the server hears notifications are on", waitFor(() -> Integer.valueOf(1).equals(me.settings.get("switch_notice")) ? true : null));
    }

    /** A10: a Me-tab banner of the pop-up code (19) shows its page from the server in a web pop-up over the home screen. */
    @Test
    public void aBannersWebPopUpShowsItsPage() throws Exception {
        String url = page("rules");
        MainActivity main = tapMeBanner(signIn("popupweb@example.com"), 19, url);
        android.app.Dialog popup = waitFor(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d instanceof in.lanrelin.liveher.widget.dialog.WebDialog && d.isShowing() ? d : null;
        });
        assertNotNull("the web pop-up shows", popup);
        assertEquals("over the home screen", main, popup.getOwnerActivity() == null ? main : popup.getOwnerActivity());
        android.webkit.WebView web = findWebView(popup.getWindow().getDecorView());
        assertNotNull("the pop-up holds the page", web);
        assertEquals("it loads the banner's page", url, shadowOf(web).getLastLoadedUrl());
    }

    private static android.webkit.WebView findWebView(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (!(v instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.webkit.WebView found = findWebView(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** A3: on a day not yet signed, the home screen offers the daily check-in; its button signs in at the server, which pays the day's reward. */
    @Test
    public void theDailyCheckInPaysTheDaysReward() throws Exception {
        Store.User me = server.store().user(signIn("checkin@example.com"));
        long before = me.coins;
        int reward = server.store().data.settings.getAsJsonArray("signRewards").get(0).getAsInt();
        MainActivity main = startMain();
        in.lanrelin.liveher.widget.dialog.DailyUserSignInDialog daily = shown(main, in.lanrelin.liveher.widget.dialog.DailyUserSignInDialog.class);
        assertNotNull("the daily check-in shows", daily);
        tap(daily.getDialog().findViewById(R.id.btnCheckIn));
        assertNotNull("the check-in tells the day's reward", waitFor(() -> findText(daily.getDialog().getWindow().getDecorView(), "x" + reward)));
        synchronized (server.store()) {
            assertEquals("the server has today signed", System.currentTimeMillis() / DAY, me.lastSignDay);
            assertEquals("the day's reward is in the wallet", before + reward, me.coins);
        }
        pauseBeforeTappingAgain();
        tap(daily.getDialog().findViewById(R.id.btnCheckIn));
        assertNotNull("the reward screen closes", waitFor(() -> daily.getDialog() == null || !daily.getDialog().isShowing() ? true : null));
    }

    /** M11: a new user with notifications off who follows a room is asked to turn them on; the prompt opens the app's settings. */
    @Test
    public void followingARoomAsksToTurnOnNotifications() throws Exception {
        String uid = in.lanrelin.liveher.live.newroom.act.RoomJobsTest.signInAndLink("follownoti@example.com");
        server.store().user(uid).lastSignDay = System.currentTimeMillis() / DAY;
        android.app.NotificationManager nm = (android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(false);
        Store.Room room = in.lanrelin.liveher.live.newroom.act.RoomJobsTest.seededRoom(5);
        YSRoomActivity act = in.lanrelin.liveher.live.newroom.act.RoomJobsTest.enterAndWait(room, uid);
        tap(shown(act.getTopFunBinding().txtRoomFollow));
        assertNotNull("the server has the follow", waitFor(() -> room.followers.contains(uid) ? true : null));
        in.lanrelin.liveher.live.newroom.dialog.FollowNotificationDialog prompt = waitFor(() -> {
            for (Fragment f : act.getSupportFragmentManager().getFragments()) {
                if (f instanceof in.lanrelin.liveher.live.newroom.dialog.FollowNotificationDialog && f.getView() != null) {
                    return (in.lanrelin.liveher.live.newroom.dialog.FollowNotificationDialog) f;
                }
            }
            return null;
        });
        assertNotNull("the follow-notification prompt shows", prompt);
        assertEquals("it names the room's owner", server.store().data.rooms.get(room.roomId).owner, prompt.getUserID());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(prompt.getDialog().findViewById(R.id.tvOpen));
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the app's settings open", settings);
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + act.getPackageName(), String.valueOf(settings.getData()));
    }

    private static View rowOf(View root, String name) {
        View title = findText(root, name);
        if (title == null) return null;
        for (View at = title; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.findViewById(R.id.txtRowEnd) != null) return at.findViewById(R.id.txtRowEnd);
        }
        return null;
    }

    /** M5: the friends' list marks the friend in a room, not the other; its button enters that room. */
    @Test
    public void theFriendsListFollowsAFriendIntoTheirRoom() throws Exception {
        String uid = signIn("friends@example.com");
        Store store = server.store();
        Store.Room room = store.data.rooms.values().iterator().next();
        Store.User host = store.user(room.owner);
        Store.User other = null;
        for (Store.User u : store.data.users.values()) if (u != host && !u.uid.equals(uid) && other == null) other = u;
        synchronized (store) {
            for (Store.User friend : new Store.User[] {host, other}) {
                Store.setOf(store.data.friends, uid).add(friend.uid);
                Store.setOf(store.data.friends, friend.uid).add(uid);
                store.seen(friend.uid);
            }
            store.setCurrentRoom(other.uid, null);
            store.setCurrentRoom(host.uid, room.roomId);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        MainActivity main = startMain();
        assertNotNull("the home screen shows", SocialJobsSupport.page(main, in.lanrelin.liveher.ui.frgms.HomeGroupFragment.class));
        MainBottomBar bar = main.findViewById(R.id.mBottomBar);
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.mainViewpager);
        // The chat tab is tapped again while the home screen's start still selects the rooms tab.
        assertNotNull("the chat tab is selected", waitFor(() -> {
            if (pager.getCurrentItem() != BottomBar.CHAT.index()) tap(((android.view.ViewGroup) bar.getChildAt(0)).getChildAt(BottomBar.CHAT.index()));
            return pager.getCurrentItem() == BottomBar.CHAT.index() ? true : null;
        }));
        assertNotNull("the chat tab shows its pages", SocialJobsSupport.page(main, MessageFragment.class));
        ChatGroupFragment chats = SocialJobsSupport.page(main, ChatGroupFragment.class);
        com.google.android.material.tabs.TabLayout tabs = chats.getView().findViewById(R.id.tab);
        tap(tabs.getTabAt(friendsTab(tabs)).view);
        MessageFriendFragment friends = SocialJobsSupport.page(main, MessageFriendFragment.class);
        assertNotNull("the friends' list shows", friends);
        String otherName = other.name;
        View inRoom = waitFor(() -> {
            SocialJobsSupport.layout(main);
            return findText(friends.getView(), otherName) != null ? rowOf(friends.getView(), host.name) : null;
        });
        assertNotNull("the friend in a room is listed", inRoom);
        assertEquals("no room button for the friend outside a room", View.GONE, rowOf(friends.getView(), otherName).getVisibility());
        assertEquals(main.getString(R.string.uilists_in_room), ((TextView) inRoom).getText().toString());
        tap(inRoom);
        Intent next = waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return i != null && YSRoomActivity.class.getName().equals(i.getComponent().getClassName()) ? i : null;
        });
        assertNotNull("the friend's room opens", next);
        Robolectric.buildActivity(YSRoomActivity.class, next).setup();
        assertNotNull("the server has me in the friend's room", waitFor(() -> room.roomId.equals(store.currentRoom(uid)) ? true : null));
    }

    /** The friends' tab is the one titled so (the tabs are mirrored right to left). */
    private static int friendsTab(com.google.android.material.tabs.TabLayout tabs) {
        String title = tabs.getContext().getString(R.string.title_friends);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View v = tabs.getTabAt(i).getCustomView();
            if (v != null && findText(v, title) != null) return i;
            if (title.contentEquals(String.valueOf(tabs.getTabAt(i).getText()))) return i;
        }
        return 1;
    }
}
