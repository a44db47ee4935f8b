/*
 * One reward shown in the game-reward dialog.
 */
package `in`.lanrelin.liveher.model

import java.io.Serializable

data class PopUpReward(
    val icon: String = "",
    val number: Int = 0,
    val time: Int = 0,
    val resourceType: Int = 0,
    val resourceNameEn: String = "",
    val resourceNameAr: String = "",
    val price: Int = 0
) : Serializable
