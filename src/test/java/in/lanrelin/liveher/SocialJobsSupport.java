package in.lanrelin.liveher;


import android.view.View;

/**
 * Steps that the job tests of the social, moments, chat and mall areas share.
 */
public final class SocialJobsSupport {
    private SocialJobsSupport() {
    }

    /** Signs in and goes on from the restarted launcher to MainActivity; returns it. */
    public static MainActivity signInToMain(String email) throws Exception {
        StandInServerTest.signIn(email);
        LauncherKit.next(SplashActivity.class);
        return LauncherKit.next(MainActivity.class);
    }

    /**
     * Posts a JSON body to the stand-in server as another user would (a fresh token of uid) and
     * returns the answer's code.
     */
    public static int postAs(standin.server.StandInServer server, String uid, String path, String json) throws Exception {
        return answerAs(server, uid, path, json).get("code").getAsInt();
    }

    /** The whole answer to a JSON body posted as another user would (a fresh token of uid). */
    public static com.google.gson.JsonObject answerAs(standin.server.StandInServer server, String uid, String path, String json) throws Exception {
        String token;
        synchronized (server.store()) {
            token = server.store().issueToken(server.store().user(uid));
        }
        java.net.URL url = new java.net.URL("http://" + server.host() + ":" + server.httpPort() + path + "?uid=" + uid + "&token=" + token);
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) url.openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (java.io.OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        String answer = new String(http.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        return com.google.gson.JsonParser.parseString(answer).getAsJsonObject();
    }

    /** The uid of a seeded host by name. */
    public static String uidOf(standin.server.StandInServer server, String name) {
        for (standin.server.Store.User u : server.store().data.users.values()) if (name.equals(u.name)) return u.uid;
        throw new IllegalArgumentException(name);
    }

    /** Measures and lays out the screen at 720 x 1280, as a frame would; a pager makes its pages then. */
    public static void layout(android.app.Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** The fragment of the given class that the main pager shows, once it has a view. */
    public static <F extends androidx.fragment.app.Fragment> F page(MainActivity main, Class<F> type) throws InterruptedException {
        return StandInServerTest.waitFor(() -> {
            layout(main);
            return find(main.getSupportFragmentManager(), type);
        });
    }

    private static <F extends androidx.fragment.app.Fragment> F find(androidx.fragment.app.FragmentManager fm, Class<F> type) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            F inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
