/*
 * When invoked, it requests storage permission in the fragment's context and sends the result to
 * ChatFragmentDownloadPermission for the same message.
 */
package `in`.lanrelin.liveher.ui.fragment

import `in`.lanrelin.liveher.model.MsgType
import `in`.lanrelin.liveher.permission.Permission
import `in`.lanrelin.liveher.permission.PermissionUtil

internal class ChatFragmentStoragePermission(private val fragment: ChatFragment, private val type: MsgType): (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        PermissionUtil.request(fragment.requireContext(), ChatFragmentDownloadPermission(type, fragment), Permission.STORAGE)
    }
}
