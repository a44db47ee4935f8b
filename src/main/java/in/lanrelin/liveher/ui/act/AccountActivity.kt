/*
 * Shows the signed-in user's avatar and name from the MMKV store and offers a logout button.
 * Logout first posts status 0 to the server. Only when that request succeeds does the callback
 * tear down the session, in this order: cancel pending requests, wipe preferences and shared HTTP
 * credentials, log out the messaging and stats services, reset the user to a visitor, clear
 * notifications and any live or game room. It then leaves LoginActivity as the only activity. On
 * failure the session stays intact and the error is shown.
 */
package `in`.lanrelin.liveher.ui.act

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ActivityUtils
import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityAccountLayoutBinding
import `in`.lanrelin.liveher.expansion.createHelveticaNeueMediumFont
import `in`.lanrelin.liveher.expansion.getColor
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.radiusDrawable
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastLong
import `in`.lanrelin.liveher.http.CommHttpParams
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.YSGameViewModelExt
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.loginv2.VsitorState
import `in`.lanrelin.liveher.mars.MarsManagerService
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.msg.noti.NotificationControl
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.utils.PreferenceUtils
import `in`.lanrelin.liveher.utils.RoomUtils
import `in`.lanrelin.liveher.widget.dialog.DialogFactory

class AccountActivity : BaseViewBindingActivity<ActivityAccountLayoutBinding>() {
  /**
   * Holds the loading dialog created when logout starts, so the error path can dismiss it; it is
   * null until the first logout tap.
   */
  private var loading: DialogFragment? = null

  override fun init(savedInstanceState: Bundle?) {
    Count.getInstance().onEvent("account_enter_event")
    binding.let {
      it.relativeToolbarRoot.title.setText(R.string.account)
      // The avatar and name keys are built from YSPreferencesManager.prefix with getKey. A missing
      // store or value falls back to an empty string, so loadImage and the name view never receive
      // null.
      val head = YSPreferencesManager.mMMKV?.getString(getKey(YSPreferencesManager.prefix, "head"), "")
      it.ivAvatar.loadImage(head ?: "", this) {
        circleCrop()
        placeholder(R.drawable.ic_default_avatar)
      }
      it.tvAccountName.text =
          YSPreferencesManager.mMMKV?.getString(getKey(YSPreferencesManager.prefix, "name"), "") ?: ""
      it.tvLogout.createHelveticaNeueMediumFont()
      it.tvLogout.background =
          radiusDrawable(40.dp, getColor(0xFF34D1FF))
      it.tvLogout.setOnClickListenerDebounced {
        Count.getInstance()
            .onEventV2("account_log", mapOf("account_action" to 1))
        logOutGoogle()
      }
    }
  }

  fun logOutGoogle() {
    Count.getInstance().onEvent("account_logout_click_event")
    loading = DialogFactory.createLoadingDialog(this)
    // The body is a JSON object holding only status 0, sent to the UPLOAD_FCM_TOKEN endpoint.
    val param =
        toJson {
          put("status", 0)
        }
    OKGoRequest<BaseResponse>().post2(
        HttpUrls.UPLOAD_FCM_TOKEN,
        param,
        object : DataListener<BaseResponse> {
          override fun onComplete(result: BaseResponse) {
            // In-flight requests are cancelled before uid and token leave the common parameters,
            // so no queued call still runs against the old session.
            OkGo.getInstance().cancelAll()
            PreferenceUtils.clearPreference()
            CommHttpParams.getInstance().removeCommonParams("uid")
            CommHttpParams.getInstance().removeCommonParams("token")
            MarsManagerService.getInstance().logOut()
            LoginManager.getInstance().setUserState(VsitorState())
            Count.getInstance().logout()
            NotificationControl.getInstance().cancelAllMessage()
            // Room teardown runs only when a room ID is recorded, and game view-model cleanup runs
            // only when RoomUtils reports a game room.
            if (RoomBizV2.getInstance().roomID.isNotEmpty()) {
              RoomBizV2.getInstance().finishClearRoom(true)
            }

            if (RoomUtils.isGameRoom()) {
              YSGameViewModelExt.clearLiveViewModel(true)
            }
            // LoginActivity is started before the others are finished, so the task is never left
            // empty. finishOtherActivities then closes everything except it.
            ActivityUtils.startActivity(LoginActivity::class.java)
            ActivityUtils.finishOtherActivities(
                LoginActivity::class.java
            )
          }
        },
        object : ErrorListener {
          override fun onErrorResponse(
            msg: String?,
            t: Throwable?,
            statModel: StatModel?
          ) {
            // Dismissing the loader is the only cleanup on failure. The message falls back from
            // msg to the throwable's message to an empty string; with msg null and an exception
            // present, the exception's text is shown.
            loading?.dismiss()
            toastLong(msg ?: t?.message ?: "")
          }
        }
    )
  }

  override fun onCreateViewBinding(): ActivityAccountLayoutBinding {
    return ActivityAccountLayoutBinding.inflate(layoutInflater)
  }
}
