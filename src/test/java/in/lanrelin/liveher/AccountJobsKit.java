package in.lanrelin.liveher;

import android.view.View;
import java.util.function.Supplier;

/** Opens the package-private start helpers of AppStartTest and SignedInStartTest to the account, profile and wallet tests. */
public final class AccountJobsKit {
    private AccountJobsKit() {
    }

    public static void startProviders() {
        AppStartTest.startProviders();
    }

    public static <T> T waitFor(Supplier<T> check) throws InterruptedException {
        return AppStartTest.waitFor(check);
    }

    public static View findText(View root, String text) {
        return AppStartTest.findText(root, text);
    }

    /**
     * Robolectric gives each test a new application but keeps static state: the activity list of
     * the utility library would let the app's language setting at start recreate the screens an
     * earlier test left open. Call after each test.
     */
    public static void forgetOldScreens() throws Exception {
        Class<?> impl = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl");
        java.lang.reflect.Field instance = impl.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        java.lang.reflect.Field list = impl.getDeclaredField("mActivityList");
        list.setAccessible(true);
        ((java.util.Collection<?>) list.get(instance.get(null))).clear();
    }

    /** The device is online, as the app checks before it shows a server's error. */
    public static void online() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        org.robolectric.Shadows.shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        org.robolectric.Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * A device without a session: the stores that outlive a test (the MMKV stand-in and the
     * common request parameters are static) are emptied, as on a fresh install.
     */
    public static void freshDevice() {
        in.lanrelin.liveher.mmkv.YSPreferencesManager.INSTANCE.getMMMKV().clear().commit();
        in.lanrelin.liveher.http.CommHttpParams.getInstance().removeCommonParams("uid");
        in.lanrelin.liveher.http.CommHttpParams.getInstance().removeCommonParams("token");
    }

    /** Signs in by e-mail through EmailLoginActivity; returns the uid the app keeps. */
    public static String signIn(String email) throws Exception {
        return SignedInStartTest.signIn(email);
    }
}
