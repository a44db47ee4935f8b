/*
 * Binds one recommended-user card: avatar, VIP medal, name with gender, a new-user badge, a
 * width-limited row of label chips, a description and one action button. Two callbacks passed in
 * by the creator carry user actions out: joinPersonalCallback for avatar taps, and clickLis for
 * the action button with a TYPE_ constant and the row position. The button's style and action type
 * depend on userStatus first and greetStatus second. Label chips are built after layout, because
 * they need the label container's measured width.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.view.isVisible
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.HolderSocialItemBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.getIntCol
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.expansion.gradientDrawableOrientation
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.radiusDrawable
import `in`.lanrelin.liveher.expansion.setGender
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toRoundRect
import `in`.lanrelin.liveher.model.response.SocialRecommendUser
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.HelveticaMediumTextView
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

@Keep
class SocialFriendHolder(private val mContext: Context, parentView: ViewGroup, private val joinPersonalCallback: (info: SocialRecommendUser) -> Unit
                         , private val clickLis: (info: SocialRecommendUser, type: Int, position: Int) -> Unit) :
        BaseViewHolder<SocialRecommendUser>(parentView, R.layout.holder_social_item) {


    companion object {
        /**
         * Action types passed to clickLis so the caller can tell entering a room, greeting and
         * chatting apart.
         */
        const val TYPE_ROOM = 0
        const val TYPE_GREET = 1
        const val TYPE_CHAT = 2

        const val TEXT_SIZE_10 = 10F

        /**
         * These values are compared with greetStatus, and IN_ROOM with userStatus, in the button
         * selection below.
         */
        const val NO_GREETING = 0//未打招呼
        const val GREETING = 1//已打招呼
        const val IN_ROOM = 2//在房间中

        const val NEW_USER_FLAG = 1//Новый пользователь

        /**
         * These pixel sizes are computed once, when the class loads, and are shared by every
         * holder instance.
         */
        private var SIZE_100 = getDp(100)
        private var SIZE_4 = getDp(4)
        private var SIZE_1 = getDp(1)
        private var SIZE_2 = getDp(2)
        private var SIZE_0 = 0
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    override fun setData(data: SocialRecommendUser) {
        val binding = HolderSocialItemBinding.bind(itemView)

        binding.mVipLevel.setTycoon(data.vipMedal)
        binding.mAvatarIv.setData(data.head, data.userStatus)
        binding.mAvatarIv.setOnClickListenerDebounced {
            joinPersonalCallback(data)
        }

        binding.mUnameTv.text = data.name
        binding.mUnameTv.setGender(data.gender)

        binding.mNewUserView.isVisible = data.newFlag == NEW_USER_FLAG
        // This runs after layout so that measuredWidth holds a real value. Old chips are removed
        // first because a recycled holder still holds the children from its previous binding.
        binding.mLabelLayout.post {
            binding.mLabelLayout.removeAllViews()
            // This is the remaining width budget. Each chip subtracts its own width plus its start
            // margin.
            var sizeWidth = binding.mLabelLayout.measuredWidth
            for (info in data.labelList) {
                val view = HelveticaMediumTextView(mContext)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    view.setFallbackLineSpacing(false)
                }

                // In right-to-left layouts the labelArname text is shown; otherwise labelName is
                // used.
                view.text = if (SystemUtils.isRTL()) info.labelArname else info.labelName
                try {
                    view.setBackgroundColor(getIntCol(R.color.color_32ffffff))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                view.setPaddingRelative(SIZE_4, SIZE_1, SIZE_4, SIZE_1)
                view.toRoundRect(SIZE_100)
                view.textSize = TEXT_SIZE_10
                view.maxLines = 1
                view.gravity = Gravity.CENTER
                view.setTextColor(Color.WHITE)
                val param = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                param.marginStart = SIZE_4
                view.layoutParams = param

                // Measuring with unspecified specs gives the chip's natural width, which is then
                // checked against the budget.
                view.measure(0, 0)

                // Example: with a width of 200 and chips of 60px plus a 4px margin, the budget
                // goes 136, 72, 8, then -56. So three chips are added and the loop stops. The chip
                // that brings the budget to zero or below is not added, and neither is any chip
                // after it.
                sizeWidth -= view.measuredWidth + param.marginStart
                if (sizeWidth <= 0) {
                    break
                }

                binding.mLabelLayout.addView(view)
            }
        }



        // Visibility depends on the label list, not on the chips actually added. The middle row is
        // therefore shown whenever labels exist, even if none fit the width.
        binding.mMidLayout.isVisible = binding.mNewUserView.isVisible || data.labelList.isNotEmpty()

        //个性签名
        binding.mDescTv.text = if (data.description.isEmpty()) getStr(R.string.social_friend_not_dsyesc) else data.description

        val greetStatus = data.greetStatus
        // Branch order matters here. A user in a room always gets the room button, whatever their
        // greetStatus. If the user is not in a room and greetStatus is neither 0 nor 1, no branch
        // runs and the button keeps its earlier state.
        when {
            //在房间中
            data.userStatus == IN_ROOM -> {
                binding.llEnterRoom.background = gradientDrawableOrientation(SIZE_100, getIntCol(R.color.color_4e6cf5), getIntCol(R.color.color_a347f3))
                // Only the room state pads the animated icon, by 2dp. The other branches reset the
                // padding to 0 because the view may be recycled from a room row.
                binding.ivAnim.setPadding(SIZE_2, SIZE_2, SIZE_2, SIZE_2)
                binding.ivAnim.loadImage(R.drawable.anim_in_room, context)
                binding.tvEnterRoom.text = getStr(R.string.social_friend_enter_room)
                binding.llEnterRoom.setOnClickListenerDebounced { clickLis(data, TYPE_ROOM, dataPosition) }
            }
            greetStatus == GREETING -> {
                binding.llEnterRoom.background = radiusDrawable(SIZE_100, getIntCol(R.color.color_faab1d))
                binding.ivAnim.setPadding(SIZE_0, SIZE_0, SIZE_0, SIZE_0)
                // The greeted and not-greeted states use a solid rounded background and a static
                // icon instead of the gradient and animation used for the room state.
                binding.ivAnim.setImageResource(R.drawable.ic_social_chat)
                binding.tvEnterRoom.text = getStr(R.string.social_friend_send_chat)
                binding.llEnterRoom.setOnClickListenerDebounced { clickLis(data, TYPE_CHAT, dataPosition) }
            }
            greetStatus == NO_GREETING -> {//发送招呼
                binding.llEnterRoom.background = radiusDrawable(SIZE_100, getIntCol(R.color.color_ee335b))
                binding.ivAnim.setPadding(SIZE_0, SIZE_0, SIZE_0, SIZE_0)
                binding.ivAnim.setImageResource(R.drawable.ic_social_send)
                binding.tvEnterRoom.text = getStr(R.string.social_friend_send_greet)
                binding.llEnterRoom.setOnClickListenerDebounced { clickLis(data, TYPE_GREET, dataPosition) }
            }
        }
    }
}
