/*
 * When a room token request completes, passes the response's data field to the ZegoApi singleton
 * to renew the token.
 */
package `in`.lanrelin.liveher.live

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.live.api.ZegoApi
import `in`.lanrelin.liveher.model.response.RoomTokenResponse

internal class RenewTokenListener: DataListener<RoomTokenResponse> {
    override fun onComplete(data: RoomTokenResponse) {
        ZegoApi.getInstance().renewToken(data.data)
    }
}
