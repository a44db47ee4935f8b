/*
 * Builds the view for a first-recharge room broadcast by inflating a layout and filling its
 * avatar, text and background from FirstRechargeInfo. Tapping the recharge text posts an EventBus
 * event. Each rootView call inflates a new binding, so the listener and images belong only to the
 * view it returns.
 */
package `in`.lanrelin.liveher.room_broadcast.views

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.room_broadcast.R
import `in`.lanrelin.liveher.room_broadcast.databinding.LayoutRoomFirstRechargeBinding
import `in`.lanrelin.liveher.room_broadcast.event.FirstRechargeClickEvent
import `in`.lanrelin.liveher.room_broadcast.model.FirstRechargeInfo
import org.greenrobot.eventbus.EventBus

class FirstRechargeAnimViewImpl constructor(
    val mContext: Context,
    val info: FirstRechargeInfo
) : AnimViewAPI {
    @SuppressLint("CheckResult")
    override fun rootView(): View {
        val binding: LayoutRoomFirstRechargeBinding =
            LayoutRoomFirstRechargeBinding.inflate(LayoutInflater.from(mContext))
        // Repeated taps are debounced, so each accepted tap posts one new FirstRechargeClickEvent
        // to the default bus.
        binding.txtRecharge.setOnClickListenerDebounced {
            EventBus.getDefault().post(FirstRechargeClickEvent())
        }
        binding.imgHead.loadImage(info.fromHead, mContext) {
            circleCrop()
            placeholder(R.drawable.avatar_nor)
        }
        // info.fromName fills the resource's format argument, and the result is parsed as HTML so
        // markup in the string shows as styled text.
        binding.txtText.text =
            Html.fromHtml(mContext.getString(R.string.first_recharge_text, info.fromName))
        // A TextView runs marquee scrolling only while it is selected, so this enables scrolling
        // if the layout sets a marquee.
        binding.txtText.isSelected = true
        binding.imgBg.loadImage(
            R.drawable.bg_room_first_recharge_broadcast,
            mContext
        )
        return binding.root
    }

    override fun animViewId(): Int {
        return R.id.viewRoomBroadcastAnimView
    }

    /**
     * Nothing is released here, because rootView keeps no reference to the binding or its views.
     */
    override fun destroy(view: View) {

    }
}
