/*
 * Models a login reply: the base response plus a Login payload with identity, profile and account
 * flags. Strings default to empty and numbers to zero, so absent values read as those.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.RidData
import java.io.Serializable

class LoginResponse : BaseResponse() {
    val data = Login()
    class Login : Serializable {
        val uid: String = ""
        val token: String = ""
        val name: String = ""
        val head: String = ""
        val ridData = RidData()
        val roomId: String = ""
        val vipMedal: String = ""
        val country: String = ""
        val reason: String = ""
        val birthday: String = ""

        // Each of these flags and counters can be read anywhere but set only inside Login.
        var accept_talk = 0
            private set
        var block_type = 0
            private set
        var discover_tab = 0
            private set
        var free = 0
            private set
        var gender = 0
            private set
        var home_tab = 0
            private set
        var isNewUser = 0
            private set
        var isRegister = 0
            private set
        // Unlike the neighbouring flags, is_open and errorMsg can be reassigned from outside this
        // class.
        var is_open = 0
        var nlang = 0
            private set
        var one_click_gd = 0
            private set
        var one_click_sw = 0
            private set
        var remainingSendNum = 0
            private set
        var rid = 0
            private set
        var type = 0
            private set
        var ulvl = 0
            private set
        var viplevel = 0
            private set
        // Both spellings are kept as separate fields.
        val open_id: String=""
        val openId: String=""
        var errorMsg: String=""
    }


}
