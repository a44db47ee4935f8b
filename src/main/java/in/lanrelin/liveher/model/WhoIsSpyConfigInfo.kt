/*
 * The room's configuration of "who is the spy": fee choices in coins and diamonds, the create
 * setting, the rule page and the viewer's role.
 */
package `in`.lanrelin.liveher.model

data class WhoIsSpyConfigInfo(
    val coinFeeList: List<Int> = emptyList(),
    val diamondFeeList: List<Int> = emptyList(),
    val createGame: Int = 0,
    val ruleUrl: String = "",
    val roleId: Int = 0
)
