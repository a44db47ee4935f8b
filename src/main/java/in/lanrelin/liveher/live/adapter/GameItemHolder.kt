/*
 * Binds one discover game room card: name with country flag, rounded room avatar, an icon chosen
 * by game type, open or lobby status, level, online count, and up to four player avatars. Holders
 * are reused, so every view is set again on each bind.
 */
package `in`.lanrelin.liveher.live.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.isVisible

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.HolderGameItemBinding
import `in`.lanrelin.liveher.expansion.createHelveticaNeueMediumFont
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.response.DiscoverGameBean
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class GameItemHolder(parent: ViewGroup) : BaseViewHolder<DiscoverGameBean>(parent, R.layout.holder_game_item) {
    @SuppressLint("CheckResult")
    override fun setData(data: DiscoverGameBean) {
        val binding = HolderGameItemBinding.bind(itemView)
        with(binding.mRoomName) {
            createHelveticaNeueMediumFont(this)
            setFlag(data.country)
            text = data.room_name
        }
        binding.mRoomAvatarView.loadImage(data.room_head, context) {
            transform(CenterCropRoundCornerTransform(10.getDp()))
            placeholder(R.drawable.app_place_holder_img_avatar_44)
        }
        // Unlisted types, such as 7, give 0, so the icon shows no image.
        binding.mImgGameType.setImageResource(when(data.game_type) {
            1 -> R.drawable.ic_room_game_ball
            2 -> R.drawable.ic_room_game_turntable
            3 -> R.drawable.ic_room_game_sud
            4 -> R.drawable.ic_room_game_car
            5 -> R.drawable.ic_room_game_season_lucky_wheel
            6 -> R.drawable.ic_room_game_luck_turntable
            8 -> R.drawable.ic_room_game_train
            9 -> R.drawable.ic_room_game_horse
            10 -> R.drawable.ic_room_game_rocket_v2
            100 -> R.drawable.ic_room_game_dice
            else -> 0
        })
        binding.mGameStatus.run {
            // Only status 2 counts as open; every other value, including unknown ones, shows the
            // lobby text and background.
            if (data.status == 2) {
                setText(R.string.game_status_open)
                binding.mLayoutGame.setBackgroundResource(R.drawable.bg_game_status_open)
            }else {
                setText(R.string.game_status_lobby)
                binding.mLayoutGame.setBackgroundResource(R.drawable.bg_game_status_lobby)
            }
        }
        binding.mGameLevel.setLevel(data.roomLevel)
        binding.mTxtNum.text = data.online.toString()
        // Ordered pool of the four avatar slots; each user head takes the next slot from the
        // front.
        val avatarViews = arrayListOf<ImageView>().also {
            it.add(binding.mAvatar1Iv)
            it.add(binding.mAvatar2Iv)
            it.add(binding.mAvatar3Iv)
            it.add(binding.mAvatar4Iv)
        }
        // All slots are hidden first so a reused holder keeps no avatars from its previous item.
        binding.mAvatar1Iv.isVisible = false
        binding.mAvatar2Iv.isVisible = false
        binding.mAvatar3Iv.isVisible = false
        binding.mAvatar4Iv.isVisible = false
        // With two heads, slots one and two are shown and three and four stay hidden; heads beyond
        // the fourth find an empty pool and are skipped.
        data.user_heads.forEach { s ->
            avatarViews.removeFirstOrNull()?.apply {
                isVisible = true
                loadImage(s, context) {
                    circleCrop()
                    placeholder(R.drawable.app_place_holder_img_avatar_22)
                }
            }
        }

    }
}
