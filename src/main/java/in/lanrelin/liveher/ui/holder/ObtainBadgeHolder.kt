/*
 * Binds a badge notice row from an OfficialBean: title, body, a three-column grid of images taken
 * from the comma-separated picture field, and an action group that appears only when act is
 * non-empty. setData has to run first. It stores parent.context in mContext, which the init
 * extension and the inner image holders read and dereference with !!.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.HolderObtainBadgeBinding
import `in`.lanrelin.liveher.databinding.ItemSingleImageW100H100Binding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.OfficialBean
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.utils.RecyclerViewItemDecoration
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.ui.adapter.CommonAdapter

class ObtainBadgeHolder(val parent: ViewGroup) :
    BaseViewHolder<OfficialBean>(parent,R.layout.holder_obtain_badge) {
    /**
     * Stays null until the first setData.
     */
    var mContext: Context? = null
    override fun setData(data: OfficialBean) {
        mContext = parent.context
        HolderObtainBadgeBinding.bind(itemView).init(data)
    }

    fun HolderObtainBadgeBinding.init(data: OfficialBean) {
        mTitleView.text = data.title
        mDescView.text = data.body
        // "a,,b," yields [a, b]. An empty picture yields an empty list, which leaves the grid with
        // no items.
        val imgList = data.picture.split(",").filter { it.isNotEmpty() }
        mRecyclerView.apply {
            isUserInputEnabled = false
            // A new adapter is built on every bind and filled by addAll below.
            adapter = object : CommonAdapter<String>(mContext!!) {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int,
                    context: Context
                ): BaseViewHolder<String> {
                    // Badge images are loaded with the adapter's context
                    return object : BaseViewHolder<String>(parent, R.layout.item_single_image_w100_h100) {
                        @SuppressLint("CheckResult")
                        override fun setData(data: String) {
                            // Here mContext resolves to the outer holder's field. The placeholder
                            // is picked by night mode.
                            loadImage(ItemSingleImageW100H100Binding.bind(itemView).mImage, data, mContext!!) {
                                placeholder(if (NightModeUtil.getNightMode()) 2131231414 else 2131231412)
                            }
                        }
                    }
                }
            }.apply {
                addAll(imgList)
            }
            // Three images per row.
            layoutManager = GridLayoutManager(mContext, 3)
            if (itemDecorationCount == 0) addItemDecoration(RecyclerViewItemDecoration(0, 3.dp, 0, 3.dp))
        }
        // mGoView still receives act when the group is hidden.
        mViewBtnGroup.visibility =
            if (data.act.isNotEmpty()) View.VISIBLE else View.GONE
        mGoView.text = data.act
    }
}
