/*
 * Binds an event card with the type icon, cover, room avatar, texts and one action button. The
 * button's look depends on the event state. Both the action button and the share icon report
 * clicks to the InnerItemOnclickListener with the adapter position, the item and the tapped view.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemPartingEventsListBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.model.response.EventData
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.utils.TimeUtils
import `in`.lanrelin.liveher.widget.RoundedCornersTransform
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class DiscoverEventHolder(p: ViewGroup,val inner: InnerItemOnclickListener<EventData>) : BaseViewHolder<EventData>(p,R.layout.item_parting_events_list) {

    @SuppressLint("CheckResult")
    override fun setData(bean: EventData) {
        val binding = ItemPartingEventsListBinding.bind(itemView)
        binding.imgType.loadImage(bean.typeIcon,context)

        binding.imgPic.loadImage(bean.eventCoverUrl,context){
            // The cover gets 12dp rounded corners from RoundedCornersTransform. Its placeholder
            // follows the current night mode, using room_bg_sel in night mode and room_bg_nor
            // otherwise.
            transform(RoundedCornersTransform(getDp(12),true,true,false, false))
            placeholder(if (NightModeUtil.getNightMode()) R.drawable.room_bg_sel else R.drawable.room_bg_nor)
        }

        binding.mRoomHead.loadImage(bean.roomHead,context){
            circleCrop()
        }

        binding.mActName.text=bean.name
        binding.mDesc.text=bean.description

        binding.mRoomName.text=bean.roomName


        binding.txtType.text=if (SystemUtils.isRTL()) bean.typeNameAr else
            bean.typeName

        // When status is 1, the button offers entry into the live room and the online count is
        // shown in place of the start time. Any other status leads to the subscribe variants
        // below.
        if(bean.status==1){//当前在线
            binding.mBtnText.text=context.getString(R.string.enter_live)
            binding.mButtonBg.setBackgroundResource(R.drawable.btn_bg_bullish)
            // This branch loads the icon through loadImage, and the other branches use
            // setImageResource. Each branch sets the icon, background, text and both visibilities,
            // so nothing from a previously bound event is left over.
            binding.mBtnIcon.loadImage(R.drawable.icon_into_live_in_discover_list,context)
            binding.mNumView.visibility=View.VISIBLE
            binding.mTimeGroup.visibility=View.GONE
            binding.txtNow.text=bean.online.toString()

        }else{
            // isSubscribed equal to 1 shows the subscribed style, and every other value shows the
            // subscribe prompt.
            if(bean.isSubscribed==1){
                binding.mBtnText.text=context.getString(R.string.subscribe2)
                binding.mButtonBg.setBackgroundResource(R.drawable.btn_bg_subscribed)
                binding.mBtnIcon.setImageResource(R.drawable.ic_subscribed)
            }else{
                binding.mBtnText.text=context.getString(R.string.subscribe_fs)
                binding.mButtonBg.setBackgroundResource(R.drawable.btn_bg_subscribe)
                binding.mBtnIcon.setImageResource(R.drawable.ic_subscribing)
            }
            binding.mNumView.visibility=View.GONE
            binding.mTimeGroup.visibility=View.VISIBLE
            // startTime is multiplied by 1000 before formatting, so 90 is passed as 90000.
            binding.txtSubTime.text=TimeUtils.getRoomEventTime(context,bean.startTime*1000)
        }

        // bindingAdapterPosition is read when the tap happens, not at bind time. Passing the
        // tapped view lets the listener tell a button tap from a share tap.
        binding.mButtonBg.setOnClickListenerDebounced{
            inner.innerClick(bindingAdapterPosition,bean,binding.mButtonBg)
        }
        binding.mShareIcon.setOnClickListenerDebounced{
            inner.innerClick(bindingAdapterPosition,bean,binding.mShareIcon)
        }
    }

}
