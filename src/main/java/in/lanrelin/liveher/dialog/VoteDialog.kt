/*
 * Shows a live-room vote as a dialog. It lists the options in a RecyclerView under a header that
 * holds the title, the voter count and a countdown. Users pick options and vote, admins can end
 * the vote, and on dismiss the dialog shrinks toward an in-room icon. Every method reads the
 * current vote from VoteDialogViewModel.mVoteResponse, so initViewModel must run before anything
 * else touches it. update() either re-runs init or switches the dialog to the ended layout. The
 * EventBus subscription lasts from onCreateView to onDestroyView, and the activity-scoped
 * RoomDialogViewModel holds this dialog from onAttach to onDetach.
 */
package `in`.lanrelin.liveher.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogVoteBinding
import `in`.lanrelin.liveher.databinding.VoteHeaderViewBinding
import `in`.lanrelin.liveher.event.VoteNumChangeEvent
import `in`.lanrelin.liveher.event.VoteStatusEvent
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toLifecycleScope
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.response.VoteResponse
import `in`.lanrelin.liveher.ui.adapter.VoteAdapter
import `in`.lanrelin.liveher.ui.holder.VoteHolder
import `in`.lanrelin.liveher.viewmodel.RoomDialogViewModel
import `in`.lanrelin.liveher.viewmodel.VoteDialogViewModel
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * mVoteResponse is only read by initViewModel. update() replaces it when the status is 0, before
 * init runs again.
 */
class VoteDialog(val mContext: Context, var mVoteResponse: VoteResponse) : YSBindingDialogFragment<DialogVoteBinding>() {

    /**
     * Created lazily in the header's onCreateView, so it stays null until the adapter first builds
     * the header. changeVoteNumber checks for that null.
     */
    private var mVoteHeaderViewBinding: VoteHeaderViewBinding? = null

    internal val mViewModel: VoteDialogViewModel by viewModels()

    private val mRoomDialogViewModel: RoomDialogViewModel by activityViewModels()

    /**
     * One shared instance, so init can remove it before adding it again and repeated init calls
     * never stack duplicate decorations.
     */
    private val mItemDecoration = VoteItemDecoration()

    override fun onCreateViewBinding(): DialogVoteBinding = DialogVoteBinding.inflate(LayoutInflater.from(mContext))

    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getGravity(): Int = Gravity.CENTER

