/*
 * Who created a room vote.
 */
package `in`.lanrelin.liveher.model.response

import java.io.Serializable

/**
 * Holds a read-only profile of the vote's creator; every field defaults to an empty string, 0 or
 * an empty badge list, and it implements java.io.Serializable.
 */
data class OptUser(
    val badgeList: List<String> = emptyList(),
    val bid: String = "",
    val head: String = "",
    val identify: Int = 0,
    val level: Int = 0,
    val name: String = "",
    val rid: Int = 0,
    val role: Int = 0,
    val uid: String = "",
    val vip: Int = 0,
    val vipMedal: String = ""
) : Serializable
