/*
 * Shows a contributor's rank as a pill-shaped badge. set picks the background color and icon from
 * the rank type, writes the rank number, and hides the whole view unless both values are positive.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import `in`.lanrelin.liveher.expansion.getColor
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.gradientDrawable
import `in`.lanrelin.liveher.lib_common.R
import `in`.lanrelin.liveher.lib_common.databinding.ContributeRankViewV2Binding

class ContributeRankViewV2 @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate puts the layout's views straight into this ConstraintLayout.
     */
    val mBinding = ContributeRankViewV2Binding.inflate(LayoutInflater.from(context), this)

    fun set(rankType: Int, rank: Int) {
        // Visibility is decided first, but a branch below still runs. So set(1, 0) hides the view
        // and still updates its icon and text, and any type other than 2 gets the day style.
        isVisible = rank > 0 && rankType > 0
        if (rankType == 2) {
            mBinding.root.background =
                gradientDrawable(100.dp, getColor(0xffffad3b), getColor(0xffffad3b))
            mBinding.mRankIconView.setImageResource(R.drawable.ic_contribute_rank_week)
            mBinding.mRankingView.text = rank.toString()
        } else {
            mBinding.root.background =
                gradientDrawable(100.dp, getColor(0xffff743b), getColor(0xffff743b))
            mBinding.mRankIconView.setImageResource(R.drawable.ic_contribute_rank_day)
            mBinding.mRankingView.text = rank.toString()
        }
    }

}
