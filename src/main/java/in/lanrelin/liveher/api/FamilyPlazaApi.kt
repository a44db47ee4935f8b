/*
 * Types of the family square (the list of families to join).
 */
package `in`.lanrelin.liveher.api

import androidx.annotation.Keep

interface FamilyPlazaApi {

    @Keep
    data class FamilyPlazaItem(
        val rid: Int = 0,
        val name: String = "",
        val head: String = "",
        val announce: String? = null,
        val members: Int = 0,
        val maxMembers: Int = 0,
        val devote: Long = 0L
    )
}
