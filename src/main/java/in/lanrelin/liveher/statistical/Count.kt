/*
 * Fans analytics calls out to a process-wide list of Statistical backends held by a lazily created
 * singleton. Login, logout, onEvent and onPromoteEvent go to every registered backend. The other
 * methods find the first Thinking backend and do nothing, or return null, when none is registered.
 * onEventV2 with a map also feeds DailyLifeStat and can be muted per event through mAppSwitch.
 * Backends must be added with addStatistical before calls reach them.
 */
package `in`.lanrelin.liveher.statistical

import android.os.Bundle
import cn.thinkingdata.android.TDPresetProperties
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.model.Stat

class Count {
    val TAG = "Count"
    private val _statisticalList = arrayListOf<Statistical>()
    val statisticalList: List<Statistical>
        get() {
            return _statisticalList
        }

    companion object {
        @Volatile
        private var unite: Count? = null

        /**
         * Double-checked locking: the volatile field lets later reads skip the lock, and the
         * second null check stops two threads that both saw null from creating two instances.
         */
        @get:JvmName("instanceValue")
        val instance: Count
            get() {
                if (unite == null) {
                    synchronized(Count::class.java) {
                        if (unite == null) {
                            unite = Count()
                        }
                    }
                }
                return unite!!
            }

        @JvmStatic
        fun getInstance(): Count = instance
    }

    /**
     * When 0, onEventV2 with a map drops app_page_display_detail events unless Stat.DEBUGGER is
     * set; any other value lets them through.
     */
    var mAppSwitch = 1

    /**
     * 设置统计
     *
     * @param sta 统计实现类
     */
    fun addStatistical(sta: Statistical) {
        _statisticalList.add(sta)
    }

    /**
     * 登录
     *
     * @param uid 用户id
     */
    fun login(uid: String) {

        for (s in _statisticalList) {
            s.login(uid)
        }
    }

    /**
     * 注销
     */
    fun logout() {

        for (s in _statisticalList) {
            s.logout()
        }
    }

    /**
     * 设置用户的附加数据
     * @param uid
     */
    fun setAdditionalData(uid: String) {
        // find returns the first Thinking in list order, so when several are registered only that
        // one gets the call.
        val result = _statisticalList.find {
            it is Thinking
        }?.let {
            it as? Thinking
        } ?: return
        result.setAdditionalData(uid)
    }

    /**
     * 设置夜间模式的标签数据到ta中
     * @param mode 夜间模式
     */
    fun setNightModeSettings(mode: Int) {
        val result = _statisticalList.find {
            it is Thinking
        }?.let {
            it as? Thinking
        } ?: return
        result.setNightModeSettings(mode)
    }

    /**
     * 获取预设属性
     *
     * @return 公共属性
     */
    fun getPresetProperties(): TDPresetProperties? {
        val result = _statisticalList.find {
            it is Thinking
        }?.let {
            it as? Thinking
        } ?: return null
        return result.getPresetProperties()
    }

    /**
     * 数数事件
     *
     * @param id  事件id
     * @param map 事件参数
     */
    @JvmOverloads
    fun onEvent(id: String?, map: Map<String, String>? = null) {
        // Debug builds send nothing through this method to any backend.
        if (CommonApplication.isDebug) return
        for (s in _statisticalList) {
            if (map == null) {
                s.onEvent(id)
            } else {
                s.onEvent(id, map)
            }
        }
    }

    /**
     * 数数事件
     *
     * @param id  事件id
     * @param map 事件参数
     */
    fun onEventV2(id: String, map: Map<String, Any>?) {
        // Runs before the mAppSwitch check, so a daily report is still attempted for an event that
        // is then dropped.
        checkDailyLifeStat(id, map)
        if (mAppSwitch == 0) {
            if (id == "app_page_display_detail" && !Stat.DEBUGGER)
                return
        }
        val result = _statisticalList.find {
            it is Thinking
        }?.let {
            it as? Thinking
        } ?: return
        result.onEventV2(id, map)
    }

    /**
     * Maps event ids to DailyLifeStat report types; fcm_push_record counts only when its
     * fcm_action value equals "1002", and ids not listed report nothing.
     */
    fun checkDailyLifeStat(id: String, map: Map<String, Any>?) {
        when (id) {
            "ta_app_start" -> {
                DailyLifeStat.report(3)
            }
            "fcm_push_record" -> {
                val fcmAction = map?.get("fcm_action")
                if ("1002" == fcmAction) {
                    DailyLifeStat.report(7)
                }
            }
            "app_page_display_detail" -> {
                DailyLifeStat.report(6)
            }
            "page_load" -> {
                DailyLifeStat.report(9)
            }
            "register_log" -> {
                DailyLifeStat.report(10)
            }
            else -> {}
        }

    }

    /**
     * 数数事件
     *
     * @param id 事件id
     */
    fun onEventV2(id: String) {
        // Unlike the map overload, this skips checkDailyLifeStat and the mAppSwitch check.
        val result = _statisticalList.find {
            it is Thinking
        }?.let {
            it as? Thinking
        } ?: return
        result.onEventV2(id)
    }

    /**
     * 改变ta日志开关
     * @param mSwitch 开关
     */
    fun changeTaSwitch(mSwitch: Int) {
        val result = _statisticalList.find {
            it is Thinking
        }?.let {
            it as? Thinking
        } ?: return
        result.changeSwitch(mSwitch)
    }

    var login_start_time = 0L

    /**
     * @param id         描述符
     * @param parameters 参数
     */
    fun onPromoteEvent(id: String?, parameters: Bundle?) {
        // Has no debug check, so unlike onEvent it forwards in debug builds too.
        for (s in _statisticalList) {
            s.onPromoteEvent(id, parameters)
        }
    }
}