    /**
     * Runs on first creation and again from update() with status 0. The second time it refills the
     * existing adapter instead of building a new one.
     */
    override fun DialogVoteBinding.init() {
        val binding = this
        // Must come first: every line below reads mViewModel.mVoteResponse.
        initViewModel()
        binding.mMinimizeWin.setOnClickListenerDebounced {
            dismiss()
        }
        binding.mTipHelp.setOnClickListenerDebounced { TipHelpClickListener(this) }
        binding.mRecyclerView.apply {
            layoutManager = LinearLayoutManager(mContext)
            removeItemDecoration(mItemDecoration)
            addItemDecoration(mItemDecoration)
            setHasFixedSize(true)
        }
        // Selection is cleared on every init, so the price text set below reflects the unselected
        // state.
        binding.mVoteBtn.isSelected = false

        // Re-init path: the adapter and its header already exist. The header binding is reused to
        // restart the countdown and refresh the title and count.
        val adapter = binding.mRecyclerView.adapter
        if (adapter != null) {
            (adapter as? VoteAdapter)?.apply {
                clear()
                addAll(mViewModel.mVoteResponse.optionList)
                reset()
                setOptionType(mViewModel.mVoteResponse.optionType)
                startCountdown(mVoteHeaderViewBinding!!, binding)
                mVoteHeaderViewBinding?.mVoteTitleView?.text = mViewModel.mVoteResponse.title
                changeVoteNumber()
            }
        } else {
            // First-time path: the header view is created on demand by the adapter, and its
            // onCreateView fills in the title and voter count and starts the countdown.
            val voteAdapter = VoteAdapter(mContext, mViewModel.mVoteResponse.optionType, VoteInitCallback(this@VoteDialog))
            voteAdapter.addHeader(object : RecyclerArrayAdapter.ItemView{
                override fun onCreateView(parent: ViewGroup?): View {
                    mVoteHeaderViewBinding = VoteHeaderViewBinding.inflate(LayoutInflater.from(voteAdapter.mContext))
                    mVoteHeaderViewBinding?.mVoteTitleView?.text = mViewModel.mVoteResponse.title
                    mViewModel.changeVoteNumber(requireActivity(), this@VoteDialog.binding.mRecyclerView, mVoteHeaderViewBinding!!.mVotingUserNum)
                    startCountdown(mVoteHeaderViewBinding!!, binding)
                    return mVoteHeaderViewBinding!!.root
                }

                override fun onBindView(headerView: View) {}
            })
            voteAdapter.setMVoteEnd(mViewModel.mVoteResponse.isVoted)
            voteAdapter.setMIsEnd(mViewModel.mVoteResponse.isEnd)
            // A vote that is already over posts status 2 and plays the end animation after a 500
            // ms delay.
            if (mViewModel.mVoteResponse.isEnd) {
                EventBus.getDefault().post(VoteStatusEvent(2, null))
                playAnim(500)
            }
            voteAdapter.setHasStableIds(true)
            voteAdapter.setClickJitterTime(100L)
            voteAdapter.addAll(mViewModel.mVoteResponse.optionList)
            // Clicks do nothing on an ended vote and only show a toast once the user has voted.
            // Otherwise the adapter toggles the option.
            voteAdapter.setOnItemClickListener { position ->
                if (mViewModel.mVoteResponse.isEnd) {
                    return@setOnItemClickListener
                } else if (mViewModel.mVoteResponse.isVoted) {
                    toastShort(voteAdapter.mContext.getString(R.string.you_have_voted))
                    return@setOnItemClickListener
                }

                // The click position is offset by headerCount. With the single header added above,
                // a click on option 0 changes adapter position 1.
                voteAdapter.changeSelected(position + voteAdapter.headerCount)

            }
            binding.mRecyclerView.adapter = voteAdapter
        }
        changeBtnStatus(binding)

        // Ending the vote needs confirmation first; EndVoteConfirmCallback receives this binding
        // and dialog.
        binding.mEndVoteLayout.setOnClickListenerDebounced {
            TipCommonDialog(mContext, "", mContext.getString(R.string.end_vote_tips),
                    null, null, mContext.getString(R.string.btn_confirm), null,
                    0, false, EndVoteConfirmCallback(binding, this@VoteDialog), null).show()
        }

        if (mViewModel.mVoteResponse.isVoted) {
            binding.mVoteBtn.text = mContext.getString(R.string.has_voted)
        } else {
            binding.mVoteBtn.text = mViewModel.getPriceDescription(requireContext(), binding.mVoteBtn.isSelected)
        }
        binding.mVoteBtn.setOnClickListenerDebounced { VoteBtnClickListener(binding, this@VoteDialog)(this) }
    }

    /**
     * These 54dp defaults apply only when the in-room icon is not found. In that case locationArr
     * stays at zero, which makes dismiss skip the shrink animation.
     */
    private var mTargetViewWidth = getDp(54)
    private var mTargetViewHeight = getDp(54)
    private val locationArr = IntArray(2)

