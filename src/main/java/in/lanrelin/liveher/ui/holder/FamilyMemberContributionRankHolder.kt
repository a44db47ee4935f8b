/*
 * One row of a family's member contribution ranking, below the three places of the header: the
 * rank (data position + 4), head, name, level and contribution. A tap on the head opens the
 * member's home page.
 */
package `in`.lanrelin.liveher.ui.holder

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.HolderFamilyMemberContributionRankBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.RankItem
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class FamilyMemberContributionRankHolder(private val mContext: Context, parent: ViewGroup) :
    BaseViewHolder<RankItem>(parent, R.layout.holder_family_member_contribution_rank) {

    override fun setData(data: RankItem) {
        val binding = HolderFamilyMemberContributionRankBinding.bind(itemView)
        binding.txtRankNum.text = (dataPosition + 4).toString()
        binding.imgHead.loadImage(data.head, mContext) {
            circleCrop()
            placeholder(R.drawable.uilists_default_head)
        }
        binding.txtName.text = data.name
        binding.txtLevel.text = "Lv.${data.level}"
        binding.txtContribution.text = data.devote
        binding.imgHead.setOnClickListenerDebounced {
            if (data.aid.isNotEmpty()) {
                LoginManager.getInstance().goHomePage(data.aid)
            }
        }
    }
}
