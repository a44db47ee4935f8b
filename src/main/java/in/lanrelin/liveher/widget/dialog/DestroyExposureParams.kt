/*
 * The statistics of the game tab shown when TabGameDialog closes: how long it was shown (ms) and
 * which tab it was.
 */
package `in`.lanrelin.liveher.widget.dialog

import `in`.lanrelin.liveher.model.ActivityIconBean

class DestroyExposureParams(private val delay: Long, private val item: ActivityIconBean) {
    fun mapAny(): Map<String, Any> = hashMapOf(
        "stay_time" to delay,
        "title" to item.title,
        "url" to item.url,
        "close_type" to 2
    )
}
