/*
 * Ends the session when the server says it has expired: the same logout as the account screen,
 * through LoginManager.
 */
package `in`.lanrelin.liveher.utils

import `in`.lanrelin.liveher.loginv2.LoginManager

object LoginController {

    @JvmStatic
    fun logout() {
        LoginManager.getInstance().logOut()
    }
}
