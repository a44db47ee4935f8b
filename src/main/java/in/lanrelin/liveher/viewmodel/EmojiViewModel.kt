/*
 * Loads the emoji panels of one place (the caller's type, e.g. 2 private chat, 3 game room panel,
 * 4 room input, 5 chat quick interactions) from /room_service/emojiManger and keeps them in
 * mFlowModel: the load status for the hint view, the whole response for the panels, and the
 * response's quick-interaction emojis. A finished load is a FinishWithData whose data is that
 * quick-interaction list.
 */
package `in`.lanrelin.liveher.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.lanrelin.liveher.api.EmojiApi
import `in`.lanrelin.liveher.network.RetrofitClient
import `in`.lanrelin.liveher.widget.LoadStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import live.brarimex.android.network.retrofit.NetworkResult

class EmojiViewModel : ViewModel() {

    private val mApi: EmojiApi by lazy { RetrofitClient.instance.createApi(EmojiApi::class.java) }

    /**
     * One snapshot of the emoji state; FinishWithData is the snapshot of a finished load.
     */
    open class FlowModel(
        val loadStatus: LoadStatus = LoadStatus.NOTHING,
        val emojiResponse: EmojiApi.EmojiResponse = EmojiApi.EmojiResponse(),
        val quickInteractionList: List<EmojiApi.EmojiBean>? = null,
    ) {
        class FinishWithData(val data: Any?, emojiResponse: EmojiApi.EmojiResponse) :
            FlowModel(
                LoadStatus.NOTHING,
                emojiResponse,
                emojiResponse.msgActionEmojiList
            )
    }

    val mFlowModel = MutableStateFlow(FlowModel())

    /**
     * Requests the panels of the given type; onFinish runs once the request has ended, whether it
     * succeeded or not.
     */
    fun emojiList(type: Int, onFinish: (() -> Unit)? = null) {
        viewModelScope.launch {
            mFlowModel.value = FlowModel(LoadStatus.LOADING, mFlowModel.value.emojiResponse, mFlowModel.value.quickInteractionList)
            val result = mApi.emojiManger(mapOf("type" to type.toString()))
            if (result is NetworkResult.Success) {
                val response = result.requireBody().data
                response.mEmojiType = type
                mFlowModel.value = FlowModel.FinishWithData(response.msgActionEmojiList, response)
            } else {
                mFlowModel.value = FlowModel(LoadStatus.NET_ERROR, mFlowModel.value.emojiResponse, mFlowModel.value.quickInteractionList)
            }
            onFinish?.invoke()
        }
    }
}
