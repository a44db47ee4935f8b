/*
 * The truth-or-dare game of the current room, shared by the room screen and the game's dialogs
 * (one instance, held by TruthViewModelExt). mTruthGameFlow holds the running game: who created it
 * and its state (status 1 waiting, 2 a player is chosen and picks truth or dare). mCreateConfigFlow
 * holds the topic lists of the create dialog; the user's own list is what a custom game asks from.
 * Requests go through OKGoRequest; their answers update the two flows.
 */
package `in`.lanrelin.liveher.viewmodel

import androidx.annotation.Keep
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.api.TruthGameApi
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.SelectedUser
import `in`.lanrelin.liveher.model.TruthResult
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.model.live.RoomMicInfoBean
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.TruthDareTopic
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.json.JSONArray

class TruthGameViewModel {

    /** The create dialog's lists: all truth and dare topics, the user's own list, the rules page. */
    @Keep
    data class CreateConfig(
        val truthList: MutableList<TruthDareTopic> = mutableListOf(),
        val dareList: MutableList<TruthDareTopic> = mutableListOf(),
        val myList: MutableList<TruthDareTopic> = mutableListOf(),
        val ruleUrl: String = ""
    )

    class GameResponse : BaseResponse() {
        var data: TruthGameApi.CreateTruthGame = TruthGameApi.CreateTruthGame()
    }

    class ConfigResponse : BaseResponse() {
        var data: CreateConfig = CreateConfig()
    }

    val mTruthGameFlow = MutableStateFlow(TruthGameApi.CreateTruthGame())
    val mCreateConfigFlow = MutableStateFlow<CreateConfig?>(null)

    /** The player whose turn it is; null between turns. */
    var selectedUser: SelectedUser? = null
        private set

    /** The room's seats, as the game panel last showed them. */
    private var micList: List<RoomMicInfoBean> = emptyList()

    /** 0 random topics, 1 the user's own topics. */
    private var gameMode = YSPreferencesManager.mMMKV?.getInt("key_truth_mode", 0) ?: 0

    private val gameRequest = OKGoRequest(BaseParser(GameResponse::class.java))
    private val configRequest = OKGoRequest(BaseParser(ConfigResponse::class.java))
    private val baseRequest = OKGoRequest(BaseParser(BaseResponse::class.java))

    private val roomId: String
        get() = mTruthGameFlow.value.gameInfo?.roomId ?: mRoomId

    private var mRoomId = ""

    val isCreator: Boolean
        @JvmName("isCreatorNow")
        get() = mTruthGameFlow.value.gameInfo?.createUid == CommonApplication.getInstance().myUid

    fun isCreator(): Boolean = isCreator

    fun hasTruthGame(): Boolean = !mTruthGameFlow.value.gameInfo?.gameId.isNullOrEmpty()

    /** A game runs once it has a state past waiting. */
    fun isGameTurning(): Boolean = hasTruthGame() && (mTruthGameFlow.value.truthGameInfo?.status ?: 0) >= 2

    fun setSelectedUser(user: SelectedUser?) {
        selectedUser = user
    }

    fun updateMic(list: List<RoomMicInfoBean>) {
        micList = list
    }

    fun setGameMode(mode: Int) {
        gameMode = mode
        YSPreferencesManager.setValue("key_truth_mode", mode)
    }

    fun gameRuleUrl(): String? = mCreateConfigFlow.value?.ruleUrl?.ifEmpty { null }

    fun myTopicList(): MutableList<TruthDareTopic>? = mCreateConfigFlow.value?.myList

    fun truthTopicList(): MutableList<TruthDareTopic>? = mCreateConfigFlow.value?.truthList

    fun dareTopicList(): MutableList<TruthDareTopic>? = mCreateConfigFlow.value?.dareList

    fun truthCount(): Int = truthTopicList()?.count { it.selected == 1 } ?: 0

    fun dareCount(): Int = dareTopicList()?.count { it.selected == 1 } ?: 0

    /**
     * Marks in the truth and dare lists the topics that the user's own list holds, so the choose
     * dialog opens with the current choice.
     */
    fun updateMemoryData() {
        val config = mCreateConfigFlow.value ?: return
        val mine = config.myList.map { it.id }.toSet()
        (config.truthList + config.dareList).forEach { it.selected = if (it.id in mine) 1 else 0 }
    }

