/*
 * Receives FCM messages and drops those that arrive with no application instance, for visitors, as
 * a null message, or with a custom.to_uid naming a different user. The remaining messages are
 * routed by the numeric t field. t 16 (badge level-up) and t 90 (big gift) become EventBus events,
 * t 20 is ignored, and every other value goes to NotificationControl. Each time the service is
 * created, a statistics event is also recorded.
 */
package in.lanrelin.liveher.msg.service;

import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.tencent.mars.xlog.Log;

import in.lanrelin.liveher.CommonApplication;
import in.lanrelin.liveher.event.BadgeLevelUpEvent;
import in.lanrelin.liveher.event.ReviceBigGiftEvent;
import in.lanrelin.liveher.loginv2.LoginManager;
import in.lanrelin.liveher.model.BadgeLevelUpBean;
import in.lanrelin.liveher.msg.noti.NotificationControl;
import in.lanrelin.liveher.statistical.Count;
import in.lanrelin.liveher.utils.GsonUtil;
import in.lanrelin.liveher.utils.PreferenceUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class FcmService extends FirebaseMessagingService {

    public final String TAG = FcmService.class.getName();

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
    }

    @Override
    public void onSendError(String s, Exception e) {
        super.onSendError(s, e);
    }

    /** The manifest declares this service alone; a new token goes through FidService's upload. */
    @Override
    public void onNewToken(String token) {
        new FidService().onNewToken(token);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Every service creation reports fcm_push_record with fcm_action 1003, independent of any
        // message arriving.
        HashMap<String, String> params = new HashMap<>();
        params.put("fcm_action", "1003");
        Count.getInstance().onEventV2("fcm_push_record", params);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "onMessageReceived", "onMessageReceived");
        //游客 不处理推送
        if (CommonApplication.getInstance() == null || LoginManager.getInstance().isVsitor()) {
            return;
        }
        //如果为空不处理推送
        if (remoteMessage == null) {
            return;
        }
        Log.d(TAG, "onMessageReceived", "From: " + remoteMessage.getFrom() + "\n" +
                "To: " + remoteMessage.getTo() + "\n" +
                "MessageId: " + remoteMessage.getMessageId() + "\n" +
                "Messageype: " + remoteMessage.getMessageType() + "\n" +
                "Data: " + remoteMessage.getData());
        // getData() is a string-to-string map, so custom arrives as JSON text and has to be parsed
        // a second time below.
        JSONObject jsonObject = new JSONObject(remoteMessage.getData());

        String customTxt = jsonObject.optString("custom", "");
        JSONObject cusJson = null;
        if (!TextUtils.isEmpty(customTxt)) {
            try {
                cusJson = new JSONObject(customTxt);
                // to_uid is compared with the stored "uid" preference. An empty to_uid is
                // delivered to whoever is logged in. If custom is malformed, the exception is
                // printed, cusJson stays null, and the message continues without this check.
                String toUid = cusJson.optString("to_uid", "");
                //to_uid非空 且不是当前登录的用户uid 则不处理推送
                if (!TextUtils.isEmpty(toUid) && !TextUtils.equals(toUid, PreferenceUtils.INSTANCE.getPrefString("uid", ""))) {
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        Log.d(TAG, "onMessageReceived", "jsonObject : " + jsonObject);
        // The notification part is only logged; routing uses the data payload alone.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "onMessageReceived", "Icon : " + remoteMessage.getNotification().getIcon() + "\n" +
                    "Title: " + remoteMessage.getNotification().getTitle() + "\n" +
                    "Body : " + remoteMessage.getNotification().getBody());
        }
        // optInt yields 0 when t is missing or not numeric, so such messages fall to the default
        // branch.
        switch (jsonObject.optInt("t")) {
            case 16://等级提升广播
                // Level-up needs custom to have parsed as JSON. Gson errors are ignored, and the
                // event is posted only for badge_id greater than 0.
                if (cusJson != null) {
                    try {
                        BadgeLevelUpBean badgeLevelUpBean = GsonUtil.fromJson(customTxt, BadgeLevelUpBean.class);
                        if (badgeLevelUpBean.getBadge_id() > 0) {
                            EventBus.getDefault().post(new BadgeLevelUpEvent(badgeLevelUpBean));
                        }
                    } catch (JsonSyntaxException | JsonIOException e) {
                    }
                }
                break;
            case 20:
                break;
            //给单独用户的大礼物广播
            case 90:
                // The raw custom text, which may be empty, is forwarded without checking cusJson.
                ReviceBigGiftEvent event = new ReviceBigGiftEvent();
                event.data = customTxt;
                EventBus.getDefault().post(event);
                break;
            default:
                // NotificationControl receives the whole data object, not just custom.
                NotificationControl.getInstance().messageReceived(jsonObject);
                break;
        }
    }

}
