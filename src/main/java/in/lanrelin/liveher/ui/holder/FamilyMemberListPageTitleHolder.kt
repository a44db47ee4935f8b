/*
 * The header row of one role group in a family's member list (an item with itemType 1): the name
 * of the role: 1 the family's leader, 2 an admin, 0 a plain member.
 */
package `in`.lanrelin.liveher.ui.holder

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.api.FamilyMemberRankApi
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class FamilyMemberListPageTitleHolder(private val mContext: Context, parent: ViewGroup) :
    BaseViewHolder<FamilyMemberRankApi.FamilyMemberItem>(parent, R.layout.holder_family_member_list_title) {

    override fun setData(data: FamilyMemberRankApi.FamilyMemberItem) {
        (itemView as TextView).setText(
            when (data.role) {
                1 -> R.string.uilists_family_role_owner
                2 -> R.string.uilists_family_role_admin
                else -> R.string.uilists_family_role_member
            }
        )
    }
}
