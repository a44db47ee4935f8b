/*
 * State the whole app shares for as long as it runs: the room the user last left (for the
 * "return to room" banner), the new-resource red dot, the splash hand-over, the big-gift banner
 * switches, the votes the user cast, the first-recharge reward, configuration values from the
 * app config (truth-or-dare rules, installed-app check) and the install campaign.
 */
package `in`.lanrelin.liveher

import android.content.pm.PackageManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.FirstChargeRewardList
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.utils.PreferenceUtils
import `in`.lanrelin.liveher.utils.Rubbish
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class AppViewModel : ViewModel() {

    /**
     * The room the user left without quitting it, and its picture.
     */
    var mRoomLastId: String? = null
    var mRoomLastHead: String? = null

    /**
     * True while the user is back in the room they had left.
     */
    var isJoinOriginalRoom = false

    private var currentRoomId: String? = null
    private var currentRoomHead: String? = null

    val mRedDotFlow = MutableStateFlow(false)
    val mSplashFlow = MutableStateFlow(false)

    var showGlobalOutRoom: Boolean
        get() = PreferenceUtils.getPrefBoolean(KEY_GLOBAL_OUT_ROOM, true)
        set(value) = PreferenceUtils.setPrefBoolean(KEY_GLOBAL_OUT_ROOM, value)

    var showGlobalInRoom: Boolean
        get() = PreferenceUtils.getPrefBoolean(KEY_GLOBAL_IN_ROOM, true)
        set(value) = PreferenceUtils.setPrefBoolean(KEY_GLOBAL_IN_ROOM, value)

    /**
     * The options of the room vote that the user voted for.
     */
    val voteOptionList: MutableList<Int> = mutableListOf()

    var voteDefGiftId: Int = 0
    var voteDefGiftIcon: String = ""

    var mFirstChargeRewardInfo: FirstChargeRewardList? = null

    var truthOrDareGameRuleUrl: String = ""
        private set

    /**
     * Apps of the configured list that are installed on the phone.
     */
    var installedApps: List<String> = emptyList()
        private set

    /**
     * The install campaign, sent with the daily sign-in.
     */
    val adjustCampaignInfo: Map<String, String>
        get() = mapOf("campaign" to Rubbish.getAdjustCampaign(), "ad_group_name" to Rubbish.getAdjustGroup())

    fun joinRoom(roomId: String) {
        isJoinOriginalRoom = roomId == mRoomLastId
        if (isJoinOriginalRoom) {
            mRoomLastId = null
            mRoomLastHead = null
        }
        currentRoomId = roomId
    }

    fun updateRoomHead(head: String?) {
        currentRoomHead = head
    }

    /**
     * The user left the room but stays in it: it becomes the room to return to.
     */
    fun exitRoom() {
        mRoomLastId = currentRoomId
        mRoomLastHead = currentRoomHead
        isJoinOriginalRoom = false
    }

    /**
     * The user is out of the room. The room left stays the one to return to: QuitOptionClick calls
     * exitRoom and then this, and another room's ReturnLastRoomController offers the way back.
     */
    fun roomQuit() {
        currentRoomId = null
        currentRoomHead = null
    }

    fun clearJoinRoomRecord() {
        mRoomLastId = null
        mRoomLastHead = null
        currentRoomId = null
        currentRoomHead = null
        isJoinOriginalRoom = false
    }

    /**
     * Reads the truth-or-dare configuration ({"ruleUrl": ...}).
     */
    fun setTruthOrDareGameConfig(configValue: String?) {
        truthOrDareGameRuleUrl = try {
            JSONObject(configValue ?: "{}").optString("ruleUrl", "")
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Checks which apps of the configured package list are installed.
     */
    fun checkInstalledApps(configValue: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val packages = try {
                val array = JSONArray(configValue ?: "[]")
                List(array.length()) { array.optString(it) }
            } catch (e: Exception) {
                emptyList()
            }
            val pm = Utils.getApp().packageManager
            installedApps = packages.filter { name ->
                try {
                    pm.getPackageInfo(name, 0)
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
            }
        }
    }

    /**
     * Asks the server to put on the decorations that come with the renewed VIP level.
     */
    fun vipAutoWearResource() {
        OKGoRequest<BaseResponse>().post3(HttpUrls.BASEURL_V2 + "/vip/auto_wear", toJson { put("auto", 1) })
    }

    companion object {
        private const val KEY_GLOBAL_OUT_ROOM = "show_global_out_room"
        private const val KEY_GLOBAL_IN_ROOM = "show_global_in_room"
    }
}
