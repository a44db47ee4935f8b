/*
 * One member row of a family's member list: head, name and level. A tap on the head opens the
 * member's home page. When the viewer (the adapter's "role" tag) may manage the member -- the leader
 * (1) anyone else, an admin (2) plain members -- the manage button shows and opens
 * FamilySettingAdminDialog for that member.
 */
package `in`.lanrelin.liveher.ui.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.api.FamilyMemberRankApi
import `in`.lanrelin.liveher.databinding.HolderFamilyMemberListMainBinding
import `in`.lanrelin.liveher.dialog.FamilySettingAdminDialog
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.ui.adapter.CommonAdapter
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class FamilyMemberListPageMainHolder(private val mContext: Context, parent: ViewGroup) :
    BaseViewHolder<FamilyMemberRankApi.FamilyMemberItem>(parent, R.layout.holder_family_member_list_main) {

    override fun setData(data: FamilyMemberRankApi.FamilyMemberItem) {
        val binding = HolderFamilyMemberListMainBinding.bind(itemView)
        binding.imgHead.loadImage(data.head, mContext) {
            circleCrop()
            placeholder(R.drawable.uilists_default_head)
        }
        binding.txtName.text = data.name
        binding.txtLevel.text = "Lv.${data.level}"
        binding.imgHead.setOnClickListenerDebounced {
            if (data.aid.isNotEmpty()) {
                LoginManager.getInstance().goHomePage(data.aid)
            }
        }
        val myRole = ((ownerAdapter as CommonAdapter<*>?)?.getTag("role") as? Int) ?: 0
        val manages = (myRole == 1 && data.role != 1) || (myRole == 2 && data.role == 0)
        binding.txtManage.visibility = if (manages) View.VISIBLE else View.GONE
        binding.txtManage.setOnClickListenerDebounced {
            FamilySettingAdminDialog(mContext, myRole, data).show()
        }
    }
}
