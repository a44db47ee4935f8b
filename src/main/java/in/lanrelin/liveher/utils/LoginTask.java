/*
 * Logs the user out. Before the background step it cancels every pending OkGo request. The
 * background step asks Firebase Messaging to delete this device's push token. Back on the main
 * thread it clears stored preferences, the shared uid and token request parameters, the Mars
 * connection, user state, statistics, notifications and any open room, then shows the login screen
 * as the only remaining activity.
 */
package in.lanrelin.liveher.utils;

import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lzy.okgo.OkGo;

import in.lanrelin.liveher.http.CommHttpParams;
import in.lanrelin.liveher.live.RoomBizV2;
import in.lanrelin.liveher.live.newroom.YSGameViewModelExt;
import in.lanrelin.liveher.loginv2.LoginManager;
import in.lanrelin.liveher.loginv2.VsitorState;
import in.lanrelin.liveher.mars.MarsManagerService;
import in.lanrelin.liveher.msg.noti.NotificationControl;
import in.lanrelin.liveher.statistical.Count;
import in.lanrelin.liveher.ui.act.LoginActivity;

public class LoginTask extends AsyncTask<Void, Void, Object> {

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Cancels requests already in flight so their responses cannot arrive during logout.
        OkGo.getInstance().cancelAll();
    }

    @Override
    public Object doInBackground(Void... params) {
        // deleteToken runs asynchronously and is not awaited, so this method returns at once
        // whether or not the deletion succeeds.
        FirebaseMessaging.getInstance().deleteToken().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(final Void unused) {
                // FCM token deleted.
            }
        })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull final Exception e) {
                        // Task failed with an exception e.
                    }
                });
        // The result is always true and onPostExecute never reads it.
        return Boolean.valueOf(true);
    }


    @Override
    public void onPostExecute(Object result) {
        super.onPostExecute(result);
        // Cancels a second time to drop any requests started after onPreExecute.
        OkGo.getInstance().cancelAll();
        PreferenceUtils.INSTANCE.clearPreference();
        CommHttpParams.getInstance().removeCommonParams("uid");
        CommHttpParams.getInstance().removeCommonParams("token");
        MarsManagerService.Companion.getInstance().logOut();
        // After the session parameters are removed, the user is put into the visitor state.
        LoginManager.getInstance().setUserState(new VsitorState());
        Count.getInstance().logout();
        NotificationControl.getInstance().cancelAllMessage();
        // A room is cleared only when a room ID is set; an empty or null ID skips the call.
        if (!TextUtils.isEmpty(RoomBizV2.Companion.getInstance().getRoomID())) {
            RoomBizV2.Companion.getInstance().clearRoom(true);
        }
        if (RoomUtils.INSTANCE.isGameRoom(null)) {
            YSGameViewModelExt.INSTANCE.clearLiveViewModel(true);
        }
        // Starting the login screen before finishing the others keeps at least one activity alive
        // throughout.
        ActivityUtils.startActivity(LoginActivity.class);
        ActivityUtils.finishOtherActivities(LoginActivity.class);
    }
}
