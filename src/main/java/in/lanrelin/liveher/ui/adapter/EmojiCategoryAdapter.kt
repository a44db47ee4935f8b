/*
 * Shows the emoji category tabs, each with an icon, an optional VIP badge and a background that
 * marks the selected tab. setData replaces the whole list and redraws every row, and
 * setSelectedPosition moves the highlight by redrawing only the old and new rows. A tap only
 * reports the tapped position to onItemClick and does not change the highlight itself, so the
 * caller must call setSelectedPosition to move it.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.api.EmojiApi
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.resetSize
import `in`.lanrelin.liveher.lib_common.databinding.ItemEmojiCategoryTabBinding
import `in`.lanrelin.liveher.utils.NightModeUtil

class EmojiCategoryAdapter(
    private val context: Context,
    private val onItemClick: ((Int) -> Unit)?,
) :
    RecyclerView.Adapter<EmojiCategoryAdapter.ViewHolder>() {
    /**
     * Starts at 0, so the first tab is highlighted after the first setData; setData does not reset
     * it.
     */
    private var selectedPosition = 0

    /**
     * setData copies the given elements into this list, so later changes to the caller's list do
     * not show here until setData is called again.
     */
    private val categoryList = mutableListOf<EmojiApi.EmojiData>()

    //设置数据
    fun setData(categories: List<EmojiApi.EmojiData>) {
        this.categoryList.clear()
        this.categoryList.addAll(categories)
        notifyDataSetChanged()
    }


    //设置选中位置
    fun setSelectedPosition(position: Int) {
        // Both rows are redrawn so the old tab loses its highlight and the new one gains it; for
        // example, moving from 2 to 5 rebinds only rows 2 and 5.
        val oldPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(oldPosition)
        notifyItemChanged(selectedPosition)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemEmojiCategoryTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categoryList[position]
        // The highlight is worked out again on every bind, so a recycled holder never keeps a
        // stale selected state.
        holder.bind(category, position == selectedPosition)
    }

    override fun getItemCount() = categoryList.size

    inner class ViewHolder(val binding: ItemEmojiCategoryTabBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is read at click time because the holder's position changes as rows
                // are recycled, and it is NO_POSITION while the item is being removed or laid out,
                // in which case the click is dropped.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick?.invoke(position)
                }
            }
        }

        //绑定数据
        @SuppressLint("CheckResult")
        fun bind(category: EmojiApi.EmojiData, isSelected: Boolean) {
            //加载Icon
            binding.mImgIcon.loadImage(category.categoryIconUrl, context) {
                placeholder(2131232463)
            }

            //加载VIP信息
            binding.ivVip.isVisible = category.vipLimit > 0
            // The badge width follows vipLimit: 4 and 6 give 24dp, 5 and 10 give 32dp, and any
            // other value gives 0, while the height stays at 10dp.
            val vipWidth: Int = when (category.vipLimit) {
                4 -> 24.dp
                5 -> 32.dp
                6 -> 24.dp
                10 -> 32.dp
                else -> 0
            }

            binding.ivVip.resetSize(vipWidth, 10.dp)
            // The icon is chosen from the same vipLimit cases as the width, so each badge image
            // gets its matching size.
            val vipIconRes = when (category.vipLimit) {
                4 -> R.drawable.icon_vip_limit_3
                5 -> R.drawable.icon_vip_limit_6
                6 -> R.drawable.icon_vip_limit_9
                10 -> R.drawable.icon_vip_limit_10
                else -> 0
            }

            // The image is requested at the same width and 10dp height that were just set on the
            // view.
            binding.ivVip.loadImage(vipIconRes, context) {
                override(vipWidth, 10.dp)
            }

            //背景图
            binding.viewBg.setBackgroundResource(
                if (NightModeUtil.isNightMode(context)) R.drawable.bg_gray_1a1a1a_corner_4_night else R.drawable.bg_dark_0a0a0a_corner_4
            )
            // This is set after the background is chosen, so whichever day or night drawable is in
            // use receives the selected state.
            binding.viewBg.isSelected = isSelected
        }
    }
}
