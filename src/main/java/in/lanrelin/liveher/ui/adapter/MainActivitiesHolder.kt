/*
 * Binds one activity popup item. It loads the preview image at immediate priority with a 20dp
 * rounded center-crop, and reports a popup_client event with popup_action 0 on every bind. A
 * debounced tap reports the same event with popup_action 1, then passes the position, data and
 * image view to the supplied listener.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.view.ViewGroup
import com.bumptech.glide.Priority
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemMainActivitiesDialogBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.model.response.ActivitiesData
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class MainActivitiesHolder(p: ViewGroup, val inner: InnerItemOnclickListener<ActivitiesData>)
    : BaseViewHolder<ActivitiesData>(p,R.layout.item_main_activities_dialog) {

    override fun setData(data: ActivitiesData) {
        // bind only wraps the views already in itemView, so it is cheap to repeat on every setData
        // call.
        val binding = ItemMainActivitiesDialogBinding.bind(itemView)
        binding.imgPic.loadImage(data.preview, context){
            priority(Priority.IMMEDIATE)
            transform(CenterCropRoundCornerTransform(20.getDp()))
        }
        // This runs on each bind, so an item scrolled away and back reports another impression.
        Count.getInstance().onEventV2(
            "popup_client",
            mapOf(
                "popup_id" to data.bannerId,
                "popup_title" to data.title,
                "popup_action" to 0
            )
        )
        binding.imgPic.setOnClickListenerDebounced {
            Count.getInstance().onEventV2(
                "popup_client",
                mapOf(
                    "popup_id" to data.bannerId,
                    "popup_title" to data.title,
                    "popup_action" to 1
                )
            )
            // bindingAdapterPosition is read when the tap happens, so it gives the item's current
            // position rather than its position at bind time.
            inner.innerClick(bindingAdapterPosition, data, binding.imgPic)
        }
    }
}
