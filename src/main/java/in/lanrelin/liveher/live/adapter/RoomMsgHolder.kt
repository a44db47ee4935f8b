/*
 * Abstract base for chat rows that show a sender header: avatar, a name coloured by VIP level,
 * tycoon medal, room role badge, badge, new-user marker and contribution rank. setData(data) looks
 * up the sender's NameBean by fromUserName and fills these shared views. It then calls the
 * abstract setData(data, bean) so a subclass fills its own message body, and sets the contribution
 * rank last. If no name info is found, nothing is bound at all.
 */
package `in`.lanrelin.liveher.live.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.color
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.isGameRoom
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.resetSize
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.manager.NewUserMarkerManager
import `in`.lanrelin.liveher.mars.MarsManagerService
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.tycoon.VIPResManager
import `in`.lanrelin.liveher.tycoon.model.NameBean
import `in`.lanrelin.liveher.widget.BadgeView
import `in`.lanrelin.liveher.widget.ContributeRankView
import `in`.lanrelin.liveher.widget.TycoonView
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import org.greenrobot.eventbus.EventBus

abstract class RoomMsgHolder(itemView: View) : BaseViewHolder<ZegoRoomMessage>(itemView) {
    /**
     * Subclass hook, called after the shared header is filled and given the same NameBean.
     */
    abstract fun setData(data: ZegoRoomMessage, bean: NameBean)

    @SuppressLint("CheckResult")
    override fun setData(data: ZegoRoomMessage) {
        val item = itemView
        // The early return also skips the subclass hook and the rank, so the views keep whatever a
        // previous bind put in them.
        val mMsgInfo = VIPResManager.instance.getNameInfo(data.fromUserName) ?: return
        item.findViewById<ImageView>(R.id.imgIcon).apply {
            // Game rooms get a 28dp avatar; otherwise the size from the layout is not touched.
            if (isGameRoom(MarsManagerService.instance.roomId)) {
                resetSize(28.dp, 28.dp)

            }
            loadImage(mMsgInfo.head, context) {
                placeholder(R.drawable.placeholder)
                circleCrop()
            }
            setOnClickListenerDebounced {
                // Posts the whole message object, so a subscriber receives the sender id and name
                // with it.
                EventBus.getDefault().post(data)
            }
        }

        item.findViewById<TextView>(R.id.txtName).apply {
            text = mMsgInfo.name
            // vip 0 is white and 1 to 6 each have their own colour; any other value, including a
            // negative one, falls to the else colour.
            val vipColor = when (mMsgInfo.vip) {
                0 -> Color.WHITE
                1 -> 0xFF57E08F.color
                2 -> 0xFF10C4E5.color
                3 -> 0xFF00C3C3.color
                4 -> 0xFFA088FF.color
                5 -> 0xFFFFE042.color
                6 -> 0xFFFF3646.color
                else -> 0xFFD72FFF.color
            }
            setTextColor(vipColor)
            setShadowLayer(3f, 0.5f, 0.5f, Color.BLACK)
        }

        // 大亨认证
        item.findViewById<TycoonView>(R.id.vip)?.apply {
            setTycoon(mMsgInfo.vipMedal)
        }
        // 房间角色标识
        val role = when {
            // For the user's own messages, the role comes from the room's visitor record instead
            // of the name info. Role 0 maps to 1 (owner badge). Role 1 maps to 2 (deputy) when
            // viceHost is 1, and to 3 (manager) otherwise. Role 3 maps to 4 (worker), and anything
            // else, or a missing record, maps to 0.
            data.fromUserID == RoomBizV2.instance.myUid -> {
                val roomVisitor = RoomBizV2.instance.roomInfo?.roomVisitor
                when (roomVisitor?.role) {
                    0 -> 1
                    1 -> {
                        if (roomVisitor?.viceHost == 1) 2 else 3
                    }
                    3 -> 4
                    else -> 0
                }
            }
            else -> {
                mMsgInfo.role
            }
        }

        item.findViewById<ImageView>(R.id.role).apply {
            // 0 hides the icon; a value above 4 coming from name info still shows, using
            // ic_medal_1.
            visibility = when (role) {
                0 -> View.GONE
                else -> View.VISIBLE
            }

            if (visibility == View.VISIBLE) {
                setBackgroundResource(
                    when (role) {
                        1 -> R.drawable.icon_badge_owner
                        2 -> R.drawable.icon_badge_deputy
                        3 -> R.drawable.icon_badge_manager
                        4 -> R.drawable.icon_badge_worker
                        else -> R.drawable.ic_medal_1
                    }
                )
            }
        }
        // 勋章
        item.findViewById<BadgeView>(R.id.badge).set(mMsgInfo.badge)

        // 房间新用户进房标识
        item.findViewById<View>(R.id.new_user).apply {
            // Set on every bind, so a recycled row never keeps a marker left over from another
            // sender.
            isVisible = NewUserMarkerManager.isNewUser(data.fromUserID)
        }

        // Runs after the shared header is filled but before the contribution rank is set.
        this.setData(data, mMsgInfo)

        // Looked up by sender id on every bind; the result's rankType and rank drive the rank
        // view.
        val roomUserRankInfoBean = RoomBizV2.instance.findContributionDataByUid(data.fromUserID)


        item.findViewById<ContributeRankView>(R.id.contributeLevel).set(roomUserRankInfoBean.rankType,roomUserRankInfoBean.rank)
    }
}
