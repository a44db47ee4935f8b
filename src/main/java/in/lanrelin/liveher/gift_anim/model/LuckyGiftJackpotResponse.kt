/*
 * The lucky gifts' jackpot as the gift panel shows it.
 */
package `in`.lanrelin.liveher.gift_anim.model

import `in`.lanrelin.liveher.model.response.BaseResponse

class LuckyGiftJackpotResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var jackpot: Int = 0
    }
}
