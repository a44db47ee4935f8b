/*
 * Signed in: every action runs at once.
 */
package in.lanrelin.liveher.loginv2;

import android.content.Context;

public class LoginState implements UserState {

    @Override
    public boolean isLogin() {
        return true;
    }

    @Override
    public void loginCheck(Context context, Runnable action) {
        // A null action does nothing; otherwise the action runs at once on the caller's thread.
        if (action != null) {
            action.run();
        }
    }
}
