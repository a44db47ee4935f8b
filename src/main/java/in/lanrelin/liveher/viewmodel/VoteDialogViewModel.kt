/*
 * Backs a live-room vote dialog. It holds the current VoteResponse, sends the vote and close-vote
 * requests, posts room chat messages when a vote ends, builds the confirm-button price label and
 * drives a once-per-second timer text. initData must run first, since every other method reads the
 * lateinit mVoteResponse. A successful vote stores the chosen options in the application-wide
 * appViewModel.voteOptionList, and initData reads that list to mark the vote as already cast.
 * Closing a vote adds two room messages, hands the new data to the caller and posts a
 * VoteStatusEvent with status 2 on EventBus.
 */
package `in`.lanrelin.liveher.viewmodel

import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.sj.emoji.EmojiSpan
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogGiftVoteBinding
import `in`.lanrelin.liveher.databinding.DialogVoteBinding
import `in`.lanrelin.liveher.databinding.VoteHeaderViewBinding
import `in`.lanrelin.liveher.event.VoteStatusEvent
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.CreateVoteResponse
import `in`.lanrelin.liveher.model.response.OptUser
import `in`.lanrelin.liveher.model.response.VoteResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.ui.adapter.VoteAdapter
import `in`.lanrelin.liveher.utils.GsonUtil
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.utils.TimeUtilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class VoteDialogViewModel : ViewModel() {
    /**
     * Assigned only by initData; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mVoteResponse: VoteResponse
    @JvmField
    val mRequest: BaseNetRequest<BaseResponse> = OKGoRequest(BaseParser(BaseResponse::class.java))
    @JvmField
    val mEndVoteRequest: BaseNetRequest<CreateVoteResponse> = OKGoRequest(BaseParser(CreateVoteResponse::class.java))

    companion object {
        @JvmField
        var VOTE_ACTION = HttpUrls.BASEURL_V2 + "/activity/vote/quizVote"
        @JvmField
        var END_VOTE = HttpUrls.BASEURL_V2 + "/activity/vote/close"
    }

    fun initData(mVoteResponse: VoteResponse) {
        // Marks the vote as cast whenever the shared option list holds any entries.
        mVoteResponse.voted = !CommonApplication.getInstance().appViewModel.voteOptionList.isEmpty()
        // endTime is in seconds, so it is scaled to milliseconds before comparing with the clock;
        // a status above 1 also counts as ended.
        mVoteResponse.isEnd =
            mVoteResponse.endTime * 1000 < System.currentTimeMillis() || mVoteResponse.status > 1
        this.mVoteResponse = mVoteResponse
    }

    fun voteAction(optionList: List<Int>, callback: (Boolean) -> Unit) {
        mRequest.post3(VOTE_ACTION, toJson {
            put("roomId", RoomBizV2.getInstance().roomID)
            // The option list is sent as a JSON string inside the body, so [2, 5] travels as the
            // text "[2,5]".
            put("optionList", GsonUtil.toJson(optionList))
            put("voteId", mVoteResponse.voteId)
        }, {
            toastShort(it.msg)
            // voted and the callback both follow the server's success flag, and only a success
            // replaces the shared option list.
            mVoteResponse.voted = it.isSucceed()
            callback(it.isSucceed())
            if (it.isSucceed()) {
                CommonApplication.getInstance().appViewModel.voteOptionList.also {
                    it.clear()
                    it.addAll(optionList)
                }
            }
        }, {
            // Transport failures show their message and report false without touching voted.
            toastShort(it)
            callback(false)
        })
    }

    /**
     * callback runs only on success, while statusCallback runs after every outcome, including
     * network failure.
     */
    fun endVote(callback: (VoteResponse) -> Unit, statusCallback: () -> Unit) {

        mEndVoteRequest.post3(END_VOTE, toJson {
            put("roomId", RoomBizV2.getInstance().roomID)
            put("voteId", mVoteResponse.voteId)
        }, {
            toastShort(it.msg)
            if (it.isSucceed()) {
                // The end notice is added to the room before the result message, so it appears
                // first.
                buildVoteEndMessage()
                callback(it.data)
                buildVoteResultMsg(it.data)
                // Keeps the new end time so the final timer text uses the closed vote's real
                // duration.
                mVoteResponse.endTime = it.data.endTime
                EventBus.getDefault().post(VoteStatusEvent(2, null))
            }
            statusCallback()
        }, {
            toastShort(it)
            statusCallback()
        })
    }

    fun buildVoteResultMsg(toVoteResponse: VoteResponse?) {
        // Without a foreground activity no result message is added.
        ActivityUtils.getTopActivity() ?: return
        val roomMessage = ZegoRoomMessage()
        roomMessage.messageType = 957
        roomMessage.contentObj = toVoteResponse
        RoomBizV2.getInstance().addMsg(roomMessage)
    }

    fun buildVoteEndMessage() {
        val topActivity = ActivityUtils.getTopActivity() ?: return
        val roomMessage = ZegoRoomMessage()
        roomMessage.messageType = 955
        roomMessage.contentObj =
            Html.fromHtml(topActivity.getString(R.string.vote_creator_end, CommonApplication.getInstance().myName))
        // mSpanned carries the rendered end notice, and contentObj is replaced below by a
        // VoteResponse that holds only the current user.
        roomMessage.mSpanned = Html.fromHtml(topActivity.getString(R.string.vote_creator_end, CommonApplication.getInstance().myName))
        val myUid = CommonApplication.getInstance().myUid
        val myName = CommonApplication.getInstance().myName
        // Throws NullPointerException if the stored uid or name is null.
        val optUser = OptUser(name = myName!!, uid = myUid!!)
        roomMessage.contentObj = VoteResponse(optUser = optUser)
        RoomBizV2.getInstance().addMsg(roomMessage)
    }

    fun getPriceDescription(context: Context, selected: Boolean): SpannableStringBuilder {
        val done = context.getString(R.string.done)
        val spannableStringBuilder = SpannableStringBuilder(done)
        val cost = mVoteResponse.costBeans
        // A cost of 0 leaves only the done text with no price.
        if (cost != 0) {
            // For a cost of 10 this gives done text followed by "(10gold)", and the four-letter
            // "gold" placeholder is then covered by an icon.
            spannableStringBuilder.append("($cost${"gold"})")
            // feeType 0 selects the beans icon and any other value the diamond. mutate lets the
            // alpha change, 255 when selected and 127 when not, stay off other users of the
            // drawable.
            val emojiSpan = ContextCompat.getDrawable(context, if (mVoteResponse.feeType == 0) R.drawable.ic_small_beans else R.drawable.ic_small_diamond)?.let {
                it.setBounds(0, 0, 16.dp, 16.dp)
                it.mutate().apply {
                    if (selected) alpha = 255 else alpha = 127
                }.let {
                    EmojiSpan(it)
                }
            }
            "gold".let {
                // The span covers the first occurrence of "gold" in the built text.
                spannableStringBuilder.setSpan(
                    emojiSpan,
                    spannableStringBuilder.indexOf(it),
                    spannableStringBuilder.indexOf(it) + it.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannableStringBuilder
    }

    suspend fun countdown(mContext: Context, dialogVoteBinding: DialogVoteBinding, voteHeaderViewBinding: VoteHeaderViewBinding) {
        // duration 0: count up from the creation time; otherwise count down to the end time
        val timeDesignate = mVoteResponse.duration == 0
        val value = if (timeDesignate) mContext.getString(R.string.times_countdown) else mContext.getString(R.string.times_remaining)
        // Both timestamps arrive in seconds and are scaled to milliseconds.
        val endTime = mVoteResponse.endTime * 1000L
        val ctime = mVoteResponse.ctime * 1000L
        loop@ while (true) {
            // The loop ends once isEnd is set, whether by initData or by the expiry check below.
            if (mVoteResponse.isEnd)
                break
            // In count-down mode, 90,500 ms left shows as formatTime(90), because the division
            // truncates.
            val leftTime = if (timeDesignate) System.currentTimeMillis() - ctime else endTime - System.currentTimeMillis()
            // Count-up mode has no expiry here and runs until isEnd is set or the coroutine is
            // cancelled.
            if (!timeDesignate && leftTime <= 0) {
                withContext(Dispatchers.Main) {
                    dialogVoteBinding.mVoteBtn.isSelected = false
                }
                mVoteResponse.isEnd = true
                break@loop
            }
            // Text is set on the main dispatcher, so the caller may run this loop on a background
            // dispatcher.
            withContext(Dispatchers.Main) {
                voteHeaderViewBinding.mTimeRemaining.text = String.format(value, TimeUtilities.formatTime(leftTime / 1000))
            }
            // delay is cancellable, so cancelling the calling scope stops the timer.
            delay(1000L)
        }
        // The final text shows the whole span from creation to end, in the count-up format.
        withContext(Dispatchers.Main) {
            voteHeaderViewBinding.mTimeRemaining.text =
                String.format(mContext.getString(R.string.times_countdown), TimeUtilities.formatTime((mVoteResponse.endTime * 1000L - ctime) / 1000))
        }
    }


    /**
     * Works like countdown for the gift dialog binding, but sets no button state on expiry.
     */
    suspend fun countdownForGift(mContext: Context, dialogVoteBinding: DialogGiftVoteBinding) {
        // duration 0: count up from the creation time; otherwise count down to the end time
        val timeDesignate = mVoteResponse.duration == 0
        val value = if (timeDesignate) mContext.getString(R.string.times_countdown) else mContext.getString(R.string.times_remaining)
        val endTime = mVoteResponse.endTime * 1000L
        val ctime = mVoteResponse.ctime * 1000L
        loop@ while (true) {
            if (mVoteResponse.isEnd)
                break
            val leftTime = if (timeDesignate) System.currentTimeMillis() - ctime else endTime - System.currentTimeMillis()
            if (!timeDesignate && leftTime <= 0) {
                mVoteResponse.isEnd = true
                break@loop
            }
            withContext(Dispatchers.Main) {
                dialogVoteBinding.mTimeRemaining.text = String.format(value, TimeUtilities.formatTime(leftTime / 1000))
            }
            delay(1000L)
        }
        withContext(Dispatchers.Main) {
            dialogVoteBinding.mTimeRemaining.text =
                String.format(mContext.getString(R.string.times_countdown), TimeUtilities.formatTime((mVoteResponse.endTime * 1000L - ctime) / 1000))
        }
    }

    fun changeVoteNumber(
        mContext: Context,
        mRecyclerView: RecyclerView,
        mVotingUserNumView: TextView
    ) {
        // The same count goes to the adapter and into the highlighted label.
        val voteNum = mVoteResponse.votingUserNum.toString()
        (mRecyclerView.adapter as? VoteAdapter)?.mVotingUserNum = mVoteResponse.votingUserNum
        val text = mContext.getString(R.string.vote_num, mVoteResponse.votingUserNum.toString())
        // Rubbish.getSpannableStringBuilder is given the count string and the ARGB color FF8CDEE8
        // to highlight it in the label.
        mVotingUserNumView.text = Rubbish.getSpannableStringBuilder(text, arrayOf(voteNum), arrayOf("#FF8CDEE8"))
    }
}
