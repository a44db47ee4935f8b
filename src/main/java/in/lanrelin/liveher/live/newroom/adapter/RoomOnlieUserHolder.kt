/*
 * Fills a small top-list avatar. The head image is loaded with the given context, cropped to a
 * circle with default_avatar as the placeholder, and the contribution rank found by uid in
 * RoomBizV2 is set on the rank view.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomTopUserBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.live.RoomOnlineUserBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class RoomOnlieUserHolder(p: ViewGroup, val mcontext: Context) :
    BaseViewHolder<RoomOnlineUserBean>(p, R.layout.item_room_top_user) {
    override fun setData(data: RoomOnlineUserBean) {
        itemView.apply {
            val mBinding = ItemRoomTopUserBinding.bind(this)
            mBinding.imgTopHeader.loadImage(data.head, mcontext) {
                circleCrop()
                placeholder(R.drawable.default_avatar)
            }
            // rankType and rank go to the rank view unchanged. This row shows no other user data.
            RoomBizV2.instance.findContributionDataByUid(data.aid).apply {
                mBinding.mContributeRankView.set(
                    this.rankType, this.rank
                )
            }
        }
    }

}
