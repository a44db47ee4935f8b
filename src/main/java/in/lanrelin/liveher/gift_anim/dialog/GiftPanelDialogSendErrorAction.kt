/*
 * Reports a failed gift send to statistics as one gift_client event with the scene, target, room,
 * gift details, count, and the failure text as the reason.
 */
package `in`.lanrelin.liveher.gift_anim.dialog

import `in`.lanrelin.liveher.gift_anim.model.GiftListBean
import `in`.lanrelin.liveher.gift_anim.model.GiftSendRequest
import `in`.lanrelin.liveher.statistical.Count

internal class GiftPanelDialogSendErrorAction(
    private val dialog: GiftPanelDialog,
    private val request: GiftSendRequest,
    private val bean: GiftListBean,
) : (String) -> Unit {
    /**
     * The error string is only logged here; nothing is shown to the user and the dialog state is
     * not changed.
     */
    override fun invoke(it: String) {
        //上报礼物发送失败
        Count.getInstance().onEventV2(
            "gift_client",
            mapOf(
                "gift_scene" to dialog.giftScene,
                "to_uid" to dialog.mRoomConfigAPI.sendAid,
                "room_id" to request.roomId,
                "gift_click_action" to 7,
                "gift_id" to bean.rid,
                "gift_name" to bean.gname,
                "gift_price" to bean.price,
                "gift_number" to request.number,
                "reason" to it,
            ),
        )
    }
}
