/*
 * Shows a list of emoji items on top of RecyclerArrayAdapter, and every view type gets an
 * EmojiListHolder. Each time a holder is given an item, it shows or hides the lock label from
 * mShowLock, loads the icon URL into the head image and sets the name.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup

import androidx.core.view.isVisible

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.api.EmojiApi
import `in`.lanrelin.liveher.databinding.ItemListEmojiBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class EmojiListAdapter(context: Context) : RecyclerArrayAdapter<EmojiApi.EmojiBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return EmojiListHolder(parent)
    }

    class EmojiListHolder(parent: ViewGroup?) : BaseViewHolder<EmojiApi.EmojiBean>(parent, R.layout.item_list_emoji) {
        @SuppressLint("CheckResult")
        override fun setData(data: EmojiApi.EmojiBean) {
            // The base class handles the item first, before the views are filled in.
            super.setData(data)
            // The binding is made again on each call from the view that the base holder inflated
            // from item_list_emoji.
            val binding = ItemListEmojiBinding.bind(itemView)

            //锁定标签
            binding.mImgLockLabel.isVisible = data.mShowLock
            val url: String? = data.icon
            //头像
            binding.mImgHead.loadImage(url.orEmpty(), context) {
                placeholder(2131232277)
            }
            binding.mTxtName.text = data.name
        }
    }
}
