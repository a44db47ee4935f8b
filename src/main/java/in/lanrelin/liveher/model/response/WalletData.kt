/*
 * Holds a wallet's balance, diamond entries, banners, coupons and support contacts. Every field
 * has an empty default, so a WalletData built without arguments has no null fields.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.RoomBannerBean

data class WalletData(
    val balance: WalletBalance = WalletBalance(),
    val list: List<WalletDiamondListBean> = listOf(),
    val bannerList: List<RoomBannerBean> = listOf(),
    val couponList: List<CouponBean> = listOf(),
    val whatsapp: String = "",
    val whatsappList: List<String> = listOf(),
    val customerSupportId: String = "",
    /** The exchange rates and the contact text shown on the wallet pages. */
    val whatAppNo: WhatAppNo = WhatAppNo(),
) {
    /** coinRate coins are worth rate diamonds; proportion is the same rate as display text. */
    data class WhatAppNo(
        val coinRate: Int = 0,
        val rate: Int = 0,
        val diamondContent: String = "",
        val proportion: String = ""
    )
}
