/*
 * Answers a valid trigger by handing a task to the fragment's lifecycle task controller, and that
 * task replaces any pending bubble timer with a new one in lifecycleScope.
 */
package `in`.lanrelin.liveher.ui.frgms

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import `in`.lanrelin.liveher.expansion.isValid
import `in`.lanrelin.liveher.ui.frgms.MeFragment.ShowLabelPopTrigger

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// On resume, restarts a timer that shows the edit info bubble after three seconds.
internal class EditInfoBubbleCollector(private val fragment: MeFragment) : FlowCollector<ShowLabelPopTrigger> {
    override suspend fun emit(trigger: ShowLabelPopTrigger) {
        // Nothing is scheduled once the bubble has shown this session.
        if (trigger.value.isValid && !fragment.hasBubbleShownThisSession) {
            fragment.mLifecycleTaskController.execTask(fragment.taskEditInfoBubble, {
                // Cancelling first keeps at most one pending timer, so repeated resumes restart
                // the three-second wait instead of queuing several shows.
                fragment.bubbleAutoShowTimer?.cancel()
                // lifecycleScope is cancelled when the fragment is destroyed, which also cancels a
                // timer that is still waiting.
                fragment.bubbleAutoShowTimer = fragment.lifecycleScope.launch {
                    delay(3000L)
                    fragment.tryShowEditInfoBubble()
                }
            }, Lifecycle.Event.ON_RESUME)
        }
    }
}
