/*
 * Declares the callbacks a room screen implements to react to incoming room events. These events
 * include chat and clear messages, mic list and theme changes, room info and password changes,
 * user and role changes, gifts, emojis, games, broadcasts, RTC loading and video switches. Each
 * method receives the data for one event, and the interface holds no state.
 */
package `in`.lanrelin.liveher.live.newroom

import com.qualebex.proto.BrarimexProtoRoom
import com.sq.live.video.model.Video

import `in`.lanrelin.liveher.gift_anim.model.AnimBean
import `in`.lanrelin.liveher.model.ConquerBean
import `in`.lanrelin.liveher.model.Emoji
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.model.live.RoomMicInfoBean
import `in`.lanrelin.liveher.model.live.RoomOnlineUserBean
import `in`.lanrelin.liveher.model.response.RoomSudIconBean
import `in`.lanrelin.liveher.room_broadcast.model.BaseInfo

interface RoomUiChangeCallback {

    fun onClearMessage(message: ZegoRoomMessage)

    fun onUserMonitorMsg()

    fun onRoomMessage(message: ZegoRoomMessage)

    fun onRoomConquerMessage(bean: ConquerBean)

    fun onRoleChangeRoomMessage()

    fun onRoomLevelUpMessage(level: Int)

    fun onMicApplyChange()

    fun onMicChangeRoomMessage(beans: List<RoomMicInfoBean>)

    fun onMicThemeChangeRoomMessage(bgUrl: String, mMicTheme: Int)

    fun onRoomInfoChangeMessage(mBgUrl: String, mRoomName: String, mRoomHead: String)

    /**
     * isEnabled carries the new on/off state for text, along with the message that announced it.
     */
    fun onTextOptRoomMessage(message: ZegoRoomMessage, isEnabled: Boolean)

    fun onPicOptRoomMessage(isEnabled: Boolean)

    fun onUserChangeRoomMessage(bean: RoomOnlineUserBean, mUserChangeType: Int)

    fun onShowEmojiRoomMessage(mEmoji: Emoji)

    fun onReceiveMessage(data: Any)
    fun onDismissRoomMessage()

    fun onGiftEffectRoomMessage(bean: AnimBean)

    /**
     * bean may be null, and mIsRemove tells whether the entry is removed rather than added.
     */
    fun onGameRoomMessage(bean: RoomSudIconBean?, mIsRemove: Boolean)
    fun addBroadcast(baseInfo: BaseInfo)

    fun onEnterRoomMessage(message: BrarimexProtoRoom.EnterRoomMessage)
    /**
     * isShow tells whether to show or hide the loading for the given stream id.
     */
    fun onShowRTCLoading(streamId: String, isShow: Boolean)
    fun onVideoSwitchRoomMessage(video: Video?)
    fun onPwdChangeMessage(mRoomId: String)
}
