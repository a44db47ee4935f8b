/*
 * Lets the chosen truth-or-dare player pick the question type with its two buttons: truth (0) or
 * dare (1), as TruthQuestionDialog reads them. The pick closes the dialog and goes to the
 * listener. With cancelable false the player must pick.
 */
package `in`.lanrelin.liveher.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import `in`.lanrelin.liveher.R

class TruthChooseModeDialog(private val cancelableByUser: Boolean) : DialogFragment() {

    interface ChooseTopicTypeListener {
        fun success(topicType: Int)
    }

    private var listener: ChooseTopicTypeListener? = null

    fun setTopicTypeListener(listener: ChooseTopicTypeListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = cancelableByUser
        val context = requireContext()
        return AlertDialog.Builder(context)
            .setTitle(R.string.choose_truth_dare_topic)
            .setPositiveButton(R.string.truth) { _, _ -> listener?.success(0) }
            .setNegativeButton(R.string.dare) { _, _ -> listener?.success(1) }
            .create()
    }

    companion object {
        const val DIALOG_TAG = "TruthChooseModeDialog"
    }
}
