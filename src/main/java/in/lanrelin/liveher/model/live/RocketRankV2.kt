/*
 * A contributor of the room rocket: place, user and energy points.
 */
package `in`.lanrelin.liveher.model.live

import java.io.Serializable

data class RocketRankV2(
    val rank: Int = 0,
    val uid: String = "",
    val name: String = "",
    val head: String = "",
    val vipMedal: String = "",
    val points: Long = 0
) : Serializable
