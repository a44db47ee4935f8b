/*
 * The answer to a gift send, also posted on the EventBus so the room can write the gift into its
 * messages: the gift, the sender and receivers, how it was sent, the voice change it brings and
 * the lucky-gift jackpot after it.
 */
package `in`.lanrelin.liveher.gift_anim.model

import `in`.lanrelin.liveher.model.response.BaseResponse

class GiftSendResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var g_gift_info: GiftInfo = GiftInfo()
        var g_sendInfo: SendInfo = SendInfo()
        var g_recevInfo_list: List<ReceiveInfo> = emptyList()
        var send_type: Int = 0
        var isAllMic: Int = 0
        var changeVoice: Int = 0
        var luckyGiftJackpot: Int = 0
        var luckyGiftTimes: Int = 0
        /** balance after the send */
        var beans: Int = 0
        var coins: Int = 0
    }
}
