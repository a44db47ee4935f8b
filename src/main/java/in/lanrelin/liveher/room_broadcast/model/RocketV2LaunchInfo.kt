/*
 * Holds a rocket launch broadcast: rocket level and room details, plus an optional top user taken
 * from protobuf.
 */
package `in`.lanrelin.liveher.room_broadcast.model

import com.qualebex.proto.BrarimexProtoUname.UserInfo

class RocketV2LaunchInfo(
    var rocketLevel: Int = 0,
    var rid: Int = 0,
    var roomId: String = "",
    var roomHead: String = "",
    var roomName: String = "",
    var topUserInfo: UserInfo? = null
) : BaseInfo()
