/*
 * Banner adapter for RandomGiftBean items that inherits everything from GiftBannerCommonAdapter
 * except how view holders are created.
 */
package `in`.lanrelin.liveher.gift_anim.dialog

import android.content.Context
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import `in`.lanrelin.liveher.gift_anim.adapter.GiftBlindHolder
import `in`.lanrelin.liveher.gift_anim.model.RandomGiftBean
import `in`.lanrelin.liveher.ui.adapter.GiftBannerCommonAdapter
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

internal class GiftPanelDialogBlindAdapter(
    activity: AppCompatActivity,
) : GiftBannerCommonAdapter<RandomGiftBean>(activity) {
    /**
     * Every view type gets a GiftBlindHolder built from the given context and parent, so viewType
     * has no effect.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
        context: Context,
    ): BaseViewHolder<RandomGiftBean> = GiftBlindHolder(context, parent)
}
