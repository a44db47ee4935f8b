/*
 * The pages of a VIP tier's privileges, one VipPrivilegePreviewHolder page per privilege.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.model.response.VipInfoBean
import `in`.lanrelin.liveher.ui.act.VipPrivilegePreviewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * mContext is kept besides going to the base class so that each VipPrivilegePreviewHolder is built
 * with the adapter's context instead of the parent view's.
 */
class PrivilegePagerAdapter(private val mContext: Context) :
    RecyclerArrayAdapter<VipInfoBean.VipItem.Privilege>(mContext) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        // Every privilege page uses the same holder; a null parent makes !! throw a
        // NullPointerException.
        return VipPrivilegePreviewHolder(mContext, parent!!)
    }
}
