/*
 * Renders a room notification row: an optional round head icon, a description with coloured
 * highlight phrases and a tappable user name, and a tap handler on the text. A ClickableSpan on
 * the name and a listener on the text view share the view's tag so one tap is handled once. Both
 * paths end in a wallet jump or an EventBus web or info-card event.
 */
package `in`.lanrelin.liveher.live.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemGameCommonMsgBinding
import `in`.lanrelin.liveher.event.JumpCommonWebEvent
import `in`.lanrelin.liveher.event.OpenInfoCardEvent
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.toOval
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.RoomNoticificationMessageBean
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import org.greenrobot.eventbus.EventBus

class GameNotificationMessageHolder(parent: ViewGroup) : BaseViewHolder<RoomNoticificationMessageBean>(parent, R.layout.item_game_common_msg) {
    @SuppressLint("CheckResult")
    override fun setData(bean: RoomNoticificationMessageBean?) {
        super.setData(bean)
        val binding = ItemGameCommonMsgBinding.bind(itemView)
        if (bean == null) return
        // Any hideUserCard value other than 1, including 0, allows the info card to open.
        val needGoInfoCard = bean.hideUserCard != 1
        binding.ivHead.toOval()
        // Type 968 shows the lock drawable without padding; other types get 4dp padding and hide
        // the head when user_head is empty or hideHead is 1, else load user_head into it.
        if (bean.messageType == 968) {
            binding.ivHead.visibility = View.VISIBLE
            binding.ivHead.setImageResource(R.drawable.video_ic_lock)
            binding.ivHead.setPadding(0, 0, 0, 0)
        } else {
            val p = 4.dp
            binding.ivHead.setPadding(p, p, p, p)
            binding.ivHead.visibility = if (TextUtils.isEmpty(bean.user_head) || bean.hideHead == 1) View.GONE else View.VISIBLE
            if (binding.ivHead.visibility == View.VISIBLE) binding.ivHead.loadImage(bean.user_head, context)
        }
        if (!TextUtils.isEmpty(bean.text)) {
            if (bean.highlight_text.isNotEmpty()) {
                val text = bean.text
                val highlightTexts = bean.highlight_text.map { it.text }
                val highlightColors = bean.highlight_text.map { it.highlightColor }
                val sb =
                    Rubbish.getSpannableStringBuilder(text, highlightTexts.toTypedArray(), highlightColors.toTypedArray())
                // The name's colour comes from the first highlight entry whose text equals
                // user_name; with no such entry the highlights stay but the name is not clickable.
                val nameColor = bean.highlight_text.firstOrNull { TextUtils.equals(it.text, bean.user_name) }?.highlightColor
                if (nameColor != null) {
                    val span: ClickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // Marks the view so the text listener below, which acts only on a null
                            // tag, skips this tap and just clears the mark.
                            widget.tag = 0
                            goDataCard(bean, needGoInfoCard)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = Color.parseColor(nameColor)
                            ds.isUnderlineText = false
                        }
                    }
                    // First case-sensitive match of the name, e.g. text "Tom won" with name "Tom"
                    // gives pz 0 and a span over 0..3.
                    val pz =sb!!.indexOf(bean.user_name,0,false)
                    if (pz != -1) {
                        sb.setSpan(span, pz, pz  + bean.user_name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                binding.tvDesc.text = sb
                // LinkMovementMethod is needed for the ClickableSpan to receive taps.
                binding.tvDesc.movementMethod = LinkMovementMethod.getInstance()
            } else {
                binding.tvDesc.text = bean.text
            }
        } else {
            binding.tvDesc.text = ""
        }

        binding.tvDesc.setOnClickListenerDebounced {
            // First-recharge messages go to the wallet before any web link or info card is
            // considered.
            if (TextUtils.equals(bean.gameType, "first_recharge")) {
                LoginManager.getInstance().goWallet(it.context)
                return@setOnClickListenerDebounced
            }
            if (it.tag == null) {
                // A non-empty web_url takes priority over the info card, and the view's current
                // width and height are passed with the event.
                if (!TextUtils.isEmpty(bean.web_url)){
                    EventBus.getDefault().post(JumpCommonWebEvent(bean.web_url,bean.web_type,it.width,it.height))
                }else{
                    goDataCard(bean,needGoInfoCard)
                }
            }
            it.tag = null
        }
    }
    /**
     * Called from both click paths; posts an info-card event with uid, name and head only when
     * needGoInfoCard is true.
     */
    fun goDataCard(bean: RoomNoticificationMessageBean, needGoInfoCard: Boolean) {
        if (TextUtils.equals(bean.gameType, "first_recharge")) {
            LoginManager.getInstance().goWallet(context)
            return
        }
        if (needGoInfoCard) {
            EventBus.getDefault().post(OpenInfoCardEvent().apply {
                aid = bean.uid
                name = bean.user_name
                head = bean.user_head
            })
        }
    }
}
