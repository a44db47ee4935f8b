/*
 * Binds a second header entry of the room contribution list to a Contribution. It shows the medal,
 * a circle-cropped avatar, gender and age, level, badge, name and total. Nothing appears until
 * initData is called. Tapping the entry opens the contributor's home page and then broadcasts a
 * close event.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.RoomContributionFragHeaderView2Binding
import `in`.lanrelin.liveher.event.CloseRoomContributionEvent
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.response.Contribution
import org.greenrobot.eventbus.EventBus

class ContributeTopView2 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Attaches the inflated header layout to this view as its child.
     */
    val mRoomContributionFragHeaderView2Binding = RoomContributionFragHeaderView2Binding.inflate(LayoutInflater.from(context), this, true)

    fun initData(contribution: Contribution) {
        mRoomContributionFragHeaderView2Binding.run {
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
            // Calling initData again swaps in a new listener, so the tap follows the most recent
            // contribution's aid.
            root.setOnClickListenerDebounced {
                LoginManager.getInstance().goHomePage(contribution.aid)
                // Sent only after the home page is requested, letting subscribers dismiss the
                // contribution screen.
                EventBus.getDefault().post(CloseRoomContributionEvent())
            }
        }
    }
}
