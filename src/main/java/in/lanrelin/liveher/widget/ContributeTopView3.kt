/*
 * Renders a third header entry of the room contribution list from one Contribution: medal, rounded
 * avatar, gender with age, level, badge, name and contributed total. The view stays empty until
 * initData supplies data. A tap on the root then navigates to that contributor's home page and
 * posts an event to close the list.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.RoomContributionFragHeaderView3Binding
import `in`.lanrelin.liveher.event.CloseRoomContributionEvent
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.response.Contribution
import org.greenrobot.eventbus.EventBus

class ContributeTopView3 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent set to true, so the header views hang directly under this
     * layout.
     */
    val mRoomContributionFragHeaderView3Binding = RoomContributionFragHeaderView3Binding.inflate(LayoutInflater.from(context), this, true)

    fun initData(contribution: Contribution) {
        mRoomContributionFragHeaderView3Binding.run {
            imgVip.setTycoon(contribution.vipMedal)
            mAvatarIv.loadImage(contribution.head, context) {
                placeholder(R.drawable.default_img)
                circleCrop()
            }
            viewGender.set(contribution.gender, contribution.age.toString())
            viewLevel.setLevel(contribution.ulvl)
            viewBadge.set(contribution.badge)
            mUsername.text = contribution.name
            mContributeNum.text = contribution.total
            imgDiamond.isVisible = true
            // Each initData call overwrites the earlier listener, so the tap targets the latest
            // contribution.
            root.setOnClickListenerDebounced {
                LoginManager.getInstance().goHomePage(contribution.aid)
                // The close event follows the navigation request, so listeners can shut the
                // contribution screen afterwards.
                EventBus.getDefault().post(CloseRoomContributionEvent())
            }
        }
    }
}
