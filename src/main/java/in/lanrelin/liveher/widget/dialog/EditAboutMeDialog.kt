/*
 * Edits the profile's self-introduction (at most 200 characters); the saved text goes to the
 * callback's onDesSaveClick and the dialog closes.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.ui.interfaces.EditCallback
import `in`.lanrelin.liveher.ui.interfaces.EditDialogCallback

class EditAboutMeDialog(context: Context, callback: EditCallback) : EditSaveDialog(
    context, null, R.string.widgets_edit_about, R.string.widgets_edit_about_hint, 200,
    object : EditDialogCallback {
        override fun onSaveClick(str: String, dialog: YSBindingDialog<*>) {
            dialog.dismiss()
            callback.onDesSaveClick(str)
        }
    }
)
