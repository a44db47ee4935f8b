/*
 * The emoji panel under a chat input: a row of category icons above a grid of the chosen
 * category's emojis. initView loads the panels of the given type through the emoji view model and
 * follows its state; a tap on an emoji hands it to onEmoji. A category whose vipLimit is above the
 * user's VIP level shows its emojis locked, and a category that cannot be sent (canSent 0) shows its
 * tips instead of sending; updateVipState lifts the VIP locks after a VIP purchase.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import `in`.lanrelin.liveher.api.EmojiApi
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.viewmodel.EmojiViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class EmojiCommonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val tabs = LinearLayout(context).apply { orientation = HORIZONTAL }
    private val grid = RecyclerView(context)
    private val adapter = EmojiGridAdapter()

    private var categories: List<EmojiApi.EmojiData> = emptyList()
    private var selected = 0
    private var vipLevel = 0
    private var vipUnlocked = false
    private var onEmoji: ((EmojiApi.EmojiBean) -> Unit)? = null

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        addView(HorizontalScrollView(context).apply {
            isHorizontalScrollBarEnabled = false
            addView(tabs)
        }, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (44 * density).toInt()))
        grid.layoutManager = GridLayoutManager(context, 4)
        grid.adapter = adapter
        addView(grid, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
    }

    /**
     * Loads the emoji panels of type for a user of vipLevel and shows them as they arrive; the
     * collection lives as long as scope.
     */
    fun initView(
        viewModel: EmojiViewModel,
        scope: CoroutineScope,
        type: Int,
        vipLevel: Int,
        onEmoji: (EmojiApi.EmojiBean) -> Unit
    ) {
        this.vipLevel = vipLevel
        this.onEmoji = onEmoji
        scope.launch {
            viewModel.mFlowModel.map { it.emojiResponse }.distinctUntilChanged().collect { response ->
                categories = response.list
                if (selected !in categories.indices) selected = 0
                showTabs()
                showCategory(selected)
            }
        }
        viewModel.emojiList(type)
    }

    /** The user has become VIP: the VIP-only emojis unlock. */
    fun updateVipState() {
        vipUnlocked = true
        showCategory(selected)
    }

    private fun locked(category: EmojiApi.EmojiData) = !vipUnlocked && category.vipLimit > vipLevel

    private fun showTabs() {
        tabs.removeAllViews()
        val size = (44 * density).toInt()
        val pad = (10 * density).toInt()
        categories.forEachIndexed { index, category ->
            tabs.addView(ImageView(context).apply {
                setPadding(pad, pad, pad, pad)
                if (category.categoryIconUrl.isNotEmpty()) loadImage(category.categoryIconUrl, context)
                alpha = if (index == selected) 1f else 0.5f
                setOnClickListener { showCategory(index) }
            }, LayoutParams(size, size))
        }
    }

    private fun showCategory(index: Int) {
        val category = categories.getOrNull(index)
        selected = index
        for (i in 0 until tabs.childCount) tabs.getChildAt(i).alpha = if (i == index) 1f else 0.5f
        adapter.items = category?.emojiPanel?.onEach { it.mShowLock = locked(category) } ?: emptyList()
        adapter.notifyDataSetChanged()
    }

    private fun onEmojiClick(bean: EmojiApi.EmojiBean) {
        val category = categories.getOrNull(selected) ?: return
        when {
            bean.mShowLock || category.canSent == 0 -> {
                if (category.tips.isNotEmpty()) ToastUtil.showShortToast(category.tips)
            }
            else -> onEmoji?.invoke(bean)
        }
    }

    private inner class EmojiGridAdapter : RecyclerView.Adapter<EmojiGridAdapter.Holder>() {
        var items: List<EmojiApi.EmojiBean> = emptyList()

        inner class Holder(val cell: LinearLayout) : RecyclerView.ViewHolder(cell) {
            val icon = cell.getChildAt(0) as ImageView
            val name = cell.getChildAt(1) as TextView
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val cell = LinearLayout(parent.context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER
                val pad = (6 * density).toInt()
                setPadding(pad, pad, pad, pad)
                addView(ImageView(parent.context), LayoutParams((48 * density).toInt(), (48 * density).toInt()))
                addView(TextView(parent.context).apply {
                    textSize = 10f
                    maxLines = 1
                    setTextColor(Color.parseColor("#FF666666"))
                })
            }
            return Holder(cell)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val bean = items[position]
            if (bean.icon.isNotEmpty()) holder.icon.loadImage(bean.icon, holder.icon.context) else Glide.with(holder.icon).clear(holder.icon)
            holder.name.text = bean.name
            holder.cell.alpha = if (bean.mShowLock) 0.4f else 1f
            holder.cell.setOnClickListener { onEmojiClick(bean) }
        }

        override fun getItemCount(): Int = items.size
    }
}
