/*
 * A gather broadcast: a user calls friends into a room. generateUiConfig picks the look of the
 * row (corner radius, colours, stroke, VIP medal) from the sender's VIP level and must run before
 * uiMode is read; content is the invitation text shown in the row.
 */
package `in`.lanrelin.liveher.room_broadcast.model

import android.graphics.Color
import `in`.lanrelin.liveher.expansion.getDp

class GatherInfo(
    var roomId: String = "",
    var fromUid: String = "",
    var head: String = "",
    var name: String = "",
    var content: String = "",
    var vipLevel: Int = 0,
    var vipMedal: String = "",
    /** start margin in px of the row inside the broadcast list */
    var marginStart: Int = 0
) {

    class UiMode(
        val radius: Int,
        val bgColor: Int,
        val strokeWidth: Int,
        val strokeColor: Int,
        val vipLevelRes: String
    )

    var uiMode: UiMode = UiMode(0, Color.TRANSPARENT, 0, Color.TRANSPARENT, "")
        private set

    fun generateUiConfig() {
        // VIP senders get a gold stroke; everybody else a plain translucent row.
        uiMode = if (vipLevel > 0) {
            UiMode(14.getDp(), Color.parseColor("#80331F00"), 1.getDp(), Color.parseColor("#FFD36B"), vipMedal)
        } else {
            UiMode(14.getDp(), Color.parseColor("#66000000"), 0, Color.TRANSPARENT, "")
        }
    }
}
