/*
 * Runs the account-deletion screen. The user must tick a confirmation checkbox before the delete
 * button is enabled. Tapping it sends a GET to the delete-account URL while a loading dialog
 * blocks input. The result and error listeners get this activity so they can hide the dialog and,
 * on success, call logOut. logOut ends the local session and returns to LoginActivity.
 */
package `in`.lanrelin.liveher.ui.act

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.google.firebase.messaging.FirebaseMessaging
import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.databinding.ActivityDeleteAccountBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.http.CommHttpParams
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.YSGameViewModelExt
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.loginv2.VsitorState
import `in`.lanrelin.liveher.mars.MarsManagerService
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.msg.noti.NotificationControl
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.utils.PreferenceUtils
import `in`.lanrelin.liveher.utils.RoomUtils
import `in`.lanrelin.liveher.widget.dialog.LoadingDialog

class DeleteAccountActivity : BaseViewBindingActivity<ActivityDeleteAccountBinding>() {

    /**
     * Created lazily by showLoading and then reused, so showLoading, hideLoading and logOut all
     * act on the same dialog instance.
     */
    @JvmField
    var loadingDialog: LoadingDialog? = null

    override fun init(savedInstanceState: Bundle?) {
        binding.titleBar.apply {
            showBackIcon(true)
            setTitle(2131886331)
            showBottomLine(true)
            setBackgroundColor(ContextCompat.getColor(this@DeleteAccountActivity, 2131100647))
        }

        // Flips the checkbox and copies its new state to the delete button, so ticking enables the
        // button and unticking disables it again.
        binding.layoutNotify.setOnClickListenerDebounced {
            binding.cbNotify.isChecked = !binding.cbNotify.isChecked
            binding.txtDelete.isEnabled = binding.cbNotify.isChecked
        }

        // The spinner is shown before the request starts and cannot be cancelled. Only a listener
        // callback can close it, through hideLoading.
        binding.txtDelete.setOnClickListenerDebounced {
            showLoading()
            OKGoRequest<BaseResponse>().get(
                HttpUrls.DELETE_ACCOUNT,
                DeleteAccountResultListener(this@DeleteAccountActivity),
                DeleteAccountErrorListener(this@DeleteAccountActivity),
                1
            )
        }
    }

    override fun onCreateViewBinding(): ActivityDeleteAccountBinding {
        return ActivityDeleteAccountBinding.inflate(layoutInflater)
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * The dialog is built on the first call only, and is made non-cancellable by back press or
     * outside touch. Later calls just show it again.
     */
    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this, getString(2131886583))
            loadingDialog?.setCancelable(false)
            loadingDialog?.setCanceledOnTouchOutside(false)
        }
        loadingDialog?.show()
    }

    /**
     * Room and game teardown happen only when a room is active. Pending OkGo requests are
     * cancelled and uid and token are removed from the common params before the visitor state is
     * set. Later requests therefore carry no credentials.
     */
    fun logOut() {
        showLoading()
        if (RoomBizV2.getInstance().roomID.isNotEmpty()) {
            RoomBizV2.getInstance().finishClearRoom(true)
        }
        if (RoomUtils.isGameRoom()) {
            YSGameViewModelExt.clearLiveViewModel(true)
        }
        MarsManagerService.getInstance().logOut()
        FirebaseMessaging.getInstance().deleteToken()
        NotificationControl.getInstance().cancelAllMessage()
        PreferenceUtils.clearPreference()
        Count.getInstance().logout()
        OkGo.getInstance().cancelAll()
        CommHttpParams.getInstance().removeCommonParams("uid")
        CommHttpParams.getInstance().removeCommonParams("token")
        LoginManager.getInstance().userState = VsitorState()
        loadingDialog?.dismiss()
        // Starting LoginActivity and then finishing every other activity leaves the login screen
        // as the only one in the stack, so back cannot return here.
        ActivityUtils.startActivity(LoginActivity::class.java)
        ActivityUtils.finishOtherActivities(LoginActivity::class.java)
    }
}
