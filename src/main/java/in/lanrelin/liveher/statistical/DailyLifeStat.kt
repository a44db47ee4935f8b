/*
 * Reports a daily-activity source type to the server, throttled so that at most one report goes
 * out per antiShakeTime milliseconds.
 */
package `in`.lanrelin.liveher.statistical

import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest

object DailyLifeStat {

    var antiShakeTime = 3000L;

    private var mLastTriggerTimePoint = 0L;
    private var mCountNumber = 0

    private val reportUrl = HttpUrls.BASEURL_V2 + "/login_service/get/dayActiveReport"

    val mOKGoRequest: BaseNetRequest<BaseResponse> by lazy { OKGoRequest(BaseParser(BaseResponse::class.java)) }
    fun report(type: Int) {
        val time = System.currentTimeMillis()
        // The window is shared across types: after a report at 1000 ms, one at 3500 is dropped and
        // one at 4000 is sent.
        if (time - mLastTriggerTimePoint < antiShakeTime) return
        mLastTriggerTimePoint = time
        mCountNumber++
        mOKGoRequest.post3(reportUrl, toJson { put("dauSourceType", type) })
    }
}
