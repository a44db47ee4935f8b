/*
 * The families of the family ranking below the three places of its header: rank (data position
 * + 4), head, name, member count and contribution. A tap on a row opens that family's home.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemUilistsRowBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.FamilyRankItem
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * All rows use the shared item_uilists_row layout with the rank column shown, unlike the blocked
 * users list.
 */
class FamilyRankListAdapter(context: Context) : RecyclerArrayAdapter<FamilyRankItem>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return FamilyRankHolder(parent!!)
    }

    class FamilyRankHolder(parent: ViewGroup) : BaseViewHolder<FamilyRankItem>(parent, R.layout.item_uilists_row) {
        override fun setData(data: FamilyRankItem) {
            val binding = ItemUilistsRowBinding.bind(itemView)
            // dataPosition counts data rows from 0, so the first row shows 4 and the seventh shows
            // 10.
            binding.txtRowIndex.text = (dataPosition + 4).toString()
            binding.imgRowHead.loadImage(data.head, context) {
                circleCrop()
                placeholder(R.drawable.uilists_default_head)
            }
            binding.txtRowTitle.text = data.name
            // Member count and contribution are set as the strings they arrive as, with no
            // formatting.
            binding.txtRowSub.text = data.memberNum
            binding.txtRowEnd.text = data.devote
            // The listener is set on every bind, so its lambda captures the family that the row
            // currently shows.
            binding.root.setOnClickListenerDebounced {
                // A rid of 0 or below makes the tap do nothing.
                if (data.rid > 0) {
                    LoginManager.getInstance().goFamilyHome(data.rid)
                }
            }
        }
    }
}
