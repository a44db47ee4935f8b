/*
 * Holds a live-room user's profile, ranks, badges and room contribution, and asks the default
 * event bus to open that user's info card.
 */
package `in`.lanrelin.liveher.model.live

import com.google.gson.annotations.SerializedName

import `in`.lanrelin.liveher.event.LiveInfoCardEvent
import `in`.lanrelin.liveher.model.RidData

import java.io.Serializable

import org.greenrobot.eventbus.EventBus

/**
 * Gson reads either vip_level or vipLevel, and badge or badgeList, into one field, and writes the
 * first name.
 */
open class LiveUserBean(
    var aid: String = "",
    var head: String = "",
    var name: String = "",
    var strRid: String = "",
    var role: Int = 0,
    var gender: Int = 0,
    var age: Int = 0,
    var identify: Int = 0,
    var ulvl: Int = 0,
    var newRole: Int = 0,
    var bd: Int = 0,

    var beautifulRid: Int = 0,  // 靓号标识
    var micFrame: String = "",

    @SerializedName(value = "vip_level", alternate = ["vipLevel"])
    var vipLevel: Int = 0,
    val activeLevel: Int = 0,
    val charmLevel: Int = 0,
    val wealthLevel: Int = 0,
    val ridData: RidData = RidData(),   // 新靓号
    @SerializedName(value = "badge", alternate = ["badgeList"])
    val badge: List<String> = emptyList(),     // 徽章列表
    var roomDevote: Int = 0
) : Serializable {

    // 打开个人信息卡片
    fun openInfoCard() {
        // Only aid, name and head travel with the event; any subscribers registered on the default
        // bus receive it.
        EventBus.getDefault().post(LiveInfoCardEvent(aid, name, head))
    }
}
