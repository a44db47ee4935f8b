/*
 * The room's lucky number settings: the current number (-1 none), who may change it (admin 1),
 * whether it is on, its cost and range.
 */
package `in`.lanrelin.liveher.model.response

import java.io.Serializable

class LuckyNumV2Config : Serializable {
    var luckyNumData: Int = -1
    var luckyNumAdmin: Int = 0
    var luckyNumSwitch: Int = 0
    var luckyNumCost: Int = 0
    var luckyNumRange: Int = 0
    /** 1 when the room owner and admins may change the lucky-number settings */
    var enableSetting: Int = 0
}
