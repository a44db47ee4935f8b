/*
 * The statistics of a game tab left for another: how long it was shown (ms) and which tab it was.
 */
package `in`.lanrelin.liveher.widget.dialog

import `in`.lanrelin.liveher.model.ActivityIconBean

class ExposureParams(private val delay: Long, private val item: ActivityIconBean) {
    fun mapAny(): Map<String, Any> = hashMapOf(
        "stay_time" to delay,
        "title" to item.title,
        "url" to item.url,
        "close_type" to 1
    )
}
