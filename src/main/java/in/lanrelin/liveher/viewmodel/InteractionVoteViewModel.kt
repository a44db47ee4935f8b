/*
 * Holds the gift vote being put together in the room (the users to vote on, the title, the gift a
 * vote costs and how long the vote runs) and creates it: the room, title, duration, gift, the
 * users' aids and the vote type go to /activity/vote/create, and the created vote comes back for
 * the vote dialog.
 */
package `in`.lanrelin.liveher.viewmodel

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.VoteResponse
import `in`.lanrelin.liveher.model.response.VoteUser
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.utils.GsonUtil
import `in`.lanrelin.liveher.widget.wheel.model.WheelModel
import com.lzy.okgo.OkGo

class InteractionVoteViewModel : ViewModel() {

    companion object {
        var CREATE_VOTE = HttpUrls.BASEURL_V2 + "/activity/vote/create"
    }

    /**
     * The reply of a created vote: the vote as the vote dialog shows it.
     */
    class CreateGiftVoteResponse : BaseResponse() {
        var data: VoteResponse? = null
    }

    private val mCreateRequest: BaseNetRequest<CreateGiftVoteResponse> by lazy {
        OKGoRequest<CreateGiftVoteResponse>(BaseParser<CreateGiftVoteResponse>(CreateGiftVoteResponse::class.java))
    }

    /**
     * The users to vote on; the screen edits this list in place.
     */
    val mOptionAidList: MutableList<VoteUser> = mutableListOf()

    var mVoteTitle: String = ""

    /**
     * 0 while no gift is chosen.
     */
    var mSelectedGiftId: Int = 0

    var mSelectedGiftIcon: String = ""

    /**
     * The durations offered, in seconds as their value.
     */
    val mDurationList: MutableList<WheelModel> = mutableListOf()

    lateinit var mSelectedDuration: WheelModel

    /**
     * Fills the durations (5, 10, 15 and 30 minutes) and selects the first one unless a duration
     * was chosen before.
     */
    fun initData(context: Context) {
        if (mDurationList.isEmpty()) {
            listOf(
                5 to R.string.pk_x_mins_5,
                10 to R.string.pk_x_mins_10,
                15 to R.string.pk_x_mins_15,
                30 to R.string.pk_x_mins_30
            ).forEachIndexed { index, (minutes, label) ->
                mDurationList.add(WheelModel(index, context.getString(label), minutes * 60L))
            }
        }
        if (!this::mSelectedDuration.isInitialized) {
            mSelectedDuration = mDurationList[0]
        }
    }

    /**
     * Creates the vote of the given type (0 gift vote). onStart runs before the request, onEnd
     * after it with whether it succeeded and the created vote.
     */
    fun createVote(
        fragment: Fragment,
        type: Int,
        onStart: () -> Unit,
        onEnd: (Boolean, VoteResponse?) -> Unit
    ) {
        onStart()
        mCreateRequest.post3(CREATE_VOTE, toJson {
            put("roomId", RoomBizV2.getInstance().roomID)
            put("type", type)
            put("title", mVoteTitle)
            put("duration", mSelectedDuration.value)
            put("giftId", mSelectedGiftId)
            put("optionList", GsonUtil.toJson(mOptionAidList.map { it.aid }))
        }, {
            if (!fragment.isAdded) return@post3
            if (it.isSucceed()) {
                onEnd(true, it.data)
            } else {
                toastShort(it.msg)
                onEnd(false, null)
            }
        }, {
            if (!fragment.isAdded) return@post3
            toastShort(it)
            onEnd(false, null)
        })
    }

    /**
     * Creates a question vote (type 1): the options are the answers' texts instead of users'
     * aids; otherwise as createVote.
     */
    fun createQuizVote(
        fragment: Fragment,
        options: List<String>,
        onStart: () -> Unit,
        onEnd: (Boolean, VoteResponse?) -> Unit
    ) {
        onStart()
        mCreateRequest.post3(CREATE_VOTE, toJson {
            put("roomId", RoomBizV2.getInstance().roomID)
            put("type", 1)
            put("title", mVoteTitle)
            put("duration", mSelectedDuration.value)
            put("optionList", GsonUtil.toJson(options))
        }, {
            if (!fragment.isAdded) return@post3
            if (it.isSucceed()) {
                onEnd(true, it.data)
            } else {
                toastShort(it.msg)
                onEnd(false, null)
            }
        }, {
            if (!fragment.isAdded) return@post3
            toastShort(it)
            onEnd(false, null)
        })
    }

    /**
     * Stops a create request still running.
     */
    fun release() {
        OkGo.getInstance().cancelTag(CREATE_VOTE)
    }
}
