/*
 * Styles one truth-or-dare topic option by its selected flag. A selected topic gets a stroked
 * vertical-gradient background and a visible check image, and any other topic gets a plain rounded
 * fill. The text color depends only on layout direction.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.ViewGroup
import androidx.core.view.isVisible
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.HolderTruthTopicChooseBinding
import `in`.lanrelin.liveher.expansion.getColor
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.radiusDrawable
import `in`.lanrelin.liveher.expansion.strokeGradientDrawableVertical
import `in`.lanrelin.liveher.model.response.TruthDareTopic
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class TruthTopicChooseHolder(
    parent: ViewGroup
) : BaseViewHolder<TruthDareTopic>(parent, R.layout.holder_truth_topic_choose) {

    override fun setData(data: TruthDareTopic) {
        with(HolderTruthTopicChooseBinding.bind(itemView)) {
            mText.background = if (data.selected == 1) {
                // All eight corner-radius values use the same 8dp, so every corner matches the 8dp
                // radius of the unselected background; the stroke is 1dp wide.
                val padIn = getDp(8).toFloat()
                strokeGradientDrawableVertical(
                    floatArrayOf(
                        padIn, padIn,
                        padIn, padIn,
                        padIn, padIn,
                        padIn, padIn
                    ), getDp(1),
                    getColor(0xFFE8A338), getColor(0xFF916722),
                    getColor(0xFF46250E)
                )
            } else {
                radiusDrawable(
                    getDp(8), getColor(0xCC674C30)
                )
            }
            mText.text = data.name
            // The RTL check picks between two fixed text colors, whatever the selection state.
            mText.setTextColor(
                if (SystemUtils.isRTL())
                    getColor(0xB3FFFFFF) else getColor(0xFFFFFFFF)
            )
            // Only selected == 1 counts as selected, so 0 or any other value hides the check.
            mChooseIv.isVisible = data.selected == 1
        }
    }

}
