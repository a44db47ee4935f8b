/*
 * Renders a truth-or-dare penalty row, but only for messages that are TruthordareOutBean
 * instances. The loser's name is coloured inside a formatted sentence that also carries the truth
 * text. The loser's avatar is loaded circular, and a debounced tap on it posts OpenInfoCardEvent
 * with the loser's uid, name and head.
 */
package `in`.lanrelin.liveher.live.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemSmartRoomMessageBinding
import `in`.lanrelin.liveher.event.OpenInfoCardEvent
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.TruthordareOutBean
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import org.greenrobot.eventbus.EventBus

class RoomTruthorDareOutHolder(p: ViewGroup) :
    BaseViewHolder<ZegoRoomMessage>(p, R.layout.item_smart_room_message) {
    override fun setData(data: ZegoRoomMessage?) {
        var binding = ItemSmartRoomMessageBinding.bind(itemView)
        data?.let {
            // Messages of any other subtype return here before any view is written.
            if (data !is TruthordareOutBean) return
            binding.txtFollowContent.text = spannableString(
                context.getString(
                    R.string.live_room_followed_dont_nominate,
                    data.loser.name, data.truth
                ), data.loser.name
            )
            binding.imgFollowHead.loadImage(data.loser.head, context) {
                circleCrop()
                placeholder(R.mipmap.img_default_head)
            }

            binding.imgFollowHead.setOnClickListenerDebounced {
                EventBus.getDefault().post(OpenInfoCardEvent().also { event ->
                    event.aid = data.loser.uid
                    event.name = data.loser.name
                    event.head = data.loser.head
                })
            }
        }

    }
    /**
     * Colours only the first occurrence of highlightText with a fixed colour. indexOf gives the
     * start and length gives the end; for example, a 5-letter name found at index 10 spans 10 to
     * 15. SPAN_EXCLUSIVE_EXCLUSIVE stops the span from growing when text is inserted at either
     * edge.
     */
    private fun spannableString(sourceText:String, highlightText:String):SpannableString{
        val spannableString = SpannableString(sourceText)
        val startIndex = sourceText.indexOf(highlightText)
        val endIndex = startIndex + highlightText.length
        val colorSpan = ForegroundColorSpan(Color.parseColor("#FFFFF66A"))
        spannableString.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

       return spannableString

    }

}
