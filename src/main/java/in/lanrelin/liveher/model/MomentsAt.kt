/*
 * A user mentioned ("@") in a moment or comment.
 */
package `in`.lanrelin.liveher.model

import java.io.Serializable

data class MomentsAt(
    val aid: String = "",
    val name: String = ""
) : Serializable
