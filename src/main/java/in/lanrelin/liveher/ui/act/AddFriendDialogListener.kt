/*
 * Connects the add-friend dialog to the view model: confirming passes the typed text to addFriend,
 * while itemMsg and cancel are ignored.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.listeners.DialogBtnListener

class AddFriendDialogListener(
    private val activity: PersonalInfoActivity
) : DialogBtnListener {
    override fun onSure(etMsg: String, itemMsg: String) {
        activity.viewModel.addFriend(etMsg)
    }

    override fun onCancel() {
    }
}
