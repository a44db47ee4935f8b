/*
 * Reacts to each trigger by either asking InterestTagGuideDialog to show on the fragment's parent
 * manager, bound to the fragment's view lifecycle, or cancelling the dialog's timer.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.expansion.isValid
import `in`.lanrelin.liveher.ui.frgms.MeFragment.ShowLabelPopTrigger
import `in`.lanrelin.liveher.widget.dialog.InterestTagGuideDialog

import kotlinx.coroutines.flow.FlowCollector

/** Manual FlowCollector for InterestTag guide dialog */
internal class ShowLabelPopCollector(private val fragment: MeFragment) : FlowCollector<ShowLabelPopTrigger> {
    override suspend fun emit(trigger: ShowLabelPopTrigger) {
        // Show the InterestTag guide dialog while the label pop flag is valid, otherwise stop its timer
        if (trigger.value.isValid) {
            // Reading viewLifecycleOwner throws IllegalStateException when the fragment has no
            // view, so this may only run while the view exists.
            InterestTagGuideDialog.tryShow(fragment.parentFragmentManager, fragment.viewLifecycleOwner)
        } else {
            InterestTagGuideDialog.cancelTimer()
        }
    }
}
