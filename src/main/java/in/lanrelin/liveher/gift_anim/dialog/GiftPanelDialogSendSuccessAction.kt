/*
 * Runs after a gift send succeeds and picks follow-ups from the dialog's giftSendScene and the
 * request. Scene 1 logs a statistics event and posts a user-level change. Other scenes call the
 * dialog's success callback, and scene 2 also sends a chat message. Backpack sends and a badge
 * banner in send mode trigger extra steps.
 */
package `in`.lanrelin.liveher.gift_anim.dialog

import `in`.lanrelin.liveher.event.SendBagGiftEvent
import `in`.lanrelin.liveher.event.UserLevelChangeEvent
import `in`.lanrelin.liveher.gift_anim.databinding.DialogGiftPanelBinding
import `in`.lanrelin.liveher.gift_anim.model.GiftListBean
import `in`.lanrelin.liveher.gift_anim.model.GiftSendRequest
import `in`.lanrelin.liveher.statistical.Count

import org.greenrobot.eventbus.EventBus

internal class GiftPanelDialogSendSuccessAction(
    private val dialog: GiftPanelDialog,
    private val request: GiftSendRequest,
    private val bean: GiftListBean,
    private val binding: DialogGiftPanelBinding,
) : () -> Unit {
    override fun invoke() {
        //上报普通礼物发送点击
        if (dialog.giftSendScene == 1) {
            Count.getInstance().onEventV2(
                "gift_client",
                mapOf(
                    "gift_scene" to dialog.giftScene,
                    "room_id" to request.roomId,
                    "gift_click_action" to 6,
                    "gift_id" to bean.rid,
                    "to_uid" to dialog.mRoomConfigAPI.sendAid,
                    "gift_name" to bean.gname,
                    "gift_price" to bean.price,
                    "gift_number" to request.number,
                ),
            )
        }
        //回调通知
        else {
            // Any scene other than 1, including 2, gets the success callback with the bean and the
            // sent count.
            dialog.sendGiftSuccessCallback(bean, request.number)
        }
        //通知用户等级更新
        if (dialog.giftSendScene == 1) {
            EventBus.getDefault().post(UserLevelChangeEvent())
        }
        //送出礼物成功之后，给直播间发一条文字状态的礼物消息
        else if (dialog.giftSendScene == 2) {
            dialog.sendChatMsg(request, bean)
        }
        // Only backpack sends post SendBagGiftEvent, tagged with the dialog context's hash code.
        if (request.backpack == 1) {
            EventBus.getDefault().post(SendBagGiftEvent(dialog.mContext.hashCode()))
        }
        // The banner is reset only when the current banner is the badge banner and that banner is
        // in send mode.
        if (dialog.mBannerView == dialog.binding.mGiftBannerBadgeView && dialog.binding.mGiftBannerBadgeView.isSendType()) {
            dialog.resetBannerStatus(binding, bean)
        }
    }
}
