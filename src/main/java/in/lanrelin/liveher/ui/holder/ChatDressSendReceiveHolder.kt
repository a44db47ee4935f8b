/*
 * Binds a received chat message about a dress-up item by filling an item layout from a
 * ChatDataBean. It shows the peer's avatar and frame taken from the listener, then a background
 * gradient, an icon size and a caption that all depend on data.info.type. Tapping the avatar hands
 * the position, the data and this holder to the listener. Tapping the whole row opens MallActivity
 * for that type and logs a click event with the sender uid and the mToRid value of the hosting
 * screen's ChatViewModel. setData runs on every rebind, so mInImage visibility is set on both
 * branches.
 */
package `in`.lanrelin.liveher.ui.holder

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemChatDressUpReceiveBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.gradientDrawable
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toStoreDress
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.mall.constant.MallConstant
import `in`.lanrelin.liveher.mall.ex.getNdp
import `in`.lanrelin.liveher.mall.ui.act.compose.getBrushColorByType
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.act.MallActivity
import `in`.lanrelin.liveher.ui.viewmodel.ChatViewModel

class ChatDressSendReceiveHolder(p: ViewGroup,listener: ChatDateItemClickListener) : ChatBaseHolder<ChatDataBean>(p, R.layout.item_chat_dress_up_receive,listener) {

    override fun setData(data: ChatDataBean) {
        super.setData(data)
        // The binding is recreated from itemView on each call instead of being stored in a field,
        // so each rebind works against the current views.
        val itemBinding = ItemChatDressUpReceiveBinding.bind(itemView)
        itemBinding.imgChatItemHead.load(listener.toMicFrame(), listener.toHead())
        itemBinding.imgChatItemHead.setOnClickListenerDebounced {
            listener.itemClick(dataPosition, data, this)
        }
        // getBrushColorByType is called twice for the same type, and its first two entries,
        // converted to Int, become the two gradient colours passed with getDp(8).
        itemBinding.mBgImage.background = gradientDrawable(getDp(8), getBrushColorByType(data.info.type)[0].toInt(), getBrushColorByType(data.info.type)[1].toInt())
        // types 2 and 7 also show the own avatar beside the item
        if (data.info.type == 2 || data.info.type==7) {
            itemBinding.mInImage.loadImage(CommonApplication.getInstance().getMyHead(), context){
                placeholder(2131230857)
                circleCrop()
            }
            itemBinding.mInImage.visibility=View.VISIBLE

            // The z-order differs between the two avatar types: type 7 lifts the own avatar above
            // the item icon, and type 2 lifts the icon above the avatar.
            if (data.info.type==7){
                itemBinding.mInImage.bringToFront()
            }else if (data.info.type==2){
                itemBinding.mOutImage.bringToFront()
            }
        } else {
            itemBinding.mInImage.visibility = View.GONE
        }
        // Types 3 and 8 give the icon a fixed box 55 wide by 66 high in getNdp units, and type 6
        // gives it 53 by 26.
        when(data.info.type){
            3,8->{
                itemBinding.mOutImage.layoutParams.height = getNdp(66)
                itemBinding.mOutImage.layoutParams.width = getNdp(55)
                // The layout params are mutated in place, so requestLayout is what makes the new
                // size take effect.
                itemBinding.mOutImage.requestLayout()
            }
            6->{
                itemBinding.mOutImage.layoutParams.height = getNdp(26)
                itemBinding.mOutImage.layoutParams.width = getNdp(53)
                itemBinding.mOutImage.requestLayout()
            }
            else->{
                (itemBinding.mOutImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // In ConstraintLayout a 0 size means match constraints, so pinning all four
                    // edges to root stretches the icon over the whole item.
                    height = getDp(0)
                    width = getDp(0)
                    startToStart=R.id.root
                    topToTop=R.id.root
                    endToEnd=R.id.root
                    bottomToBottom=R.id.root
                }
                itemBinding.mOutImage.requestLayout()
            }
        }
        itemBinding.mOutImage.loadImage(data.info.resIcon, itemBinding.mOutImage.context)
        itemBinding.mContentText.text=context.getString(2131888553, MallConstant.getNameByType(context, data.info.type))
        // This cast needs the holder's context to be a ViewModelStoreOwner, which would be the
        // hosting activity, or it throws ClassCastException. It then returns that owner's shared
        // ChatViewModel, not a new one.
        val chatViewModel=ViewModelProvider(context as ViewModelStoreOwner).get(ChatViewModel::class.java)
        itemBinding.root.setOnClickListenerDebounced {
            val intent= Intent(this.context, MallActivity::class.java)
            // putExtra returns the same Intent, so toStoreDress acts on the intent that is started
            // below.
            intent.putExtra("act_mall_type", data.info.type).toStoreDress()
            this.context.startActivity(intent)
            // The event is logged after the activity is started, and msg_click_rid is read from
            // the view model at click time.
            Count.instance.onEventV2(
                "msg_click", mapOf(
                    "msg_click_type"   to 4,
                    "msg_click_action" to 4001,
                    "msg_click_uid"    to data.fromUid,
                    "msg_click_rid"    to chatViewModel.mToRid
                )
            )
        }
    }

}
