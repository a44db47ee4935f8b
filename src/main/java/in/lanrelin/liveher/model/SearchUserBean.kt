/*
 * Describes one user search result as a MsgType. Only hotWord can be reassigned, and every other
 * field is read-only with an empty or zero default.
 */
package `in`.lanrelin.liveher.model

class SearchUserBean : MsgType {
    val aid: String = ""
    val name: String = ""
    val head: String = ""
    val gender: Int = 0
    val age: Int = 0
    val sstatus: Int = 0
    val ulvl: Int = 0
    val identify: Int = 0
    val viplevel: Int = 0
    val micFrame: String = ""
    val ridInfo: RidData = RidData()
    val vipMedal: String = ""
    var hotWord: String = ""
}
