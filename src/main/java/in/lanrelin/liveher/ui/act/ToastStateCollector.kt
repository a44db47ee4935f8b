/*
 * Acts as the last step of the toast flow, showing a state's message and then its string resource
 * as short toasts.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.stat.ToastState

import kotlinx.coroutines.flow.FlowCollector

object ToastStateCollector : FlowCollector<ToastState> {
    override suspend fun emit(state: ToastState) {
        toastShort(state.msg)
        // Zero is never a valid Android resource id, so only a real resource gets a second toast.
        if (state.resId != 0)
            toastShort(state.resId)
    }

}
