/*
 * Binds one row of the game room's online user list from a RoomOnlineUserBean: profile views
 * first, then two status icons. The game icon follows the bean, while the mic icon is looked up in
 * the shared YSGameViewModelExt.liveViewModels by aid.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup

import androidx.annotation.Keep
import androidx.core.view.isVisible

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.HolderGameUserBinding
import `in`.lanrelin.liveher.expansion.setGender
import `in`.lanrelin.liveher.live.newroom.YSGameViewModelExt
import `in`.lanrelin.liveher.model.live.RoomOnlineUserBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

@Keep
class GameUserListHolder(val mContext: Context,val parent: ViewGroup) :
    BaseViewHolder<RoomOnlineUserBean>(parent, R.layout.holder_game_user) {

    @SuppressLint("CheckResult")
    override fun setData(data: RoomOnlineUserBean) {
        HolderGameUserBinding.bind(itemView).apply {
            mAvatarView.load(data.micFrame, data.head)
            mUnameView.text = data.name
            mUnameView.setGender(data.gender)
            mLevelView.setLevel(data.ulvl)
            mBadgeView.set(data.badge)
            mVipView.setTycoon(data.vipMedal)
            // Only gameRunning == 1 shows the icon; 0 or any other value hides it.
            mGameIv.isVisible = data.gameRunning == 1
            // This is read once per bind, so a mic change appears only after the row is rebound.
            mMicIv.isVisible = YSGameViewModelExt.liveViewModels.isMicOn(data.aid)
        }
    }
}
