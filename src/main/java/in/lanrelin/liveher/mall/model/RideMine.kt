/*
 * Page of RideMineBean entries plus the URL for the next page; both default to empty.
 */
package `in`.lanrelin.liveher.mall.model

data class RideMine(
    val nextUrl: String = "",
    val list: List<RideMineBean> = emptyList()
)
