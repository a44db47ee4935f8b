/*
 * Success callback for a video upload that clears the path's task entry and passes the returned
 * url to updateVideo.
 */
package `in`.lanrelin.liveher.viewmodel

/**
 * Drops the finished video upload task and stores the uploaded video.
 */
class VideoTaskOnSuccess(
    private val viewModel: PersonalInfoEditViewModel,
    private val path: String) : (String) -> Unit {
    override fun invoke(url: String) {
        viewModel.tasks.remove(path)
        viewModel.updateVideo(url)
    }
}
