/*
 * Binds one family plaza entry: a head image with a default placeholder, the name with the owner
 * adapter's search key highlighted, the announcement with a fallback text, the member count over
 * the maximum, and the contribution with an icon. Images load through the Context given at
 * construction, not through the item view's context.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup

import androidx.annotation.Keep

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.api.FamilyPlazaApi
import `in`.lanrelin.liveher.databinding.HolderFamilyItemBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setIcon
import `in`.lanrelin.liveher.ui.adapter.CommonAdapter
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

@Keep
class FamilyItemHolder(private val mContext: Context, parentView: ViewGroup) :
    BaseViewHolder<FamilyPlazaApi.FamilyPlazaItem>(parentView, R.layout.holder_family_item) {
    @SuppressLint("CheckResult", "SetTextI18n")
    override fun setData(data: FamilyPlazaApi.FamilyPlazaItem) {
        val holderFamilyItemBinding = HolderFamilyItemBinding.bind(itemView)
        with(holderFamilyItemBinding) {
            mImgFamilyHead.loadImage(data.head, mContext) {
                placeholder(R.drawable.ic_family_def_head)
            }
            // ============================ family name ===================
            val familyKey: String = (ownerAdapter as CommonAdapter<*>?)?.getTag("searchKey")?.toString() ?: ""
            mFamilyNameTv.text = Rubbish.highlight(data.name, familyKey, 0xFFFF9F28.toInt())
            // ============================ announcement ====================
            mFamilyAnnouncementTv.text = data.announce ?: mContext.getString(R.string.no_ano_yet)
            // ============================ member ==========================
            mFamilyMemberTv.text = "${data.members}/${data.maxMembers}"
            // ============================ contribution =====================
            mContributionView.text = data.devote.toString()
            mContributionView.setIcon(R.drawable.ic_family_contribution_flag, 16, Gravity.START)
        }
    }
}
