/*
 * Invites the user to gather friends in the current room: a prompt whose share button sends the
 * room to other apps as plain text.
 */
package `in`.lanrelin.liveher.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import `in`.lanrelin.liveher.R

class GatherFriendMsgDialog(private val type: Int) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        return AlertDialog.Builder(context)
            .setTitle(R.string.widgets_gather_title)
            .setMessage(R.string.widgets_gather_desc)
            .setPositiveButton(R.string.widgets_gather_share) { _, _ ->
                val send = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.widgets_gather_desc))
                startActivity(Intent.createChooser(send, null))
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    fun show(manager: FragmentManager) {
        if (!manager.isStateSaved) show(manager, "GatherFriendMsgDialog$type")
    }
}
