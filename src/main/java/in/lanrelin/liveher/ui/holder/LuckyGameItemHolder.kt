/*
 * Binds one lucky-game entry to a list row with a rounded icon, its title, and hot and new badges
 * read from ActivityIconBean flags. Each bind sets every view, so a recycled row never keeps the
 * badges of its previous item.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutLuckyGameItemBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.ActivityIconBean
import `in`.lanrelin.liveher.widget.RoundedCornersTransform
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

/**
 * 描述:幸运游戏列表item
 */
class LuckyGameItemHolder(itemView: ViewGroup) :
    BaseViewHolder<ActivityIconBean>(itemView, R.layout.layout_lucky_game_item) {
    @SuppressLint("CheckResult")
    override fun setData(data: ActivityIconBean) {
        val binding = LayoutLuckyGameItemBinding.bind(itemView)
        with(binding) {
            // The icon request gets a 6 dp RoundedCornersTransform inside the loader's
            // configuration block.
            mIcon.loadImage(data.icon, context) {
                transform(RoundedCornersTransform(6.dp, true, true, false, false))
            }
            mName.text = data.title
            // Only the value 1 shows a badge; any other value, including 0, hides it.
            mHot.visibility = if (data.hot == 1) View.VISIBLE else View.GONE
            mNew.visibility = if (data.isNew == 1) View.VISIBLE else View.GONE
        }
    }
}
