/*
 * Save handler for the room-name edit dialog: it closes the dialog first, then sends the entered
 * name to the view model.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.interfaces.EditDialogCallback
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class RoomSettingNameCallback(
    private val activity: RoomSettingActivity
) : EditDialogCallback {
    override fun onSaveClick(name: String, dialog: YSBindingDialog<*>) {
        dialog.dismiss()
        activity.viewModel.updateName(name)
    }
}
