/*
 * Ends a picture upload whatever string it reports: removes the picture task, then sets
 * RoomLoading(false, 1) to stop loading.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.model.RoomLoading
import `in`.lanrelin.liveher.utils.OssManager
import kotlinx.coroutines.flow.update

class PictureUploadDoneHandler(val model: RoomViewModel) : (String) -> Unit {

    override fun invoke(msg: String) {
        model.tasks.remove(OssManager.UploadType.ROOM_MSG_PICTURE.value)
        model._uiStateFlow.update { state -> state.copy(roomLoading = RoomLoading(false, 1)) }
    }
}
