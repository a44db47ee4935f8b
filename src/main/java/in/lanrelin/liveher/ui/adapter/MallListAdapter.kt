/*
 * Shows a mixed mall list of category tiles, section titles and product rows in one RecyclerView.
 * getViewType maps each item's runtime class to a number, and OnCreateViewHolder turns that number
 * into the matching holder. Each holder fills its layout through view binding in setData. Product
 * rows share a background resource given to the adapter and use companion helpers to style an
 * optional corner label.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemMallListBinding
import `in`.lanrelin.liveher.databinding.ItemMallTitleBinding
import `in`.lanrelin.liveher.databinding.ItemMallTypeBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.getDrawable
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.radiiDrawable
import `in`.lanrelin.liveher.mall.model.ProductItem
import `in`.lanrelin.liveher.mall.model.ProductTitleItem
import `in`.lanrelin.liveher.model.StoreCategoryItem
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * bg reaches only the product row holders; category and title rows ignore it.
 */
class MallListAdapter(context: Context, private val bg: Int = R.drawable.shape_mall_me_white) :
    RecyclerArrayAdapter<ProductItem>(context) {

    class MallTypeHolder(parent: ViewGroup?) :
        BaseViewHolder<StoreCategoryItem>(parent, R.layout.item_mall_type) {
        override fun setData(data: StoreCategoryItem) {
            super.setData(data)
            val binding = ItemMallTypeBinding.bind(itemView)

            // The name and background come from StoreCategoryItem helpers, while the icon is a
            // resource id stored on the item.
            binding.mCategoryNameTv.text = StoreCategoryItem.getCategoryName(data, context)
            binding.mCategoryIconIv.setImageResource(data.categoryIcon)
            binding.ivBg.setImageResource(StoreCategoryItem.getCategoryBg(data))
        }
    }

    class MallTitleHolder(parent: ViewGroup?) :
        BaseViewHolder<ProductTitleItem>(parent, R.layout.item_mall_title) {
        override fun setData(data: ProductTitleItem) {
            super.setData(data)
            val binding = ItemMallTitleBinding.bind(itemView)

            binding.ivIcon.loadImage(data.icon, context)
            binding.tvContent.setText(data.title)
        }
    }

    class MallListHolder(parent: ViewGroup?, private val bg: Int) :
        BaseViewHolder<ProductItem>(parent, R.layout.item_mall_list) {

        override fun setData(data: ProductItem) {
            super.setData(data)
            val binding = ItemMallListBinding.bind(itemView)

            //背景
            binding.viewBg.setBackgroundResource(bg)

            binding.ivIcon.loadImage(data.sourceIcon, context)
            // buy_type 1 shows the crown icon, and every other value shows the other icon.
            val resId = if (data.buy_type == 1) {
                R.mipmap.ic_malloption_crown
            } else {
                R.mipmap.ic_malloption_sicon
            }
            val drawable = getDrawable(resId)
            // setCompoundDrawablesRelative draws each drawable at its own bounds, which is why the
            // 13dp square is set here. A null drawable skips this and leaves the text without a
            // start icon.
            drawable?.setBounds(0, 0, 13.getDp(), 13.getDp())
            binding.tvContent.setCompoundDrawablesRelative(drawable, null, null, null)
            binding.tvContent.compoundDrawablePadding =  2.getDp()
            binding.tvContent.text = data.buildPriceText(context)
            changeLabelStatus(binding, data)
        }
    }

    companion object {
        private fun changeLabelStatus(binding: ItemMallListBinding, item: ProductItem) {
            val labelView = binding.mLabelView

            // A label shows only when both a name and a color string are present. The color passes
            // through getArgbColor first, so "#11223344" becomes "#44112233", and strings of any
            // other length stay unchanged.
            val noLabel = item.labelName.isEmpty() || item.labelColor.getArgbColor().isEmpty()
            labelView.visibility = if (noLabel) View.GONE else View.VISIBLE

            if (labelView.visibility == View.VISIBLE) {
                labelView.text = item.labelName
                labelView.background = radiiDrawable(
                    getRadiusFloatArray(),
                    Color.parseColor(item.labelColor.getArgbColor())
                )
            }
        }

        // Converts "#RRGGBBAA" into "#AARRGGBB"
        fun String.getArgbColor(): String = if (length == 9 && startsWith("#"))
            "#" + substring(7, 9) + substring(1, 7)
        else this

        /**
         * The eight values are x/y radius pairs for radiiDrawable. In LTR the first and third
         * pairs get 8dp, and in RTL the second and fourth do, so the rounded corners follow the
         * layout direction.
         */
        fun getRadiusFloatArray(): FloatArray {
            val dp = 8.getDp().toFloat()
            return if (SystemUtils.isRTL()) floatArrayOf(0f, 0f, dp, dp, 0f, 0f, dp, dp)
            else floatArrayOf(dp, dp, 0f, 0f, dp, dp, 0f, 0f)
        }
    }

    /**
     * These numbers must match the cases in OnCreateViewHolder. Any item that is neither a
     * category nor a title gets 3 and becomes a product row.
     */
    override fun getViewType(position: Int): Int {
        return when {
            getItem(position) is StoreCategoryItem -> 1
            getItem(position) is ProductTitleItem -> 2
            else -> 3
        }
    }

    /**
     * Unknown view types also fall back to a product row.
     */
    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*>? =
        when (viewType) {
            1 -> MallTypeHolder(parent)
            2 -> MallTitleHolder(parent)
            else -> MallListHolder(parent, bg)
        }
}
