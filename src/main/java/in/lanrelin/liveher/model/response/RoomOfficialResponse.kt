/*
 * Describes the room configuration payload that Gson fills from JSON. A response wrapper holds one
 * RoomOfficial object made of integer switches, banner lists, a nested lucky-number config and
 * game info. Every field except luckyNumV2Config has an initializer, so a key absent from the JSON
 * keeps its default instead of becoming null. Annotated keys are accepted in either snake_case or
 * camelCase form.
 */
package `in`.lanrelin.liveher.model.response

import com.google.gson.annotations.SerializedName

import `in`.lanrelin.liveher.model.ActivityIconBean

class RoomOfficialResponse : BaseResponse() {
    /**
     * Starts as an empty RoomOfficial, so callers get default values rather than null when the
     * JSON has no data key.
     */
    val data = RoomOfficial()

    class RoomOfficial {
        val conquer = 0
        val pk = 0
        val turntable = 0
        val ludo = 0
        var getResType = 0
        // The value name and the alternate name both map to this field, so the server may send
        // either spelling.
        @SerializedName(value = "dice2_option", alternate = ["dice2Option"])
        val dice2Option = 0
        var hasRoomEvent = 0
        val bcGameSwitch = 0
        val luckyNumFunction = 0
        @SerializedName(value = "game_status", alternate = ["gameStatus"])
        val gameStatus = 0
        val showLuckyTab = 0
        // This field is nullable and has no default object, so any code that reads it must handle
        // the case where the key is missing.
        val luckyNumV2Config: LuckyNumV2Config? = null
        var hasTaskReward = 0
        var firstChargeShowTime = 0
        @SerializedName(value = "room_theme_switch", alternate = ["roomThemeSwitch"])
        var roomThemeSwitch = 1
        // All the banner lists start empty, so an absent key gives an empty list, not null.
        val list : MutableList<ActivityIconBean> = mutableListOf()
        val listBannerVersion = ""
        val sidebarBannerList: MutableList<ActivityIconBean> = mutableListOf()
        val gameInteractList: MutableList<ActivityIconBean> = mutableListOf()
        val gameOtherList: MutableList<ActivityIconBean> = mutableListOf()
        val gameRoomInfo = GameRoomInfo()
        @SerializedName(value = "rocket_switch_v2", alternate = ["rocketSwitchV2"])
        val rocketSwitchV2 = 0
        @SerializedName(value = "rocket_switch_v2_light", alternate = ["rocketSwitchV2Light"])
        val rocketSwitchV2Light = 0
        @SerializedName(value = "room_pk", alternate = ["roomPk"])
        val roomPk = 0
        @SerializedName(value = "room_vote", alternate = ["roomVote"])
        var roomVote = 0
        @SerializedName(value = "pk_switch", alternate = ["pkSwitch"])
        val pkSwitch = 0
        @SerializedName(value = "lucky_number_switch", alternate = ["luckyNumberSwitch"])
        val luckyNumberSwitch = 0
        @SerializedName(value = "lucky_wheel_switch", alternate = ["luckyWheelSwitch"])
        val luckyWheelSwitch = 0
        @SerializedName(value = "smart_wheel", alternate = ["smartWheel"])
        val smartWheel = 0
        @SerializedName(value = "lucky_dice_switch", alternate = ["luckyDiceSwitch"])
        var luckyDiceSwitch = 0
        @SerializedName(value = "lucky_box_switch", alternate = ["luckyBoxSwitch"])
        val luckyBoxSwitch = 0
        @SerializedName(value = "lucky_box", alternate = ["luckyBox"])
        val luckyBox = 0
        @SerializedName(value = "finger_guess", alternate = ["fingerGuess"])
        val fingerGuess = 0
        @SerializedName(value = "carrom_pool_switch", alternate = ["carromPoolSwitch"])
        val carromPoolSwitch = 0
        @SerializedName(value = "domino_switch", alternate = ["dominoSwitch"])
        val dominoSwitch = 0
        @SerializedName(value = "repeat_msg_switch", alternate = ["repeatMsgSwitch"])
        var repeatMsgSwitch = 0
        @SerializedName(value = "room_gathering_switch", alternate = ["roomGatheringSwitch"])
        var roomGatheringSwitch = 1
        @SerializedName(value = "truth_dare", alternate = ["truthDare"])
        val truthDare = 0
        @SerializedName(value = "guess_icon", alternate = ["guessIcon"])
        var guessIcon: String = ""
        @SerializedName(value = "umo_switch", alternate = ["umoSwitch"])
        val umoSwitch = 1
        @SerializedName(value = "monster_crush_switch", alternate = ["monsterCrushSwitch"])
        val monsterCrushSwitch = 1
        @SerializedName(value = "video_switch", alternate = ["videoSwitch"])
        var videoSwitch = 1
    }

    /**
     * Its only parameter has a default, so Kotlin generates a no-argument constructor and a
     * missing key keeps the empty list.
     */
    data class GameRoomInfo(
        val bcBannerList: MutableList<ActivityIconBean> = mutableListOf()
    )

}
