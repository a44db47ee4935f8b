/*
 * A recharge coupon of the wallet: title and tip, its extra share (extraProp, 0.5 is 50 %), when it
 * is valid (seconds), whether it can be used and whether it is picked; up turns 1 once its showing
 * has been reported.
 */
package `in`.lanrelin.liveher.model.response

data class CouponBean(
    val couponId: Int = 0,
    val title: String = "",
    val tip: String = "",
    val extraProp: Double = 0.0,
    val startTime: Long = 0,
    val endTime: Long = 0,
    val canUse: Int = 1,
    var mSelect: Boolean = false,
    var up: Int = 0
)
