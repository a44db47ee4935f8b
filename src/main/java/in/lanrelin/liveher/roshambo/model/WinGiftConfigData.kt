/*
 * Gift options with two nullable URLs, while the list defaults to empty, never null.
 */
package `in`.lanrelin.liveher.roshambo.model

data class WinGiftConfigData(
    val list: List<WinGiftBean> = emptyList(),
    val historyUrl: String? = null,
    val rankUrl: String? = null
)
