/*
 * Shows one room rocket's levels, one page at a time. newInstance stores a RoomRocketV2 in the
 * arguments, and onViewCreated reads it back, copies its enterIndex into mEnterIndex and draws the
 * page. updateLv is the one redraw routine: from rocketData and mEnterIndex it shows either a
 * progress bar with the top three avatars and a reward list, or a ranking board. The start and end
 * arrows step mEnterIndex through 0 to 3 with wrap-around, using a slide-out animation whose end
 * callback redraws the page and then slides the preview back in. Avatar taps and the gift button
 * post EventBus events, and dismissCallback runs after the gift panel event.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SnackbarUtils

import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.FragmentRoomRocketV2Binding
import `in`.lanrelin.liveher.expansion.adaptRTL
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadHead
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.mAdapter
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.str
import `in`.lanrelin.liveher.expansion.strV
import `in`.lanrelin.liveher.expansion.toRoundRect
import `in`.lanrelin.liveher.mall.ui.fragms.DialogFragmentMp4Preview
import `in`.lanrelin.liveher.mall.ui.fragms.DialogFragmentSvgaPreview
import `in`.lanrelin.liveher.mall.ui.fragms.EffectPreviewDialogFragment
import `in`.lanrelin.liveher.model.live.RocketRankV2
import `in`.lanrelin.liveher.model.live.RoomRocketV2
import `in`.lanrelin.liveher.room_broadcast.event.ShowGiftPanelEvent
import `in`.lanrelin.liveher.event.OpenInfoCardEvent
import `in`.lanrelin.liveher.ui.adapter.RoomRocketV2AwardAdapter
import `in`.lanrelin.liveher.ui.rocket.RocketResManager
import `in`.lanrelin.liveher.utils.NumberUtil

import org.greenrobot.eventbus.EventBus

class RoomRocketV2Fragment : BaseViewBindingFragment<FragmentRoomRocketV2Binding>() {

    /**
     * Page currently shown, kept within 0..3 by the arrow handlers in initView; it starts as
     * rocketData.enterIndex.
     */
    private var mEnterIndex = 0
    /**
     * Kept so that a new startAnim call or onDestroyView can cancel the running animator before
     * another one writes the same layout params.
     */
    private var mProgressAnim: ValueAnimator? = null
    /**
     * Set only by newInstance and not saved in the arguments, so a fragment the system recreates
     * keeps this empty default.
     */
    private var dismissCallback: () -> Unit = { }
    /**
     * Empty default until onViewCreated replaces it with the deserialized argument; updateLv and
     * the reward runnable read it on every redraw.
     */
    private var rocketData: RoomRocketV2 = RoomRocketV2()

    /**
     * Redraws everything that depends on mEnterIndex; it is called once from onViewCreated and
     * again after each arrow slide-out. Levels above 4 use the super name strings and the rest use
     * the plain set; in both, any index outside 1..3 falls back to the level 1 name.
     */
    @SuppressLint("SetTextI18n")
    private fun updateLv(binding: FragmentRoomRocketV2Binding) {
        if (rocketData.nowRocketLevel > 4) {
            binding.mLvNameTv.text = when (mEnterIndex) {
                1 -> R.string.rocket_lv_2_super.str
                2 -> R.string.rocket_lv_3_super.str
                3 -> R.string.rocket_lv_4_super.str
                else -> R.string.rocket_lv_1_super.str
            }
        } else {
            binding.mLvNameTv.text = when (mEnterIndex) {
                1 -> R.string.rocket_lv_2.str
                2 -> R.string.rocket_lv_3.str
                3 -> R.string.rocket_lv_4.str
                else -> R.string.rocket_lv_1.str
            }
        }
        // Text colour and background follow nowRocketLevel rather than mEnterIndex, so they stay
        // the same while paging.
        binding.mLvNameTv.setTextColor(RocketResManager.getRocketNameTextColor(rocketData.nowRocketLevel))
        binding.mLvNameTv.setBackgroundResource(
            RocketResManager.getRocketNameBg(
                rocketData.nowRocketLevel
            )
        )
        // The rate is a fraction scaled to a whole percent, so 0.37 becomes 37 before the lookup
        // together with level and page.
        val energyRate = (rocketData.nowEnergyRate * 100).toInt()
        RocketResManager.getRocketDlogAnim(rocketData.nowRocketLevel, mEnterIndex, energyRate)
            .apply {
                binding.mRocketPreviewIv.loadImage(this, requireContext())
            }
        // If this page has no entry, the progress text and the bar keep their previous values.
        rocketData.rocketVOList.getOrNull(mEnterIndex)?.apply {
            binding.mProgressValueTv.text = "$rocketLevelNow/$rocketLevelLimit"
            startAnim(this.energyRate)
        }
        // Clears the ranking board before it may be refilled, so slots missing from this page's
        // rankList don't keep the previous page's names or click targets.
        resetTop3(binding)

        // Progress and reward mode applies to pages at or after enterIndex, except the entry page
        // when its energyRate is exactly 1.0f; earlier pages and a full entry page show the
        // ranking board. With enterIndex 1: page 0 gives the board, page 1 at 0.5 gives progress,
        // page 1 at 1.0 gives the board, page 2 gives progress. A missing entry compares null with
        // 1.0f and so gives progress.
        if (rocketData.enterIndex <= mEnterIndex && (rocketData.enterIndex != mEnterIndex || rocketData.rocketVOList.getOrNull(
                mEnterIndex
            )?.energyRate != 1.0f)
        ) {
            //显示进度条
            binding.mProgressGroup.visibility = View.VISIBLE
            rocketData.rocketVOList.getOrNull(mEnterIndex)?.rankList?.apply {
                // Works on a copy, so popping the first three entries leaves the model's rankList
                // untouched.
                val list = arrayListOf<RocketRankV2>();
                list.addAll(this)
                // Each pop fills the next slot in order; once the list runs out, that slot and
                // every later one are hidden.
                list.removeFirstOrNull()?.apply data@{
                    binding.mTop1AvatarIv.loadHead(this.head, requireContext())
                    binding.mTop1AvatarIv.setOnClickListenerDebounced {
                        EventBus.getDefault().post(OpenInfoCardEvent().apply {
                            // this@data is the popped rank entry; inside the event's apply block a
                            // plain this would be the event itself.
                            aid = this@data.uid
                            head = this@data.head
                            name = this@data.name
                        })
                    }
                    binding.mTop1Group.visibility = View.VISIBLE;
                } ?: run {
                    binding.mTop1Group.visibility = View.GONE;
                }

                list.removeFirstOrNull()?.apply data@{
                    binding.mTop2AvatarIv.loadHead(this.head, requireContext())
                    binding.mTop2AvatarIv.setOnClickListenerDebounced {
                        EventBus.getDefault().post(OpenInfoCardEvent().apply {
                            aid = this@data.uid
                            head = this@data.head
                            name = this@data.name
                        })
                    }
                    binding.mTop2Group.visibility = View.VISIBLE;
                } ?: run {
                    binding.mTop2Group.visibility = View.GONE;
                }

                list.removeFirstOrNull()?.apply data@{
                    binding.mTop3AvatarIv.loadHead(this.head, requireContext())
                    binding.mTop3AvatarIv.setOnClickListenerDebounced {
                        EventBus.getDefault().post(OpenInfoCardEvent().apply {
                            aid = this@data.uid
                            head = this@data.head
                            name = this@data.name
                        })
                    }
                    binding.mTop3Group.visibility = View.VISIBLE;
                } ?: run {
                    binding.mTop3Group.visibility = View.GONE;
                }
            }
            //显示奖励
            binding.mRewardGroup.visibility = View.VISIBLE;
            binding.mRankGroup.visibility = View.GONE;
            // The layout manager and adapter are created only once; later updateLv calls just
            // refill them through runnable. The award tab starts selected.
            if (binding.mRewardRecyclerView.adapter == null) {
                binding.mAwardTabTv.isSelected = true;
                binding.mRewardRecyclerView.layoutManager =
                    LinearLayoutManager(
                        requireContext(),
                        RecyclerView.HORIZONTAL,
                        false
                    )
                binding.mRewardRecyclerView.adapter = RoomRocketV2AwardAdapter(requireContext()) {
                    // Type 3 opens EffectPreviewDialogFragment, type 8 picks a previewer from the
                    // URL, and any other type does nothing.
                    if (it.resourceType == 3) {
                        EffectPreviewDialogFragment(
                            requireContext(),
                            it.resourceId,
                            it.joinSourceType,
                            it.resourceUrl,
                            it.resourceMd5,
                            0,
                            { binding, dialog ->
                                binding.ivClose.visibility = View.GONE
                                // This binding is the dialog's own lambda parameter, which shadows
                                // the fragment's binding. Its close icon is hidden and a tap
                                // anywhere on it dismisses it.
                                binding.root.setOnClickListenerDebounced {
                                    dialog.dismiss()
                                }
                            }
                        ).show()
                    } else if (it.resourceType == 8) {
                        // svga
                        if (it.resourceUrl.contains(".svga")) {
                            // The checks are substring matches tested in order, so ".svga" wins
                            // over ".mp4"; when neither appears, screenSourceVap is used, and
                            // nothing opens if that is empty.
                            DialogFragmentSvgaPreview(requireContext(), it.resourceUrl).show()
                        } else if (it.resourceUrl.contains(".mp4")) {
                            // mp4
                            DialogFragmentMp4Preview(requireContext(), it.resourceUrl).show()
                        } else {
                            if (it.screenSourceVap.isNotEmpty()) {
                                DialogFragmentMp4Preview(
                                    requireContext(),
                                    it.screenSourceVap
                                ).show()
                            }
                        }
                    }
                }
            }
            // Refills the reward list from the page and tab state at the moment it runs, so the
            // first display and both tab clicks share it.
            val runnable = Runnable {
                binding.mRewardRecyclerView.mAdapter?.apply {
                    this.clear()
                    rocketData.rocketVOList.getOrNull(mEnterIndex)?.apply {
                        // With no owner rewards, the owner tab is hidden, the award tab is forced
                        // selected and centred with bias 0.5, and the super rewards are listed.
                        if (ownerRewardsList.isEmpty()) {
                            viewSelectChange(binding.mAwardTabTv, binding.mOwnerAwardTabTv)
                            var param: ConstraintLayout.LayoutParams =
                                binding.mAwardTabTv.layoutParams as ConstraintLayout.LayoutParams;
                            param.horizontalBias = 0.5f
                            binding.mAwardTabTv.layoutParams = param

                            binding.mOwnerAwardTabTv.visibility = View.GONE

                            val showList = superRewardsList;
                            binding.mRewardEmptyLayout.visibility =
                                if (showList.isNotEmpty()) View.GONE else View.VISIBLE
                            addAll(showList)
                        } else {
                            // With owner rewards, the selected tab picks the list, and the award
                            // tab moves back to the left edge (bias 0) next to the visible owner
                            // tab.
                            val showList = if (binding.mAwardTabTv.isSelected) {
                                superRewardsList
                            } else {
                                ownerRewardsList
                            }

                            var param: ConstraintLayout.LayoutParams =
                                binding.mAwardTabTv.layoutParams as ConstraintLayout.LayoutParams;
                            param.horizontalBias = 0.0f
                            binding.mAwardTabTv.layoutParams = param

                            binding.mOwnerAwardTabTv.visibility = View.VISIBLE

                            binding.mRewardEmptyLayout.visibility =
                                if (showList.isNotEmpty()) View.GONE else View.VISIBLE
                            addAll(showList)
                        }
                    }
                }
            }
            // Fills the list right away; the tab listeners below rerun the same routine.
            runnable.run()
            // Listeners are set again on every updateLv, each replacing the last. Selection flips
            // before runnable runs, so it reads the new isSelected.
            binding.mAwardTabTv.setOnClickListener {
                viewSelectChange(binding.mAwardTabTv, binding.mOwnerAwardTabTv)
                runnable.run()
            }
            binding.mOwnerAwardTabTv.setOnClickListener {
                viewSelectChange(binding.mOwnerAwardTabTv, binding.mAwardTabTv)
                runnable.run()
            }
            // The pair's first value is the triangle pointer's background and the second is the
            // percentage label's.
            RocketResManager.getProgressIndicator().apply {
                binding.viewTriangle.setBackgroundResource(this.first)
                binding.txtProgress.setBackgroundResource(this.second)
            }
        } else {
            //显示排行榜
            binding.mProgressGroup.visibility = View.GONE;
            binding.mRewardGroup.visibility = View.GONE;
            binding.mRankGroup.visibility = View.VISIBLE;
            // Frames are taken in order for ranks 1 to 3; when fewer are supplied, the remaining
            // frame views are not loaded.
            RocketResManager.getRankTop3Frame().apply {
                removeFirstOrNull()?.let { binding.mAvatarFrame1.loadImage(it, requireContext()) }
                removeFirstOrNull()?.let { binding.mAvatarFrame2.loadImage(it, requireContext()) }
                removeFirstOrNull()?.let { binding.mAvatarFrame3.loadImage(it, requireContext()) }
            }
            rocketData.rocketVOList.getOrNull(mEnterIndex)?.apply {
                // Entries are placed by their rank field, not their list position. Ranks other
                // than 1 to 3 are ignored, and an unmatched slot keeps the blanks from resetTop3.
                rankList.forEach {
                    when (it.rank) {
                        1 -> {
                            binding.mName1Tv.text = it.name
                            binding.mAvatar1.loadHead(it.head, requireContext())
                            binding.mAvatar1.setOnClickListenerDebounced { _ ->
                                EventBus.getDefault().post(OpenInfoCardEvent().apply {
                                    aid = it.uid
                                    head = it.head
                                    name = it.name
                                })
                            }
                            // Points are shortened by NumberUtil.formatNumberNew and then passed
                            // to strV.
                            binding.mTop1CValue.text = 2131889178.strV(NumberUtil.formatNumberNew(it.points))
                        }
                        2 -> {
                            binding.mName2Tv.text = it.name
                            binding.mAvatar2.loadHead(it.head, requireContext())
                            binding.mAvatar2.setOnClickListenerDebounced { _ ->
                                EventBus.getDefault().post(OpenInfoCardEvent().apply {
                                    aid = it.uid
                                    head = it.head
                                    name = it.name
                                })
                            }
                            binding.mTop2CValue.text = 2131889178.strV(NumberUtil.formatNumberNew(it.points))
                        }
                        3 -> {
                            binding.mName3Tv.text = it.name
                            binding.mAvatar3.loadHead(it.head, requireContext())
                            binding.mAvatar3.setOnClickListenerDebounced { _ ->
                                EventBus.getDefault().post(OpenInfoCardEvent().apply {
                                    aid = it.uid
                                    head = it.head
                                    name = it.name
                                })
                            }
                            binding.mTop3CValue.text = 2131889178.strV(NumberUtil.formatNumberNew(it.points))
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentRoomRocketV2Binding {
        // Inflates with the fragment's own context and no parent, not the inflater and container
        // it is given.
        return FragmentRoomRocketV2Binding.inflate(LayoutInflater.from(requireContext()));
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (arguments?.getSerializable("data") as? RoomRocketV2)?.apply {
            rocketData = this
            mEnterIndex = rocketData.enterIndex

            viewSelectChange(binding.mAwardTabTv, binding.mOwnerAwardTabTv)
            initView(binding)
            updateLv(binding)
        } ?: run {
            SnackbarUtils.dismiss();
        }
    }

    /**
     * Puts default heads, empty text and no-op click handlers in the three ranking slots, so that
     * a page with fewer ranked users shows blanks.
     */
    private fun resetTop3(binding: FragmentRoomRocketV2Binding) {
        binding.mName1Tv.text = ""
        binding.mAvatar1.setImageResource(R.drawable.default_head)
        binding.mAvatar1.setOnClickListenerDebounced { }
        binding.mTop1CValue.text = ""

        binding.mName2Tv.text = ""
        binding.mAvatar2.setImageResource(R.drawable.default_head)
        binding.mAvatar2.setOnClickListenerDebounced { }
        binding.mTop2CValue.text = ""

        binding.mName3Tv.text = ""
        binding.mAvatar3.setImageResource(R.drawable.default_head)
        binding.mAvatar3.setOnClickListenerDebounced { }
        binding.mTop3CValue.text = ""
    }

    /**
     * Sets up the parts that don't change per page. Paging wraps: start from 0 goes to 3 and end
     * from 3 goes to 0. The slide direction follows the change in index, not the arrow: a higher
     * index exits upward and enters from below, and a lower one does the reverse.
     */
    private fun initView(binding: FragmentRoomRocketV2Binding) {
        binding.mRocketStartIv.setImageResource(RocketResManager.getRocketStartRes())
        binding.mRocketStartIv.adaptRTL()
        binding.mRocketEndIv.setImageResource(RocketResManager.getRocketEndRes())
        binding.mRocketEndIv.adaptRTL()
        binding.mRocketStartIv.setOnClickListenerDebounced {
            if (mEnterIndex > 0) {
                bottomMoveOut(binding.mRocketPreviewIv) {
                    // The index changes only in the end callback, so updateLv swaps the image
                    // after the preview has left view.
                    mEnterIndex--
                    updateLv(binding)
                    topMoveIn(binding.mRocketPreviewIv)
                }
            } else {
                topMoveOut(binding.mRocketPreviewIv) {
                    mEnterIndex = 3
                    updateLv(binding)
                    bottomMoveIn(binding.mRocketPreviewIv)
                }
            }
        }
        binding.mRocketEndIv.setOnClickListenerDebounced {
            if (mEnterIndex >= 3) {
                bottomMoveOut(binding.mRocketPreviewIv) {
                    mEnterIndex = 0
                    updateLv(binding)
                    topMoveIn(binding.mRocketPreviewIv)
                }
            } else {
                topMoveOut(binding.mRocketPreviewIv) {
                    mEnterIndex++
                    updateLv(binding)
                    bottomMoveIn(binding.mRocketPreviewIv)
                }
            }
        }
        binding.apply {
            binding.mGiftPanelTv.text = RocketResManager.getSengGiftTxt()
            // Posts the event and then calls dismissCallback; the fragment does not remove itself.
            binding.mGiftPanelTv.setOnClickListenerDebounced {
                EventBus.getDefault().post(ShowGiftPanelEvent());
                dismissCallback()
            }
            binding.mTopLayout.setBackgroundResource(RocketResManager.getTopBgRes())
            binding.mBottomLayout.setBackgroundResource(RocketResManager.getBottomBgRes())
            binding.viewPowerProgressBg.toRoundRect(8.dp)
        }
    }

    /**
     * isSelected is the state runnable reads to choose the reward list. The colour pair's first
     * value goes to the selected tab and the second to the other.
     */
    private fun viewSelectChange(selectedView: TextView, unSelectedView: TextView) {
        selectedView.isSelected = true;
        unSelectedView.isSelected = false
        RocketResManager.getRewardTextColor().apply {
            selectedView.setTextColor(first)
            unSelectedView.setTextColor(second)
        }
    }

    /**
     * Animates from the bar's current percent width to nowProgress. The same value drives the bar
     * width, the label bias and the percentage text, so it is a 0..1 fraction; from 0.2 to 0.6 the
     * text runs from 20% to 60%, after a 500 ms delay and over 500 ms.
     */
    @SuppressLint("SetTextI18n")
    private fun startAnim(nowProgress: Float) {
        // Starting from the current width makes paging animate from the previous page's value;
        // layout params that are not ConstraintLayout fall back to 0.
        val start = (binding.viewPowerProgress.layoutParams as? ConstraintLayout.LayoutParams)?.matchConstraintPercentWidth
            ?: 0.0f
        mProgressAnim?.cancel()
        mProgressAnim = ValueAnimator.ofFloat(start, nowProgress)
        mProgressAnim?.apply {
            repeatCount = 0
            startDelay = 500
            duration = 500
            addUpdateListener {
                binding.viewPowerProgress.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    matchConstraintPercentWidth = it.animatedValue as Float
                }
                binding.layoutText.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    horizontalBias = it.animatedValue as Float
                }
                binding.txtProgress.text =
                    "${((it.animatedValue as Float) * 100).toInt()}%"
            }
            start()
        }
    }

    /**
     * The animator's update listener writes to binding views, so it is cancelled before the view
     * goes away.
     */
    override fun onDestroyView() {
        mProgressAnim?.cancel()
        binding.mRocketPreviewIv.clearAnimation()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(
            rocketData: RoomRocketV2,
            callback: () -> Unit
        ): RoomRocketV2Fragment {
            // The data travels in the arguments, while the callback only lives in a field of this
            // instance.
            return RoomRocketV2Fragment().apply {
                arguments = Bundle().apply {
                    putSerializable("data", rocketData)
                }
                dismissCallback = callback
            }
        }
    }

    /**
     * Moves the view down by 1.25 times its height, so a 200 px view moves 250 px. fillAfter holds
     * it off-place until callEnd starts the next animation.
     */
    private fun bottomMoveOut(view: View, callEnd: () -> Unit) {
        val translateAnimation = TranslateAnimation(
            0F,
            0F,
            0F,
            (view.height.toFloat() / 4 * 5)
        )
        translateAnimation.duration = 300
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                callEnd()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        translateAnimation.setInterpolator(AccelerateInterpolator())
        view.startAnimation(translateAnimation)
    }

    /**
     * Mirror of bottomMoveOut: moves the view up by 1.25 times its height, holds it there and
     * calls callEnd when done.
     */
    private fun topMoveOut(view: View, callEnd: () -> Unit) {
        val translateAnimation = TranslateAnimation(
            0F,
            0F,
            0F,
            (-view.height.toFloat() / 4 * 5)
        )
        translateAnimation.duration = 300
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                callEnd()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        translateAnimation.setInterpolator(AccelerateInterpolator())
        view.startAnimation(translateAnimation)
    }


    /**
     * Overshoot distance used by the two move-in animations.
     */
    private val mDifferenceInElevation = 30.dp.toFloat();

    /**
     * AnimationSet(false) lets each child keep its own interpolator. With a 200 px view and 30dp
     * at 60 px, the first child runs from 250 to -60 over 200 ms, accelerating, and the second
     * from 190 to 0 over 300 ms, decelerating.
     */
    private fun bottomMoveIn(view: View) {
        val translateFirstAnimation = TranslateAnimation(
            0F,
            0F,
            view.height / 4f * 5,
            -mDifferenceInElevation
        )
        translateFirstAnimation.duration = 200
        translateFirstAnimation.interpolator = AccelerateInterpolator()
        val translateSecondAnimation = TranslateAnimation(
            0F,
            0F,
            view.height / 4f * 5 - mDifferenceInElevation,
            0F
        )
        translateSecondAnimation.duration = 300
        translateSecondAnimation.interpolator = DecelerateInterpolator()
        val animationSet = AnimationSet(false);
        animationSet.addAnimation(translateFirstAnimation);
        animationSet.addAnimation(translateSecondAnimation);
        view.startAnimation(animationSet)
    }

    /**
     * Mirror of bottomMoveIn: with a 200 px view and 60 px overshoot, the first child runs from
     * -250 to 60 and the second from -190 to 0, with the same durations and interpolators.
     */
    private fun topMoveIn(view: View) {
        val translateFirstAnimation = TranslateAnimation(
            0F,
            0F,
            -view.height / 4f * 5,
            mDifferenceInElevation
        )
        translateFirstAnimation.interpolator = AccelerateInterpolator()
        translateFirstAnimation.duration = 200
        val translateSecondAnimation = TranslateAnimation(
            0F,
            0F,
            -view.height / 4f * 5 + mDifferenceInElevation,
            0F
        )
        translateSecondAnimation.interpolator = DecelerateInterpolator()
        translateSecondAnimation.duration = 300
        val animationSet = AnimationSet(false);
        animationSet.addAnimation(translateFirstAnimation);
        animationSet.addAnimation(translateSecondAnimation);
        view.startAnimation(animationSet)
    }

}
