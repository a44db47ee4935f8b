package in.lanrelin.liveher;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;
import in.lanrelin.liveher.widget.MainBottomBar;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Steps of the tests that start from the launcher: the main screen, its me tab, the next screen. */
public final class LauncherKit {
    private LauncherKit() {
    }

    /** The screens that the kit has shown in this test, so that those the app finishes can end as on a device. */
    static final java.util.List<ActivityController<?>> SHOWN = new java.util.ArrayList<>();

    private static <T extends Activity> T show(ActivityController<T> screen) {
        SHOWN.add(screen);
        return screen.setup().visible().get();
    }

    /** Ends (destroys) the screens shown by the kit that the app has finished, as a device does before the next start. */
    public static void endFinished() {
        for (java.util.Iterator<ActivityController<?>> it = SHOWN.iterator(); it.hasNext(); ) {
            ActivityController<?> screen = it.next();
            if (screen.get().isFinishing()) {
                screen.close();
                it.remove();
            }
        }
    }

    /** Starts the app from its launcher intent (as the user signed in, or a visitor) and returns the main screen. */
    public static MainActivity startMain() throws InterruptedException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        show(Robolectric.buildActivity(SplashActivity.class, launch));
        Intent next = StandInServerTest.waitFor(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started != null && MainActivity.class.getName().equals(started.getComponent().getClassName()) ? started : null;
        });
        assertNotNull("the launcher leads to the main screen", next);
        return show(Robolectric.buildActivity(MainActivity.class, next));
    }

    /** Taps the me tab of the bottom bar, once the main screen has read the profile, and waits for the tab. */
    public static void meTab(MainActivity main) throws Exception {
        assertNotNull("the main screen reads the profile", StandInServerTest.waitFor(() ->
                main.getViewModel().getContainer().getValue().getMMeData()));
        MainBottomBar bar = main.findViewById(R.id.mBottomBar);
        StandInServerTest.tap(((ViewGroup) bar.getChildAt(0)).getChildAt(BottomBar.ME.index()));
        ViewPager pager = main.findViewById(R.id.mainViewpager);
        assertNotNull("the me tab shows", StandInServerTest.waitFor(() -> pager.getCurrentItem() == BottomBar.ME.index() ? Boolean.TRUE : null));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Opens the me tab of the main screen, taps its row of this id and returns the screen that the row opens. */
    public static <T extends Activity> T meRow(MainActivity main, int row, Class<T> screen) throws Exception {
        meTab(main);
        StandInServerTest.tap(main.findViewById(row));
        return next(screen);
    }

    /** The sign-in screen that the me tab of the launcher's main screen opens for a visitor (providers started). */
    public static in.lanrelin.liveher.ui.act.LoginActivity visitorSignIn() throws Exception {
        StandInServerTest.tapTab(startMain(), BottomBar.ME);
        return next(in.lanrelin.liveher.ui.act.LoginActivity.class);
    }

    /** The e-mail sign-in that the visitor's sign-in screen opens. */
    public static in.lanrelin.liveher.ui.act.EmailLoginActivity emailSignIn() throws Exception {
        StandInServerTest.tap(visitorSignIn().findViewById(R.id.imgLoginEmailLayout));
        return next(in.lanrelin.liveher.ui.act.EmailLoginActivity.class);
    }

    /** Builds the next activity of the given class that the app starts. */
    public static <T extends Activity> T next(Class<T> type) throws Exception {
        Intent next = StandInServerTest.waitFor(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started != null && started.getComponent() != null && type.getName().equals(started.getComponent().getClassName()) ? started : null;
        });
        assertNotNull(type.getSimpleName() + " is started", next);
        return show(Robolectric.buildActivity(type, next));
    }
}
