/*
 * Groups app, user, room, mode and language settings with a nested game config, and every field
 * has a default.
 */
package `in`.lanrelin.liveher.model

data class BaiShunConfig(
    val appChannel: String = "",
    val appId: Int = 0,
    val userId: String = "",
    val code: String = "",
    val roomId: String = "",
    val gameMode: String = "",
    val language: String = "",
    val gameConfig: BaiShunGameConfig = BaiShunGameConfig(),
    val gsp: Int = 0
)
