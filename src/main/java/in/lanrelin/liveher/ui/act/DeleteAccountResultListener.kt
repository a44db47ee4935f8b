/*
 * Receives the server's reply to the delete-account request for DeleteAccountActivity. It always
 * hides the loading dialog first. It then branches on the response code: success leads to a
 * confirmation dialog that logs out, and other codes show a toast.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.widget.dialog.RoomSettingBaseDialog

class DeleteAccountResultListener(private val activity: DeleteAccountActivity) : DataListener<BaseResponse> {

    override fun onComplete(result: BaseResponse) {
        activity.hideLoading()
        
        // Code 0 is success. 3001 and 3003 map to fixed toast strings. Any other code shows the
        // server's own msg text.
        when (result.code) {
            0 -> {
                val dialog = RoomSettingBaseDialog(
                    activity,
                    activity.getString(2131886581),
                    activity.getString(2131886580),
                    activity.getString(2131886579),
                    { dialog, which ->
                        dialog?.dismiss()
                        // 执行登出操作
                        activity.logOut()
                    },
                    null,
                    false
                )
                // Without these two settings, back or an outside tap would close the dialog
                // without logging out and leave the user signed in.
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }
            
            3001 -> {
                ToastUtil.showShortToast(2131886124)
            }
            
            3003 -> {
                ToastUtil.showShortToast(2131886125)
            }
            
            else -> {
                ToastUtil.showShortToast(result.msg)
            }
        }
    }
}
