/*
 * Shows the gift lucky-box form, where a radio tab group and a ViewPager2 of gift-box options
 * select one configured box. The tabs and the pager drive each other: a checked tab moves the
 * pager, and a selected page checks the matching tab. On send, the pager's current index picks the
 * entry from gift_box_conf, which is passed to onGiftSend together with the blessing.
 */
package `in`.lanrelin.liveher.luckybox.holder

import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.luckybox.R
import `in`.lanrelin.liveher.luckybox.adapter.RoomBoxGiftVPAdapter
import `in`.lanrelin.liveher.luckybox.databinding.ViewGiftBoxBinding
import `in`.lanrelin.liveher.luckybox.listeners.LuckyBoxSendListener
import `in`.lanrelin.liveher.luckybox.model.BoxData
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class GiftBoxHolder(p: ViewGroup, val listener: LuckyBoxSendListener) : BaseViewHolder<BoxData>(p, R.layout.view_gift_box) {

    override fun setData(data: BoxData?) {
        val binding = ViewGiftBoxBinding.bind(itemView)
        // vp
        binding.vpGift.apply {
            currentItem = 0
            // Swiping is turned off, so the page changes only through the tab listener below.
            isUserInputEnabled = false
            // A new adapter is created on each bind and filled from gift_box_conf, so page
            // positions follow the list order.
            adapter = RoomBoxGiftVPAdapter(context).apply {
                addAll(data?.gift_box_conf)
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Page positions 1 to 3 map to tabs 2 to 4; every other position checks the first
                // tab.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // keep the selected tab in sync with the page
                    binding.typeGroup.check(
                        when (position) {
                            1 -> R.id.tab2
                            2 -> R.id.tab3
                            3 -> R.id.tab4
                            else -> R.id.tab1
                        }
                    )
                }
            })
        }
        // tab
        binding.typeGroup.setOnCheckedChangeListener { _, i ->
            binding.also {
                // Tab ids map to pages 0 to 3, and any other id goes to page 0; passing false
                // jumps to the page without a scroll animation.
                it.vpGift?.setCurrentItem(
                    when (i) {
                        R.id.tab1 -> {
                            0
                        }
                        R.id.tab2 -> {
                            1
                        }
                        R.id.tab3 -> {
                            2
                        }
                        R.id.tab4 -> {
                            3
                        }
                        else -> 0
                    }, false
                )
            }
        }
       binding.apply {
           // Each tab shows the box_beans of the config entry at the same index, and getOrNull
           // avoids an index exception when fewer than four entries exist.
           tab1.text = data?.gift_box_conf?.getOrNull(0)?.box_beans.toString()
           tab2.text = data?.gift_box_conf?.getOrNull(1)?.box_beans.toString()
           tab3.text = data?.gift_box_conf?.getOrNull(2)?.box_beans.toString()
           tab4.text = data?.gift_box_conf?.getOrNull(3)?.box_beans.toString()
       }
        // send
        binding.txtSend.apply {
            setOnClickListenerDebounced {
                // An empty blessing falls back to the hint, as in the diamond form.
                val blessing: String = if (binding.edtBlessing.text.isNullOrEmpty()) binding.edtBlessing.hint.toString() else binding.edtBlessing.text.toString().replace("\n","\t")
                // The pager's current item is used as the index into gift_box_conf; since tab N
                // and page N-1 both stand for entry N-1, the selected tab decides which box is
                // sent.
                listener.onGiftSend(data!!.gift_box_conf!![binding.vpGift.currentItem],blessing)
            }
        }
    }
}
