/*
 * The app's dialog helpers: each builds one of the common dialogs (loading, friend request, tips,
 * no coins, badge level-up, account notice, privacy policy, prohibited login, room setting prompt,
 * mood emojis, chat message menu, report) on the given activity and shows it before returning it.
 * Recharge opens the wallet, whose page records the statType as the recharge source.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.qualebex.proto.BrarimexProtoUser.UserMonitorMsg
import com.sj.emoji.EmojiBean
import `in`.lanrelin.liveher.InAppStart
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.config.ConstantParams
import `in`.lanrelin.liveher.listeners.ChatEditInfoListener
import `in`.lanrelin.liveher.listeners.DialogBtnListener
import `in`.lanrelin.liveher.model.BadgeLevelUpBean
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.model.LikeBean
import `in`.lanrelin.liveher.model.UserChatReportBody
import `in`.lanrelin.liveher.model.response.LoginResponse
import `in`.lanrelin.liveher.ui.act.NewVipActivity
import `in`.lanrelin.liveher.ui.act.WebActivity

object DialogFactory {

    private fun Activity.alive() = !isFinishing && !isDestroyed

    /**
     * Shows the loading indicator. When cancelable, back closes it and calls onCancel (for
     * example to cancel the request it waits for).
     */
    @JvmStatic
    @JvmOverloads
    fun createLoadingDialog(
        activity: FragmentActivity,
        cancelable: Boolean = false,
        onCancel: (() -> Unit)? = null
    ): DialogFragment {
        val dialog = LoadingDialogFragment()
        dialog.isCancelable = cancelable
        dialog.onCancel = onCancel
        if (activity.alive() && !activity.supportFragmentManager.isStateSaved) {
            dialog.show(activity.supportFragmentManager, "loading_dialog")
        }
        return dialog
    }

    /** Asks for the greeting of a friend request; source, aid, rid and head describe the target. */
    @JvmStatic
    @JvmOverloads
    fun createFriendRequestDialog(
        activity: Activity,
        listener: DialogBtnListener?,
        source: Int = 0,
        aid: String? = null,
        rid: String? = null,
        head: String? = null
    ): FriendRequestDialog {
        val dialog = FriendRequestDialog(activity, listener, source, aid, rid, head)
        if (activity.alive()) dialog.show()
        return dialog
    }

    /** Opens the wallet's recharge page; statType is passed on as the recharge source. */
    @JvmStatic
    fun createRechargeDialog(activity: FragmentActivity, statType: Int) {
        InAppStart.instance.startAct(activity, "in.lanrelin.liveher.ui.act.WalletActivity") {
            putExtra("recharge_type", statType)
        }
    }

    @JvmStatic
    fun createNoCoinDialog(activity: FragmentActivity, roomId: String): NoCoinDialog {
        val dialog = NoCoinDialog(activity, roomId)
        if (activity.alive()) dialog.show()
        return dialog
    }

    @JvmStatic
    fun createBadgeLevelUpDialog(activity: Activity, bean: BadgeLevelUpBean): BadgeLevelUpDialog {
        val dialog = BadgeLevelUpDialog(activity, bean)
        if (activity.alive()) dialog.show()
        return dialog
    }

    @JvmStatic
    fun createAccountManagerDialog(activity: Activity, msg: UserMonitorMsg): AccountManagerDialog {
        val dialog = AccountManagerDialog(activity, msg)
        if (activity.alive()) dialog.show()
        return dialog
    }

    /**
     * A prompt whose buttons pair with the listeners by index: labels[0] with listeners[0] is the
     * cancel button, labels[1] with listeners[1] the confirm button. One label gives one button.
     * The tag only names the prompt.
     */
    @JvmStatic
    fun createTipsDialog(
        activity: Activity,
        listeners: Array<DialogInterface.OnClickListener>,
        labels: Array<String>,
        title: String?,
        message: String?,
        cancelable: Boolean,
        tag: String?
    ): TipCommonDialog? {
        if (!activity.alive()) return null
        val single = labels.size < 2
        var dialog: TipCommonDialog? = null
        dialog = TipCommonDialog(
            activity,
            title = title,
            content = message,
            confirmText = labels.lastOrNull(),
            cancelText = if (single) null else labels[0],
            cancelable = cancelable,
            onConfirm = { listeners.lastOrNull()?.onClick(dialog, DialogInterface.BUTTON_POSITIVE) },
            onCancel = { if (!single) listeners.firstOrNull()?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE) }
        )
        dialog.show()
        return dialog
    }

    /** Tells the user that the action needs VIP; confirm opens the VIP page. */
    @JvmStatic
    fun createPurchaseVIPDialog(activity: Activity, msg: String?): TipCommonDialog? {
        if (!activity.alive()) return null
        val dialog = TipCommonDialog(
            activity,
            content = msg,
            confirmText = activity.getString(R.string.str_dialog_vip_pop_confirm),
            cancelText = activity.getString(R.string.cancel),
            onConfirm = { activity.startActivity(Intent(activity, NewVipActivity::class.java)) }
        )
        dialog.show()
        return dialog
    }

    @JvmStatic
    fun createUserPrivacyPolicyDialog(activity: Activity, listener: View.OnClickListener): UserPrivacyPolicyDialog {
        val dialog = UserPrivacyPolicyDialog(activity, listener)
        if (activity.alive()) dialog.show()
        return dialog
    }

    @JvmStatic
    fun createUserSecondTipDialog(activity: Activity, listener: View.OnClickListener): UserPrivacyPolicySecondTipDialog {
        val dialog = UserPrivacyPolicySecondTipDialog(activity, listener)
        if (activity.alive()) dialog.show()
        return dialog
    }

    @JvmStatic
    fun createProhibitLoginDialog(activity: FragmentActivity, login: LoginResponse.Login): ProhibitLoginDialog {
        val dialog = ProhibitLoginDialog(activity, login)
        if (activity.alive()) dialog.show()
        return dialog
    }

    /** A title, a message and one confirm button with its listener, plus cancel. */
    @JvmStatic
    fun createRoomSettingBaseDialog(
        activity: Activity,
        title: String?,
        message: String?,
        confirmText: String?,
        confirm: DialogInterface.OnClickListener?
    ): RoomSettingBaseDialog {
        val dialog = RoomSettingBaseDialog(activity, title, message, confirmText, confirm, null, true)
        if (activity.alive()) dialog.show()
        return dialog
    }

    /** The mood emojis to react to one message; the choice goes to the listener. */
    @JvmStatic
    fun createMoodEmojiDialog(
        activity: Activity,
        emojis: List<EmojiBean>?,
        listener: MoodEmojiListDialog.OnEmojiSelectListener,
        position: Int,
        msgId: String
    ): MoodEmojiListDialog {
        val dialog = MoodEmojiListDialog(activity, emojis ?: emptyList(), listener, position, msgId)
        if (activity.alive()) dialog.show()
        return dialog
    }

    /** The reactions one message received; the user can take back their own. */
    @JvmStatic
    fun createMoodEmojiDeleteDialog(
        activity: Activity,
        likes: List<LikeBean>,
        listener: LikeMoodDeleteDialog.OnEmojiDeleteListener,
        msgId: String,
        position: Int
    ): LikeMoodDeleteDialog {
        val dialog = LikeMoodDeleteDialog(activity, likes, listener, msgId, position)
        if (activity.alive()) dialog.show()
        return dialog
    }

    /**
     * A row of mood emojis shown above the long-pressed view; a tap hands the emoji to onChoice
     * and closes the row. Returns null when there is nothing to show.
     */
    @JvmStatic
    fun createMsgMoodChoicePop(anchor: View, emojis: List<EmojiBean>?, onChoice: (EmojiBean) -> Unit): PopupWindow? {
        if (emojis.isNullOrEmpty() || anchor.windowToken == null) return null
        val context: Context = anchor.context
        val density = context.resources.displayMetrics.density
        val size = (36 * density).toInt()
        val pad = (6 * density).toInt()
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 24 * density
            }
        }
        val popup = PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        emojis.forEach { bean ->
            val item: View = if (bean.icon != 0) {
                ImageView(context).apply { setImageResource(bean.icon) }
            } else {
                TextView(context).apply {
                    text = bean.emoji
                    textSize = 22f
                    gravity = Gravity.CENTER
                }
            }
            item.setOnClickListener {
                popup.dismiss()
                onChoice(bean)
            }
            row.addView(item, LinearLayout.LayoutParams(size, size))
        }
        row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        popup.showAsDropDown(anchor, 0, -(anchor.height + row.measuredHeight))
        return popup
    }

    /**
     * The long-press menu of a chat message: copy, delete and report for every message, recall for
     * one's own, and for the peer's text a like or dislike feedback unless the chat is a new
     * greeting (newGreet 1). The chosen row calls the matching listener method.
     */
    @JvmStatic
    fun createChatEditInfoDialog(
        activity: Activity,
        bean: ChatDataBean,
        newGreet: Int,
        listener: ChatEditInfoListener
    ): OptionSheetDialog? {
        if (!activity.alive()) return null
        val actions = ArrayList<Pair<String, () -> Unit>>()
        actions += activity.getString(R.string.widgets_chat_copy) to { listener.onCopy(bean.msg) }
        actions += activity.getString(R.string.delete) to { listener.onDelete() }
        // Only the gift rows set isSend; a text row is one's own when one sent it.
        val mine = bean.isSend || bean.fromUid == `in`.lanrelin.liveher.CommonApplication.getInstance().myUid
        if (mine) {
            actions += activity.getString(R.string.widgets_chat_recall) to { listener.onRecall() }
        }
        actions += activity.getString(R.string.widgets_chat_forward) to { listener.onForward() }
        if (!mine && newGreet != 1) {
            actions += activity.getString(R.string.widgets_chat_like) to { listener.onFeed(true) }
            actions += activity.getString(R.string.widgets_chat_dislike) to { listener.onFeed(false) }
        }
        if (!mine) {
            actions += activity.getString(R.string.widgets_chat_report) to { listener.onReport() }
        }
        val dialog = OptionSheetDialog(activity, actions.map { it.first }) { actions[it].second() }
        dialog.show()
        return dialog
    }

    /**
     * Reports a chat partner on the report page, naming the user and the report type.
     */
    @JvmStatic
    fun createReporDialog(activity: Activity, body: UserChatReportBody, reportType: Int) {
        val intent = Intent(activity, WebActivity::class.java)
        intent.putExtra("url", ConstantParams.REPORT_H5_URL)
        intent.putExtra("origin", "privateMessage")
        intent.putExtra("aid", body.userId)
        intent.putExtra("gtype", reportType)
        activity.startActivity(intent)
    }
}
