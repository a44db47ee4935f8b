/*
 * The panel for sending a box to the room: a diamond box page (DiamondBoxHolder) and a gift box
 * page (GiftBoxHolder) under two tabs, and the user's diamond balance, which setData fills in when
 * the balance reply arrives. Sending goes to the listener.
 */
package `in`.lanrelin.liveher.luckybox.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.luckybox.R
import `in`.lanrelin.liveher.luckybox.databinding.DialogRoomBoxBinding
import `in`.lanrelin.liveher.luckybox.holder.DiamondBoxHolder
import `in`.lanrelin.liveher.luckybox.holder.GiftBoxHolder
import `in`.lanrelin.liveher.luckybox.listeners.LuckyBoxSendListener
import `in`.lanrelin.liveher.luckybox.model.BalanceResponse
import `in`.lanrelin.liveher.luckybox.model.BoxData
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class RoomBoxDialog(
    private val mContext: Context,
    private val roomId: String,
    private val data: BoxData,
    private val listener: LuckyBoxSendListener,
) : YSBindingDialog<DialogRoomBoxBinding>(mContext) {

    override fun onCreateViewBinding(): DialogRoomBoxBinding {
        return DialogRoomBoxBinding.inflate(LayoutInflater.from(mContext))
    }

    override fun DialogRoomBoxBinding.init() {
        // Page 0 is the diamond box, page 1 the gift box; both pages bind the same box settings.
        vpRoomBox.adapter = object : RecyclerArrayAdapter<BoxData>(mContext) {
            override fun getViewType(position: Int): Int = position

            override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
                return if (viewType == 0) DiamondBoxHolder(parent, listener) else GiftBoxHolder(parent, listener)
            }
        }.apply {
            add(data)
            add(data)
        }
        vpRoomBox.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                txtRoomBoxDiamondTab.isSelected = position == 0
                txtRoomBoxGiftTab.isSelected = position == 1
            }
        })
        txtRoomBoxDiamondTab.setOnClickListenerDebounced { vpRoomBox.currentItem = 0 }
        txtRoomBoxGiftTab.setOnClickListenerDebounced { vpRoomBox.currentItem = 1 }
        imgRoomBoxClose.setOnClickListenerDebounced { dismiss() }
        txtRoomBoxBalance.text = mContext.getString(R.string.room_box_balance, "-")
    }

    fun setData(balance: BalanceResponse) {
        if (checkBindingValid()) {
            binding.txtRoomBoxBalance.text = mContext.getString(R.string.room_box_balance, balance.data.beans.toString())
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDimAmount(): Float {
        return 0.5f
    }
}
