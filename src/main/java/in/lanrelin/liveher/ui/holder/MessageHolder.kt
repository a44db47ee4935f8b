/*
 * Binds one chat-list row with avatar, title, unread count, time, badges and a one-line preview of
 * the latest message. itemType picks the avatar and title, and types 0 and 8 use the row's own
 * name. msg.msgType picks the preview, and for relationship and voice messages the preview also
 * depends on whether the current user sent it. isYouSelf makes that check against the uid saved in
 * MMKV. Rows are recycled, so setData resets the preview text and icon before the msgType branch
 * fills them.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemListMessageBinding
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.mall.constant.MallConstant
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.MessageListBean
import `in`.lanrelin.liveher.utils.DateUtils
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

/**
 * Description :聊天列表
 */
class MessageHolder(parent: ViewGroup) : BaseViewHolder<MessageListBean>(parent, R.layout.item_list_message) {

    /**
     * Compares uid with the value stored under the prefixed "uid" key. A missing store or key
     * gives "", so a null uid never counts as the current user, and an empty uid does when nothing
     * is stored.
     */
    fun isYouSelf(uid: String?): Boolean {
        return (YSPreferencesManager.mMMKV
            ?.getString(getKey(YSPreferencesManager.prefix, "uid"), "") ?: "") == uid
    }

