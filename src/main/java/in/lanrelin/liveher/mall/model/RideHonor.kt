/*
 * Page of RideHonorBean entries plus the URL for the next page; both default to empty.
 */
package `in`.lanrelin.liveher.mall.model

data class RideHonor(
    val nextUrl: String = "",
    val list: List<RideHonorBean> = emptyList()
)
