/*
 * An uploaded room background.
 */
package `in`.lanrelin.liveher.model.response

data class UploadThemeBean(
    val tid: String = "",
    val bgurl: String = "",
    val preview: String = ""
)
