/*
 * Puts the given room id into the request parameters under the roomId key.
 */
package `in`.lanrelin.liveher.live.newroom

class GameRoomViewModelQuitRoomParams(private val roomId: String) : ((HashMap<String, String>) -> Unit) {
    override fun invoke(params: HashMap<String, String>) {
        params["roomId"] = roomId
    }
}
