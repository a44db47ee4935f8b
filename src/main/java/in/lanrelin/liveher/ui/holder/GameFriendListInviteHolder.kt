/*
 * Binds one friend row of a game invite list and turns its button into a one-shot invite. setData
 * fills the profile views from a GameFriend, then styles the button from the bean's select flag. A
 * tap sets that flag, shows the invited style and hands the bean to the owner's invite callback.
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
import `in`.lanrelin.liveher.model.response.GameFriend
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

@Keep
class GameFriendListInviteHolder(
    val parent: ViewGroup,
    private val invite:(bean: GameFriend) -> Unit
) : BaseViewHolder<GameFriend>(parent, R.layout.holder_game_invite_user) {
    @SuppressLint("CheckResult")
    override fun setData(data_: GameFriend) {
        val data = data_
        HolderGameInviteUserBinding.bind(itemView).apply {
            mAvatarView.load(data.micFrame, data.head)
            mUnameView.text = data.name
            mUnameView.setGender(data.gender)
            mBadgeView.set(data.badgeList)
            mLevelView.setLevel(data.ulvl)
            mVipView.setTycoon(data.vipMedal)
            // The style comes from the bean, not the view, so a recycled row matches the friend it
            // now holds.
            if (data.select) {
                mInvite.setBackgroundResource(R.drawable.fg_join_cp_user_item_btn)
                mInvite.text = getStr(R.string.audio_user_list_invited)
            } else {
                mInvite.setBackgroundResource(R.drawable.bg_for_parity_attention)
                mInvite.text = getStr(R.string.audio_user_list_invite)
            }
            mInvite.isEnabled = !data.select
            mInvite.setOnClickListenerDebounced {
                // The flag is stored on the bean so the row stays invited when it is rebound after
                // scrolling.
                data.select = true
                mInvite.setBackgroundResource(R.drawable.fg_join_cp_user_item_btn)
                mInvite.text = getStr(R.string.audio_user_list_invited)
                mInvite.isEnabled = false
                invite.invoke(data)
            }
        }
    }
}
