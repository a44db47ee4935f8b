/*
 * A reminder that VIP is about to expire (popupType 1) or has expired (2).
 */
package `in`.lanrelin.liveher.model.response

data class VipExpirePopup(
    val popupType: Int = 0,
    val vipLevel: Int = 0,
    val title: String = "",
    val content: String = "",
    val expireTime: Int = 0
)
