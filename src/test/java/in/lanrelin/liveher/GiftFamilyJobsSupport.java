package in.lanrelin.liveher;

import android.view.View;
import java.util.function.Supplier;

/** The start tests' helpers, opened to the gift, game and family job tests in other packages. */
public final class GiftFamilyJobsSupport {
    private GiftFamilyJobsSupport() {
    }

    /** Signs in by e-mail as a new account (see SignedInStartTest.signIn) and returns its uid. */
    public static String signIn(String email) throws Exception {
        return SignedInStartTest.signIn(email);
    }

    public static <T> T waitFor(Supplier<T> check) throws InterruptedException {
        return AppStartTest.waitFor(check);
    }

    public static View findText(View root, String text) {
        return AppStartTest.findText(root, text);
    }

    /**
     * Forgets the ended test's activities and room: AppCompat and the utility library keep
     * activities in static lists, and the next test's start (night mode, language) would recreate
     * them; the room session would ask before entering another room.
     */
    public static void forgetActivities() throws Exception {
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
}
