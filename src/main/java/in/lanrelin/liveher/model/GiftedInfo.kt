/*
 * Someone who sent a gift to a moment: the gift icon and the sender's head and id.
 */
package `in`.lanrelin.liveher.model

import java.io.Serializable

data class GiftedInfo(
    val icon: String = "",
    val head: String = "",
    val uid: String = ""
) : Serializable
