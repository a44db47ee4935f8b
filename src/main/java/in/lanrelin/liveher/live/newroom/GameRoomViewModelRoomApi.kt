/*
 * Supplies the game-room API interface, created from the shared Retrofit client each time it is
 * invoked.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.net.api.YSGameRoomApi
import `in`.lanrelin.liveher.network.RetrofitClient

object GameRoomViewModelRoomApi : (() -> YSGameRoomApi) {
    override fun invoke(): YSGameRoomApi {
        return RetrofitClient.getInstance().createApi(YSGameRoomApi::class.java)
    }
}
