/*
 * Runs a one-to-one chat screen. It reacts to presenter results for deleting, recalling, blocking,
 * friend requests and errors, and opens long-press menus, mood-emoji pickers, reaction lists and
 * ban-report dialogs for each message. Messages sit in chat2Adapter with ChatTimeBean separators
 * mixed in, so removals must keep those separators in line. chatData and userBean supply sender
 * and peer attributes through the accessor methods, which fall back to defaults while either is
 * null. After a change that alters the conversation, it posts ResumeGetListEvent on the default
 * EventBus and dismisses any open popup.
 */
package `in`.lanrelin.liveher.ui.fragment

import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.PopupWindow
import com.sj.emoji.EmojiBean
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.Config
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.FragmentChatBinding
import `in`.lanrelin.liveher.event.ResumeGetListEvent
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.listeners.ChatEditInfoListener
import `in`.lanrelin.liveher.listeners.DialogBtnListener
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.mars.BusinessHandler
import `in`.lanrelin.liveher.mars.BusinessProxyHelper
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.model.ChatResponse
import `in`.lanrelin.liveher.model.ChatTimeBean
import `in`.lanrelin.liveher.model.LikeBean
import `in`.lanrelin.liveher.model.RidData
import `in`.lanrelin.liveher.model.StFeedbackBody
import `in`.lanrelin.liveher.model.UserBean
import `in`.lanrelin.liveher.model.UserChatReportBody
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.presenters.NewChatPresenter
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.adapter.Chat2Adapter
import `in`.lanrelin.liveher.ui.frgms.ReportDialogFragment
import `in`.lanrelin.liveher.ui.interfaces.NewChatInterface
import `in`.lanrelin.liveher.utils.ClipboardUtil
import `in`.lanrelin.liveher.utils.PreferenceUtils
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.widget.dialog.DialogFactory
import `in`.lanrelin.liveher.widget.dialog.LikeMoodDeleteDialog
import `in`.lanrelin.liveher.widget.dialog.MoodEmojiListDialog
import org.greenrobot.eventbus.EventBus
import kotlin.collections.getOrNull

/**
 * The fragment is itself the callback target for the presenter, clicks, dialogs and the media
 * player, so dialogs are handed this instance.
 */
