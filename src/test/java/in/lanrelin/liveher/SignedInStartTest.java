package in.lanrelin.liveher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.viewpager.widget.ViewPager;
import in.lanrelin.liveher.widget.MainBottomBar;
import java.time.Duration;
import android.widget.EditText;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import in.lanrelin.liveher.ui.act.EmailLoginActivity;
import in.lanrelin.liveher.utils.PreferenceUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * E-mail sign-in (B5) against the stand-in server: register_or_login makes the account, the app keeps
 * its session and starts again from the launcher; the main screen reads the profile from actor/me,
 * the long link's identify is answered, and each main tab (A2) is selected once and drawn to
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SignedInStartTest extends StandInServerTest {
    @Test
    public void emailSignInMakesTheAccountReadsTheProfileAndIdentifies() throws Exception {
        String uid = signIn("ann@example.com");
        assertEquals(uid, server.store().data.accounts.get("3:ann@example.com"));
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        Intent next = AppStartTest.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        String name = server.store().user(uid).name;
        assertNotNull("the profile comes from actor/me", AppStartTest.waitFor(() -> {
            Object me = main.getViewModel().getContainer().getValue().getMMeData();
            return me != null && name.equals(((in.lanrelin.liveher.model.MeBean) me).getName()) ? me : null;
        }));
        assertTrue("the long link identifies", AppStartTest.waitFor(() -> server.link().connected(uid) ? Boolean.TRUE : null) != null);

        MainBottomBar bar = main.findViewById(R.id.mBottomBar);
        ViewPager pager = main.findViewById(R.id.mainViewpager);
        for (BottomBar tab : new BottomBar[] {BottomBar.ROOM, BottomBar.SOCIAL, BottomBar.MOMENT, BottomBar.CHAT, BottomBar.ME}) {
            bar.runCall(tab);
            AppStartTest.waitFor(() -> pager.getCurrentItem() == tab.index() ? Boolean.TRUE : null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals(tab.index(), pager.getCurrentItem());
            AppStartTest.screenshot(main.getWindow().getDecorView(), tab.name().toLowerCase());
        }
    }

    /**
     * Signs in by e-mail through EmailLoginActivity as a new, verified account of the sign-in service
     * and returns the uid that the app keeps. The app's next started activity is then SplashActivity.
     */
    static String signIn(String email) throws Exception {
        AppStartTest.startProviders();
        // The account exists at the sign-in service, verified, as the app's sign-up screen leaves it.
        FirebaseUser user = FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret12").getResult().getUser();
        user.sendEmailVerification(null);
        FirebaseAuth.getInstance().signOut();

        EmailLoginActivity login = Robolectric.buildActivity(EmailLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.emailAddressEdt)).setText(email);
        ((EditText) login.findViewById(R.id.pwdEdt)).setText("secret12");
        login.findViewById(R.id.loginTxt).performClick();

        String uid = AppStartTest.waitFor(() -> {
            String value = PreferenceUtils.INSTANCE.getPrefString("uid", "");
            return value.isEmpty() ? null : value;
        });
        assertNotNull("the session is kept", uid);
        return uid;
    }
}
