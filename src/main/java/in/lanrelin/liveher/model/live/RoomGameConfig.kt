/*
 * The web game a game room runs: names, icons, address, its kind and the size of its view.
 */
package `in`.lanrelin.liveher.model.live

import java.io.Serializable

data class RoomGameConfig(
    val gameType: Int = 0,
    val name: String = "",
    val nameAr: String = "",
    val iconUrl: String = "",
    val smallIconUrl: String = "",
    val gameUrl: String = "",
    val width: Int = 0,
    val height: Int = 0,
    /** The icon of the floating view that keeps the game room at hand after leaving it. */
    val keepIconUrl: String = ""
) : Serializable
