/*
 * Exposes the signed-in user's token, uid, name and avatar value by reading them from
 * PreferenceUtils on every call, so each result reflects the stored value and defaults to an empty
 * string.
 */
package in.lanrelin.liveher;

import in.lanrelin.liveher.utils.PreferenceUtils;

public class ApplicationLaunchVariableContainer {

    public synchronized String getToken() {
        return PreferenceUtils.INSTANCE.getPrefString("token2", "");
    }

    public synchronized String getMyUid() {
        return PreferenceUtils.INSTANCE.getPrefString("uid", "");
    }

    public synchronized String getMyName() {
        return PreferenceUtils.INSTANCE.getPrefString("name", "");
    }

    public synchronized String getMyHead() {
        return PreferenceUtils.INSTANCE.getPrefString("head", "");
    }
}
