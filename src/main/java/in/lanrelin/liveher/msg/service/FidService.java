/*
 * Handles new FCM registration tokens. Each token clears the stored "fcm_token2" value and logs a
 * statistics event. For users who are not visitors, the token is then uploaded as {"push_token":
 * token}. The preference is written back with the token only when the upload reports completion,
 * so an empty value means the current token has not been uploaded.
 */
package in.lanrelin.liveher.msg.service;

import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;

import in.lanrelin.liveher.http.HttpUrls;
import in.lanrelin.liveher.listeners.DataListener;
import in.lanrelin.liveher.loginv2.LoginManager;
import in.lanrelin.liveher.model.response.BaseResponse;
import in.lanrelin.liveher.net.request.OKGoRequest;
import in.lanrelin.liveher.statistical.Count;
import in.lanrelin.liveher.utils.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FidService extends FirebaseMessagingService {

    @Override
    public void onNewToken(final String token) {
        super.onNewToken(token);
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // The key is cleared before any upload, so a visitor, or an upload that never completes,
        // leaves it empty.
        PreferenceUtils.INSTANCE.setPrefString("fcm_token2", "");
        Count.getInstance().onEvent("get_fcm_token_success");
        if (LoginManager.getInstance().isVsitor()) {
            return;
        }
        JSONObject fidJson = new JSONObject();
        try {
            fidJson.put("push_token", token);
        } catch (JSONException e) {

        }
        // Only the onComplete path stores the token, so the saved value always matches a token
        // whose upload reported completion.
        new OKGoRequest<BaseResponse>().post2(HttpUrls.UPLOAD_FCM_TOKEN, fidJson.toString(), new DataListener<BaseResponse>() {
            @Override
            public void onComplete(BaseResponse data) {
                PreferenceUtils.INSTANCE.setPrefString("fcm_token2", token);
            }
        }, null);
    }
}
