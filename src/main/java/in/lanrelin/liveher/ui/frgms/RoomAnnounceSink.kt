/*
 * Shows the room announcement on the room profile page: a non-empty text fills the announcement
 * block and hides the placeholder (keeping its space); an empty one shows the placeholder.
 */
package `in`.lanrelin.liveher.ui.frgms

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

class RoomAnnounceSink(private val owner: RoomSettingProfileFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        owner.binding.apply {
            if (value.isNotEmpty()) {
                layoutRoomAnnouncement.isInvisible = true
                layoutRoomAnnouncement2.isVisible = true
                tvFamilyDesc.text = value
            } else {
                layoutRoomAnnouncement.isVisible = true
                layoutRoomAnnouncement2.isInvisible = true
            }
        }
    }
}
