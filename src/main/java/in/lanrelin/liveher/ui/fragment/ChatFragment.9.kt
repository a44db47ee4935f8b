/*
 * Shows one private chat with the partner passed in the arguments. On first visibility it
 * registers for private-chat commands and record callbacks, builds the message list, and creates a
 * presenter that loads history once the emoji list has arrived. Emoji reactions change the local
 * list item first, so the row updates at once, and are then sent through presenter.likeMsg.
 * showUserCard and closeUserCard share isAnimating and slideAnimator to expand and collapse the
 * user card. presenter and chat2Adapter are lateinit and assigned only inside onFirstUserVisible.
 */
package `in`.lanrelin.liveher.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.sj.emoji.EmojiBean
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.controller.QuickInteractionAnimController
import `in`.lanrelin.liveher.databinding.FragmentChatBinding
import `in`.lanrelin.liveher.event.ActiveVipEvent
import `in`.lanrelin.liveher.event.UserInterceptEvent
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.mars.BusinessHandler
import `in`.lanrelin.liveher.mars.MarsCmdids
import `in`.lanrelin.liveher.mars.MarsManagerService
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.model.ChatResponse
import `in`.lanrelin.liveher.model.LikeBean
import `in`.lanrelin.liveher.model.UserBean
import `in`.lanrelin.liveher.play.record.RecordManager
import `in`.lanrelin.liveher.presenters.NewChatPresenter
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.adapter.Chat2Adapter
import `in`.lanrelin.liveher.ui.interfaces.NewChatInterface
import `in`.lanrelin.liveher.widget.dialog.LikeMoodDeleteDialog
import `in`.lanrelin.liveher.widget.dialog.MoodEmojiListDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatFragment : BaseViewBindingFragment<FragmentChatBinding>(),
    NewChatInterface,
    View.OnClickListener,
    ChatDateItemClickListener,
    MediaPlayer.OnCompletionListener,
    BusinessHandler,
    MoodEmojiListDialog.OnEmojiSelectListener,
    LikeMoodDeleteDialog.OnEmojiDeleteListener {

    companion object {
        /**
         * The keys "UserBean" and "accept_friend" must match the ones read back in
         * onFirstUserVisible.
         */
        fun newInstance(userBean: UserBean?, accept: Int): ChatFragment {
            val fragment = ChatFragment()
            val bundle = Bundle()
            bundle.putSerializable("UserBean", userBean)
            bundle.putInt("accept_friend", accept)
            fragment.arguments = bundle
            return fragment
        }
    }

    var chatData: ChatResponse.Chat? = null

    var accept = 0
    /**
     * Holds the partner's id, which stays empty until onFirstUserVisible runs. It forms part of
     * the Mars registration key and filters intercept events.
     */
    var aid = ""

    lateinit var presenter: NewChatPresenter

    /**
     * Set during either card animation; closeUserCard does nothing while it is true.
     */
    var isAnimating = false

    var mQuickInteractionController: QuickInteractionAnimController? = null

    /**
     * Runs on the main thread because it touches the emoji view. The VIP state is refreshed even
     * when chatData is still null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun buyVIPSucceedEvent(event: ActiveVipEvent) {
        chatData?.fromviplevel = event.vip
        binding.emojiView.updateVipState()
    }

    override fun onEmojiDelete(adapterPosition: Int, msgId: String, likeBean: LikeBean) {
        // Only the current user's own reaction can be removed; taps on other people's reactions
        // are ignored.
        if (isYouSelf(likeBean.uid)) {
            // 移除自己的点赞 前端展示
            (chat2Adapter.allData?.get(adapterPosition) as? ChatDataBean)?.apply {
                // Removes only the last matching entry, so one own reaction disappears per call.
                val removeLastOrNull = like.lastOrNull {
                    isYouSelf(it.uid)
                }
                removeLastOrNull?.apply {
                    like.remove(removeLastOrNull)
                }
            }
            this.chat2Adapter.updateItem(adapterPosition)
            // 请求移除点赞
            presenter.likeMsg(msgId, "")
            // 统计
            Count.getInstance().onEvent("msg_reactions_remove_click")
        }
    }

    override fun onEmojiSelect(adapterPosition: Int, msgId: String, emojiBean: EmojiBean) {
        // An out-of-range position stops the local update and the request. getOrNull below also
        // turns a negative index into null.
        if (adapterPosition >= chat2Adapter.allData.size) return
        // 更新前端展示
        (chat2Adapter.allData.getOrNull(adapterPosition) as ChatDataBean?)?.apply {
            // Worked cases: with 0 likes, the user's own like is added; with 1 like, it is
            // replaced if it is the user's own, otherwise added, giving 2; with 2 likes, the
            // user's last own like is replaced. If neither of two likes is the user's own, or
            // there are more than 2, the list is left unchanged.
            when (like.size) {
                0 -> like.add(LikeBean(emojiBean.emoji, RoomBizV2.getInstance().myUid))
                1 -> {
                    // 有人点赞了可能是自己也有可能是别人
                    if (isYouSelf(like[0].uid)) {
                        // 是自己
                        like[0].emoji = emojiBean.emoji
                    } else {
                        like.add(
                            LikeBean(
                                emojiBean.emoji,
                                RoomBizV2.getInstance().myUid
                            )
                        )
                    }
                }
                2 -> {
                    // 有两人点赞了其中一个是自己
                    val removeLastOrNull = like.lastOrNull {
                        isYouSelf(it.uid)
                    }
                    removeLastOrNull?.apply {
                        this.emoji = emojiBean.emoji
                    }
                }
            }
            // The let block returns the adapter, so the call below refreshes only this row.
            this.let {
                this@ChatFragment.chat2Adapter
            }.updateItem(adapterPosition)
        }

        // 请求点赞
        presenter.likeMsg(msgId, emojiBean.emoji)
    }

    /**
     * 充值事件
     */
    @Subscribe
    fun onRechargeEvent(interceptEvent: UserInterceptEvent) {
        // Handles only events for this chat's partner.
        if (TextUtils.equals(interceptEvent.aid, aid)) {
            mViewModel.updateIntercept(interceptEvent.intercept)
        }
    }

    interface OnBackClickListener {
        fun onBackClick()
    }

    var onBackClickListener: OnBackClickListener? = null
    /**
     * Full card height in pixels. The animations scale it by progress, so it must be set before
     * showUserCard or the card stays at 0.
     */
    var mCardHeight = 0

    var slideAnimator: ValueAnimator? = null


    lateinit var chat2Adapter: Chat2Adapter
    var userBean: UserBean? = null

    /**
     * While true, the list's layout manager refuses vertical scrolling.
     */
    var mEditIng = false


    override fun onFirstUserVisible() {
        // Takes the view lifecycle scope, so the controller's coroutines end with the view.
        mQuickInteractionController = QuickInteractionAnimController(
            requireContext(),
            binding.quickInteractionAnim,
            binding.quickInteractionSvga,
            viewLifecycleOwner.lifecycleScope
        )
        mStatModel.fillPageData(510)
        userBean = arguments?.getSerializable("UserBean") as? UserBean
        // Falls back to 0 when no arguments were given.
        accept = arguments?.getInt("accept_friend", 0) ?: 0
        aid = userBean?.aid ?: ""
        binding.init()
        // With no partner, the fragment asks to go back and returns before the adapter and
        // presenter are assigned.
        if (userBean == null || userBean?.aid.isNullOrEmpty()) {
            onBackClickListener?.onBackClick()
            return
        }
        for (cmd in MarsCmdids.priChatCmdids) {
            // The key combines the class name with aid, so each conversation registers its own
            // handler for every private-chat command.
            MarsManagerService.getInstance().put(cmd, ChatFragment::class.java.name + aid, this)
        }
        RecordManager.getInstance().setListener(ChatFragment::class.java.name, this)
        chat2Adapter = Chat2Adapter(requireContext(), this)
        chat2Adapter.setOnItemClickListener {
            // Any item tap tries to close the keyboard.
            Log.d(TAG, "", "canKeyBarodClose 1")
            canKeyBarodClose()
        }
        binding.recyclerView.layoutManager =
            object : LinearLayoutManager(binding.recyclerView.context) {
                override fun canScrollVertically(): Boolean {
                    return !mEditIng
                }
            }.apply {
                // The list fills from the top.
                stackFromEnd = false
            }
        binding.recyclerView.adapter = chat2Adapter
        binding.txtToName.text = userBean?.name ?: ""
        presenter = NewChatPresenter(this, aid)
        // History is fetched only from the callback of the emoji list request.
        mEmojiViewModel.emojiList(5) {
            presenter.fetchHistoryList()
        }
        mViewModel.requestFirstDepositRewardInfo()

        viewLifecycleOwner.lifecycleScope.collectUiState()
    }

    fun showUserCard() {

        // Posting defers the work to the view's message queue, after pending layout, so
        // layoutParams is available.
        binding.userCard.post() {
            // 创建属性动画对象，从0上升到1
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.setDuration(300) // 设置动画时长为300毫秒

            animator.addUpdateListener {
                // Example: with mCardHeight 400 and progress 0.25, the height is 100 px and the
                // alpha is 0.25.
                val newHeight = (mCardHeight * (it.animatedValue as Float)).toInt()
                val layoutParams = binding.userCard.layoutParams
                layoutParams.height = newHeight
                binding.userCard.layoutParams = layoutParams
                binding.userCard.alpha = it.animatedValue as Float
            }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    isAnimating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Clearing the reference marks that no card animation is pending.
                    slideAnimator = null
                    isAnimating = false
                }
            })
            // 启动动画
            animator.start()
            // The animator is stored after start so that closeUserCard can cancel it. showUserCard
            // itself never checks isAnimating.
            slideAnimator = animator
        }

    }

    fun closeUserCard() {
        binding.userCard.post {
            if (isAnimating) return@post
            // Set right away, before the animator's own callbacks, so that a second post queued in
            // the meantime returns early.
            isAnimating = true
            // 取消之前的动画
            slideAnimator?.cancel()

            // 创建属性动画对象，从1下降到0
            val animator = ValueAnimator.ofFloat(1f, 0f)
            animator.setDuration(300) // 设置动画时长为300毫秒
            // The collapse starts slowly and speeds up toward zero height.
            animator.setInterpolator(AccelerateInterpolator())

            animator.addUpdateListener {
                val newHeight = (mCardHeight * (it.animatedValue as Float)).toInt()
                val layoutParams = binding.userCard.layoutParams
                layoutParams.height = newHeight
                binding.userCard.layoutParams = layoutParams
                binding.userCard.alpha = it.animatedValue as Float
            }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Resets the toggle symbol only once the card has fully collapsed.
                    binding.tvSymbol.text = "+"
                    slideAnimator = null
                    isAnimating = false
                }
            })
            animator.start()
            slideAnimator = animator
        }
    }

}
