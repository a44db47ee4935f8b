/*
 * The gift panel's list: the tabs with their gifts, the base address of the gift resources, the
 * pit-location variants and the unlockable gifts.
 */
package `in`.lanrelin.liveher.gift_anim.model

import `in`.lanrelin.liveher.model.response.BaseResponse

class GiftListV2Response : BaseResponse() {
    var data: Data = Data()

    class Data {
        var baseUrl: String = ""
        var giftInfoList: MutableList<GiftInfoList> = mutableListOf()
        var similarGiftList: List<SimilarGiftData> = emptyList()
        var unlockGiftList: List<UnlockListData> = emptyList()
    }
}