    /** Loads the game of roomId, and the topics for creating one. */
    fun getGameInfo(roomId: String) {
        mRoomId = roomId
        if (mTruthGameFlow.value.gameInfo?.roomId != roomId) mTruthGameFlow.value = TruthGameApi.CreateTruthGame()
        gameRequest.post3(GAME_INFO, toJson { put("roomId", roomId) }, success = { response ->
            selectedUser = response.data.truthGameInfo?.selectedUserInfo
            mTruthGameFlow.value = response.data
        })
        configRequest.post3(CREATE_CONFIG, toJson { put("roomId", roomId) }, success = { response ->
            mCreateConfigFlow.value = response.data
        })
    }

    /**
     * Saves the user's own topics: ids when given, else the topics chosen in the two lists.
     */
    fun save(ids: MutableList<Int>? = null, callback: () -> Unit) {
        val chosen = ids ?: ((truthTopicList().orEmpty() + dareTopicList().orEmpty()).filter { it.selected == 1 }.map { it.id })
        configRequest.post3(SAVE_TOPICS, toJson {
            put("roomId", roomId)
            put("topicIds", JSONArray(chosen))
        }, success = { response ->
            mCreateConfigFlow.value = response.data
            callback()
        }, error = { msg ->
            toastShort(msg)
            callback()
        })
    }

    /**
     * Creates a game in the chosen mode; callback gets success, the answer's code and message
     * (3038: the room already has a game).
     */
    fun createGame(callback: (Boolean, Int, String?) -> Unit) {
        gameRequest.post3(CREATE_GAME, toJson {
            put("roomId", roomId)
            put("mode", gameMode)
        }, { response ->
            if (response.code == 0) {
                selectedUser = response.data.truthGameInfo?.selectedUserInfo
                mTruthGameFlow.value = response.data
                callback(true, 0, response.msg)
            } else {
                callback(false, response.code, response.msg)
            }
        }, { msg -> callback(false, -1, msg) })
    }

    /** The chosen player picks truth (0) or dare (1); callback runs when the server took it. */
    fun getTopicType(topicType: Int, callback: () -> Unit) {
        gameRequest.post3(CHOOSE_TOPIC, toJson {
            put("roomId", roomId)
            put("topicType", topicType)
        }, success = { response ->
            val info = response.data.truthGameInfo
            if (info != null) {
                selectedUser = info.selectedUserInfo
                mTruthGameFlow.update { it.copy(truthGameInfo = info) }
            } else {
                selectedUser = selectedUser?.copy(topicType = topicType)
            }
            callback()
        })
    }

    /** The creator starts the next round: the server picks the next player; callback gets null when it did not. */
    fun nextRound(callback: (TruthResult?) -> Unit = {}) {
        gameRequest.post3(NEXT_ROUND, toJson { put("roomId", roomId) }, { response ->
            if (response.code != 0) toastShort(response.msg)
            val info = response.data.truthGameInfo?.takeIf { response.code == 0 }
            if (info != null) {
                selectedUser = info.selectedUserInfo
                mTruthGameFlow.update { it.copy(truthGameInfo = info) }
            }
            callback(info?.selectedUserInfo?.let { TruthResult(it.topicType ?: 0, it.topicNameEn, it.topicNameAr) })
        }, { callback(null) })
    }

    /** Leaving the room keeps the game for the others; only the local turn is dropped. */
    fun keep() {
        selectedUser = null
    }

    /** The creator ends the game; the room's state is cleared. */
    fun closeGame() {
        if (hasTruthGame() && isCreator) {
            baseRequest.post3(CLOSE_GAME, toJson { put("roomId", roomId) })
        }
        reset()
    }

    fun reset() {
        selectedUser = null
        micList = emptyList()
        mTruthGameFlow.value = TruthGameApi.CreateTruthGame()
    }

    companion object {
        private val GAME_INFO get() = HttpUrls.BASEURL_V2 + "/game/truth_dare/game_info"
        private val CREATE_CONFIG get() = HttpUrls.BASEURL_V2 + "/game/truth_dare/create_config"
        private val SAVE_TOPICS get() = HttpUrls.BASEURL_V2 + "/game/truth_dare/save_topics"
        private val CREATE_GAME get() = HttpUrls.BASEURL_V2 + "/game/truth_dare/create"
        private val CHOOSE_TOPIC get() = HttpUrls.BASEURL_V2 + "/game/truth_dare/choose_topic"
        private val NEXT_ROUND get() = HttpUrls.BASEURL_V2 + "/game/truth_dare/next_round"
        private val CLOSE_GAME get() = HttpUrls.BASEURL_V2 + "/game/truth_dare/close"
    }
}
