/*
 * Posted when logging in is refused; login is the server's login data, shown in the prohibit-login
 * dialog.
 */
package `in`.lanrelin.liveher.event

import `in`.lanrelin.liveher.model.response.LoginResponse

class LoginErrorEvent(
    val login: LoginResponse.Login
) : BaseEvent
