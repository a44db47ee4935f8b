/*
 * Creates the user's live room. It holds what the create dialog edits (name, announcement, cover)
 * in one state, loads the room settings the user had before (getConfig), uploads a new cover, and
 * sends the create request. A created room arrives as successConfig and roomInfo, which the
 * dialog and CreateRoomHelper turn into joining it; failures come back as toast events.
 */
package `in`.lanrelin.liveher.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.lanrelin.liveher.lib_mvi_core.Container
import `in`.lanrelin.liveher.lib_mvi_core.MutableContainer
import `in`.lanrelin.liveher.lib_mvi_core.UiState
import `in`.lanrelin.liveher.model.live.RoomInfoV2
import `in`.lanrelin.liveher.network.RetrofitClient
import `in`.lanrelin.liveher.network.YsBeanWrapper
import `in`.lanrelin.liveher.network.YsSingleEvent
import `in`.lanrelin.liveher.network.ktx.ysContainers
import `in`.lanrelin.liveher.utils.OssManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.brarimex.android.network.retrofit.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST

class CreateRoomViewModel : ViewModel() {

    /**
     * apiCallLoadingMode is 1 while the create request runs and 0 after it; the other fields are
     * null until something sets them.
     */
    data class CreateRoomUiState(
        val apiCallLoadingMode: Int? = null,
        val roomHead: String? = null,
        val roomName: String? = null,
        val roomAnnounce: String? = null,
        val isUploadHeadLoading: Boolean? = null,
        val successConfig: RoomInfoV2? = null,
        val roomInfo: RoomInfoV2? = null
    ) : UiState

    /** The user's earlier room settings, used to fill the dialog. */
    data class CreateRoomConfig(
        val roomHead: String = "",
        val roomName: String = "",
        val announce: String = ""
    )

    interface CreateRoomApi {
        @POST("/room_service/create_room_config")
        suspend fun config(@Body map: Map<String, String>): NetworkResult<YsBeanWrapper<CreateRoomConfig>>

        @POST("/room_service/create_room")
        suspend fun create(@Body map: Map<String, String>): NetworkResult<YsBeanWrapper<RoomInfoV2>>
    }

    private val api by lazy { RetrofitClient.getInstance().createApi(CreateRoomApi::class.java) }

    private val _container: MutableContainer<CreateRoomUiState, YsSingleEvent> by ysContainers(CreateRoomUiState())
    val container: Container<CreateRoomUiState, YsSingleEvent> = _container

    fun nameChange(name: String) {
        _container.updateState { it.copy(roomName = name) }
    }

    fun announceChange(announce: String) {
        _container.updateState { it.copy(roomAnnounce = announce) }
    }

    /** Fills the cover and announcement from the user's earlier room; a typed name is kept. */
    fun getConfig() {
        viewModelScope.launch {
            val result = api.config(emptyMap())
            if (result is NetworkResult.Success) {
                val config = result.requireBody().data
                _container.updateState {
                    it.copy(
                        roomHead = config.roomHead.ifEmpty { it.roomHead },
                        roomName = if (it.roomName.isNullOrEmpty()) config.roomName else it.roomName,
                        roomAnnounce = config.announce.ifEmpty { it.roomAnnounce }
                    )
                }
            }
        }
    }

    /** Uploads the picture at path as the room's cover. */
    fun uploadHead(path: String) {
        _container.updateState { it.copy(isUploadHeadLoading = true) }
        viewModelScope.launch {
            val bytes = withContext(Dispatchers.IO) { runCatching { File(path).readBytes() }.getOrNull() }
            if (bytes == null) {
                _container.updateState { it.copy(isUploadHeadLoading = false) }
                return@launch
            }
            OssManager.instance.upload2(
                bytes = bytes,
                objectKey = OssManager.getKey(OssManager.UploadType.ROOM_HEAD, File(path).name),
                onSuccess = { url -> _container.updateState { it.copy(roomHead = url, isUploadHeadLoading = false) } },
                onFailure = { msg ->
                    _container.updateState { it.copy(isUploadHeadLoading = false) }
                    _container.sendEvent(YsSingleEvent.ToastEvent(msg))
                }
            )
        }
    }

    /** Creates the room with the edited name, announcement and cover. */
    fun create() {
        val state = _container.uiStateFlow.value
        _container.updateState { it.copy(apiCallLoadingMode = 1) }
        viewModelScope.launch {
            val result = api.create(
                mapOf(
                    "roomName" to state.roomName.orEmpty(),
                    "announce" to state.roomAnnounce.orEmpty(),
                    "roomHead" to state.roomHead.orEmpty()
                )
            )
            when (result) {
                is NetworkResult.Success -> {
                    val room = result.requireBody().data
                    _container.updateState { it.copy(apiCallLoadingMode = 0, successConfig = room, roomInfo = room) }
                }

                is NetworkResult.Failure.ServerError -> {
                    _container.updateState { it.copy(apiCallLoadingMode = 0) }
                    _container.sendEvent(YsSingleEvent.ToastEvent(result.errorBodyString()))
                }

                is NetworkResult.Failure.Exception -> {
                    _container.updateState { it.copy(apiCallLoadingMode = 0) }
                    _container.sendEvent(YsSingleEvent.ToastEvent(result.exceptionMessage()))
                }

                else -> _container.updateState { it.copy(apiCallLoadingMode = 0) }
            }
        }
    }
}
