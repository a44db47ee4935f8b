/*
 * The splash pages.
 */
package `in`.lanrelin.liveher.model.response

data class StartPageData(
    val startList: List<StartPage> = emptyList(),
    val link: String = ""
) {
    data class StartPage(
        val url: String = "",
        val link: String = "",
        val duration: Int = 0
    )
}
