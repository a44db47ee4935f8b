/*
 * The user's balance as the gift panel shows it: diamonds (beans) and gold coins.
 */
package `in`.lanrelin.liveher.gift_anim.model

import `in`.lanrelin.liveher.model.response.BaseResponse

class GiftPanelBlanceCheckResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var beans: Int = 0
        var coins: Int = 0
    }
}
