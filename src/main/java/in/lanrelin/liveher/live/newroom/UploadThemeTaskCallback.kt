/*
 * Finishes a theme upload when invoked: drops the pending upload task, records the constructor's
 * path as the room background in UI state, then logs a statistics event; the String argument is
 * ignored.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.utils.OssManager
import kotlinx.coroutines.flow.update

class UploadThemeTaskCallback(
    private val model: RoomViewModel,
    private val path: String
) : Function1<String, Unit> {
    override fun invoke(key: String) {
        model.tasks.remove(OssManager.UploadType.ROOM_UPLOAD_THEME.value)
        // Progress resets to 0 while the success flags are set.
        model._uiStateFlow.update { state -> state.copy(
            themeUploadSuccess = true,
            themeUploadProgress = 0,
            isThemeUploaded = true,
            currentRoomBackgroundPath = path
        ) }
        // Room id is read after the state update.
        Count.getInstance().onEventV2(
            "room_background_log",
            mapOf(
                "room_id" to model.uiStateFlow.value.mRoomId,
                "room_background_action" to 3
            )
        )
    }
}
