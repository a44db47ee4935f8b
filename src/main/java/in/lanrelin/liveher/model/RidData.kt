/*
 * Pairs a rid with a level and can be passed as Serializable.
 */
package `in`.lanrelin.liveher.model

import java.io.Serializable

data class RidData(val rid: String = "", val level: Int = 0) : Serializable
