/*
 * The backpack page of the gift panel: it builds the backpack's gift grid (through the panel's
 * own page builder, handed in by initBagData), keeps track of the chosen backpack gift, updates
 * the counts after a send or a new gift list, and tells the panel which gift to show a banner
 * for. callback is called with the chosen gift and its position when one is picked.
 */
package `in`.lanrelin.liveher.gift_anim.manager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.gift_anim.R
import `in`.lanrelin.liveher.gift_anim.RoomConfigAPI
import `in`.lanrelin.liveher.gift_anim.adapter.GiftsStoreAdapter
import `in`.lanrelin.liveher.gift_anim.model.GiftInfoList
import `in`.lanrelin.liveher.gift_anim.model.GiftListBean
import `in`.lanrelin.liveher.gift_anim.model.GiftListV2Response

class BagGiftManager(
    val bagLayout: ViewGroup,
    val pageLayout: View,
    val roomConfigAPI: RoomConfigAPI,
    val callback: (GiftListBean, Int) -> Unit
) {
    var mBagAdapter: GiftsStoreAdapter? = null
        private set

    private var bagView: View? = null
    private var selPos = -1
    private var showBanner: (GiftListBean) -> Unit = {}
    private var pageBuilder: ((View, GiftInfoList, Int, Int, (GiftsStoreAdapter) -> Unit) -> Unit)? = null

    fun registerShowBannerCaller(caller: (GiftListBean) -> Unit) {
        showBanner = caller
    }

    fun initView() {
        bagView = LayoutInflater.from(bagLayout.context).inflate(R.layout.fragment_gift_panel, bagLayout, false).also {
            bagLayout.removeAllViews()
            bagLayout.addView(it)
        }
    }

    /**
     * Builds the backpack grid with builder(view, tab, page, first page, adapter callback); the
     * adapter it makes becomes mBagAdapter and picks the backpack gifts.
     */
    fun initBagData(
        bag: GiftInfoList,
        builder: (View, GiftInfoList, Int, Int, (GiftsStoreAdapter) -> Unit) -> Unit
    ) {
        pageBuilder = builder
        val view = bagView ?: return
        builder(view, bag, 0, 0) { adapter ->
            mBagAdapter = adapter
            selPos = -1
            adapter.setOnItemClickListener { position -> select(position) }
        }
    }

    private fun select(position: Int) {
        val adapter = mBagAdapter ?: return
        adapter.allData.getOrNull(selPos)?.let {
            it.isChecked = false
            adapter.updateItem(selPos)
        }
        val gift = adapter.allData.getOrNull(position) ?: return
        selPos = position
        gift.isChecked = true
        gift.isAnim = true
        adapter.updateItem(position)
        showBanner(gift)
        callback(gift, position)
    }

    fun getCurrentGift(): GiftListBean? = mBagAdapter?.allData?.getOrNull(selPos)

    /** a fresh gift list: the backpack page is rebuilt, the chosen gift kept when it is still there */
    fun updateBag(response: GiftListV2Response) {
        val bag = response.data.giftInfoList.firstOrNull { it.isBackpack == 1 } ?: return
        val chosen = getCurrentGift()?.rid
        bag.giftPanel.removeAll { it.gift_num <= 0 }
        pageBuilder?.let { initBagData(bag, it) }
        chosen?.let { rid ->
            val index = mBagAdapter?.allData?.indexOfFirst { it.rid == rid } ?: -1
            if (index >= 0) select(index)
        }
    }

    /**
     * After a send of send_nums gifts from backpack position index: the count left is the
     * backpack count less what was sent; a gift used up leaves the page. leftNums gets the count.
     */
    fun updateVipGiftNums(index: Int, vip_nums: Int, backpack_nums: Int, leftNums: (Int) -> Unit) {
        val adapter = mBagAdapter ?: return
        val gift = adapter.allData.getOrNull(index) ?: return
        val left = (backpack_nums - vip_nums).coerceAtLeast(0)
        gift.gift_num = left
        if (left == 0) {
            adapter.remove(index)
            if (selPos == index) selPos = -1
        } else {
            adapter.updateItem(index)
        }
        leftNums(left)
    }

    fun show() {
        pageLayout.visibility = View.VISIBLE
    }

    fun dismiss() {
        mBagAdapter?.allData?.getOrNull(selPos)?.isAnim = false
    }
}
