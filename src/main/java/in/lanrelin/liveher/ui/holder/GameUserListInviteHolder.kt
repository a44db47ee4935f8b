/*
 * Binds one online-user row of a game invite list, following the same flow as the friend invite
 * row but fed a RoomOnlineUserBean. Profile views are filled first, then the invite button is
 * styled from select. Tapping it sets select, switches to the invited look, disables the button
 * and calls invite with the bean.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.annotation.Keep

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.HolderGameInviteUserBinding
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.expansion.setGender
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.live.RoomOnlineUserBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

@Keep
class GameUserListInviteHolder(
    val parent: ViewGroup,
    private val invite:(bean: RoomOnlineUserBean) -> Unit
) : BaseViewHolder<RoomOnlineUserBean>(parent, R.layout.holder_game_invite_user) {
    @SuppressLint("CheckResult")
    override fun setData(data: RoomOnlineUserBean) {
        HolderGameInviteUserBinding.bind(itemView).apply {
            mAvatarView.load(data.micFrame, data.head)
            mUnameView.text = data.name
            mUnameView.setGender(data.gender)
            mBadgeView.set(data.badge)
            mLevelView.setLevel(data.ulvl)
            mVipView.setTycoon(data.vipMedal)
            if (data.select) {
                mInvite.setBackgroundResource(R.drawable.fg_join_cp_user_item_btn)
                mInvite.text = getStr(R.string.audio_user_list_invited)
            } else {
                mInvite.setBackgroundResource(R.drawable.bg_for_parity_attention)
                mInvite.text = getStr(R.string.audio_user_list_invite)
            }
            // The button is disabled together with the invited style, so its enabled state always
            // mirrors !select.
            mInvite.isEnabled = !data.select
            mInvite.setOnClickListenerDebounced {
                // The flag lives on the bean, which outlives this holder, so the invited state
                // survives recycling.
                data.select = true
                mInvite.setBackgroundResource(R.drawable.fg_join_cp_user_item_btn)
                mInvite.text = getStr(R.string.audio_user_list_invited)
                mInvite.isEnabled = false
                invite.invoke(data)
            }
        }
    }
}
