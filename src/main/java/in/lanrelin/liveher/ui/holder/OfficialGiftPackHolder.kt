/*
 * Binds a gift-pack card that shows a title, a body, a three-column grid of award items and an
 * optional action button. setData stores the parent's context in mContext before calling init,
 * because init's grid layout manager, adapter and icon loads all read it. init builds a new
 * CommonAdapter on every bind. The adapter creates one nested holder per GiftPackInfo, which loads
 * its icon and sets its name and tag. Because the adapter is rebuilt each time, a recycled card
 * never keeps the awards of the bean it showed before.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.HolderObtainBadgeBinding
import `in`.lanrelin.liveher.databinding.ItemListOfficialGiftPackBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.GiftPackInfo
import `in`.lanrelin.liveher.model.OfficialBean
import `in`.lanrelin.liveher.ui.adapter.CommonAdapter
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

/**
 * 礼包
 *
 */
class OfficialGiftPackHolder(val parent: ViewGroup) : BaseViewHolder<OfficialBean>(parent, R.layout.holder_obtain_badge) {

    /**
     * Null until setData runs, and init dereferences it with !!, so init must only be reached
     * through setData.
     */
    var mContext: Context? =null

    override fun setData(data: OfficialBean) {
       // This must come before init, which passes mContext to GridLayoutManager, CommonAdapter and
       // loadImage.
       mContext=parent.getContext()
        HolderObtainBadgeBinding.bind(itemView).init(data)
    }

    fun HolderObtainBadgeBinding.init(data: OfficialBean) {
        mTitleView.text=data.title
        mDescView.text=data.body
        mRecyclerView.isUserInputEnabled=false
       
        // Three columns, so five awards lay out as one row of three and one row of two.
        mRecyclerView.layoutManager=GridLayoutManager(mContext,3)
        // The declared type is nullable, but the object expression always yields an adapter, which
        // apply fills with data.award_list.
        val giftPackAdapter: CommonAdapter<GiftPackInfo>? =object : CommonAdapter<GiftPackInfo>(mContext!!) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int, context: Context): BaseViewHolder<GiftPackInfo> =object : BaseViewHolder<GiftPackInfo>(parent, R.layout.item_list_official_gift_pack) {
                @SuppressLint("CheckResult")
                override fun setData(item: GiftPackInfo) {
                   itemView.run { ItemListOfficialGiftPackBinding.bind(this) }.run {
                    mImgIcon.loadImage(item.icon,mContext!!){
                        // The placeholder is picked at bind time from the current night mode, so
                        // each item shows the default image for whichever theme is active.
                        placeholder(if( NightModeUtil.getNightMode()) R.drawable.bili_default_image_tv_small_dark else R.drawable.bili_default_image_tv_small)
                    }
                       mTxtName.text=item.name
                       mTxtNums.text=item.tag
                   }
                }

            }

        }.apply {
        addAll(data.award_list)
        }
        mRecyclerView.adapter=giftPackAdapter
        // When act is empty the button group is hidden, and mGoView still receives the empty text.
        mViewBtnGroup.visibility=if (data.act.isNotEmpty()) View.VISIBLE else View.GONE
        mGoView.text=data.act
    }
}
