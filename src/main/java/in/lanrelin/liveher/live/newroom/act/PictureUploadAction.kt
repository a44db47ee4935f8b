/*
 * Function object that forwards the file path, width and height of a picture pick result to the
 * view model's uploadPicture.
 */
package `in`.lanrelin.liveher.live.newroom.act

internal class PictureUploadAction(private val activity: RoomBase2Activity) :
    (String, Long, Int, Int) -> Unit {
    override fun invoke(filePath: String, size: Long, width: Int, height: Int) {
        activity.viewModel.uploadPicture(filePath, width, height)
    }
}
