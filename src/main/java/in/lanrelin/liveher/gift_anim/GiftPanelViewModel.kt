/*
 * The gift panel's shared state: the gift tabs and the loading state of the list, and the user's
 * level as the experience bar shows it. calculationExperience works out the experience a send of
 * the chosen gift to the chosen people would bring (price x count x receivers) and whether it
 * reaches the next level; requestUserLevelData loads the user's level. The level flows carry
 * Change values so that equal values in a row still reach the panel.
 */
package `in`.lanrelin.liveher.gift_anim

import android.content.Context
import android.util.DisplayMetrics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import `in`.lanrelin.liveher.event.SendGiftSuccessEvent
import `in`.lanrelin.liveher.gift_anim.model.GiftInfoList
import `in`.lanrelin.liveher.gift_anim.model.GiftListBean
import `in`.lanrelin.liveher.gift_anim.model.GiftSendRequest
import `in`.lanrelin.liveher.gift_anim.model.SendPeopleBean
import `in`.lanrelin.liveher.gift_anim.model.UserLevelInfo
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class GiftPanelViewModel : ViewModel() {

    /** one value handed to the panel; seq makes equal values distinct */
    data class Change(val value: Int, val seq: Long = System.nanoTime())

    data class LevelUp(val levelUp: Int = 0, val levelUpIcon: String = "", val levelUpIconTitle: String = "", val levelUpIconTitleId: Int = 0) {
        fun isNotEmptyLeave(): Boolean = levelUp > 0
    }

    class UserLevelResponse : BaseResponse() {
        var data: UserLevelInfo = UserLevelInfo()
    }

    /** users in the room now, as the room screen last saw them */
    var mRoomPeopleNum: Int = 0

    val giftInfoList = MutableLiveData<MutableList<GiftInfoList>>()

    /** 0 loaded, 1 failed, 2 send finished */
    val loadingType = MutableLiveData<Int>()

    val mGiftUserLevelInfoFlow = MutableStateFlow(UserLevelInfo())
    val giftUserLevelInfoResumeFlow = MutableSharedFlow<Change>(replay = 1)
    val currentLevelExpFlow = MutableSharedFlow<Change>(replay = 1)
    val gotoNextLevelExpNumFlow = MutableSharedFlow<Change>(replay = 1)
    val expGetFlow = MutableSharedFlow<Change>(replay = 1)
    val addExpFlow = MutableSharedFlow<Change>(replay = 1)
    val levelUpFlow = MutableSharedFlow<LevelUp>(replay = 1)
    val levelUpIconFlow = MutableSharedFlow<LevelUp>(replay = 1)
    val levelUpIconTitleFlow = MutableSharedFlow<LevelUp>(replay = 1)

    private val levelRequest = OKGoRequest(BaseParser(UserLevelResponse::class.java))

    fun requestUserLevelData() {
        levelRequest.post2(HttpUrls.LEVEL_CHECK, "{}", DataListener { result ->
            if (result.code != 0) return@DataListener
            val info = result.data
            mGiftUserLevelInfoFlow.value = info
            viewModelScope.launch {
                giftUserLevelInfoResumeFlow.emit(Change(info.level))
                currentLevelExpFlow.emit(Change(info.exp))
                gotoNextLevelExpNumFlow.emit(Change(info.nextLevelExp))
                levelUpIconFlow.emit(LevelUp(info.level, info.levelIcon))
            }
        }, null)
    }

    /**
     * The experience the send would bring: one point a diamond; gold-coin gifts bring none.
     */
    fun calculationExperience(gift: GiftListBean, sendType: Int, people: List<SendPeopleBean>, count: Int) {
        val receivers = when (sendType) {
            0 -> people.count { it.isSelect }
            2 -> mRoomPeopleNum.coerceAtLeast(people.size).coerceAtLeast(1)
            else -> people.size.coerceAtLeast(1)
        }
        val exp = if (gift.gtype == 1) 0 else gift.price * count * receivers
        val info = mGiftUserLevelInfoFlow.value
        viewModelScope.launch {
            expGetFlow.emit(Change(exp))
            if (info.nextLevelExp > 0 && info.exp + exp >= info.nextLevelExp) {
                levelUpFlow.emit(LevelUp(info.level + 1))
            }
        }
    }

    /**
     * after a send in a chat: the gained experience is added to the bar, and each receiver's chat
     * and guardians' page hear of it (the server has written the gift into the chat)
     */
    fun sendChatMsg(request: GiftSendRequest, gift: GiftListBean) {
        val exp = if (gift.gtype == 1) 0 else gift.price * request.number * request.aids.size
        viewModelScope.launch { addExpFlow.emit(Change(exp)) }
        request.aids.forEach { EventBus.getDefault().post(SendGiftSuccessEvent(1, it)) }
    }

    /** a slow scroller for the blind-box banner's endless roll */
    fun getScroller(context: Context): RecyclerView.SmoothScroller = object : LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = 400f / displayMetrics.densityDpi
    }
}
