/*
 * A mic-seat theme of the room: names, texts, picture, details page and whether it is the current
 * or a new one.
 */
package `in`.lanrelin.liveher.model.response

data class MicThemeBean(
    val id: Int = 0,
    val nameEn: String = "",
    val nameAr: String = "",
    val showTxtEn: String = "",
    val showTxtAr: String = "",
    val url: String = "",
    val detailUrl: String = "",
    var isCurTheme: Int = 0,
    var newVersion: Int = 0,
    /** The theme's id as the apply request sends it. */
    val themeId: Int = 0,
    /** The VIP level the theme asks for; 0 for everyone. */
    val vip: Int = 0
)
