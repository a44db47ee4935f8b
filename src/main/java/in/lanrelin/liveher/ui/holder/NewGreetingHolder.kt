/*
 * Binds one greeting-list row from a GreetingBean: avatar, name, new-user badge, unread count, a
 * one-line message preview, country flag, gender and age, and a shortened timestamp. setData picks
 * the preview text by msg.msgType. For several types it also looks at msg.status and at whether
 * the sender is the signed-in user, which isYouSelf decides against the uid kept in MMKV.
 * timestampToDate shortens last_time according to how close it is to now. Taps on the head and on
 * the row go to the optional NewGreetingClickListener together with the bound bean.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemListNewgreetingBinding
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.loadNationalFlag2
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.mall.constant.MallConstant
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.GreetingBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * p supplies the context for loading the flag. When clickListener is null, taps are ignored.
 */
class NewGreetingHolder(
    val p: ViewGroup,
    val clickListener: NewGreetingClickListener?
) :
    BaseViewHolder<GreetingBean>(p, R.layout.item_list_newgreeting) {

    /**
     * Builds the key with getKey from the preferences prefix and "uid". A null store or a missing
     * entry falls back to an empty string before the comparison.
     */
    private fun isYouSelf(uid: String): Boolean {
        val key = getKey(YSPreferencesManager.prefix, "uid")
        return (YSPreferencesManager.mMMKV?.getString(key, "") ?: "") == uid

    }
    override fun setData(data: GreetingBean) {
        // A fresh binding is made over itemView on every bind, so each view set below carries this
        // bean's values rather than those of the row this holder showed before.
        ItemListNewgreetingBinding.bind(itemView).apply{
            mHeadIv.setData(data.head, data.userStatus)
            mNameTv.text = data.name
            mImgNewUser.visibility = if (data.newFlag == 1) View.VISIBLE else View.GONE
            mMsgNumTv.text = data.unread.toString()
            // The count text is always written but is shown only when unread is above zero.
            mMsgNumTv.visibility = if (data.unread > 0) View.VISIBLE else View.GONE

            // Types 1, 2 and 3 share the status == 1 branch. It shows one fixed string when the
            // sender is the current user, and otherwise a string formatted with the peer's name
            // wrapped in double quotes. The types differ only in their other-status branch.
            mMsgIcon.visibility = View.GONE
            when (data.msg.msgType) {
                1 -> {
                    if (data.msg.status == 1) {
                        if (isYouSelf(data.msg.fromUid)) {
                            mMsgTv.text =
                                context.resources.getString(2131887432)
                        } else {
                            mMsgTv.text =
                                context.resources.getString(
                                    2131887864,
                                    "\"${data.name}\""
                                )
                        }
                    } else {
                        // Newlines become tabs so the preview carries no line breaks.
                        mMsgTv.text = data.msg.msg.replace("\n", "\t")
                    }
                }
                2 -> {
                    if (data.msg.status == 1) {
                        if (isYouSelf(data.msg.fromUid)) {
                            mMsgTv.text =
                                context.resources.getString(2131887432)
                        } else {
                            mMsgTv.text =
                                context.resources.getString(
                                    2131887864,
                                    "\"${data.name}\""
                                )
                        }
                    } else {
                        // For type 2 with any other status, the choice again depends on the
                        // sender: a fixed string for self, and a string with the quoted name for
                        // the peer.
                        mMsgTv.text = if (isYouSelf(data.msg.fromUid)) {
                            context.resources.getString(2131887434)
                        } else {
                            context.resources.getString(
                                2131887865,
                                "\"${data.name}\""
                            )
                        }
                    }
                }
                3 ->
                    if (data.msg.status == 1) {
                        if (isYouSelf(data.msg.fromUid)) {
                            mMsgTv.text =
                                context.resources.getString(2131887432)
                        } else {
                            mMsgTv.text =
                                context.resources.getString(
                                    2131887864,
                                    "\"${data.name}\""
                                )
                        }
                    } else {
                        if (isYouSelf(data.msg.fromUid)) {
                            // setText with a resource id shows the same text that getString on
                            // that id would return.
                            mMsgTv.setText(2131888547)
                        } else {
                            mMsgTv.text =
                                context.resources.getString(
                                    2131888156,
                                    "\"${data.name}\""
                                )
                        }
                    }
                // Types 7 and 8 share one pair of strings, chosen only by who sent the message.
                7, 8 -> {
                    mMsgTv.setText(
                        if (isYouSelf(data.msg.fromUid)) 2131888040 else
                            2131888039
                    )
                }
                20 -> {
                    // Only types 20 to 25 touch mMsgIcon: 22 hides it and the rest show it. Every
                    // other type keeps it hidden, as set before this when.
                    mMsgIcon.visibility = View.VISIBLE
                    mMsgTv.setText(2131888582)
                }
                21 -> {
                    mMsgIcon.visibility = View.VISIBLE
                    mMsgTv.text = context.getString(2131888583)
                }
                22 -> {
                    mMsgIcon.visibility = View.GONE
                    // The string is formatted with the resource name that
                    // MallConstant.getNameByType gives for info.resType.
                    mMsgTv.text = context.getString(
                        2131888553,
                        MallConstant.getNameByType(context, data.msg.info.resType))
                }
                23 -> {
                    mMsgIcon.visibility = View.VISIBLE
                    mMsgTv.text = context.getString(2131886720)
                }
                24 -> {
                    mMsgIcon.visibility = View.VISIBLE
                    mMsgTv.text = context.getString(2131888432)
                }
                25 -> {
                    mMsgIcon.visibility = View.VISIBLE
                    mMsgTv.text = context.getString(2131888581)
                }
                26 -> {
                    // Types 26 and 29 show the same string.
                    mMsgTv.text = context.getString(2131888672)
                }
                27 -> {
                    mMsgTv.text = context.getString(2131888584)
                }
                28 -> {
                    mMsgTv.text = context.getString(2131888288)
                }
                29 -> {
                    mMsgTv.text = context.getString(2131888672)
                }
                else -> {
                    // Any type not listed falls back to the raw message text, with the same
                    // newline-to-tab handling as type 1.
                    mMsgTv.text = data.msg.msg.replace("\n", "\t")
                }
            }
            mFlagView.loadNationalFlag2(data.country, p.context, 0, true)
            mGenderView.set(data.gender, data.age.toString())
            // last_time goes in as milliseconds, because timestampToDate hands it to
            // Calendar.setTimeInMillis.
            mTimeTv.text = timestampToDate(data.last_time)
            // Both listeners are set again on every bind, so they capture the bean currently
            // shown.
            mHeadIv.setOnClickListenerDebounced {
                clickListener?.onHeadClick(data)
            }
            itemView.setOnClickListenerDebounced {
                clickListener?.onItemClick(data)
            }
        }
    }

    //时间戳转日期
    fun timestampToDate(timestamp: Long): String {
        // The current year and day-of-year are read before setTimeInMillis moves the same Calendar
        // to the target. Reversing the order would make both pairs equal. Both readings use the
        // default time zone.
        val calendar = Calendar.getInstance()
        val nowYear = calendar.get(Calendar.YEAR)
        val nowDay = calendar.get(Calendar.DAY_OF_YEAR)
        calendar.setTimeInMillis(timestamp)
        val targetYear = calendar.get(Calendar.YEAR)
        val targetDay = calendar.get(Calendar.DAY_OF_YEAR)
        val dateFormat: SimpleDateFormat
        // The same calendar day gives a 24-hour "HH:mm", so five past noon reads 12:05. The same
        // year gives "MM/dd", and this includes future days. Any other year gives "yyyy/MM".
        // Locale.ENGLISH keeps the output independent of the device locale.
        if (nowYear == targetYear && nowDay == targetDay) {
            val localeUS: Locale = Locale.ENGLISH
            dateFormat = SimpleDateFormat("HH:mm", localeUS)
            return dateFormat.format(timestamp)
        } else if (nowYear == targetYear) {
            val localeUS: Locale = Locale.ENGLISH
            dateFormat = SimpleDateFormat("MM/dd", localeUS)
            return dateFormat.format(timestamp)
        }
        val localeUS: Locale = Locale.ENGLISH
        dateFormat = SimpleDateFormat("yyyy/MM", localeUS)
        return dateFormat.format(timestamp)
    }
}
