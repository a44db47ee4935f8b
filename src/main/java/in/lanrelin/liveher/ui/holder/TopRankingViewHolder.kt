/*
 * One page of the banner header's ranking pager: the ranking's title and the heads of its first
 * three entries (an empty place shows the default head).
 */
package `in`.lanrelin.liveher.ui.holder

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemTopRankingBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.RankingType

class TopRankingViewHolder(val binding: ItemTopRankingBinding) : BaseViewHolder(binding) {

    fun bind(heads: List<String>, type: RankingType) {
        binding.txtRankTitle.setText(type.titleResId)
        listOf(binding.imgTop1, binding.imgTop2, binding.imgTop3).forEachIndexed { index, imageView ->
            val head = heads.getOrNull(index)
            if (head.isNullOrEmpty()) {
                imageView.setImageResource(R.drawable.uilists_default_head)
            } else {
                imageView.loadImage(head, imageView.context) {
                    circleCrop()
                    placeholder(R.drawable.uilists_default_head)
                }
            }
        }
    }
}
