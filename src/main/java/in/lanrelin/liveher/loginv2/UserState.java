/*
 * The session state behind LoginManager: signed in, or browsing as a visitor.
 */
package in.lanrelin.liveher.loginv2;

import android.content.Context;

public interface UserState {

    boolean isLogin();

    /**
     * Runs action when the state allows it; a visitor is sent to sign in instead.
     */
    void loginCheck(Context context, Runnable action);
}
