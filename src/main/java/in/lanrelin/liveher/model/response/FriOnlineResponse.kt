/*
 * Wraps a list of LiveBean entries and a nextUrl string inside the base response.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.LiveBean

class FriOnlineResponse : BaseResponse() {

    val data = FriOnline()

    class FriOnline {

        val list: List<LiveBean> = emptyList()
        val nextUrl: String = ""
    }

}
