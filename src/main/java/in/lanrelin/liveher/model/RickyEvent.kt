/*
 * Posted with the number of unread moment notifications; MainActivity shows the moment tab's red
 * dot while it is above 0.
 */
package `in`.lanrelin.liveher.model

class RickyEvent(
    val count: Int
)
