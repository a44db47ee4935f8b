/*
 * The badge banner of one gift.
 */
package `in`.lanrelin.liveher.gift_anim.model

import `in`.lanrelin.liveher.model.response.BaseResponse

class GiftBadgeResponse : BaseResponse() {
    var data: GiftBadgeBean = GiftBadgeBean()
}
