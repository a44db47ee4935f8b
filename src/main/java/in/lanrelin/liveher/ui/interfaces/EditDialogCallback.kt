/*
 * Hears an edit dialog save its text; the dialog comes along so the listener can close it once
 * the text is taken.
 */
package `in`.lanrelin.liveher.ui.interfaces

import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

interface EditDialogCallback {

    fun onSaveClick(str: String, dialog: YSBindingDialog<*>)
}
