/*
 * Shows a list of emoji quick-interaction items, each with a rounded background, an icon and a
 * name. The adapter creates a QuickInteractionHolder for every view type. Each bind resets the
 * row's scale and installs a touch listener that shrinks the row while pressed and restores it on
 * release. The listener only animates and does not consume the touch.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.api.EmojiApi
import `in`.lanrelin.liveher.databinding.ItemQuickInteractionBinding
import `in`.lanrelin.liveher.expansion.getColor
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.radiusDrawable
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class QuickInteractionAdapter(context: Context) : RecyclerArrayAdapter<EmojiApi.EmojiBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return QuickInteractionHolder(parent)
    }

    class QuickInteractionHolder(parent: ViewGroup?) : BaseViewHolder<EmojiApi.EmojiBean>(parent, R.layout.item_quick_interaction) {
        @SuppressLint("CheckResult", "ClickableViewAccessibility")
        override fun setData(data: EmojiApi.EmojiBean?) {
            val binding = ItemQuickInteractionBinding.bind(itemView)

            binding.llRoot.apply {
                // Both branches use a 16 radius, so only the background colour depends on night
                // mode.
                background = radiusDrawable(
                    radius = if (NightModeUtil.isNightMode(context)) 16.dp else 16.dp,
                    backgroundColor = if (NightModeUtil.isNightMode(context)) getColor(0xcc18181a) else getColor(0xccffffff)
                )
            }

            // When data is null, the icon and text are not rebound, but the background, scale
            // reset and touch listener are still applied.
            data?.let {
                binding.ivIcon.loadImage(it.icon, binding.llRoot.context) {
                    placeholder(com.gyf.immersionbar.R.drawable.notification_action_background)
                }
                binding.tvContent.text = it.name
            }

            // A recycled row may have been left shrunk by an earlier press, so its scale is reset
            // to full size before reuse.
            binding.llRoot.scaleX = 1f
            binding.llRoot.scaleY = 1f
            binding.llRoot.setOnTouchListener { view, motionEvent ->
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Cancelling first stops a running shrink or grow animation, so the new
                        // one starts from the current scale without two animations competing.
                        view.animate().cancel()
                        view.animate().scaleX(0.8f).scaleY(0.8f).setDuration(200).start()
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        view.animate().cancel()
                        view.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
                    }
                }
                // Returning false leaves the event unconsumed, so any click handling on the row
                // still receives the touch after the animation starts.
                false
            }
        }
    }
}