    /**
     * Captures the icon's screen position and size before the dialog is built, so dismiss can aim
     * its pivot there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val targetView = requireActivity().findViewById<View>(R.id.jifenbaoIV_inRoom)
        if (targetView != null) {
            targetView.getLocationOnScreen(locationArr)
            // Prefers the measured size of the icon's parent when the parent is a ViewGroup, and
            // otherwise uses the icon's own size.
            mTargetViewWidth = (targetView.parent as? ViewGroup)?.measuredWidth ?: targetView.measuredWidth
            mTargetViewHeight = (targetView.parent as? ViewGroup)?.measuredHeight ?: targetView.measuredHeight
        }
        EventBus.getDefault().post(VoteStatusEvent(2, null))
        super.onCreate(savedInstanceState)
    }


    /**
     * Switches between the ended and ongoing layouts. An ended vote shows only the completed label
     * and can no longer be closed by touching outside. An ongoing vote shows the end-vote control
     * to admins and the voting label to everyone else.
     */
    private fun changeBtnStatus(dialogBinding: DialogVoteBinding) {
        if (mViewModel.mVoteResponse.isEnd) {
            dialogBinding.mVoteCompleted.visibility = View.VISIBLE
            dialogBinding.mOptionType.visibility = View.GONE
            dialogBinding.mVoteBtn.visibility = View.GONE
            dialogBinding.mVoteing.visibility = View.GONE
            dialogBinding.mEndVoteLayout.visibility = View.GONE
            dialogBinding.mMinimizeWin.setImageResource(R.mipmap.ic_room_close_gray)
            binding.mVoteTitleView.text = getString(R.string.voting_completed)
            dialog?.setCanceledOnTouchOutside(false)
        } else {
            binding.mVoteTitleView.text = getString(R.string.voting)
            dialog?.setCanceledOnTouchOutside(true)
            dialogBinding.mMinimizeWin.setImageResource(R.mipmap.ic_down_bottom)
            if (mViewModel.mVoteResponse.isVoted) {
                dialogBinding.mVoteBtn.text = mContext.getString(R.string.has_voted)
            } else {
                dialogBinding.mVoteBtn.text = mViewModel.getPriceDescription(requireContext(), dialogBinding.mVoteBtn.isSelected)
            }
            // optionType 0 means single choice; any other value is shown as multiple choice.
            dialogBinding.mOptionType.setText(if (mViewModel.mVoteResponse.optionType == 0) R.string.only_choose_one else R.string.multiple_choice)
            if (RoomBizV2.getInstance().isAdmin) {
                dialogBinding.mEndVoteLayout.visibility = View.VISIBLE
                dialogBinding.mVoteing.visibility = View.GONE
            } else {
                dialogBinding.mVoteing.visibility = View.VISIBLE
                dialogBinding.mEndVoteLayout.visibility = View.GONE
            }
            dialogBinding.mVoteCompleted.visibility = View.GONE
            dialogBinding.mOptionType.visibility = View.VISIBLE
            dialogBinding.mVoteBtn.visibility = View.VISIBLE
        }
    }

    /**
     * Only one countdown runs at a time: it is cancelled before each relaunch and again in
     * onDestroyView.
     */
    private var mCountdownJob: Job? = null

    /**
     * Runs in the lifecycle scope of the root view's tree owner on the IO dispatcher. If the root
     * has no owner yet, no countdown starts.
     */
    private fun startCountdown(voteHeaderViewBinding: VoteHeaderViewBinding, dialogVoteBinding: DialogVoteBinding) {
        dialogVoteBinding.root.findViewTreeLifecycleOwner()?.apply {
            mCountdownJob?.cancel()
            mCountdownJob = lifecycleScope.launch(Dispatchers.IO) {
                mViewModel.countdown(requireContext(), dialogVoteBinding, voteHeaderViewBinding)
            }
        }
    }

    /**
     * Walks the attached child views and notifies only VoteHolder instances, so the
     * header row is skipped.
     */
    fun callVoteSuccess() {
        for (i in 0 until binding.mRecyclerView.childCount) {
            val holder = binding.mRecyclerView.getChildViewHolder(binding.mRecyclerView.getChildAt(i))
            if (holder is VoteHolder) {
                holder.callVoteSuccess()
            }
        }
    }

    private fun initViewModel() {
        mViewModel.initData(mVoteResponse)
    }

    /**
     * Once the user has voted or the vote has ended, the button is forced to unselected and its
     * text is left unchanged.
     */
    fun selectedStateChanges(isSelect: Boolean) {
        if (mViewModel.mVoteResponse.isVoted || mViewModel.mVoteResponse.isEnd) {
            binding.mVoteBtn.isSelected = false
        } else {
            binding.mVoteBtn.isSelected = isSelect
            binding.mVoteBtn.text = mViewModel.getPriceDescription(requireContext(), binding.mVoteBtn.isSelected)
        }
    }

