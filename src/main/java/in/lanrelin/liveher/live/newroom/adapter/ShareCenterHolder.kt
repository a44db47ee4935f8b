/*
 * Fills a share-center row with the bean's icon, used as a drawable resource id, and its title.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemListShareCenterBinding
import `in`.lanrelin.liveher.model.ShareCenterBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class ShareCenterHolder(p: ViewGroup) : BaseViewHolder<ShareCenterBean>(p, R.layout.item_list_share_center) {
    override fun setData(data: ShareCenterBean) {
        itemView.apply {
            val mBinding = ItemListShareCenterBinding.bind(this)
            // icon must be a resource id, because setImageResource looks it up in the app's
            // resources.
            mBinding.imgShareIcon.setImageResource(data.icon)
            mBinding.txtShareTitle.text = data.title
        }
    }
}
