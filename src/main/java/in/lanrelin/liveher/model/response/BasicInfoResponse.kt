/*
 * A user's basic info as the room shows it.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.UserBean

class BasicInfoResponse : BaseResponse() {
    var data: UserBean = UserBean()
}
