/*
 * Shows the upload state on the room settings screen.
 */
package `in`.lanrelin.liveher.ui.act

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class UploadingEmitter(private val activity: RoomSettingActivity) :FlowCollector<Boolean> {
    // While uploading, the head image is disabled and the loading view shown
    override suspend fun emit(value: Boolean) {
        val boolValue = value
        // The value is inverted: true disables the head image and false enables it again, so the
        // image can be used once uploading ends.
        activity.binding.imgRoomHead.isEnabled = !boolValue
        activity.binding.loadingView.visibility = if (boolValue) View.VISIBLE else View.GONE
    }
}
