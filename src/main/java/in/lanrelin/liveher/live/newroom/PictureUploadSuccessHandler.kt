package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.utils.OssManager

/**
 * On success, removes the pending picture task, then sends the picture using the returned string,
 * path and size.
 */
class PictureUploadSuccessHandler(private val model: RoomViewModel, private val path: String, private val width: Int, private val height: Int) : (String) -> Unit {

    override fun invoke(key: String) {
        model.tasks.remove(OssManager.UploadType.ROOM_MSG_PICTURE.value)
        model.sendPicture(path, key, width, height)
    }
}
