/*
 * A recharge coupon: its extra share (extraProp, 0.1 is 10 %) and whether it is picked (up 1).
 */
package `in`.lanrelin.liveher.model.response

data class CouponBean(
    val couponId: Int = 0,
    val title: String = "",
    val extraProp: Double = 0.0,
    val endTime: Long = 0,
    var up: Int = 0
)
