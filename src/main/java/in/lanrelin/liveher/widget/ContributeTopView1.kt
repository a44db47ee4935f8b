/*
 * Fills one header entry of the room contribution list from a Contribution: VIP medal, round
 * avatar, gender with age, level, badge, name and total. initData must run after construction to
 * show anything. It also makes the whole entry a link that opens the contributor's home page and
 * then posts a close event.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.RoomContributionFragHeaderView1Binding
import `in`.lanrelin.liveher.event.CloseRoomContributionEvent
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.response.Contribution
import org.greenrobot.eventbus.EventBus

class ContributeTopView1 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent set to true, so the header layout becomes a child of this view.
     */
    val mRoomContributionFragHeaderView1Binding = RoomContributionFragHeaderView1Binding.inflate(LayoutInflater.from(context), this, true)

    fun initData(contribution: Contribution) {
        mRoomContributionFragHeaderView1Binding.run {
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
            // Each initData call replaces the previous click listener, so a tap always uses the
            // aid of the latest contribution.
            root.setOnClickListenerDebounced {
                LoginManager.getInstance().goHomePage(contribution.aid)
                // This is posted after navigation is requested, so subscribers can close the
                // contribution screen behind the opened home page.
                EventBus.getDefault().post(CloseRoomContributionEvent())
            }
        }
    }
}
