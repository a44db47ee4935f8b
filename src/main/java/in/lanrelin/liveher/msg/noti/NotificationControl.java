/*
 * Posts the app's system notifications for pushes and private chat messages. A chat message is
 * not posted while the user is in the chat with its sender, or looks at the chat tab while the
 * app is in front. reg/unreg mark the open chat, currentTab the home tab shown. putMarsTopic
 * listens to the long link's private chat messages while the home screen exists. isCheckMsg is
 * set when a notification was posted, so the home screen refreshes its unread counts.
 */
package in.lanrelin.liveher.msg.noti;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.qualebex.proto.BrarimexProtoChat;

import org.json.JSONObject;

import in.lanrelin.liveher.mars.BusinessHandler;
import in.lanrelin.liveher.mars.MarsCmdids;
import in.lanrelin.liveher.mars.MarsManagerService;
import in.lanrelin.liveher.model.NotificationInfo;

public class NotificationControl {

    private static final String CHANNEL_ID = "messages";
    private static final int CHAT_TAB = 3;
    private static final String MARS_KEY = NotificationControl.class.getName();

    private static volatile NotificationControl instance;

    private final NotificationModel model = new NotificationModelImpl();
    private String chattingAid = "";
    private int currentTab = -1;
    private boolean isCheckMsg = false;

    public static NotificationControl getInstance() {
        if (instance == null) {
            synchronized (NotificationControl.class) {
                if (instance == null) {
                    instance = new NotificationControl();
                }
            }
        }
        return instance;
    }

    public boolean isCheckMsg() {
        return isCheckMsg;
    }

    public void setCheckMsg(boolean checkMsg) {
        isCheckMsg = checkMsg;
    }

    public void reg(String aid) {
        chattingAid = aid == null ? "" : aid;
        cancelMessage(chattingAid.hashCode());
    }

    public void unreg(String aid) {
        if (aid != null && aid.equals(chattingAid)) {
            chattingAid = "";
        }
    }

    public void currentTab(int index) {
        currentTab = index;
    }

    /**
     * A data push from FCM: built into a notification and posted.
     */
    public void messageReceived(JSONObject data) {
        model.noti(data, info -> notiy(new NotiInfoAPIImpl(Utils.getApp(), info), true));
    }

    private final BusinessHandler chatHandler = data -> {
        if (data instanceof BrarimexProtoChat.ChatMsgMessage) {
            NotificationFactory.createNotifyForChat(Utils.getApp(), (BrarimexProtoChat.ChatMsgMessage) data);
        }
    };

    public void putMarsTopic() {
        for (int cmd : MarsCmdids.INSTANCE.getPriChatCmdids()) {
            MarsManagerService.Companion.getInstance().put(cmd, MARS_KEY, chatHandler);
        }
    }

    public void removeMarsTopic() {
        for (int cmd : MarsCmdids.INSTANCE.getPriChatCmdids()) {
            MarsManagerService.Companion.getInstance().remove(cmd, MARS_KEY);
        }
    }

    private boolean suppressed(NotiInfoAPIImpl api) {
        if (api.getType() != NotiInfoAPIImpl.CHAT_TYPE) {
            return false;
        }
        if (!api.getFromAid().isEmpty() && api.getFromAid().equals(chattingAid)) {
            return true;
        }
        return AppUtils.isAppForeground() && currentTab == CHAT_TAB;
    }

    /**
     * Posts the notification; fromPush tells a push apart from a long-link message (a long-link
     * message is only posted while the app is in the background).
     */
    public void notiy(NotiInfoAPIImpl api, boolean fromPush) {
        if (api == null || suppressed(api)) {
            return;
        }
        if (!fromPush && AppUtils.isAppForeground()) {
            isCheckMsg = true;
            return;
        }
        Context context = api.getContext();
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (!manager.areNotificationsEnabled()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null && nm.getNotificationChannel(CHANNEL_ID) == null) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_HIGH));
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(api.getTitle())
                .setContentText(api.getBody())
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(api.contentIntent());
        try {
            manager.notify(api.getNotificationId(), builder.build());
            isCheckMsg = true;
        } catch (SecurityException e) {
            // Notifications are not allowed.
        }
    }

    public void cancelMessage(int id) {
        NotificationManagerCompat.from(Utils.getApp()).cancel(id);
    }

    public void cancelMessage(int[] ids) {
        for (int id : ids) {
            cancelMessage(id);
        }
    }

    /**
     * Clears the notifications of one conversation (aid) with the given ids; notifications are
     * posted without a per-conversation tag here, so the ids decide.
     */
    public void cancelSomeMessage(String aid, int[] ids) {
        cancelMessage(ids);
    }

    public void cancelAllMessage() {
        NotificationManagerCompat.from(Utils.getApp()).cancelAll();
    }
}
