/*
 * Shows the intercept icon only when the count is positive, and broadcasts the count with the
 * fragment's aid over EventBus.
 */
package `in`.lanrelin.liveher.ui.fragment

import androidx.core.view.isVisible

import `in`.lanrelin.liveher.event.UserListInterceptEvent

import kotlinx.coroutines.flow.FlowCollector

import org.greenrobot.eventbus.EventBus

internal class InterceptCountCollector(private val fragment: ChatFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // A count of 0 or less hides the icon, but the event is still posted.
        fragment.binding.imgIntercept.isVisible = value > 0
        EventBus.getDefault().post(
            UserListInterceptEvent(
                value,
                fragment.aid,
            ),
        )
    }
}
