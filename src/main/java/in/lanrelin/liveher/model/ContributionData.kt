/*
 * One item of the room's contribution bar; viewType picks the holder (rank, number, images,
 * likes) and content is its text or JSON.
 */
package `in`.lanrelin.liveher.model

data class ContributionData(
    val viewType: Int = 0,
    var content: String = ""
)
