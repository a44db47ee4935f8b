/*
 * Converts a push JSON object into a NotificationInfo synchronously and passes it to the listener
 * on the calling thread. Missing top-level fields are filled with defaults, and the nested custom
 * text is parsed with a BaseParser bound to NotificationInfo.Custom.
 */
package in.lanrelin.liveher.msg.noti;

import com.tencent.mars.xlog.Log;

import in.lanrelin.liveher.model.NotificationInfo;
import in.lanrelin.liveher.net.perser.BaseParser;
import in.lanrelin.liveher.net.perser.Parser;

import org.json.JSONObject;

public class NotificationModelImpl implements NotificationModel {
    public final String TAG = NotificationModelImpl.class.getName();
    public Parser<NotificationInfo.Custom> parser = new BaseParser<>(NotificationInfo.Custom.class);

    @Override
    public void noti(JSONObject notiJsonObject, NotiModelListener<NotificationInfo> listener) {
        NotificationInfo push = new NotificationInfo();

        // A missing t becomes "-1"; title, body and icon fall back to empty strings.
        push.t = notiJsonObject.optString("t", "-1");
        push.title = notiJsonObject.optString("title", "");
        push.body = notiJsonObject.optString("body", "");
        push.icon = notiJsonObject.optString("icon", "");
        // optString without a fallback gives an empty string when custom is absent. Any parse
        // failure is only logged: custom stays null and the rest of push is still delivered.
        String customTxt = notiJsonObject.optString("custom");
        try {
            push.custom = parser.parse(customTxt);
        } catch (Exception e) {
            Log.d(TAG, "noti", "ex :" + e);
        }
        // With a null listener, the built object is simply dropped.
        if (listener != null) {
            listener.onComplete(push);
        }
    }


}
