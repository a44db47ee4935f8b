/*
 * Renders a show-more/collapse toggle row whose state lives in the holder, not in the bound
 * DiscoverGameItemBean, which setData ignores. Each tap flips isFolded, redraws the label and
 * arrow, then reports the new value to onFoldClick.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.ViewGroup
import androidx.annotation.Keep
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.HolderSocialGameFoldBinding
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.model.response.DiscoverGameItemBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

@Keep
class SocialGameFoldHolder(
    parentView: ViewGroup,
    private val onFoldClick: (Boolean) -> Unit
) : BaseViewHolder<DiscoverGameItemBean>(
    parentView,
    R.layout.holder_social_game_fold
) {
    /**
     * Starts folded, so a newly created holder shows the show-more text and the expand arrow.
     */
    private var isFolded = true
    override fun setData(data: DiscoverGameItemBean) {
        updateFoldState()
    }

    private fun updateFoldState() {
        val binding = HolderSocialGameFoldBinding.bind(itemView)
        binding.mText.text = if (isFolded) getStr(R.string.show_more) else getStr(R.string.str_collapse)
        binding.mIcon.setImageResource(if (isFolded) R.drawable.ic_expand_arrow else R.drawable.ic_fold_arrow)

        // The row is redrawn before onFoldClick runs, so the callback sees the row already in its
        // new state; true means folded.
        binding.root.setOnClickListener {
            isFolded = !isFolded
            updateFoldState()
            onFoldClick(isFolded)
        }
    }
}
