/*
 * Edits the profile's nickname (at most 20 characters); the saved text goes to the callback's
 * onNameSaveClick and the dialog closes.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.ui.interfaces.EditCallback
import `in`.lanrelin.liveher.ui.interfaces.EditDialogCallback

class EditNameDialog(context: Context, callback: EditCallback) : EditSaveDialog(
    context, null, R.string.widgets_edit_name, R.string.widgets_edit_name_hint, 20,
    object : EditDialogCallback {
        override fun onSaveClick(str: String, dialog: YSBindingDialog<*>) {
            dialog.dismiss()
            callback.onNameSaveClick(str)
        }
    }
)
