/*
 * Binds one Rewards entry into a reward row by loading its icon, showing the current user's head
 * for some reward types and filling the term text. setData first turns resourceType into a display
 * mode, 1, 2 or 3, and that mode alone picks the icon call and whether the text shows a price or a
 * day count. The view binding is rebuilt from itemView on every call, so the holder keeps no state
 * between items.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.HolderRokcetV2AwardDlogBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadHead
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setCurrencyIcon
import `in`.lanrelin.liveher.expansion.setIcon
import `in`.lanrelin.liveher.model.live.Rewards
import `in`.lanrelin.liveher.utils.ArLanguageUtil
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class HolderRocketV2AwardDlog(val parent: ViewGroup) :
        BaseViewHolder<Rewards>(parent, R.layout.holder_rokcet_v2_award_dlog) {
    override fun setData(data: Rewards) {
        val binding = HolderRokcetV2AwardDlogBinding.bind(itemView)
        binding.mImage.loadImage(data.resourceIcon, context)
        // Maps type to mode: -3 gives 1; 2, 3, 6, 7, 8, 9 and 11 give 3; -2, 4 and every unlisted
        // type give 2. For example, resourceType 7 gives mode 3, so the row shows a duration,
        // while resourceType 5 falls to mode 2 and shows a price.
        val countDownType = when (data.resourceType) {
            -3 -> {
                1
            }
            -2 -> {
                2
            }
            2, 3 -> {
                3
            }
            4 -> {
                2
            }
            6, 7, 8, 9 -> {
                3
            }
            11 -> {
                3
            }
            else -> {
                2
            }
        }


        // The head is visible only for types 2 and 7, which are both mode 3 rewards.
        binding.mHeadView.visibility = when {

            data.resourceType == 2 || data.resourceType == 7 -> {

                View.VISIBLE
            }
            else -> {
                View.GONE
            }
        }
        // The head image loads even when the view is GONE, so visibility alone decides whether it
        // appears.
        binding.mHeadView.loadHead(CommonApplication.getInstance().myHead, binding.mHeadView.context)

        when (countDownType) {
            1 -> {
                // Modes 1 and 2 differ only in the first argument to setCurrencyIcon, and both
                // print resourcePrice unchanged.
                binding.mAwardTermTv.setCurrencyIcon(
                        1,
                        14.getDp(),
                        gravity = Gravity.END
                )
                binding.mAwardTermTv.text =
                        data.resourcePrice.toString()
            }
            2 -> {
                binding.mAwardTermTv.setCurrencyIcon(
                        0,
                        14.getDp(),
                        gravity = Gravity.END
                )
                binding.mAwardTermTv.text =
                        data.resourcePrice.toString()
            }
            3 -> {
                // Mode 3 uses setIcon instead and shows resourceTime turned into text by
                // getDayTransform, with parent's context.
                binding.mAwardTermTv.setIcon(
                        0,
                        14.getDp(),
                        Gravity.END
                )
                binding.mAwardTermTv.text =
                        ArLanguageUtil.getDayTransform(
                                parent.context,
                                data.resourceTime
                        )
            }
        }
    }

}
