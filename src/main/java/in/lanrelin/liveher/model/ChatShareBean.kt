/*
 * Shared-card chat message; every field defaults, so it builds empty.
 */
package `in`.lanrelin.liveher.model

data class ChatShareBean(
    var content: String = "",
    var title: String = "",
    var icon: String = "",
    var action: String = "",
    var type: Int = 0
) : MsgType
