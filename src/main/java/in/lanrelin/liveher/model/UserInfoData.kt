/*
 * The author of a moment.
 */
package `in`.lanrelin.liveher.model

import java.io.Serializable

/**
 * A moment author's profile and decorations; Serializable, and every field is mutable with a
 * default.
 */
data class UserInfoData(
    var aid: String = "",
    var name: String = "",
    var head: String = "",
    var micFrame: String = "",
    var vipMedal: String = "",
    var gender: Int = 0,
    var age: Int = 0,
    var viplevel: Int = 0
) : Serializable
