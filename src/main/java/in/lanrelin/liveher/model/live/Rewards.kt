/*
 * A reward of the room rocket: its kind, icon, price (and the currency of it) and how long it
 * lasts (days).
 */
package `in`.lanrelin.liveher.model.live

import java.io.Serializable

data class Rewards(
    val resourceType: Int = 0,
    val resourceId: Int = 0,
    val resourceIcon: String = "",
    val resourcePrice: Int = 0,
    val resourcePriceType: Int = 0,
    val resourceTime: Int = 0
) : Serializable
