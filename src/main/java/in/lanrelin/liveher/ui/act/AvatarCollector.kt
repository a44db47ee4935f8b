/*
 * Takes avatar strings from a flow and loads each one into the activity's main avatar view,
 * circle-cropped with a placeholder.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.expansion.loadImage

import kotlinx.coroutines.flow.FlowCollector

class AvatarCollector(private val activity: ProtectActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.binding.mMainAvatarIv.loadImage(value, activity, updateUiAvatarOptions)
    }
}
