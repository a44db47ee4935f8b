/*
 * Shows a list of avatar images in a RecyclerArrayAdapter. setData swaps in a new list, and
 * OnCreateViewHolder inflates one row layout for every position. Each AvatarViewHolder loads its
 * item's url as a circle-cropped image with a default head placeholder, and shows a progress
 * spinner while that item is uploading.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemAvatarListBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.AvatarItem
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class AvatarListAdapter(context: Context) :
    RecyclerArrayAdapter<AvatarItem>(context) {
    fun setData(avatars: List<AvatarItem>) {
        // Clearing first makes this call a full replacement rather than an append, so an empty
        // list leaves the adapter empty.
        clear()
        addAll(avatars)
    }

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding =
            ItemAvatarListBinding.inflate(LayoutInflater.from(context), parent, false)
        return AvatarViewHolder(binding)
    }

    inner class AvatarViewHolder(val binding: ItemAvatarListBinding) :
        BaseViewHolder<AvatarItem>(binding.root) {
        override fun setData(data: AvatarItem) {
            with(data) {
                binding.imgAvatar.loadImage(url, context) {
                    placeholder(R.mipmap.defeate_head_icon)
                    circleCrop()
                }
                binding.loadingProgress.visibility =
                    if (isUploading) View.VISIBLE else View.GONE
            }
        }
    }

}
