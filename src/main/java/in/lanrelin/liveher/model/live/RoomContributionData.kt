/*
 * The room's top contributors.
 */
package `in`.lanrelin.liveher.model.live

data class RoomContributionData(val list: List<RoomContributionItem> = emptyList())
