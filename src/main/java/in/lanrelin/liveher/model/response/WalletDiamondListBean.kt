/*
 * A diamond package of the wallet: its product id, diamonds, price text (origin) and title, the
 * coupon applied to it and whether its payment is running.
 */
package `in`.lanrelin.liveher.model.response

data class WalletDiamondListBean(
    val pid: String = "",
    val title: String = "",
    val diamonds: Int = 0,
    val origin: String = "",
    val couponId: Int = 0,
    var couponBean: CouponBean = CouponBean(),
    var isPaying: Boolean = false,
    var gpPrice: String = ""
)
