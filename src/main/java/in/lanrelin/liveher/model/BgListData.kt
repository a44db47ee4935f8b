/*
 * The backgrounds offered for posting a moment, and whether posting into a topic is allowed.
 */
package `in`.lanrelin.liveher.model

import java.io.Serializable

data class BgListData(
    val list: List<BgData> = emptyList(),
    /** 0 when the user may not post into a topic */
    val isShowTopic: Int = 1
) : Serializable
