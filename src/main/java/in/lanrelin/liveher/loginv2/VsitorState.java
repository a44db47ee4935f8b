/*
 * Browsing as a visitor: actions that need an account open the sign-in screen instead.
 */
package in.lanrelin.liveher.loginv2;

import android.content.Context;

public class VsitorState implements UserState {

    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public void loginCheck(Context context, Runnable action) {
        LoginManager.getInstance().goLogin(context);
    }
}
