/*
 * Supplies the room API by asking the shared Retrofit client to create a YSRoomApi on each call.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.net.api.YSRoomApi
import `in`.lanrelin.liveher.network.RetrofitClient

internal object RoomApiProvider : () -> YSRoomApi {
    override fun invoke(): YSRoomApi {
        return RetrofitClient.getInstance().createApi(YSRoomApi::class.java)
    }
}
