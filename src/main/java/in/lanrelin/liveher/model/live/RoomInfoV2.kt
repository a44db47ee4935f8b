/*
 * Everything the app knows about the room it is in: the room's settings (roomConfig), the viewer's
 * own standing in it (roomVisitor), the owner, the mic seats, the audience count and the ids.
 */
package `in`.lanrelin.liveher.model.live

import `in`.lanrelin.liveher.model.RidData
import java.io.Serializable

data class RoomInfoV2(
    var roomId: String = "",
    var ownerId: String = "",
    @JvmField var roomConfig: RoomConfig = RoomConfig(),
    var roomVisitor: RoomVisitor = RoomVisitor(),
    var roomOwner: RoomOwner = RoomOwner(),
    var roomMic: RoomMic = RoomMic(),
    var roomActor: RoomActor = RoomActor()
) : Serializable {
    fun getRoomConfig(): RoomConfig = roomConfig
}

/**
 * The room's settings. privilege 3 opens the mics to everybody; roomPk 2 enables PK; chatLocked
 * and picLocked lock text and pictures; textLimit is the lowest user level that may write (-1 for
 * none); msgLimitNum/msgLimitTime throttle chat in crowded rooms; the guide times are in seconds.
 */
class RoomConfig : Serializable {
    var roomId: String = ""
    var roomName: String = ""
    var roomHead: String = ""
    @JvmField
    var announce: String = ""
    var tag: Int = 0
    var tagName: String = ""
    var fee: Int = 0
    /** 1 for a room with a password */
    var pwd: Int = 0
    var privilege: Int = 0
    var roomMode: Int = 0
    var roomPk: Int = 0
    var chatLocked: Int = 0
    var picLocked: Int = 0
    var textLimit: Int = -1
    var msgLimitNum: Int = 0
    var msgLimitTime: Long = 0
    var repeatMsgCost: Int = 3
    /** the greetings a welcome picks one of, with xxx for the name */
    var welcomeWord: List<String> = emptyList()
    var followWord: String = ""
    var followTime: Int = 0
    var sayHelloTime: Int = 0
    var onMicTipTime: Int = 0
    var activityRoomPolicy: String = ""
    var streamId: String = ""
    var zegoToken: String = ""
    var agoraToken: String = ""
    var agoraRtmToken: String = ""
    var actorRoomConfig: ActorConfig = ActorConfig()
    var roomGameConfig: RoomGameConfig = RoomGameConfig()
    /** the room's background (its picture or video address, "" the default), as push 2168 gives it */
    var themeUrl: String = ""
    /** the room's level and its experience: roomExp of levelUpRoomExp reaches the next level */
    var roomLevel: Int = 0
    var roomExp: Long = 0
    var levelUpRoomExp: Long = 0
    /** the room info header's counts: members (owner and admins among them), admins, followers */
    var roomMembersNum: Int = 0
    var adminNum: Int = 0
    var roomFansNum: Int = 0
    /** true once the viewer has sent a chat message in this room */
    private var sentMsg: Boolean = false

    fun setAnnounce(announce: String) {
        this.announce = announce
    }

    fun setSendMsg(sent: Boolean) {
        sentMsg = sent
    }

    fun hasSentMsg(): Boolean = sentMsg
}

/**
 * The viewer in this room: names shown in their messages (myName, and oName for the owner's side),
 * role and admin rank, membership, follow state, level and report level (2 means muted by reports),
 * and for admins the mic queue (count and first head).
 */
class RoomVisitor : Serializable {
    var myName: String = ""
    var myHead: String = ""
    var oName: String = ""
    var role: Int = 0
    var admin: Int = 0
    var viceHost: Int = 0
    var vip: Int = 0
    var userLevel: Int = 0
    var reportLevel: Int = 0
    var isMember: Int = 0
    @JvmField
    var isFollowRoom: Int = 0
    var applyCount: Int = 0
    var firstHead: String = ""

    fun isFollowRoom(): Int = isFollowRoom
}

/** The room's owner, with the user level, gender and age that the room info's owner row shows. */
class RoomOwner : Serializable {
    var aid: String = ""
    var name: String = ""
    var head: String = ""
    var ridData: RidData = RidData()
    var ulvl: Int = 0
    var gender: Int = 0
    var age: Int = 0
}

/** The audience: how many are in the room. */
class RoomActor : Serializable {
    var totalActors: Int = 0
}
