/*
 * Binds the empty-state row of the social list. The SocialEmptyBean is never read; each bind
 * simply reapplies the hint's layout and shows the hint.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.annotation.Keep
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.HolderSocialFriednEmptyBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.setMargin
import `in`.lanrelin.liveher.model.response.SocialEmptyBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

@Keep
class SocialEmptyHolder(parentView: ViewGroup) :
        BaseViewHolder<SocialEmptyBean>(parentView, R.layout.holder_social_friedn_empty) {
    @SuppressLint("CheckResult", "SetTextI18n")
    override fun setData(data: SocialEmptyBean) {
        val binding = HolderSocialFriednEmptyBinding.bind(itemView)
        // The 10dp top margin on the hint text is set before showHint is called, and it is applied
        // again on every bind.
        binding.mHintView.getHintTvView().setMargin(top = getDp(10))
        binding.mHintView.showHint()
    }
}
