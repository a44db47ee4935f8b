/*
 * Receives the voice permission result. On success it opens the fragment's voice input, and on
 * failure it shows the permission library's settings dialog with a fixed message resource.
 */
package `in`.lanrelin.liveher.ui.fragment

import `in`.lanrelin.liveher.permission.AndPermission
import `in`.lanrelin.liveher.permission.PermissionCallback

/**
 * 语音权限回调
 */
internal class ChatPermissionCallback(private val fragment: ChatFragment) : PermissionCallback {

    override fun onSucceed() {
        fragment.showVoice()
    }

    override fun onFailed() {
        AndPermission.defaultSettingDialog(fragment.requireContext(), 0)
            .setMessage(2131887896)
            .show()
    }
}
