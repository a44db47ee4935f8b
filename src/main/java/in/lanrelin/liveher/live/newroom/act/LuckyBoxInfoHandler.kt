/*
 * Forwards a lucky box info response and its gift-update flag unchanged to the activity's
 * fetchLuckBoxInfoResponse, so one handler covers both flag values.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.luckybox.model.LuckyBoxInfoResponse

class LuckyBoxInfoHandler(private val activity:RoomGame2Activity):(LuckyBoxInfoResponse,Boolean)->Unit{
    override fun invoke(response: LuckyBoxInfoResponse, isBoxGiftUpdate: Boolean) {
        activity.fetchLuckBoxInfoResponse(response, isBoxGiftUpdate)
    }
}
