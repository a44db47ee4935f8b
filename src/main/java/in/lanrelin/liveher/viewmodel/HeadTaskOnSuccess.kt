/*
 * Success callback for an avatar upload, bound to the view model and the local path its task was
 * stored under.
 */
package `in`.lanrelin.liveher.viewmodel

/**
 * Drops the finished avatar upload task and stores the uploaded avatar.
 */
class HeadTaskOnSuccess(
    private val viewModel: PersonalInfoEditViewModel,
    private val path: String) : (String) -> Unit {
    override fun invoke(result: String) {
        viewModel.tasks.remove(path)
        // The result string goes unchanged to updateHead.
        viewModel.updateHead(result)
    }
}
