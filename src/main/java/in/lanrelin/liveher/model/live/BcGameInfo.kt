/*
 * A featured game of the game-room guide.
 */
package `in`.lanrelin.liveher.model.live

import java.io.Serializable

data class BcGameInfo(
    val gameType: String = "",
    val name: String = "",
    val nameAr: String = "",
    val icon: String = "",
    val url: String = ""
) : Serializable
