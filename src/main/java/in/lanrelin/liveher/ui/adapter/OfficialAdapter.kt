/*
 * The messages of the official account (system and notification lists). The bean's type picks the
 * card: 1 a picture card, 2 a banner card (sized from the picture's width and height when the
 * server sends them), 3 a badge notice, 4 a gift pack, 5 an official account message; any other
 * type is shown as the plain notice card with its optional banner.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.model.OfficialBean
import `in`.lanrelin.liveher.ui.holder.ObtainBadgeHolder
import `in`.lanrelin.liveher.ui.holder.OfficialAccountHolder
import `in`.lanrelin.liveher.ui.holder.OfficialGiftPackHolder
import `in`.lanrelin.liveher.ui.holder.OfficialIsExistBannerHolder
import `in`.lanrelin.liveher.ui.holder.OfficialPictureHolder
import `in`.lanrelin.liveher.ui.holder.Official_No_W_H_BannerHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class OfficialAdapter(context: Context) : RecyclerArrayAdapter<OfficialBean>(context) {

    companion object {
        private const val TYPE_NOTICE = 0
        private const val TYPE_PICTURE = 1
        private const val TYPE_BANNER = 2
        private const val TYPE_BADGE = 3
        private const val TYPE_GIFT_PACK = 4
        private const val TYPE_ACCOUNT = 5
        private const val TYPE_BANNER_SIZED = 6
    }

    override fun getViewType(position: Int): Int {
        val bean = getItem(position)
        return when (bean.type) {
            TYPE_PICTURE -> TYPE_PICTURE
            TYPE_BANNER -> if (bean.width > 0 && bean.height > 0) TYPE_BANNER_SIZED else TYPE_NOTICE
            TYPE_BADGE -> TYPE_BADGE
            TYPE_GIFT_PACK -> TYPE_GIFT_PACK
            TYPE_ACCOUNT -> TYPE_ACCOUNT
            else -> TYPE_NOTICE
        }
    }

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            TYPE_PICTURE -> OfficialPictureHolder(parent!!)
            TYPE_BANNER_SIZED -> OfficialIsExistBannerHolder(parent!!)
            TYPE_BADGE -> ObtainBadgeHolder(parent!!)
            TYPE_GIFT_PACK -> OfficialGiftPackHolder(parent!!)
            TYPE_ACCOUNT -> OfficialAccountHolder(parent!!)
            else -> Official_No_W_H_BannerHolder(parent!!)
        }
    }
}
