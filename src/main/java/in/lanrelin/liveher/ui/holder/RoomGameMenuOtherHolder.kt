/*
 * Binds one entry of the room game menu: icon with placeholder, title, a "new" badge and a loading
 * indicator. Only the "luckyNumber" type fills the extra text and the settings icon, using the
 * cached lucky-number config on RoomBizV2.instance. Every other type clears those views, so a
 * recycled row does not keep lucky-number content.
 */
package `in`.lanrelin.liveher.ui.holder

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.view.isVisible
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemLiveRoomGameBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setCurrencyIcon
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.ActivityIconBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

/**
 * callBack receives the id of the view that was tapped. Here that is only the settings icon.
 */
class RoomGameMenuOtherHolder(p: ViewGroup, val callBack: (viewId: Int) -> Unit) :
    BaseViewHolder<ActivityIconBean>(p, R.layout.item_live_room_game) {
    override fun setData(data: ActivityIconBean) {
        val binding = ItemLiveRoomGameBinding.bind(itemView)
        binding.imgPlayCenterIcon.loadImage(data.icon, context) {
            placeholder(R.drawable.bg_placeholder_room_game)
        }
        binding.txtPlayCenterTitle.text = data.title
        // The badge shows only when isNew is exactly 1.
        binding.mTextNew.isVisible = data.isNew == 1
        binding.loadingView.isVisible = data.isLoading
        binding.apply {
            when (data.game_type) {
                "luckyNumber" -> {
                    // A cost of 0 shows the free-play string with no drawable. Any other cost, for
                    // example 50, shows "50" with the currency icon at the start.
                    if (RoomBizV2.instance.cacheLuckyNumConfig.luckyNumCost == 0) {
                        mTxtExtra.setTextColor(Color.parseColor("#FFB2B2B2"))
                        // Clears the currency icon that an earlier priced bind of this recycled
                        // view may have set.
                        mTxtExtra.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            null,
                            null,
                            null
                        )
                        mTxtExtra.text = context.getString(R.string.free_play)
                    } else {
                        mTxtExtra.setTextColor(Color.parseColor("#FFFA9D32"))
                        mTxtExtra.setCurrencyIcon(
                            0,
                            16.dp,
                            0,
                            Gravity.START
                        )
                        mTxtExtra.text =
                            RoomBizV2.instance.cacheLuckyNumConfig.luckyNumCost.toString()
                    }
                    // The settings icon shows only if the config's enableSetting is 1 and the
                    // current user is the room owner or an admin.
                    mImgSetting.isVisible =
                        RoomBizV2.instance.cacheLuckyNumConfig.enableSetting == 1
                                && (RoomBizV2.instance.isOwner || RoomBizV2.instance.isAdmin)
                    // A listener is attached only when the icon is visible, so hidden icons get no
                    // new click handler.
                    if (mImgSetting.isVisible) {
                        mImgSetting.setOnClickListenerDebounced {
                            callBack.invoke(binding.mImgSetting.id)
                        }
                    }
                }

                else -> {
                    // Resets the drawable, the text and the settings icon for all non-lucky-number
                    // games.
                    mTxtExtra.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                    mTxtExtra.text = ""
                    mImgSetting.isVisible = false
                }
            }
        }
    }

}
