package in.lanrelin.liveher;

/** Device states that the account, profile and wallet tests set up. */
public final class AccountJobsKit {
    private AccountJobsKit() {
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
}
