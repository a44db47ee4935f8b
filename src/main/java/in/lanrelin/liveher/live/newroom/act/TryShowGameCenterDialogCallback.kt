/*
 * Passes the lucky box info and its global flag unchanged to the activity's
 * fetchLuckBoxInfoResponse.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.luckybox.model.LuckyBoxInfoResponse

internal class TryShowGameCenterDialogCallback(
    private val activity: RoomGame2Activity,
) : (LuckyBoxInfoResponse, Boolean) -> Unit {

    override fun invoke(info: LuckyBoxInfoResponse, isGlobal: Boolean) {
        activity.fetchLuckBoxInfoResponse(info, isGlobal)
    }
}
