/*
 * An uploaded room background.
 */
package `in`.lanrelin.liveher.model.response

data class UploadThemeBean(
    val tid: Int = 0,
    val bgurl: String = "",
    val preview: String = ""
)
