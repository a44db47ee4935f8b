/*
 * Binds an activity icon bean to a game card row. It loads the icon into the card image, rounds
 * that view with an 8 dp radius and shows the title.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.HolderMoreGameMatchBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.toRoundRect
import `in`.lanrelin.liveher.model.ActivityIconBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class MoreGameMatchHolder(viewGroup: ViewGroup) : BaseViewHolder<ActivityIconBean>(viewGroup, R.layout.holder_more_game_match) {
    @SuppressLint("CheckResult")
    override fun setData(data: ActivityIconBean) = with(HolderMoreGameMatchBinding.bind(itemView)) {
        mGameCardIv.loadImage(data.icon,context)
        // Rounding is applied to the view after the load call, not as part of the image request.
        mGameCardIv.toRoundRect(getDp(8))
        mGameNameTv.text = data.title
    }
}
