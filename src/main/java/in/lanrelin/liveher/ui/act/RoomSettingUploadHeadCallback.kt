/*
 * Upload-finished callback that passes the uploaded image URL to the view model as the room head.
 */
package `in`.lanrelin.liveher.ui.act

class RoomSettingUploadHeadCallback(
    private val activity: RoomSettingActivity
) : (String, Long, Int, Int) -> Unit {
    override fun invoke(url: String, size: Long, width: Int, height: Int) {
        activity.viewModel.uploadHead(url)
    }
}