    override fun setData(data: MessageListBean) {
        val b = ItemListMessageBinding.bind(itemView)
        with(b) {
            root.setBackgroundColor(
                when (data.sticky) {
                    // Pinned rows (sticky == 1) are tinted according to night mode; every other
                    // value gives a transparent background.
                    1 -> if (NightModeUtil.isNightMode(context)) 0xB3242424.toInt() else 0xFFF7F7F7.toInt()
                    else -> 0x00000000
                }
            )
            // Type 0 loads the user's head together with its mic frame, the listed types use
            // bundled drawables, and unknown types fall back to a default resource.
            when (data.itemType) {
                0 -> imgMsgItemHead.load(data.micFrame, data.head)
                5 -> imgMsgItemHead.load(R.drawable.ic_contact_customer_service)
                2 -> imgMsgItemHead.load(R.drawable.ic_contact_notice)
                3 -> imgMsgItemHead.load(R.drawable.ic_contact_mission)
                8 -> imgMsgItemHead.load(2131234261)
                else -> imgMsgItemHead.load(2131231801)
            }
            viewMsgItemUnread.nums = data.unread
            // Aligns the title with the reading direction: RIGHT in right-to-left locales, LEFT
            // otherwise.
            txtMsgItemName.gravity = if (SystemUtils.isRTL()) {
                Gravity.RIGHT
            } else {
                Gravity.LEFT
            }
            txtMsgItemName.text = when (data.itemType) {
                0 -> data.name
                5 -> txtMsgItemName.context.getString(R.string.live_title_me_customer_service)
                2 -> txtMsgItemName.context.getString(R.string.group)
                3 -> txtMsgItemName.context.getString(R.string.task)
                8 -> data.name
                else -> txtMsgItemName.context.getString(R.string.names)
            }
            imgMsgItemBadge.setTycoon(data.vipMedal)
            // A last_time of 0 hides the time view, but its text is still formatted.
            txtMsgItemTime.isGone = data.last_time == 0L
            txtMsgItemTime.text = DateUtils.getFormatMsgTimeForString(data.last_time)
            // Reset before the branch below, because only types 20 to 25 touch the icon; without
            // this, other types would keep a recycled row's visible icon.
            txtMsgItemMsgContent.text = ""
            imgMsgContentIcon.visibility = View.GONE
            imgIntercept.isVisible = data.interceptionStatus > 0
            // For types 1 to 3, status 1 gives the same replied text in all three, and other
            // statuses differ by type. Texts about the other party pass their name wrapped in
            // double quotes as the format argument.
            when (data.msg.msgType) {
                1 -> {
                    if (data.msg.status == 1) {
                        if (isYouSelf(data.msg.fromUid)) {
                            txtMsgItemMsgContent.text = context.resources.getString(R.string.replied_to_relationship)
                        } else {
                            txtMsgItemMsgContent.text =
                                context.resources.getString(R.string.other_replied_relationship, "\"${data.name}\"")
                        }
                    } else {
                        // Newlines become tabs so a multi-line message still reads as one preview
                        // line.
                        txtMsgItemMsgContent.text = data.msg.msg.replace("\n", "\t")
                    }
                }
                2 -> {
                    if (data.msg.status == 1) {
                        if (isYouSelf(data.msg.fromUid)) {
                            txtMsgItemMsgContent.text = context.resources.getString(R.string.replied_to_relationship)
                        } else {
                            txtMsgItemMsgContent.text =
                                context.resources.getString(R.string.other_replied_relationship, "\"${data.name}\"")
                        }
                    } else {
                        // Type 2 with any other status shows a refusal, worded in the first person
                        // when the current user sent it.
                        txtMsgItemMsgContent.text = if (isYouSelf(data.msg.fromUid)) {
                            context.resources.getString(R.string.reject_relationship)
                        } else {
                            context.resources.getString(R.string.other_reject_relationship, "\"${data.name}\"")
                        }
                    }
                }
                3 -> {
                    if (data.msg.status == 1) {
                        if (isYouSelf(data.msg.fromUid)) {
                            txtMsgItemMsgContent.text = context.resources.getString(R.string.replied_to_relationship)
                        } else {
                            txtMsgItemMsgContent.text =
                                context.resources.getString(R.string.other_replied_relationship, "\"${data.name}\"")
                        }
                    } else {
                        if (isYouSelf(data.msg.fromUid)) {
                            // Type 3 with any other status uses a plain string for the current
                            // user's own refusal and a text naming the other side otherwise.
                            txtMsgItemMsgContent.setText(R.string.reject_chat)
                        } else {
                            txtMsgItemMsgContent.text =
                                context.resources.getString(R.string.other_refused_talk, "\"${data.name}\"")
                        }
                    }
                }
                // Both voice types share one text, picked by who sent the message.
                7, 8 -> {
                    txtMsgItemMsgContent.setText(
                        if (isYouSelf(data.msg.fromUid)) {
                            R.string.voice_message
                        } else {
                            R.string.other_voice_message
                        }
                    )
                }
                // Types 20, 21 and 23 to 25 show the content icon next to a fixed text.
                20 -> {
                    imgMsgContentIcon.visibility = View.VISIBLE
                    txtMsgItemMsgContent.setText(R.string.medal_message)
                }
                21 -> {
                    imgMsgContentIcon.visibility = View.VISIBLE
                    txtMsgItemMsgContent.text = context.getString(R.string.reward_message)
                }
                22 -> {
                    // Type 22 hides the icon and names the mall item via
                    // MallConstant.getNameByType with info.resType.
                    imgMsgContentIcon.visibility = View.GONE
                    txtMsgItemMsgContent.text = context.getString(
                        R.string.message,
                        MallConstant.getNameByType(context, data.msg.info.resType)
                    )
                }
                23 -> {
                    imgMsgContentIcon.visibility = View.VISIBLE
                    txtMsgItemMsgContent.text = context.getString(R.string.withdraw_diamonds_success)
                }
                24 -> {
                    imgMsgContentIcon.visibility = View.VISIBLE
                    txtMsgItemMsgContent.text = context.getString(R.string.recharge_s)
                }
                25 -> {
                    imgMsgContentIcon.visibility = View.VISIBLE
                    txtMsgItemMsgContent.text = context.getString(R.string.chat_tycoon_message)
                }
                26 -> {
                    txtMsgItemMsgContent.text = context.getString(R.string.wm_wealth_message)
                }
                27 -> {
                    txtMsgItemMsgContent.text = context.getString(R.string.pk_message)
                }
                28 -> {
                    txtMsgItemMsgContent.text = context.getString(R.string.system_message)
                }
                29 -> {
                    txtMsgItemMsgContent.text = context.getString(R.string.wm_wealth_message)
                }
                30 -> {
                    txtMsgItemMsgContent.text = context.getString(R.string.authentication_message)
                }
                else -> {
                    // Any other type, plain text included, shows the raw message with its newlines
                    // replaced by tabs.
                    txtMsgItemMsgContent.text = data.msg.msg.replace("\n", "\t")
                }
            }
        }
    }
}
