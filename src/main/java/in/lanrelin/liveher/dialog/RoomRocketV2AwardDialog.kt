/*
 * Shows the rewards a user got from a room rocket in a centered dialog whose colors and
 * backgrounds come from RocketResManager. init picks a layout from the list size. One reward gets
 * a subtitle with its highlighted type name, a large icon and a price or duration line. Several
 * rewards go into a two-column grid with a gradient overlay. An empty list fills neither layout,
 * so only the OK button and the dialog background are set.
 */
package `in`.lanrelin.liveher.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogRoomRocketV2AwardBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.expansion.loadHead
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setCurrencyIcon
import `in`.lanrelin.liveher.expansion.setIcon
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.strV
import `in`.lanrelin.liveher.model.live.Rewards
import `in`.lanrelin.liveher.ui.holder.HolderRocketV2AwardDlog
import `in`.lanrelin.liveher.ui.rocket.RocketResManager
import `in`.lanrelin.liveher.utils.ArLanguageUtil
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * The reward list is held as a constructor property and is read only by init.
 */
class RoomRocketV2AwardDialog(
    val rocketV2RewardList: List<Rewards>
) : YSBindingDialogFragment<DialogRoomRocketV2AwardBinding>() {

    override fun onCreateViewBinding() =
        DialogRoomRocketV2AwardBinding.inflate(LayoutInflater.from(requireContext()))

    @SuppressLint("SetTextI18n")
    override fun DialogRoomRocketV2AwardBinding.init() {
        val binding = this
        // The OK button is styled and wired for every list size, and its debounced click only
        // dismisses the dialog.
        binding.mOkTv.apply {
            setBackgroundResource(RocketResManager.rewardDialogOkBg)
            setTextColor(RocketResManager.okTextColor)
            setOnClickListenerDebounced { dismiss() }
        }
        if (rocketV2RewardList.size == 1) {
            val rocketV2Reward = rocketV2RewardList[0]
            // Maps the reward type to the name shown in the subtitle; any type not listed here
            // gives an empty name.
            val content = when (rocketV2Reward.resourceType) {
                1 -> getStr(R.string.rocket_greetings_avatar)
                2 -> getStr(R.string.rocket_entry_effect)
                6 -> getStr(R.string.rocket_reward_type_6)
                3 -> getStr(R.string.rocket_private_screen_badge)
                4 -> getStr(R.string.rocket_web_page)
                7 -> getStr(R.string.rocket_card)
                8 -> getStr(R.string.rocket_barrage_background_effect)
                9 -> getStr(R.string.rocket_core)
                11 -> getStr(R.string.rocket_entry_email)
                -2 -> getStr(R.string.rocket_entry_notice)
                -3 -> getStr(R.string.rocket_galaxy_holo)
                else -> ""
            }
            // The name is put into the description string and then found again by spannableString
            // so that only the name is colored.
            val format = strV(R.string.rocket_gift_desc, content)
            binding.mSubTitleView.text = spannableString(format, content)
            binding.mSubTitleView.visibility = View.VISIBLE
            // The single-award group is shown and the transparent overlay hidden; the multi-reward
            // branch swaps these two.
            binding.mSingleAwardGroup.visibility = View.VISIBLE
            binding.mYSTransparentView.visibility = View.GONE
            binding.mAwardIv.loadImage(rocketV2Reward.resourceIcon, requireContext())
            // 0 and 1: price with a currency icon, 2: duration
            val type = when (rocketV2Reward.resourceType) {
                -3 -> 0
                -2, 4 -> 1
                2, 3, 11 -> 2
                // For example, resourceType 7 falls into this duration row, shows the head view
                // and renders resourceTime through getDayTransform.
                6, 7, 8, 9 -> 2
                else -> 1
            }
            binding.mHeadView.apply {
                // Only types 2 and 7 show the user's own head image, but the image is loaded even
                // when the view stays hidden.
                visibility = if (rocketV2Reward.resourceType == 2 || rocketV2Reward.resourceType == 7) {
                    View.VISIBLE
                } else View.GONE
                val my = CommonApplication.getInstance().myHead
                loadHead(my, requireContext())
            }
            when (type) {
                0 -> {
                    // Type -3 uses currency icon 1 and the other priced types use icon 0; both
                    // show resourcePrice as text.
                    binding.mAwardTermTv.setCurrencyIcon(1, getDp(14), gravity = Gravity.END)
                    binding.mAwardTermTv.text = rocketV2Reward.resourcePrice.toString()
                }
                1 -> {
                    binding.mAwardTermTv.setCurrencyIcon(0, getDp(14), gravity = Gravity.END)
                    binding.mAwardTermTv.text = rocketV2Reward.resourcePrice.toString()
                }
                2 -> {
                    binding.mAwardTermTv.setIcon(0, getDp(14), Gravity.END)
                    binding.mAwardTermTv.text =
                        ArLanguageUtil.getDayTransform(requireContext(), rocketV2Reward.resourceTime)
                }
            }
        } else if (rocketV2RewardList.size > 1) {
            // With several rewards the title is replaced, and the subtitle is made INVISIBLE
            // rather than GONE, so it keeps its space in the layout.
            binding.mTitleView.text = getStr(R.string.rocket_gift_multi_tips)
            binding.mSubTitleView.visibility = View.INVISIBLE
            binding.mSingleAwardGroup.visibility = View.GONE
            binding.mYSTransparentView.visibility = View.VISIBLE
            // Rewards are laid out two per row, and each one is drawn by HolderRocketV2AwardDlog
            // through an anonymous adapter.
            binding.mRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
            val adapter =
                object : RecyclerArrayAdapter<Rewards>(requireContext()) {
                    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
                        HolderRocketV2AwardDlog(parent)
                }
            adapter.addAll(rocketV2RewardList)
            binding.mRecyclerView.adapter = adapter
            binding.mYSTransparentView.setOpenGradient(true)
        }
        // The dialog background is applied after both branches, so it is set for any list size,
        // empty included.
        binding.mDialogBg.setBackgroundResource(RocketResManager.rewardDialogBg)
    }

    /**
     * Colors the last occurrence of content inside format. For example, if format is 20 chars long
     * and ends with a 4-char content, start is 16 and the span covers indices 16 to 20.
     */
    fun spannableString(format: String, content: String): SpannableString {
        val spannableString = SpannableString(format)
        val start = format.lastIndexOf(content)
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFFFF66A")),
            start,
            start + content.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * The dialog is always centered on screen.
     */
    override fun getGravity() = Gravity.CENTER
}
