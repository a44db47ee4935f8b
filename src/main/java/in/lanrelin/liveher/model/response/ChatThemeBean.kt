/*
 * A private chat background: picture and thumb, the custom slots (isCustom the upload tile,
 * isCustomBg the uploaded picture) and whether it is selected.
 */
package `in`.lanrelin.liveher.model.response

data class ChatThemeBean(
    val originalUrl: String = "",
    val thumbUrl: String = "",
    val isCustom: Boolean = false,
    var isSelect: Boolean = false,
    val isCustomBg: Boolean = false
)
