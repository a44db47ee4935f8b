/*
 * The backgrounds offered for posting a moment.
 */
package `in`.lanrelin.liveher.model

import java.io.Serializable

data class BgListData(val list: List<BgData> = emptyList()) : Serializable