    /**
     * Makes this dialog reachable through the activity-scoped view model until onDetach clears it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mRoomDialogViewModel.mVoteDialog = this
    }

    /**
     * Back goes through the animated dismiss below and returns false.
     */
    override fun dialogBackPressed(): Boolean {
        dismiss()
        return false
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel, from back or an outside touch, clears isEnd on the shared response.
        mViewModel.mVoteResponse.isEnd = false
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Subscribes only while a view exists. onDestroyView unregisters it and also stops the
        // animation and the countdown.
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        mValueAnim?.cancel()
        mCountdownJob?.cancel()
    }

    override fun onDetach() {
        super.onDetach()
        mRoomDialogViewModel.mVoteDialog = null
    }

    /**
     * Stores the pushed count in the shared response first, so changeVoteNumber reads the new
     * value.
     */
    @Subscribe
    fun voteNumChange(voteNumChangeEvent: VoteNumChangeEvent) {
        mViewModel.mVoteResponse.votingUserNum = voteNumChangeEvent.nums
        changeVoteNumber()
    }

    /**
     * Status 0 means an ongoing vote: the new response is stored and a full init rebuilds the
     * dialog from it. Any other status updates the view model directly, leaving mVoteResponse as
     * it was, and applies the ended layout.
     */
    fun update(voteResponse: VoteResponse) {
        if (voteResponse.status == 0) {
            mVoteResponse = voteResponse
            binding.init()
        } else {
            mViewModel.initData(voteResponse)
            adaptedToEnd()
        }
    }

    private fun adaptedToEnd() {
        changeBtnStatus(binding)
        changeVoteNumber()
        (binding.mRecyclerView.adapter as? VoteAdapter)?.apply {
            setMVoteEnd(mViewModel.mVoteResponse.isVoted)
            setMIsEnd(mViewModel.mVoteResponse.isEnd)
            clear()
            addAll(mViewModel.mVoteResponse.optionList)
        }
        if (mViewModel.mVoteResponse.isEnd) {
            playAnim()
        }
    }

    /**
     * Does nothing until the fragment is added and the header has been created.
     */
    fun changeVoteNumber() {
        if (isAdded && mVoteHeaderViewBinding != null)
            mViewModel.changeVoteNumber(requireActivity(), binding.mRecyclerView, mVoteHeaderViewBinding!!.mVotingUserNum)
    }


    private fun playAnim(delayTime: Long = 0) {
        val mAnimView = binding.mAnimView
        // If the context yields no lifecycle scope, the animation is simply not played.
        mContext.toLifecycleScope()?.launch(block = VoteDialogPlayAnimBlock(delayTime, this, mAnimView))
    }

    private var mValueAnim: ValueAnimator? = null
    /**
     * An ongoing vote posts status 1 with the current response. If the icon's x or y position is
     * 0, the dialog closes at once. Otherwise it scales from 1 to 0 over 300 ms around the icon's
     * center and only then really dismisses. For example, an icon at (900, 1600) inside a 54-pixel
     * wrapper gives a pivot of (927, 1627).
     */
    override fun dismiss() {
        val scaleX = locationArr[0]
        val scaleY = locationArr[1]
        if (!mViewModel.mVoteResponse.isEnd)
            EventBus.getDefault().post(VoteStatusEvent(1, mViewModel.mVoteResponse))
        if (scaleX == 0 || scaleY == 0) {
            super.dismiss()
            return
        }
        // Shrink toward the in-room target view before actually dismissing
        binding.root.pivotX = scaleX.toFloat() + mTargetViewWidth / 2
        binding.root.pivotY = scaleY.toFloat() + mTargetViewHeight / 2
        val targetAnim = ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.root.scaleX = value
                binding.root.scaleY = value
            }
            addListener(object : Animator.AnimatorListener{
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    super@VoteDialog.dismiss()
                }
                // Cancelling still closes the dialog, so an interrupted shrink never leaves it
                // open at scale 0.
                override fun onAnimationCancel(animation: Animator) {
                    super@VoteDialog.dismiss()
                }
                override fun onAnimationStart(animation: Animator) {}
            })
            duration = 300
        }


        targetAnim.start()
        // Kept so onDestroyView can cancel a running shrink.
        mValueAnim = targetAnim
    }
}
