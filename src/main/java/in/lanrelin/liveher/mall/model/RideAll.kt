/*
 * Page of RideAllBean entries plus the URL for the next page; both default to empty.
 */
package `in`.lanrelin.liveher.mall.model

data class RideAll(
    val nextUrl: String = "",
    val list: List<RideAllBean> = emptyList()
)
