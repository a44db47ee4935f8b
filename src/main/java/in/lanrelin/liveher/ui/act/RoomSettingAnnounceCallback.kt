/*
 * Save handler for the announcement edit dialog: it closes the dialog first, then sends the
 * entered text to the view model.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.interfaces.EditDialogCallback
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class RoomSettingAnnounceCallback(
    private val activity: RoomSettingActivity
) : EditDialogCallback {
    override fun onSaveClick(text: String, dialog: YSBindingDialog<*>) {
        dialog.dismiss()
        activity.viewModel.updateAnnounce(text)
    }
}
