/*
 * Hears how a sign-in with one provider ended: the request to send to the server, or the
 * provider and the failure text.
 */
package `in`.lanrelin.liveher.loginv2

import `in`.lanrelin.liveher.model.request.LoginRequest

interface LoginCallback {
    fun loginSuccess(request: LoginRequest)
    fun loginFailure(helper: LoginHelper, msg: String?)
}