class ChatFragment : BaseViewBindingFragment<FragmentChatBinding>(), NewChatInterface,
        View.OnClickListener, ChatDateItemClickListener, MediaPlayer.OnCompletionListener,
        BusinessHandler, MoodEmojiListDialog.OnEmojiSelectListener, LikeMoodDeleteDialog.OnEmojiDeleteListener {

    companion object {
        /**
         * userBean is stored as given, null included, under "UserBean", and accept is stored under
         * "accept_friend".
         */
        fun newInstance(userBean: UserBean?, accept: Int): ChatFragment = ChatFragment().apply {
            arguments = Bundle().apply {
                putSerializable("UserBean", userBean)
                putInt("accept_friend", accept)
            }
        }
    }

    private lateinit var chat2Adapter: Chat2Adapter
    private lateinit var presenter: NewChatPresenter
    /**
     * Serves as the peer id for reports, friend requests and home-page navigation. Because it is
     * lateinit, any handler that reads it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var aid: String
    /**
     * Holds the last mood-choice popup so that result callbacks can dismiss it; it stays null when
     * no popup was created.
     */
    private var popup: PopupWindow? = null
    private var likeMoodEmojiArray: List<EmojiBean>? = null
    private lateinit var ridData: RidData
    private lateinit var head: String
    private var onBackClickListener: OnBackClickListener? = null
    /**
     * Stores the user card's measured height from measureUserCard.
     */
    private var mCardHeight = 0
    private var chatData: ChatResponse.Chat? = null
    private var userBean: UserBean? = null

    /**
     * Removes the time separator above a deleted message when nothing would remain under it. For
     * example, in [T0, M1, T2, M3], deleting M3 at 3 is the last item and removes T2 at 2.
     * Deleting M1 at 1 finds T0 above and T2 below, so it removes T0.
     */
    override fun deleteMsgSuccess(bean: ChatDataBean, position: Int) {
        // The second test also catches a position at or past the end of the list.
        if (position == chat2Adapter.count - 1 || position + 1 >= chat2Adapter.count) {
            if (position - 1 < chat2Adapter.count && chat2Adapter.allData.getOrNull(position - 1) is ChatTimeBean
                    && position - 1 >= 0) {
                chat2Adapter.remove(position - 1)
            }
        } else if (chat2Adapter.allData.getOrNull(position - 1) is ChatTimeBean && chat2Adapter.allData.getOrNull(position + 1) is ChatTimeBean
                && position - 1 >= 0) {
            chat2Adapter.remove(position - 1)
        }
        // The message is removed by object rather than by index, because removing the separator
        // above shifts it down by one.
        if (chat2Adapter.allData.contains(bean)) {
            chat2Adapter.remove(bean)
        }
        popup?.dismiss()
        EventBus.getDefault().post(ResumeGetListEvent())
        Count.getInstance().onEvent("msg_remove_success")
    }

    override fun recallMsgSuccess(bean: ChatDataBean, position: Int, response: ChatResponse) {
        // The original type is kept because msgType is overwritten with 4 just below.
        // recallTxtType records whether the message was type 1.
        val type = bean.msgType
        bean.recallTxtType = bean.msgType == 1
        bean.msgType = 4
        bean.status = 1
        chat2Adapter.updateItem(position)
        popup?.dismiss()
        // Only a type-30 message that carries response data updates mFlashNum.
        if (type == 30 && response.data != null) {
            mViewModel.mFlashNum = response.data!!.flashNum
        }
        EventBus.getDefault().post(ResumeGetListEvent())
    }

    override fun recallMsgError(msg: String?, error: Throwable?) {
        ToastUtil.showShortToast(msg)
        popup?.dismiss()
    }

    // Measures the user card to keep its height, then refreshes the card collapsed.
    private fun measureUserCard() {
        // The height is read right after measuring, then the card is refreshed in its collapsed
        // state.
        binding.userCard.measure(View.MeasureSpec.EXACTLY, View.MeasureSpec.AT_MOST)
        mCardHeight = binding.userCard.measuredHeight
        userCardUpdate(false)
    }

    /**
     * Opens a report dialog tagged "ChatUserBan". The report goes to the presenter only after the
     * user picks a reason.
     */
    fun showBanDialog(banContent: String?) {
        val bundle = Bundle()
        bundle.putString("title", "REMINDER")
        bundle.putString("gtype", "ChatUserBan")
        bundle.putString("content", banContent)
        val reportDialog =
                ReportDialogFragment.newInstance(bundle)
        reportDialog.show(childFragmentManager, "banReport")
        reportDialog.setOnDialogBtnListener(object : DialogBtnListener {
            override fun onSure(content: String?, itemMag: String?) {
                // Returning without dismissing keeps the dialog open, so the user can still choose
                // a reason.
                if (TextUtils.isEmpty(itemMag)) {
                    toastShort(R.string.chat_select_report_reason_hint)
                    return
                } else {
                    reportDialog.dismiss()
                    // The report is sent with 0 as its first argument, together with the peer aid
                    // and ridData.rid.
                    presenter.getReport(
                            0,
                            itemMag,
                            aid,
                            ridData.rid,
                            "ChatUserBan", requireActivity()
                    )
                }
            }

            override fun onCancel() {}
        })
    }

    /**
     * Builds the display list of reactors. The current user gets the name and head from
     * preferences and the from-side VIP and identify values. Every other uid is shown with the
     * peer's name, head, VIP and identify values.
     */
    override fun likeMoodClick(bean: ChatDataBean, pos: Int, v: View) {
        val likeInfoList: MutableList<LikeBean> =
                ArrayList()
        likeInfoList.clear()
        for ((index, likeBean) in bean.like.withIndex()) {
            if (isYouSelf(likeBean.uid)) {
                LikeBean().apply {
                    emoji = likeBean.emoji
                    uid = likeBean.uid
                    name = PreferenceUtils.getPrefString("name", "")
                    head = PreferenceUtils.getPrefString("head", "")
                    toVipLevel = fromVipLevel()
                    toIdentify = fromeIdentify()

                }.let {
                    likeInfoList.add(it)
                }
            } else {
                LikeBean().apply {
                    emoji = likeBean.emoji
                    uid = likeBean.uid
                    name = toName()
                    head = toHead()
                    toVipLevel = toVipLevel()
                    toIdentify = toIdentify()
                }.let {
                    likeInfoList.add(it)
                }
            }
        }
        DialogFactory.createMoodEmojiDeleteDialog(
                requireActivity(),
                likeInfoList,
                this,
                bean.msgId,
                pos
        )
    }

    /**
     * Saves the new block flag on chatData, posts the event, then asks the host to go back.
     * Nothing further happens if no listener is set.
     */
    override fun blcokResponse(flag: Int, response: BaseResponse) {
        chatData?.block = flag
        EventBus.getDefault().post(ResumeGetListEvent())
        onBackClickListener?.onBackClick()
    }

    override fun addFriendResponse(response: BaseResponse) {
        // A code of 0 shows a fixed string resource. Any other code shows the server's message.
        if (response.code == 0) {
            toastShort(2131888212)
        } else {
            toastShort(response.msg)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_add_friend -> {
                DialogFactory.createFriendRequestDialog(requireActivity(), object : DialogBtnListener {
                    override fun onSure(etMsg: String?, itemMag: String?) {
                        presenter.addFriend(etMsg)
                        Count.getInstance().onEvent("chat_addfriends_click")
                    }

                    override fun onCancel() {}
                }, 4, aid, ridData.rid, head)
            }
            R.id.rv_head -> {
                LoginManager.getInstance().goHomePage(
                        aid,
                        4000
                )
                Count.getInstance().onEvent("Chat_bar_head_click")
            }
        }
    }

    override fun itemLongClick(bean: ChatDataBean, position: Int, v: View) {
        // Only items with states 0 react to a long press. The mood popup is skipped when newGreet
        // is 1, but the edit dialog always opens.
        if (bean.states == 0) {
            if (chatData?.newGreet != 1) {
                popup = DialogFactory.createMsgMoodChoicePop(
                        v,
                        likeMoodEmojiArray,
                ) { moodBean -> chatResponseListener?.onLikeMoodClick(moodBean, bean, position, this@ChatFragment) }
            }

            DialogFactory.createChatEditInfoDialog(
                    requireActivity(),
                    bean,
                    chatData?.newGreet ?: 0,
                    object : ChatEditInfoListener {
                        override fun onCopy(text: String?) {
                            ClipboardUtil.copyString(text, context)
                        }

                        override fun onDelete() {
                            showDeleteTipPop(bean, position)
                        }

                        override fun onFeed(isLike: Boolean) {

                            presenter.stFeedback(
                                    StFeedbackBody[bean.name, bean.userId, if (isLike) 3 else 2]
                            )
                        }

                        override fun onRecall() {
                            showReCallPop(bean, position)
                        }

                        override fun onForward() {
                            chatResponseListener?.onForward(bean)
                        }

                        override fun onReport() {

                            // The report type comes from the business helper for Config.D_GTYPE6,
                            // and the body holds only the message's userId.
                            DialogFactory.createReporDialog(
                                    requireActivity(),
                                    UserChatReportBody[bean.userId],
                                    BusinessProxyHelper.getInstance().helper.reportType(Config.D_GTYPE6)
                            )
                        }
                    })
        }
    }

    /**
     * The peer's name and head are empty strings until userBean is set.
     */
    override fun toHead() = userBean?.head ?: ""

    override fun fromMicFrame() = chatData?.fromMicFrame ?: ""

    override fun toMicFrame() = chatData?.toMicFrame ?: ""

    override fun toName() = userBean?.name ?: ""

    fun fromVipLevel(): Int = chatData?.fromviplevel ?: 0

    fun toVipLevel(): Int = chatData?.toviplevel ?: 0

    /**
     * Bubble ids default to 1 when chatData is null, while the VIP and identify accessors default
     * to 0.
     */
    override fun fromBubbleId(): Int = chatData?.from_bubble_id ?: 1

    override fun toBubbleId(): Int = chatData?.to_bubble_id ?: 1

    fun toIdentify(): Int = chatData?.toidentify ?: 0

    fun fromeIdentify(): Int = chatData?.fromidentify ?: 0

    /**
     * Errors only show a toast. The popup is left as it is, unlike after recall errors.
     */
    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        toastShort(msg)
    }

    /**
     * Implemented by the host and called after a block result so the screen can be left.
     */
    interface OnBackClickListener {

        fun onBackClick()
    }

}
