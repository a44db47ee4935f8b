/*
 * Body of a report against a chat message's sender; built as UserChatReportBody[userId].
 */
package `in`.lanrelin.liveher.model

data class UserChatReportBody(val userId: String) {
    companion object {
        operator fun get(userId: String) = UserChatReportBody(userId)
    }
}
