/*
 * Binds a list of owned mall items to rows. When mType is 0, each row is an equipped-seat row, and
 * a non-empty item's icon floats up and down while the row is attached; any other mType gives
 * backpack rows with an action button that reports to onBtnClick. Each call to
 * updateVisibleTimeTexts first drops items whose end time has passed. If none were dropped, it
 * sends an "update_time" payload to the visible rows, and onBindViewHolder turns that payload into
 * a rewrite of the time text only.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemMallBackpackBinding
import `in`.lanrelin.liveher.databinding.ItemMallEquippingBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.radiiDrawable
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.mall.constant.MallConstant
import `in`.lanrelin.liveher.mall.model.ProductItem
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * 我的背包适配器
 */
class MyBackpackAdapter(
    context: Context,
    private val mType: Int = 0,
    private val onBtnClick: ((ProductItem, Int) -> Unit)? = null
) : RecyclerArrayAdapter<ProductItem>(context) {

    /**
     * viewType is ignored, so every row in one adapter uses the same holder class, chosen once by
     * mType.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        if (mType == 0) MallEquippingHolder(parent) else BackpackHolder(parent, onBtnClick)

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int, payloads: MutableList<Any>) {
        // The "update_time" path skips setData, so images are not reloaded and the float animation
        // is not restarted on every tick; only the remaining-time text changes.
        if (payloads.isNotEmpty() && payloads.contains("update_time")) {
            val data = allData.getOrNull(position) ?: return
            when (holder) {
                is MallEquippingHolder -> {
                    val binding = ItemMallEquippingBinding.bind(holder.itemView)
                    // An empty equipped slot keeps the "not equipped" text that setData wrote, so
                    // the tick does not overwrite it.
                    if (!data.mIsEmpty) binding.tvTime.text = data.buildLeftTime(context)
                }
                is BackpackHolder -> {
                    val binding = ItemMallBackpackBinding.bind(holder.itemView)
                    binding.tvTime.text = data.buildLeftTime(context)
                }
            }
            return
        }
        // Binds with no payload or other payloads fall through to the full bind, which calls
        // setData.
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<*>) {
        super.onViewAttachedToWindow(holder)
        if (holder is MallEquippingHolder) {
            // 开始浮空动画
            try {
                // bindingAdapterPosition is -1 when the holder has no bound position; getOrNull
                // then gives null and the method returns without animating.
                val itemData = allData.getOrNull(holder.bindingAdapterPosition) ?: return
                if (!itemData.mIsEmpty) {
                    val flIcon = holder.itemView.findViewById<FrameLayout>(R.id.fl_icon)
                    // Detaching cancelled the animation, so it is restarted here. Starting it
                    // again after setData already started it is harmless, because
                    // startFloatAnimation cancels first.
                    flIcon?.let { holder.startFloatAnimation(it) }
                }
            } catch (ignore: Exception) {
                ignore.printStackTrace()
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder<*>) {
        super.onViewDetachedFromWindow(holder)
        if (holder is MallEquippingHolder) {
            // 停止浮空动画
            try {
                // Cancelling also sets translationY back to 0, so a row attached again starts
                // floating from its rest position.
                holder.itemView.findViewById<FrameLayout>(R.id.fl_icon)?.let { holder.onViewDetached(it) }
            } catch (ignore: Exception) {
                ignore.printStackTrace()
            }
        }
    }

    /**
     * 已装备
     */
    class MallEquippingHolder(parent: ViewGroup) : BaseViewHolder<ProductItem>(parent, R.layout.item_mall_equipping) {
        /**
         * An empty slot hides the avatar and the seat foreground, shows the empty tag and stops
         * the float. A filled slot loads its images, shows the seat foreground and remaining time,
         * and starts the float.
         */
        override fun setData(data: ProductItem) {
            super.setData(data)
            val binding = ItemMallEquippingBinding.bind(itemView)
            binding.ivSeatBg.loadImage(R.drawable.ic_gift_seat_back, context)
            binding.tvName.text = MallConstant.getNameByType(context, data.resType)

            if (data.mIsEmpty) {
                binding.ivAvatar.visibility = View.GONE
                binding.ivSeatAnim.visibility = View.GONE
                binding.ivSeatAnim.loadImage(0, context)
                binding.ivIcon.loadImage(R.drawable.ic_icon_empty_tag_icon, context)
                binding.tvTime.text = context.getString(R.string.not_equip)
                binding.tvTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                // 如果上座位为空
                cancelFloatAnimation(binding.flIcon)
            } else {
                // 类型为7或2时，加载头像
                if (data.resType == 7 || data.resType == 2) {
                    binding.ivAvatar.visibility = if (data.mIsEmpty) View.GONE else View.VISIBLE
                    if (!data.mIsEmpty) {
                        val headUrl = CommonApplication.getInstance().getMyHead()
                        binding.ivAvatar.loadImage(headUrl, context, requestOptions = { placeholder(R.drawable.ic_default_male).circleCrop() })
                    }
                    binding.ivIcon.loadImage(data.sourceUrl, context)
                    // For type 7 the avatar is drawn over the icon; for type 2 the icon is drawn
                    // over the avatar.
                    if (data.resType == 7) {
                        // 头像置前
                        binding.ivAvatar.bringToFront()
                    } else {
                        // 图标置前
                        binding.ivIcon.bringToFront()
                    }
                } else {
                    // Other types show only sourceIcon, not sourceUrl, and never the avatar.
                    binding.ivIcon.loadImage(data.sourceIcon, context)
                    binding.ivAvatar.visibility = View.GONE
                }
                // 加载座位前景
                binding.ivSeatAnim.visibility = View.VISIBLE
                binding.ivSeatAnim.loadImage(R.drawable.ic_gift_seat_front, context, requestOptions = {
                    placeholder(R.drawable.ic_gift_seat_back)
                    error(R.drawable.ic_gift_seat_back)
                })
                binding.tvTime.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_seat_ing, 0, 0, 0)
                binding.tvTime.text = data.buildLeftTime(context)

                // 开启浮空动画
                startFloatAnimation(binding.flIcon)
            }
        }

        /**
         * 上下往复浮动，视图脱离窗口后停止
         */
        fun startFloatAnimation(view: View) {
            // Cancelling first stops chained animations from stacking and resets to 0. Each cycle
            // then moves 0 → +12 px over 2000 ms and back to 0 over another 2000 ms.
            cancelFloatAnimation(view)
            view.animate().translationYBy(12f).setDuration(2000L).setInterpolator(LinearInterpolator())
                .withEndAction {
                    // The loop continues only through end actions. It stops on its own once the
                    // view leaves the window, and a cancelled ViewPropertyAnimator does not run
                    // its end action.
                    if (view.isAttachedToWindow) {
                        view.animate().translationYBy(-12f).setDuration(2000L).setInterpolator(LinearInterpolator())
                            .withEndAction {
                                if (view.isAttachedToWindow) startFloatAnimation(view)
                            }.start()
                    }
                }.start()
        }

        fun cancelFloatAnimation(view: View) {
            view.animate().cancel()
            view.translationY = 0f
        }

        fun onViewDetached(view: View) {
            cancelFloatAnimation(view)
        }
    }

    /**
     * 我的背包
     */
    class BackpackHolder(parent: ViewGroup, val onBtnClick: ((ProductItem, Int) -> Unit)?) : BaseViewHolder<ProductItem>(parent, R.layout.item_mall_backpack) {
        private val defaultBtnBackground = ItemMallBackpackBinding.bind(itemView).tvBtn.background
        override fun setData(data: ProductItem) {
            super.setData(data)
            val binding = ItemMallBackpackBinding.bind(itemView)
            binding.ivIcon.loadImage(data.sourceIcon, context)
            binding.tvTime.text = data.buildLeftTime(context)
            // Type 14 items always show the "open" label unselected and keep the layout's own
            // button background.
            if (data.resType == 14) {
                binding.tvBtn.isSelected = false
                binding.tvBtn.setText(R.string.mall_open)
                binding.tvBtn.background = defaultBtnBackground
            } else {
                // states == 1 marks the item as in use: the button is selected and reads "in use";
                // any other value reads "use".
                binding.tvBtn.isSelected = data.states == 1
                binding.tvBtn.setText(binding.tvBtn.isSelected.let { if (it) R.string.in_use else R.string.use })
                binding.tvBtn.setBackgroundResource(R.drawable.sxm_white_alpha_15a_2a2a2a)
            }
            changeLabelStatus(binding, data)
            // bindingAdapterPosition is read at click time, so the callback gets the row's current
            // position, not the one it had at bind time.
            binding.tvBtn.setOnClickListenerDebounced { onBtnClick?.invoke(data, bindingAdapterPosition) }
        }
    }

    /**
     * End times are in seconds. An item with leftTime > 0 gets its end fixed on the first call,
     * e.g. leftTime 60 at now 1000 gives end 1060. It is removed on the first call where now ≥
     * 1060. Items with leftTime ≤ 0 are never removed.
     */
    fun updateVisibleTimeTexts(recyclerView: RecyclerView) {
        var isRemoved = false
        val now = System.currentTimeMillis() / 1000

        // 遍历移除过期项
        val iterator = allData.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            val leftTime = item.leftTime
            if (leftTime > 0) {
                if (item.mEndTimeStamp == 0L) item.mEndTimeStamp = leftTime + now
                if (item.mEndTimeStamp <= now) {
                    iterator.remove()
                    isRemoved = true
                }
            }
        }

        // 有移除项则整体刷新
        if (isRemoved) {
            // Removals shift positions, so the whole list is rebound instead of being patched row
            // by row.
            notifyDataSetChanged()
            return
        }

        // 仅刷新可见区域
        if (allData.isNotEmpty()) {
            // The cast requires a LinearLayoutManager (or a subclass) and throws
            // ClassCastException for any other layout manager.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            // first..last is inclusive, so both edge rows, which may be only partly visible, get
            // the time update.
            for (i in first..last) notifyItemChanged(i, "update_time")
        }
    }

    companion object {
        /**
         * 设置标签值和背景色
         */
        fun changeLabelStatus(binding: ItemMallBackpackBinding, item: ProductItem) {
            binding.mLabelView.apply {
                val argbColor =
                    with(MallListAdapter) { item.labelColor.getArgbColor() }
                // The label is shown only when both the name and the converted colour string are
                // non-empty.
                visibility = if (item.labelName.isEmpty() || argbColor.isEmpty()) View.GONE else View.VISIBLE
                if (visibility == View.VISIBLE) {
                    text = item.labelName
                    // The rounded background is rebuilt on every bind from the item's colour and
                    // the radii shared with MallListAdapter.
                    background = radiiDrawable(MallListAdapter.getRadiusFloatArray(), Color.parseColor(argbColor))
                }
            }
        }
    }
}
