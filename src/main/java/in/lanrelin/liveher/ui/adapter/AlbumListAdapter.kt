/*
 * Shows each album photo URL string as an image. RecyclerArrayAdapter creates an AlbumListHolder
 * per row and passes it each string through setData.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemAlbumListBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.widget.RoundedCornersTransform
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class AlbumListAdapter(context: Context, val items: List<String>?) :
    RecyclerArrayAdapter<String>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return AlbumListHolder(parent, items)
    }

    class AlbumListHolder(parent: ViewGroup?, val items: List<String>?) :
        BaseViewHolder<String>(parent, R.layout.item_album_list) {
        @SuppressLint("CheckResult")
        override fun setData(data: String) {
            // The binding is created from itemView again on every bind rather than kept in the
            // holder.
            val binding: ItemAlbumListBinding = ItemAlbumListBinding.bind(itemView)
            // Shows top_title_bg while loading, then applies RoundedCornersTransform with a
            // getDp(8) radius and all four flags set.
            binding.ivPhoto.loadImage(data, context) {
                placeholder(R.drawable.top_title_bg)
                transform(RoundedCornersTransform(getDp(8), true, true, true, true))
            }
        }
    }
}
