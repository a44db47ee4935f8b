package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.utils.OssManager
import kotlinx.coroutines.flow.update

/**
 * Removes the theme upload task and stores the object key in UI state before calling uploadTheme,
 * so the stored key is already in place.
 */
class ThemeUploadDoneHandler(val model: RoomViewModel) : (String) -> Unit {
    override fun invoke(objectKey: String) {
        model.tasks.remove(OssManager.UploadType.ROOM_UPLOAD_THEME.value)
        model._uiStateFlow.update { it.copy(uploadThemeKey = objectKey) }
        model.uploadTheme()
    }
}
