/*
 * Function object that forwards p1, p3 and p4 of a picture pick result to the view model's
 * uploadPicture.
 */
package `in`.lanrelin.liveher.live.newroom.act

internal class PictureUploadAction(private val activity: RoomBase2Activity) :
    (String, Long, Int, Int) -> Unit {
    override fun invoke(p1: String, p2: Long, p3: Int, p4: Int) {
        activity.viewModel.uploadPicture(p1, p3, p4)
    }
}
