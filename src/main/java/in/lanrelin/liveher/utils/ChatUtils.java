/*
 * Tracks which message screen the user has open (a private chat and its partner, the new
 * friends list, the activity or the notice list), so that messages for that screen do not also
 * show as banners or notifications.
 */
package in.lanrelin.liveher.utils;

import android.text.TextUtils;

public class ChatUtils {

    private static volatile ChatUtils instance;

    private String chattingAid = "";
    private boolean inNewFriends = false;
    private boolean inActivity = false;
    private boolean inNotice = false;

    public static ChatUtils getInstance() {
        if (instance == null) {
            synchronized (ChatUtils.class) {
                if (instance == null) {
                    instance = new ChatUtils();
                }
            }
        }
        return instance;
    }

    public void startChat(String aid) {
        chattingAid = aid == null ? "" : aid;
    }

    public void endChat() {
        chattingAid = "";
    }

    /**
     * False while the chat with uid is open.
     */
    public boolean isShowChat(String uid) {
        return TextUtils.isEmpty(chattingAid) || !TextUtils.equals(chattingAid, uid);
    }

    public boolean isInNewFriends() {
        return inNewFriends;
    }

    public void setInNewFriends(boolean value) {
        inNewFriends = value;
    }

    public boolean isShowNewFriend() {
        return !inNewFriends;
    }

    public boolean isInActivity() {
        return inActivity;
    }

    public void setInActivity(boolean value) {
        inActivity = value;
    }

    public boolean isShowActivity() {
        return !inActivity;
    }

    public boolean isInNotice() {
        return inNotice;
    }

    public void setInNotice(boolean value) {
        inNotice = value;
    }

    public boolean isShowNotice() {
        return !inNotice;
    }
}
