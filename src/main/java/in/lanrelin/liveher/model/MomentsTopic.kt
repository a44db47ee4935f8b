/*
 * A row of the topic picker: the topic's name, its type (0 for the "no topic" head row, which
 * returns nothing), whether the row is the picked one, and the number of moments under it.
 */
package `in`.lanrelin.liveher.model

import java.io.Serializable

data class MomentsTopic(
    var topic: String = "",
    var type: Int = 1,
    var isSelect: Boolean = false,
    var momentNum: Int = 0
) : Serializable
