/*
 * A diamond package of the wallet, with the coupon applied to it.
 */
package `in`.lanrelin.liveher.model.response

data class WalletDiamondListBean(
    val productId: String = "",
    val title: String = "",
    val diamonds: Long = 0,
    val price: String = "",
    val couponId: Int = 0,
    var couponBean: CouponBean? = null
)
