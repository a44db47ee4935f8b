/*
 * Holds one live-room user's profile as a Serializable data class whose equality rests only on
 * aid, so two beans with the same aid count as one user.
 */
package `in`.lanrelin.liveher.model.live

import android.text.TextUtils
import java.io.Serializable

/**
 * Every property has a default, so an instance can be built with no arguments and filled in later.
 */
data class RoomOnlineUserBean(
    var head: String = "",
    var aid: String = "",
    var age: Int = 0,
    var gender: Int = 0,
    var vip_level: Int = 0,
    var identify: Int = 0,
    var name: String = "",
    var micFrame: String = "",
    val vipMedal: String = "",//VIP图标
    var ulvl: Int = 0,//财富等级
    var type: Int = 0,
    var select: Boolean = false,
    var role: Int = 0,
    val badge: List<String> = emptyList(),
    var mInviteEnabled: Boolean = true,
    var mGreetEnable: Boolean = true,
    var greetStatus: Int = 0,
    val viceHost: Int = 0,//是否是副房主
    var role_type: Int = 0,//角色类型
    var joinCartonIcon: String = "",//进房卡通动画资源
    var gameRunning: Int = 0,//上麦游戏占用状态
    var contributionRankData: RoomContributionItem = RoomContributionItem(),
    var isNewUser: Int = 0//是否新用户
) : Serializable {
    /**
     * Replaces the generated data-class equality: beans with equal aid strings match even when
     * other fields differ, e.g. aid "7" with ages 20 and 30 compares equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        return other is RoomOnlineUserBean && TextUtils.equals(other.aid, aid)
    }

    override fun hashCode(): Int {
        return aid.hashCode()
    }

}
