/*
 * Fills a share request map with a fixed mode value and the view model's current room id.
 */
package `in`.lanrelin.liveher.live.newroom

internal class ShareParams(private  val viewModel: GameRoomViewModel) : (HashMap<String, String>) -> Unit {
    override fun invoke(map: HashMap<String, String>) {
        map["mode"] = 7.toString()
        map["mid"] = viewModel.flowValue.mRoomId
    }
}
