/*
 * A dialog that switches the server type between 2, 1 and 0, a value kept through `Rubbish`, with
 * the middle option hidden. Choosing a type that differs from the stored one saves it and calls
 * `showOkDialog`. Choosing the current type only dismisses the dialog. `showOkDialog` waits for
 * the messaging token to be deleted, then clears requests, preferences, credentials, the
 * connection, notifications and room state. It then shows a dialog that cannot be cancelled, whose
 * button relaunches the app.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.google.firebase.messaging.FirebaseMessaging
import com.lzy.okgo.OkGo
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.BaseDialog
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogSelectServerTypeBinding
import `in`.lanrelin.liveher.http.CommHttpParams
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.YSGameViewModelExt
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.loginv2.VsitorState
import `in`.lanrelin.liveher.mars.MarsManagerService
import `in`.lanrelin.liveher.msg.noti.NotificationControl
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.utils.PreferenceUtils
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.utils.RoomUtils

class SelectServerTypeDialog(context: Context) : BaseDialog(context, R.style.TransparentDialogLike),
    View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogSelectServerTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.rbRelease.setOnClickListener(this)
        binding.rbDev.setOnClickListener(this)
        binding.rbDebug.setOnClickListener(this)

        // Mapping: 2 is release, 1 is dev and 0 is debug.
        val serverType = Rubbish.getServerType()

        binding.rbRelease.isChecked = serverType == 2
        binding.rbDev.isChecked = serverType == 1
        // The dev option is hidden but is still checked when the stored type is 1.
        binding.rbDev.visibility = View.GONE
        binding.rbDebug.isChecked = serverType == 0
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rb_release -> {
                dismiss()
                // The value is saved before the reset starts, and nothing happens when the type is
                // unchanged.
                if (Rubbish.getServerType() != 2) {
                    Rubbish.setServerType(2)
                    showOkDialog()
                }
            }
            R.id.rb_dev -> {
                dismiss()
                if (Rubbish.getServerType() != 1) {
                    Rubbish.setServerType(1)
                    showOkDialog()
                }

            }
            R.id.rb_debug -> {
                dismiss()
                if (Rubbish.getServerType() != 0) {
                    Rubbish.setServerType(0)
                    showOkDialog()
                }
            }
        }
        Log.i("ViewExtension", "setOnClickListenerDebounced", v.toString())
    }

    /**
     * 取消所有推送
     * 清除用户信息
     * 断开Mars连接
     * 取消游戏中到房间数据
     * 显示切换服务器成功提示框
     */
    fun showOkDialog() {
        // All of the reset and the restart prompt run inside the completion listener of the
        // token deletion, whether the deletion succeeded or failed.
        FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener {

            OkGo.getInstance().cancelAll()
            PreferenceUtils.clearPreference()
            // Removes the uid and token entries from the shared common request parameters.
            CommHttpParams.getInstance().removeCommonParams("uid")
            CommHttpParams.getInstance().removeCommonParams("token")

            MarsManagerService.getInstance().logOut()
            // Resets the user state to a visitor after the Mars logout.
            LoginManager.getInstance().userState = VsitorState()
            Count.getInstance().logout()

            NotificationControl.getInstance().cancelAllMessage()

            // Room teardown runs only when a room id is set, and game view models are cleared only
            // for game rooms.
            if (RoomBizV2.getInstance().roomID.isNotEmpty()) {
                RoomBizV2.getInstance().finishClearRoom(true)
            }

            if (RoomUtils.isGameRoom()) {
                YSGameViewModelExt.clearLiveViewModel(true)
            }

            // Built on the current top activity, because this dialog was already dismissed when
            // the click was handled.
            val ok = RoomSettingBaseDialog(ActivityUtils.getTopActivity(), "切换成功", "重启App生效", "OK", { mDialog, _ ->
                mDialog?.dismiss()
                AppUtils.relaunchApp(true)
            }, null, false)

            // Cancelling is turned off, so the only way out is OK, which relaunches the app under
            // the new server type.
            ok.setCancelable(false)
            ok.setCanceledOnTouchOutside(false)
            ok.show()
        }
    }
}
