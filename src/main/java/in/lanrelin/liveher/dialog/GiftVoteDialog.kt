/*
 * Shows a centered, full-height vote ranking dialog that lists gift-vote options. From it a viewer
 * can open a candidate's info card or jump to the gift panel for that candidate, and an admin can
 * end the vote. initViewModel copies the constructor's VoteResponse into the fragment-scoped
 * VoteDialogViewModel, and all later reads go through mViewModel.mVoteResponse, which update
 * replaces once a vote ends. changeBtnStatus switches the header and buttons on the ended flag and
 * restarts the countdown job each time it runs, while playAnim plays a video over the list when
 * the vote has ended. onCreate records where the gift list sits on screen so dismiss can shrink
 * the dialog toward it.
 */
package `in`.lanrelin.liveher.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogGiftVoteBinding
import `in`.lanrelin.liveher.databinding.VoteGiftHeaderViewBinding
import `in`.lanrelin.liveher.event.OpenInfoCardEvent
import `in`.lanrelin.liveher.event.VoteStatusEvent
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadFile
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toLifecycleScope
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.dialog.VoteFAQDialog
import `in`.lanrelin.liveher.model.response.VoteResponse
import `in`.lanrelin.liveher.room_broadcast.event.ShowGiftPanelEvent
import `in`.lanrelin.liveher.ui.adapter.VoteGiftAdapter
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.viewmodel.RoomDialogViewModel
import `in`.lanrelin.liveher.viewmodel.VoteDialogViewModel
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class GiftVoteDialog(
    val mContext: Context,
    private val mVoteResponse: VoteResponse,
) : YSBindingDialogFragment<DialogGiftVoteBinding>() {

    /**
     * Scoped to this fragment, so its mVoteResponse is the dialog's working copy of the vote,
     * filled by initViewModel and replaced by update.
     */
    val mViewModel by viewModels<VoteDialogViewModel>()
    /**
     * Set only when the adapter creates its header, so code that runs before then must reach it
     * through safe calls.
     */
    private var mVoteHeaderViewBinding: VoteGiftHeaderViewBinding? = null
    private var mValueAnim: ValueAnimator? = null
    private lateinit var giftAdapter: VoteGiftAdapter
    private val mRoomDialogViewModel: RoomDialogViewModel by activityViewModels()
    /**
     * The running countdown coroutine, kept so a new countdown or view destruction can cancel it
     * first.
     */
    private var launch: Job? = null
    /**
     * Screen x and y of the gift list, filled in onCreate; both stay 0 when that view is absent,
     * which makes dismiss skip its shrink animation.
     */
    private val locationArr = IntArray(2)
    /**
     * Default target size used for the pivot when onCreate finds no gift list; otherwise replaced
     * by that list's parent size, or by its own size when the parent is not a ViewGroup.
     */
    private var mTargetViewWidth = getDp(54)
    private var mTargetViewHeight = getDp(54)
    override fun getGravity(): Int
        = Gravity.CENTER
    override fun getDialogHeight(): Int
        = ViewGroup.LayoutParams.MATCH_PARENT

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Publishes this dialog through the activity-scoped view model while it is attached, so
        // other room code can call update on it; onDetach clears the reference again.
        mRoomDialogViewModel.mGiftVoteDialog = this
    }

    override fun onDetach() {
        super.onDetach()
        mRoomDialogViewModel.mGiftVoteDialog = null
    }

    override fun onCreateViewBinding(): DialogGiftVoteBinding {
        return DialogGiftVoteBinding.inflate(
            LayoutInflater.from(
                mContext
            )
        )
    }

    /**
     * The view model must be filled first, because the header, the ended flag and the option list
     * below all read mViewModel.mVoteResponse.
     */
    override fun DialogGiftVoteBinding.init() {
        initViewModel()
        mMinimizeWin.setOnClickListenerDebounced {
            dismiss()
        }

        mTipHelp.setOnClickListenerDebounced {
            VoteFAQDialog(context).show()
        }

        val mRecyclerView = this.mRecyclerView
        mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        mRecyclerView.setHasFixedSize(true)
        giftAdapter = VoteGiftAdapter(mContext) { position, bean, view ->
            when (view.id) {
                R.id.txtVote -> {
                    // A user cannot gift to their own option, so a matching aid only shows a toast
                    // and the dialog stays open.
                    if (TextUtils.equals(bean.aid, RoomBizV2.instance.myUid)) {
                        ToastUtil.showShortToast(R.string.no_send_gift_self)
                    } else {
                        EventBus.getDefault().post(
                            ShowGiftPanelEvent(
                                bean.aid,
                                bean.userHead,
                                bean.userName,
                                bean.giftId
                            )
                        )
                        // Closing here runs the shrink animation in dismiss, which also posts the
                        // vote status when the vote is still running.
                        dismiss()
                    }
                }
            }
        }
        giftAdapter.addHeader(object : RecyclerArrayAdapter.ItemView {
            override fun onCreateView(parent: ViewGroup?): View {
                // Keeps the header binding so changeBtnStatus can later refresh the title shown
                // inside the list.
                mVoteHeaderViewBinding =
                    VoteGiftHeaderViewBinding.inflate(LayoutInflater.from(giftAdapter.mContext))
                mVoteHeaderViewBinding!!.mVoteTitleView.text = mViewModel.mVoteResponse.title
                return mVoteHeaderViewBinding!!.root
            }

            override fun onBindView(headerView: View) {

            }
        })
        val end = mViewModel.mVoteResponse.isEnd
        if (end) {
            // A vote that has already ended when the dialog opens posts status 2 with no response,
            // then waits 500 ms before playing the video.
            EventBus.getDefault().post(VoteStatusEvent(2, null))
        }
        giftAdapter.setMIsEnd(end)
        if (mViewModel.mVoteResponse.isEnd) {
            playAnim(500)
        }

        giftAdapter.setHasStableIds(true)
        // The adapter's click interval of 100 is passed as given, so repeated taps within it are
        // meant to be ignored.
        giftAdapter.setClickJitterTime(100)
        giftAdapter.addAll(mViewModel.mVoteResponse.optionList)
        giftAdapter.setOnItemClickListener {
            val item = giftAdapter.getItem(it)
            EventBus.getDefault().post(OpenInfoCardEvent().apply {
                aid = item.aid
                name = item.userName
                head = item.userHead
            })
        }
        mRecyclerView.adapter = giftAdapter

        // Runs only after the adapter is set; at that point the header may not have been created
        // yet, which is why its title update is null-safe.
        changeBtnStatus()

        mEndVoteLayout.setOnClickListenerDebounced {
            TipCommonDialog(
                mContext,
                mContext.getString(R.string.vote_settle_tips),
                null,
                null,
                null,
                mContext.getString(R.string.alert_sure_btn),
                null,
                0,
                false,
                { _ ->
                    this@init.mEndVote.visibility = View.GONE
                    // Swaps the end button for a loading view while the request runs. On success
                    // the returned response is marked ended and pushed through update, and on
                    // failure the button comes back.
                    this@init.mEndVoteLoadingView.visibility = View.VISIBLE
                    mViewModel.endVote({
                        it.isEnd = true
                        update(it)
                    }) {
                        this@init.mEndVote.visibility = View.VISIBLE
                        this@init.mEndVoteLoadingView.visibility = View.GONE
                    }
                },
                null, 0
            ).show()
        }

    }

    /**
     * Posts status 1 with the current response while the vote is still open. Then, if the gift
     * list position is known, it scales the root from 1 to 0 over 300 ms and calls the real
     * dismiss on end or cancel; otherwise it dismisses at once.
     */
    override fun dismiss() {
        val i = locationArr[0]
        val i1 = locationArr[1]
        if (!mViewModel.mVoteResponse.isEnd) {
            EventBus.getDefault().post(VoteStatusEvent(1, mViewModel.mVoteResponse))
        }
        if (i != 0 && i1 != 0) {
            // Pivot is the centre of the gift entry. For example, x 100 and width 160 give a
            // pivotX of 100 + 80 = 180. Width and height are Int, so an odd size rounds down in
            // the halving.
            binding.root.pivotX = i.toFloat() + mTargetViewWidth / 2
            binding.root.pivotY = i1.toFloat() + mTargetViewHeight / 2
            mValueAnim = ValueAnimator.ofFloat(1f, 0f).apply {
                addUpdateListener {
                    binding.root.scaleX = it.animatedValue as Float
                    binding.root.scaleY = it.animatedValue as Float
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super@GiftVoteDialog.dismiss()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        super@GiftVoteDialog.dismiss()
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                duration = 300L
                start()
            }
            return
        }

        super.dismiss()
    }

    /**
     * Ended votes show the completed label, hide the admin end button and block outside taps from
     * closing the dialog. Running votes show the end-vote label to non-admins and the end button
     * to admins only.
     */
    fun DialogGiftVoteBinding.changeBtnStatus() {
        mVoteHeaderViewBinding?.mVoteTitleView?.text = mViewModel.mVoteResponse.title
        if (mViewModel.mVoteResponse.isEnd) {
            mVoteTitleView.text = getString(R.string.final_contest)
            mVoteCompleted.text = getString(R.string.completed)
            mVoteCompleted.visibility = View.VISIBLE
            mEndVoteLayout.visibility = View.GONE
            mMinimizeWin.setImageResource(R.drawable.ic_minimize_red)
            dialog?.setCanceledOnTouchOutside(false)
        } else {
            mVoteTitleView.text = getString(R.string.vote_ranking)
            mMinimizeWin.setImageResource(R.drawable.ic_minimize_whilte)
            mVoteCompleted.text = getString(R.string.end_vote)
            mVoteCompleted.visibility =
                if (!RoomBizV2.instance.isAdmin) View.VISIBLE else View.GONE
            mEndVoteLayout.visibility =
                if (RoomBizV2.instance.isAdmin) View.VISIBLE else View.GONE
            dialog?.setCanceledOnTouchOutside(true)
        }
        // Called on every status change, so the countdown always restarts from the current
        // response.
        startCountdown(binding)
    }

    fun startCountdown(dialogVoteBinding: DialogGiftVoteBinding) {
        dialogVoteBinding.root
        // Cancelling the previous job keeps only one countdown running against the binding.
        launch?.cancel()
        launch = lifecycleScope.launch(Dispatchers.IO) {
            mViewModel.countdownForGift(requireContext(), dialogVoteBinding)
        }
    }

    fun initViewModel() {
        mViewModel.initData(mVoteResponse)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Any cancel, such as a touch outside, resets the ended flag on the view model's response.
        mViewModel.mVoteResponse.isEnd = false
    }

    override fun onDestroyView() {
        // Stops the countdown and the shrink animation before the view goes away, so neither runs
        // against a destroyed view.
        launch?.cancel()
        mValueAnim?.cancel()
        super.onDestroyView()
    }

    fun update(voteResponse: VoteResponse) {
        // Replaces the working response first, because adaptedToEnd reads every value from the
        // view model.
        mViewModel.initData(voteResponse)
        adaptedToEnd()
    }

    fun adaptedToEnd() {
        binding.changeBtnStatus()
        giftAdapter.setMIsEnd(mViewModel.mVoteResponse.isEnd)
        // Clears the adapter before adding, so each update fully replaces the list instead of
        // adding to it.
        giftAdapter.clear()
        giftAdapter.addAll(mViewModel.mVoteResponse.optionList)
        if (mViewModel.mVoteResponse.isEnd) {
            playAnim()
        }
    }

    /**
     * Runs in the scope returned by toLifecycleScope, so nothing plays when that returns null. The
     * optional delay lets the first frames draw before the video starts.
     */
    fun playAnim(delayTime: Long = 0L) {
        val animView = binding.mAnimView
        mContext.toLifecycleScope()?.launch {
            if (delayTime > 0) {
                delay(delayTime)
            }
            loadFile("https://cdn3.example/op/vote_video.mp4", mContext, {
                // Runs once the file has loaded: the animation view is shown, then the loaded file
                // is passed to startPlay.
                animView.visibility = View.VISIBLE
                animView.setAnimListener(object : IAnimListener {

                    override fun onVideoStart() {

                    }

                    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {

                    }

                    override fun onVideoComplete() {
                        // Hiding is posted to the main dispatcher, since view visibility must be
                        // changed on the UI thread. Failure does the same, so the view never stays
                        // visible over the list.
                        launch(Dispatchers.Main) {
                            animView.visibility = View.GONE
                        }
                    }

                    override fun onVideoDestroy() {

                    }

                    override fun onFailed(errorType: Int, errorMsg: String?) {
                        launch(Dispatchers.Main) {
                            animView.visibility = View.GONE
                        }
                    }
                })
                animView.startPlay(this)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Remember where the gift entry sits so dismiss can shrink the dialog toward it.
        val viewById = requireActivity().findViewById<View>(R.id.recycler_gift)
        if (viewById != null) {
            viewById.getLocationOnScreen(locationArr)
            mTargetViewWidth = (viewById.parent as? ViewGroup)?.measuredWidth ?: viewById.measuredWidth
            mTargetViewHeight = (viewById.parent as? ViewGroup)?.measuredHeight ?: viewById.measuredHeight
        }
        // Opening the dialog always posts status 2 with no response.
        EventBus.getDefault().post(VoteStatusEvent(2, null))
        super.onCreate(savedInstanceState)
    }

    override fun dialogBackPressed(): Boolean {
        // Back press goes through the same animated dismiss as the minimize button.
        dismiss()
        return false
    }
}
