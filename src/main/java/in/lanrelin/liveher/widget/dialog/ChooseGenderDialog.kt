/*
 * Lets the user pick a gender: Male (1) or Female (2), with the current one checked. Save closes
 * the dialog and hands the pick to the callback.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import `in`.lanrelin.liveher.R

class ChooseGenderDialog(
    private val context: Context,
    private val gender: Int,
    private val callback: GenderCallback
) {

    interface GenderCallback {
        fun onSaveClick(gen: Int)
    }

    fun show() {
        var chosen = if (gender == 2) 1 else 0
        AlertDialog.Builder(context)
            .setSingleChoiceItems(
                arrayOf(context.getString(R.string.widgets_gender_male), context.getString(R.string.widgets_gender_female)),
                chosen
            ) { _, which -> chosen = which }
            .setPositiveButton(R.string.widgets_save) { _, _ -> callback.onSaveClick(chosen + 1) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
