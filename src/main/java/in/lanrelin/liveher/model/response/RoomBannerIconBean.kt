/*
 * The banner carousel of the room's activity column.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.ActivityIconBean
import `in`.lanrelin.liveher.model.RoomActivityIconBean

data class RoomBannerIconBean(val items: MutableList<ActivityIconBean> = mutableListOf()) : RoomActivityIconBean(1)
