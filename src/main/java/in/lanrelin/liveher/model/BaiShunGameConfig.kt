/*
 * The game settings handed to a BaiShun web game.
 */
package `in`.lanrelin.liveher.model

data class BaiShunGameConfig(
    val sceneMode: Int = 0,
    val currencyIcon: String = ""
)
