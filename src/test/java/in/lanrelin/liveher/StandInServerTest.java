package in.lanrelin.liveher;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import in.lanrelin.liveher.ui.act.EmailLoginActivity;
import in.lanrelin.liveher.utils.PreferenceUtils;
import java.util.function.Supplier;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import standin.server.StandInServer;

/**
 * Base of the tests that run the app against the stand-in server: one server per test class with the
 * host switch on it, and the steps that the tests share.
 */
public abstract class StandInServerTest {
    protected static StandInServer server;
    private static final java.util.Locale START_LOCALE = java.util.Locale.getDefault();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer(0, -1).start();
        System.setProperty("liveher.host.switch", server.host() + ":" + server.httpPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Each test starts from the server's fresh state, and with no long-link session (it ends with the
     * process; the previous test's late work may have started its heartbeat again): the next sign-in
     * starts the heartbeat, which identifies the user. Robolectric's MediaPlayer opens any sound as
     * a device does (else MediaPlayer.create gives null, e.g. the social tab's reward sound).
     */
    @org.junit.Before
    public void freshState() {
        server.store().reset();
        LauncherKit.SHOWN.clear();
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        in.lanrelin.liveher.mars.MarsManagerService.Companion.getInstance().logOut();
    }

    /**
     * Robolectric gives each test a new application but keeps static state: AppCompat's and the
     * utility library's activity lists would let the next start (night mode, language) recreate the
     * ended test's screens, and the room session would still hold its room. The library's global click
     * debounce stays off until a re-enable that the ended test's main looper drops with its queue, and
     * a language chosen in the app would stay in the app's and the library's stores and the default locale.
     * A device's next start has a new process: no event bus with the ended screens subscribed or its
     * sticky events, no queued dialogs, in-app banners or keyed screens of the ended test, and (a fresh install, as
     * Robolectric's preferences are) no session in the static MMKV stand-in or the common request
     * parameters, and no preferences that the utility library keeps from the ended application.
     */
    @After
    public void forgetActivities() throws Exception {
        java.lang.reflect.Field delegates = androidx.appcompat.app.AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).clear();
        Class<?> lifecycle = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl");
        java.lang.reflect.Field instance = lifecycle.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        java.lang.reflect.Field list = lifecycle.getDeclaredField("mActivityList");
        list.setAccessible(true);
        ((java.util.Collection<?>) list.get(instance.get(null))).clear();
        in.lanrelin.liveher.live.RoomBizV2.Companion.getInstance().clearRoom(true);
        java.lang.reflect.Field debounce = Class.forName("com.blankj.utilcode.util.ClickUtils$OnDebouncingClickListener").getDeclaredField("mEnabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        in.lanrelin.liveher.languagelib.MultiLanguageUtil.getInstance().updateLanguage(in.lanrelin.liveher.languagelib.MultiLanguageUtil.FOLLOW_SYSTEM);
        com.blankj.utilcode.util.SPUtils.getInstance("Utils").remove("KEY_LOCALE");
        java.util.Locale.setDefault(START_LOCALE);
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        in.lanrelin.liveher.widget.dialog.DialogCenter.getInstance().onDestroy();
        in.lanrelin.liveher.widget.ActivityKiller.INSTANCE.getActivityMap().clear();
        java.lang.reflect.Field banners = in.lanrelin.liveher.utils.notification.NotificationUtil.class.getDeclaredField("banners");
        banners.setAccessible(true);
        ((java.util.Map<?, ?>) banners.get(in.lanrelin.liveher.utils.notification.NotificationUtil.getInstance())).clear();
        java.lang.reflect.Field prefs = com.blankj.utilcode.util.SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        prefs.setAccessible(true);
        ((java.util.Map<?, ?>) prefs.get(null)).clear();
        AccountJobsKit.freshDevice();
    }

    /** Robolectric leaves the manifest's content providers out; Android starts them with the app. */
    public static void startProviders() {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "in.lanrelin.liveher.androidx-startup");
        android.content.pm.ProviderInfo files = new android.content.pm.ProviderInfo();
        files.authority = "in.lanrelin.liveher.utilcode.fileprovider";
        files.grantUriPermissions = true;
        Robolectric.buildContentProvider(com.blankj.utilcode.util.UtilsFileProvider.class).create(files);
    }

    public static <T> T waitFor(Supplier<T> check) throws InterruptedException {
        return waitFor(check, 60000); // generous: a slow machine loads classes inside these waits
    }

    /** The same, for a sign that the app gives only after a longer time of its own (millis of the wall clock). */
    public static <T> T waitFor(Supplier<T> check, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            T value = check.get();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Taps a view as a finger does: after layout, it fails unless the view and all its ancestors are
     * shown, attached and of non-zero size, the view enabled, and the touch at its centre reaches it
     * (not taken by a view over it, by the hit test and then by the framework's own dispatch): a down and an
     * up at that point go through its window's root. When it is out of reach, the user scrolls it into reach,
     * or waits a moment, and touches again.
     */
    public static void tap(View v) {
        assertNotNull("the view to tap is there", v);
        shadowOf(Looper.getMainLooper()).idle();
        String name = v.getClass().getSimpleName();
        try { name = v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException noName) { }
        org.junit.Assert.assertTrue(name + " is attached to a window", v.isAttachedToWindow());
        org.junit.Assert.assertTrue(name + " is enabled", v.isEnabled());
        for (View at = v; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            org.junit.Assert.assertEquals(name + " is shown (" + at.getClass().getSimpleName() + ")", View.VISIBLE, at.getVisibility());
            org.junit.Assert.assertTrue(name + " has a size on screen (" + at.getClass().getSimpleName() + " is "
                    + at.getWidth() + "x" + at.getHeight() + ")", at.getWidth() > 0 && at.getHeight() > 0);
        }
        View root = v.getRootView();
        for (int attempt = 0; ; attempt++) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
            boolean off = x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight();
            View target = off ? null : topmostTaker(root, x, y);
            if (!off && reaches(v, target)) { // the view that the hit test finds there: now the framework's own touch decides
                long t = android.os.SystemClock.uptimeMillis();
                android.view.MotionEvent down = android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
                target = root.dispatchTouchEvent(down) ? touchTarget(root) : null;
                down.recycle();
                boolean reached = reaches(v, target);
                android.view.MotionEvent up = android.view.MotionEvent.obtain(t, t + 50,
                        reached ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_CANCEL, x, y, 0);
                root.dispatchTouchEvent(up);
                up.recycle();
                if (reached) break;
            }
            // out of reach: as a user does, scroll the view towards the middle of what holds it, or else wait a
            // moment for what passes over it (a banner, a pager still turning), then touch again
            if (attempt < 8 && scrollTowardsView(v, x, y)) continue;
            if (attempt < 9) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
                settleScrolls(root);
                settleScrolls(root);
                shadowOf(Looper.getMainLooper()).idle();
                attempt = 8;
                continue;
            }
            org.junit.Assert.fail(name + " takes the touch at its centre (" + (int) x + "," + (int) y + " of a " + root.getWidth() + "x"
                    + root.getHeight() + " window; taken by " + (off ? "nothing: it is off the window" : describe(target)) + ")");
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a touch that target takes is v's: v's own, one of v's children's, or a parent's that clicks for a v that does not. */
    private static boolean reaches(View v, View target) {
        return target == null ? !v.isClickable() : target == v || isAncestor(v, target) || isAncestor(target, v) && !v.isClickable();
    }

    /** The view that a touch at (x, y) of the window reaches first: the topmost shown one there that takes touches. */
    private static View topmostTaker(View view, float x, float y) {
        if (view.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            java.util.List<View> children = new java.util.ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) children.add(group.getChildAt(i));
            children.sort(java.util.Comparator.comparing(View::getZ)); // stable: drawing order among equals
            for (int i = children.size() - 1; i >= 0; i--) {
                View found = topmostTaker(children.get(i), x, y);
                if (found != null) return found;
            }
        }
        return view.isClickable() || view.isLongClickable() || hasTouchListener(view) ? view : null;
    }

    private static boolean hasTouchListener(View view) {
        try {
            java.lang.reflect.Field info = View.class.getDeclaredField("mListenerInfo");
            info.setAccessible(true);
            Object listeners = info.get(view);
            if (listeners == null) return false;
            java.lang.reflect.Field touch = listeners.getClass().getDeclaredField("mOnTouchListener");
            touch.setAccessible(true);
            return touch.get(listeners) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError("the view's touch listener is readable", e);
        }
    }

    /** Swipes the nearest scrolling view that holds v and can bring v's centre (x, y) towards its own middle; false if none can. */
    private static boolean scrollTowardsView(View v, float x, float y) {
        for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            View s = (View) p;
            int[] at = new int[2];
            s.getLocationInWindow(at);
            float dx = x - (at[0] + s.getWidth() / 2f), dy = y - (at[1] + s.getHeight() / 2f);
            boolean vertical = Math.abs(dy) > s.getHeight() / 4f && s.canScrollVertically((int) Math.signum(dy));
            boolean horizontal = s instanceof android.widget.HorizontalScrollView && Math.abs(dx) > s.getWidth() / 4f && s.canScrollHorizontally((int) Math.signum(dx));
            if (vertical || horizontal) {
                swipe(s, horizontal ? -Math.signum(dx) * Math.min(Math.abs(dx), s.getWidth() / 2f) : 0,
                        vertical ? -Math.signum(dy) * Math.min(Math.abs(dy), s.getHeight() / 2f) : 0);
                return true;
            }
        }
        return false;
    }

    /** What drawing a frame does for the views that scroll (a pager turning, a strip gliding): moves each to where its running scroll is by now. */
    private static void settleScrolls(View view) {
        view.computeScroll();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) settleScrolls(((android.view.ViewGroup) view).getChildAt(i));
        }
    }

    /** The view that took the touch whose down has just gone through root: the end of the framework's chain of touch targets. */
    private static View touchTarget(View root) {
        View at = root;
        try {
            java.lang.reflect.Field first = android.view.ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            first.setAccessible(true);
            for (Object target; at instanceof android.view.ViewGroup && (target = first.get(at)) != null; ) {
                java.lang.reflect.Field child = target.getClass().getDeclaredField("child");
                child.setAccessible(true);
                at = (View) child.get(target);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError("the framework's touch target is readable", e);
        }
        return at;
    }

    private static boolean isAncestor(View ancestor, View view) {
        for (android.view.ViewParent p = view.getParent(); p != null; p = p.getParent()) if (p == ancestor) return true;
        return false;
    }

    private static String describe(View view) {
        if (view == null) return "nothing";
        try { return view.getResources().getResourceEntryName(view.getId()); } catch (RuntimeException noName) { return view.getClass().getSimpleName(); }
    }

    /**
     * Swipes a finger across the view by dx, dy pixels, as a user does (dx > 0: to the right, dy < 0:
     * up), once it is shown with a size, then lets the screen settle.
     */
    public static void swipe(View v, float dx, float dy) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the view to swipe is shown with a size", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        long t = android.os.SystemClock.uptimeMillis();
        float x = dx > 0 ? v.getWidth() * 0.1f : dx < 0 ? v.getWidth() * 0.9f : v.getWidth() / 2f;
        float y = dy > 0 ? v.getHeight() * 0.1f : dy < 0 ? v.getHeight() * 0.9f : v.getHeight() / 2f;
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10 * i, android.view.MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 110, android.view.MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** The showing dialog of this type that opened last, once there is one (other dialogs may show first). */
    public static <T extends android.app.Dialog> T dialog(Class<T> type) throws InterruptedException {
        return waitFor(() -> {
            java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) return type.cast(shown.get(i));
            }
            return null;
        });
    }

    /** The showing dialog that opened last among those that show this text, once there is one. */
    public static android.app.Dialog dialogShowing(String text) throws InterruptedException {
        return waitFor(() -> {
            java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                android.app.Dialog d = shown.get(i);
                if (d.isShowing() && d.getWindow() != null && findText(d.getWindow().getDecorView(), text) != null) return d;
            }
            return null;
        });
    }

    /** Taps a tab of the main screen's bottom bar, once the main screen has its pages. */
    public static void tapTab(MainActivity main, BottomBar tab) throws InterruptedException {
        assertNotNull("the main screen has its pages", waitFor(() -> ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.mainViewpager)).getAdapter()));
        ViewGroup row = (ViewGroup) ((ViewGroup) main.findViewById(R.id.mBottomBar)).getChildAt(0);
        tap(row.getChildAt(tab.index()));
    }

    /** The user taps the same button again a moment later: the app's debounced buttons take one tap in 500 ms of the wall clock. */
    public static void pauseBeforeTappingAgain() throws InterruptedException {
        Thread.sleep(600);
    }

    /** The view, once it is shown (the app shows it when its data has come). */
    public static <V extends View> V shown(V v) throws InterruptedException {
        waitFor(() -> v.isShown() && v.getWidth() > 0 ? true : null);
        return v;
    }

    /** The list item (a RecyclerView's child) under root that shows this text, once it shows. */
    public static View item(View root, String text) throws InterruptedException {
        View item = waitFor(() -> findText(root, text));
        assertNotNull("an item shows " + text, item);
        while (!(item.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) item = (View) item.getParent();
        return item;
    }

    /** Starts the app from the launcher (as signed in) and taps its room tab's card of the room with this name. */
    public static MainActivity tapRoomCard(String roomName) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        MainActivity main = LauncherKit.startMain();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(item(main.getWindow().getDecorView(), roomName));
        return main;
    }

    /** The next started activity of this class, once it is started (others started on the way are passed by); fails if it does not start. */
    public static Intent started(Class<?> screen) throws InterruptedException {
        Intent next = waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return i != null && i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName()) ? i : null;
        });
        assertNotNull(screen.getSimpleName() + " starts", next);
        return next;
    }

    public static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Signs in by e-mail as a new, verified account of the sign-in service, from the launcher's main
     * screen (as a visitor) by taps to the e-mail sign-in; the screens the app then finishes end. Returns the uid that the app keeps. The app's next started activity is then SplashActivity.
     */
    public static String signIn(String email) throws Exception {
        startProviders();
        // The account exists at the sign-in service, verified, as the app's sign-up screen leaves it.
        FirebaseUser user = FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret12").getResult().getUser();
        user.sendEmailVerification(null);
        FirebaseAuth.getInstance().signOut();

        EmailLoginActivity login = LauncherKit.emailSignIn();
        ((EditText) login.findViewById(R.id.emailAddressEdt)).setText(email);
        ((EditText) login.findViewById(R.id.pwdEdt)).setText("secret12");
        tap(login.findViewById(R.id.loginTxt));

        String uid = waitFor(() -> {
            String value = PreferenceUtils.INSTANCE.getPrefString("uid", "");
            return value.isEmpty() ? null : value;
        });
        assertNotNull("the session is kept", uid);
        LauncherKit.endFinished();
        return uid;
    }

    /**
     * Whether text's words stand clear of what is drawn behind them: the window is drawn (the test runs in
     * GraphicsMode NATIVE) and the text's colour, over the colour a sixth of its height below its top middle,
     * differs in brightness by more than 100 of 255.
     */
    public static boolean readable(TextView text) {
        View root = text.getRootView();
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(shot));
        int[] at = new int[2];
        text.getLocationInWindow(at);
        int behind = shot.getPixel(at[0] + text.getWidth() / 2, at[1] + text.getHeight() / 6), fore = text.getCurrentTextColor();
        return Math.abs(luma(fore) - luma(behind)) * android.graphics.Color.alpha(fore) / 255 > 100;
    }

    private static int luma(int c) {
        return (299 * android.graphics.Color.red(c) + 587 * android.graphics.Color.green(c) + 114 * android.graphics.Color.blue(c)) / 1000;
    }
}
