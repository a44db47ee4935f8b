/*
 * Types of a family's member list and ranking.
 */
package `in`.lanrelin.liveher.api

import androidx.annotation.Keep

interface FamilyMemberRankApi {

    /**
     * A member (role 0 member, 1 leader, 2 admin); itemType 1 marks a role title row of the list.
     */
    @Keep
    data class FamilyMemberItem(
        val aid: String = "",
        val name: String = "",
        val head: String = "",
        val micFrame: String = "",
        val gender: Int = 0,
        val age: Int = 0,
        val level: Int = 0,
        val devote: Long = 0L,
        val role: Int = 0,
        val itemType: Int = 0
    ) {
        fun isAdmin(): Boolean = role == 2
    }
}
