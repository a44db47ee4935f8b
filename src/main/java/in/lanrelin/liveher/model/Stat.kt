/*
 * Reports page exposure events to Count, always under one fixed event name. Each call turns the
 * target, position and scene values into a flat parameter map. GsonUtil turns the two description
 * maps into JSON strings, and the extra entries are merged in unchanged.
 */
package `in`.lanrelin.liveher.model

import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.utils.GsonUtil

object Stat {
    private var DEF_STAT_NAME: String = "app_page_display_detail"

    private const val STAT_KEY_TARGET_TYPE = "target_type"
    private const val STAT_KEY_TARGET_ACT_TYPE = "target_act_type"
    private const val STAT_KEY_PS: String = "ps"
    private const val STAT_KEY_SCENE = "scene"
    private const val STAT_KEY_TARGET_DESC = "target_desc"
    private const val STAT_KEY_PS_DESC: String = "ps_desc"

    /**
     * The getter always returns false.
     */
    val DEBUGGER: Boolean
        get() = false

    const val STAT_STATUS = "status"
    const val STAT_PAGE_TAB = "page_tab"
    const val STAT_UID = "uid"
    const val STAT_MSG_TYPE = "msg_type"
    const val STAT_ITEM_TYPE = "itemType"
    const val STAT_ROOM_ID = "room_id"
    const val STAT_GAME_NAME = "game_name"
    const val STAT_GAME_ID = "game_id"
    const val STAT_CLICK_OBJECT = "click_object"
    const val STAT_BET = "bet"
    const val STAT_REGION = "region"
    const val STAT_INTEREST_LABEL = "interest_label"

    // 计算页面停留时间
    const val STAT_STAY_TIME = "stay_time"

    fun exposure(
        targetType: Int = 0, targetActType: Int = 0, ps: Int = 0, scene: String = "0-0",
        targetDesc: Map<String, Any> = HashMap(), psDesc: Map<String, Any> = HashMap(),
        other: Map<String, Any> = HashMap()
    ) {
        // Every call uses DEF_STAT_NAME, so events differ only in their parameters.
        Count.getInstance().onEventV2(DEF_STAT_NAME, toMap(targetType, targetActType, ps, scene, targetDesc, psDesc, other))
    }

    /**
     * exposure as the callers that name their description maps write it: map, muGameParams,
     * params, bizParams, extra, extMap and extrasObj all describe the position (ps_desc) and are
     * merged in that order. page, module and resKeyTo are the target type, the position and the
     * scene; a scene given as a number is the target action type.
     */
    fun exposure(
        targetType: Int = 0, targetActType: Int = 0, ps: Int = 0, scene: Any = "0-0",
        map: Map<String, Any>? = null, muGameParams: Map<String, Any>? = null,
        params: Map<String, Any>? = null, bizParams: Map<String, Any>? = null,
        extra: Map<String, Any>? = null, extMap: Map<String, Any>? = null,
        extrasObj: Map<String, Any>? = null,
        page: Int? = null, module: Int? = null, resKeyTo: String? = null
    ) {
        val psDesc = HashMap<String, Any>()
        listOf(map, muGameParams, params, bizParams, extra, extMap, extrasObj).forEach { it?.let(psDesc::putAll) }
        exposure(
            targetType = page ?: targetType,
            targetActType = (scene as? Int) ?: targetActType,
            ps = module ?: ps,
            scene = resKeyTo ?: (scene as? String) ?: "0-0",
            psDesc = psDesc
        )
    }

    private fun toMap(targetType: Int = 0, targetActType: Int = 0, ps: Int = 0, scene: String = "0-0",
                              targetDesc: Map<String, Any> = HashMap(), psDesc: Map<String, Any> = HashMap(), other: Map<String, Any> = HashMap()): HashMap<String, Any> {

        // For example, exposure(targetType = 1, scene = "2-3") gives target_type=1,
        // target_act_type=0, ps=0 and scene="2-3", with no description keys.
        val map = HashMap<String, Any>()
        map[STAT_KEY_TARGET_TYPE] = targetType
        map[STAT_KEY_TARGET_ACT_TYPE] = targetActType
        map[STAT_KEY_PS] = ps
        map[STAT_KEY_SCENE] = scene
        // An empty description map is left out, so its key is absent rather than holding an empty
        // JSON object.
        if (psDesc.isNotEmpty())
            map[STAT_KEY_PS_DESC] = GsonUtil.toJson(psDesc)
        if (targetDesc.isNotEmpty())
            map[STAT_KEY_TARGET_DESC] = GsonUtil.toJson(targetDesc)
        // These entries are merged last, so an entry in other that shares a key with a fixed one,
        // such as scene, replaces it.
        map += other
        return map
    }

}
