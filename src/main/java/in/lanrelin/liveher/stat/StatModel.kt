/*
 * Timing and outcome of one HTTP request for statistics: start and end time in milliseconds, the
 * url, the HTTP code and the error text when it failed.
 */
package `in`.lanrelin.liveher.stat

class StatModel {
    var startTime: Long = 0L
    var endTime: Long = 0L
    var url: String = ""
    var code: Int = 0
    var msg: String? = null

    /**
     * Milliseconds between start and end, or 0 while the request has not finished.
     */
    val costTime: Long
        get() = if (endTime >= startTime && startTime > 0) endTime - startTime else 0L

    override fun toString(): String = "StatModel(url=$url, code=$code, cost=${costTime}ms, msg=$msg)"
}
