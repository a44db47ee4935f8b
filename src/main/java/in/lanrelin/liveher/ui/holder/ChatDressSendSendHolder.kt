/*
 * Binds a sent chat message about a dress-up item, mirroring the receiving holder but for the
 * local user's side. The avatar and frame come from the listener's from-side accessors. The
 * background gradient, icon size and caption are chosen by data.info.type the same way, and types
 * 2 and 7 also show and layer the user's own head image. Tapping the avatar reports to the
 * listener, and tapping the row opens MallActivity for the type and logs a click event. That event
 * reads its room value from preferences rather than from a view model, so this holder needs no
 * ViewModelStoreOwner context.
 */
package `in`.lanrelin.liveher.ui.holder

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemChatDressUpSendBinding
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
import `in`.lanrelin.liveher.utils.PreferenceUtils

class ChatDressSendSendHolder(p: ViewGroup,listener: ChatDateItemClickListener) : ChatBaseHolder<ChatDataBean>(p, R.layout.item_chat_dress_up_send,listener) {

    override fun setData(data: ChatDataBean) {
        super.setData(data)
        val itemBinding = ItemChatDressUpSendBinding.bind(itemView)
        itemBinding.imgChatItemHead.load(listener.fromMicFrame(), listener.fromHead())
        itemBinding.imgChatItemHead.setOnClickListenerDebounced {
            listener.itemClick(dataPosition, data, this)
        }
        // The first two colours returned for the type become the gradient's pair, with getDp(8) as
        // the other argument.
        itemBinding.mBgImage.background = gradientDrawable(getDp(8), getBrushColorByType(data.info.type)[0].toInt(), getBrushColorByType(data.info.type)[1].toInt())
        // types 2 and 7 also show the own avatar beside the item
        if (data.info.type == 2 || data.info.type==7) {
            itemBinding.mInImage.loadImage(CommonApplication.getInstance().getMyHead(), context){
                placeholder(2131230857)
                circleCrop()
            }
            itemBinding.mInImage.visibility=View.VISIBLE

            // Type 7 puts the own avatar on top of the icon, while type 2 puts the icon on top of
            // the avatar.
            if (data.info.type==7){
                itemBinding.mInImage.bringToFront()
            }else if (data.info.type==2){
                itemBinding.mOutImage.bringToFront()
            }
        } else {
            itemBinding.mInImage.visibility = View.GONE
        }
        when(data.info.type){
            // Types 3 and 8 use a 55 by 66 getNdp box, and type 6 uses 53 by 26; both branches
            // need requestLayout because the params are edited in place.
            3,8->{
                itemBinding.mOutImage.layoutParams.height = getNdp(66)
                itemBinding.mOutImage.layoutParams.width = getNdp(55)
                itemBinding.mOutImage.requestLayout()
            }
            6->{
                itemBinding.mOutImage.layoutParams.height = getNdp(26)
                itemBinding.mOutImage.layoutParams.width = getNdp(53)
                itemBinding.mOutImage.requestLayout()
            }
            else->{
                (itemBinding.mOutImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Zero sizes with all four edges tied to root make ConstraintLayout stretch
                    // the icon to fill the item.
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
        itemBinding.root.setOnClickListenerDebounced {
            val intent= Intent(this.context, MallActivity::class.java)
            // putExtra returns the same Intent, so toStoreDress changes the intent that
            // startActivity receives.
            intent.putExtra("act_mall_type", data.info.type).toStoreDress()
            this.context.startActivity(intent)
            // msg_click_rid comes from the "rid" preference and falls back to 0 when it is absent,
            // and the value is read anew on each click.
            Count.instance.onEventV2(
                "msg_click", mapOf(
                    "msg_click_type"   to 4,
                    "msg_click_action" to 4001,
                    "msg_click_uid"    to data.fromUid,
                    "msg_click_rid"    to PreferenceUtils.getPrefInt("rid", 0)
                )
            )
        }
    }
}
