/*
 * The friend-request dialog's answer on the personal page: confirming sends the request with the
 * message typed in the dialog; cancelling does nothing.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.listeners.DialogBtnListener

class FriendRequestListener(private val activity: PersonalInfoActivity) : DialogBtnListener {
    override fun onSure(etMsg: String, itemMsg: String) {
        activity.viewModel.addFriend(etMsg)
    }

    override fun onCancel() {
    }
}
