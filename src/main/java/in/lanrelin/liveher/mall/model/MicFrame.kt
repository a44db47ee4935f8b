/*
 * Holds a list of MicFrameBean entries plus a nextUrl string, both empty by default.
 */
package `in`.lanrelin.liveher.mall.model

data class MicFrame(
    val nextUrl: String = "",
    val list: List<MicFrameBean> = emptyList()
)
