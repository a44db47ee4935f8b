/*
 * Handles the storage permission result for one chat message. When permission is granted it
 * downloads the message's image. When it is refused it shows a settings dialog explaining the
 * refusal.
 */
package `in`.lanrelin.liveher.ui.fragment

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.model.MsgType
import `in`.lanrelin.liveher.permission.AndPermission
import `in`.lanrelin.liveher.permission.PermissionCallback
import `in`.lanrelin.liveher.utils.PhotoUtil

internal class ChatFragmentDownloadPermission(private val type: MsgType, private val fragment: ChatFragment) :
    PermissionCallback {
    override fun onSucceed() {
        // The cast throws ClassCastException when the message type is not a ChatDataBean.
        PhotoUtil.downloadImage((type as ChatDataBean).msg)
    }

    override fun onFailed() {
        AndPermission.defaultSettingDialog(fragment.requireContext(), 300)
            .setMessage(R.string.permission_storage_reject).show()
    }
}
