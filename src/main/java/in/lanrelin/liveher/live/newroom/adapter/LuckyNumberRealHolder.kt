/*
 * Binds a lucky-number row with a circular avatar, the user's name and the lucky number drawn as a
 * row of 16x22dp digit images. Tapping the row, debounced, posts an OpenInfoCardEvent on the
 * default EventBus, but only when the item has a uid.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LuckyNumberRealItemBinding
import `in`.lanrelin.liveher.event.OpenInfoCardEvent
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.response.LuckyNumItem
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import org.greenrobot.eventbus.EventBus

class LuckyNumberRealHolder(parent: ViewGroup, val mContext: Context) :
    BaseViewHolder<LuckyNumItem>(parent, R.layout.lucky_number_real_item) {
    override fun setData(data: LuckyNumItem) {
        val binding = LuckyNumberRealItemBinding.bind(itemView)
        binding.mAvatarIv.loadImage(data.head, mContext) {
            circleCrop()
        }
        binding.mUname.text = data.name
        // Splits the number into single digits, each shown as its own image
        val list = data.luckyNum.toString().split("")
        // The holder is recycled, so without clearing, digit images from earlier binds would pile
        // up in the container.
        binding.mLuckynumberContainer.removeAllViews()
        list.forEach {
            // split("") puts an empty string at each end, so 305 gives "", "3", "0", "5", "", and
            // only the three digits reach the mapping.
            if (it.isEmpty()) return@forEach
            // Digits 1 to 9 each pick their own drawable, and 0 falls to the else branch.
            val luckyNumber = when (it.toInt()) {
                1 -> R.drawable.bg_luckluch_second
                2 -> R.drawable.bg_luckluch_third
                3 -> R.drawable.bg_luckluch_fourth
                4 -> R.drawable.bg_luckluch_fifth
                5 -> R.drawable.bg_luckluch_sixth
                6 -> R.drawable.bg_luckluch_seven
                7 -> R.drawable.bg_luckluch_eight
                8 -> R.drawable.bg_luckluch_nine
                9 -> R.drawable.bg_luckluch_ten
                else -> R.drawable.bg_luckluch_first
            }
            val imageView = ImageView(context)

            // Images are added in digit order, so the number reads in the container's order.
            binding.mLuckynumberContainer.addView(imageView, LinearLayout.LayoutParams(16.getDp(), 22.getDp()))
            imageView.loadImage(luckyNumber, context)
        }

        // The listener is set again on every bind, so it always uses the current item's data.
        binding.root.setOnClickListenerDebounced {
            // When uid is null the tap does nothing.
            data.uid?.let {
                EventBus.getDefault().post(OpenInfoCardEvent().apply {
                    aid = it
                    head = data.head
                    name = data.name
                })
            }
        }
    }
}
