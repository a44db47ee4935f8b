/*
 * Fills one row that holds up to three VIP users side by side. Each kind of view (avatar, name,
 * badge, ride image, level and gender-age) has three slots. Slot i shows the list element at index
 * i or is hidden, so a row never shows more than three users and extra elements are ignored.
 * Padding depends on the row's place in the owning adapter. Avatar taps pass that slot's user to
 * onItemClick.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.view.View
import android.view.ViewGroup
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemListRoomOnlineVipUserBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.live.RoomOnlineUserBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class RoomOnlineVIPUserDetailHolder(p: ViewGroup, val onItemClick: (RoomOnlineUserBean) -> Unit) :
    BaseViewHolder<List<RoomOnlineUserBean>>(p, R.layout.item_list_room_online_vip_user) {

    /**
     * Tag taken from the runtime class name and used by the xlog call below.
     */
    val TAG = this::class.java.name
    override fun setData(data: List<RoomOnlineUserBean>) {
        Log.d(TAG, "setData", "data:${data.size}")
        val mBinding = ItemListRoomOnlineVipUserBinding.bind(itemView)
        // Padding is set on every bind, so a recycled row loses padding it no longer needs. With
        // itemCount 4, row 0 gets 85dp of top padding and row 3 gets 15dp of bottom padding; a
        // single row gets both. The owning adapter must be a RoomOnlieVIPUserDetailAdapter or
        // null, or the cast throws. When it is null the count falls back to 1, so only row 0 gets
        // the bottom padding.
        itemView.setPaddingRelative(
            0,
            if (dataPosition == 0) 85.dp else 0,
            0,
            if (dataPosition == ((ownerAdapter as RoomOnlieVIPUserDetailAdapter?)?.itemCount ?: 1) - 1) 15.dp else 0
        )

        listOf(
            mBinding.imgOnlineuserItemHead,
            mBinding.imgOnlineuserItemHead2,
            mBinding.imgOnlineuserItemHead3
        )
            .forEachIndexed { index, it ->
                it.visibility = View.GONE
                // Each slot is hidden first and shown only when getOrNull finds an element. This
                // clears slots left over from a longer list: with two users, the third slot stays
                // gone.
                data.getOrNull(index)?.let { vipUserBean ->
                    it.visibility = View.VISIBLE
                    it.load(vipUserBean.micFrame, vipUserBean.head)
                    // Listeners are set only on shown slots. A hidden slot keeps any old listener,
                    // but being GONE it cannot be tapped.
                    it.setOnClickListenerDebounced {
                        onItemClick.invoke(vipUserBean)
                    }
                }
            }
        listOf(
            mBinding.txtOnlineuserItemName,
            mBinding.txtOnlineuserItemName2,
            mBinding.txtOnlineuserItemName3
        )
            .forEachIndexed { index, it ->
                it.visibility = View.GONE
                data.getOrNull(index)?.let { vipUserBean ->
                    it.visibility = View.VISIBLE
                    it.text = vipUserBean.name
                }
            }
        listOf(
            mBinding.imgOnlineuserItemBadge,
            mBinding.imgOnlineuserItemBadge2,
            mBinding.imgOnlineuserItemBadge3
        )
            .forEachIndexed { index, it ->
                it.visibility = View.GONE
                data.getOrNull(index)?.let { vipUserBean ->
                    it.visibility = View.VISIBLE
                    it.setTycoon(vipUserBean.vipMedal)
                }
            }
        listOf(
            mBinding.mRideImage,
            mBinding.mRideImage2,
            mBinding.mRideImage3
        )
            .forEachIndexed { index, it ->
                it.visibility = View.GONE
                data.getOrNull(index)?.let { vipUserBean ->
                    it.visibility = View.VISIBLE
                    it.loadImage(vipUserBean.joinCartonIcon, context)
                }
            }
        listOf(
            mBinding.ulvOnlineuserLevel,
            mBinding.ulvOnlineuserLevel2,
            mBinding.ulvOnlineuserLevel3
        )
            .forEachIndexed { index, it ->
                it.visibility = View.GONE
                data.getOrNull(index)?.let { vipUserBean ->
                    it.visibility = View.VISIBLE
                    it.setLevel(vipUserBean.ulvl)
                }
            }
        listOf(
            mBinding.gavOnlineuserGenderage,
            mBinding.gavOnlineuserGenderage2,
            mBinding.gavOnlineuserGenderage3
        )
            .forEachIndexed { index, it ->
                it.visibility = View.GONE
                data.getOrNull(index)?.let { vipUserBean ->
                    it.visibility = View.VISIBLE
                    // Gender is passed as it is, and age is turned into text for the view.
                    it.set(vipUserBean.gender, vipUserBean.age.toString())
                }
            }
    }

}
