/*
 * Asks the store dialog to send the item to user aid named name, from hostActivity.
 */
package `in`.lanrelin.liveher.event

import android.app.Activity

class StoreSendEvent : BaseEvent {
    var hostActivity: Activity? = null
    var aid: String = ""
    var name: String = ""
}
