/*
 * Passes the type and subType unchanged to the view model's switchGame.
 */
package `in`.lanrelin.liveher.live.newroom.act

//切换游戏
class SwitchGameHandler(private val activity: YSGameRoomActivity) : (Int, Int) -> Unit{
    override fun invoke(type: Int, subType: Int) {
        activity.mViewModel.switchGame(type, subType)
    }
}
