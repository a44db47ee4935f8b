/*
 * Shows the user's level, an experience bar and a text line in the room gift panel. The bar is on
 * a 0–100 scale: setMaxProgress and setCurLevelExp define the current level's range and must be
 * set before setProgress, which must come before setSecondaryProgress because that method adds to
 * the bar's current progress. setDescContent caches the text values and renderDescContent picks a
 * wording from the stored empty flag. Both tap targets log a gift_client event tagged with the
 * room id from setRoomId and then open a level or VIP page.
 */
package `in`.lanrelin.liveher.gift_anim.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.gift_anim.R
import `in`.lanrelin.liveher.gift_anim.databinding.RoomGiftPanelExperienceViewBinding
import `in`.lanrelin.liveher.gift_anim.ipc.GiftAnimIpcImpl
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.utils.NumberUtil
import kotlin.math.min

class RoomGiftPanelExperienceView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mRoomGiftPanelExperienceViewBinding = RoomGiftPanelExperienceViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var mUpgradingRequiresExperience = ""
    private var expectedAvailableExperiencePoints = ""
    private var mGiftEmptyExperiencePoints = ""
    private var mIsEmpty = false
    private var mRoomId = ""

    init {
        // Progress values below are percentages, so the bar's max is fixed at 100.
        mRoomGiftPanelExperienceViewBinding.mProgressBar.max = 100
        mRoomGiftPanelExperienceViewBinding.mExperienceArrow.setOnClickListenerDebounced {
            // Action code 10 marks a tap on the experience arrow and 11 a tap on the VIP icon.
            Count.instance.onEventV2(
                "gift_client", mapOf(
                    "gift_scene" to 1,
                    "room_id" to mRoomId,
                    "gift_click_action" to 10
                )
            )
            LoginManager.instance.goLevel(context)
        }
        mRoomGiftPanelExperienceViewBinding.mRoomGiftVipIcon.setOnClickListenerDebounced {
            Count.instance.onEventV2(
                "gift_client", mapOf(
                    "gift_scene" to 1,
                    "room_id" to mRoomId,
                    "gift_click_action" to 11
                )
            )
            LoginManager.instance.goMyVIPNew(context, GiftAnimIpcImpl.inRoomGetUserVipLevel())
        }
    }

    fun setLevel(level: Int) {
        mRoomGiftPanelExperienceViewBinding.ulvMeLevel.setLevel(level)
    }

    fun setProgress(progress: Long) {
        // Example: level start 1000, max 2000, progress 1500 gives 500/1000*100 = 50. If max
        // equals the level start, the division gives infinity or NaN, which toInt turns into
        // Int.MAX_VALUE (clamped to 100) or 0.
        val d = (progress - mCurLevelExp) * 1.0 / (mMaxProgress - mCurLevelExp) * 100
        mRoomGiftPanelExperienceViewBinding.mProgressBar.progress = min(d.toInt(), 100)
    }

    fun setSecondaryProgress(secondaryProgress: Long) {
        // The pending experience is scaled against the same level span and stacked on top of the
        // main progress. For example, a span of 1000 with 600 pending and progress 50 gives 110,
        // which is then capped.
        var secondary =
            (secondaryProgress * 1.0 / (mMaxProgress - mCurLevelExp) * 100).toInt() + mRoomGiftPanelExperienceViewBinding.mProgressBar.progress
        secondary = min(secondary, 100)
        mRoomGiftPanelExperienceViewBinding.mUpgradeTip.visibility =
            if (secondary >= 100) View.VISIBLE else View.GONE
        mRoomGiftPanelExperienceViewBinding.mProgressBar.secondaryProgress = secondary
    }

    fun setDescContent(text1: String = "", text2: String = "") {
        // Empty arguments keep the earlier values, so a caller can update one text without
        // clearing the other.
        if (text1.isNotEmpty()) expectedAvailableExperiencePoints = text1
        if (text2.isNotEmpty()) {
            mUpgradingRequiresExperience = text2
            mGiftEmptyExperiencePoints = text2
        }
        // Re-renders with the last mode passed to renderDescContent.
        renderDescContent(mIsEmpty)
    }

    fun renderDescContent(isEmpty: Boolean) {
        mIsEmpty = isEmpty
        if (isEmpty) {
            mRoomGiftPanelExperienceViewBinding.mDescView.text =
                context.getString(
                    R.string.upgrading_requires_xxx_experience,
                    mGiftEmptyExperiencePoints
                )
        } else {
            mRoomGiftPanelExperienceViewBinding.mDescView.text =
                context.getString(
                    R.string.send_gift_xxx_exp_xxx_exp_before_leveling_up,
                    NumberUtil.formatNumber(expectedAvailableExperiencePoints.ifEmpty { "0" }
                        .toLong()),
                    mUpgradingRequiresExperience
                )
        }

    }

    private var mMaxProgress = 100L
    fun setMaxProgress(progress: Long) {
        mMaxProgress = progress
    }

    private var mCurLevelExp = 0L
    fun setCurLevelExp(curLevelExp: Long) {
        mCurLevelExp = curLevelExp
    }

    fun setRoomId(roomId: String) {
        mRoomId = roomId
    }

    /*
     * The panel's level flows feed the view through the calls below: level, current and maximum
     * experience, the experience the chosen send would add, a level-up and the level icon.
     */
    private var mExp = 0L

    fun setCurrentLevel(level: Int) {
        setLevel(level)
    }

    fun setExp(exp: Int) {
        mExp = exp.toLong()
        setProgress(mExp)
    }

    fun setMaxExp(maxExp: Int) {
        setMaxProgress(maxExp.toLong())
        setProgress(mExp)
    }

    /**
     * Stacks the experience of the chosen send on the bar and words the line from it and from
     * what the next level still needs.
     */
    fun setPlusExp(plusExp: Int) {
        setSecondaryProgress(plusExp.toLong())
        setDescContent(plusExp.toString(), NumberUtil.formatNumber((mMaxProgress - mExp).coerceAtLeast(0)))
        renderDescContent(false)
    }

    /** A level reached by the send: the new level shows with the level-up tip. */
    fun showUpgradeEffect(level: Int) {
        setLevel(level)
        mRoomGiftPanelExperienceViewBinding.mUpgradeTip.visibility = View.VISIBLE
    }

    /** The icon of the user's level, shown on the level badge's side. */
    fun setExperienceIcon(icon: String) {
        if (icon.isNotEmpty()) {
            mRoomGiftPanelExperienceViewBinding.mRoomGiftVipIcon.loadImage(icon, context)
        }
    }

    /** The title of the level icon, read out as its description; titleId names the title. */
    fun setExperienceIconTitle(title: String, titleId: Int) {
        mRoomGiftPanelExperienceViewBinding.mRoomGiftVipIcon.contentDescription = title
    }
}
