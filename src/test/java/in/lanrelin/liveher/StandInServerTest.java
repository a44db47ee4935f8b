package in.lanrelin.liveher;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import standin.server.StandInServer;

/**
 * Base of the tests that run the app against the stand-in server: one server per test class with the
 * host switch on it, and the steps that the tests share.
 */
public abstract class StandInServerTest {
    protected static StandInServer server;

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
     * Robolectric gives each test a new application but keeps static state: AppCompat's and the
     * utility library's activity lists would let the next start (night mode, language) recreate the
     * ended test's screens, and the room session would still hold its room.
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
    }

    /** Robolectric leaves the manifest's content providers out; Android starts them with the app. */
    public static void startProviders() {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "in.lanrelin.liveher.androidx-startup");
    }

    public static <T> T waitFor(Supplier<T> check) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            T value = check.get();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            Thread.sleep(50);
        }
        return null;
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

    /** Taps a view as a user does: once laid out, it must be shown and have a size; then it is clicked. */
    public static void tap(View v) {
        assertNotNull("the view to tap exists", v);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the view to tap is shown", v.isShown());
        assertTrue("the view to tap has a size", v.getWidth() > 0 && v.getHeight() > 0);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs in by e-mail through EmailLoginActivity as a new, verified account of the sign-in service
     * and returns the uid that the app keeps. The app's next started activity is then SplashActivity.
     */
    public static String signIn(String email) throws Exception {
        startProviders();
        // The account exists at the sign-in service, verified, as the app's sign-up screen leaves it.
        FirebaseUser user = FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret12").getResult().getUser();
        user.sendEmailVerification(null);
        FirebaseAuth.getInstance().signOut();

        EmailLoginActivity login = Robolectric.buildActivity(EmailLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.emailAddressEdt)).setText(email);
        ((EditText) login.findViewById(R.id.pwdEdt)).setText("secret12");
        login.findViewById(R.id.loginTxt).performClick();

        String uid = waitFor(() -> {
            String value = PreferenceUtils.INSTANCE.getPrefString("uid", "");
            return value.isEmpty() ? null : value;
        });
        assertNotNull("the session is kept", uid);
        return uid;
    }
}
