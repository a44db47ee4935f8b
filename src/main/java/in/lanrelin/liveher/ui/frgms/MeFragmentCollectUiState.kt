/*
 * Redraws the profile screen from the "me" part of the main UI state. mapNotNull drops states with
 * no mMeData, and distinctUntilChanged skips equal payloads, so the body runs once for each new
 * value. Each value marks the fragment loaded, stores the load time and honorName, and then
 * updates the header, red dots, update prompt, task bubble, partner and invitation entries, and
 * VIP unread count. It calls requireContext, so it must be collected only while the fragment is
 * attached.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.blankj.utilcode.util.AppUtils
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.event.TaskCenterRoomRedDotEvent
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.h5Start
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.ui.state.MainUiState
import `in`.lanrelin.liveher.utils.PackageUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import org.greenrobot.eventbus.EventBus

internal suspend fun MeFragment.collectUiStateFlow(flow: MutableStateFlow<MainUiState>) {
    flow.mapNotNull { it.mMeData }.distinctUntilChanged().collect { data ->
        loaded = true
        setLoadTime(data.loadTime)
        honorName = data.r_level
        updateHeaderData(data)
        // The feedback dot shows for any positive status; zero or a negative value hides it.
        binding.mFeedbackRedDotIv.isVisible = data.feedbackStatus > 0
        // 更新版本
        if (data.maxVersionCode > AppUtils.getAppVersionCode()) {
            // The update row replaces the plain version text only when the server's highest
            // version code is greater than the installed one. For example, installed 12 and max 15
            // shows the update row, while 15 and 15 shows the version text.
            binding.mVersionInfo.isVisible = false
            binding.mUpdateGroup.isVisible = true
            binding.mVersionTv.text = AppUtils.getAppVersionName()
            // Opens this app's detail page, targeting the Play Store package.
            binding.mUpdateTv.setOnClickListenerDebounced {
                PackageUtils.launchAppDetail(
                    requireContext(),
                    AppUtils.getAppPackageName(),
                    "com.android.vending",
                )
            }
        } else {
            binding.mUpdateGroup.isVisible = false
            binding.mVersionInfo.isVisible = true
            binding.mVersionInfo.text = "V${getString(R.string.version, AppUtils.getAppVersionName())}"
        }
        // 修改红点
        binding.mPanelTitleView.apply {
            // Only a bonus of exactly 1 adds a 22dp red dot at the end with 4dp padding. Any other
            // value removes all compound drawables from the title.
            if (data.bonus == 1) {
                compoundDrawablePadding = getDp(4)
                val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.member_red_dot)
                drawable?.setBounds(0, 0, getDp(22), getDp(22))
                setCompoundDrawablesRelative(null, null, drawable, null)
            } else {
                setCompoundDrawablesRelative(null, null, null, null)
            }
        }
        // 存在可领取的任务奖励
        val hasTaskReward = data.hasTaskReward == 1
        // The reward flag is posted on every new value, true or false, so subscribers also learn
        // when it clears.
        EventBus.getDefault().post(TaskCenterRoomRedDotEvent(hasTaskReward))
        if (hasTaskReward) {
            val siv = binding.mTaskAwardBubbleLayout
            // Putting the pivot at the bottom makes the bubble grow up from its lower edge.
            siv.pivotY = siv.measuredHeight.toFloat()
            siv.isVisible = true
            siv.animate().scaleX(1f).scaleY(1f).setDuration(500).start()
            AnimationUtils.loadAnimation(requireContext(), R.anim.frame_anim).apply {
                binding.mTaskBoxIcon.startAnimation(this)
            }
        } else {
            binding.mTaskAwardBubbleLayout.isVisible = false
            binding.mTaskBoxIcon.clearAnimation()
        }
        // 女王合伙人
        binding.mGroupSuperQueen.isVisible = data.superQueenUrl.isNotEmpty()
        // Up to three badges are loaded. getOrNull skips missing slots, so a two-item list leaves
        // the third icon as it was.
        if (data.superQueenUrl.isNotEmpty()) {
            data.superQueenBadgeList.getOrNull(0)?.let { url ->
                binding.mSuperQueenIcon1.loadImage(url, requireContext())
            }
            data.superQueenBadgeList.getOrNull(1)?.let { url ->
                binding.mSuperQueenIcon2.loadImage(url, requireContext())
            }
            data.superQueenBadgeList.getOrNull(2)?.let { url ->
                binding.mSuperQueenIcon3.loadImage(url, requireContext())
            }
            // The listener is set again on each value, so a click always opens the latest URL.
            binding.mViewQueenBg.setOnClickListenerDebounced {
                requireContext().h5Start(type = 0, url = data.superQueenUrl)
            }
        }
        // 邀请得福利
        binding.mGroupInvitation.isVisible = data.invitationUrl.isNotEmpty()
        if (data.invitationUrl.isNotEmpty()) {
            binding.mViewInvitationBg.setOnClickListenerDebounced {
                requireContext().h5Start(type = 0, url = data.invitationUrl)
            }
        }
        // VIP卡会员
        updateVipUnreadNum(data.vipCardUnread)
    }
}
