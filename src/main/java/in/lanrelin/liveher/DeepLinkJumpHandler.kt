/*
 * Runs a deep-link jump for the main activity, then puts a blank event back into the shared flow.
 */
package `in`.lanrelin.liveher

import `in`.lanrelin.liveher.deeplink.DeepLinkJumpEvent
import `in`.lanrelin.liveher.deeplink.DeepLinkJumper

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal fun handleDeepLinkJump(
	activity: MainActivity,
	flow: MutableStateFlow<DeepLinkJumpEvent>,
	event: DeepLinkJumpEvent
) {
	DeepLinkJumper.jump(activity, event)
	//reset
	flow.update { DeepLinkJumpEvent() }
}
