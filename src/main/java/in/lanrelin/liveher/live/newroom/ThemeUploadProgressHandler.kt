/*
 * Scales upload bytes to a theme progress of 0 to 90, marking the upload active.
 */
package `in`.lanrelin.liveher.live.newroom

import kotlinx.coroutines.flow.update

class ThemeUploadProgressHandler(val model: RoomViewModel) : (Long, Long) -> Unit {

    override fun invoke(bytesWritten: Long, contentLength: Long) {
        // Multiplying before dividing keeps precision: 512 of 1024 bytes gives 45.
        val p = 90 * bytesWritten / contentLength
        model._uiStateFlow.update {
            it.copy(uploadThemeLoading = true, uploadThemeProgress = p.toInt(), uploadThemeFailed = false)
        }
    }
}
