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
)
