/*
 * Nudges the user to add interest tags to the profile. tryShow waits a few seconds while the
 * owner's view is alive and then shows the prompt once per install; cancelTimer stops a pending
 * wait. Its button opens the profile editor.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import `in`.lanrelin.liveher.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InterestTagGuideDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        return AlertDialog.Builder(context)
            .setTitle(R.string.interest_tag_reward_title)
            .setMessage(R.string.interest_tag_reward_desc)
            .setPositiveButton(R.string.ok) { _, _ ->
                startActivity(Intent().setClassName(context, "in.lanrelin.liveher.ui.act.PersonalInfoEditActivity"))
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    companion object {
        private const val KEY = "interest_tag_guide_shown"
        private const val DELAY_MS = 3000L
        private var job: Job? = null

        fun tryShow(manager: FragmentManager, owner: LifecycleOwner) {
            job?.cancel()
            job = owner.lifecycleScope.launch {
                delay(DELAY_MS)
                val context = manager.fragments.firstOrNull()?.context ?: return@launch
                if (ExpiringShowGuard.shown(context, KEY) || manager.isStateSaved) return@launch
                ExpiringShowGuard.markShown(context, KEY)
                InterestTagGuideDialog().show(manager, KEY)
            }
        }

        fun cancelTimer() {
            job?.cancel()
            job = null
        }
    }
}
