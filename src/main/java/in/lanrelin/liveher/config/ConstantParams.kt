/*
 * Addresses of the app's H5 pages (report, feedback, task centre, room return bonus), on the
 * hosts of HttpUrls.
 */
package `in`.lanrelin.liveher.config

import `in`.lanrelin.liveher.http.HttpUrls

object ConstantParams {

    @JvmField
    val REPORT_H5_URL: String = HttpUrls.WEB_REPORT_URL + "index.html"

    @JvmField
    val FEEDBACK_H5_URL: String = HttpUrls.WEB_REPORT_URL + "feedback.html"

    @JvmField
    val KEY_TASK_CENTER: String = HttpUrls.BASEURL_V2 + "/h5/task_center/index.html"

    @JvmField
    val ROOM_RETURN_BOUNS: String = HttpUrls.BASEURL_V2 + "/h5/room_return_bonus/index.html"
}
