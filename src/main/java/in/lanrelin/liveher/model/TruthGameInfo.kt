/*
 * State of the truth-or-dare wheel in a room: status (1 spinning, 2 a user selected) and the
 * selected user.
 */
package `in`.lanrelin.liveher.model

data class TruthGameInfo(
    val status: Int = 0,
    val selectedUserInfo: SelectedUser? = null
)
