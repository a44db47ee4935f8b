/*
 * Shows a chosen truth-or-dare topic as a rounded card with its name, a truth or dare label picked
 * by isDare, and a close button that passes the bound topic back through closeClick.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.HolderTruthTopicBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toRoundRect
import `in`.lanrelin.liveher.model.response.TruthDareTopic
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class TruthTopicHolder(
    parent: ViewGroup,
    val closeClick: (TruthDareTopic) -> Unit
) : BaseViewHolder<TruthDareTopic>(parent, R.layout.holder_truth_topic) {

    override fun setData(data: TruthDareTopic) {
        with(HolderTruthTopicBinding.bind(itemView)) {
            root.toRoundRect(radius = getDp(8))
            mLabelView.toRoundRect(radius = getDp(100))
            mText.text = data.name
            mLabelView.text = if (data.isDare) getStr(R.string.diy_dare) else getStr(R.string.diy_truth)

            // The listener is replaced on each bind, so a recycled holder reports the topic it
            // currently shows, not an earlier one.
            mCloseIv.setOnClickListenerDebounced {
                closeClick(data)
            }
        }
    }
}
