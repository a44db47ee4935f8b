/*
 * Handles each toast state by passing its resource id to toastShort, then its message text.
 */
package `in`.lanrelin.liveher

import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.stat.ToastState

import kotlinx.coroutines.flow.FlowCollector

internal data object ToastStateCollector : FlowCollector<ToastState> {
	override suspend fun emit(state: ToastState) {
		toastShort(state.resId)
		toastShort(state.msg)
	}
}
