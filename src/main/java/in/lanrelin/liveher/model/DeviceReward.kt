/*
 * One reward (a gift, decoration or currency) granted for a task or a sign-in day: its kind, icon,
 * names, amount and how many days it lasts.
 */
package `in`.lanrelin.liveher.model

import java.io.Serializable

data class DeviceReward(
    val resourceType: Int = 0,
    val resourceId: Int = 0,
    val resourceIcon: String = "",
    val resourceNameEn: String = "",
    val resourceNameAr: String = "",
    val resourceNumber: Int = 0,
    val resourceTime: Int = 0
) : Serializable
