/*
 * The room's row telling who lost the truth-or-dare round and what they must do.
 */
package `in`.lanrelin.liveher.model

class TruthordareOutBean : ZegoRoomMessage() {
    var loser: SelectedUser = SelectedUser()
    var truth: String = ""
}
