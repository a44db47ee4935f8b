/*
 * The badges a user wears, for the badge-wearing screen.
 */
package `in`.lanrelin.liveher.model

import `in`.lanrelin.liveher.model.response.BaseResponse

class Badge3Response : BaseResponse() {
    var data: Data = Data()

    class Data {
        var my_list: List<BadgeResponse.BadgeBean> = emptyList()
    }
}
