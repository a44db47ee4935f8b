/*
 * Writes the emcee name into the top bar, using the R.string.me text when the name is empty.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.R

import kotlinx.coroutines.flow.FlowCollector

class EmceeNicknameCollector(private val activity: RoomBase2Activity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val txtPublishName = activity.topFunBinding.txtPublishName
        txtPublishName.text = value.takeIf(String::isNotEmpty) ?: activity.getString(R.string.me)
        // The selected state is set on every update.
        txtPublishName.isSelected = true
    }
}
