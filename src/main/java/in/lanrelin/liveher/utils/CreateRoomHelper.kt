/*
 * Drives room creation from a screen. It obtains a CreateRoomViewModel through the context, seeds
 * it with a stored or default room name, requests its config, and listens to its UI state for a
 * newly created room. When a distinct roomInfo appears, the room's settings are persisted, any
 * current room is cleared, the app view model joins the new room and an event to open it is
 * posted. The caller's createRoomFun then runs, followed by a delayed dismiss event. mGameType
 * must be assigned before a room arrives, since the collector reads it.
 */
package `in`.lanrelin.liveher.utils

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.event.DialogDismissEvent
import `in`.lanrelin.liveher.expansion.putPfs
import `in`.lanrelin.liveher.expansion.toLifecycleScope
import `in`.lanrelin.liveher.expansion.toViewModelProvider
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.TruthViewModelExt
import `in`.lanrelin.liveher.model.RoomParams
import `in`.lanrelin.liveher.ui.viewmodel.CreateRoomViewModel
import `in`.lanrelin.liveher.utils.Rubbish.getMyRoomName
import `in`.lanrelin.liveher.utils.Rubbish.saveMyRoomMode
import `in`.lanrelin.liveher.utils.Rubbish.saveMyRoomName
import `in`.lanrelin.liveher.utils.Rubbish.saveMyRoomTag
import `in`.lanrelin.liveher.utils.Rubbish.saveMyRoomTagId
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class CreateRoomHelper(var mContext: Context?) {
    /**
     * Null when there is no context or no provider could be derived from it. Every use below is
     * null-safe, so the helper then does nothing.
     */
    private var mViewModel = mContext?.toViewModelProvider()?.get(CreateRoomViewModel::class.java)
    /**
     * Read only when a created room arrives. Accessing it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mGameType: () -> Int
    var createRoomFun: () -> Unit = {}

    init {
        reloadRoomConfig()
        mViewModel?.container?.apply {
            mContext?.run {
                toLifecycleScope()?.launch {
                    launch {
                        // distinctUntilChanged stops an unchanged roomInfo, re-emitted by the
                        // state flow, from joining and navigating a second time.
                        uiStateFlow
                            .mapNotNull { it.roomInfo }
                            .distinctUntilChanged()
                            .collect {
                                //并且跟随房间config存到pfs
                                putPfs("roomId", it.roomConfig.roomId)
                                saveMyRoomName(it.roomConfig.roomName)
                                saveMyRoomMode(it.roomConfig.roomMode)
                                saveMyRoomTag(it.roomConfig.tagName)
                                saveMyRoomTagId(it.roomConfig.tag)
                                //创建房间成功之后，跳转到指定房间
                                val gameType = mGameType.invoke()
                                // A room still held at this point is cleared with true before the
                                // new one is joined, unlike createRoom, which clears without an
                                // argument.
                                if (RoomBizV2.instance.roomID.isNotEmpty()) {
                                    RoomBizV2.instance.clearRoom(true)
                                }
                                CommonApplication.getInstance().appViewModel.joinRoom(it.roomConfig.roomId)
                                EventBus.getDefault().post(
                                    RoomParams(it.roomConfig.roomId, bundle = Bundle().apply {
                                        putInt("gameType", gameType)
                                    }, isCreate = true).apply {
                                        type = 3
                                        enterSource = 99984
                                    })
                                createRoomFun.invoke()
                                // The dismiss event is posted 300 ms after the navigation event
                                // and the callback.
                                delay(300)
                                EventBus.getDefault().post(DialogDismissEvent(0))
                            }
                    }
                }
            }
        }
    }

    fun reloadRoomConfig() {
        var roomName: String? = getMyRoomName()
        // With no saved name, the default is the his_room string formatted with the user's name.
        if (TextUtils.isEmpty(roomName)) {
            roomName = mContext?.getString(R.string.his_room, CommonApplication.getInstance().myName)
        }
        mViewModel?.run {
            nameChange(roomName!!)
            getConfig()
        }
    }

    fun createRoom() {
        //如果已经拥有房间，要先退出
        if (RoomBizV2.instance.roomID.isNotEmpty()) {
            RoomBizV2.instance.clearRoom()
            if (TruthViewModelExt.hasViewModel()) {
                TruthViewModelExt.getTruthGameViewModel().reset()
            }
        }
        reloadRoomConfig()
        mViewModel?.create()
    }

    fun release() {
        // Only the context reference is dropped; the view model and the collector started in init
        // are not touched here.
        mContext = null
    }

}
